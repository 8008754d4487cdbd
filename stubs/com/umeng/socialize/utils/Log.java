// Stand-in for Umeng's com.umeng.socialize.utils.Log: hands the app's log lines on to
// android.util.Log (a null message is logged as "null").
package com.umeng.socialize.utils;

public class Log {
	private static final String TAG = "umeng";

	public static void e(String msg) {
		android.util.Log.e(TAG, String.valueOf(msg));
	}

	public static void e(String tag, String msg) {
		android.util.Log.e(tag, String.valueOf(msg));
	}

	public static void d(String tag, String msg) {
		android.util.Log.d(tag, String.valueOf(msg));
	}
}
