/*
 * Drives the sale and rent details screens against the local test server and checks what they show
 * and where they lead. Each test first seeds pictures with putPicture and then calls open, which
 * puts the house number in countcall.count, builds the activity and waits for the Village text, so
 * every assertion runs on a loaded screen. The menu tests click RightGroup and read the zhanshi
 * list. The reload test stops and restarts the shared server field and points esfhttputils.BaseUrl
 * at the new address. The floor-plan tests follow the started intent into HouseTypeActivity.
 */
package com.gardavex.rkbesf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.gardavex.Info.HouseInfo;
import com.gardavex.callback.countcall;
import com.gardavex.utils.esfhttputils;
import com.gardavex.view.DragImageView;

import esfserver.EsfServer;

/** Sale and rent details (opened as the lists do, countcall.count = house no.), carousel, floor-plan viewer. */
public class DetailsTest extends AppTest {

	@Before
	public void setUp() {
		// Runs before every test here, so whatever it sets up is in place before any details
		// screen is built.
		cityPictures();
	}

	@Test
	public void saleDetailsShowEveryFieldAndTheMenu() throws Exception {
		saledescriptActivity a = open(saledescriptActivity.class, "S0005");
		// Pairs of view-id name and expected text; the name is also the assertion message, so a
		// failure names the field. The leading commas of jushi_Tv3 to jushi_Tv5 are part of the
		// expected text.
		String[][] expected = { { "Title", "出售房源详情" }, { "rightTv", "操作" }, { "district", "庐阳区·" },
				{ "Village", "金色家园" }, { "price", "88" }, { "pricesql", "11891" }, { "jushi_Tv", "3室" },
				{ "jushi_Tv1", "2厅" }, { "jushi_Tv2", "1卫" }, { "jushi_Tv3", ",1个阳台" }, { "jushi_Tv4", ",住宅" },
				{ "jushi_Tv5", ",2梯4户" }, { "mianji_Tv", "74m" }, { "louceng_Tv", "1" }, { "alllouceng_Tv", "/6层" },
				{ "zhuangxiu_Tv", "豪装" }, { "hezu_Tv", "有个税" }, { "zhujima_Tv", "ZJS0005" }, { "key_Tv", "2004年" },
				{ "sheshi_Tv", "燃气,暖气" }, { "descrip_Tv", "南北通透,近地铁" } };
		for (String[] e : expected) {
			assertEquals(e[0], e[1], text(a, e[0]));
		}
		// Both views must be visible for this house.
		assertEquals(View.VISIBLE, a.findViewById(R.id.mianji_Tvdanwei).getVisibility());
		assertEquals(View.VISIBLE, a.findViewById(R.id.ditu).getVisibility());
		// No pictures yet: the placeholder covers the carousel.
		assertEquals(View.VISIBLE, a.findViewById(R.id.lunboImg).getVisibility());

		// 操作 opens the menu with its three items; 修改房源 opens the edit screen with the house.
		a.findViewById(R.id.RightGroup).performClick();
		// The doRelative panel appears on the RightGroup click and must be hidden again once an
		// item is picked, as checked at the end.
		assertEquals(View.VISIBLE, a.findViewById(R.id.doRelative).getVisibility());
		ListView menu = (ListView) a.findViewById(R.id.zhanshi);
		// Exactly three items, in this order; item 0 is the one clicked below.
		assertEquals(3, menu.getAdapter().getCount());
		assertEquals("修改房源", menu.getAdapter().getItem(0));
		assertEquals("上传实景图", menu.getAdapter().getItem(1));
		assertEquals("上传户型图", menu.getAdapter().getItem(2));
		shadowOf(menu).performItemClick(0);
		// Item 0 starts saleAddActivity with the house as a Serializable extra under "house", and
		// its Fyhao must be the number given to open.
		Intent edit = shadowOf(a).getNextStartedActivity();
		assertEquals(saleAddActivity.class.getName(), edit.getComponent().getClassName());
		assertEquals("S0005", ((HouseInfo) edit.getSerializableExtra("house")).getFyhao());
		assertEquals(View.GONE, a.findViewById(R.id.doRelative).getVisibility());
	}

	@Test
	public void rentDetailsShowPriceUnitSharedRentAndPictures() throws Exception {
		// A picture of kind "S" for R0003 is in place before the screen opens, so the carousel
		// gets one page.
		putPicture("RENT", "R0003", "S");
		leasedescriptActivity a = open(leasedescriptActivity.class, "R0003");
		assertEquals("出租房源详情", text(a, "Title"));
		assertEquals("2800", text(a, "price"));
		assertEquals("元/月", text(a, "priceTv"));
		assertEquals("合租：", text(a, "hezu"));
		assertEquals("是", text(a, "hezu_Tv"));
		assertEquals("滨湖花园", text(a, "Village"));
		assertEquals("3室", text(a, "jushi_Tv"));
		assertEquals("/18层", text(a, "alllouceng_Tv"));
		// These rows are hidden for a rental, and lunboImg hides because a picture exists.
		assertEquals(View.GONE, a.findViewById(R.id.keygroup).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.priceTvsql).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.lunboImg).getVisibility());
		ViewPager pager = (ViewPager) a.findViewById(R.id.pager_banner);
		// The page count and the page's drawable width are awaited together, because the bitmap
		// arrives after the adapter is filled.
		waitFor(() -> pager.getAdapter().getCount() == 1 && width(((ImageView) pager.getChildAt(0)).getDrawable()) == 37);
		a.findViewById(R.id.RightGroup).performClick();
		assertEquals(3, ((ListView) a.findViewById(R.id.zhanshi)).getAdapter().getCount());
	}

	@Test
	public void menuOpensAgainOnceAFailedReloadIsFollowedByAGoodOne() throws Exception {
		// Both details screens go through the same reload path, each on a fresh open.
		menuAfterFailedReload(open(saledescriptActivity.class, "S0005"));
		menuAfterFailedReload(open(leasedescriptActivity.class, "R0003"));
	}

	/** Back on the screen with the server down, then again with it up; 操作 then opens the menu. */
	private void menuAfterFailedReload(Activity a) throws Exception {
		Instrumentation host = ShadowInstrumentation.getInstrumentation();
		// With the server stopped, the reload on resume fails, and the toast it raises shows that
		// the failed request has finished.
		server.stop();
		// Clears earlier toasts so the wait below only ends on one raised by this reload.
		ShadowToast.reset();
		host.callActivityOnPause(a);
		host.callActivityOnResume(a);
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		// The new server may listen on another address, so BaseUrl is updated before the second
		// resume sends its request.
		server = EsfServer.start();
		esfhttputils.BaseUrl = server.baseUrl();
		host.callActivityOnPause(a);
		host.callActivityOnResume(a);
		View menu = a.findViewById(R.id.RightGroup);
		// checkedPerformClick fails on a disabled view instead of ignoring the click, so the menu
		// opening proves RightGroup is usable again after the good reload.
		waitFor(() -> menu.isEnabled());
		shadowOf(menu).checkedPerformClick();
		assertEquals(View.VISIBLE, a.findViewById(R.id.doRelative).getVisibility());
	}

	@Test
	public void rentPriceWithoutAUnit() throws Exception {
		// priceUnit is JSON null here; the unit view must then be empty, not the text "null".
		answering("{\"village\":\"滨湖花园\",\"price\":\"2800\",\"priceUnit\":null}");
		leasedescriptActivity a = open(leasedescriptActivity.class, "R0003");
		assertEquals("2800", text(a, "price"));
		assertEquals("", text(a, "priceTv"));
	}

	@Test
	public void carouselShowsTheHousePicturesFromTheServer() throws Exception {
		// Two pictures of kind "S" give two carousel pages and hide the lunboImg placeholder.
		putPicture("SALES", "S0005", "S");
		putPicture("SALES", "S0005", "S");
		saledescriptActivity a = open(saledescriptActivity.class, "S0005");
		assertEquals(View.GONE, a.findViewById(R.id.lunboImg).getVisibility());
		ViewPager pager = (ViewPager) a.findViewById(R.id.pager_banner);
		assertEquals(2, pager.getAdapter().getCount());
		ImageView page = (ImageView) pager.getChildAt(0);
		// Only the first page's bitmap is awaited.
		waitFor(() -> width(page.getDrawable()) == 37);
	}

	@Test
	public void floorPlanViewerShowsThePlanWhichADragMoves() throws Exception {
		putPicture("SALES", "S0005", "H");
		saledescriptActivity a = open(saledescriptActivity.class, "S0005");
		// With a plan of kind "H" present, HouseGroup starts HouseTypeActivity, and that same
		// intent builds the viewer.
		a.findViewById(R.id.HouseGroup).performClick();
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(HouseTypeActivity.class.getName(), next.getComponent().getClassName());
		HouseTypeActivity viewer = Robolectric.buildActivity(HouseTypeActivity.class, next).setup().get();
		assertEquals("户型图展示", text(viewer, "Title"));
		DragImageView plan = (DragImageView) viewer.findViewById(R.id.div_main);
		waitFor(() -> width(plan.getDrawable()) == 37);
		// A drag from (100,100) to (140,70) must move the plan by the finger's offset: 140 - 100 =
		// 40 in x and 70 - 100 = -30 in y.
		long t = SystemClock.uptimeMillis();
		plan.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
		plan.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 140, 70, 0));
		assertEquals(40f, plan.getTranslationX(), 0.01);
		assertEquals(-30f, plan.getTranslationY(), 0.01);
	}

	@Test
	public void withoutAPlanTheDetailsSayNoneAndTheViewerShowsTheBanner() throws Exception {
		saledescriptActivity a = open(saledescriptActivity.class, "S0005");
		a.findViewById(R.id.HouseGroup).performClick();
		// Without a plan, the details screen only shows a toast and starts nothing.
		assertEquals("当前无户型图", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(a).getNextStartedActivity());

		// With countStr empty and no intent, the viewer must show the banner.
		countcall.countStr = "";
		HouseTypeActivity viewer = Robolectric.buildActivity(HouseTypeActivity.class).setup().get();
		Bitmap banner = ((BitmapDrawable) ((ImageView) viewer.findViewById(R.id.div_main)).getDrawable()).getBitmap();
		// banner.png is 160 x 120, scaled to the screen.
		assertEquals(banner.getWidth() * 3, banner.getHeight() * 4);
	}

	/**
	 * Builds through Robolectric's setup, so the screen is created, started and resumed. It
	 * returns only once the Village text is non-empty, that is, after the house answer has been
	 * shown.
	 */
	static <T extends Activity> T open(Class<T> type, String houseNo) throws Exception {
		countcall.count = houseNo;
		T a = Robolectric.buildActivity(type).setup().get();
		waitFor(() -> text(a, "Village").length() > 0);
		return a;
	}
}
