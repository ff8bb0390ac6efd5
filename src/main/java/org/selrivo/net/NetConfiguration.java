/*
 * Builds full server resource URLs by joining server_resource_url with relative paths, and derives
 * related file names by rewriting a path's extension. User portraits, group portraits, photos,
 * media and video thumbnails each have their own helper. The rest of the class holds shared
 * constants: status codes, a timeout, message and upload codes, and URL prefixes. VERSION_VALUE
 * and DEBUGLOG are mutable statics shared by every caller. getAbsoluteUrl only builds a URL for
 * API type 1.
 */
package org.selrivo.net;

import org.selrivo.MyUtil;

public class NetConfiguration {
	/**
	 * An isGroup of 0 selects the per-user folder. Any other value selects a group folder bucketed
	 * by targetIdx modulo 1000.
	 */
	public static String getPortraitURL(long targetIdx, int isGroup,
			boolean refresh, int width, int height) {
		// The timestamp is appended only when refresh is true. Otherwise the URL still ends in an
		// empty ts= parameter.
		long ts = MyUtil.getTodayTimestamp();

		if (isGroup == 0) {
			return server_resource_url + "uploads/user/" + targetIdx
					+ "/photo.png?ts="
					+ (refresh ? ts : "");
		} else {
			// Example: targetIdx 12345 gives uploads/group345/group12345.png.
			return server_resource_url + "uploads/group" + (targetIdx % 1000)
					+ "/group" + targetIdx + ".png?ts="
					+ (refresh ? ts : "");
		}
	}

	/**
	 * Differs from getPortraitURL only in the user branch, which points at photo_raw.png. The
	 * group branch builds the same URL.
	 */
	public static String getLargePortraitURL(long targetIdx, int isGroup,
			boolean refresh, int width, int height) {
		long ts = MyUtil.getTodayTimestamp();

		if (isGroup == 0) {
			return server_resource_url + "uploads/user/" + targetIdx
					+ "/photo_raw.png?ts="
					+ (refresh ? ts : "");
		} else {
			return server_resource_url + "uploads/group" + (targetIdx % 1000)
					+ "/group" + targetIdx + ".png?ts="
					+ (refresh ? ts : "");
		}
	}

	public static String getImageURL(String imgPath) {
		return server_resource_url + imgPath;
	}

	public static String getPhotoURL(String photoPath,int width,int height) {
		// Both sizes zero selects the _raw variant of the path; any other size uses the path as
		// given. If getRawImagePath returns an empty string, the result is the bare resource
		// prefix.
		if(width== 0 && height==0)
			return server_resource_url + getRawImagePath(photoPath);
		else
			return server_resource_url + photoPath;
	}
	
	/**
	 * Inserts _raw before the last dot, so a/b.png becomes a/b_raw.png. Null or blank input gives
	 * an empty string, as does a path whose last dot is at index 0 or absent, such as .png or abc.
	 * A dot in a directory name with none in the file name is still used, so dir.v/file becomes
	 * dir_raw.v/file.
	 */
	public static String getRawImagePath(String strPath)
	{
		if(strPath == null || strPath.trim().length()==0)
		{
			return "";
		}
		int lastDot = strPath.lastIndexOf(".");
		if (lastDot<1) {
			return "";
		}
		return  strPath.substring(0, lastDot)
				+ "_raw" 
				+ strPath.substring(lastDot);
	}
	
	public static String getMediaURL(String mediaPath) {
		return server_resource_url + mediaPath;
	}
	
	/**
	 * Swaps the extension for .jpg and adds the resource prefix, so clips/v1.mp4 becomes the
	 * resource prefix plus clips/v1.jpg. Invalid input returns an empty string without the prefix.
	 */
	public static String getVideoThumbnailURL(String mediaPath,int width,int height) {
		String video_thumbnail = "";
		if(mediaPath == null || mediaPath.trim().length()==0)
		{
			return video_thumbnail;
		}
		int index = mediaPath.lastIndexOf(".");
		if (index<1) {
			return video_thumbnail;
		}
		video_thumbnail = mediaPath.substring(0, index)+".jpg";
		
		return server_resource_url + video_thumbnail;
	}
	
	/**
	 * Uses the same extension swap as getVideoThumbnailURL but adds no server prefix.
	 */
	public static String getLocalVideoThumbnail(String mediaPath) {
		String video_thumbnail = "";
		
		if(mediaPath == null || mediaPath.trim().length()==0)
		{
			return video_thumbnail;
		}
		int index = mediaPath.lastIndexOf(".");
		if (index<1) {
			return video_thumbnail;
		}
		video_thumbnail = mediaPath.substring(0, index)+".jpg";
		
		return video_thumbnail;
	}
	
	/*
	 * EMOJI配置
	 */
	public final static String EMOJI_PATH = "images/large/";
	
	public static final String link_url = "https://www.shop.example/weixinpl/mshop/";
	public static final String redirect_url = "https://www.shop.example/weixinpl/common_shop/jiushop/forward.php?redirect_url=";
	
	/*
	 * 版本标志
	 */
	public static final String VERSION_NAME = "version";
	/**
	 * Not assigned in this class, so it stays 0 until a caller sets it.
	 */
	public static int VERSION_VALUE;
	
	/*
	 * API返回状态码定义
	 */
	public static final int NET_RESULT_OK = 0;
	public static final int NET_RESULT_ERROR_SERVER = 1; //返回非200
	public static final int NET_RESULT_ERROR_CONTENT = 2; //返回200，但返回内容不是JSON格式
	
	/*
	 * 网络超时时长
	 */
	public static final long TIMEOUT = 20000;
	
	/*
	 * 是否输出调试日志
	 */
	public static boolean DEBUGLOG = true;
	
	/*
	 * URL 固定参数定义
	 */
	public static final String server_url = "http://app.shop.example:80/";
	public static final String server_base_url = "http://app.shop.example:80/YAChatManage/";
	public static final String server_api_url = "http://app.shop.example:80/YAChatManage/clientAPI/";
	public static final String server_api_baseurl = "http://app.shop.example:80/YAChatManage/clientAPI/";
	public static final String server_resource = "http://app.shop.example:80/YAChatManage/resources/";
	public static final String server_resource_url = "http://app.shop.example:80/YAChatManage/resources/";
	
	/*
	 * optionCode 定义
	 */
	public final static int UploadChatVideo = 14;
	
	/*
	 * 消息类型code定义
	 */
	public final static int PasteRefresh = 500;//粘贴文本，刷新列表
	public final static int ShowActionMenu = 501;//显示文本编辑菜单
	public final static int CloseChatWindow = 502;//关闭当前聊天页面
	
	/*
	 * 视频上传code定义
	 */
	public final static int UploadChatVideoStart = 600;//视频上传开始
	public final static int UploadChatVideoProgress = 601;//视频上传进度
	public final static int UploadChatVideoCancel = 602;//视频上传取消
	
	public static String getAbsoluteUrl(int apiType, String apiUrl) {
		String full_url = "";
		// Only apiType 1 is mapped. Every other value returns an empty string rather than failing.
		switch (apiType) {
		case 1:{
			full_url = server_api_baseurl + apiUrl;
		}break;
		default:
			break;
		}
		return full_url;
	}

	
	/*
	 * 锁密钥key
	 */
	public final static String YA_LOCK_KEY = "ya_lock_key";
	public static final String YA_SIGN = "ya_sign";
}
