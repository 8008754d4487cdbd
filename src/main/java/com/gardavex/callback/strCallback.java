/*
 * Declares a callback that receives a string value together with an int tag.
 */
package com.gardavex.callback;

/**
 * 
 * @desc : 返回string数值的回调
 */
public interface strCallback {
	public void strCall(String str,int tag);
}
