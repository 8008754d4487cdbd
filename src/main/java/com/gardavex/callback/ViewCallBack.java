/*
 * Declares a click callback that receives one untyped Object argument.
 */
package com.gardavex.callback;

/**
 * 
 * @desc : 点击view的回调
 */
public interface ViewCallBack {
		abstract  public void ViewClickCall(Object obj);
}
