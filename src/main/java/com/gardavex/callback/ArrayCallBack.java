/*
 * Declares a callback that receives a string array from its caller.
 */
package com.gardavex.callback;

/**
 * 
 * @desc : 数组的回调方法
 */
public interface ArrayCallBack {
	public void arraysCallBack(String[] StringArray);
}
