/*
 * Shows the device's identifier, manufacturer and model together with the company name from the
 * intent. When the user taps Add, it posts these as a license application. The device fields are
 * read once in initview and reused by getappPrimitRequest, which adds the city id stored in
 * preferences and the ltcid extra. The POST body is JSON, the shared cookie store is reused when
 * present, and a loading dialog covers the request. A response with ok true shows its message and
 * closes the screen; otherwise only the message is shown.
 */
package com.gardavex.rkbesf;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.gardavex.Base.BaseUtils;
import com.gardavex.net.MyCookieStore;
import com.gardavex.upbean.aplicatePermitInfo;
import com.gardavex.utils.LoadingDialog;
import com.gardavex.utils.NetStateUtils;
import com.gardavex.utils.ShareUtils;
import com.gardavex.utils.esfhttputils;
import com.umeng.socialize.utils.Log;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

public class applicatePermitActivity extends Activity {

	@ViewInject(R.id.Title)
	private TextView Title;

	@ViewInject(R.id.IdentifyDetailTv)
	private TextView IdentifyDetailTv;
	@ViewInject(R.id.MbNameDetailTv)
	private TextView MbNameDetailTv;
	@ViewInject(R.id.company_DetailTv)
	private TextView company_DetailTv;
	@ViewInject(R.id.MbModelDetailTv)
	private TextView MbModelDetailTv;

	/**
	 * Filled in initview and read by the request builder.
	 */
	public String IMEI;
	public String DeviceModel;
	public String DeviceName;

	private ShareUtils share;

	private TelephonyManager mTm;
	/**
	 * Read again from preferences on each request. The value -1 means no city is stored.
	 */
	private int cityid;

	/**
	 * Stays empty when the intent has no CompanyName extra. ltcid below works the same way.
	 */
	private String CompanyName = "";

	private String ltcid = "";

	/**
	 * serializeNulls keeps fields that were never set in the JSON, with the value null.
	 */
	private Gson gson = new GsonBuilder().serializeNulls().create();

	/**
	 * Shown in onStart and closed in both onFailure and onSuccess.
	 */
	private LoadingDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.applicate_permit_activity);
		ViewUtils.inject(this);
		dialog = new LoadingDialog(this);
		mTm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		share = new ShareUtils(this);
		initview();
	}

	private void initview() {
		// Needs mTm, which onCreate assigns before calling initview.
		IMEI = mTm.getDeviceId();
		DeviceModel = android.os.Build.MODEL; // 手机型号
		DeviceName = android.os.Build.MANUFACTURER; // 手机厂商

		Title.setText("申请授权");
		if (getIntent().hasExtra("CompanyName")) {
			CompanyName = getIntent().getStringExtra("CompanyName");
		}

		if (getIntent().hasExtra("ltcid")) {
			ltcid = getIntent().getStringExtra("ltcid");
		}

		IdentifyDetailTv.setText(IMEI);
		MbNameDetailTv.setText(DeviceName);
		MbModelDetailTv.setText(DeviceModel);
		company_DetailTv.setText(CompanyName);

	}

	@OnClick({ R.id.backGroup, R.id.Add })
	private void getclic(View view) {
		switch (view.getId()) {
		case R.id.backGroup:
			finish();
			break;
		case R.id.Add:
			getappPrimitRequest();
			break;
		}
	}

	private void getappPrimitRequest() {
		// 5000 is the connection timeout given to HttpUtils.
		HttpUtils utils2 = new HttpUtils(5000);
		RequestParams params2 = new RequestParams("UTF-8");
		params2.setContentType("application/json");
		aplicatePermitInfo info = new aplicatePermitInfo();
		info.setDeviceImei(IMEI);
		info.setDeviceModel(DeviceModel);
		info.setDeviceName(DeviceName);
		cityid = share.readintShare("cityId");

		// With no stored city, a toast asks the user to pick one and no request is sent.
		if (cityid != -1) {
			info.setCityid(cityid);
		} else {
			BaseUtils.Toast("请先选择城市！");
			return;
		}
		info.setCityid(cityid);
		info.setLtcid(ltcid);
		try {
			params2.setBodyEntity(new StringEntity(gson.toJson(info)));
			Log.e("setBodyEntity", "" + gson.toJson(info).toString());
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		if (MyCookieStore.cookieStore != null) {
			// Reuses the session cookies held in the shared store, so the server sees the
			// logged-in session.
			utils2.configCookieStore(MyCookieStore.cookieStore);
		}
		utils2.send(HttpRequest.HttpMethod.POST, esfhttputils.BaseUrl
				+ esfhttputils.ApplyLicenseUrl, params2,
				new RequestCallBack<String>() {

					@Override
					public void onStart() {
						super.onStart();
						dialog.warning();
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						NetStateUtils.JudgeNetState(arg0);
						dialog.closed();
						Log.e("arg0", "" + arg0.getExceptionCode()
								+ arg1.toString());
					}

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						Log.e("arg0.result", "" + arg0.result);
						dialog.closed();
						// When JudgeOverTimeLogin returns true, the body is not parsed here.
						if (!NetStateUtils.JudgeOverTimeLogin(arg0)) {

							try {
								JSONObject job = new JSONObject(arg0.result);
								// A body without "ok" or "msg" throws JSONException, which is only
								// printed, so nothing is shown.
								boolean ok = job.getBoolean("ok");
								if (ok) {
									Toast.makeText(applicatePermitActivity.this,
											job.getString("msg"),
											Toast.LENGTH_SHORT).show();
									finish();
								} else {
									Toast.makeText(applicatePermitActivity.this, job.getString("msg"),
											Toast.LENGTH_SHORT).show();
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}
				});
	}
}
