/*
 * Turns network failures and timed-out-login replies into user feedback. JudgeNetState maps an
 * HttpException code to a short Toast, and code 500 shares its message with every unlisted code.
 * JudgeOverTimeLogin reads the reply's msg field. When msg signals a timed-out login, it shows a
 * Toast, sends the user to the login screen with the extra "exit", and drops the shared cookie
 * store so later requests carry no old session.
 */
package com.gardavex.utils;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.gardavex.net.MyCookieStore;
import com.gardavex.rkbesf.DengLuActivity;
import com.gardavex.rkbesf.MyApplication;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络连接失败后的Exception 不同类型的处理
 * 	errorCode : 404  访问路径不对或者服务器该接口问题
 * 	errorCode : 500  服务器错误
 * 	errorCode : -1   网络环境异常
 * 	errorCode : 0    连接超时
 *
 */
public class NetStateUtils {
	
	/**
	 * 请求网络失败的处理  服务器错误 或者 路径不对
	 * @param  exception  HttpException类型 
	 */
	public static void JudgeNetState(HttpException exception){
		if(exception.getExceptionCode()==404){
			Toast.makeText(MyApplication.ctx, "版本过旧,请下载最新版本", Toast.LENGTH_SHORT).show();
		}else if(exception.getExceptionCode()==500){
			Toast.makeText(MyApplication.ctx, "网络错误请稍后重试", Toast.LENGTH_SHORT).show();
		}else if(exception.getExceptionCode()==-1){
			Toast.makeText(MyApplication.ctx, "网络环境异常,请检查网络连接设置", Toast.LENGTH_SHORT).show();
		}else if(exception.getExceptionCode()==0){
			//0code:检查链接是否打开 是否连接上链接 IP 问题
			Toast.makeText(MyApplication.ctx, "连接超时,请检查网络连接设置", Toast.LENGTH_SHORT).show();
		}else{
			Toast.makeText(MyApplication.ctx, "网络错误请稍后重试", Toast.LENGTH_SHORT).show();
		}
	}
		
	
	
	/**
	 *  当连接后返回的数据中包含  "msg":"登录超时"  清除 cookie 跳入登录页
	 * @param  responseInfo 请求返回的结果
	 * @return true 登录超时
	 */
	@SuppressLint("InlinedApi") 
	public static boolean JudgeOverTimeLogin(ResponseInfo<String> responseInfo){
	    if(responseInfo.result!=null){
	    	try {
	    		JSONObject jsonObj = new JSONObject(responseInfo.result);
				// getString throws JSONException when msg is absent; the catch below handles it
				// and the method returns false.
				String msg = jsonObj.getString("msg");
				if("登录超时".equals(msg)){
					BaseUtils.Toast("登录超时");
					Intent intent = new Intent(MyApplication.ctx, DengLuActivity.class);
					intent.putExtra("exit", "exit");
					intent.setFlags(
							
					  Intent.FLAG_ACTIVITY_CLEAR_TASK
					
					   ); 
					// setFlags replaces rather than adds, so only these two flags remain; NEW_TASK
					// is required because the activity is started from the application context.
					intent.setFlags(
							
							Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					MyApplication.ctx.startActivity(intent);
					MyCookieStore.cookieStore= null;
					return true;
				}
				
			} catch (JSONException e) {
				e.printStackTrace();
			}	    
	    }
		return false;
	    
	}	
	
	
}
