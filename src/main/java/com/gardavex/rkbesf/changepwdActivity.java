/*
 * Lets the user change their password. It checks the old password, the new one and its repeat,
 * then posts all three as JSON. Two eye buttons switch a new-password field between visible and
 * masked text and swap the icon. On a reply with ok true, the saved "check" preference is reset,
 * the login screen is started in a fresh task, and the shared cookie store is cleared. Any message
 * from the server is shown as a toast whether or not ok is true.
 */
package com.gardavex.rkbesf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.gardavex.net.MyCookieStore;
import com.gardavex.upbean.changePwdUpbeam;
import com.gardavex.utils.BaseUtils;
import com.gardavex.utils.LoadingDialog;
import com.gardavex.utils.NetStateUtils;
import com.gardavex.utils.ShareUtils;
import com.gardavex.utils.esfhttputils;
import com.umeng.socialize.utils.Log;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

public class changepwdActivity extends Activity {

	@ViewInject(R.id.me_OldPwdEd)
	private EditText me_OldPwdEd;
	@ViewInject(R.id.me_NewPwdEd)
	private EditText me_NewPwdEd;
	@ViewInject(R.id.me_NewPwdEd2)
	private EditText me_NewPwdEd2;

	@ViewInject(R.id.me_Dispwd)
	private ImageView me_Dispwd;
	@ViewInject(R.id.me_Dispwd2)
	private ImageView me_Dispwd2;

	@ViewInject(R.id.me_DispwdGroup)
	private RelativeLayout me_DispwdGroup;
	@ViewInject(R.id.me_DispwdGroup2)
	private RelativeLayout me_DispwdGroup2;

	@ViewInject(R.id.Title)
	private TextView Title;
	@ViewInject(R.id.backGroup)
	private RelativeLayout backGroup;

	@ViewInject(R.id.Determine)
	private Button mButton;

	/**
	 * Refreshed by getclomns after a field's transformation method changes.
	 */
	private Editable etextold;
	private Editable etextnew;
	private Editable etextnew2;

	/**
	 * Both start false, so the first tap on a toggle reveals the text and the next tap masks it
	 * again.
	 */
	private boolean showflag;
	private boolean showflag2;

	private LoadingDialog load;
	private ShareUtils share;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.changepwd);
		ViewUtils.inject(this);
		Title.setText("修改密码");
		share = new ShareUtils(this);
		load = new LoadingDialog(this);

		// A new transformation method gives its field a new Editable, so getclomns takes them
		// again before it moves each cursor.
		etextold = me_OldPwdEd.getText();
		etextnew = me_NewPwdEd.getText();
		etextnew2 = me_NewPwdEd2.getText();
	}

	@OnClick({ R.id.backGroup, R.id.Determine, R.id.me_DispwdGroup,
			R.id.me_DispwdGroup2 })
	public void onclick(View v) {
		switch (v.getId()) {
		case R.id.backGroup:
			finish();
			break;

		case R.id.me_DispwdGroup:
			Log.e("11111");
			showflag = !showflag;
			if (showflag) {
				me_NewPwdEd
						.setTransformationMethod(HideReturnsTransformationMethod
								.getInstance());
				getclomns();
				// loginpage_look marks visible text and loginpage_loo marks masked text.
				me_Dispwd.setImageResource(R.drawable.loginpage_look);
			} else {
				me_NewPwdEd
						.setTransformationMethod(PasswordTransformationMethod
								.getInstance());
				getclomns();
				me_Dispwd.setImageResource(R.drawable.loginpage_loo);
			}
			break;
		case R.id.me_DispwdGroup2:
			Log.e("2222");
			showflag2 = !showflag2;
			if (showflag2) {
				me_NewPwdEd2
						.setTransformationMethod(HideReturnsTransformationMethod
								.getInstance());
				me_Dispwd2.setImageResource(R.drawable.loginpage_look);
			} else {
				me_NewPwdEd2
						.setTransformationMethod(PasswordTransformationMethod
								.getInstance());
				me_Dispwd2.setImageResource(R.drawable.loginpage_loo);

			}
			break;
		case R.id.Determine:
			ChangePwdRequest();
			break;

		}
	}

	public void ChangePwdRequest() {
		// 5000 is the connection timeout given to HttpUtils.
		HttpUtils utils4 = new HttpUtils(5000);
		RequestParams params4 = new RequestParams();
		params4.setContentType("application/json");
		changePwdUpbeam info = new changePwdUpbeam();
		// The fields are checked in the order old, new, confirm. The first empty one gets its own
		// toast and no request is sent. For example, a filled old password with an empty new one
		// only prompts for the new password.
		if (BaseUtils.JudgeJSONStr(me_OldPwdEd.getText().toString())) {
			info.setOldpass(me_OldPwdEd.getText().toString());
			if (BaseUtils.JudgeJSONStr(me_NewPwdEd.getText().toString())) {
				info.setNewpass(me_NewPwdEd.getText().toString());
				if (BaseUtils.JudgeJSONStr(me_NewPwdEd2.getText().toString())) {
					info.setConfirmpass(me_NewPwdEd2.getText().toString());
					// Both new fields have already passed JudgeJSONStr here, so this test comes
					// down to whether they differ: "abc" and "abd" give the mismatch toast and no
					// request.
					if (BaseUtils.JudgeJSONStr(me_NewPwdEd.getText().toString())
							&& BaseUtils.JudgeJSONStr(me_NewPwdEd2.getText()
									.toString())
							&& !(me_NewPwdEd
									.getText()
									.toString()
									.equals(me_NewPwdEd2.getText().toString()))) {
						BaseUtils.Toast("两次密码输入不一致，请重新输入！");
					} else {

						if (MyCookieStore.cookieStore != null) {
							// Sends the session cookies so the server knows which user is changing
							// the password.
							utils4.configCookieStore(MyCookieStore.cookieStore);
						}

						Gson gson = new GsonBuilder().serializeNulls().create();
						try {
							// The body is encoded as UTF-8.
							params4.setBodyEntity(new StringEntity(gson
									.toJson(info), "UTF-8"));
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}
						utils4.send(HttpRequest.HttpMethod.POST, esfhttputils.BaseUrl
								+ esfhttputils.ModifyUserPasswordURL, params4,
								new RequestCallBack<String>() {

									@Override
									public void onStart() {
										super.onStart();
										load.warning();
									}

									@Override
									public void onFailure(HttpException arg0,
											String arg1) {
										load.closed();
										NetStateUtils.JudgeNetState(arg0);

									}

									@Override
									public void onSuccess(
											ResponseInfo<String> arg0) {
										load.closed();
										// A null body is skipped, and so is one that
										// JudgeOverTimeLogin claims.
										if (arg0.result != null) {
											if (!NetStateUtils
													.JudgeOverTimeLogin(arg0)) {
												BaseUtils.LogE("success",
														arg0.result);
												try {
													JSONObject job = new JSONObject(
															arg0.result);
													Boolean ok = job
															.getBoolean("ok");
													String msg = job
															.getString("msg");
													// The message is shown whenever it passes
													// JudgeJSONStr, before ok is looked at.
													if (BaseUtils
															.JudgeJSONStr(msg)) {
														BaseUtils.Toast(msg);
													}
													if (ok) {
														// Sets "check" to "uncheck" before returning to the
														// login screen.
														share.writeShare("check",
																"uncheck");
														Intent intent = new Intent(
																MyApplication.ctx,
																DengLuActivity.class);
														intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
														// This call replaces the flags from the line above,
														// leaving CLEAR_TASK with NEW_TASK. NEW_TASK is
														// needed because the start comes from the
														// application context, and CLEAR_TASK removes the
														// current task with this screen in it.
														intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
																| Intent.FLAG_ACTIVITY_NEW_TASK);
														MyApplication.ctx
																.startActivity(intent);
														// Once the store is null, later requests skip
														// configCookieStore and send no session cookies.
														MyCookieStore.cookieStore = null;
													}
												} catch (JSONException e) {
													e.printStackTrace();
												}
											}
										}
									}
								});
					}
				} else {
					BaseUtils.Toast("请再次填写新密码！");
				}
			} else {
				BaseUtils.Toast("请填写新密码！");
			}
		} else {
			BaseUtils.Toast("请填写旧密码！");
		}
	}

	private void getclomns() {
		// Selection.setSelection with the text length puts the cursor after the last character, so
		// six characters give position 6.
		etextold = me_OldPwdEd.getText();
		etextnew = me_NewPwdEd.getText();
		etextnew2 = me_NewPwdEd2.getText();
		Selection.setSelection(etextold, etextold.length());// 旧密码光标位置
		Selection.setSelection(etextnew, etextnew.length());// 新密码1光标位置
		Selection.setSelection(etextnew2, etextnew2.length());// 新密码2光标位置
	}
}
