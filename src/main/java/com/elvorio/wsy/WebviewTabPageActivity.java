package com.elvorio.wsy;

/**
 * The web view screen for pages of the shop site.
 */
public class WebviewTabPageActivity extends webviewActivity {
}
