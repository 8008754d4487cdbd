package com.gardavex.rkbesf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.gardavex.Info.salehouselistInfo;
import com.gardavex.bean.LoginResultBigInfo;
import com.gardavex.bean.TextInfo;
import com.gardavex.local.SaveToLocal;
import com.gardavex.utils.ShareUtils;
import com.gardavex.utils.esfhttputils;
import com.gardavex.view.VillageDb;
import com.gardavex.view.regionDb;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.DbUtils;
import com.sun.net.httpserver.HttpServer;

import esfserver.EsfServer;

/** Starts the replacement server for each test and points the app at it, on a device with an IMEI, as the start does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	/**
	 * The device id the telephony shadow reports. READ_PHONE_STATE is granted so the app can read
	 * it.
	 */
	static final String IMEI = "864209031234567";
	protected EsfServer server;
	private HttpServer other;

	@Before
	public void startServer() throws Exception {
		server = EsfServer.start();
		// The static base URL is set again for each test; answering() later points it elsewhere.
		esfhttputils.BaseUrl = server.baseUrl();
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(IMEI);
	}

	@After
	public void stopServer() {
		server.stop();
		// other is only created by answering().
		if (other != null) {
			other.stop(0);
		}
	}

	/** Runs the main looper until the condition holds, as the app's callbacks arrive there. */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		// Each wait gives up after 10 seconds.
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// This runs the tasks posted to the main looper, where the app's callbacks are
			// delivered.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			// The pause gives the app's background threads time to finish their network calls.
			Thread.sleep(20);
		}
	}

	/** What choosing 合肥 on the city screen leaves behind for Home's sync and the map search: its id and name. */
	static void chooseCity() {
		// commit() writes synchronously, so an activity built right after this reads the values.
		RuntimeEnvironment.getApplication().getSharedPreferences("share", Context.MODE_PRIVATE).edit().putInt("cityId", 1)
				.putString("cityname", "合肥二手房").commit();
	}

	/** What the city choice leaves behind for the pictures: the city's image address. */
	void cityPictures() {
		new ShareUtils(RuntimeEnvironment.getApplication()).writeShare("PreImg", server.baseUrl() + "pics/");
	}

	/** Points the app at a server that gives every call the same answer, as a server past a session's end does. */
	void answering(String body) throws Exception {
		// Port 0 takes any free port; the port chosen is read back below for the base URL.
		other = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		other.createContext("/", ex -> {
			// The length must be counted in bytes, not chars: Chinese text takes more bytes than
			// chars in UTF-8.
			byte[] b = body.getBytes(StandardCharsets.UTF_8);
			ex.sendResponseHeaders(200, b.length);
			ex.getResponseBody().write(b);
			ex.close();
		});
		other.start();
		esfhttputils.BaseUrl = "http://127.0.0.1:" + other.getAddress().getPort() + "/";
	}

	/** The login screen as the launcher's guide opens it. */
	static DengLuActivity loginScreen() throws Exception {
		DengLuActivity login = Robolectric.buildActivity(DengLuActivity.class, new Intent()).setup().get();
		// One pass of the looper, so work the activity posted during setup has run.
		waitFor(() -> true);
		return login;
	}

	/** On a fresh login screen, types the user and password and taps 登录; waits for the toast. */
	static DengLuActivity logIn(String user, String pwd, String toast) throws Exception {
		DengLuActivity login = loginScreen();
		((EditText) login.findViewById(R.id.PhoneNumberEd)).setText(user);
		((EditText) login.findViewById(R.id.PasswordEd)).setText(pwd);
		// The toast record is cleared, so a toast from an earlier step can't end the wait.
		ShadowToast.reset();
		login.findViewById(R.id.Button_login).performClick();
		waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
		return login;
	}

	/** Home started as a login starts it, with the login answer as Gson parses it. */
	static HomeActivity home(String dictTime, String villTime, long lastTime) {
		LoginResultBigInfo info = new Gson().fromJson("{\"ok\":true,\"msg\":\"登录成功\",\"dictUpdateTime\":\"" + dictTime
				+ "\",\"villageUpdateTime\":\"" + villTime + "\",\"userInfo\":{\"lastTime\":" + lastTime
				+ ",\"loginTimes\":7}}", LoginResultBigInfo.class);
		return Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("loginBigInfo", info)).setup().get();
	}

	/**
	 * Home, started as a login leaves it with a city chosen, syncs the dictionary (Dict.txt) and the villages
	 * (VillageInfo, regionDb); then its button opens the screen.
	 */
	static <T extends Activity> T fromHome(int button, Class<T> screen) throws Exception {
		chooseCity();
		HomeActivity home = home("1", "1", 0);
		SaveToLocal save = new SaveToLocal(home);
		DbUtils db = DbUtils.create(home);
		// The wait lasts until the dictionary is cached and both village tables can be read; only
		// then does the button have data to work on.
		waitFor(() -> !save.getJSON("Dict").equals("") && db.findAll(VillageDb.class) != null
				&& db.findAll(regionDb.class) != null);
		home.findViewById(button).performClick();
		return next(home, screen);
	}

	/** Follows the screen the activity starts (once it has, as after a server's answer) and sets it up. */
	static <T extends Activity> T next(Activity from, Class<T> screen) throws Exception {
		// Peek first, because getNextStartedActivity removes the intent and the wait may poll many
		// times.
		waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Fails here when a different screen than expected was started.
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		T a = Robolectric.buildActivity(screen, intent).setup().get();
		waitFor(() -> true);
		return a;
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** The text of the view with the id of that name. */
	static String text(Activity a, String id) {
		return text(a, a.getResources().getIdentifier(id, "id", a.getPackageName()));
	}

	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/** Taps row i of a list or grid (a list's own headers counted). */
	static void pick(Activity a, int list, int i) throws Exception {
		View v = a.findViewById(list);
		// PullToRefreshListView wraps the real list. Clicks go to the inner one, whose positions
		// count its header rows.
		AdapterView<?> l = v instanceof PullToRefreshListView ? ((PullToRefreshListView) v).getRefreshableView()
				: (AdapterView<?>) v;
		// A new row view is built for the click, as a tap on a row would supply one.
		l.performItemClick(l.getAdapter().getView(i, null, l), i, l.getAdapter().getItemId(i));
		waitFor(() -> true);
	}

	/** Taps the list or grid row whose text (or option name) is the given one. */
	static void pick(Activity a, int list, String label) throws Exception {
		AdapterView<?> v = (AdapterView<?>) a.findViewById(list);
		for (int i = 0; i < v.getAdapter().getCount(); i++) {
			Object o = v.getAdapter().getItem(i);
			// TextInfo rows match on their option name, and other rows on their string form.
			String s = o instanceof TextInfo ? ((TextInfo) o).getOptionsName() : String.valueOf(o);
			if (s.equals(label)) {
				pick(a, list, i);
				return;
			}
		}
		throw new AssertionError(label + " not offered");
	}

	/**
	 * 小区/区域 of an add form: the village search (VillageSearchActivity2, flagged for a rent form) over the synced
	 * villages; the typed text lists the given rows and the first is picked.
	 */
	static void pickVillage(Activity form, String typed, String... rows) throws Exception {
		form.findViewById(R.id.area).performClick();
		// Peeked before next() takes the intent, so the flag checked is from the same start.
		assertEquals(form instanceof RentAddActivity, shadowOf(form).peekNextStartedActivity().getBooleanExtra("flag", false));
		Activity search = next(form, VillageSearchActivity2.class);
		type(search, R.id.searchEdt, typed);
		ListView list = (ListView) search.findViewById(R.id.searchList);
		// The wait lasts until the filter has settled on exactly the expected number of rows.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows.length);
		for (int i = 0; i < rows.length; i++) {
			assertEquals(rows[i], list.getAdapter().getItem(i));
		}
		pick(search, R.id.searchList, 0);
		assertTrue(search.isFinishing());
		assertEquals(rows[0], text(form, R.id.area));
	}

	/** Puts a synced village row with neither district nor name, only its letters, before the others. */
	static void blankVillageFirst(Activity a, String letters) throws Exception {
		DbUtils db = DbUtils.create(a);
		List<VillageDb> rows = db.findAll(VillageDb.class);
		// Dropping and saving again puts the blank row ahead of the old rows in the table.
		db.dropTable(VillageDb.class);
		db.save(new VillageDb(null, null, letters));
		db.saveAll(rows);
	}

	/** Opens the add form once for each list, the cached dictionary (Home's Dict.txt) lacking that list; its house types drop down. */
	static <T extends Activity> void openWithout(Class<T> form, String... lists) throws Exception {
		SaveToLocal save = new SaveToLocal(RuntimeEnvironment.getApplication());
		String dict = save.getJSON("Dict");
		for (String list : lists) {
			// Parsed again from the full dictionary each time, so each opening lacks only one
			// list.
			JsonObject d = JsonParser.parseString(dict).getAsJsonObject();
			d.remove(list);
			// The dictionary is saved before the form is built, since the form reads it during
			// setup.
			save.SaveJSON("Dict", d.toString());
			T a = Robolectric.buildActivity(form).setup().get();
			waitFor(() -> true);
			a.findViewById(R.id.HouseTypeChooseImg).performClick();
			// The list's name is the assertion message, so a failure shows which removal broke the
			// drop-down.
			assertEquals(list, View.VISIBLE, a.findViewById(R.id.mLvLinear).getVisibility());
		}
	}

	/** 备注/描述/设施 of an add form: the row opens TipsActivity for that type; its 完成 hands the text back. */
	static void tips(Activity form, int row, String type, String text) throws Exception {
		form.findViewById(row).performClick();
		assertEquals(type, shadowOf(form).peekNextStartedActivity().getStringExtra("type"));
		TipsActivity tips = next(form, TipsActivity.class);
		((EditText) tips.findViewById(R.id.tipsTv)).setText(text);
		tips.findViewById(R.id.RightGroup).performClick();
		assertTrue(tips.isFinishing());
	}

	/** The list of a sale or rent list screen. */
	static ListView rows(Activity a) {
		return ((PullToRefreshListView) a.findViewById(R.id.saleList)).getRefreshableView();
	}

	/** The house numbers of the rows shown (the list's own header and footer left out). */
	static List<String> houses(Activity a) {
		List<String> l = new ArrayList<String>();
		ListAdapter ad = rows(a).getAdapter();
		for (int i = 0; ad != null && i < ad.getCount(); i++)
			if (ad.getItem(i) instanceof salehouselistInfo)
				l.add(((salehouselistInfo) ad.getItem(i)).getHouseNo());
		return l;
	}

	static int width(Drawable d) {
		if (!(d instanceof BitmapDrawable)) {
			// -1 stands for no bitmap at all, as distinct from a real width.
			return -1;
		}
		Bitmap b = ((BitmapDrawable) d).getBitmap();
		return b == null ? -1 : b.getWidth();
	}

	/** A 37 x 23 PNG written with the JVM's ImageIO. */
	static File png(File dir, String name) throws Exception {
		BufferedImage img = new BufferedImage(37, 23, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < 37; x++) {
			// A diagonal line, so the picture is not a single colour.
			img.setRGB(x, x % 23, 0x1ca9ee);
		}
		File f = new File(dir, name);
		ImageIO.write(img, "png", f);
		return f;
	}

	/** Puts a picture on the server for a house, as an upload from elsewhere would. */
	void putPicture(String houseType, String houseNo, String picType) throws Exception {
		byte[] data = Files.readAllBytes(png(Files.createTempDirectory("pic").toFile(), "p.png").toPath());
		// Each part starts with "--" and the boundary; the boundary must not appear inside any
		// part.
		String b = "testboundary";
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		String[][] fields = { { "HouseType", houseType }, { "HouseNo", houseNo }, { "HousePicType", picType } };
		for (String[] f : fields) {
			body.write(("--" + b + "\r\nContent-Disposition: form-data; name=\"" + f[0] + "\"\r\n\r\n" + f[1] + "\r\n")
					.getBytes(StandardCharsets.UTF_8));
		}
		body.write(("--" + b + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"p.png\"\r\n"
				+ "Content-Type: image/png\r\n\r\n").getBytes(StandardCharsets.UTF_8));
		body.write(data);
		// The CRLF ends the file bytes; the trailing "--" closes the whole body.
		body.write(("\r\n--" + b + "--\r\n").getBytes(StandardCharsets.UTF_8));
		HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "uploadHousePic").openConnection();
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + b);
		try (OutputStream out = c.getOutputStream()) {
			out.write(body.toByteArray());
		}
		// The status is checked before the body is read.
		assertEquals(200, c.getResponseCode());
		assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"ok\":true"));
	}
}
