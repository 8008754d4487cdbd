/*
 * Login screen that remembers credentials and checks for app updates. A login click sends the
 * typed credentials through RequestUtils; getSuccess parses the JSON reply, then either saves or
 * drops the remembered credentials and opens HomeActivity, or shows the server message. On
 * creation it posts an UpInfo body to the version endpoint. When the server version code differs
 * from the installed one, it offers an update, downloads the APK on a worker thread into external
 * storage, and starts the installer only if the package name and signatures match the installed
 * app. The static denglu field points at the live instance until onDestroy.
 */
package com.gardavex.rkbesf;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.Selection;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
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
import com.gardavex.Info.versionInfo;
import com.gardavex.bean.LoginResultBigInfo;
import com.gardavex.local.SaveToLocal;
import com.gardavex.net.MyCookieStore;
import com.gardavex.upbean.UpInfo;
import com.gardavex.utils.LoadingDialog;
import com.gardavex.utils.NetStateUtils;
import com.gardavex.utils.RequestUtils;
import com.gardavex.utils.ShareUtils;
import com.gardavex.utils.esfhttputils;
import com.gardavex.utils.versionUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The lint suppression covers the anonymous Handler subclass assigned to hand.
 */
@SuppressLint("HandlerLeak")
public class DengLuActivity extends Activity {
	@ViewInject(R.id.PhoneNumberEd)
	private EditText mPhoneNumberEd;
	@ViewInject(R.id.PasswordEd)
	private EditText mPasswordEd;
	@ViewInject(R.id.TitleImgGroup_Img)
	public ImageView TitleImgGroup_Img;
	@ViewInject(R.id.CheckBox)
	private CheckBox mCheckBox;
	@ViewInject(R.id.me_Dispwd)
	private ImageView mme_Dispwd;
	/**
	 * Parsed login reply, set in getSuccess and read by hand when it builds the HomeActivity
	 * extras.
	 */
	public LoginResultBigInfo info;
	/**
	 * Set in onCreate and cleared in onDestroy, so it is null whenever no login screen is alive.
	 */
	public static DengLuActivity denglu;
	public ShareUtils share;
	/**
	 * Its sendflag is checked before each login so a second request is not sent while one is
	 * outstanding.
	 */
	RequestUtils request;
	public String UserName;
	public String Password;
	public String IMEI;
	public String DeviceModel;
	public String DeviceName;
	private String m_appNameStr;
	private versionInfo version;
	private versionUtils versionutils;
	private String s;
	private Handler m_mainHandler;
	private ProgressDialog m_progressDlg;
	public int cityId;
	public boolean dicFlag;
	public boolean villflag;
	/**
	 * Sent as the "count" extra by hand.
	 */
	public int count;
	/**
	 * False means the password field is masked; ShowPwd flips it on each tap.
	 */
	public boolean showFlag = false;
	private String TAG = "DengLuActivity";
	/**
	 * serializeNulls makes null UpInfo fields appear as explicit nulls in the JSON request body.
	 */
	public Gson gson = new GsonBuilder().serializeNulls().create();
	private SaveToLocal save;
	private LoadingDialog load;
	/**
	 * Time in milliseconds of the last accepted login click; 0 means none yet.
	 */
	private long lastClickTime = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_denglu);
		// Must follow setContentView, or the @ViewInject fields stay null and the @OnClick methods
		// are not bound.
		ViewUtils.inject(this);
		denglu = this;
		save = new SaveToLocal(this);
		versionutils = new versionUtils();
		load = new LoadingDialog(this);
		share = new ShareUtils(this);
		request = new RequestUtils(this);
		// InnerNet prepares m_mainHandler and m_progressDlg, which the download path started from
		// RequestUp uses.
		InnerNet();
		RequestUp();

		// 获取手机IMEI
		TelephonyManager mTm = (TelephonyManager) this
				.getSystemService(Context.TELEPHONY_SERVICE);
		this.IMEI = mTm.getDeviceId();
		this.DeviceModel = Build.MODEL;
		this.DeviceName = Build.MANUFACTURER;

		// Credentials are prefilled only when a previous successful login stored "checked".
		if (share.readShare("check").equals("checked")) {
			mCheckBox.setChecked(true);
			getUser_2();
		} else {
			mCheckBox.setChecked(false);
		}

		cityId = share.readintShare("cityId");

		// Puts the cursor after any prefilled phone number.
		Editable etext = mPhoneNumberEd.getText();
		Selection.setSelection(etext, etext.length());
	}

	/**
	 * Copies the stored user and pwd values into the fields and edit boxes, treating "-1" or a
	 * value rejected by BaseUtils.JudgeJSONStr as absent.
	 */
	private void getUser_2() {

		this.UserName = share.readShare("user");

		this.Password = share.readShare("pwd");
		
		if (!UserName.equals("-1") && BaseUtils.JudgeJSONStr(UserName)) {
			mPhoneNumberEd.setText(UserName);
		}

		if (!Password.equals("-1") && BaseUtils.JudgeJSONStr(Password)) {
			mPasswordEd.setText(Password);
		}

	}

	/**
	 * Returns true when the last accepted click was under 5000 ms ago. Only accepted clicks move
	 * lastClickTime, so rejected taps do not extend the window. Example: accepted at 10000, a tap
	 * at 13000 gives 3000 and is rejected, and a tap at 15000 gives 5000 and is accepted. A zero
	 * or negative gap is also accepted.
	 */
	private boolean isFastDoubleClick() {
		long time = System.currentTimeMillis();
		long timeD = time - lastClickTime;
		if (0 < timeD && timeD < 5000) {
			return true;
		}
		lastClickTime = time;
		return false;
	}

	@OnClick(R.id.Button_login)
	private void login(View view) {
		if (!isFastDoubleClick()) {
			// The typed values are kept in fields so that getSuccess stores exactly what was
			// submitted.
			UserName = mPhoneNumberEd.getText().toString();
			Password = mPasswordEd.getText().toString();
			if (!request.sendflag)
				request.Request(1, esfhttputils.LoginUrl);
		}
	}

	@OnClick(R.id.me_Dispwd)
	private void ShowPwd(View view) {
		showFlag = !showFlag;
		if (showFlag) {
			mPasswordEd
					.setTransformationMethod(HideReturnsTransformationMethod
							.getInstance());
			mme_Dispwd.setImageResource(R.drawable.loginpage_look_xhdpi);
		} else {
			mPasswordEd
					.setTransformationMethod(PasswordTransformationMethod
							.getInstance());
			mme_Dispwd.setImageResource(R.drawable.loginpage_lock_xhdpi);
		}

	}

	@OnClick(R.id.login_img)
	private void ChangeCity(View view) {
		Intent intent = new Intent(DengLuActivity.this,
				CityChooseActivity.class);
		startActivity(intent);
		// Finishing means Back from the city chooser does not return to this screen.
		finish();

	}

	/**
	 * For message 100 it shows msg.obj and opens HomeActivity with parts of info, so info must
	 * already be set.
	 */
	Handler hand = new Handler() {

		public void handleMessage(Message msg) {
			if (msg.what == 100) {
				Log.e("1111", "msg");
				BaseUtils.Toast(msg.obj + "");
				Intent intent = new Intent(DengLuActivity.this,
						HomeActivity.class);
				intent.putExtra("count", count);
				intent.putExtra("dicTime", info.getDictUpdateTime());
				intent.putExtra("villTime", info.getVillageUpdateTime()+"");
				
				intent.putExtra("info", info.getUserInfo());
				
				startActivity(intent);
				finish();

			}
		};
	};

	@Override
	protected void onDestroy() {
		denglu = null;
		super.onDestroy();
	}

	/**
	 * A null reply does nothing. A missing "ok" or "msg" key, or malformed JSON, ends in the
	 * network-error toast. When ok is true it stores or unmarks credentials, parses the same
	 * string into info, and replaces this screen with HomeActivity. Otherwise it closes the
	 * loading dialog and shows msg. When msg equals the fixed authorization text, it also opens
	 * applicatePermitActivity with the reply's CompanyName and ltcid.
	 */
	public void getSuccess(final String str) {
		try {
			if (str != null) {
				JSONObject job = new JSONObject(str);
				boolean ok = job.getBoolean("ok");

				if (ok) {
					if (mCheckBox.isChecked()) {
						share.writeShare("user", UserName);
						share.writeShare("pwd", Password);
						share.writeShare("IMEI", IMEI);
						share.writeShare("deviceName", DeviceName);
						share.writeShare("deviceModel", DeviceModel);
						share.writeShare("check", "checked");
					} else {
						// Only the flag changes, so earlier saved user and pwd values stay stored
						// but are no longer prefilled.
						share.writeShare("check", "uncheck");
					}

					info = gson.fromJson(str, LoginResultBigInfo.class);
					Log.e("info", new StringBuilder().append(
							info.getDictUpdateTime()).toString());
					BaseUtils.Toast(job.getString("msg"));
					Intent intent = new Intent(DengLuActivity.this,
							HomeActivity.class);

					if (info != null) {
						intent.putExtra("loginBigInfo", info);
					}

					startActivity(intent);
					finish();

				} else {
					load.closed();
					BaseUtils.Toast(job.getString("msg"));
					if (job.getString("msg").equals("请申请授权")) {
						Intent shouquanintent = new Intent(this,
								applicatePermitActivity.class);
						shouquanintent.putExtra("CompanyName",
								job.getString("CompanyName"));
						shouquanintent.putExtra("ltcid", job.getString("ltcid"));
						startActivity(shouquanintent);
					}
				}
			}
		} catch (JSONException | JsonSyntaxException e) {
			e.printStackTrace();
			BaseUtils.Toast("网络错误请稍后重试");
		}
	}
	
	/**
	 * Posts the UpInfo JSON with isStable true to BaseUrl plus GetVersiondURL, with a 30 second
	 * timeout, and reuses the shared cookie store when one exists.
	 */
	public void RequestUp() {
		RequestParams params = new RequestParams("UTF-8");
		params.setContentType("application/json");
		UpInfo upinfo = new UpInfo();
		upinfo.setIsStable(true);
		try {
			params.setBodyEntity(new StringEntity(gson.toJson(upinfo), "UTF-8"));
			Log.e("upinfo", gson.toJson(upinfo).toString());
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		HttpUtils utils = new HttpUtils(30 * 1000);
		if (MyCookieStore.cookieStore != null)
			utils.configCookieStore(MyCookieStore.cookieStore);
		utils.send(HttpRequest.HttpMethod.POST, esfhttputils.BaseUrl
				+ esfhttputils.GetVersiondURL, params,
				new RequestCallBack<String>() {

					@Override
					public void onStart() {
						super.onStart();
					}

					@Override
					public void onFailure(HttpException exception, String msg) {
						// A failure is only reported and logged; the update check is not retried.
						NetStateUtils.JudgeNetState(exception);
						Log.e("失败", exception.getExceptionCode()
								+ msg.toString());
					}

					@Override
					public void onSuccess(ResponseInfo<String> result) {
						Log.e("成功", result.result + "");
						try {
							version = gson.fromJson(result.result,
									versionInfo.class);
						} catch (JsonSyntaxException e) {
							version = null;
						}
						// An empty or unreadable answer offers no update.
						if (version == null) {
							return;
						}
						Log.e("version",
								versionutils.getVerCode(DengLuActivity.this)
										+ "&&&&" + version.getVersion());
						Log.e("version.getVersion()", version.getVersion()
								+ "");
						Log.e("version", version.getUrl()
								+ version.getIsStable()
								+ version.getVersionDesc()
								+ version.getVersion());
						// Any difference counts, higher or lower. Example: installed 12 and server
						// 13 offers an update, server 11 offers one too, and server 12 only logs.
						// An update is offered only when the URL passes JudgeJSONStr.
						if (version.getVersion() != null) {
							if (versionutils
									.getVerCode(DengLuActivity.this) != version
									.getVersion().intValue()) {
								if (BaseUtils.JudgeJSONStr(version.getUrl())) {
									doNewVersionUpdate(version.getUrl()
											.toString());
								}
							} else
								Log.e("最新版本",
										"当前版本是最新版本"
												+ versionutils
														.getVerCode(DengLuActivity.this));
						}
					}
				});
	}

	/**
	 * The dialog is horizontal and determinate, ignores outside touches but can be cancelled with
	 * Back. The APK file name is fixed here.
	 */
	private void InnerNet() {

		m_mainHandler = new Handler();
		m_progressDlg = new ProgressDialog(this);
		m_progressDlg.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		m_progressDlg.setIndeterminate(false);
		m_progressDlg.setCanceledOnTouchOutside(false);
		m_progressDlg.setCancelable(true);
		m_appNameStr = "rkbesf.apk";
	}

	/**
	 * The dialog itself can't be dismissed except through its two buttons. "Update" sets the
	 * progress dialog text and starts downFile.
	 */
	private void doNewVersionUpdate(final String apkurl) {
		String s = "有新版本啦，请及时更新哦~";
		Dialog dialog = new AlertDialog.Builder(DengLuActivity.this).setTitle(
				"软件更新").setMessage(s)
				.setPositiveButton("更新", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						m_progressDlg.setTitle("正在下载");
						m_progressDlg.setMessage("请稍候...");
						downFile(apkurl);
					}
				})
				.setNegativeButton("暂不更新",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								dialog.dismiss();
							}
						}).create();
		dialog.show();
		dialog.setCanceledOnTouchOutside(false);// 设置点击屏幕其他地方，该Dialog不能消失
		dialog.setCancelable(false);// 设置不能取消该Dialog
	}

	/**
	 * Shows the progress dialog on the calling thread, then a worker thread streams the response
	 * in 1024-byte chunks into the fixed file in external storage, overwriting it. Progress is set
	 * only when the content length is positive, since an unknown length is negative. After the
	 * stream ends down runs; a protocol or I/O error runs downFailed instead.
	 */
	private void downFile(final String url) {
		m_progressDlg.show();
		new Thread() {
			public void run() {
				HttpClient client = new DefaultHttpClient();
				HttpGet get = new HttpGet(url);
				HttpResponse response;
				InputStream is = null;
				FileOutputStream fileOutputStream = null;
				try {
					response = client.execute(get);
					HttpEntity entity = response.getEntity();
					long length = entity.getContentLength();
					// The byte length is narrowed to int for the dialog's maximum.
					m_progressDlg.setMax((int) length);
					is = entity.getContent();
					if (is != null) {

						File file = new File(
								Environment.getExternalStorageDirectory(),
								m_appNameStr);

						fileOutputStream = new FileOutputStream(file);
						byte[] buf = new byte[1024];
						int ch = -1;
						int count = 0;
						while ((ch = is.read(buf)) != -1) {
							fileOutputStream.write(buf, 0, ch);
							count += ch;
							if (length > 0) {
								m_progressDlg.setProgress(count);
							}
						}
					}
					if (fileOutputStream != null) {
						fileOutputStream.flush();
						fileOutputStream.close();
					}
					down();
				} catch (ClientProtocolException e) {
					e.printStackTrace();
					downFailed();
				} catch (IOException e) {
					e.printStackTrace();
					downFailed();
				} finally {
					try {
						if (is != null) {
							is.close();
						}
						if (fileOutputStream != null) {
							fileOutputStream.close();
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}

		}.start();
	}

	/**
	 * UI work must run on the main thread, so cancelling the dialog and starting the install go
	 * through m_mainHandler.
	 */
	private void down() {
		m_mainHandler.post(new Runnable() {
			public void run() {
				m_progressDlg.cancel();
				update();
			}
		});
	}

	/**
	 * Runs on the main thread like down, closing the dialog and showing the failure toast.
	 */
	private void downFailed() {
		m_mainHandler.post(new Runnable() {
			public void run() {
				m_progressDlg.cancel();
				BaseUtils.Toast("更新下载失败");
			}
		});
	}

	/**
	 * Returns false when the archive can't be parsed, names another package, or when either
	 * signature array is null, the installed one is empty, or the two differ. Arrays.equals
	 * compares element by element in order using Signature.equals.
	 */
	private boolean matchesInstalledSignature(File apk) {
		PackageManager pm = getPackageManager();
		PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(),
				PackageManager.GET_SIGNATURES);
		if (archive == null || !getPackageName().equals(archive.packageName)) {
			return false;
		}
		try {
			PackageInfo installed = pm.getPackageInfo(getPackageName(),
					PackageManager.GET_SIGNATURES);
			return installed.signatures != null && archive.signatures != null
					&& installed.signatures.length > 0
					&& Arrays.equals(installed.signatures, archive.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * A missing file or one failing the signature check is deleted and nothing is installed.
	 * Otherwise the installer is opened on a file URI in a new task.
	 */
	void update() {
		File apkFile = new File(Environment.getExternalStorageDirectory(),
				m_appNameStr);
		if (!apkFile.exists() || !matchesInstalledSignature(apkFile)) {
			apkFile.delete();
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(
				Uri.fromFile(apkFile),
				"application/vnd.android.package-archive");
		startActivity(intent);
		// The process ends right after the installer starts, so no code in this activity runs
		// after update.
		android.os.Process.killProcess(android.os.Process.myPid());
	}

}
