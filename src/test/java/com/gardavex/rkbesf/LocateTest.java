/*
 * Tests the map point pick started from the 定位 row of the sale and rent add forms. pickPoint waits
 * for the map to centre on the village at zoom 17, taps twice, confirms and returns the single
 * marker's position. Each test then looks for that point where its form keeps it: in the house
 * sent on from the sale details screen, or in the lat and lng fields of
 * RentAddVpAdapter.RentAdapter, read by reflection. The other tests build LocateActivity directly
 * with type and xiaoqu extras to cover a village the search cannot find, and a missing village or
 * city.
 */
package com.gardavex.rkbesf;

import static com.gardavex.rkbesf.SaleAddTest.fillRequired;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.gardavex.Info.HouseInfo;
import com.rf.adapter.RentAddVpAdapter;

/** The map point pick (LocateActivity) from the sale and rent add forms' 定位. */
public class LocateTest extends AppTest {

	@Test
	public void salePointIsSentWithTheHouse() throws Exception {
		saleAddActivity add = fromHome(R.id.cellAddImgGroup, saleAddActivity.class);
		pickVillage(add, "安居", "蜀山区·安居苑");
		add.findViewById(R.id.LocateRel).performClick();
		Intent intent = shadowOf(add).peekNextStartedActivity();
		// The sale form sends type 1 (the rent form sends 2) and the village name without the
		// "蜀山区·" part picked in pickVillage.
		assertEquals(1, intent.getIntExtra("type", 0));
		assertEquals("安居苑", intent.getStringExtra("xiaoqu"));
		LatLng point = pickPoint(next(add, LocateActivity.class), 31.851, 117.201);

		// fillRequired from SaleAddTest completes the rest of the form, so the sureTv click
		// submits it.
		fillRequired(add);
		add.findViewById(R.id.sureTv).performClick();
		saledescriptActivity details = next(add, saledescriptActivity.class);
		// ditu turns visible once the saved house's details have loaded.
		waitFor(() -> details.findViewById(R.id.ditu).getVisibility() == View.VISIBLE);
		details.findViewById(R.id.RightGroup).performClick();
		// Menu item 0 opens the edit form with the house, whose NWei and EJing must equal the
		// picked point.
		pick(details, R.id.zhanshi, 0);
		HouseInfo house = (HouseInfo) shadowOf(details).getNextStartedActivity().getSerializableExtra("house");
		assertEquals(point.latitude, house.getNWei(), 1e-9);
		assertEquals(point.longitude, house.getEJing(), 1e-9);
	}

	@Test
	public void rentPointGoesBackToTheRentForm() throws Exception {
		RentAddActivity add = fromHome(R.id.leaseAddImgGroup, RentAddActivity.class);
		pickVillage(add, "翠竹", "蜀山区·翠竹园");
		add.findViewById(R.id.LocateRel).performClick();
		assertEquals(2, shadowOf(add).peekNextStartedActivity().getIntExtra("type", 0));
		LatLng point = pickPoint(next(add, LocateActivity.class), 31.842, 117.183);
		// field reads the adapter's private doubles by reflection.
		assertEquals(point.latitude, field(RentAddVpAdapter.RentAdapter, "lat"), 1e-9);
		assertEquals(point.longitude, field(RentAddVpAdapter.RentAdapter, "lng"), 1e-9);
	}

	@Test
	public void unknownVillageShowsTheCityOutline() throws Exception {
		// A city is chosen first, so only the village lookup fails.
		chooseCity();
		LocateActivity locate = Robolectric.buildActivity(LocateActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), LocateActivity.class).putExtra("type", 1)
						.putExtra("xiaoqu", "无名小区")).setup().get();
		waitFor(() -> "没有找到您填写的小区".equals(ShadowToast.getTextOfLatestToast()));
		BaiduMap map = ((MapView) locate.findViewById(R.id.bmapView)).getMap();
		// Two overlays must appear, and the map is then centred at 31.825, 117.225.
		waitFor(() -> map.getOverlays().size() == 2);
		LatLng centre = map.getMapStatus().target;
		assertEquals(31.825, centre.latitude, 1e-6);
		assertEquals(117.225, centre.longitude, 1e-6);
		// A tap on the map still places exactly one marker.
		locate.findViewById(R.id.bmapView).performClick();
		assertEquals(1, markers(map).size());
	}

	@Test
	public void withoutVillageOrCityTheMapIsNotSearched() throws Exception {
		saleAddActivity add = fromHome(R.id.cellAddImgGroup, saleAddActivity.class);
		add.findViewById(R.id.LocateRel).performClick();
		assertEquals("请输入小区名称", ShadowToast.getTextOfLatestToast());
		// Without a village name, the form shows a toast and starts no map.
		assertEquals(null, shadowOf(add).getNextStartedActivity());

		LocateActivity locate = Robolectric.buildActivity(LocateActivity.class,
				new Intent(add, LocateActivity.class).putExtra("type", 1)).setup().get();
		waitFor(() -> true);
		assertEquals("小区信息有误！", ShadowToast.getTextOfLatestToast());
		assertTrue(((MapView) locate.findViewById(R.id.bmapView)).getMap().getOverlays().isEmpty());

		// Removing cityname from the "share" preferences makes the same search fail on the city
		// instead.
		add.getSharedPreferences("share", Context.MODE_PRIVATE).edit().remove("cityname").commit();
		locate = Robolectric.buildActivity(LocateActivity.class,
				new Intent(add, LocateActivity.class).putExtra("type", 1).putExtra("xiaoqu", "安居苑")).setup().get();
		waitFor(() -> true);
		assertEquals("城市信息有误！", ShadowToast.getTextOfLatestToast());
		assertTrue(((MapView) locate.findViewById(R.id.bmapView)).getMap().getOverlays().isEmpty());
	}

	/** The map centres on the village; a tap sets the marker, a second tap moves it; 确定 hands the point back. */
	private static LatLng pickPoint(LocateActivity locate, double lat, double lng) throws Exception {
		MapView view = (MapView) locate.findViewById(R.id.bmapView);
		BaiduMap map = view.getMap();
		// The target is read once the zoom has reached 17 and must match the given point.
		waitFor(() -> map.getMapStatus().zoom == 17);
		assertEquals(lat, map.getMapStatus().target.latitude, 1e-9);
		assertEquals(lng, map.getMapStatus().target.longitude, 1e-9);
		view.performClick();
		view.performClick();
		// markers counts only Marker overlays, so a single result after two taps shows no second
		// marker was added.
		List<Marker> markers = markers(map);
		assertEquals(1, markers.size());
		// RightGroup confirms and finishes the screen; the marker's position is read after that.
		locate.findViewById(R.id.RightGroup).performClick();
		assertTrue(locate.isFinishing());
		return markers.get(0).getPosition();
	}

	private static List<Marker> markers(BaiduMap map) {
		List<Marker> markers = new java.util.ArrayList<Marker>();
		// Overlays that are not a Marker are skipped.
		for (Overlay o : map.getOverlays()) {
			if (o instanceof Marker) {
				markers.add((Marker) o);
			}
		}
		return markers;
	}

	private static double field(Object o, String name) throws Exception {
		// getDeclaredField finds only fields declared on the object's own class, not inherited
		// ones, and setAccessible lets a private one be read.
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.getDouble(o);
	}
}
