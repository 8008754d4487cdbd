package com.gardavex.utils;

import android.content.Context;

/**
 * dp 与 px 的换算
 */
public class DensityUtils {

	/**
	 * dp 转成 px,四舍五入
	 */
	public static int dip2px(Context context, float dpValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		// The + 0.5 rounds positive values: 3 dp at density 1.5 gives 4.5 + 0.5, which is 5.
		return (int) (dpValue * scale + 0.5f);
	}
}
