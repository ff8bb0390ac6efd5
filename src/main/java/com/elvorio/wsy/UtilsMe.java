/*
 * Stores and reads small app settings in SharedPreferences: screen size, login flag, badge counts,
 * cached JSON strings, language and a home page URL. It also builds image and QR-code URLs from a
 * fixed server base. Every accessor opens the preferences file afresh and the class holds no
 * fields, so a value written by one method is seen by any later reader of the same key. isBlockUrl
 * combines two stored values, the semicolon-separated block list and the home page URL, so it
 * gives a meaningful answer only after both setters have run. setMiantimoshiYonghu keeps a JSON
 * array of long indexes, and isSetMiantiFalseByUserIdx searches that array.
 */
package com.elvorio.wsy;

import static android.content.Context.MODE_PRIVATE;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.Uri;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.selrivo.ConfigInfo;

import java.io.File;

/**
 * Static helpers for this app. Every stored value lives in the one private preferences file
 * GlobalConst.PREFERENCE_NAME, and every setter calls commit(), which writes synchronously.
 */
public class UtilsMe {
	
	/**
	 * Creates the cache directory and then the temp directory with mkdir, one level each, so every
	 * parent path must already exist; the boolean result is discarded, so a failed creation goes
	 * unnoticed. Paths from getGonggaoFilePath point inside DIR_TEMP and can only be written once
	 * this has created it.
	 */
	public static void initStorage(){
		
		 File file = new File(GlobalConst.CACHE_DIR);
         if (!file.exists()) {
        	 file.mkdir();
         }
       
         file = new File(GlobalConst.DIR_TEMP);
         if (!file.exists()) {
        	 file.mkdir();
         }
	}
	
	
	/**
	 * Width and height are stored under separate keys.
	 */
	public static void setScreenW(Context context, int nW){
		
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, MODE_PRIVATE);
		Editor editor = _pref.edit();		
		editor.putInt("my_screen_w_", nW);		
		editor.commit();		
	}
	
	/**
	 * Reads 0 until setScreenW has run, so callers must treat 0 as unknown.
	 */
	public static int getScreenW(Context context){
		
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, MODE_PRIVATE);
		return _pref.getInt("my_screen_w_", 0);
	}
	
	
	public static void setScreenH(Context context, int nH){
		
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, MODE_PRIVATE);
		Editor editor = _pref.edit();		
		editor.putInt("my_screen_h_", nH);		
		editor.commit();		
	}
	
	public static int getScreenH(Context context){
		
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, MODE_PRIVATE);
		return _pref.getInt("my_screen_h_", 0);
	}
	
	/**
	 * Maps 0 and 1 to localized string resources; any other value gives an empty string, so an
	 * unknown type displays nothing.
	 */
	public static String getSex(Context context, int nType){
		if(nType==0)
			return context.getResources().getString(R.string.label_nv);
		else if(nType==1)
			return context.getResources().getString(R.string.label_nan);
		else
			return "";		
	}
	
	/**
	 * 0 and every value outside 0 to 2 share the same resource, so an unknown state displays the
	 * same as 0.
	 */
	public static String getMarryState(Context context, int nType){
		if (nType == 0)
			return context.getResources().getString(R.string.label_baomi);
		else if (nType == 1)
			return context.getResources().getString(R.string.label_danshen);
		else if (nType == 2)
			return context.getResources().getString(R.string.label_yihun);
		else
			return context.getResources().getString(R.string.label_baomi);

	}
	
	/**
	 * Reads the stored JSON array of long indexes, edits it and writes the whole array back.
	 * Adding skips an index already present, so the list never holds duplicates. Because of that,
	 * removing can stop at the first match and still delete the index entirely.
	 */
	public static void setMiantimoshiYonghu(Context context, long m_lIdx, boolean bAdd){
		try {
			SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, MODE_PRIVATE);
			String strJsonUserList = _pref.getString("_miantiimoshi_user_list", "[]");
			JSONArray jArrUser = (JSONArray) JSONArray.parse(strJsonUserList);
			if (bAdd) {
				for (int i = 0; i < jArrUser.size(); i++) {
					// The early return skips the write, since the list would not change.
					if (m_lIdx == jArrUser.getLongValue(i))
						return;
				}
				jArrUser.add(m_lIdx);
			} else {
				for (int i = 0; i < jArrUser.size(); i++) {
					if (m_lIdx == jArrUser.getLongValue(i)) {
						jArrUser.remove(i);
						break;
					}
				}
			}

			// Also runs when a removal found no match, which rewrites the same content.
			Editor editor = _pref.edit();
			editor.putString("_miantiimoshi_user_list", jArrUser.toJSONString());
			editor.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * A missing key defaults to "[]", so an unknown index gives false; any parse error also ends
	 * in false.
	 */
	public static boolean isSetMiantiFalseByUserIdx(Context context, long m_lIdx){
		try {
			SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, MODE_PRIVATE);
			String strJsonUserList = _pref.getString("_miantiimoshi_user_list", "[]");
			JSONArray jArrUser = (JSONArray) JSONArray.parse(strJsonUserList);

			for (int i = 0; i < jArrUser.size(); i++) {
				if (m_lIdx == jArrUser.getLongValue(i))
					return true;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	
	public static String getImgUrl(String strFile){
		if(strFile.indexOf("http://") <0 && strFile.indexOf("https://")<0)
			return String.format("%s%s", "http://app.example:80/YAChatManage/resources/", strFile);
		else
			return strFile;			
	}
	
	/**
	 * A zero width or height means no cropping, and the URL comes back untouched. Otherwise the
	 * source URL is encoded with Uri.encode, so its own "?" and "&" do not break the crop
	 * endpoint's query. For example, w 750 and h 410 give getCropImage?url=<encoded>&w=750&h=410.
	 */
	public static String getImgCrop(String strImgUrl, int nW, int nH){
		if(nW==0 || nH==0)
			return strImgUrl;
		else
			return String.format("%s?url=%s&w=%d&h=%d", "http://app.example:80/YAChatManage/clientAPI/getCropImage", Uri.encode(strImgUrl), nW, nH);			
	}
	
	/**
	 * Each of the five size constants maps to a square crop of that many pixels, so IMG_100 gives
	 * w=100&h=100. A type matching none of them returns the URL unchanged and uncropped.
	 */
	public static String getImgCrop(String strImgUrl, int nType){

		if (nType == GlobalConst.IMG_100) {
			strImgUrl = String.format("%s?url=%s&w=%d&h=%d", "http://app.example:80/YAChatManage/clientAPI/getCropImage", Uri.encode(strImgUrl), 100, 100);
		} else if (nType == GlobalConst.IMG_150) {
			strImgUrl = String.format("%s?url=%s&w=%d&h=%d", "http://app.example:80/YAChatManage/clientAPI/getCropImage", Uri.encode(strImgUrl), 150, 150);
		} else if (nType == GlobalConst.IMG_200) {
			strImgUrl = String.format("%s?url=%s&w=%d&h=%d", "http://app.example:80/YAChatManage/clientAPI/getCropImage", Uri.encode(strImgUrl), 200, 200);
		} else if (nType == GlobalConst.IMG_50) {
			strImgUrl = String.format("%s?url=%s&w=%d&h=%d", "http://app.example:80/YAChatManage/clientAPI/getCropImage", Uri.encode(strImgUrl), 50, 50);
		} else if (nType == GlobalConst.IMG_80) {
			strImgUrl = String.format("%s?url=%s&w=%d&h=%d", "http://app.example:80/YAChatManage/clientAPI/getCropImage", Uri.encode(strImgUrl), 80, 80);
		}
		return strImgUrl;			
	}
	
	
	/**
	 * Reads false until setIsLogin has stored a value.
	 */
	public static boolean isLogin(Context context){
		
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, MODE_PRIVATE);
		return _pref.getBoolean("user_is_login", false);		
	}
	
	public static void setIsLogin(Context context, boolean bFlag){
		
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, MODE_PRIVATE);
		Editor editor = _pref.edit();		
		editor.putBoolean("user_is_login", bFlag);		
		editor.commit();	
	}
	
	
	/**
	 * The count and the content are keyed per user by appending the id to a fixed prefix, so user
	 * 42 uses "pingtai_msg_count42". Missing values read as 0 and "" respectively.
	 */
	public static int getPinTaiMsgCount(Context context, long userId) {
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, MODE_PRIVATE);
		return _pref.getInt("pingtai_msg_count"+userId, 0);
	}

	public static void setPinTaiMsgCount(Context context, long userId, int count) {

		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, MODE_PRIVATE);
		Editor editor = _pref.edit();
		editor.putInt("pingtai_msg_count" + userId, count);
		editor.commit();
	}

	public static String getPinTaiMsgContent(Context context, long userId) {
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, MODE_PRIVATE);
		return _pref.getString("pingtai_msg_content" + userId, "");
	}

	public static void setPinTaiMsgContent(Context context, long userId, String content) {

		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, MODE_PRIVATE);
		Editor editor = _pref.edit();
		editor.putString("pingtai_msg_content" + userId, content);
		editor.commit();
	}
		
	/**
	 * Without bRefresh the URL is the same on every call. With bRefresh a ts query parameter from
	 * MyUtil.getTodayTimestamp is added, so the URL changes whenever that value changes, and any
	 * cache keyed on the URL loads a fresh copy.
	 */
	public static String getUserImg(long lUserIdx, boolean bRefresh){
		String ImgUrl ="";
		if(!bRefresh)
			ImgUrl = String.format("%suploads/user/%s/photo.png", "http://app.example:80/YAChatManage/resources/", "" + lUserIdx);
		else{
			
			long timestamp = org.selrivo.MyUtil.getTodayTimestamp();
			ImgUrl = String.format("%suploads/user/%s/photo.png?ts=%s", "http://app.example:80/YAChatManage/resources/", "" + lUserIdx, "" + timestamp);
		}

		
		return ImgUrl;
	}
	
	/**
	 * Follows the same refresh rule as getUserImg, but points at the manager folder and
	 * portrait.jpg.
	 */
	public static String getAdminImg(long lAdminIdx, boolean bRefresh){
		String ImgUrl = "";
		if (!bRefresh)
			ImgUrl = String.format("%suploads/manager/%s/portrait.jpg", "http://app.example:80/YAChatManage/resources/", "" + lAdminIdx);
		else {

			long timestamp = org.selrivo.MyUtil.getTodayTimestamp();
			ImgUrl = String.format("%suploads/manager/%s/portrait.jpg?ts=%s", "http://app.example:80/YAChatManage/resources/", "" + lAdminIdx, "" + timestamp);
		}

		return ImgUrl;
	}
	
	/**
	 * Follows the same refresh rule, but points at photo_raw.png in the user folder.
	 */
	public static String getUserImgRaw(long lUserIdx, boolean bRefresh){
		String ImgUrl = "";
		if (!bRefresh)
			ImgUrl = String.format("%suploads/user/%s/photo_raw.png", "http://app.example:80/YAChatManage/resources/", "" + lUserIdx);
		else {
			long timestamp = org.selrivo.MyUtil.getTodayTimestamp();
			ImgUrl = String.format("%suploads/user/%s/photo_raw.png?ts=%s", "http://app.example:80/YAChatManage/resources/", "" + lUserIdx, "" + timestamp);
		}

		return ImgUrl;
	}
		
	/**
	 * A full URL passes through unchanged. A bare filename goes into the user's portrait
	 * subfolder, so user 7 with "b1.jpg" gives base + "uploads/user/7/portrait/b1.jpg".
	 */
	public static String getUserBannerURL(long lUserIdx, String strFilename){
		
		if(strFilename.indexOf("http://") <0 && strFilename.indexOf("https://")<0)
			return String.format("%suploads/user/%s/portrait/%s", "http://app.example:80/YAChatManage/resources/", "" + lUserIdx, strFilename);
		else
			return strFilename;
	}
	
	/**
	 * Both sizes are non-zero, so the result always goes through the crop endpoint at 750 by 410.
	 */
	public static String getUserBannerCrop(long lUserIdx, String strFilename){		
		return getImgCrop(getUserBannerURL(lUserIdx, strFilename), 750, 410);
	}
	
	/**
	 * Follows the same refresh rule, but points at photo_action.png in the user folder.
	 */
	public static String getUserPengyouquanBannerUrl(long lUserIdx, boolean bRefresh) {
		String ImgUrl = "";

		if (!bRefresh)
			ImgUrl = String.format("%suploads/user/%s/photo_action.png", "http://app.example:80/YAChatManage/resources/", "" + lUserIdx);
		else {
			long timestamp = org.selrivo.MyUtil.getTodayTimestamp();
			ImgUrl = String.format("%suploads/user/%s/photo_action.png?ts=%s", "http://app.example:80/YAChatManage/resources/", "" + lUserIdx, "" + timestamp);
		}

		return ImgUrl;
	}


	/**
	 * nType picks both the folder and nothing else, so type 2 and group 15 give base +
	 * "uploads/group2/group15.png".
	 */
	public static String getGroupImg(long lGroupIdx, int nType, boolean bRefresh){
		String ImgUrl = "";
		if(!bRefresh)
			ImgUrl = String.format("%suploads/group%d/group%s.png", "http://app.example:80/YAChatManage/resources/", nType, "" + lGroupIdx);
		else {
			long timestamp = org.selrivo.MyUtil.getTodayTimestamp();
			ImgUrl = String.format("%suploads/group%d/group%s.png?ts=%s", "http://app.example:80/YAChatManage/resources/", nType, "" + lGroupIdx, "" + timestamp);
		}

		return ImgUrl;
	}
	
	public static String getQrcodeUrl(int nKind, long lIdx){
		
		// platformId is ConfigInfo.platformId, "45". For example, kind 0 and idx 12 give
		// ...checkQRCodeUrl?platformId=45&kind=0&idx=12.
		return String.format("%scheckQRCodeUrl?platformId=%s&kind=%d&idx=%s", "http://app.example:80/YAChatManage/clientAPI/", ConfigInfo.platformId, nKind, ""+lIdx);
	}
	
	/**
	 * The current and the old admin index use separate keys, and both read 0 until they are set.
	 */
	public static void setPingtaiAdminIdx(Context context, long lIdx) {
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, MODE_PRIVATE);
		Editor editor = _pref.edit();
		editor.putLong("pingtai_admin_idx", lIdx);
		editor.commit();
	}

	public static long getPingtaiAdminIdx(Context context) {
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, MODE_PRIVATE);
		return _pref.getLong("pingtai_admin_idx", 0);
	}

	public static void setPingtaiOldAdminIdx(Context context, long lIdx) {
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, MODE_PRIVATE);
		Editor editor = _pref.edit();
		editor.putLong("pingtai_old_admin_idx", lIdx);
		editor.commit();
	}

	public static long getPingtaiOldAdminIdx(Context context) {
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, MODE_PRIVATE);
		return _pref.getLong("pingtai_old_admin_idx", 0);
	}

	
	

	/**
	 * A null argument is ignored, so the previous value stays. The other string setters pass their
	 * argument straight to putString.
	 */
	public static void setTabInfoJObj(Context context, String strInfo){
		
		if (strInfo != null) {
			SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, MODE_PRIVATE);
			Editor editor = _pref.edit();		
			editor.putString("tab_info_jsonobj_info", strInfo);		
			editor.commit();
		}		
	}
	
	/**
	 * Reads "{}" when nothing is stored, so callers always receive valid JSON text.
	 */
	public static String getTabInfoJObj(Context context){
		
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, MODE_PRIVATE);
		return _pref.getString("tab_info_jsonobj_info", "{}");		
	}
	
	
	public static void setGonggaoInfoJArr(Context context, String strInfo){
		
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, MODE_PRIVATE);
		Editor editor = _pref.edit();		
		editor.putString("gonggao_info_json_info", strInfo);		
		editor.commit();		
	}
	
	/**
	 * Defaults to "{}". getGonggaoImgUrl treats that value and "" as having no announcement image.
	 */
	public static String getGonggaoInfoJArr(Context context){
		
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, MODE_PRIVATE);
		return _pref.getString("gonggao_info_json_info", "{}");		
	}
	
	/**
	 * Parses the stored string as a JSON object and resolves its filePath through getImgUrl. If
	 * filePath is missing, getImgUrl receives null and throws; that exception, like a parse error,
	 * is swallowed silently, so the result stays "".
	 */
	public static String getGonggaoImgUrl(Context context){
		String strUrl = "";
		try {
			String strJsonInfo = getGonggaoInfoJArr(context);
			if (strJsonInfo.equals("") || strJsonInfo.equals("{}"))
				;
			else {

				JSONObject jsonObj = JSONObject.parseObject(strJsonInfo);
				strUrl = getImgUrl(jsonObj.getString("filePath"));
			}
		} catch (Exception e) {
		}

		return strUrl;
	}
	
	/**
	 * Returns one of two fixed names in DIR_TEMP. DIR_TEMP is joined without adding a separator,
	 * so it must already end with one.
	 */
	public static String getGonggaoFilePath(boolean bLoading){
		if(bLoading)
			return String.format("%s%s", GlobalConst.DIR_TEMP, "gonggao_loading.jpg");
		else
			return String.format("%s%s", GlobalConst.DIR_TEMP, "gonggao.jpg");		
	}
	
	
	public static void setBlockMenu(Context context, String strInfo){
		
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, MODE_PRIVATE);
		Editor editor = _pref.edit();		
		editor.putString("block_menu_info_json_info", strInfo);		
		editor.commit();		
	}
	
	/**
	 * isBlockUrl splits this value on semicolons. The default "{}" therefore becomes a single
	 * entry, which matches only a home URL containing "{}".
	 */
	public static String getBlockMenu(Context context){
		
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, MODE_PRIVATE);
		return _pref.getString("block_menu_info_json_info", "{}");		
	}
	
	
	public static void setAppData(Context context, String strInfo) {

		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, MODE_PRIVATE);
		Editor editor = _pref.edit();
		editor.putString("appdata_json_info", strInfo);
		editor.commit();
	}

	/**
	 * Defaults to "", unlike the JSON getters above, which default to "{}".
	 */
	public static String getAppData(Context context) {

		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, MODE_PRIVATE);
		return _pref.getString("appdata_json_info", "");
	}
	
	/**
	 * Returns true when any trimmed, non-empty entry of the block list is a substring of the
	 * stored home page URL. Empty entries are skipped because "" is contained in every string. For
	 * example, the list "ads;/promo" with the URL ".../promo/x" gives true. With no home URL
	 * stored, the URL is "" and no non-empty entry can match it.
	 */
	public static boolean isBlockUrl(Context context){
		
		try {
			String strBlockMenu = getBlockMenu(context);
			String[]  lstBlockMenu = strBlockMenu.split(";");
			String strHomePageUrl = getSouyePageUrl(context);
			
			for (int i = 0; i < lstBlockMenu.length; i++) {
				if(!lstBlockMenu[i].trim().isEmpty() && strHomePageUrl.contains(lstBlockMenu[i].trim()))
					return true;
			}			
		} catch (Exception e) {
			e.printStackTrace();
		}
		

		return false;		
	}
	
	/**
	 * Each badge count reads 0 until its setter has stored a value.
	 */
	public static void setXinpengyouBadge(Context context, int nCnt){
		
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, MODE_PRIVATE);
		Editor editor = _pref.edit();		
		editor.putInt("xinpengyou_badge_cnt", nCnt);		
		editor.commit();		
	}
	
	public static int getXinpengyouBadge(Context context){
		
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, MODE_PRIVATE);
		return _pref.getInt("xinpengyou_badge_cnt", 0);		
	}
	
	
	public static void setPengyouquanBadge(Context context, int nCnt){
		
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, MODE_PRIVATE);
		Editor editor = _pref.edit();		
		editor.putInt("pengyouquan_badge_cnt", nCnt);		
		editor.commit();		
	}
	
	public static int getPengyouquanBadge(Context context){
		
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, MODE_PRIVATE);
		return _pref.getInt("pengyouquan_badge_cnt", 0);		
	}
	
	
	public static void setFaxianBadge(Context context, int nCnt){
		
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, MODE_PRIVATE);
		Editor editor = _pref.edit();		
		editor.putInt("faxian_badge_cnt", nCnt);		
		editor.commit();		
	}
	
	public static int getFaxianBadge(Context context){
		
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, MODE_PRIVATE);
		return _pref.getInt("faxian_badge_cnt", 0);		
	}
	
	
	public static void setLanguage(Context context, String strInfo){
		
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, MODE_PRIVATE);
		Editor editor = _pref.edit();		
		editor.putString("_app_language", strInfo);		
		editor.commit();		
	}
	
	/**
	 * Reads "zh" until setLanguage has stored a value.
	 */
	public static String getLanguage(Context context){
		
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, MODE_PRIVATE);
		return _pref.getString("_app_language", "zh");		
	}
	
	
	public static void setSouyePageUrl(Context context, String strInfo){
		
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, MODE_PRIVATE);
		Editor editor = _pref.edit();		
		editor.putString("souye_page_url", strInfo);		
		editor.commit();		
	}
	
	public static String getSouyePageUrl(Context context){
		
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, MODE_PRIVATE);
		return _pref.getString("souye_page_url", "");		
	}
	

}
