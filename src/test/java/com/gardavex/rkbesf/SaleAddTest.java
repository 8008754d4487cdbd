/*
 * Drives the sale-house form opened from Home's 出售添加 and from the details screen's 修改房源. Tests add
 * a house and find it in the sale list, fill page two and then edit the house, open the form with
 * a partial cached dictionary, run the server duplicate check, and walk every validation message
 * in order. fillRequired sets every field page one demands, choose() taps a grid option and checks
 * its cell, and chosen() reads a grid's visible cells to tell whether an option shows as selected.
 */
package com.gardavex.rkbesf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.gardavex.Info.HouseInfo;
import com.gardavex.callback.countcall;
import com.gardavex.time.WheelView;

/** Adding and editing a sale house (saleAddActivity), from Home's 出售添加 and the details' 修改房源. */
public class SaleAddTest extends AppTest {

	@Test
	public void addOpensDetailsAndSaleListFindsIt() throws Exception {
		saleAddActivity add = fromHome(R.id.cellAddImgGroup, saleAddActivity.class);
		pickVillage(add, "安居", "蜀山区·安居苑");
		fillRequired(add);
		add.findViewById(R.id.sureTv).performClick();
		waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
		// A successful add both toasts and finishes the form, then starts the new house's details.
		assertTrue(add.isFinishing());
		saledescriptActivity details = next(add, saledescriptActivity.class);
		String fyhao = countcall.count;
		waitFor(() -> "安居苑".equals(text(details, R.id.Village)));
		// The details screen shows the price exactly as fillRequired typed it, 150.
		assertEquals("150", text(details, R.id.price));

		// Back from a new house's details goes to the sale list, which finds it.
		details.findViewById(R.id.backGroup).performClick();
		// Leaving the details of a newly added house opens the sale list, which must list the
		// number the add produced.
		SellSearchActivity list = next(details, SellSearchActivity.class);
		waitFor(() -> houses(list).contains(fyhao));
	}

	@Test
	public void pageTwoIsSentAndEditChangesTheHouse() throws Exception {
		saleAddActivity add = fromHome(R.id.cellAddImgGroup, saleAddActivity.class);
		pickVillage(add, "翠竹", "蜀山区·翠竹园");
		fillRequired(add);
		add.findViewById(R.id.moreTv).performClick();
		choose(add, R.id.faceGrid1, "南北");
		choose(add, R.id.structureGv, "框架");
		choose(add, R.id.RightsGv, "商品房");
		choose(add, R.id.livingConditionGv, "空置");
		choose(add, R.id.promiseGv, "押证");
		choose(add, R.id.SourceGv, "网络");
		add.findViewById(R.id.ReceiveTv).performClick();
		add.findViewById(R.id.CanTv).performClick();
		add.findViewById(R.id.changeNameOptions).performClick();
		// The options lists are picked by position here; position 1 of the first list is what the
		// edit form later shows as 可以更名.
		pick(add, R.id.changeNameOptionsLv, 1);
		add.findViewById(R.id.changeNameFeeOptions).performClick();
		pick(add, R.id.changeNameFeeOptionsLv, 2);
		assertEquals("买家出", text(add, R.id.changeNameFeeOptions));

		// Move-out date: the wheel dialog opens on 2015-03-01; drag the month wheel up three rows, to June.
		add.findViewById(R.id.dateImg).performClick();
		Dialog date = ShadowDialog.getLatestDialog();
		waitFor(() -> true);
		WheelView month = (WheelView) date.findViewById(R.id.wv_birth_month);
		// The drag assumes five visible rows of equal height; with a height of 250 a row is 50, so
		// moving from y 200 to y 50 covers three rows and moves the month from March to June.
		int row = month.getHeight() / 5;
		long t = SystemClock.uptimeMillis();
		month.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 4 * row, 0));
		month.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, 10, row, 0));
		month.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 10, row, 0));
		date.findViewById(R.id.btn_myinfo_sure).performClick();
		assertEquals("2015-06-01", text(add, R.id.date1Tv));

		// Ancillary rooms: open 小房子, give area and price; back leaves the form as it was.
		add.findViewById(R.id.FirstRelative).performClick();
		PartActivity part = next(add, PartActivity.class);
		// Backing out of PartActivity finishes it; the form is reopened to the same screen for the
		// real entry.
		part.findViewById(R.id.backGroup).performClick();
		assertTrue(part.isFinishing());
		add.findViewById(R.id.FirstRelative).performClick();
		part = next(add, PartActivity.class);
		View room = ((android.view.ViewGroup) part.findViewById(R.id.partOutLL)).getChildAt(0);
		room.findViewById(R.id.part_item_Rel).performClick();
		((EditText) room.findViewById(R.id.PartAreaEdt)).setText("12");
		((EditText) room.findViewById(R.id.PartAreaEdt2)).setText("8");
		// Confirming writes name, area 12 with 平米 and price 8 with 万 back into the form's summary
		// field.
		part.findViewById(R.id.RightGroup).performClick();
		assertEquals("小房子 12平米 8万", text(add, R.id.partEdt));

		tips(add, R.id.DiscriptionRel, "描述", "南北通透");
		tips(add, R.id.buildingRel, "设施", "电梯");
		// On page two the title bar's button submits the whole form, the same as sure on page one.
		add.findViewById(R.id.RightGroup).performClick();
		waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));

		// The details screen is built from the intent the add started, and kept as a controller so
		// it can be paused and resumed after the edit.
		ActivityController<saledescriptActivity> dc = Robolectric.buildActivity(saledescriptActivity.class,
				shadowOf(add).getNextStartedActivity()).setup();
		saledescriptActivity details = dc.get();
		waitFor(() -> "南北通透".equals(text(details, R.id.descrip_Tv)));
		assertEquals("电梯", text(details, R.id.sheshi_Tv));

		// 操作 -> 修改房源 opens the form filled from the house.
		details.findViewById(R.id.RightGroup).performClick();
		// Position 0 of the action list is 修改房源, which starts the form with the house as a
		// Serializable extra.
		pick(details, R.id.zhanshi, 0);
		Intent editIntent = shadowOf(details).getNextStartedActivity();
		HouseInfo house = (HouseInfo) editIntent.getSerializableExtra("house");
		assertEquals("押证", house.getYaZheng());
		// The date from the dragged wheel comes back with a time of 00:00:00 appended.
		assertEquals("2015-06-01 00:00:00", house.getTengFangRi());
		saleAddActivity edit = Robolectric.buildActivity(saleAddActivity.class, editIntent).setup().get();
		waitFor(() -> true);
		assertEquals("修改房源", text(edit, R.id.Title));
		assertEquals("蜀山区·翠竹园", text(edit, R.id.area));
		assertEquals("小房子 12平米 8万", text(edit, R.id.partEdt));
		assertEquals("可以更名", text(edit, R.id.changeNameOptions));
		// The edit form restores grid choices from the house, shown by each chosen cell's white
		// text.
		assertTrue(chosen(edit, R.id.promiseGv, "押证"));
		assertTrue(chosen(edit, R.id.faceGrid1, "南北"));
		assertTrue(chosen(edit, R.id.FurnishGv, "精装"));

		((EditText) edit.findViewById(R.id.PriceEdt)).setText("160");
		edit.findViewById(R.id.sureTv).performClick();
		waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(edit.isFinishing());
		// Pausing and resuming the details screen makes it show the edited price.
		dc.pause().resume();
		waitFor(() -> "160".equals(text(details, R.id.price)));
	}

	@Test
	public void opensWhenTheCachedDictionaryLacksAList() throws Exception {
		fromHome(R.id.cellAddImgGroup, saleAddActivity.class).finish();
		// openWithout is given the four dictionary list names this test names for the sale form.
		openWithout(saleAddActivity.class, "livingStatus", "houseType", "orientations", "credentials");
	}

	@Test
	public void villagePickSkipsRowsWithoutNames() throws Exception {
		saleAddActivity add = fromHome(R.id.cellAddImgGroup, saleAddActivity.class);
		// After blankVillageFirst with H, a lower-case h search must still reach the two named
		// villages.
		blankVillageFirst(add, "H");
		pickVillage(add, "h", "包河区·滨湖花园", "包河区·和平新村");
	}

	@Test
	public void duplicateCheckAsksTheServer() throws Exception {
		saleAddActivity add = fromHome(R.id.cellAddImgGroup, saleAddActivity.class);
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
		// Room 601 of this building exists on the server and 602 does not; both answers arrive
		// asynchronously.
		waitFor(() -> "该房源已存在".equals(ShadowToast.getTextOfLatestToast()));
		type(add, R.id.RoomEdt, "602");
		check.performClick();
		waitFor(() -> "该房源不存在,可以添加".equals(ShadowToast.getTextOfLatestToast()));
	}

	/** Each check of the form, in the order a user meets them while filling it in. */
	@Test
	public void badInputIsRefused() throws Exception {
		saleAddActivity add = fromHome(R.id.cellAddImgGroup, saleAddActivity.class);
		View sure = add.findViewById(R.id.sureTv);
		sure.performClick();
		assertEquals("请填写小区！", ShadowToast.getTextOfLatestToast());
		pickVillage(add, "安居", "蜀山区·安居苑");
		// Rows build on each other as in the rent test, each fixing the previous error, with extra
		// sale checks. The unit must be letters or digits, the use area must have at most two
		// decimals and not exceed the total area (99 over 98.5 is refused, 80 passes), and the
		// total price has the same decimal rule. The third phone number is checked for duplicates
		// and length as well. Clearing it with an empty string is accepted, leaving 用途 as the last
		// error.
		String[][] steps = { { null, null, "请填写栋！" }, { "DongEdt", "1#", "栋只能是数字或字母" },
				{ "DongEdt", "12", "请填写单元！" }, { "UnitEdt", "2#", "单元只能是数字或字母" }, { "UnitEdt", "2", "请填写室！" },
				{ "RoomEdt", "301#", "室只能是数字或字母" }, { "RoomEdt", "301", "请填写房主信息" },
				{ "cell_add_edt", "Wang", "房主姓名请输入1-4位汉字" }, { "cell_add_edt", "王芳", "请选择性别" },
				{ "cell_add_FemaleRel", null, "请填写备注信息" }, { "tipsTv", "业主急售", "请完整填写户型信息" },
				{ "TypeRoomEdt", "3.3", "请填写正确的户型信息，如果为半室，请输入.5" }, { "TypeRoomEdt", "3", "请完整填写户型信息" },
				{ "TypeHallEdt", "2", "请完整填写户型信息" }, { "TypeWCEdt", "1", "请完整填写户型信息" },
				{ "balconyNumEdt", "1", "请填写面积" }, { "AreaDetailEdt", "98.555", "请输入面积，保留两位小数" },
				{ "AreaDetailEdt", "98.5", "请填写使用面积" }, { "AreaMeterEdt", "80.555", "请输入使用面积，保留两位小数" },
				{ "AreaMeterEdt", "99", "使用面积不能大于总面积！" }, { "AreaMeterEdt", "80", "请填写楼层" },
				{ "floorChooseEdt", "19", "请填写总楼层" }, { "floorAllEdt", "18", "楼层不能大于总楼层" },
				{ "floorChooseEdt", "5", "请填写完整楼层信息" }, { "elevEdt", "2", "请填写完整楼层信息" },
				{ "HuEdt", "4", "请填写价格" }, { "PriceEdt", "150.555", "请输入价格，保留两位小数" },
				{ "PriceEdt", "150", "请填写单价" }, { "OnePriceEdt", "15228", "请填写装修信息" },
				{ "FurnishGv", "精装", "请至少输入一个电话号码" },
				{ "Mobile1Edt", "12345", "电话输入有误，请重新输入" }, { "Mobile1Edt", "13912345678", "请选择房屋用途！" },
				{ "Mobile2Edt", "13912345678", "电话输入重复，请重新输入" }, { "Mobile2Edt", "0551234", "电话输入有误，请重新输入" },
				{ "Mobile2Edt", "62345678", "请选择房屋用途！" }, { "Mobile1Edt3", "62345678", "电话输入重复，请重新输入" },
				{ "Mobile1Edt3", "1391234", "电话输入有误，请重新输入" }, { "Mobile1Edt3", "", "请选择房屋用途！" } };
		for (String[] step : steps) {
			if ("tipsTv".equals(step[0])) {
				tips(add, R.id.tipsTv, "备注", step[1]);
			} else if ("FurnishGv".equals(step[0])) {
				pick(add, R.id.FurnishGv, step[1]);
			} else if (step[0] != null) {
				View v = add.findViewById(add.getResources().getIdentifier(step[0], "id", add.getPackageName()));
				if (v instanceof EditText)
					((EditText) v).setText(step[1]);
				else
					v.performClick();
			}
			// Clearing toasts first means each row must raise its own toast; a missing one reads
			// as null and fails instead of matching the previous row's text.
			ShadowToast.reset();
			sure.performClick();
			assertEquals(step[0], step[2], ShadowToast.getTextOfLatestToast());
			// Running queued work before the check ensures a refusal never leads on to finishing
			// the form.
			waitFor(() -> true);
			assertFalse(add.isFinishing());
		}
		// The top bar's 添加 on page two sends the user back to page one when something is wrong.
		add.findViewById(R.id.moreTv).performClick();
		// With page one invalid, the top bar's button reports its first error and returns the
		// pager to page 0.
		add.findViewById(R.id.RightGroup).performClick();
		assertEquals("请选择房屋用途！", ShadowToast.getTextOfLatestToast());
		assertEquals(0, ((android.support.v4.view.ViewPager) add.findViewById(R.id.saleAddVp)).getCurrentItem());
		assertFalse(add.isFinishing());
	}

	/** Everything page one asks for: notes through TipsActivity, 用途 from its dropdown, 装修 from its grid. */
	static void fillRequired(saleAddActivity add) throws Exception {
		type(add, R.id.DongEdt, "12");
		type(add, R.id.UnitEdt, "2");
		type(add, R.id.RoomEdt, "301");
		type(add, R.id.cell_add_edt, "王芳");
		add.findViewById(R.id.cell_add_FemaleRel).performClick();
		type(add, R.id.Mobile1Edt, "13912345678");
		tips(add, R.id.tipsTv, "备注", "业主急售");
		type(add, R.id.TypeRoomEdt, "3");
		type(add, R.id.TypeHallEdt, "2");
		type(add, R.id.TypeWCEdt, "1");
		type(add, R.id.balconyNumEdt, "1");
		add.findViewById(R.id.HouseTypeChooseImg).performClick();
		assertEquals(View.VISIBLE, add.findViewById(R.id.mLvLinear).getVisibility());
		ListView uses = (ListView) add.findViewById(R.id.mlv);
		// The house-use list fills asynchronously; row 1 is 住宅, and picking it sets the button's
		// text and hides the list again.
		waitFor(() -> uses.getChildCount() > 1);
		assertEquals("住宅", ((TextView) uses.getChildAt(1).findViewById(R.id.testtv)).getText().toString());
		pick(add, R.id.mlv, 1);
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
		choose(add, R.id.FurnishGv, "精装");
	}

	/** Taps the option of a grid (MyGridView) by its name, which the grid then shows chosen. */
	static void choose(Activity a, int gridId, String name) throws Exception {
		// pick taps the option by its name, and the check confirms the grid then marks it as
		// chosen.
		pick(a, gridId, name);
		assertTrue(chosen(a, gridId, name));
	}

	/** Whether the grid shows the option as chosen (its cell painted white on blue). */
	static boolean chosen(Activity a, int gridId, String name) {
		// Only the grid's current child views are scanned, so an option whose cell is not laid out
		// reads as not chosen, as does a name no cell shows. A chosen cell is recognised purely by
		// its white text colour.
		AdapterView<?> grid = (AdapterView<?>) a.findViewById(gridId);
		for (int i = 0; i < grid.getChildCount(); i++) {
			TextView cell = (TextView) grid.getChildAt(i).findViewById(R.id.optionsTv);
			if (name.equals(cell.getText().toString())) {
				return cell.getCurrentTextColor() == a.getResources().getColor(R.color.white);
			}
		}
		return false;
	}
}
