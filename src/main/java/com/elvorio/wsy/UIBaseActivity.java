/*
 * Shared base for the screens: it tracks whether the screen is still alive through mContext, and
 * it toggles a waiting overlay that the subclasses supply.
 */
package com.elvorio.wsy;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Base of the screens: each screen is its own click listener. mContext is the screen while it
 * lives and null once it is destroyed, so replies that come later are ignored.
 */
public abstract class UIBaseActivity extends Activity implements View.OnClickListener {

    protected Context mContext;

    /**
     * The screen's waiting overlay, shown while a request runs.
     */
    protected RelativeLayout waitingBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    @Override
    protected void onDestroy() {
        mContext = null;
        super.onDestroy();
    }

    public void showWaitingView() {
        // waitingBox is never assigned here, so a subclass must set it before either call, or both
        // calls throw NullPointerException.
        waitingBox.setVisibility(View.VISIBLE);
    }

    public void hideWaitingView() {
        waitingBox.setVisibility(View.GONE);
    }
}
