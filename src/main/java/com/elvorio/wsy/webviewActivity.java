/*
 * Reads the address from the launching Intent at creation and loads it once. The back button only
 * closes the screen, so it does not step back through the web view's own history.
 */
package com.elvorio.wsy;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the page at the WEB_LOAD_URL extra under a title bar with a back button.
 */
public class webviewActivity extends UIBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        findViewById(R.id.btnBack).setOnClickListener(this);

        WebView webView = findViewById(R.id.webView);
        // Scripts are off by default in a WebView, so pages that need them would not run without
        // this.
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this screen, not in another browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(GlobalConst.WEB_LOAD_URL));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                finish();
                break;
        }
    }
}
