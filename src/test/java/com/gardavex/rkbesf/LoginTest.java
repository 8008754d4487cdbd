/*
 * Tests the login screen end to end against the local test server. A login with the right password
 * is refused for want of a licence and leads to applicatePermitActivity. applyForLicence follows
 * that intent, checks the device details shown, submits, and returns the single application the
 * server recorded. The other tests cover input errors and an unreadable answer, remembered
 * credentials and the password eye, the version check and download, and choosing a city. The
 * chosen city is stored in the "share" preferences and then goes with the login and the licence
 * application.
 */
package com.gardavex.rkbesf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

/** The login screen: log in (ending at the licence application), remembered login, show/hide password, version check, city choice. */
public class LoginTest extends AppTest {

	/** Follows the licence refusal to the licence screen and applies; gives the server's record. */
	JsonObject applyForLicence(DengLuActivity login) throws Exception {
		// The login must have started the licence screen, with the company name and ltcid as
		// extras.
		Intent next = shadowOf(login).getNextStartedActivity();
		assertEquals(applicatePermitActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("安家房产经纪有限公司", next.getStringExtra("CompanyName"));
		assertEquals("LT0001", next.getStringExtra("ltcid"));
		applicatePermitActivity permit = Robolectric.buildActivity(applicatePermitActivity.class, next).setup().get();
		// The screen shows the test IMEI, the build's manufacturer and model, and the company.
		assertEquals(IMEI, text(permit, R.id.IdentifyDetailTv));
		assertEquals(Build.MANUFACTURER, text(permit, R.id.MbNameDetailTv));
		assertEquals(Build.MODEL, text(permit, R.id.MbModelDetailTv));
		assertEquals("安家房产经纪有限公司", text(permit, R.id.company_DetailTv));
		// Toasts are reset so the wait below can only end on the submit's own message.
		ShadowToast.reset();
		permit.findViewById(R.id.Add).performClick();
		waitFor(() -> "授权申请已提交,请等待审核".equals(ShadowToast.getTextOfLatestToast()));
		// A successful submit closes the licence screen.
		assertTrue(permit.isFinishing());
		List<JsonObject> apps = server.applications();
		// Exactly one application reaches the server, carrying this device's IMEI and the ltcid.
		assertEquals(1, apps.size());
		assertEquals(IMEI, apps.get(0).get("deviceImei").getAsString());
		assertEquals("LT0001", apps.get(0).get("ltcid").getAsString());
		return apps.get(0);
	}

	@Test
	public void rightPasswordEndsAtLicenceApplication() throws Exception {
		// The expected toast is the licence refusal, and the login screen stays open.
		DengLuActivity login = logIn("agent01", "123456", "请申请授权");
		assertFalse(login.isFinishing());
		// no city chosen yet: nothing is sent
		applicatePermitActivity permit = Robolectric.buildActivity(applicatePermitActivity.class,
				shadowOf(login).getNextStartedActivity()).setup().get();
		permit.findViewById(R.id.Add).performClick();
		// Sleeping 300 ms and then running the looper gives any sent request time to arrive, so
		// the empty application list below means none was sent.
		Thread.sleep(300);
		waitFor(() -> true);
		assertEquals("请先选择城市！", ShadowToast.getTextOfLatestToast());
		assertFalse(permit.isFinishing());
		assertTrue(server.applications().isEmpty());
		// the same user chooses a city, logs in again and applies with it
		chooseCity();
		login = logIn("agent01", "123456", "请申请授权");
		// With a city chosen, the application carries cityid 1.
		assertEquals(1, applyForLicence(login).get("cityid").getAsInt());
		// no licence is granted: the same login is refused again
		login = logIn("agent01", "123456", "请申请授权");
		// Applying grants nothing, so the next login leads to the licence screen again.
		assertEquals(applicatePermitActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void loginErrors() throws Exception {
		// An empty user name and an empty password are each caught before anything is sent.
		logIn("", "123456", "请输入用户名");
		DengLuActivity login = logIn("agent01", "", "请输入密码");
		Thread.sleep(300);
		waitFor(() -> true);
		assertNull(ShadowDialog.getLatestDialog()); // nothing sent: no loading dialog
		login = logIn("agent01", "654321", "用户名或密码错误");
		assertNull(shadowOf(login).getNextStartedActivity());
		assertTrue(server.applications().isEmpty());
		// a login answer that can't be read as one is told, and its loading dialog closes for the next try
		answering("{\"ok\":true,\"msg\":\"登录成功\",\"userInfo\":5}");
		login = logIn("agent01", "123456", "网络错误请稍后重试");
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(login.request.sendflag);
		assertNull(shadowOf(login).getNextStartedActivity());
	}

	@Test
	public void rememberedLoginAndShowPassword() throws Exception {
		// The stored check, user and pwd values make the screen start with the box ticked and both
		// fields filled.
		RuntimeEnvironment.getApplication().getSharedPreferences("share", Context.MODE_PRIVATE).edit()
				.putString("check", "checked").putString("user", "agent01").putString("pwd", "123456").commit();
		DengLuActivity login = loginScreen();
		EditText pwd = (EditText) login.findViewById(R.id.PasswordEd);
		assertTrue(((CheckBox) login.findViewById(R.id.CheckBox)).isChecked());
		assertEquals("agent01", text(login, R.id.PhoneNumberEd));
		assertEquals("123456", pwd.getText().toString());

		ImageView eye = (ImageView) login.findViewById(R.id.me_Dispwd);
		// The eye toggles: the first click shows the password and swaps to the look icon, and the
		// second hides it again with the lock icon.
		eye.performClick();
		assertTrue(pwd.getTransformationMethod() instanceof HideReturnsTransformationMethod);
		assertEquals(R.drawable.loginpage_look_xhdpi, shadowOf(eye.getDrawable()).getCreatedFromResId());
		eye.performClick();
		assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
		assertEquals(R.drawable.loginpage_lock_xhdpi, shadowOf(eye.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void versionCheckOnStart() throws Exception {
		byte[] foreign = new byte[5000]; // a file that is not an APK of this app
		String url = server.serveFile("rkbesf.apk", foreign);
		server.setVersion(1, url); // this app's versionCode: no prompt
		loginScreen();
		// The "version" log tag shows the check has finished, so the missing dialog is not just a
		// check still running.
		waitFor(() -> !ShadowLog.getLogsForTag("version").isEmpty());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// A higher version code, 2, makes the screen prompt for an update.
		server.setVersion(2, url);
		DengLuActivity login = loginScreen();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("软件更新", shadowOf(prompt).getTitle().toString());
		prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals("正在下载", shadowOf(progress).getTitle().toString());
		// The progress dialog closes when the download ends, and its max must equal the bytes
		// served.
		waitFor(() -> !progress.isShowing());
		assertEquals(foreign.length, progress.getMax());
		// The downloaded file is not left on external storage.
		assertFalse(new File(Environment.getExternalStorageDirectory(), "rkbesf.apk").exists());
		assertNull(shadowOf(login).getNextStartedActivity()); // not installed
	}

	@Test
	public void cityChoiceGoesWithLoginAndLicence() throws Exception {
		DengLuActivity login = loginScreen();
		login.findViewById(R.id.login_img).performClick();
		Intent next = shadowOf(login).getNextStartedActivity();
		assertEquals(CityChooseActivity.class.getName(), next.getComponent().getClassName());
		CityChooseActivity choose = Robolectric.buildActivity(CityChooseActivity.class, next).setup().get();
		PullToRefreshGridView ptr = (PullToRefreshGridView) choose.findViewById(R.id.cityGv);
		GridView grid = ptr.getRefreshableView();
		// Three cities load, and typing 南 filters the grid to one at once.
		waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 3);
		EditText search = (EditText) choose.findViewById(R.id.property_Name);
		search.setText("南");
		assertEquals(1, grid.getAdapter().getCount());
		pullDown(ptr); // the reload shows the whole list again
		waitFor(() -> grid.getAdapter().getCount() == 3);
		// The text is set again to filter the reloaded list. childCount is awaited because the
		// grid lays out its rows after the adapter changes.
		search.setText("南");
		waitFor(() -> grid.getChildCount() == 1);
		assertEquals("南京", ((TextView) grid.getChildAt(0).findViewById(R.id.item_city_tv)).getText().toString());
		// Clicking 南京 asks for confirmation; the positive button stores the city and returns to
		// login.
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> choose.isFinishing());
		assertEquals(DengLuActivity.class.getName(), shadowOf(choose).getNextStartedActivity().getComponent().getClassName());
		SharedPreferences share = choose.getSharedPreferences("share", Context.MODE_PRIVATE);
		// Stored values: cityId 2, both name forms, and PreImg as the server's base URL plus
		// "pics/".
		assertEquals(2, share.getInt("cityId", -1));
		assertEquals("南京二手房", share.getString("cityname", null));
		assertEquals("南京", share.getString("cityname1", null));
		assertEquals(server.baseUrl() + "pics/", share.getString("PreImg", null));

		login = logIn("agent01", "123456", "请申请授权");
		// The next login goes out for city 2, the application carries cityid 2, and the no-city
		// toast never appeared.
		assertEquals(2, server.city());
		assertEquals(2, applyForLicence(login).get("cityid").getAsInt());
		assertFalse(ShadowToast.showedToast("请先选择城市！"));
	}

	@Test
	public void citySearchPassesOverACityWithoutName() throws Exception {
		// One of the two cities has a null webName; filtering on 合 must pass over it and keep 合肥.
		answering("{\"ok\":true,\"msg\":\"\u6210\u529f\",\"list\":[{\"id\":1,\"city\":\"合肥二手房\",\"webName\":\"合肥\"},"
				+ "{\"id\":4,\"city\":\"二手房\",\"webName\":null}]}");
		CityChooseActivity choose = Robolectric.buildActivity(CityChooseActivity.class).setup().get();
		GridView grid = ((PullToRefreshGridView) choose.findViewById(R.id.cityGv)).getRefreshableView();
		waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
		((EditText) choose.findViewById(R.id.property_Name)).setText("合");
		assertEquals(1, grid.getAdapter().getCount());
	}

	/** Drags the grid down from its top, as a finger does. */
	private static void pullDown(View v) throws Exception {
		// Runs the looper once before the view's width and height are read.
		waitFor(() -> true);
		long t = SystemClock.uptimeMillis();
		// The drag starts in the middle, a quarter of the way down the view.
		float x = v.getWidth() / 2f, y = v.getHeight() / 4f;
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		// Twenty moves of 40 px each, 10 ms apart, carry the finger 40 × 20 = 800 px down, and the
		// up event at t + 300 ends at that same 800 px.
		for (int i = 1; i <= 20; i++) {
			v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + 40 * i, 0));
		}
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x, y + 800, 0));
	}
}
