/*
 * Gives its screens shared image display options and a single call that passes an address, a
 * target view and options to the image loader singleton.
 */
package com.elvorio.wsy;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Base of the screens that show server images through Universal Image Loader, which
 * MyApplication sets up.
 */
public abstract class MyBaseActivity extends UIBaseActivity {

    /**
     * Images are kept in memory and on disk, so a second request for the same address is served
     * from cache rather than the network.
     */
    protected DisplayImageOptions optionsPortrait = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisk(true).build();

    /**
     * Banners and QR codes are cached the same way as portraits.
     */
    protected DisplayImageOptions optionsBanner = optionsPortrait;

    /**
     * Shows the image at url in imageView. nType tells the kind of image (0 a portrait, 1 a
     * banner or QR code); the options already carry what differs between them.
     */
    public void showImageByLoader(String url, ImageView imageView, DisplayImageOptions options, int nType) {
        // The load runs off the calling thread; the view gets its bitmap later, once the image has
        // arrived.
        ImageLoader.getInstance().displayImage(url, imageView, options);
    }
}
