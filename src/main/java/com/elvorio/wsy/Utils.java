/*
 * A single static helper that reads the installed package's version name through the package
 * manager of any Context.
 */
package com.elvorio.wsy;

import android.content.Context;
import android.content.pm.PackageManager;

public class Utils {

    /**
     * The app's version name from the package manager, "" if the package is not found.
     */
    public static String getVersionName(Context context) {
        try {
            // Flags 0 asks for no extra package data; only versionName is read.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
