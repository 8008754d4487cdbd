package com.gardavex.utils;

import com.gardavex.rkbesf.MyApplication;

/**
 * 通常使用的方法集合类    Toast   LogE  LogD
 *
 */
public class BaseUtils {
	
	/**
	 * 	显示短时 Toast
	 * @param text	Toast内容  
	 */
	public static  void Toast(String text) {
		// Uses the application-wide context, so it can be called without an Activity reference.
		android.widget.Toast.makeText(MyApplication.ctx, text, android.widget.Toast.LENGTH_SHORT).show();
	}
	
	/**
	 *  方便打 log 日志
	 * @param  tag 标识
	 * @param  text 内容 
	 */
	public static  void LogE(String tag,String text){
		com.umeng.socialize.utils.Log.e(tag, text);
	}
	/**
	 *  方便打 log 日志
	 * @param  tag 标识
	 * @param  text 内容 
	 */
	public static  void LogD(String tag,String text){
		com.umeng.socialize.utils.Log.d(tag, text);
	}
	
	/**
	 *  服务器返回的结果 可能带null字符串   所以在获取Json 解析成对象需
	 *  要自行判断下 返回null  "null" ""  
	 * @param  str 服务器返回的内容
	 * @return 内容有效时为 true
	 */
	public static boolean JudgeJSONStr(String str){
		// Null, the literal text "null" and the empty string all count as no content;
		// whitespace-only text still counts as valid.
		if(str!=null&&!str.equals("null")&&!str.equals("")){
			return true;
		}
		return false;
	}
	
}
