/*
 * Reports whether the mobile or Wi-Fi network is in the CONNECTED state, checking mobile first and
 * returning true on the first match. A null context gives false; other network types are not
 * checked, so they give false.
 */
package com.gardavex.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 
 * @desc : 是否有网络
 */
public class IsNet {
	private Context ctx;
	public IsNet(Context ctx)
	{
		this.ctx=ctx;
	}
	
	public boolean IsConnect()
	{
		if(ctx==null)return false;
		ConnectivityManager cm = (ConnectivityManager)ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo net = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		if(net!=null)
		{
			 NetworkInfo.State stata = net.getState();
	 	    if (stata == NetworkInfo.State.CONNECTED)
	 	    {
	 	    	return true;
	 	    }
		}
		
		net = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if(net!=null)
		{
			 NetworkInfo.State stata = net.getState();
	 	    if (stata == NetworkInfo.State.CONNECTED)
	 	    {
	 	    	return true;
	 	    }
		}
		return false;
	}
}
