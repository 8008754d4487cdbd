/*
 * Drives the change-password screen reached through Home's password button. It checks the two
 * show/hide toggles, the form's refusals of empty or unequal fields, and the server's answer to a
 * wrong or a right old password. open() builds the screen from the intent Home starts, and send()
 * fills all three fields and presses confirm. Tests that must leave the password unchanged end by
 * logging in with the old one. The success test seeds a remembered login and a cookie store, then
 * checks that both are cleared and that only the new password logs in.
 */
package com.gardavex.rkbesf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import org.apache.http.impl.client.BasicCookieStore;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import android.app.Application;
import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.EditText;

import com.gardavex.net.MyCookieStore;
import com.gardavex.utils.ShareUtils;

/** Change password: Home's key button, the form's checks, the server's answer. */
public class PasswordTest extends AppTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Goes through Home rather than building the screen directly, so the intent that Home starts
	 * is the one under test; setup() brings the screen to resumed before it is returned.
	 */
	private changepwdActivity open() {
		HomeActivity home = home("d1", "5", 0);
		home.findViewById(R.id.home_password).performClick();
		return Robolectric.buildActivity(changepwdActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
	}

	private static void send(changepwdActivity a, String old, String new1, String new2) {
		((EditText) a.findViewById(R.id.me_OldPwdEd)).setText(old);
		((EditText) a.findViewById(R.id.me_NewPwdEd)).setText(new1);
		((EditText) a.findViewById(R.id.me_NewPwdEd2)).setText(new2);
		a.findViewById(R.id.Determine).performClick();
	}

	/**
	 * The server's answer arrives asynchronously, so this waits for the toast instead of reading
	 * it once.
	 */
	private static void toast(String text) throws Exception {
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void newFieldsShowAndHide() {
		changepwdActivity a = open();
		EditText new1 = (EditText) a.findViewById(R.id.me_NewPwdEd);
		EditText new2 = (EditText) a.findViewById(R.id.me_NewPwdEd2);
		// Each toggle controls only its own field: a first click shows the text in plain form and
		// a second click masks it again.
		a.findViewById(R.id.me_DispwdGroup).performClick();
		assertSame(HideReturnsTransformationMethod.getInstance(), new1.getTransformationMethod());
		a.findViewById(R.id.me_DispwdGroup2).performClick();
		assertSame(HideReturnsTransformationMethod.getInstance(), new2.getTransformationMethod());
		a.findViewById(R.id.me_DispwdGroup).performClick();
		a.findViewById(R.id.me_DispwdGroup2).performClick();
		assertSame(PasswordTransformationMethod.getInstance(), new1.getTransformationMethod());
		assertSame(PasswordTransformationMethod.getInstance(), new2.getTransformationMethod());
	}

	@Test
	public void formRefusesEmptyOrDifferingFields() throws Exception {
		changepwdActivity a = open();
		// These checks run in field order before any request, so each toast can be read at once;
		// the last pair differs in a single digit.
		send(a, "", "654321", "654321");
		assertEquals("请填写旧密码！", ShadowToast.getTextOfLatestToast());
		send(a, "123456", "", "654321");
		assertEquals("请填写新密码！", ShadowToast.getTextOfLatestToast());
		send(a, "123456", "654321", "");
		assertEquals("请再次填写新密码！", ShadowToast.getTextOfLatestToast());
		send(a, "123456", "654321", "654320");
		assertEquals("两次密码输入不一致，请重新输入！", ShadowToast.getTextOfLatestToast());
		// Logging in with the old password afterwards shows that none of the refused forms changed
		// it.
		logIn("agent01", "123456", "请申请授权");
	}

	@Test
	public void serverRefusesWrongOldPassword() throws Exception {
		changepwdActivity a = open();
		send(a, "111111", "654321", "654321");
		toast("原密码错误");
		// A refused change starts no activity and leaves the screen open.
		assertNull(shadowOf(app).getNextStartedActivity());
		assertFalse(a.isFinishing());
		logIn("agent01", "123456", "请申请授权");
	}

	@Test
	public void rightOldPasswordChangesItAndReturnsToLogin() throws Exception {
		// Seeds a remembered login and a non-null cookie store so the test can see that a
		// successful change clears both.
		ShareUtils share = new ShareUtils(app);
		share.writeShare("check", "checked");
		share.writeShare("user", "agent01");
		share.writeShare("pwd", "123456");
		MyCookieStore.cookieStore = new BasicCookieStore();
		send(open(), "123456", "654321", "654321");
		toast("密码修改成功");
		Intent next = shadowOf(app).getNextStartedActivity();
		assertEquals(DengLuActivity.class.getName(), next.getComponent().getClassName());
		assertNull(MyCookieStore.cookieStore);
		DengLuActivity login = Robolectric.buildActivity(DengLuActivity.class, next).setup().get();
		// Although the seeded preference said checked, the login screen opens with the box
		// unticked and an empty password.
		assertFalse(((CheckBox) login.findViewById(R.id.CheckBox)).isChecked());
		assertEquals("", ((EditText) login.findViewById(R.id.PasswordEd)).getText().toString());
		logIn("agent01", "123456", "用户名或密码错误");
		logIn("agent01", "654321", "请申请授权");
	}
}
