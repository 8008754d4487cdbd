/*
 * Tests the home screen reached after login: its start-up sync of dictionary, region and village
 * caches, the header, log out, the back-key exit and the personal data screen. The fields share
 * one application context, a SaveToLocal holding the cached JSON and a DbUtils database, which the
 * tests read to see what the sync wrote. home opens the screen with a dictionary time, a village
 * time and a last-login time. The sync tests compare the caches after each open, using settle
 * where nothing should change and waitFor where something should.
 */
package com.gardavex.rkbesf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import java.security.Permission;
import java.util.GregorianCalendar;
import java.util.List;

import org.apache.http.impl.client.BasicCookieStore;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;

import com.gardavex.local.SaveToLocal;
import com.gardavex.net.MyCookieStore;
import com.gardavex.utils.ShareUtils;
import com.gardavex.view.VillageDb;
import com.gardavex.view.regionDb;
import com.gardavex.view.timeDb;
import com.lidroid.xutils.DbUtils;

/** Home behind the login: start-up sync, header, log out, exit, personal data. */
public class HomeTest extends AppTest {
	private final Context app = RuntimeEnvironment.getApplication();
	private final SaveToLocal save = new SaveToLocal(app);
	/**
	 * The same database the sync writes to; the tests count its VillageDb, regionDb and timeDb
	 * rows.
	 */
	private final DbUtils db = DbUtils.create(app);

	/** Runs the main looper for a while, long enough for a request that was sent to come back. */
	private static void settle() throws Exception {
		// The condition ignores app state, so the wait lasts about 700 ms. It is used where a test
		// must show that nothing changes.
		long end = System.currentTimeMillis() + 700;
		waitFor(() -> System.currentTimeMillis() > end);
	}

	private int villTime() throws Exception {
		List<timeDb> t = db.findAll(timeDb.class);
		// Null and empty both count as no row and give -1; otherwise the first row's village time.
		return t == null || t.isEmpty() ? -1 : t.get(0).getDatevilla();
	}

	@Test
	public void syncFetchesAgainOnlyWhenTimeOrCityChanges() throws Exception {
		ShareUtils share = new ShareUtils(app);
		// cityId 1 is stored before the first open, so the first sync is for that city.
		share.writeintShare("cityId", 1);
		home("d1", "5", 0);
		// Both caches must fill: the village time reaches 5 and the dictionary gains rentRequire.
		waitFor(() -> villTime() == 5 && save.getJSON("Dict").contains("rentRequire"));
		assertEquals(6, db.findAll(VillageDb.class).size());
		assertEquals("[蜀山区, 包河区, 庐阳区]", db.findAll(regionDb.class).toString());
		assertEquals(1, db.findAll(timeDb.class).get(0).getCityid());

		// Same times, same city: the caches stay (a marked row and a marked dictionary survive).
		db.save(new VillageDb("蜀山区", "标记", "BJ"));
		save.SaveJSON("Dict", "{}");
		home("d1", "5", 0);
		// settle rather than waitFor, because the check is that nothing arrives.
		settle();
		assertEquals(7, db.findAll(VillageDb.class).size());
		assertEquals("{}", save.getJSON("Dict"));

		// A new dictionary time fetches the dictionary; a new village time the villages.
		home("d2", "5", 0);
		waitFor(() -> save.getJSON("Dict").contains("rentRequire"));
		home("d2", "6", 0);
		waitFor(() -> villTime() == 6);
		assertEquals(6, db.findAll(VillageDb.class).size());

		// Another city: both again, for that city.
		share.writeintShare("cityId", 2);
		// The server is switched as well, so its answers are for city 2. The wait ends when the
		// dictionary holds "800" and the time row carries city 2.
		server.setCity(2);
		HomeActivity home = home("d2", "6", 0);
		waitFor(() -> save.getJSON("Dict").contains("\"800\"") && db.findAll(timeDb.class) != null
				&& db.findAll(timeDb.class).get(0).getCityid() == 2);
		assertEquals("[鼓楼区, 玄武区]", db.findAll(regionDb.class).toString());
		assertEquals(3, db.findAll(VillageDb.class).size());

		// The same Home, returned to after the city changed back: that city's rows alone.
		share.writeintShare("cityId", 1);
		server.setCity(1);
		Instrumentation host = ShadowInstrumentation.getInstrumentation();
		// Pause and resume on the kept Home run the sync again. City 1's 3 regions and 6 villages
		// must replace city 2's 2 regions and 3 villages, not add to them.
		host.callActivityOnPause(home);
		host.callActivityOnResume(home);
		waitFor(() -> db.findAll(timeDb.class) != null && db.findAll(timeDb.class).get(0).getCityid() == 1);
		assertEquals("[蜀山区, 包河区, 庐阳区]", db.findAll(regionDb.class).toString());
		assertEquals(6, db.findAll(VillageDb.class).size());
	}

	@Test
	public void endedSessionOnSyncGoesBackToLogin() throws Exception {
		// Every answer reports ok false with a timeout message.
		answering("{\"ok\":false,\"msg\":\"登录超时\"}");
		home("d1", "5", 0);
		settle();
		assertEquals("登录超时", ShadowToast.getTextOfLatestToast());
		assertEquals(DengLuActivity.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
		// Nothing is cached: no timeDb rows and an empty Dict.
		assertNull(db.findAll(timeDb.class));
		assertEquals("", save.getJSON("Dict"));
	}

	@Test
	public void headerShowsLastLoginAndCountAndOfflineTheToast() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Both mobile and wifi network info are cleared, so no connection is reported.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
		// GregorianCalendar months start at 0, so month 2 is March, and the header must read 03-05
		// 09:30:15.
		HomeActivity home = home("d1", "5", new GregorianCalendar(2024, 2, 5, 9, 30, 15).getTimeInMillis());
		assertEquals("03-05 09:30:15", text(home, R.id.time));
		assertEquals("7", text(home, R.id.how));
		assertEquals("网络连接异常，请检查网络连接！", ShadowToast.getTextOfLatestToast());
		settle();
		assertNull(db.findAll(timeDb.class));
		assertEquals("", save.getJSON("Dict"));
	}

	@Test
	public void logOutReturnsToLoginWithoutSession() {
		// A non-null store is set first, so that log out clearing it to null can be seen.
		MyCookieStore.cookieStore = new BasicCookieStore();
		HomeActivity home = home("d1", "5", 0);
		home.findViewById(R.id.BackGroup).performClick();
		assertEquals(DengLuActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		assertNull(MyCookieStore.cookieStore);
		assertTrue(home.isFinishing());
	}

	/**
	 * Carries the exit status out of the SecurityManager. It extends SecurityException so
	 * checkExit may throw it from inside System.exit.
	 */
	static class Exit extends SecurityException {
		final int status;

		Exit(int status) {
			this.status = status;
		}
	}

	@Test
	public void backAsksThenClosesTheApp() throws Exception {
		HomeActivity home = home("d1", "5", 0);
		// The start-up sync is let finish before the back key is pressed.
		waitFor(() -> villTime() == 5 && !save.getJSON("Dict").isEmpty());
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("您确定要现在退出吗？", shadowOf(ask).getMessage().toString());
		// The negative button only closes the dialog, and Home keeps running.
		ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		waitFor(() -> !ask.isShowing());
		assertFalse(home.isFinishing());

		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
		// A second back press must build a new dialog, not reshow the first.
		assertTrue(again != ask && again.isShowing());
		// The confirm button ends the process; the exit is stopped here so that the tests go on.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new Exit(status);
			}
		});
		try {
			again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			// The condition is never true, so the Exit thrown from the click's exit is what ends
			// the wait.
			waitFor(() -> false);
			fail("the app did not close");
		} catch (Exit e) {
			assertEquals(0, e.status);
		} finally {
			// Removed in finally, so later tests run with exit allowed again.
			System.setSecurityManager(null);
		}
	}

	@Test
	public void personalDataShowsEachFieldAndPhonesByCarrier() throws Exception {
		HomeActivity home = home("d1", "5", 0);
		home.findViewById(R.id.home_notes).performClick();
		Intent next = shadowOf(home).getNextStartedActivity();
		// The personal data screen is built from the intent Home started.
		personaldataActivity p = Robolectric.buildActivity(personaldataActivity.class, next).setup().get();
		waitFor(() -> text(p, R.id.userName_Tv).length() > 0);
		assertEquals("个人资料", text(p, R.id.Title));
		// Ten fields are joined with spaces, so one assertion checks them all in order.
		assertEquals("agent01 王明 男 汉族 1988-05-12 置业顾问 34010419880512123X 本科 主营蜀山区二手房 合肥市蜀山区长江西路100号",
				text(p, R.id.userName_Tv) + " " + text(p, R.id.Name_Tv) + " " + text(p, R.id.Gender_Tv) + " "
						+ text(p, R.id.nation_Tv) + " " + text(p, R.id.birthday_Tv) + " " + text(p, R.id.post_Tv) + " "
						+ text(p, R.id.ID_Tv) + " " + text(p, R.id.education_Tv) + " " + text(p, R.id.remarks_Tv) + " "
						+ text(p, R.id.familyAdress_Tv));
		assertEquals("13312345678", text(p, R.id.ChinaTelecom_Tv));
		// Phones are grouped by carrier: two numbers in one group are joined with a comma, and an
		// empty group gives an empty text.
		assertEquals("13812345678,13912345678", text(p, R.id.ChinaMobile_Tv));
		assertEquals("", text(p, R.id.ChinaUnicom_Tv));
	}
}
