/*
 * Static wrappers hand each call to HttpUtils, a GET for channel info and a POST with the given
 * map for the two favor calls, and return its string result.
 */
package com.selnelia.cms;

import com.selnelia.utils.HttpUtils;

import java.util.Map;

public class Api {
	
	public static String load_channel_info() {
		return HttpUtils.get(Constant.URL_API_LOAD_CHANNEL_INFO);
	}
	
	public static String save_favor(Map paras){
		return HttpUtils.post(Constant.URL_SAVE_FAVOR, paras);
	}
	
	public static String is_favor(Map paras){
		return HttpUtils.post(Constant.URL_IS_FAVOR, paras);
	}
}
