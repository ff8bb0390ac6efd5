package com.elvorio.wsy;

import com.elvorio.wsy.items.UserItem;

/**
 * App-wide state.
 */
public class myglobal {

    /**
     * The screen's width in pixels, filled when the app starts.
     */
    public static int SCR_WIDTH;

    /**
     * The logged-in user, set by the login.
     */
    public static UserItem user;
}
