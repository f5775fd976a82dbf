/*
 * Holds the app's shared constants: ad network keys and positions, the local database name,
 * version and table names, server endpoint URLs, list-type and hot-ranking codes, and the two
 * score-feed addresses. Every member is static and final, so nothing here changes at run time. All
 * endpoint URLs are built by prefixing HOST to a path, so changing HOST moves every endpoint
 * except the two score feeds, which are full addresses of their own.
 */
package com.selnelia.cms;

/**
 * 常量定义
 *
 */
public class Constant {

	/**
	 * Holds the same four values as the AD_UNION_* constants below, in the same order, so code can
	 * loop over all ad networks instead of naming each one.
	 */
	public static final String[] AD_UNIONS = {"baidu","360","qq","adinall"};
	
	
	/**
	 * 百度广告联盟
	 */
	public static final String AD_UNION_BAIDU = "baidu";
	
	/**
	 * 奇虎360广告联盟
	 */
	public static final String AD_UNION_360 = "360";
	
	/**
	 * 腾讯广点通
	 */
	public static final String  AD_UNION_GDT = "qq";
	
	
	/**
	 * adinall
	 */
	public static final String AD_UNION_ADINALL = "adinall";
		
	/**
	 * Four commas in a row, used as a separator where several ad keys are joined into one string.
	 */
	public static final String AD_KEY_SPLIT = ",,,,";
	
	
	public static final String AD_POSITION_INFO ="info";	
	/**
	 * 数据库相关设置
	 */
	public static final String DB_NAME = "ddsd.db";
	/**
	 * Version number of the local database; it starts at 1.
	 */
	public static final int DB_VERSION = 1;
	
	/**
	 * 资讯
	 */
	public static final String TABLE_NEWS = "news";
	/**
	 * 资讯图集
	 */
	public static final String TABLE_THUMB = "thumb";
	/**
	 * 资讯分类
	 */
	public static final String TABLE_CATEGORY = "category";
	/**
	 * 广告
	 */
	public static final String TABLE_AD = "ad";
	/**
	 * 用户
	 */
	public static final String TABLE_USER = "user";
	/**
	 * 频道栏目
	 */
	public static final String TABLE_CHANNEL ="channel";
	
	public static final String TABLE_NEWS_DOWNLOG = "news_downlog";
	

	/**
	 * Private, so other classes reach the server only through the URL constants below, which all
	 * start with this value.
	 */
	private static final String HOST = "http://video-cms.example";
	
	/*
	 * 栏目列表
	 */
	public static final String URL_LIST_CATEGORY = HOST + "/content/list_category";
	
	public static final String URL_LIST_POSITION = HOST + "/content/list_position";
	/*
	 * 数据列表
	 */
	public static final String URL_LIST_DATA = HOST + "/content/list_data";
	/*
	 * 获得栏目
	 */
	public static final String URL_GET_CATEGORY = HOST + "/content/get_category";
	/*
	 * 数据详情
	 */
	public static final String URL_GET_DATA = HOST + "/content/get_data";
	
	/*
	 * 搜索路径
	 */
	public static final String URL_SEARCH = HOST + "/content/tag";
	/*
	 * 热门列表
	 */
	public static final String URL_LIST_HOT = HOST + "/content/list_hot";
	
	/**
	 * Points at the same server path as URL_LOGIN.
	 */
	public static final String URL_GET_USER =  HOST + "/member/login";
	
	public static final String URL_LOGIN = HOST + "/member/login";
	
	public static final String URL_REG = HOST + "/member/reg";
	public static final String URL_CHANGE_PWD = HOST + "/member/change_pwd";
	
	public static final String URL_CHANGE_INFO = HOST + "/member/change_info";
	
	public static final String URL_UPLOAD_THUMB = HOST + "/member/upload_thumb";
	
	public static final String URL_COMMENT = HOST + "/member/comment";
	
	/*
	 * 获取评论url
	 */
	public static final String URL_GET_COMMENT = HOST + "/comment/get_comment";
	/*
	 * 保存评论
	 */
	public static final String URL_SAVE_COMMENT = HOST + "/member/save_comment";
	
	
	//保存关注
	public static final String URL_SAVE_FAVOR = HOST +"/api/add_favorite";
	//获得频道信息
	public static final String URL_API_LOAD_CHANNEL_INFO = HOST +"/api/load_channel_info";
	//是否被关注
	public static final String URL_IS_FAVOR = HOST +"/member/is_favor";
	/*
	 * 服务器上保存的用户关注路径
	 */
	public static final String URL_FAVORITE = HOST + "/member/favorite";
	/*
	 * 用户关注
	 */
	public static final String URL_COLLECT = HOST + "/content/collect";
	/**
	 * 取消收藏
	 * 
	 */
	public static final String URL_CANCEL_COLLECT = HOST + "/content/cancel_collect";
	
	/**
	 * 资讯新闻类型，普通
	 */
	public static final int NEWS_LIST_TYPE_NORMAL = 0;
	/**
	 * 热点新闻
	 */
	public static final int NEWS_LIST_TYPE_HOT = 1;
	/**
	 * 用户收藏
	 */
	public static final int NEWS_LIST_TYPE_COLLECT  = 2;
	
	/**
	 * Hot-ranking codes are strings, not ints, and run from "1" to "5" across day, week, month,
	 * yesterday and all-time views.
	 */
	public static final String HOT_TYPE_DAYVIEWS ="1";
	
	public static final String HOT_TYPE_WEEKVIEWS = "2";
	
	public static final String HOT_TYPE_MONTHVIEWS = "3";
	
	public static final String HOT_TYPE_YESTERDAYVIEWS = "4";
	
	public static final String HOT_TYPE_VIEWS = "5";
	
	public static final String AD_POSITION_BANNER = "banner";
	
	public static final String AD_POSITION_SCREEN = "screen";
	
	/**
	 * BifenActivity fetches this address as text and parses the body as a JSON array of matches,
	 * while the address below is loaded straight into a WebView.
	 */
	public static final String HOST_BIFEN_ZUQIU = "http://m.188bifen.com/json/zuqiu.htm";
	public static final String HOST_BIFEN_LANQIU = "http://m.188bifen.com/lanqiubifen4i.htm";
	
	public static final String POSITION_PPT = "3219";
}
