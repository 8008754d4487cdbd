package com.gardavex.utils;

/**
 * 输入校验
 */
public class RegexUtils {

	/**
	 * true for null or "".
	 */
	public static boolean isEmpty(String str) {
		// A string of only spaces counts as not empty.
		return str == null || str.length() == 0;
	}
}
