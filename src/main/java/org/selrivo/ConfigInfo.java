/*
 * Holds app-wide constants: the shop link and forward URL prefixes, the app name, the server
 * address, the platform id, and an empty channel id.
 */
package org.selrivo;

public final class ConfigInfo {
	public static final String link_url = "https://www.shop.example/weixinpl/mshop/";
	public static final String redirect_url = "https://www.shop.example/weixinpl/common_shop/jiushop/forward.php?redirect_url=";
	/**
	 * 应用名称
	 */
	public static final String APP_NAME = "示例应用";
	/**
	 * 服务器域名
	 */
	public static final String SERVER_ADDR = "http://app.shop.example:80/";
	/**
	 * 平台id
	 */
	public static final String platformId = "45";
	/**
	 * 应用宝渠道ID
	 */
	public final static String YYB_CHANNELID = "";
}
