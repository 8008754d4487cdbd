package com.gardavex.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * All methods use the one private preferences file "share". Reading a key stored with another type
 * throws ClassCastException.
 */
public class ShareUtils {

	private Context ctx;
	
	public ShareUtils(Context ctx) {
		super();
		this.ctx = ctx;
	}
	/**
	 * 保存一行信息 int 类型
	 * 例: writeintShare("cityId",id);
	 */
	public void  writeintShare(String key,int value){
		  //调用getSharedPreferences方法就是要获取一个存放数据的对象  两个参数 :第一个为文件名字 第二是设置为私有文件
		SharedPreferences  preferences=ctx.getSharedPreferences("share", Context.MODE_PRIVATE);
		SharedPreferences.Editor  edit=preferences.edit();
        edit.putInt(key, value);
        // commit() writes to disk on the calling thread before returning.
        edit.commit();//提交
	}
	/**
	 * 保存这一行 String 类型
	 * 例: writeShare("cityId",id);
	 */
	public void  writeShare(String... parames){
		  //调用getSharedPreferences方法就是要获取一个存放数据的对象  两个参数 :第一个为文件名字 第二是设置为私有文件
		SharedPreferences  preferences=ctx.getSharedPreferences("share", Context.MODE_PRIVATE);
		SharedPreferences.Editor  edit=preferences.edit();
        // Only the first two arguments are used; passing fewer than two throws
        // ArrayIndexOutOfBoundsException.
        edit.putString(parames[0], parames[1]);
        edit.commit();//提交
	}
	
	/**
	 * 读取这一行 String类型
	 * @return 保存的值, 没有时为 "-1"
	 */
	public String readShare(String key){
		SharedPreferences preferences=ctx.getSharedPreferences("share", Context.MODE_PRIVATE);
		return preferences.getString(key, "-1");
	}
	
	
	
	/**
	 * 读取这一行 int类型
	 * @return 保存的值, 没有时为 -1
	 */
	public int readintShare(String key){
		SharedPreferences preferences=ctx.getSharedPreferences("share", Context.MODE_PRIVATE);
		return preferences.getInt(key, -1);
	}
	
	
}
