package com.gardavex.utils;

import android.content.Context;
import android.content.pm.PackageManager.NameNotFoundException;

/**
 * 版本信息
 */
public class versionUtils {

	/**
	 * 当前安装的版本号 (versionCode); -1 if the package cannot be found.
	 */
	public int getVerCode(Context context) {
		// Callers must check for -1 before they use the result as a version.
		try {
			return context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionCode;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
			return -1;
		}
	}
}
