package com.zhy.autolayout.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for the AutoLayout library's AutoUtils, which no registry serves. autoSize scales the
 * px sizes of a view and its children (layout size, padding, text size) from the design width,
 * the manifest's meta-data "design_width", to the screen's width.
 */
public class AutoUtils {

    public static void autoSize(View view) {
        Context context = view.getContext();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            float scale = (float) context.getResources().getDisplayMetrics().widthPixels
                    / info.metaData.getInt("design_width");
            scale(view, scale);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private static void scale(View view, float scale) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Only fixed sizes scale: match_parent and wrap_content are negative.
        if (lp != null) {
            if (lp.width > 0)
                lp.width = Math.round(lp.width * scale);
            if (lp.height > 0)
                lp.height = Math.round(lp.height * scale);
        }
        view.setPadding(Math.round(view.getPaddingLeft() * scale), Math.round(view.getPaddingTop() * scale),
                Math.round(view.getPaddingRight() * scale), Math.round(view.getPaddingBottom() * scale));
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() * scale);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++)
                scale(group.getChildAt(i), scale);
        }
    }
}
