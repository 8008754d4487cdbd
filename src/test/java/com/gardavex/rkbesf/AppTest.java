package com.gardavex.rkbesf;

import static org.robolectric.Shadows.shadowOf;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.Manifest;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.gardavex.utils.esfhttputils;

import esfserver.EsfServer;

/** Starts the replacement server for each test and points the app at it, on a device with an IMEI, as the start does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	static final String IMEI = "864209031234567";
	protected EsfServer server;

	@Before
	public void startServer() throws Exception {
		server = EsfServer.start();
		esfhttputils.BaseUrl = server.baseUrl();
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(IMEI);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Runs the main looper until the condition holds, as the app's callbacks arrive there. */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			Thread.sleep(20);
		}
	}
}
