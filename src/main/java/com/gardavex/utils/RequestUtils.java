/*
 * Sends a JSON POST to a path under esfhttputils.BaseUrl and passes the reply to the login screen.
 * For flag 1 it first builds the login body from the static DengLuActivity.denglu fields and stops
 * with a Toast if the user name or password is empty; any other flag posts with no body. While the
 * request runs, the dialog is shown and sendflag is raised. On failure the error becomes a Toast;
 * on success the raw reply goes to denglu.getSuccess and the client's cookie store may be kept.
 */
package com.gardavex.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.gardavex.net.IsNet;
import com.gardavex.net.MyCookieStore;
import com.gardavex.rkbesf.DengLuActivity;
import com.gardavex.upbean.LoginUpInfo;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.client.CookieStore;
import org.apache.http.cookie.Cookie;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestUtils {

	private Context ctx;
	private IsNet isnet;
	private LoadingDialog  load;
	private ShareUtils Share;
	
	/**
	 * Each instance owns its own LoadingDialog and ShareUtils over the given context.
	 */
	public RequestUtils(Context ctx) {
		super();
		this.ctx = ctx;
		this.isnet=new IsNet(ctx);
		load=new LoadingDialog(ctx);
		this.Share=new ShareUtils(ctx);
	}
	/**
	 * True from onStart until the failure or success callback finishes, so callers can tell a
	 * request is in flight.
	 */
	public boolean sendflag=false;
	private Activity ac; 
	public void  Request(int flag,String Subjecturl){
		RequestParams params=new RequestParams("UTF-8");
		params.setContentType("application/json");
		if(flag==1){
			String UserName=DengLuActivity.denglu.UserName;
			String Password=DengLuActivity.denglu.Password;
			String IMEI=DengLuActivity.denglu.IMEI;
			String DeviceName=DengLuActivity.denglu.DeviceName;
			String DeviceModel=DengLuActivity.denglu.DeviceModel;
			Log.e("login登录信息", "UserName"+UserName+"IMEI"+IMEI+"DeviceName"+DeviceName);
			if(RegexUtils.isEmpty(UserName)){
				com.gardavex.Base.BaseUtils.Toast("请输入用户名");
				return ;
			}
			if(RegexUtils.isEmpty(Password)){
				com.gardavex.Base.BaseUtils.Toast("请输入密码");
				return ;
			}
			LoginUpInfo info=new LoginUpInfo();
			info.setUserName(UserName);
			info.setPassword(Password);
			info.setIMEI(IMEI);
			info.setDeviceModel(DeviceModel);
			info.setDeviceName(DeviceName);		
			// readintShare returns -1 for a missing key, so cityId is sent only once a city has
			// been stored.
			int  id=Share.readintShare("cityId");
			if(id!=-1){//设置id
				info.setCityId(id);
			}			
			// serializeNulls writes unset fields of LoginUpInfo as explicit JSON nulls instead of
			// leaving them out.
			Gson gson  = new GsonBuilder().
			// 保留空值
			serializeNulls().
			create();
			try {
				params.setBodyEntity(new StringEntity(gson.toJson(info),"UTF-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

		}
		// 5000 is the timeout in milliseconds handed to the HTTP client.
		final HttpUtils utils = new HttpUtils(5000);
		 utils.send(HttpRequest.HttpMethod.POST, esfhttputils.BaseUrl+Subjecturl, 
				 params,new RequestCallBack<String>() {
			 
	         @Override
             public void onStart() {
             	load.warning();
             	sendflag=true;
             	
             } 
    
			 @Override
             public void onFailure(HttpException error, String msg) { 
				 Log.e("失败", error.getExceptionCode()+msg.toString());
				NetStateUtils.JudgeNetState(error);
             	sendflag=false;
             	load.closed();
             } 
             
             @Override 
             public void onSuccess(ResponseInfo<String> responseInfo) {
            	 
            	 Log.e("成功", responseInfo.result+"");
            	 // The reply reaches the login screen before the cookie is saved and before the
            	 // dialog closes.
            	 DengLuActivity.denglu.getSuccess(responseInfo.result);
            	 
				DefaultHttpClient mDefaultHttpClient = (DefaultHttpClient) utils.getHttpClient();    
				 try {
					JSONObject json=new JSONObject(responseInfo.result);
					 String	login=json.getString("msg");
					 // A missing msg throws JSONException and skips saving; on a match the store
					 // is kept so later requests carry the session cookie.
					 if(login.equals("登录成功")){
						// 登录成功后保存 cookie 供后续请求使用
						MyCookieStore. cookieStore=mDefaultHttpClient.getCookieStore();
					}
										
				} catch (JSONException e) {
					e.printStackTrace();
				}
				 Log.e("MyCookieStore", MyCookieStore. cookieStore+"");
				
				sendflag=false;
				CookieStore store = mDefaultHttpClient.getCookieStore();   
		        List<Cookie> cookies = store.getCookies();   
		        String sessionId = null;  
		          
		        Log.e("cookies.size", cookies.size()+"");
		        // Stops at the first cookie named JSESSIONID; sessionId stays null when there is
		        // none and is used only for the log line.
		        for (int i = 0; i < cookies.size(); i++) {    
		            if ("JSESSIONID".equals(cookies.get(i).getName())) {   
		                sessionId = cookies.get(i).getValue();    
		            
		                break; 
		            }    
		        }  
		        Log.d("session", "比较sessionid"+(sessionId!=null));  
				
			
		       load.closed();  
		       
             } 
 

       });
	}

}
