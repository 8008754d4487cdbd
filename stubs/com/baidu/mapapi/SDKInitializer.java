// Stand-in for the Baidu map SDK's SDKInitializer. The stand-in map needs no key check and no
// native library, so initialize has nothing to set up; the action names are what
// MyApplication's receiver listens for (the stand-in never sends them).
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
	public static final String SDK_BROADCAST_ACTION_STRING_PERMISSION_CHECK_OK = "com.baidu.mapapi.sdk.permission.check.ok";
	public static final String SDK_BROADCAST_ACTION_STRING_PERMISSION_CHECK_ERROR = "com.baidu.mapapi.sdk.permission.check.error";
	public static final String SDK_BROADCAST_ACTION_STRING_NETWORK_ERROR = "com.baidu.mapapi.sdk.network.error";

	public static void initialize(Context context) {
	}
}
