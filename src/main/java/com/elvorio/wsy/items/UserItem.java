/*
 * An immutable value object: the constructor sets all four fields once, and the getters only read
 * them back.
 */
package com.elvorio.wsy.items;

/**
 * A user as the login gives it.
 */
public class UserItem {

    /**
     * Start and the tests build the user's QR image address from this id, as
     * uploads/user/<id>/weixin_qr.png.
     */
    private final long userIdx;
    private final String userName;
    private final String weixin;
    private final String weixinQR;

    /**
     * weixin is the user's Weixin id ("" when none) and weixinQR the address of its QR image.
     */
    public UserItem(long userIdx, String userName, String weixin, String weixinQR) {
        this.userIdx = userIdx;
        this.userName = userName;
        this.weixin = weixin;
        this.weixinQR = weixinQR;
    }

    public long getUserIdx() {
        return userIdx;
    }

    public String getUserName() {
        return userName;
    }

    public String getWeixin() {
        return weixin;
    }

    public String getWeixinQR() {
        return weixinQR;
    }
}
