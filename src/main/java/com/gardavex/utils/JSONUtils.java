package com.gardavex.utils;

import com.google.gson.Gson;
import com.gardavex.Info.loginInfo;

public class JSONUtils {
	
	/**
	 * 解析 gson 返回为登陆成功回来的内容 载体 里面返回 loginInfo
	 * @param response	gson 返回数据
	 * @return  loginInfo
	 */
	public loginInfo  getuserInfo(String response){
		loginInfo userinfo=null;
		if(response==null){
			return null;
		}
		Gson gson=new Gson();
		 userinfo=gson.fromJson(response, loginInfo.class);

		return userinfo;
	}
	
	
}
