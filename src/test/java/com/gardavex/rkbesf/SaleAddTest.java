package com.gardavex.rkbesf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.gardavex.Info.HouseInfo;
import com.gardavex.Info.salehouselistInfo;
import com.gardavex.bean.LoginResultBigInfo;
import com.gardavex.bean.TextInfo;
import com.gardavex.callback.countcall;
import com.gardavex.time.WheelView;
import com.gardavex.view.VillageDb;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;

/** Adding and editing a sale house (saleAddActivity), from Home's 出售添加 and the details' 修改房源. */
public class SaleAddTest extends AppTest {

	@Test
	public void addOpensDetailsAndSaleListFindsIt() throws Exception {
		saleAddActivity add = openForm(R.id.cellAddImgGroup, saleAddActivity.class);
		pickVillage(add, "安居", "蜀山区·安居苑");
		fillRequired(add);
		add.findViewById(R.id.sureTv).performClick();
		waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(add.isFinishing());
		saledescriptActivity details = open(add, saledescriptActivity.class);
		String fyhao = countcall.count;
		waitFor(() -> "安居苑".equals(text(details, R.id.Village)));
		assertEquals("150", text(details, R.id.price));

		// Back from a new house's details goes to the sale list, which finds it.
		details.findViewById(R.id.backGroup).performClick();
		SellSearchActivity list = open(details, SellSearchActivity.class);
		ListView lv = ((PullToRefreshListView) list.findViewById(R.id.saleList)).getRefreshableView();
		waitFor(() -> listed(lv, fyhao));
	}

	@Test
	public void pageTwoIsSentAndEditChangesTheHouse() throws Exception {
		saleAddActivity add = openForm(R.id.cellAddImgGroup, saleAddActivity.class);
		pickVillage(add, "翠竹", "蜀山区·翠竹园");
		fillRequired(add);
		add.findViewById(R.id.moreTv).performClick();
		pick(add, R.id.faceGrid1, "南北");
		pick(add, R.id.structureGv, "框架");
		pick(add, R.id.RightsGv, "商品房");
		pick(add, R.id.livingConditionGv, "空置");
		pick(add, R.id.promiseGv, "押证");
		pick(add, R.id.SourceGv, "网络");
		add.findViewById(R.id.ReceiveTv).performClick();
		add.findViewById(R.id.CanTv).performClick();
		add.findViewById(R.id.changeNameOptions).performClick();
		pickRow(add, R.id.changeNameOptionsLv, 1);
		add.findViewById(R.id.changeNameFeeOptions).performClick();
		pickRow(add, R.id.changeNameFeeOptionsLv, 2);
		assertEquals("买家出", text(add, R.id.changeNameFeeOptions));

		// Move-out date: the wheel dialog opens on 2015-03-01; turn the month to June.
		add.findViewById(R.id.dateImg).performClick();
		Dialog date = ShadowDialog.getLatestDialog();
		((WheelView) date.findViewById(R.id.wv_birth_month)).setCurrentItem(5);
		date.findViewById(R.id.btn_myinfo_sure).performClick();
		assertEquals("2015-06-01", text(add, R.id.date1Tv));

		// Ancillary rooms: open 小房子, give area and price; back leaves the form as it was.
		add.findViewById(R.id.FirstRelative).performClick();
		PartActivity part = open(add, PartActivity.class);
		part.findViewById(R.id.backGroup).performClick();
		assertTrue(part.isFinishing());
		add.findViewById(R.id.FirstRelative).performClick();
		part = open(add, PartActivity.class);
		View room = ((android.view.ViewGroup) part.findViewById(R.id.partOutLL)).getChildAt(0);
		room.findViewById(R.id.part_item_Rel).performClick();
		((EditText) room.findViewById(R.id.PartAreaEdt)).setText("12");
		((EditText) room.findViewById(R.id.PartAreaEdt2)).setText("8");
		part.findViewById(R.id.RightGroup).performClick();
		assertEquals("小房子 12平米 8万", text(add, R.id.partEdt));

		editText(add, R.id.DiscriptionRel, "南北通透");
		editText(add, R.id.buildingRel, "电梯");
		add.findViewById(R.id.RightGroup).performClick();
		waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));

		ActivityController<saledescriptActivity> dc = Robolectric.buildActivity(saledescriptActivity.class,
				shadowOf(add).getNextStartedActivity()).setup();
		saledescriptActivity details = dc.get();
		waitFor(() -> "南北通透".equals(text(details, R.id.descrip_Tv)));
		assertEquals("电梯", text(details, R.id.sheshi_Tv));

		// 操作 -> 修改房源 opens the form filled from the house.
		details.findViewById(R.id.RightGroup).performClick();
		pickRow(details, R.id.zhanshi, 0);
		Intent editIntent = shadowOf(details).getNextStartedActivity();
		HouseInfo house = (HouseInfo) editIntent.getSerializableExtra("house");
		assertEquals("押证", house.getYaZheng());
		assertEquals("2015-06-01 00:00:00", house.getTengFangRi());
		saleAddActivity edit = Robolectric.buildActivity(saleAddActivity.class, editIntent).setup().get();
		waitFor(() -> true);
		assertEquals("修改房源", text(edit, R.id.Title));
		assertEquals("蜀山区·翠竹园", text(edit, R.id.area));
		assertEquals("小房子 12平米 8万", text(edit, R.id.partEdt));
		assertEquals("可以更名", text(edit, R.id.changeNameOptions));
		assertTrue(chosen(edit, R.id.promiseGv, "押证"));
		assertTrue(chosen(edit, R.id.faceGrid1, "南北"));
		assertTrue(chosen(edit, R.id.FurnishGv, "精装"));

		((EditText) edit.findViewById(R.id.PriceEdt)).setText("160");
		edit.findViewById(R.id.sureTv).performClick();
		waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(edit.isFinishing());
		dc.pause().resume();
		waitFor(() -> "160".equals(text(details, R.id.price)));
	}

	@Test
	public void duplicateCheckAsksTheServer() throws Exception {
		saleAddActivity add = openForm(R.id.cellAddImgGroup, saleAddActivity.class);
		View check = add.findViewById(R.id.CheckDuplicationBtn);
		check.performClick();
		assertEquals("请选择区域！", ShadowToast.getTextOfLatestToast());
		pickVillage(add, "安居", "蜀山区·安居苑");
		check.performClick();
		assertEquals("请填写栋！", ShadowToast.getTextOfLatestToast());
		type(add, R.id.DongEdt, "1");
		type(add, R.id.UnitEdt, "1");
		type(add, R.id.RoomEdt, "601");
		check.performClick();
		waitFor(() -> "该房源已存在".equals(ShadowToast.getTextOfLatestToast()));
		type(add, R.id.RoomEdt, "602");
		check.performClick();
		waitFor(() -> "该房源不存在,可以添加".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void badInputIsRefused() throws Exception {
		saleAddActivity add = openForm(R.id.cellAddImgGroup, saleAddActivity.class);
		View sure = add.findViewById(R.id.sureTv);
		sure.performClick();
		assertEquals("请填写小区！", ShadowToast.getTextOfLatestToast());
		pickVillage(add, "安居", "蜀山区·安居苑");
		fillRequired(add);
		type(add, R.id.cell_add_edt, "Wang");
		assertRefused(add, "房主姓名请输入1-4位汉字");
		type(add, R.id.cell_add_edt, "王芳");
		type(add, R.id.AreaMeterEdt, "99");
		assertRefused(add, "使用面积不能大于总面积！");
		type(add, R.id.AreaMeterEdt, "80");
		type(add, R.id.floorChooseEdt, "19");
		assertRefused(add, "楼层不能大于总楼层");
		type(add, R.id.floorChooseEdt, "5");
		type(add, R.id.Mobile1Edt, "12345");
		assertRefused(add, "电话输入有误，请重新输入");
		type(add, R.id.Mobile1Edt, "");
		assertRefused(add, "请至少输入一个电话号码");
		type(add, R.id.Mobile1Edt, "13912345678");
		((TextView) add.findViewById(R.id.HouseTypeChooseImg)).setText("请选择");
		// The top bar's 添加 on page two sends the user back to page one when something is wrong.
		add.findViewById(R.id.moreTv).performClick();
		add.findViewById(R.id.RightGroup).performClick();
		assertEquals("请选择房屋用途！", ShadowToast.getTextOfLatestToast());
		assertEquals(0, ((android.support.v4.view.ViewPager) add.findViewById(R.id.saleAddVp)).getCurrentItem());
		assertFalse(add.isFinishing());
	}

	private static void assertRefused(saleAddActivity add, String message) throws Exception {
		ShadowToast.reset();
		add.findViewById(R.id.sureTv).performClick();
		assertEquals(message, ShadowToast.getTextOfLatestToast());
		waitFor(() -> true);
		assertFalse(add.isFinishing());
	}

	/** Home, started as a login leaves it, syncs villages and dictionary; the button opens the add form. */
	static <T extends Activity> T openForm(int homeButton, Class<T> form) throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		app.getSharedPreferences("share", Context.MODE_PRIVATE).edit().putInt("cityId", 1)
				.putString("cityname", "合肥二手房").commit();
		LoginResultBigInfo login = new LoginResultBigInfo();
		login.setMsg("请申请授权");
		login.setDictUpdateTime("1");
		login.setVillageUpdateTime("1");
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
				new Intent(app, HomeActivity.class).putExtra("loginBigInfo", login)).setup().get();
		DbUtils db = DbUtils.create(app);
		waitFor(() -> "hased".equals(app.getSharedPreferences("share", Context.MODE_PRIVATE).getString("dicStr", ""))
				&& db.findAll(Selector.from(VillageDb.class)) != null);
		home.findViewById(homeButton).performClick();
		return open(home, form);
	}

	static <T extends Activity> T open(Activity from, Class<T> next) throws Exception {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(next.getName(), intent.getComponent().getClassName());
		T a = Robolectric.buildActivity(next, intent).setup().get();
		waitFor(() -> true);
		return a;
	}

	/** 小区: the village search (VillageSearchActivity2) over the synced villages. */
	static void pickVillage(Activity form, String typed, String shown) throws Exception {
		form.findViewById(R.id.area).performClick();
		Activity search = open(form, VillageSearchActivity2.class);
		((EditText) search.findViewById(R.id.searchEdt)).setText(typed);
		ListView list = (ListView) search.findViewById(R.id.searchList);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		pickRow(search, R.id.searchList, 0);
		assertTrue(search.isFinishing());
		assertEquals(shown, text(form, R.id.area));
	}

	/** Everything page one asks for: notes through TipsActivity, 用途 from its dropdown, 装修 from its grid. */
	static void fillRequired(saleAddActivity add) throws Exception {
		type(add, R.id.DongEdt, "12");
		type(add, R.id.UnitEdt, "2");
		type(add, R.id.RoomEdt, "301");
		type(add, R.id.cell_add_edt, "王芳");
		add.findViewById(R.id.cell_add_FemaleRel).performClick();
		type(add, R.id.Mobile1Edt, "13912345678");
		editText(add, R.id.tipsTv, "业主急售");
		type(add, R.id.TypeRoomEdt, "3");
		type(add, R.id.TypeHallEdt, "2");
		type(add, R.id.TypeWCEdt, "1");
		type(add, R.id.balconyNumEdt, "1");
		add.findViewById(R.id.HouseTypeChooseImg).performClick();
		assertEquals(View.VISIBLE, add.findViewById(R.id.mLvLinear).getVisibility());
		pickRow(add, R.id.mlv, 1);
		assertEquals("住宅", text(add, R.id.HouseTypeChooseImg));
		assertEquals(View.GONE, add.findViewById(R.id.mLvLinear).getVisibility());
		type(add, R.id.floorChooseEdt, "5");
		type(add, R.id.floorAllEdt, "18");
		type(add, R.id.elevEdt, "2");
		type(add, R.id.HuEdt, "4");
		type(add, R.id.AreaDetailEdt, "98.5");
		type(add, R.id.AreaMeterEdt, "80");
		type(add, R.id.PriceEdt, "150");
		type(add, R.id.OnePriceEdt, "15228");
		pick(add, R.id.FurnishGv, "精装");
	}

	/** 备注/描述/设施: the row opens TipsActivity; its 完成 hands the text back. */
	static void editText(Activity form, int row, String text) throws Exception {
		form.findViewById(row).performClick();
		TipsActivity tips = open(form, TipsActivity.class);
		((EditText) tips.findViewById(R.id.tipsTv)).setText(text);
		tips.findViewById(R.id.RightGroup).performClick();
		assertTrue(tips.isFinishing());
	}

	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static void pickRow(Activity a, int listId, int position) {
		AdapterView<?> list = (AdapterView<?>) a.findViewById(listId);
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	/** Taps the option of a grid (MyGridView) by its name. */
	static void pick(Activity a, int gridId, String name) {
		AdapterView<?> grid = (AdapterView<?>) a.findViewById(gridId);
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			if (name.equals(((TextInfo) grid.getAdapter().getItem(i)).getOptionsName())) {
				pickRow(a, gridId, i);
				assertTrue(chosen(a, gridId, name));
				return;
			}
		}
		throw new AssertionError("no option " + name);
	}

	/** Whether the grid shows the option as chosen (its cell painted white on blue). */
	static boolean chosen(Activity a, int gridId, String name) {
		AdapterView<?> grid = (AdapterView<?>) a.findViewById(gridId);
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			TextView cell = (TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.optionsTv);
			if (name.equals(cell.getText().toString())) {
				return cell.getCurrentTextColor() == a.getResources().getColor(R.color.white);
			}
		}
		return false;
	}

	private static boolean listed(ListView lv, String fyhao) {
		ListAdapter adapter = lv.getAdapter();
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			Object item = adapter.getItem(i);
			if (item instanceof salehouselistInfo && fyhao.equals(((salehouselistInfo) item).getHouseNo())) {
				return true;
			}
		}
		return false;
	}
}
