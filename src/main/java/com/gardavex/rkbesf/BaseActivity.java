/*
 * Abstract base screen that builds its views once in onCreate via initView and calls initInternet
 * on every onResume. Subclasses therefore put one-time layout setup in the first hook and data
 * loading in the second. It also shares the image loader singleton, whose caches clearCatch
 * empties, plus short toast and error-log helpers.
 */
package com.gardavex.rkbesf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;

public abstract class BaseActivity extends Activity {
	private boolean backFlag = false;
	private long lastTime = 0;
	private AlertDialog.Builder dialog;
	private AlertDialog alertDialog;
	protected ImageLoader loader = ImageLoader.getInstance();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
	}
	protected abstract void initInternet();
	protected abstract void initView();
	public void clearCatch(){
		loader.clearDiscCache();
		loader.clearMemoryCache();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to the foreground, not only the first start, so requests placed
		// here repeat.
		initInternet();
	}
	protected void setBack(boolean flag , Context context){
		backFlag = flag;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		return super.onKeyDown(keyCode, event);
	}
	public void Toas(String str){
		Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
	}
	public void LogE(String str) {
		Log.e("", str);
	}
	
}
