/*
 * Holds one process-wide Apache CookieStore in a static field that starts as null.
 */
package com.gardavex.net;

import org.apache.http.client.CookieStore;

/**
 * 
 * @desc : 全局保存的CookieStore
 */
public class MyCookieStore {
	public static CookieStore cookieStore=null;
}
