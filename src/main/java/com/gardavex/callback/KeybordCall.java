/*
 * Declares a callback that receives a single boolean flag, iskeyshow, when invoked.
 */
package com.gardavex.callback;

/**
 * 
 * @desc : 键盘弹出和关闭的动作(输入面积的时候)
 */
public interface KeybordCall {
	public void keyboardcall(boolean iskeyshow);
}
