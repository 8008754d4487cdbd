/*
 * Walks the first two screens a user meets. The guide screen's button must start the login screen
 * and finish the guide. The login screen then runs its version check and must show no dialog, and
 * it must offer phone and password fields, a checkbox and a clickable login button. Both view
 * trees are printed to standard output along the way.
 */
package com.gardavex.rkbesf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

/** The start: the launcher's guide page, whose button opens the login screen. */
public class StartTest extends AppTest {

	@Test
	public void guideOpensLogin() throws Exception {
		HelperActivity helper = Robolectric.setupActivity(HelperActivity.class);
		// The button may appear only after setup, so the test waits for it before printing or
		// clicking.
		waitFor(() -> helper.findViewById(R.id.Helper_LoginBtn) != null);
		System.out.println("First screen (HelperActivity):");
		print(helper.getWindow().getDecorView(), "  ");
		Button go = (Button) helper.findViewById(R.id.Helper_LoginBtn);
		assertEquals(View.VISIBLE, go.getVisibility());
		go.performClick();
		Intent next = shadowOf(helper).getNextStartedActivity();
		assertEquals(DengLuActivity.class.getName(), next.getComponent().getClassName());
		// The guide finishes itself once login starts, so Back does not return to it.
		assertTrue(helper.isFinishing());

		DengLuActivity login = Robolectric.buildActivity(DengLuActivity.class, next).setup().get();
		// The version check on start: the server's version is this app's, so no prompt.
		waitFor(() -> !ShadowLog.getLogsForTag("version").isEmpty());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		System.out.println("Login screen (DengLuActivity):");
		print(login.getWindow().getDecorView(), "  ");
		assertTrue(login.findViewById(R.id.PhoneNumberEd) instanceof EditText);
		assertTrue(login.findViewById(R.id.PasswordEd) instanceof EditText);
		assertTrue(login.findViewById(R.id.CheckBox) instanceof CheckBox);
		assertTrue(login.findViewById(R.id.Button_login).isClickable());
	}

	/**
	 * Recursive, depth first: an invisible view is skipped together with its whole subtree, and
	 * each level adds two spaces of indent.
	 */
	static void print(View v, String indent) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		// Views without an id have View.NO_ID, which is -1, so only positive ids are looked up as
		// resource entry names.
		String name = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
		// A TextView is printed with its text even when it has no name; any other view is printed
		// only when named, but its children are still visited.
		if (v instanceof TextView) {
			System.out.println(indent + v.getClass().getSimpleName() + " " + name + ": " + ((TextView) v).getText());
		} else if (!name.isEmpty()) {
			System.out.println(indent + v.getClass().getSimpleName() + " " + name);
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				print(((ViewGroup) v).getChildAt(i), indent + "  ");
			}
		}
	}
}
