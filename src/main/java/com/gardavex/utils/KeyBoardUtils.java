package com.gardavex.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘工具
 */
public class KeyBoardUtils {

	/**
	 * 关闭软键盘. A null EditText (no field focused yet) does nothing.
	 */
	public static void closeKeybord(EditText mEditText, Context mContext) {
		if (mEditText == null) {
			return;
		}
		InputMethodManager imm = (InputMethodManager) mContext
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Flags 0 hides the keyboard however it was shown.
		imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
	}
}
