/*
 * Shows help pages in a ViewPager through HelaperAdapter fed with ViewConstanse.HELPERARR. When
 * the adapter reports the "helperadapter" click, it opens DengLuActivity and finishes itself.
 */
package com.gardavex.rkbesf;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.rf.adapter.HelaperAdapter;
import com.gardavex.callback.ViewCallBack;
import com.gardavex.net.ViewConstanse;

public class HelperActivity extends BaseActivity implements ViewCallBack {
	private ViewPager mVp;
	private HelaperAdapter adapter;

	@Override
	protected void initView() {
		setContentView(R.layout.activity_helper);
		mVp = (ViewPager) findViewById(R.id.HelperAct_ViewPager);
		adapter = new HelaperAdapter(this, ViewConstanse.HELPERARR, this);
		mVp.setAdapter(adapter);
	}

	@Override
	protected void initInternet() {

	}

	@Override
	public void ViewClickCall(Object obj) {
		// The cast assumes the callback always passes a String.
		if (((String) obj).equals("helperadapter")) {
			Intent intent = new Intent(HelperActivity.this, DengLuActivity.class);
			startActivity(intent);
			finish();
		}
	}

}
