/*
 * Checks a JSON reply for a failed request whose msg reports a timed-out login. If it finds one,
 * it opens the login screen in a fresh task and shows that msg as a Toast. Unlike
 * NetStateUtils.JudgeOverTimeLogin, it reads the ok flag first and leaves the cookie store alone.
 */
package com.gardavex.utils;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.widget.Toast;

import com.gardavex.rkbesf.DengLuActivity;
import com.gardavex.rkbesf.MyApplication;

import org.json.JSONException;
import org.json.JSONObject;

public class OverTimeUtils {

	/**
	 * 判断 登录是否超时，若超时，跳入登录页
	 * @param response
	 * @return	true 登陆超时  false:没有超时
	 */
	@SuppressLint("InlinedApi")
	public static boolean isOverTime(String response){
		try {
			JSONObject json =new JSONObject(response);
			// A missing or non-boolean ok throws JSONException, which is caught below, so such
			// replies count as not timed out.
			boolean ok = json.getBoolean("ok");
			if(!ok){
				String msg = json.getString("msg");
				if(msg.equals("登录超时")){
					Intent intent = new Intent(MyApplication.ctx, DengLuActivity.class);
					intent.putExtra("exit", "exit");
					intent.setFlags(
							
					  Intent.FLAG_ACTIVITY_CLEAR_TASK
					
					   ); 
					intent.setFlags(
							
							Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					MyApplication.ctx.startActivity(intent);
					Toast.makeText(MyApplication.ctx, msg, Toast.LENGTH_SHORT).show();
					return true;
				}
				
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}	    
	    return false;
   	
	}
}
