/*
 * Holds a developer-mode switch fixed to false and four request error codes kept in mutable static
 * fields.
 */
package com.gardavex.net;

/**
 * 
 * @desc : 一些错误码
 */
public class NetConstants {
	  
	public static class Config {
		public static final boolean DEVELOPER_MODE =
				false;
	}
	
	//请求错误
    public static int   Erro1 = 404; //网络请求失败
    public static int   Erro2 = 500; //	系统紧张，请稍后再试。
    public static int   Erro3 = -1;
    public static int   Erro4 = -2; //请三分钟后重试
}
