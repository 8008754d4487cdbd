/*
 * Static helpers: a short toast shown through the context held in MyApplication.ctx, error and
 * debug log lines through the com.umeng.socialize Log class, and string checks and trims in which
 * the literal text "null" counts as no value.
 */
package com.gardavex.Base;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.Toast;

import com.gardavex.rkbesf.MyApplication;
import com.umeng.socialize.utils.Log;

@SuppressLint("DefaultLocale")
public class BaseUtils {

	public static void Toast(String str){
		Toast.makeText(MyApplication.ctx, str, Toast.LENGTH_SHORT).show();;
	}
	
	public static void LogE(String InfoName,String Info) {
		Log.e(InfoName, Info);
	}
	
	public static void LogD(String InfoName,String Info) {
		Log.d(InfoName, Info);
	}
	/**
	 * Returns false for null, "" and the text "null"; a single space passes, since isEmpty only
	 * tests for null or zero length.
	 */
	@SuppressLint("NewApi") 
	public static boolean JudgeJSONStr(String str){
		
		return (!(str==null || str.equals("null") || str.equals("")||TextUtils.isEmpty(str)));
	}
	/**
	 * 将字母转换为小写字母
	 * @param str
	 * @return
	 */
	@SuppressLint("DefaultLocale")
	public static String tolower(String str)
	{
		return	str.toLowerCase();
	}
	
	/**
	 * 将字母转换为大写字母
	 * @param str
	 * @return
	 */
	@SuppressLint("DefaultLocale")
	public static String touper(String str)
	{
		return	str.toUpperCase();
	}
	/**
	 * 去掉末尾的.0或.00，.50改为.5，.5原样返回，其余返回null。
	 * @param str
	 * @return
	 */
	public static String ZorF(String str)
	{
		// Suffixes are tested in order, e.g. "12.0" gives "12", "12.50" gives "12.5", "12.5"
		// stays, and "12.3" matches nothing and returns null.
		String strResult = null;
		if (str.endsWith(".0")){
			strResult = str.replace(".0","");
		}else if (str.endsWith(".00")){
			strResult = str.replace(".00","");
		}else if (str.endsWith(".5")){
			strResult = str;
		}else if (str.endsWith(".50")) {
			strResult = str.replace(".50",".5");
		}
		Log.e("", "");
		return strResult;
	}

	/**
	 * 判断售卖价，如带两位小数且为00的，去掉之
	 * @param str
	 * @return
	 */
	public static String getZz(String str)
	{
		String strResult = null;
		// "250.00" becomes "250"; anything else, including "250.0", comes back unchanged.
		if (str.endsWith(".00")){
			strResult = str.replace(".00","");
		}	else{
			strResult = str;
		}
		return strResult;
	}
	
	/**
	 * 返回是或否（空值、"null"和"不限"为否）
	 * @param str
	 */
	public static boolean returnSWT(String str)
	{
		// False for null, "", "null" and "不限"; any other text, such as "3", gives true.
		return ((str!=null)&&!(str.equals("null")||str.equals("") 
				||str==""||TextUtils.isEmpty( str)
				||str.equals("不限")||str=="不限"));
	}
}
