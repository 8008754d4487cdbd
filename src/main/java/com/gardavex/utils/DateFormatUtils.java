/*
 * Turns a server timestamp wrapped as /Date(ms)/ into text in a caller-chosen SimpleDateFormat
 * pattern, logging each intermediate value.
 */
package com.gardavex.utils;

import android.annotation.SuppressLint;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatUtils {
	/**
	 *  时间转换工具 
	 * @param timestr 时间 格式为 /Date(123123123)/  
	 * @param str 日期格式
	 * @return  按给定格式输出的时间
	 */
	@SuppressLint("SimpleDateFormat")
	public String  MsToDate(String timestr,String str){
		 Log.e("timestr", timestr+"");
		 // Drops the six-character prefix and the two-character suffix, so "/Date(1000)/" yields
		 // "1000"; input shorter than eight characters makes substring throw.
		 String times = timestr.substring(6,timestr.length()-2);//截取时间到毫秒转换格式
		 Log.e("times", times+"");
	     SimpleDateFormat sdf = new SimpleDateFormat(str);
	     Log.e("sdf", sdf+"");
	     Long time = Long.valueOf(times);
	     Log.e("time", time+"");
	     String date = sdf.format(new Date(time));
	     Log.e("date", date);
	     return date;
	}
}
