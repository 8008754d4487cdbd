package com.gardavex.rkbesf;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.gardavex.Info.salehouselistInfo;
import com.gardavex.bean.LoginResultBigInfo;
import com.gardavex.callback.countcall;
import com.gardavex.local.SaveToLocal;
import com.gardavex.utils.ShareUtils;
import com.gardavex.view.regionDb;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.DbUtils;

/** The sale and rent lists: paging, filters and the village search, on the data Home's sync stores. */
public class SearchTest extends AppTest {

	/** Opens Home as a login leaves it, waits for its sync, then taps a search button. */
	private <T extends Activity> T open(int button, Class<T> cls) throws Exception {
		LoginResultBigInfo info = new Gson().fromJson("{\"ok\":true,\"msg\":\"登录成功\",\"dictUpdateTime\":\"1-1\","
				+ "\"villageUpdateTime\":\"1\",\"userInfo\":{\"lastTime\":0,\"loginTimes\":1}}", LoginResultBigInfo.class);
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("loginBigInfo", info))
				.setup().get();
		DbUtils db = DbUtils.create(home);
		SaveToLocal save = new SaveToLocal(home);
		waitFor(() -> db.findAll(regionDb.class) != null && !save.getJSON("Dict").equals(""));
		home.findViewById(button).performClick();
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(cls.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(cls, next).setup().get();
	}

	private static ListView rows(Activity a) {
		return ((PullToRefreshListView) a.findViewById(R.id.saleList)).getRefreshableView();
	}

	/** The house numbers of the rows shown (the list's own header and footer left out). */
	private static List<String> houses(Activity a) {
		List<String> l = new ArrayList<String>();
		ListAdapter ad = rows(a).getAdapter();
		for (int i = 0; ad != null && i < ad.getCount(); i++)
			if (ad.getItem(i) instanceof salehouselistInfo)
				l.add(((salehouselistInfo) ad.getItem(i)).getHouseNo());
		return l;
	}

	private static void waitHouses(Activity a, String... nos) throws Exception {
		waitFor(() -> houses(a).equals(Arrays.asList(nos)));
	}

	private static void waitCount(Activity a, int n) throws Exception {
		waitFor(() -> houses(a).size() == n);
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static void click(Activity a, int id) throws Exception {
		a.findViewById(id).performClick();
		waitFor(() -> true);
	}

	/** Taps row i of a list (its headers counted). */
	private static void item(Activity a, int list, int i) throws Exception {
		View v = a.findViewById(list);
		AdapterView<?> l = v instanceof PullToRefreshListView ? rows(a) : (AdapterView<?>) v;
		l.performItemClick(l.getAdapter().getView(i, null, l), i, l.getAdapter().getItemId(i));
		waitFor(() -> true);
	}

	/** Types a custom range into the open panel and confirms it. */
	private static void range(Activity a, String from, String to) throws Exception {
		((EditText) a.findViewById(R.id.MyselfEd1)).setText(from);
		((EditText) a.findViewById(R.id.MyselfEd2)).setText(to);
		click(a, R.id.squYesGroup);
	}

	/** Drags the list down from its top or up from its end, as a finger does. */
	private static void pull(Activity a, boolean down) throws Exception {
		PullToRefreshListView v = (PullToRefreshListView) a.findViewById(R.id.saleList);
		rows(a).setSelection(down ? 1 : rows(a).getAdapter().getCount() - 2);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		long t = SystemClock.uptimeMillis();
		float x = v.getWidth() / 2f, y = v.getHeight() / 2f, dy = down ? 40 : -40;
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 20; i++)
			v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x, y + dy * 20, 0));
	}

	/** Puts a 37 px wide picture of the house on the server, as an upload does. */
	private void putPicture(String houseNo) throws Exception {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(37, 23, BufferedImage.TYPE_INT_RGB), "png", png);
		String b = "--b\r\nContent-Disposition: form-data; name=";
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		body.write((b + "\"HouseType\"\r\n\r\nSALES\r\n" + b + "\"HouseNo\"\r\n\r\n" + houseNo + "\r\n" + b
				+ "\"HousePicType\"\r\n\r\nS\r\n" + b + "\"file\"; filename=\"p.png\"\r\nContent-Type: image/png\r\n\r\n")
				.getBytes(StandardCharsets.UTF_8));
		body.write(png.toByteArray());
		body.write("\r\n--b--\r\n".getBytes(StandardCharsets.UTF_8));
		HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "uploadHousePic").openConnection();
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", "multipart/form-data; boundary=b");
		c.getOutputStream().write(body.toByteArray());
		assertEquals(200, c.getResponseCode());
		// What the city choice leaves behind: the city's image address.
		new ShareUtils(RuntimeEnvironment.getApplication()).writeShare("PreImg", server.baseUrl() + "pics/");
	}

	@Test
	public void saleListPagesAndOpensDetails() throws Exception {
		putPicture("S0020");
		SellSearchActivity sell = open(R.id.cellSearchImgGroup, SellSearchActivity.class);
		waitCount(sell, 15);
		assertEquals("S0020", houses(sell).get(0));
		// the first row (position 1, after the list's own header) with the house's picture
		View row = rows(sell).getChildAt(1 - rows(sell).getFirstVisiblePosition());
		waitFor(() -> width(((ImageView) row.findViewById(R.id.cell_itemImg)).getDrawable()) == 37);
		assertEquals("蜀山区·翠竹园", ((TextView) row.findViewById(R.id.village)).getText().toString());
		assertEquals("3", ((TextView) row.findViewById(R.id.shi)).getText().toString());
		assertEquals("182.75", ((TextView) row.findViewById(R.id.villageSize)).getText().toString());
		assertEquals("91万元", ((TextView) row.findViewById(R.id.villageprice)).getText().toString()
				+ ((TextView) row.findViewById(R.id.villagepriceTv)).getText());

		pull(sell, false);
		waitCount(sell, 20);
		assertEquals("S0001", houses(sell).get(19));
		pull(sell, false);
		waitFor(() -> "已经是最后一页啦".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(20, houses(sell).size());
		pull(sell, true);
		waitCount(sell, 15);

		item(sell, R.id.saleList, 3);
		Intent next = shadowOf(sell).getNextStartedActivity();
		assertEquals(saledescriptActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("S0018", countcall.count);
	}

	@Test
	public void districtAndVillagePanel() throws Exception {
		SellSearchActivity sell = open(R.id.cellSearchImgGroup, SellSearchActivity.class);
		waitCount(sell, 15);
		click(sell, R.id.regionGroup);
		assertEquals(View.VISIBLE, sell.findViewById(R.id.regionGropu).getVisibility());
		ListView districts = (ListView) sell.findViewById(R.id.Region_itemList);
		assertEquals("[蜀山区, 包河区, 庐阳区]", districtNames(districts));
		// a second district shows its own villages, not those of the first
		item(sell, R.id.Region_itemList, 1);
		item(sell, R.id.Region_itemList, 2);
		ListView villages = (ListView) sell.findViewById(R.id.village_itemList);
		assertEquals(2, villages.getAdapter().getCount());
		assertEquals("滨湖花园", villages.getAdapter().getItem(0));
		assertEquals("和平新村", villages.getAdapter().getItem(1));
		item(sell, R.id.village_itemList, 1);
		assertEquals("包河区·和平新村", text(sell, R.id.searchEdt));
		waitHouses(sell, "S0016", "S0010", "S0004");

		click(sell, R.id.clearImg);
		assertEquals("", text(sell, R.id.searchEdt));
		waitCount(sell, 15);

		click(sell, R.id.regionGroup);
		item(sell, R.id.Region_itemList, 2);
		click(sell, R.id.villageTv);
		assertEquals("包河区", text(sell, R.id.searchEdt));
		waitHouses(sell, "S0016", "S0015", "S0010", "S0009", "S0004", "S0003");

		click(sell, R.id.regionGroup);
		districts.getAdapter().getView(0, null, districts).performClick();
		assertEquals("全部", text(sell, R.id.searchEdt));
		waitCount(sell, 15);
	}

	private static String districtNames(ListView l) {
		List<String> names = new ArrayList<String>();
		for (int i = l.getHeaderViewsCount(); i < l.getAdapter().getCount(); i++)
			names.add(String.valueOf(l.getAdapter().getItem(i)));
		return names.toString();
	}

	@Test
	public void priceAndAreaBucketsAndCustomRange() throws Exception {
		SellSearchActivity sell = open(R.id.cellSearchImgGroup, SellSearchActivity.class);
		waitCount(sell, 15);
		click(sell, R.id.priceGroup);
		ListView buckets = (ListView) sell.findViewById(R.id.Warning_itemList);
		assertEquals(7, buckets.getAdapter().getCount());
		assertEquals("50万元以下", bucket(buckets, 0).getText().toString());
		assertEquals("300万元以上", bucket(buckets, 6).getText().toString());
		item(sell, R.id.Warning_itemList, 1);
		assertEquals("50——80万元", text(sell, R.id.priceTitle));
		waitHouses(sell, "S0019", "S0018", "S0017", "S0004", "S0003", "S0002");

		// reopened, the panel marks the bucket chosen
		click(sell, R.id.priceGroup);
		assertEquals(sell.getResources().getColor(R.color.blue), bucket(buckets, 1).getCurrentTextColor());
		click(sell, R.id.squYesGroup);
		assertEquals("请输入自定义数据后再点击确定", ShadowToast.getTextOfLatestToast());
		range(sell, "80", "50");
		assertEquals("自定义时请确定前面的要小于后面的数值", ShadowToast.getTextOfLatestToast());
		range(sell, "100", "200");
		assertEquals("100——200万元", text(sell, R.id.priceTitle));
		waitHouses(sell, "S0011", "S0010", "S0009", "S0008", "S0007");

		click(sell, R.id.priceGroup);
		click(sell, R.id.unlimitedGroup);
		assertEquals("价格", text(sell, R.id.priceTitle));
		waitCount(sell, 15);

		click(sell, R.id.squareGroup);
		assertEquals("50㎡以下", bucket(buckets, 0).getText().toString());
		item(sell, R.id.Warning_itemList, 0);
		assertEquals("50㎡以下", text(sell, R.id.squareTitle));
		waitHouses(sell, "S0001");
		click(sell, R.id.squareGroup);
		range(sell, "140", "160");
		assertEquals("140——160㎡", text(sell, R.id.squareTitle));
		waitHouses(sell, "S0016", "S0015");
	}

	private static int width(Drawable d) {
		return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap().getWidth() : -1;
	}

	private static TextView bucket(ListView l, int i) {
		return (TextView) l.getAdapter().getView(i, null, l).findViewById(R.id.adapteritemTv);
	}

	@Test
	public void roomsAndFloorFilters() throws Exception {
		SellSearchActivity sell = open(R.id.cellSearchImgGroup, SellSearchActivity.class);
		waitCount(sell, 15);
		click(sell, R.id.typeGroup);
		item(sell, R.id.Gridshi, 2);
		item(sell, R.id.Gridting, 1);
		item(sell, R.id.Gridwei, 2);
		click(sell, R.id.typeallsearch);
		assertEquals("二室·一厅·二卫", text(sell, R.id.typeTitle));
		waitHouses(sell, "S0016", "S0010");
		click(sell, R.id.typeGroup);
		click(sell, R.id.unlimitedGroup);
		assertEquals("户型", text(sell, R.id.typeTitle));
		waitCount(sell, 15);

		click(sell, R.id.floorGroup);
		click(sell, R.id.topR);
		assertEquals("顶层", text(sell, R.id.floorTitle));
		waitHouses(sell, "S0019", "S0016", "S0011", "S0006", "S0001");
		click(sell, R.id.floorGroup);
		click(sell, R.id.notopR);
		assertEquals("非顶层", text(sell, R.id.floorTitle));
		waitHouses(sell, "S0020", "S0018", "S0017", "S0015", "S0014", "S0013", "S0012", "S0010", "S0009", "S0008",
				"S0007", "S0005", "S0004", "S0003", "S0002");
		click(sell, R.id.floorGroup);
		range(sell, "10", "20");
		assertEquals("10——20层", text(sell, R.id.floorTitle));
		waitHouses(sell, "S0019", "S0018", "S0015", "S0011", "S0010", "S0006", "S0004");
		click(sell, R.id.floorGroup);
		click(sell, R.id.unlimitedGroup);
		assertEquals("楼层", text(sell, R.id.floorTitle));
		waitCount(sell, 15);
	}

	@Test
	public void villageTextSearchByNameAndLetter() throws Exception {
		SellSearchActivity sell = open(R.id.cellSearchImgGroup, SellSearchActivity.class);
		waitCount(sell, 15);
		search(sell, "翠竹", 0, "蜀山区·翠竹园");
		waitHouses(sell, "S0020", "S0014", "S0008", "S0002");
		search(sell, "h", 1, "包河区·和平新村");
		waitHouses(sell, "S0016", "S0010", "S0004");
	}

	/** Taps the search box, types into the village search and picks row i, which must read picked. */
	private static void search(Activity a, String typed, int i, String picked) throws Exception {
		a.findViewById(R.id.searchEdt).requestFocus();
		Intent next = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(VillageSearchActivity.class.getName(), next.getComponent().getClassName());
		VillageSearchActivity vs = Robolectric.buildActivity(VillageSearchActivity.class, next).setup().get();
		((EditText) vs.findViewById(R.id.searchEdt)).setText(typed);
		ListView l = (ListView) vs.findViewById(R.id.searchList);
		assertEquals(picked, l.getAdapter().getItem(i));
		item(vs, R.id.searchList, i);
		assertEquals(true, vs.isFinishing());
		shadowOf(a).receiveResult(next, shadowOf(vs).getResultCode(), shadowOf(vs).getResultIntent());
		a.findViewById(R.id.searchEdt).clearFocus();
		assertEquals(picked, text(a, R.id.searchEdt));
	}

	@Test
	public void rentListWithUnitFiltersAndDetails() throws Exception {
		LeaseSearchActivity lease = open(R.id.leaseSearchImgGroup, LeaseSearchActivity.class);
		waitHouses(lease, "R0004", "R0003", "R0002", "R0001");
		View row = rows(lease).getAdapter().getView(1, null, rows(lease));
		assertEquals("2000元/月", ((TextView) row.findViewById(R.id.villageprice)).getText().toString()
				+ ((TextView) row.findViewById(R.id.villagepriceTv)).getText());
		pull(lease, false);
		waitFor(() -> "已经是最后一页啦".equals(ShadowToast.getTextOfLatestToast()));

		click(lease, R.id.priceGroup);
		ListView buckets = (ListView) lease.findViewById(R.id.Warning_itemList);
		assertEquals("1500——2000元", bucket(buckets, 3).getText().toString());
		item(lease, R.id.Warning_itemList, 3);
		assertEquals("1500——2000元", text(lease, R.id.priceTitle));
		waitHouses(lease, "R0004", "R0001");

		click(lease, R.id.regionGroup);
		item(lease, R.id.Region_itemList, 1);
		item(lease, R.id.village_itemList, 0);
		assertEquals("蜀山区·安居苑", text(lease, R.id.searchEdt));
		waitHouses(lease, "R0001");

		item(lease, R.id.saleList, 1);
		Intent next = shadowOf(lease).getNextStartedActivity();
		assertEquals(leasedescriptActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("R0001", countcall.count);
	}
}
