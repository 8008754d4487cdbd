package com.gardavex.utils;

import com.google.gson.Gson;
import com.gardavex.bean.LoginResultBigInfo;

public class JSONUtils {
	
	/**
	 * 解析 gson 返回为登陆成功回来的内容 载体 里面返回 LoginResultBigInfo
	 * @param response	gson 返回数据
	 * @return  LoginResultBigInfo
	 */
	public LoginResultBigInfo  getuserInfo(String response){
		LoginResultBigInfo userinfo=null;
		// Null input returns null. Gson also returns null for an empty string, so callers must
		// check the result.
		if(response==null){
			return null;
		}
		Gson gson=new Gson();
		 userinfo=gson.fromJson(response, LoginResultBigInfo.class);

		return userinfo;
	}
	
	
}
