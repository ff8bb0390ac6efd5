/*
 * Application.onCreate runs before any screen's onCreate, so every screen can read
 * myglobal.SCR_WIDTH and call ImageLoader.getInstance() with both already set up.
 */
package com.elvorio.wsy;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Fills myglobal.SCR_WIDTH and sets up the image loader once, when the app starts.
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        myglobal.SCR_WIDTH = getResources().getDisplayMetrics().widthPixels;
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }
}
