/*
 * Drives the rent-house form from Home's add button through both pages: page 0's fields, the
 * price-unit dropdown, the map point, page 1's options and grids, the move-out date and the
 * ancillary-room screen. It then checks what the server stored by reading the house that the
 * details screen hands to its 修改房源 action. A price is sent with a unit, and the details screen
 * shows a monthly figure, as the quarterly and yearly cases below trace. Other tests cover opening
 * with a partial cached dictionary, the duplicate check against seeded house R0002, each
 * validation message in order, and two successive edits of R0002.
 */
package com.gardavex.rkbesf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.gardavex.Info.RentInfo;
import com.gardavex.callback.countcall;
import com.rf.adapter.RentAddVpAdapter;

/** Adding and editing a rent house (RentAddActivity with RentAddVpAdapter's pages cell_add2 and rentadd). */
public class RentAddTest extends AppTest {

	/** Fills page 0 with a valid house (no submit). */
	private static void fillFirstPage(RentAddActivity form) throws Exception {
		// Sets every field page 0 requires, in the order the validation test meets them, so that
		// submitting afterwards passes page 0's checks.
		pickVillage(form, "翠竹", "蜀山区·翠竹园");
		type(form, R.id.DongEdt, "9");
		type(form, R.id.UnitEdt, "1");
		type(form, R.id.RoomEdt, "901");
		type(form, R.id.cell_add_edt, "王五");
		form.findViewById(R.id.cell_add_MaleRel).performClick();
		type(form, R.id.Mobile1Edt, "13912345678");
		tips(form, R.id.tipsTv, "备注", "业主急租");
		type(form, R.id.TypeRoomEdt, "2");
		type(form, R.id.TypeHallEdt, "1");
		type(form, R.id.TypeWCEdt, "1");
		type(form, R.id.balconyNumEdt, "1");
		// The house-use dropdown is a list inside the form that this click makes visible; picking
		// a row fills the choice.
		form.findViewById(R.id.HouseTypeChooseImg).performClick();
		assertEquals(View.VISIBLE, form.findViewById(R.id.mLvLinear).getVisibility());
		pick(form, R.id.mlv, "住宅");
		type(form, R.id.floorChooseEdt, "5");
		type(form, R.id.floorAllEdt, "18");
		type(form, R.id.elevEdt, "2");
		type(form, R.id.HuEdt, "4");
		type(form, R.id.AreaDetailEdt, "88.5");
		type(form, R.id.OnePriceEdt, "6000");
	}

	@Test
	public void addRentHouse() throws Exception {
		RentAddActivity form = fromHome(R.id.leaseAddImgGroup, RentAddActivity.class);
		assertEquals("出租添加", text(form, R.id.Title));
		assertEquals("租金", text(form, R.id.cell_add_OnepriceTv));
		fillFirstPage(form);
		// the price unit dropdown
		form.findViewById(R.id.OnepriceTv).performClick();
		// The price-unit button opens a single-choice list in the form; the chosen unit replaces
		// the button's text.
		assertEquals(View.VISIBLE, form.findViewById(R.id.mLvSingleLinear).getVisibility());
		pick(form, R.id.mLvSingleLv, "元/季");
		assertEquals("元/季", text(form, R.id.OnepriceTv));
		pick(form, R.id.FurnishGv, "精装");
		// the map point (LocateActivity's 确定 calls back the rent adapter)
		form.findViewById(R.id.LocateRel).performClick();
		// The locate screen is started with type 2 and the chosen village; the test then skips its
		// UI and calls the rent adapter's static callback, which is what that screen's confirm
		// button triggers.
		Intent locate = shadowOf(form).getNextStartedActivity();
		assertEquals(2, locate.getIntExtra("type", 0));
		assertEquals("蜀山区·翠竹园", locate.getStringExtra("xiaoqu"));
		RentAddVpAdapter.RentAdapter.LatLngCallback(new LatLng(31.842, 117.183));

		// moreTv moves the pager to page 1; existRateTv is the choice that makes the details
		// screen show 是 for hezu_Tv.
		form.findViewById(R.id.moreTv).performClick();
		form.findViewById(R.id.existRateTv).performClick();
		form.findViewById(R.id.changeNameOptions).performClick();
		pick(form, R.id.changeNameListLv, "限女生");
		form.findViewById(R.id.changeNameFeeOptions).performClick();
		pick(form, R.id.changeNameFeeListLv, "晚上");
		pick(form, R.id.SourceGv, "上门");
		pick(form, R.id.SourceGv, "上门"); // deselected again: not sent
		pick(form, R.id.faceGrid2, "南");
		pick(form, R.id.livingConditionGv, "空置");
		// Confirming the date dialog without moving its wheels keeps its starting date,
		// 2015-03-01; the server later returns it with a time of 00:00:00 appended.
		form.findViewById(R.id.dateImg).performClick();
		org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_myinfo_sure).performClick();
		assertEquals("2015-03-01", text(form, R.id.date1Tv));
		form.findViewById(R.id.ReceiveRateTv).performClick();
		tips(form, R.id.DiscriptionRel, "描述", "南北通透");
		tips(form, R.id.buildingRel, "设施", "空调,冰箱");
		form.findViewById(R.id.FirstRelative).performClick();
		// PartActivity lists ancillary-room panels; the first one is 小房子, and tapping its row
		// selects it before its area and price are typed.
		Activity part = next(form, PartActivity.class);
		View panel = ((android.view.ViewGroup) part.findViewById(R.id.partOutLL)).getChildAt(0);
		panel.findViewById(R.id.part_item_Rel).performClick();
		((EditText) panel.findViewById(R.id.PartAreaEdt)).setText("10");
		((EditText) panel.findViewById(R.id.PartAreaEdt2)).setText("2");
		part.findViewById(R.id.RightGroup).performClick();
		// Confirming PartActivity writes a summary back to the form: name, area 10 with 平米, price
		// 2 with 万.
		assertEquals("小房子 10平米 2万", text(form, R.id.partEdt));

		// The title bar's button validates both pages and submits; the form finishes once the
		// server accepts.
		form.findViewById(R.id.RightGroup).performClick();
		waitFor(() -> form.isFinishing());
		assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
		// After an add, countcall holds the kind of house added and the number the server gave it;
		// the number is kept to find the house in the list later.
		assertEquals("rent", countcall.ifAdd);
		String no = countcall.count;

		// the new house's rent details
		leasedescriptActivity details = next(form, leasedescriptActivity.class);
		// The details screen loads asynchronously and shows only the village name, without the
		// district prefix the form displayed.
		waitFor(() -> text(details, R.id.Village).equals("翠竹园"));
		// The monthly figure comes from the stored price: 6000 for 元/季, which covers 3 months,
		// gives 6000 / 3 = 2000.
		assertEquals("2000", text(details, R.id.price));
		assertEquals("是", text(details, R.id.hezu_Tv));
		details.findViewById(R.id.RightGroup).performClick();
		pick(details, R.id.zhanshi, "修改房源");
		// The edit action passes the whole house as a Serializable extra, so reading it exposes
		// every stored field without opening the edit form.
		RentInfo h = (RentInfo) shadowOf(details).getNextStartedActivity().getSerializableExtra("house");
		assertEquals("元/季", h.getJiageTxt());
		assertEquals(Integer.valueOf(3), h.getJiageMonths());
		assertEquals(6000.0, h.getJiageSum(), 0);
		assertEquals("限女生", h.getZlyq());
		assertEquals("晚上", h.getLooktime());
		assertEquals("小房子", h.getFushu());
		assertEquals(31.842, h.getNWei(), 1e-9);
		assertEquals(117.183, h.getEJing(), 1e-9);
		// SourceGv was tapped twice above, so the second tap undid the choice and no source was
		// stored.
		assertNull(h.getXinXiLaiYuan());
		assertEquals("南", h.getChaoXiang());
		assertEquals("空置", h.getNowLive());
		assertEquals("2015-03-01 00:00:00", h.getTengFangRi());
		assertEquals("南北通透", h.getDescription());
		assertEquals("空调,冰箱", h.getSheshi());

		// back from the details goes to the rent list, which finds the house
		details.findViewById(R.id.backGroup).performClick();
		// Leaving the details of a newly added house opens the rent list rather than returning to
		// the form.
		Activity list = next(details, LeaseSearchActivity.class);
		waitFor(() -> houses(list).contains(no));
	}

	@Test
	public void opensWhenTheCachedDictionaryLacksAList() throws Exception {
		// A form is opened through Home and closed once before openWithout is called with four
		// dictionary list names.
		fromHome(R.id.leaseAddImgGroup, RentAddActivity.class).finish();
		openWithout(RentAddActivity.class, "rentRequire", "livingStatus", "orientations", "houseType");
	}

	@Test
	public void duplicateCheck() throws Exception {
		RentAddActivity form = fromHome(R.id.leaseAddImgGroup, RentAddActivity.class);
		form.findViewById(R.id.CheckDuplicationBtn).performClick();
		assertEquals("请选择区域！", ShadowToast.getTextOfLatestToast());
		pickVillage(form, "c", "蜀山区·翠竹园", "包河区·和平新村"); // one letter searches the pinyin
		assertEquals("蜀山区·翠竹园", text(form, R.id.area));
		form.findViewById(R.id.CheckDuplicationBtn).performClick();
		assertEquals("请填写栋！", ShadowToast.getTextOfLatestToast());
		type(form, R.id.DongEdt, "3");
		form.findViewById(R.id.CheckDuplicationBtn).performClick();
		assertEquals("请填写单元！", ShadowToast.getTextOfLatestToast());
		type(form, R.id.UnitEdt, "1");
		form.findViewById(R.id.CheckDuplicationBtn).performClick();
		assertEquals("请填写房号！", ShadowToast.getTextOfLatestToast());
		// 12# contains a character that is neither a digit nor a letter, so the room number is
		// refused before any request.
		type(form, R.id.RoomEdt, "12#");
		form.findViewById(R.id.CheckDuplicationBtn).performClick();
		assertEquals("室只能是数字或字母", ShadowToast.getTextOfLatestToast());
		// R0002 is 蜀山区 翠竹园 3-1-1202
		type(form, R.id.RoomEdt, "1202");
		form.findViewById(R.id.CheckDuplicationBtn).performClick();
		// The existence check is a server round trip, so its answer is awaited rather than read at
		// once.
		waitFor(() -> "该房源已存在".equals(ShadowToast.getTextOfLatestToast()));
		type(form, R.id.RoomEdt, "1203");
		form.findViewById(R.id.CheckDuplicationBtn).performClick();
		waitFor(() -> "该房源不存在,可以添加".equals(ShadowToast.getTextOfLatestToast()));
	}

	/** Each check of the form, in the order a user meets them while filling it in. */
	@Test
	public void validation() throws Exception {
		RentAddActivity form = fromHome(R.id.leaseAddImgGroup, RentAddActivity.class);
		View sure = form.findViewById(R.id.sureTv);
		// Each row is a field name, a value and the toast expected after pressing sure. The rows
		// build on each other: each row fixes the previous error and exposes the next, and a null
		// field means pressing sure with nothing changed. For example, 2.3 rooms is refused and
		// 2.5 accepted, and area 88.555 has too many decimals while 88.55 passes. Floor 19 passes
		// until a total of 18 is given, and floor 5 then passes. Because 用途 is never chosen, the
		// last rows keep ending on that message.
		String[][] steps = {
				{ null, null, "请填写小区！" },
				{ "area", "翠竹", "请填写栋！" },
				{ "DongEdt", "9#", "栋只能是数字或字母" },
				{ "DongEdt", "9", "请填写单元！" },
				{ "UnitEdt", "1", "请填写室！" },
				{ "RoomEdt", "901", "请填写房主信息" },
				{ "cell_add_edt", "Wang", "房主姓名请输入1-4位汉字" },
				{ "cell_add_edt", "王五", "请选择性别" },
				{ "cell_add_FemaleRel", null, "请填写备注信息" },
				{ "tipsTv", "业主急租", "请完整填写户型信息" },
				{ "TypeRoomEdt", "2.3", "请填写正确的户型信息，如果为半室，请输入.5" },
				{ "TypeRoomEdt", "2.5", "请完整填写户型信息" },
				{ "TypeHallEdt", "1", "请完整填写户型信息" },
				{ "TypeWCEdt", "1", "请完整填写户型信息" },
				{ "balconyNumEdt", "1", "请填写面积" },
				{ "AreaDetailEdt", "88.555", "请输入面积，保留两位小数" },
				{ "AreaDetailEdt", "88.55", "请填写楼层" },
				{ "floorChooseEdt", "19", "请填写总楼层" },
				{ "floorAllEdt", "18", "楼层不能大于总楼层" },
				{ "floorChooseEdt", "5", "请填写完整楼层信息" },
				{ "elevEdt", "2", "请填写完整楼层信息" },
				{ "HuEdt", "4", "请填写单价" },
				{ "OnePriceEdt", "1500", "请填写装修信息" },
				{ "FurnishGv", "精装", "请至少输入一个电话号码" },
				{ "Mobile1Edt", "1391234", "电话输入有误，请重新输入" },
				{ "Mobile1Edt", "13912345678", "请选择房屋通途！" },
				{ "Mobile2Edt", "13912345678", "电话输入重复，请重新输入" },
				{ "Mobile2Edt", "05512345678", "电话输入有误，请重新输入" },
				{ "Mobile2Edt", "055123456789", "请选择房屋通途！" },
				{ "Mobile1Edt3", "62345678", "请选择房屋通途！" } };
		for (String[] step : steps) {
			// Three names need their own widgets: the village picker, the notes screen and the
			// decoration grid.
			if ("area".equals(step[0])) {
				pickVillage(form, step[1], "蜀山区·翠竹园");
			} else if ("tipsTv".equals(step[0])) {
				tips(form, R.id.tipsTv, "备注", step[1]);
			} else if ("FurnishGv".equals(step[0])) {
				pick(form, R.id.FurnishGv, step[1]);
			} else if (step[0] != null) {
				// Any other name is looked up as a view id by its resource name; an EditText gets
				// the value and any other view is clicked, as with the female option.
				View v = form.findViewById(form.getResources().getIdentifier(step[0], "id", form.getPackageName()));
				if (v instanceof EditText)
					((EditText) v).setText(step[1]);
				else
					v.performClick();
			}
			sure.performClick();
			// The field name is the assertion message, so a failure points at the row that broke.
			assertEquals(step[0], step[2], ShadowToast.getTextOfLatestToast());
		}
		// from page 1 the title bar's 添加 sends the user back to the first page
		form.findViewById(R.id.moreTv).performClick();
		// moreTv left the pager on page 1.
		android.support.v4.view.ViewPager vp = (android.support.v4.view.ViewPager) form.findViewById(R.id.saleAddVp);
		assertEquals(1, vp.getCurrentItem());
		// With page 0 still invalid, the title bar's button reports the first error and moves the
		// pager back to page 0 instead of submitting.
		form.findViewById(R.id.RightGroup).performClick();
		assertEquals("请选择房屋通途！", ShadowToast.getTextOfLatestToast());
		assertEquals(0, vp.getCurrentItem());
		assertTrue(!form.isFinishing());
	}

	@Test
	public void editRentHouse() throws Exception {
		fromHome(R.id.leaseAddImgGroup, RentAddActivity.class).finish();
		// The details screen is built with no intent, and the test sets the current house number
		// here so that it shows seeded house R0002.
		countcall.count = "R0002";
		org.robolectric.android.controller.ActivityController<leasedescriptActivity> dc = Robolectric
				.buildActivity(leasedescriptActivity.class).setup();
		leasedescriptActivity details = dc.get();
		waitFor(() -> text(details, R.id.Village).equals("翠竹园"));
		// R0002 is not shared, so hezu_Tv shows 否 and, in the form, NotexistRateTv carries the
		// white text that marks a chosen option.
		assertEquals("否", text(details, R.id.hezu_Tv));
		details.findViewById(R.id.RightGroup).performClick();
		pick(details, R.id.zhanshi, "修改房源");
		RentAddActivity form = next(details, RentAddActivity.class);
		assertEquals("修改房源", text(form, R.id.Title));
		assertEquals("完成", text(form, R.id.sureTv));
		assertEquals("蜀山区·翠竹园", text(form, R.id.area));
		assertEquals("元/季", text(form, R.id.OnepriceTv));
		// The form fills the price back from the stored value, a double printed as 3600.0, with
		// its stored unit 元/季.
		assertEquals("3600.0", text(form, R.id.OnePriceEdt));
		assertEquals("限女生", text(form, R.id.changeNameOptions));
		assertEquals("随时", text(form, R.id.changeNameFeeOptions));
		int white = form.getResources().getColor(R.color.white);
		assertEquals(white, ((TextView) form.findViewById(R.id.NotexistRateTv)).getCurrentTextColor());
		// the seeded house lacks these; the form asks for them
		form.findViewById(R.id.sureTv).performClick();
		assertEquals("请填写备注信息", ShadowToast.getTextOfLatestToast());
		tips(form, R.id.tipsTv, "备注", "钥匙在物业");
		type(form, R.id.balconyNumEdt, "1");
		type(form, R.id.elevEdt, "2");
		type(form, R.id.HuEdt, "6");
		// the change: a yearly price, shared rent, a source, a map point
		type(form, R.id.OnePriceEdt, "18000");
		// The map point can be set before the new price unit is chosen; the form reads both only
		// when it submits.
		RentAddVpAdapter.RentAdapter.LatLngCallback(new LatLng(31.843, 117.184));
		form.findViewById(R.id.OnepriceTv).performClick();
		pick(form, R.id.mLvSingleLv, "元/年");
		form.findViewById(R.id.moreTv).performClick();
		form.findViewById(R.id.existRateTv).performClick();
		pick(form, R.id.SourceGv, "电话");
		form.findViewById(R.id.dateImg).performClick();
		org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_myinfo_sure).performClick();
		form.findViewById(R.id.RightGroup).performClick();
		waitFor(() -> form.isFinishing());
		assertEquals("操作成功", ShadowToast.getTextOfLatestToast());

		// Pausing and resuming the details screen makes it show the edited house; 18000 for 元/年,
		// which covers 12 months, gives 18000 / 12 = 1500.
		dc.pause().resume();
		waitFor(() -> text(details, R.id.price).equals("1500"));
		assertEquals("是", text(details, R.id.hezu_Tv));
		details.findViewById(R.id.RightGroup).performClick();
		pick(details, R.id.zhanshi, "修改房源");
		Intent edit = shadowOf(details).getNextStartedActivity();
		RentInfo h = (RentInfo) edit.getSerializableExtra("house");
		assertEquals("元/年", h.getJiageTxt());
		assertEquals(Integer.valueOf(12), h.getJiageMonths());
		assertEquals(18000.0, h.getJiageSum(), 0);
		assertEquals("电话", h.getXinXiLaiYuan());
		assertEquals(31.843, h.getNWei(), 1e-9);
		assertEquals(117.184, h.getEJing(), 1e-9);
		// The notes entered through the 备注 screen are stored as the house's internal notes.
		assertEquals("钥匙在物业", h.getInternalNotes());

		// a second edit deletes the move-out date that the first gave
		RentAddActivity again = Robolectric.buildActivity(RentAddActivity.class, edit).setup().get();
		// An edit form built from the same house shows the date given by the first edit; trim()
		// allows for spacing around the date text.
		assertEquals("2015-03-01", text(again, R.id.date1Tv).trim());
		type(again, R.id.OnePriceEdt, "19200");
		again.findViewById(R.id.moreTv).performClick();
		// deleteImg clears the move-out date, and the submit must then send no date, so the server
		// stores none.
		again.findViewById(R.id.deleteImg).performClick();
		assertEquals("", text(again, R.id.date1Tv));
		again.findViewById(R.id.RightGroup).performClick();
		waitFor(() -> again.isFinishing());
		dc.pause().resume();
		// 19200 for 元/年 gives 19200 / 12 = 1600 per month.
		waitFor(() -> text(details, R.id.price).equals("1600"));
		details.findViewById(R.id.RightGroup).performClick();
		pick(details, R.id.zhanshi, "修改房源");
		assertNull(((RentInfo) shadowOf(details).getNextStartedActivity().getSerializableExtra("house")).getTengFangRi());
	}
}
