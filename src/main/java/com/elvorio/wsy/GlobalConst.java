/*
 * Gathers the app's shared constants: server endpoint URLs, intent extra keys, JSON field names
 * and result codes, UI type codes, storage paths, broadcast actions and web-page extra keys. Every
 * API_* endpoint is SERVER_ADDR, then the YACHATMANAGE_VERSION folder, then "clientAPI/", then a
 * method name, so changing SERVER_ADDR moves all of them together. The sender and receiver of an
 * intent extra, a broadcast or a JSON field have to use the same constant for the values to match.
 * ROOT_DIR, CACHE_DIR and DIR_TEMP are read from external storage once, when the class is first
 * initialized.
 */
package com.elvorio.wsy;

import android.os.Environment;

/**
 * Holds only static final fields and no methods; callers read them by name, as AboutUsActivity
 * does with WEB_LOAD_URL, _STATUS and RESULT_OK.
 */
public class GlobalConst {

	// 服务器地址
	public final static String SERVER_ADDR = "http://app.shopmall.example:80/";

	/**
	 * 服务控制文件夹
	 */
	public final static String YACHATMANAGE_VERSION = "YAChatManage/";
	/**
	 * 服务端接口
	 */
	public final static String SERVER_API = SERVER_ADDR
			+ YACHATMANAGE_VERSION + "clientAPI/";
	/**
	 * 服务器图片文件夹
	 */
	public final static String SERVER_RESOURCE = SERVER_ADDR
			+ YACHATMANAGE_VERSION + "resources/";

	/**
	 * Like the other endpoints, this is SERVER_API with the method name appended: SERVER_ADDR,
	 * "YAChatManage/", "clientAPI/", then "getSplashInfo". The method name is the last path
	 * segment.
	 */
	public final static String API_SPLASH_GONGGAO = SERVER_API //获取启动页信息
			+ "getSplashInfo";

	/**
	 * No slash is added before the method name because SERVER_API already ends with one.
	 */
	public final static String API_APPDATA_INFO = SERVER_API // 获取应用数据信息
			+ "getAppDataInfo";

	// 获取菜单信息
	public final static String API_TAB_INFO = SERVER_API
			+ "getTabMenuInfo";

	// 获取菜单列表
	public final static String API_TAB_LIST_INFO = SERVER_API
			+ "getTabMenuList";

	/**
	 * The about-us request in AboutUsActivity passes ConfigInfo.platformId, a separate constant,
	 * not this one.
	 */
	public final static String platformId = "206";
	/**
	 * Ends with "redirect_url=", so a target address appended directly after it becomes that query
	 * parameter's value.
	 */
	public final static String redirect_url = "http://demo.storefront.example/weixinpl/common_shop/jiushop/forward.php?redirect_url=";
	/**
	 * Ends with "/", so a relative page path can be appended without an extra separator. The click
	 * handler in AboutUsActivity builds its prefix from its own literal, not from this constant.
	 */
	public final static String link_url =  "http://demo.storefront.example/weixinpl/mshop/";

	/**
	 * IT_KEY_1 to IT_KEY_5 are generic intent extra keys whose values are their own names. The
	 * meaning of each number is agreed between the sender and the receiver, not fixed here.
	 */
	public final static String IT_KEY_1 = "IT_KEY_1";
	public final static String IT_KEY_2 = "IT_KEY_2";
	public final static String IT_KEY_3 = "IT_KEY_3";
	public final static String IT_KEY_4 = "IT_KEY_4";
	public final static String IT_KEY_5 = "IT_KEY_5";
	/**
	 * Like the numbered keys, every IT_KEY_* value here equals its own field name, so two keys
	 * never share a value.
	 */
	public final static String IT_KEY_RETURN_RESULT_TYPE = "IT_KEY_RETURN_RESULT_TYPE";
	public final static String IT_KEY_ITEM = "IT_KEY_ITEM";
	public final static String IT_KEY_ARRAY = "IT_KEY_ARRAY";
	public final static String IT_KEY_FROME_TYPE = "IT_KEY_FROME_TYPE";
	public final static String IT_KEY_IDX = "IT_KEY_IDX";
	public final static String IT_KEY_NAME = "IT_KEY_NAME";
	public final static String IT_KEY_TYPE = "IT_KEY_TYPE";
	public final static String IT_KEY_PAGE_TYPE = "IT_KEY_PAGE_TYPE";
	public final static String IT_KEY_SEARCH_TYPE = "IT_KEY_SEARCH_TYPE";
	public final static String IT_KEY_SUCAIKU_NOTIFY = "IT_KEY_SUCAIKU_NOTIFY";// 素材库通知

	/**
	 * AboutUsActivity reads the reply's "result" field with getString. When that field is not
	 * RESULT_OK, it reads "msg" and shows that text in a toast.
	 */
	public final static String _STATUS = "result";
	public final static String _MSG = "msg";

	
	// 结果代码
	public final static String RESULT_OK = "1";
	/**
	 * Result codes are Strings, not ints, so they must be compared with equals against the
	 * "result" text. RESULT_OK is positive and all four error codes are negative.
	 */
	public final static String RESULT_ERROR_PARAM = "-1";
	public final static String RESULT_ERROR_DONGJIE = "-102";
	public final static String RESULT_ERROR_BUCUNZAI = "-103";
	public final static String RESULT_ERROR_OTHER = "-104";

	// --------------------------------------------------------------------------------------------
	// 网络接口
	// --------------------------------------------------------------------------------------------

	////////////////////////////////////////////////////////////////////////
	// 用户资料
	////////////////////////////////////////////////////////////////////////

	// 获取用户资料
	public final static String API_YONGHU_ZILIAO = SERVER_API + "getUserInfo";
	// 设置资料
	public final static String API_USER_INFO = SERVER_API + "setUserInfo";
	// 更新用户资料
	public final static String API_UPDATE_USERINFO_ONE = SERVER_API + "updateUserInfo";

	// 更新用户头像
	public final static String API_USER_PORTRAIT = SERVER_API
			+ "uploadUserPortrait";

	// 上传用户图像
	public final static String API_USER_TOUXIANG = SERVER_API
			+ "uploadUserImage";
	
	// 提交反馈
	public final static String API_PICTURE_UPLOAD = SERVER_API
			+ "saveFeedBack";
	
	// 检查服务端客户端在线状态
	public final static String API_PINGTAI_ZAIXIAN_STATE =  SERVER_API
			+ "checkAdminKehuTime";
	// 用户设置手机号是否被搜索
	public final static String API_YINCANG_SHOUJIHAO_4 = SERVER_API
			+ "setPhoneHidden";

	
	// 标记举报用户
	public final static String API_TOUSU_YONGHU = SERVER_API + "setUserReport";
	// 标记举报群
	public final static String API_TOUSU_QUN = SERVER_API + "setGroupReport";


	// ////////////////////////////////////////////////////////////////////////
	// 好友列表
	// ////////////////////////////////////////////////////////////////////////

	// 获取好友列表信息
	public final static String API_HAOYOU_LIEBIAO = SERVER_API
			+ "getMsgFriendList";
	// 删除好友
	public final static String API_SHANCHU_PENGYOU = SERVER_API
			+ "removeMyMsgFriend";
	// 加好友
	public final static String API_JIA_HAOYOU = SERVER_API + "requestAddMsgFriend";


	// 将多个手机号用逗号分割的号码对比并将结果返回
	public final static String API_TONGXUNLU = SERVER_API
			+ "getMemberFromPhoneNums";

	// 获取团队好友列表
	public final static String API_TUANDUI_LIEBIAO = SERVER_API + "getFriendList";

	// 获取团队用户资料
	public final static String API_TUANDUI_YONGHU_ZILIAO = SERVER_API + "getFriendInfo";

	// 创建团队群
	public final static String API_TUANDUI_CHUANGJIAN = SERVER_API + "makeGroup";

	// 获取团队群列表
	public final static String API_TUANDUI_QUN_LIEBIAO = SERVER_API
			+ "getGroupContactList";

	// 删除团队群
	public final static String API_TUANDUI_QUN_SHANCHU = SERVER_API
			+ "deleteGroupContact";

	// 获取好友申请列表
	public final static String API_HAOYOU_SHENQING_LIEBIAO = SERVER_API
			+ "requestMsgFriendList";
	// 同意好友申请
	public final static String API_HAOYOU_SHENQING_TONGYI = SERVER_API
			+ "permitAddMsgFriend";
	
	/**
	 * Only fetches the blocked list; marking a contact as blocked goes through API_YONGHU_PINGBI,
	 * a separate method.
	 */
	public final static String API_YIPINGBI_HAOYOU = SERVER_API // 获取设置屏蔽消息联系人列表
			+ "getMsgFriendBlackList";
	// 设置屏蔽消息用户
	public final static String API_YONGHU_PINGBI = SERVER_API
			+ "setMsgFriendBlack";
	// 创建群
	public final static String API_HAOYOUQUN_CHUANGJIAN = SERVER_API
			+ "makeMsgGroup";

	// 清空单个联系人的聊天记录
	public final static String API_LIAOTIAN_QINGKONG_FRIEND = SERVER_API
			+ "setFriendChatNoAll";
	

	// 清空单个群的聊天记录
	public final static String API_LIAOTIAN_QINGKONG_GROUP = SERVER_API
			+ "setGroupChatNoAll";

	// ////////////////////////////////////////////////////////////////////////
	// 群列表
	// ////////////////////////////////////////////////////////////////////////

	// 获取群信息
	public final static String API_QUN_ZILIAO = SERVER_API + "getGroupInfo";

	// ////////////////////////////////////////////////////////////////////////
	// 群成员列表
	// ////////////////////////////////////////////////////////////////////////

	/**
	 * 获取群成员列表
	 */
	public final static String API_QUN_CHENGYUAN_LIEBIAO = SERVER_API
			+ "getGroupMember";
	// 获取群列表
	public final static String API_QUN_LIEBIAO = SERVER_API + "getGroupList";
	// 退出群
	public final static String API_QUN_TUICHU = SERVER_API + "outGroup";
	/**
	 * This endpoint and the next differ only by "Msg" in the method name, and each calls a
	 * different server method.
	 */
	public final static String API_QUN_TUANDUI_CHENGYUAN_TIANJIA = SERVER_API
			+ "addDelGroupUser";
	public final static String API_QUN_HAOYOU_CHENGYUAN_TIANJIA = SERVER_API
			+ "addDelMsgGroupUser";

	// ////////////////////////////////////////////////////////////////////////
	// 群信息
	// ////////////////////////////////////////////////////////////////////////

	// 设置群昵称
	public final static String API_QUN_MINGCHENG = SERVER_API + "setGroupName";
	// 上传群头像
	public final static String API_QUN_TOUXIANG = SERVER_API + "uploadGroupIcon";
	// 设置群公告
	public final static String API_QUN_GONGGAO = SERVER_API + "setGroupNews";

	// 群主解散群
	public final static String API_QUN_JIESAN = SERVER_API + "dissolveGroup";


	// ////////////////////////////////////////////////////////////////////////
	// 联系人资料
	// ////////////////////////////////////////////////////////////////////////

	// 手机号搜查用户资料
	public final static String API_GET_MEMBER_BY_PHONE = SERVER_API
			+ "getMemberByPhone";

	// 屏蔽或接受用户消息
	public final static String API_TUANDUI_YONGHU_PINGBI = SERVER_API
			+ "setBlockFriend";

	// 设置好友备注
	public final static String API_BEIZHU_SHEZHI = SERVER_API
			+ "setMsgFriendComment";

	// 应用下载地址
	public final static String URL_APP_DOWNLOAD = SERVER_ADDR
			+ YACHATMANAGE_VERSION + "App/download";

	/**
	 * Not interchangeable with API_YIPINGBI_HAOYOU: this one calls getFriendBlockList, the other
	 * calls getMsgFriendBlackList.
	 */
	public final static String API_YIPINGBI_TUANDAI_HAOYOU = SERVER_API // 获取屏蔽的团队好友列表
			+ "getFriendBlockList";

	// ////////////////////////////////////////////////////////////////////////
    // 朋友圈
    // ////////////////////////////////////////////////////////////////////////

    // 发表
	public final static String API_PENGYOUQUN_FABU = SERVER_API
			+ "createAction";
    // 获取朋友圈好友发布列表
    public final static String API_PENGYOUQUN_LIEBIAO = SERVER_API
            + "getActionList";
    // 个人朋友圈列表
    public final static String API_PENGYOUQUN_GEREN = SERVER_API
            + "getMyActionList";
    // 朋友圈具体信息
    public final static String API_PENGYOUQUN_XINGQING = SERVER_API
            + "getActionInfo";


    // 获取评论点赞列表
    public final static String API_PENGYOUQUN_ACTION = SERVER_API
            + "getCommentList";
    
    // 获取评论点赞条数
    public final static String API_PENGYOUQUN_ACTION_COUNT = SERVER_API
            + "getCommentCount";
    
    // 删除临时评论表
    public final static String API_PENGYOUQUN_ACTION_DELETE = SERVER_API
            + "deleteActionTemp";

    // 朋友圈点赞
    public final static String API_PENGYOUQUN_ZAN = SERVER_API
            + "setActionLike";
	
    // 朋友圈评论
    public final static String API_PENGYOUQUN_PINGLUN = SERVER_API
            + "setActionComment";

    // 删除朋友圈
    public final static String API_PENGYOUQUN_SHANCHU = SERVER_API
            + "removeAction";

    // 上传单个朋友圈图片路径
    public final static String API_PENGYOUQUN_TUPIAN_SINGLE = SERVER_API
    
            + "uploadSingleImage";
    // 上传多个朋友圈图片路径
    public final static String API_PENGYOUQUN_TUPIAN_MULTI = SERVER_API
            + "uploadMultiImage";
    
    // 用户对平台点赞
    public final static String API_PINGTAI_PINGJIA = SERVER_API
            + "setPlatformZan";
    
    /**
     * Writes a setting, while API_BUKAN_PENGYOUQUAN below only reads a list; the two share
     * SERVER_API and differ only in method name.
     */
    public final static String API_BURANGKAN_PENGYOUQUAN = SERVER_API //设置对好友看朋友圈的要求
            + "setShowMeAction";
    
    public final static String API_BUKAN_PENGYOUQUAN = SERVER_API //获取不让我看的好友列表
            + "getMyActionBlackList";
    
    // 获取裁剪图片
    public final static String API_IMG_CROP = SERVER_API
            + "getCropImage";   
  // --------------------------------------------------------------------------------------
	// UI相关
	// --------------------------------------------------------------------------------------

	// 类型定义
	public final static int QRCORD_ANZHUO = 0;
	/**
	 * The QRCORD_* codes run from 0 to 4 with no gaps, so a new type needs the next unused value
	 * to avoid clashing with an existing one.
	 */
	public final static int QRCORD_PINGGUO = 1;
	public final static int QRCORD_WODE = 2;
	public final static int QRCORD_TUANDAI = 3;
	public final static int QRCORD_LIAOTIANSHI = 4;

	/**
	 * GROUP_TUANDUI and GROUP_HAOYOU use 0 and 1, the same numbers as MEDIA_TYPE_IMAGE and
	 * MEDIA_TYPE_VIDEO, so a bare int cannot show which set it belongs to.
	 */
	public final static int GROUP_TUANDUI = 0;
	public final static int GROUP_HAOYOU = 1;
	// 文件相关
	public final static String ROOT_DIR = Environment
			.getExternalStorageDirectory().getAbsolutePath();
	// 缓存文件夹
	public final static String CACHE_DIR = ROOT_DIR + "/.wsy";
	// 临时文件夹
	public final static String DIR_TEMP = CACHE_DIR + "/temp/";

	// 图片相关
	public final static int IMG_RAW = 0;
	/**
	 * IMG_RAW is 0, while each sized constant uses the number in its own name as its value.
	 */
	public final static int IMG_50 = 50;
	public final static int IMG_80 = 80;
	public final static int IMG_100 = 100;
	public final static int IMG_150 = 150;
	public final static int IMG_200 = 200;

	/**
	 * Its value, 10, stands apart from the size series above and matches none of those numbers.
	 */
	public final static int IMG_USER_BANNER = 10;

	/**
	 * A plain int with no unit attached here; its meaning comes from the API it is passed to.
	 */
	public final static int SLIDE_CYCLE_S = 5000;
	// 配置相关
	public final static String PREFERENCE_NAME = "preference_wsy";

	// 视频或图片
public static final int MEDIA_TYPE_IMAGE = 0;

	/**
	 * Together with MEDIA_TYPE_IMAGE, these two ints are the only media kinds defined, so any
	 * other stored value matches neither.
	 */
	public static final int MEDIA_TYPE_VIDEO = 1;
	
	//广播
	public final static String BROADCAST_WEB_CHANGEUSER = "com.elvorio.wsy.broadcast.web_changeuser";
	/**
	 * Broadcast action names share the "com.elvorio.wsy.broadcast." prefix so they do not clash
	 * with other apps' actions. The sender and receiver must use the same constant.
	 */
	public final static String BROADCAST_YONGHU_HAOYOU_PAGE_CLOSE = "com.elvorio.wsy.broadcast.yonghu_haoyou_page_close";
	/**
	 * A receiver registered for this exact action string gets only broadcasts sent with it, so
	 * sender and receiver should both refer to the constant rather than a copied literal.
	 */
	public final static String BROADCAST_YONGHU_TUANDUI_PAGE_CLOSE = "com.elvorio.wsy.broadcast.yonghu_tuandui_page_close";
	public final static String BROADCAST_XINPENGYOU_SHENQING = "com.elvorio.wsy.broadcast.xinpengyou_shenqing";
	/**
	 * A separate action from BROADCAST_XINPENGYOU_SHENQING, so a friend-list refresh and a new
	 * friend request can be signalled independently.
	 */
	public final static String BROADCAST_HAOYOU_LIEBIAO_REFRESH = "com.elvorio.wsy.broadcast.haoyou_liebiao_refresh";
	public final static String BROADCAST_SUCAI_REFRESH = "com.elvorio.wsy.broadcast.sucai_refresh";
	/**
	 * Likes and comments use two different actions, so a receiver that handles both must register
	 * for both strings.
	 */
	public final static String BROADCAST_MSG_RECEIVE_ZAN = "com.elvorio.wsy.broadcast.receive_zan";
    public final static String BROADCAST_MSG_RECEIVE_PINGLUN = "com.elvorio.wsy.broadcast.receive_pinglun";
    /**
     * The shared feed and the personal feed each have their own refresh action, so a sender that
     * needs both lists updated must send both broadcasts.
     */
    public final static String BROADCAST_PENGYOUQUAN_LIEBIAO_REFRESH = "com.elvorio.wsy.broadcast.pengyouquan_liebiao_refresh";
    public final static String BROADCAST_PENGYOUQUAN_GEREN_LIEBIAO_REFRESH = "com.elvorio.wsy.broadcast.pengyouquan_geren_liebiao_refresh";
	
	//网页专用
	public final static String WEB_LOGINRETURN_DATA = "login_return_data";
	/**
	 * Keys for extras on intents that open web pages. Their snake_case values have to match the
	 * names the receiving activity reads.
	 */
	public final static String WEB_LOGINRETURN_URL = "login_return_url";
	public final static String WEB_FROM_PT = "web_from_pt";
	public final static String WEB_SHARE_PT_CONTENT = "web_share_pt_content";
	public final static String WEB_SHARE_PT_PICTURE = "web_share_pt_picture";
	/**
	 * AboutUsActivity puts true under this key only for links under the shop site's scheme and
	 * host.
	 */
	public final static String WEB_IF_NOHOME = "web_if_nohome";  
	public final static String WEB_IF_SHOW_BUTTOM_ALL = "web_if_show_buttom_all";
	/**
	 * Set to true on both web intents that AboutUsActivity builds, whichever activity the link
	 * opens.
	 */
	public final static String WEB_IF_HIDE_TOPRIGHT_ALL = "web_if_hide_topright_all";
	public final static String WEB_IF_HIDE_TOPRIGHT_PICTURE = "web_if_hide_topright_picture";
	public final static String WEB_IF_HIDE_TOPRIGHT_TEXT = "web_if_hide_topright_text";
	/**
	 * Holds the address to load; AboutUsActivity stores the tapped item's toUrl under this key.
	 */
	public final static String WEB_LOAD_URL = "web_load_url";
	public final static String WEB_TITLE = "web_title";
	
}
