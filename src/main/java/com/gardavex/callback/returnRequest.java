/*
 * Declares a callback that hands a single result string to the listener.
 */
package com.gardavex.callback;

/**
 * 
 * @desc : 创建房源得到回调结果
 */
public interface returnRequest {
	public void call(String result);
}
