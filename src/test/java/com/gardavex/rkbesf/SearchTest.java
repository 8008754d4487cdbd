/*
 * Drives the sale and rent search screens through their real views and checks which house numbers
 * each action leaves in the list. Each test opens a screen with fromHome and waits for the full
 * first page: 15 sale rows or 4 rent rows. It then opens a filter panel, picks a row or types a
 * range and confirms, and waits for the exact list that filter should give. The helpers here turn
 * taps, drags and typed ranges into view calls. The shared `countcall.count` is read afterwards to
 * see which house a row tap chose.
 */
package com.gardavex.rkbesf;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.gardavex.callback.countcall;
import com.gardavex.local.SaveToLocal;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/** The sale and rent lists: paging, filters and the village search, on the data Home's sync stores. */
public class SearchTest extends AppTest {

	/**
	 * Compares with List.equals, so both order and count must match: the list shows newest first,
	 * as in S0016, S0010, S0004.
	 */
	private static void waitHouses(Activity a, String... nos) throws Exception {
		waitFor(() -> houses(a).equals(Arrays.asList(nos)));
	}

	/**
	 * Checks only the size, for cases where the full list is too long to spell out, such as 15 for
	 * an unfiltered first page.
	 */
	private static void waitCount(Activity a, int n) throws Exception {
		waitFor(() -> houses(a).size() == n);
	}

	/**
	 * After the click it calls waitFor with a condition that already holds, so whatever waitFor
	 * does before it first checks still runs after every click.
	 */
	private static void click(Activity a, int id) throws Exception {
		a.findViewById(id).performClick();
		waitFor(() -> true);
	}

	/** Types a custom range into the open panel and confirms it. */
	private static void range(Activity a, String from, String to) throws Exception {
		((EditText) a.findViewById(R.id.MyselfEd1)).setText(from);
		((EditText) a.findViewById(R.id.MyselfEd2)).setText(to);
		// Both fields are filled before the confirm, because the panel reads them when confirm is
		// tapped; an empty pair or a from value that is not smaller is refused with a toast.
		click(a, R.id.squYesGroup);
	}

	/** Drags the list down from its top or up from its end, as a finger does. */
	private static void pull(Activity a, boolean down) throws Exception {
		PullToRefreshListView v = (PullToRefreshListView) a.findViewById(R.id.saleList);
		// Scrolls so the pull starts at an edge: position 1 (just past the header) for a pull
		// down, the second-last adapter position for a pull up.
		rows(a).setSelection(down ? 1 : rows(a).getAdapter().getCount() - 2);
		// Half a second of main-looper time lets the selection settle before the touches arrive.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		long t = SystemClock.uptimeMillis();
		// Each of the 20 moves steps 40 pixels, so the finger travels 800 pixels from the centre:
		// down for refresh, up for the next page.
		float x = v.getWidth() / 2f, y = v.getHeight() / 2f, dy = down ? 40 : -40;
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 20; i++)
			v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i, 0));
		// The lift comes 300 ms after the press, at the last move's point, which ends the gesture.
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x, y + dy * 20, 0));
	}

	@Test
	public void saleListPagesAndOpensDetails() throws Exception {
		// S0020 is the newest house and the first row, and it is the one given a picture, so the
		// row check below can wait on a drawable of width 37.
		putPicture("SALES", "S0020", "S");
		cityPictures();
		SellSearchActivity sell = fromHome(R.id.cellSearchImgGroup, SellSearchActivity.class);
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

		// Page 2 adds the last five houses, giving 15 + 5 = 20, with the oldest, S0001, at index
		// 19.
		pull(sell, false);
		waitCount(sell, 20);
		assertEquals("S0001", houses(sell).get(19));
		// A third page does not exist: the toast appears and the list keeps its 20 rows.
		pull(sell, false);
		waitFor(() -> "已经是最后一页啦".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(20, houses(sell).size());

		// Adapter position 3 is the third house after the header: 1 is S0020, 2 is S0019 and 3 is
		// S0018, which `countcall.count` must then hold.
		pick(sell, R.id.saleList, 3);
		Intent next = shadowOf(sell).getNextStartedActivity();
		assertEquals(saledescriptActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("S0018", countcall.count);
		// back from the details, the host resumes the list: page 1 again, and the next pull up page 2
		Instrumentation host = ShadowInstrumentation.getInstrumentation();
		// The calls follow the order a return from another screen takes; the resume reloads page 1
		// only, so the next pull up must give 20 again and a pull down drops back to 15.
		host.callActivityOnPause(sell);
		host.callActivityOnStop(sell);
		host.callActivityOnRestart(sell);
		host.callActivityOnStart(sell);
		host.callActivityOnResume(sell);
		waitCount(sell, 15);
		pull(sell, false);
		waitCount(sell, 20);
		pull(sell, true);
		waitCount(sell, 15);
	}

	@Test
	public void districtAndVillagePanel() throws Exception {
		SellSearchActivity sell = fromHome(R.id.cellSearchImgGroup, SellSearchActivity.class);
		waitCount(sell, 15);
		// Opens the district panel; the district list's header is skipped by districtNames.
		click(sell, R.id.regionGroup);
		assertEquals(View.VISIBLE, sell.findViewById(R.id.regionGropu).getVisibility());
		ListView districts = (ListView) sell.findViewById(R.id.Region_itemList);
		assertEquals("[蜀山区, 包河区, 庐阳区]", districtNames(districts));
		// a second district shows its own villages, not those of the first
		pick(sell, R.id.Region_itemList, 1);
		pick(sell, R.id.Region_itemList, 2);
		ListView villages = (ListView) sell.findViewById(R.id.village_itemList);
		assertEquals(2, villages.getAdapter().getCount());
		assertEquals("滨湖花园", villages.getAdapter().getItem(0));
		assertEquals("和平新村", villages.getAdapter().getItem(1));
		// Choosing village row 1 writes district·village into the search box and narrows the list
		// to the three houses of that village.
		pick(sell, R.id.village_itemList, 1);
		assertEquals("包河区·和平新村", text(sell, R.id.searchEdt));
		waitHouses(sell, "S0016", "S0010", "S0004");

		click(sell, R.id.clearImg);
		assertEquals("", text(sell, R.id.searchEdt));
		waitCount(sell, 15);

		click(sell, R.id.regionGroup);
		pick(sell, R.id.Region_itemList, 2);
		// Tapping villageTv with only a district picked searches the whole district: six houses
		// across its two villages.
		click(sell, R.id.villageTv);
		assertEquals("包河区", text(sell, R.id.searchEdt));
		waitHouses(sell, "S0016", "S0015", "S0010", "S0009", "S0004", "S0003");

		click(sell, R.id.regionGroup);
		// Position 0 of the wrapped adapter is the header row, so its own view is clicked: it
		// selects every district, shown as 全部, and restores all 15 rows.
		districts.getAdapter().getView(0, null, districts).performClick();
		assertEquals("全部", text(sell, R.id.searchEdt));
		waitCount(sell, 15);
	}

	/**
	 * Starts at the header count, so the joined names hold only real districts, e.g. three for the
	 * sale data.
	 */
	private static String districtNames(ListView l) {
		List<String> names = new ArrayList<String>();
		for (int i = l.getHeaderViewsCount(); i < l.getAdapter().getCount(); i++)
			names.add(String.valueOf(l.getAdapter().getItem(i)));
		return names.toString();
	}

	@Test
	public void priceAndAreaBucketsAndCustomRange() throws Exception {
		SellSearchActivity sell = fromHome(R.id.cellSearchImgGroup, SellSearchActivity.class);
		waitCount(sell, 15);
		// The price panel's list holds seven buckets, from the lowest band at row 0 to the
		// open-ended top band at row 6.
		click(sell, R.id.priceGroup);
		ListView buckets = (ListView) sell.findViewById(R.id.Warning_itemList);
		assertEquals(7, buckets.getAdapter().getCount());
		assertEquals("50万元以下", bucket(buckets, 0).getText().toString());
		assertEquals("300万元以上", bucket(buckets, 6).getText().toString());
		// Bucket 1 becomes the price title and leaves the six houses priced in that band.
		pick(sell, R.id.Warning_itemList, 1);
		assertEquals("50——80万元", text(sell, R.id.priceTitle));
		waitHouses(sell, "S0019", "S0018", "S0017", "S0004", "S0003", "S0002");

		// reopened, the panel marks the bucket chosen
		click(sell, R.id.priceGroup);
		// A fresh row view for bucket 1 shows the blue marking, so the chosen bucket is kept in
		// the panel's state.
		assertEquals(sell.getResources().getColor(R.color.blue), bucket(buckets, 1).getCurrentTextColor());
		// Confirming with both fields empty only raises a toast; the earlier bucket stays in
		// force.
		click(sell, R.id.squYesGroup);
		assertEquals("请输入自定义数据后再点击确定", ShadowToast.getTextOfLatestToast());
		// 80 to 50 is refused because the first value is not smaller, and nothing changes.
		range(sell, "80", "50");
		assertEquals("自定义时请确定前面的要小于后面的数值", ShadowToast.getTextOfLatestToast());
		range(sell, "100", "200");
		assertEquals("100——200万元", text(sell, R.id.priceTitle));
		waitHouses(sell, "S0011", "S0010", "S0009", "S0008", "S0007");

		click(sell, R.id.priceGroup);
		// unlimitedGroup drops the price filter: the title goes back to 价格 and all 15 rows return.
		click(sell, R.id.unlimitedGroup);
		assertEquals("价格", text(sell, R.id.priceTitle));
		waitCount(sell, 15);

		// The area panel reuses the same Warning_itemList view, now filled with area buckets.
		click(sell, R.id.squareGroup);
		assertEquals("50㎡以下", bucket(buckets, 0).getText().toString());
		pick(sell, R.id.Warning_itemList, 0);
		assertEquals("50㎡以下", text(sell, R.id.squareTitle));
		waitHouses(sell, "S0001");
		click(sell, R.id.squareGroup);
		// A typed area range replaces the bucket that was picked: only 140 to 160 ㎡ applies, which
		// leaves S0016 and S0015.
		range(sell, "140", "160");
		assertEquals("140——160㎡", text(sell, R.id.squareTitle));
		waitHouses(sell, "S0016", "S0015");
	}

	@Test
	public void rentCustomRangesWithoutBuckets() throws Exception {
		LeaseSearchActivity lease = fromHome(R.id.leaseSearchImgGroup, LeaseSearchActivity.class);
		waitCount(lease, 4);
		// a dictionary without rent price and area buckets: the panels offer only a custom range
		SaveToLocal save = new SaveToLocal(lease);
		// The stored Dict is rewritten with empty rent price and area arrays after the list has
		// loaded and before either panel opens, so the panels are built from the emptied lists.
		JsonObject dict = JsonParser.parseString(save.getJSON("Dict")).getAsJsonObject();
		dict.add("priceRentRegion", new JsonArray());
		dict.add("areaRegion", new JsonArray());
		save.SaveJSON("Dict", dict.toString());
		click(lease, R.id.priceGroup);
		range(lease, "1500", "2000");
		assertEquals("1500——2000元", text(lease, R.id.priceTitle));
		waitHouses(lease, "R0004", "R0001");
		click(lease, R.id.squareGroup);
		range(lease, "80", "100");
		assertEquals("80——100㎡", text(lease, R.id.squareTitle));
		waitHouses(lease, "R0004");
	}

	/**
	 * Builds a fresh row for position i with no view to recycle, so the text and colour read back
	 * reflect the adapter's current state.
	 */
	private static TextView bucket(ListView l, int i) {
		return (TextView) l.getAdapter().getView(i, null, l).findViewById(R.id.adapteritemTv);
	}

	@Test
	public void roomsAndFloorFilters() throws Exception {
		SellSearchActivity sell = fromHome(R.id.cellSearchImgGroup, SellSearchActivity.class);
		waitCount(sell, 15);
		click(sell, R.id.typeGroup);
		pick(sell, R.id.Gridshi, 2);
		pick(sell, R.id.Gridting, 1);
		pick(sell, R.id.Gridwei, 2);
		// typeallsearch applies the three grid picks together, and the title joins them with dots.
		click(sell, R.id.typeallsearch);
		assertEquals("二室·一厅·二卫", text(sell, R.id.typeTitle));
		waitHouses(sell, "S0016", "S0010");
		click(sell, R.id.typeGroup);
		click(sell, R.id.unlimitedGroup);
		assertEquals("户型", text(sell, R.id.typeTitle));
		waitCount(sell, 15);

		click(sell, R.id.floorGroup);
		// Top and non-top floors split the 20 sale houses 5 and 15 with no overlap.
		click(sell, R.id.topR);
		assertEquals("顶层", text(sell, R.id.floorTitle));
		waitHouses(sell, "S0019", "S0016", "S0011", "S0006", "S0001");
		click(sell, R.id.floorGroup);
		click(sell, R.id.notopR);
		assertEquals("非顶层", text(sell, R.id.floorTitle));
		waitHouses(sell, "S0020", "S0018", "S0017", "S0015", "S0014", "S0013", "S0012", "S0010", "S0009", "S0008",
				"S0007", "S0005", "S0004", "S0003", "S0002");
		click(sell, R.id.floorGroup);
		// A floor range replaces the top-floor choice: 10 to 20 floors leaves seven houses.
		range(sell, "10", "20");
		assertEquals("10——20层", text(sell, R.id.floorTitle));
		waitHouses(sell, "S0019", "S0018", "S0015", "S0011", "S0010", "S0006", "S0004");
		click(sell, R.id.floorGroup);
		click(sell, R.id.unlimitedGroup);
		assertEquals("楼层", text(sell, R.id.floorTitle));
		waitCount(sell, 15);
	}

	@Test
	public void roomResetStaysWhenThePanelIsClosed() throws Exception {
		SellSearchActivity sell = fromHome(R.id.cellSearchImgGroup, SellSearchActivity.class);
		// The same steps run on both screens with their full counts; on sale the top-floor result
		// must be the five top-floor houses of any room count.
		roomsResetThenTopFloor(sell, 15);
		waitHouses(sell, "S0019", "S0016", "S0011", "S0006", "S0001");
		// The rent screen is built directly, not through fromHome.
		LeaseSearchActivity lease = Robolectric.buildActivity(LeaseSearchActivity.class).setup().get();
		roomsResetThenTopFloor(lease, 4);
		waitHouses(lease, "R0003");
	}

	/** Confirms 二室, resets it with 不限, reopens the room panel, closes it by the dimmed area and asks for the top floor. */
	private static void roomsResetThenTopFloor(Activity a, int all) throws Exception {
		waitCount(a, all);
		click(a, R.id.typeGroup);
		pick(a, R.id.Gridshi, 2);
		click(a, R.id.typeallsearch);
		// Waiting for fewer rows than the full count proves the 二室 filter was applied before it is
		// reset.
		waitFor(() -> houses(a).size() < all);
		click(a, R.id.typeGroup);
		click(a, R.id.unlimitedGroup);
		assertEquals("户型", text(a, R.id.typeTitle));
		waitCount(a, all);
		click(a, R.id.typeGroup);
		// Closing by the dimmed area leaves the panel without confirming, and the later top-floor
		// search must not bring the reset room filter back.
		click(a, R.id.Warning_Linearbootom);
		click(a, R.id.floorGroup);
		click(a, R.id.topR);
	}

	@Test
	public void villageTextSearchByNameAndLetter() throws Exception {
		SellSearchActivity sell = fromHome(R.id.cellSearchImgGroup, SellSearchActivity.class);
		waitCount(sell, 15);
		// A Chinese fragment matches the village name, and row 0 reads district·village.
		search(sell, "翠竹", 0, "蜀山区·翠竹园");
		waitHouses(sell, "S0020", "S0014", "S0008", "S0002");
		// A single Latin letter also matches: "h" lists 包河区·和平新村 at row 1.
		search(sell, "h", 1, "包河区·和平新村");
		waitHouses(sell, "S0016", "S0010", "S0004");
	}

	@Test
	public void villageSearchSkipsRowsWithoutNames() throws Exception {
		SellSearchActivity sell = fromHome(R.id.cellSearchImgGroup, SellSearchActivity.class);
		waitCount(sell, 15);
		blankVillageFirst(sell, "H");
		search(sell, "h", 1, "包河区·和平新村");
		waitHouses(sell, "S0016", "S0010", "S0004");
	}

	/** Taps the search box, types into the village search and picks row i, which must read picked. */
	private static void search(Activity a, String typed, int i, String picked) throws Exception {
		// Focusing the search box starts the village search for a result instead of taking typed
		// text.
		a.findViewById(R.id.searchEdt).requestFocus();
		Intent next = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(VillageSearchActivity.class.getName(), next.getComponent().getClassName());
		// The village search is built with the intent that was started, so the extras it was given
		// reach it.
		VillageSearchActivity vs = Robolectric.buildActivity(VillageSearchActivity.class, next).setup().get();
		((EditText) vs.findViewById(R.id.searchEdt)).setText(typed);
		ListView l = (ListView) vs.findViewById(R.id.searchList);
		assertEquals(picked, l.getAdapter().getItem(i));
		pick(vs, R.id.searchList, i);
		// Picking a row sets the result and finishes the village search.
		assertEquals(true, vs.isFinishing());
		// The result is delivered to the list by hand, using the request intent, code and data
		// that the village search left.
		shadowOf(a).receiveResult(next, shadowOf(vs).getResultCode(), shadowOf(vs).getResultIntent());
		// Dropping focus means a later requestFocus in the same test is a new focus change.
		a.findViewById(R.id.searchEdt).clearFocus();
		assertEquals(picked, text(a, R.id.searchEdt));
	}

	@Test
	public void rentListWithUnitFiltersAndDetails() throws Exception {
		LeaseSearchActivity lease = fromHome(R.id.leaseSearchImgGroup, LeaseSearchActivity.class);
		waitHouses(lease, "R0004", "R0003", "R0002", "R0001");
		// Position 1 is the first house after the header, R0004; its rent reads as a price plus a
		// per-month unit.
		View row = rows(lease).getAdapter().getView(1, null, rows(lease));
		assertEquals("2000元/月", ((TextView) row.findViewById(R.id.villageprice)).getText().toString()
				+ ((TextView) row.findViewById(R.id.villagepriceTv)).getText());
		// Four houses fit on one page, so the first pull up already gets the last-page toast.
		pull(lease, false);
		waitFor(() -> "已经是最后一页啦".equals(ShadowToast.getTextOfLatestToast()));

		click(lease, R.id.priceGroup);
		ListView buckets = (ListView) lease.findViewById(R.id.Warning_itemList);
		// Rent bucket 3 is the 1500 to 2000 band, which matches R0004 and R0001.
		assertEquals("1500——2000元", bucket(buckets, 3).getText().toString());
		pick(lease, R.id.Warning_itemList, 3);
		assertEquals("1500——2000元", text(lease, R.id.priceTitle));
		waitHouses(lease, "R0004", "R0001");

		click(lease, R.id.regionGroup);
		// 蜀山区 then its first village, on top of the price band, leaves R0001 alone.
		pick(lease, R.id.Region_itemList, 1);
		pick(lease, R.id.village_itemList, 0);
		assertEquals("蜀山区·安居苑", text(lease, R.id.searchEdt));
		waitHouses(lease, "R0001");

		// That single house is adapter position 1, and tapping it opens the rent details with
		// R0001 in `countcall.count`.
		pick(lease, R.id.saleList, 1);
		Intent next = shadowOf(lease).getNextStartedActivity();
		assertEquals(leasedescriptActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("R0001", countcall.count);
	}
}
