/*
 * Runs a two-page rental listing form in a ViewPager. instantiateItem binds page 0 (address,
 * owner, phones, layout, floors, area, rent) and page 1 (option grids, code-built dropdowns,
 * vacate date, key and text fields). When editing, initDetails then fills both pages from an
 * existing RentInfo. Other screens report back through strCall, arraysCallBack and LatLngCallback
 * into the same fields the views feed. Paired boolean flags track which of four dropdowns is open,
 * so taps, focus changes and scroll touches can close them. Submitting runs initRequestParams to
 * check and capture the input, then AddRequest builds a bean, serializes it with Gson and posts
 * it.
 */
package com.rf.adapter;

import static com.gardavex.utils.BaseUtils.JudgeJSONStr;
import static com.gardavex.utils.BaseUtils.Toast;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.gardavex.Info.RentInfo;
import com.gardavex.bean.TextInfo;
import com.gardavex.callback.ArrayCallBack;
import com.gardavex.callback.KeybordCall;
import com.gardavex.callback.LongTitudeCallback;
import com.gardavex.callback.ViewPagerchangeCallback;
import com.gardavex.callback.countcall;
import com.gardavex.callback.strCallback;
import com.gardavex.local.Regular;
import com.gardavex.net.IsNet;
import com.gardavex.net.MyCookieStore;
import com.gardavex.rkbesf.LocateActivity;
import com.gardavex.rkbesf.PartActivity;
import com.gardavex.rkbesf.R;
import com.gardavex.rkbesf.TipsActivity;
import com.gardavex.rkbesf.VillageSearchActivity2;
import com.gardavex.rkbesf.leasedescriptActivity;
import com.gardavex.rkbesf.saleAddActivity;
import com.gardavex.time.ChangeBirthDialog;
import com.gardavex.upbean.RentUpInfo;
import com.gardavex.upbean.checkDuplicateInfo;
import com.gardavex.utils.BaseUtils;
import com.gardavex.utils.DensityUtils;
import com.gardavex.utils.KeyBoardUtils;
import com.gardavex.utils.LoadingDialog;
import com.gardavex.utils.NetStateUtils;
import com.gardavex.utils.esfhttputils;
import com.gardavex.utils.heightUtils;
import com.gardavex.utils.saleorrent;
import com.gardavex.view.MyGridView;
import com.umeng.socialize.utils.Log;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 租房添加页ViewPager的适配器
 */
public class RentAddVpAdapter extends PagerAdapter implements View.OnClickListener, View.OnFocusChangeListener,
		strCallback, LongTitudeCallback, ArrayCallBack {
	/**
	 * Notified when moreTv is tapped: onClick calls its call() and also sets
	 * saleAddActivity.secondflag.
	 */
	private ViewPagerchangeCallback call;
	/**
	 * The page views. getCount returns the list's size, and instantiateItem treats index 0 as the
	 * first form page and index 1 as the second, so the list must hold them in that order.
	 */
	private ArrayList<View> list;

	// 用途及单价下拉列表
	@ViewInject(R.id.mlv)
	private ListView mLv;
	/**
	 * Holds the use dropdown mLv. It is shown while OpenFlag is true and hidden by onClick,
	 * onFocusChange, closeList and the scroll touch handlers.
	 */
	private LinearLayout mLvLinear;
	/**
	 * Per-period price unit list, backed by list4 through adapter4. Its container mLvSingleLinear
	 * is shown while OpenSingleFlag is true.
	 */
	private ListView mLvSingleLv;
	private LinearLayout mLvSingleLinear;
	private Context ctx;
	private IsNet isnet;
	/**
	 * Option lists for the grids. The constructor keeps the caller's list references, and
	 * selection is written into the TextInfo items in place through setFlag, so the caller's lists
	 * carry the chosen state.
	 */
	private ArrayList<TextInfo> FurnishList;
	private ArrayList<TextInfo> face1list;
	private ArrayList<TextInfo> face2list;
	private ArrayList<TextInfo> StructureList;
	private ArrayList<String> list4;

	private ArrayList<TextInfo> RightList;

	private ArrayList<TextInfo> LivingConditionList;
	private ArrayList<TextInfo> promiseList;
	private ArrayList<TextInfo> SourceList;
	private ArrayList<TextInfo> RentRequireList;
	/**
	 * Plain string options: list1 fills the use dropdown, list2 the ChangeNameLv dropdown and
	 * list3 the ChangeNameFeeLv dropdown. Item clicks copy the tapped string into the matching
	 * header TextView.
	 */
	private ArrayList<String> list1;
	private ArrayList<String> list2;
	private ArrayList<String> list3;
	/**
	 * Right-side arrows for the dropdown headers: ListOpenDr is shown while a list is hidden and
	 * ListCloseDr while it is visible. initDrawable gives them bounds before setCompoundDrawables
	 * uses them.
	 */
	private Drawable ListCloseDr;
	private Drawable ListOpenDr;
	private ScrollView mscroll;
	private ScrollView mscroll2;
	private LinearLayout changeNameListLinear;
	private LinearLayout changeNameFeeListLinear;
	private ListView ChangeNameLv;
	private ListView ChangeNameFeeLv;

	private TextAdapter FurnishAdapter;
	private TextAdapter StructureAdapter;
	private TextAdapter SourceAdapter;
	private TextAdapter CopyRightAdapter;
	private TextAdapter FirnishGv;
	private TextAdapter LivingConditionAdapter;
	private TextAdapter rentRequireAdapter;
	private TextAdapter promiseAdapter;
	private TextAdapter face1Adapter;

	private testAdapter adapter;
	private testAdapter adapter2;
	private testAdapter adapter3;
	private testAdapter adapter4;
	private TextAdapter face2Adapter;
	/**
	 * Existing listing being edited, or null for a new one. A non-null value turns on edit mode in
	 * initDetails and allows masked phone numbers in initRequestParams. It also makes AddRequest
	 * update and post this object instead of a fresh RentUpInfo.
	 */
	private RentInfo info;

	/**
	 * Vp1控件
	 */
	private EditText HuEdt;
	private EditText AreaDetailEdt;
	private EditText TypeRoomEdt;// 室
	private EditText TypeHallEdt;// 厅
	private EditText TypeWCEdt;// 卫
	private EditText balconyNumEdt;
	private TextView sureTv;
	private EditText floorChooseEdt;
	private EditText floorAllEdt;
	private EditText elevEdt;
	private EditText DongEdt;
	private EditText UnitEdt;
	private EditText RoomEdt;
	private EditText AreaMeterEdt;
	/**
	 * Last EditText that gained focus, recorded by onFocusChange. clearFocus hides the keyboard
	 * through it before clearing focus.
	 */
	private EditText mFocusEdit;
	private EditText Mobile1Edt;
	private EditText Mobile2Edt;
	private EditText Mobile3Edt;
	private TextView HouseTypeChooseImg;
	private TextView moreTv;
	private TextView tipsTv;
	private RelativeLayout tipsRel;
	private TextView OnePriceTv;
	private RelativeLayout PriceAllRel;
	private EditText OnePriceEdt;
	private EditText PriceEdt;
	private TextView cell_add_OnepriceTv;
	private EditText cell_add_edt;
	private RelativeLayout cell_add_FemaleRel;
	private RelativeLayout cell_add_MaleRel;
	private ImageView MaleChooseImg;
	private ImageView FemaleChooseImg;
	private TextView area;
	private TextView areaTv;
	private Button CheckDuplicationBtn;
	private RelativeLayout AreaUseRel;

	/**
	 * Each dropdown has an open flag (OpenFlag, OpenSingleFlag, nameOpenFLag, nameFeeOpenFlag) and
	 * a list flag (openListFlag, OpenSingleListFlag, nameOpenListFLag, nameFeeOpenListFlag). The
	 * scroll touch handlers set all four list flags to true, then hide each dropdown whose open
	 * flag is set and clear that flag. Touches on a dropdown's own ListView adjust the list flags
	 * from inside that list.
	 */
	private boolean OpenFlag; // listLinear显示与隐藏的标志
	private boolean openListFlag; // listlv的可点击标志
	/**
	 * True selects the male option in chooseSex and false the female one; callers set GenderStr
	 * alongside it.
	 */
	private boolean boyflag;
	private boolean OpenSingleListFlag;
	private boolean OpenSingleFlag;// 价格列表的显示隐藏标志

	/**
	 * Vp2控件
	 */
	private RelativeLayout LocateRel;
	private RelativeLayout moveDateRel;
	private RelativeLayout livingconditionRel;
	private RelativeLayout maddListRel;
	private ImageView deleteImg;
	/**
	 * Vacate date parts, parsed in initDetails from the loaded date and written nowhere else. A 0
	 * in any of them makes the date dialog parse dateTv's text instead.
	 */
	private int year;
	private int month;
	private int day;
	/**
	 * Assigned this on every instantiateItem call, so it refers to the adapter whose page was
	 * built most recently.
	 */
	public static RentAddVpAdapter RentAdapter;
	private String TipsStr;

	/**
	 * Snapshots of the page-0 fields taken by initRequestParams. AddRequest parses them with
	 * Integer.valueOf, Double.valueOf and new BigDecimal without checks of its own, so it relies
	 * on a successful initRequestParams run just before.
	 */
	private String AreaUpStr, DongStr, UnitStr, ShiStr, OwnerStr, GenderStr, AreaMStr, FloorStr, AllFloorStr,
			elevStr, HuStr, OnePriceStr, HxHallStr, HxShiStr;
	/**
	 * Village part of the area, kept apart from Qu (the district). Both come from initDetails or
	 * strCall, and the duplicate check needs both.
	 */
	private String AreaUpStr1;
	private String MoveDateStr;
	/**
	 * Attached-facility values as strings: [0] the fushu text, [1] the area shown with 平米, [2] the
	 * price shown with 万. initDetails and arraysCallBack fill it; goNextPart and AddRequest read
	 * it, and AddRequest does so only while it has exactly three entries.
	 */
	private String[] Arr = new String[3];
	private String faceStr;
	/**
	 * Unit chosen in the price dropdown, reset to 元/月 whenever page 0 is built. AddRequest reads
	 * the unit from OnePriceTv's text instead.
	 */
	private String RentSingleStr;
	private String Qu;
	private String BalconyStr;
	private String useStr;
	private String BathStr;
	private String KeyStr;
	private LatLng point;

	/**
	 * Only stores references and creates the network checker and loading dialog. No view is bound
	 * until instantiateItem runs, so the methods that touch views must wait for page construction.
	 * rentList1 is kept as RentRequireList.
	 */
	public RentAddVpAdapter(ViewPagerchangeCallback call, ArrayList<View> list, Context ctx,
			ArrayList<TextInfo> face1list, ArrayList<TextInfo> face2list, ArrayList<TextInfo> StructureList,
			ArrayList<TextInfo> RightList, ArrayList<TextInfo> LivingConditionList,
			ArrayList<TextInfo> promiseList, ArrayList<TextInfo> SourceList, ArrayList<TextInfo> rentList1,
			ArrayList<String> list1, ArrayList<String> list2, ArrayList<String> list3,
			ArrayList<TextInfo> FurnishList, RentInfo info, KeybordCall keyboardcall) {
		this.call = call;
		this.list = list;
		this.ctx = ctx;
		isnet = new IsNet(ctx);
		this.face1list = face1list;
		this.face2list = face2list;
		this.StructureList = StructureList;
		this.RightList = RightList;
		this.LivingConditionList = LivingConditionList;
		this.promiseList = promiseList;
		this.SourceList = SourceList;
		this.RentRequireList = rentList1;
		this.list1 = list1;
		this.list3 = list3;
		this.list2 = list2;
		this.info = info;
		this.keyboardcall = keyboardcall;
		this.FurnishList = FurnishList;
		load = new LoadingDialog(ctx);
	}

	/**
	 * Hides the keyboard via the last focused field, then clears focus from each page-0 input.
	 * These fields are used without null checks, so page 0 must have been instantiated; onClick
	 * and closeList call this.
	 */
	public void clearFocus() {
		KeyBoardUtils.closeKeybord(mFocusEdit, ctx);
		if (mFocusEdit != null) {
			mFocusEdit.clearFocus();
		}
		DongEdt.clearFocus();
		UnitEdt.clearFocus();
		RoomEdt.clearFocus();
		cell_add_edt.clearFocus();
		Mobile1Edt.clearFocus();
		Mobile2Edt.clearFocus();
		Mobile3Edt.clearFocus();
		TypeRoomEdt.clearFocus();
		TypeHallEdt.clearFocus();
		TypeWCEdt.clearFocus();
		balconyNumEdt.clearFocus();
		floorChooseEdt.clearFocus();
		floorAllEdt.clearFocus();
		elevEdt.clearFocus();
		HuEdt.clearFocus();
		AreaDetailEdt.clearFocus();
		AreaMeterEdt.clearFocus();
		PriceEdt.clearFocus();
		OnePriceEdt.clearFocus();
	}

	public void Requestfocus() {
	}

	/**
	 * 请求焦点
	 */
	private void Requestfocus(View view) {
		// The view is made focusable in both touch and non-touch mode first, because requestFocus
		// does nothing on a view that cannot take focus.
		view.setFocusable(true);
		view.setFocusableInTouchMode(true);
		view.requestFocus();
	}

	// 是否为编辑已有房源
	private boolean flag;

	/**
	 * 用已有房源信息初始化两个页面的数据
	 */
	private void initDetails() {
		// Runs at the end of page-1 setup and writes into views of both pages, so page 0 must
		// already be built. With no listing it just leaves edit mode off. Otherwise it turns edit
		// mode on, relabels the submit button, and copies each non-null field into its view and
		// into the field that AddRequest reads.
		if (info == null) {
			flag = false;
			return;
		}
		flag = true;
		sureTv.setText("完成");
		// Builds the area label in the same "district·village" form that strCall code 5 splits, so
		// Qu and AreaUpStr1 stay in step with the text. When one part is missing, only the other
		// is shown and stored.
		if (info.getQu() != null && info.getXiaoQu() != null) {
			area.setText(info.getQu() + "·" + info.getXiaoQu());
			Qu = info.getQu();
			AreaUpStr1 = info.getXiaoQu();
		} else if (info.getQu() == null && info.getXiaoQu() != null) {
			area.setText(info.getXiaoQu());
			AreaUpStr1 = info.getXiaoQu();
		} else if (info.getQu() != null && info.getXiaoQu() == null) {
			area.setText(info.getQu());
			Qu = info.getQu();
		}

		if (info.getDong() != null) {
			DongEdt.setText(info.getDong());
		}
		if (info.getDanYuan() != null) {
			UnitEdt.setText(info.getDanYuan());
		}
		if (info.getFangHao() != null) {
			RoomEdt.setText(info.getFangHao());
		}

		if (info.getFangZhu() != null) {
			cell_add_edt.setText(info.getFangZhu());
		}
		// 性别
		if (info.getXingBie() != null) {
			// Any stored gender other than 先生 is treated as 女士.
			if (info.getXingBie().equals("先生")) {
				GenderStr = "先生";
				boyflag = true;
				chooseSex();
			} else {
				GenderStr = "女士";
				boyflag = false;
				chooseSex();
			}
		}

		// 单价
		if (JudgeJSONStr(info.getJiageTxt())) {
			// Only these four units are applied. Any other stored text leaves OnePriceTv at the
			// 元/月 set when page 0 was built.
			if (info.getJiageTxt().equals("元/月")) {
				OnePriceTv.setText(info.getJiageTxt());
			} else if (info.getJiageTxt().equals("元/季")) {
				OnePriceTv.setText(info.getJiageTxt());
			} else if (info.getJiageTxt().equals("元/半年")) {
				OnePriceTv.setText(info.getJiageTxt());
			} else if (info.getJiageTxt().equals("元/年")) {
				OnePriceTv.setText(info.getJiageTxt());
			}
		}

		// 电话
		if (info.getTel1() != null) {
			Mobile1Edt.setText(info.getTel1());
		}

		if (info.getTel2() != null) {
			Mobile2Edt.setText(info.getTel2());
		}
		if (info.getTel3() != null) {
			Mobile3Edt.setText(info.getTel3());
		}
		if (info.getInternalNotes() != null) {
			tipsTv.setText(info.getInternalNotes());
			TipsStr = info.getInternalNotes();
		}
		// 室
		if (info.getShi() != null) {
			TypeRoomEdt.setText("" + info.getShi());
		}
		// 厅
		if (info.getTing() != null) {
			TypeHallEdt.setText("" + info.getTing());
		}
		// 卫
		if (info.getWei() != null) {
			TypeWCEdt.setText("" + info.getWei());
		}
		// 阳台数
		if (info.getYangtai() != null) {
			balconyNumEdt.setText(info.getYangtai());
		}
		if (info.getYongTu() != null) {
			HouseTypeChooseImg.setText(info.getYongTu());
		}
		// 楼层
		if (info.getCeng() != null) {
			floorChooseEdt.setText("" + info.getCeng());
		}
		// 总楼层
		if (info.getZongCengShu() != null) {
			floorAllEdt.setText("" + info.getZongCengShu());
		}
		// 梯户
		if (info.getTi() != null) {
			elevEdt.setText("" + info.getTi());
		}

		if (info.getHu() != null) {
			HuEdt.setText("" + info.getHu());
		}

		// 面积
		if (info.getArea() != null) {
			AreaDetailEdt.setText("" + info.getArea());
		}
		// 租金
		if (info.getJiageSum() != null) {
			OnePriceEdt.setText("" + info.getJiageSum());
		}
		// 装修
		if (info.getZhuangXiu() != null) {

			// Options are matched by name and each match is flagged; if names repeat, the last
			// match becomes FurnishStr. Notifying the adapter redraws the grid with the
			// preselection.
			for (int i = 0; i < FurnishList.size(); i++) {
				if (FurnishList.get(i).getOptionsName().equals(info.getZhuangXiu())) {
					FurnishList.get(i).setFlag(true);
					FurnishStr = FurnishList.get(i).getOptionsName();
				}
			}
			FurnishAdapter.notifyDataSetChanged();
		}
		// 合租
		if (info.getHezu() != null) {
			// Sets the three hezu flags to the same state a tap on existRateTv or NotexistRateTv
			// produces, so a later tap toggles correctly. Any other stored value leaves both
			// options unselected.
			if (info.getHezu().equals("是")) {
				OptionsChosen(existRateTv);
				PersonalRate1Flag = true;
				PersonalRateFlag = true;
				noRateFlag = false;
				PersonalRateStr = existRateTv.getText().toString();
			} else if (info.getHezu().equals("否")) {
				OptionsChosen(NotexistRateTv);
				PersonalRate1Flag = false;
				noRateFlag = true;
				PersonalRateFlag = false;
				PersonalRateStr = NotexistRateTv.getText().toString();
			}
		}
		// 腾房日
		if (info.getTengFangRi() != null) {
			// A stored value shaped as yyyy-MM-dd followed by a time shows its first 11 characters
			// (the date plus the following space) and the delete icon. Values of 10 or more
			// characters are also parsed into year (chars 0-3), month (5-6) and day (8-9) for the
			// date dialog.
			if (info.getTengFangRi().length() > 10) {
				dateTv.setText(info.getTengFangRi().substring(0, 11));
				deleteImg.setVisibility(View.VISIBLE);
			}

			if (info.getTengFangRi().length() > 9) {
				year = Integer.valueOf(info.getTengFangRi().substring(0, 4));
				month = Integer.valueOf(info.getTengFangRi().substring(5, 7));
				day = Integer.valueOf(info.getTengFangRi().substring(8, 10));
			}
		} else {
			deleteImg.setVisibility(View.GONE);
		}

		// 当前居住
		if (info.getNowLive() != null) {
			for (int i = 0; i < LivingConditionList.size(); i++) {
				if (LivingConditionList.get(i).getOptionsName().equals(info.getNowLive())) {
					LivingConditionList.get(i).setFlag(true);
					LivingConditionsStr = LivingConditionList.get(i).getOptionsName();
				}
			}
			LivingConditionAdapter.notifyDataSetChanged();
		}

		// 可看房时间
		if (JudgeJSONStr(info.getLooktime())) {
			// Shows the stored viewing time, or the 请选择 placeholder, which AddRequest later leaves
			// out of the request.
			ChangeNameFeeOptions.setText(info.getLooktime());
		} else {
			ChangeNameFeeOptions.setText("请选择");
		}

		// 租者要求
		if (JudgeJSONStr(info.getZlyq())) {
			ChangeNameOptions.setText(info.getZlyq());
		} else {
			ChangeNameOptions.setText("请选择");
		}
		// 信息来源
		if (info.getXinXiLaiYuan() != null) {
			for (int i = 0; i < SourceList.size(); i++) {
				if (SourceList.get(i).getOptionsName().equals(info.getXinXiLaiYuan())) {
					SourceList.get(i).setFlag(true);
					infoSourceStr = SourceList.get(i).getOptionsName();
				}
			}
			SourceAdapter.notifyDataSetChanged();
		}
		// 朝向
		if (info.getChaoXiang() != null) {
			for (int i = 0; i < face1list.size(); i++) {
				// The stored orientation is matched against both grids, so it is preselected in
				// whichever grid holds that name, and Face1Str or Face2Str is filled to match.
				if (face1list.get(i).getOptionsName().equals(info.getChaoXiang())) {
					face1list.get(i).setFlag(true);
					Face1Str = face1list.get(i).getOptionsName();
				}
			}
			face1Adapter.notifyDataSetChanged();
			for (int k = 0; k < face2list.size(); k++) {
				if (face2list.get(k).getOptionsName().equals(info.getChaoXiang())) {
					face2list.get(k).setFlag(true);
					Face2Str = face2list.get(k).getOptionsName();
				}
			}
			face2Adapter.notifyDataSetChanged();
		}
		// 钥匙
		Boolean yaos = info.getYaoShi();
		// Key state has three cases. Null leaves both options unselected and KeyStr null, so
		// AddRequest does not send it. True and false select the matching option and set the flags
		// that onClick expects.
		if (yaos != null)
			if (yaos.equals(true)) {
				keyReceiveFlag = true;
				keyNotReceiveFlag = false;
				keyFlag = true;
				OptionsChosen(KeyReceive);
				KeyStr = KeyReceive.getText().toString();
			} else if (yaos.equals(false)) {
				keyReceiveFlag = false;
				keyNotReceiveFlag = true;
				keyFlag = false;
				OptionsChosen(KeyNotReceive);
				KeyStr = KeyNotReceive.getText().toString();
			}
		// 描述
		if (info.getDescription() != null) {
			DescribeTv.setText(info.getDescription());
			DescribeStr = info.getDescription();
		}
		// Rebuilds the attached-facility summary and Arr from three fields. Each present part is
		// appended with a leading separator, and the first character is then dropped. For example,
		// fushu A, area 12.5 and price 8 give ",A 12.5平米 8万" and then "A 12.5平米 8万".
		String fushu = info.getFushu();
		StringBuilder sb = new StringBuilder();
		if (JudgeJSONStr(fushu)) {
			Arr[0] = fushu;
			sb.append("," + fushu);

		}
		BigDecimal Fushumj = info.getFushu_mj();
		if (Fushumj != null) {
			Arr[1] = Fushumj + "";
			sb.append(" " + Fushumj + "平米");
		}
		BigDecimal Fushujg = info.getFushu_jg();
		if (Fushujg != null) {
			sb.append(" " + Fushujg + "万");
			Arr[2] = Fushujg + "";
		}
		if (sb.length() > 1) {
			sb.delete(0, 1);
		}
		partStr = sb.toString();
		partEdt.setText(sb.toString()); // 附属设施
		if (info.getSheshi() != null) {

			BuildingStr = info.getSheshi();
			BuildingTv.setText(BuildingStr); // 设施
		}
		// Coordinates are copied only when present. AddRequest sends them only when nonzero, so a
		// missing value stays unsent.
		if (info.getEJing() != null) {
			lng = info.getEJing();
		}
		if (info.getNWei() != null) {
			lat = info.getNWei();
		}
	}

	/**
	 * 校验输入信息是否完整
	 * 
	 * @return 全部通过返回true
	 */
	public boolean initRequestParams() {
		// Reads the inputs in a fixed order and stops at the first failure with a toast and false;
		// each value read is kept in a field for AddRequest. It also reads page-1 headers, so both
		// pages must exist. A true result means the checks below passed; nothing is sent to the
		// server here.
		AreaUpStr = area.getText().toString();
		if (!JudgeJSONStr(AreaUpStr)) {
			Toast("请填写小区！");
			return false;

		}

		DongStr = DongEdt.getText().toString();
		if (!JudgeJSONStr(DongStr)) {
			Toast("请填写栋！");
			return false;
		}
		// Building, unit and room each get two checks: present, then Regular.isNumChar. The order
		// decides which toast the user sees.
		if (Regular.isNumChar(DongStr) == false) {
			Toast("栋只能是数字或字母");
			return false;
		}
		UnitStr = UnitEdt.getText().toString();
		if (!JudgeJSONStr(UnitStr)) {
			Toast("请填写单元！");
			return false;
		}
		if (!Regular.isNumChar(UnitStr)) {
			Toast("单元只能是数字或字母");
			return false;
		}
		ShiStr = RoomEdt.getText().toString();
		if (!JudgeJSONStr(ShiStr)) {
			Toast("请填写室！");
			return false;
		}
		if (!Regular.isNumChar(ShiStr)) {
			Toast("室只能是数字或字母");
			return false;
		}
		OwnerStr = cell_add_edt.getText().toString();
		if (!JudgeJSONStr(OwnerStr)) {
			Toast("请填写房主信息");
			return false;
		}
		// The owner name must also pass Regular.isChinese. Gender comes from GenderStr, which only
		// a tap on a gender option or initDetails sets.
		if (!Regular.isChinese(OwnerStr)) {
			Toast("房主姓名请输入1-4位汉字");
			return false;
		}
		if (!JudgeJSONStr(GenderStr)) {
			Toast("请选择性别");
			return false;
		}

		TipsStr = tipsTv.getText().toString();
		if (!JudgeJSONStr(TipsStr)) {
			Toast("请填写备注信息");
			return false;
		}
		HxShiStr = TypeRoomEdt.getText().toString();
		if (!JudgeJSONStr(HxShiStr)) {
			Toast("请完整填写户型信息");
			return false;
		}
		// A room count may contain a decimal point only as a trailing .5 or .0: 2.5 and 3.0 pass,
		// 2.3 is rejected, and 2 skips this check. AddRequest later parses it with Double.valueOf.
		if (HxShiStr.contains(".")) {
			if (!HxShiStr.endsWith(".5") && !HxShiStr.endsWith(".0")) {
				Toast("请填写正确的户型信息，如果为半室，请输入.5");
				return false;
			}

		}
		HxHallStr = TypeHallEdt.getText().toString();
		BaseUtils.LogE("HxHallStr", HxHallStr);
		if (!JudgeJSONStr(HxHallStr)) {
			Toast("请完整填写户型信息");
			return false;
		}
		BathStr = TypeWCEdt.getText().toString();
		if (!JudgeJSONStr(BathStr)) {
			Toast("请完整填写户型信息");
			return false;
		}
		BaseUtils.LogE("BathStr", BathStr);
		BalconyStr = balconyNumEdt.getText().toString();
		if (!JudgeJSONStr(BalconyStr)) {
			Toast("请完整填写户型信息");
			return false;
		}
		useStr = HouseTypeChooseImg.getText().toString();
		if (!JudgeJSONStr(useStr)) {
			Toast("请选择用途");
			return false;
		}
		AreaMStr = AreaDetailEdt.getText().toString();
		if (!JudgeJSONStr(AreaMStr)) {
			Toast("请填写面积");
			return false;
		}
		// Area allows one or two decimals, judged by where the last point sits. In 85.5 it is at
		// length-2 and in 85.25 at length-3, so both pass; 85.255 and 85. fail.
		if (AreaMStr.contains(".")) {
			if (!(AreaMStr.lastIndexOf(".") == AreaMStr.length() - 3 || AreaMStr.lastIndexOf(".") == AreaMStr.length() - 2)) {
				Toast("请输入面积，保留两位小数");
				return false;
			}
		}
		FloorStr = floorChooseEdt.getText().toString();
		if (!JudgeJSONStr(FloorStr)) {
			Toast("请填写楼层");
			return false;
		}
		BaseUtils.LogE("FloorStr", FloorStr);
		AllFloorStr = floorAllEdt.getText().toString();
		if (!JudgeJSONStr(AllFloorStr)) {
			Toast("请填写总楼层");
			return false;
		}
		// Floors are compared as integers: floor 12 with a total of 11 is rejected, while 11 of 11
		// passes.
		if (Integer.parseInt(FloorStr) > Integer.parseInt(AllFloorStr)) {
			Toast("楼层不能大于总楼层");
			return false;
		}
		BaseUtils.LogE("AllFloorStr", AllFloorStr);

		elevStr = elevEdt.getText().toString();
		if (!JudgeJSONStr(elevStr)) {
			Toast("请填写完整楼层信息");
			return false;
		}
		BaseUtils.LogE("elevStr", elevStr);
		HuStr = HuEdt.getText().toString();
		if (!JudgeJSONStr(HuStr)) {
			Toast("请填写完整楼层信息");
			return false;
		}
		BaseUtils.LogE("HuStr", HuStr);
		OnePriceStr = OnePriceEdt.getText().toString();
		if (!JudgeJSONStr(OnePriceStr)) {
			Toast("请填写单价");
			return false;
		}

		// The first phone is optional here. When editing, a value containing * is taken as the
		// masked stored number and must equal it unchanged. Otherwise the value passes if
		// Regular.isMobileNO accepts it, if it has 8 characters, or if it has 12 characters and
		// does not start with 1. An 11-digit number starting with 1 that isMobileNO rejects
		// therefore fails.
		mobile1Str = Mobile1Edt.getText().toString();
		if (JudgeJSONStr(mobile1Str)) {
			if (info != null) {
				if (mobile1Str.contains("*")) {
					if (!mobile1Str.equals(info.getTel1())) {
						Toast("修改电话请输入全数字");
						return false;
					}
				} else if (!Regular.isMobileNO(mobile1Str)) {
					if (mobile1Str.startsWith("1") || mobile1Str.length() != 12) {
						if (mobile1Str.length() != 8) {
							Toast("电话输入有误，请重新输入");
							return false;
						}
					}
				}
			} else if (!Regular.isMobileNO(mobile1Str)) {
				if (mobile1Str.startsWith("1") || mobile1Str.length() != 12) {
					if (mobile1Str.length() != 8) {
						Toast("电话输入有误，请重新输入");
						return false;
					}
				}
			}

		}

		mobile2Str = Mobile2Edt.getText().toString();
		mobile3Str = Mobile3Edt.getText().toString();

		// 备注
		if (!JudgeJSONStr(TipsStr)) {
			Toast("请填写备注信息");
			return false;
		}

		// 装修
		if (!JudgeJSONStr(FurnishStr)) {
			Toast("请填写装修信息");
			return false;
		}

		// Both page-1 headers are read as shown and may still hold the 请选择 placeholder; AddRequest
		// drops that value instead of sending it.
		lookTimeStr = ChangeNameFeeOptions.getText().toString();

		rentRequireStr = ChangeNameOptions.getText().toString();
		useStr = HouseTypeChooseImg.getText().toString();

		mobile2Str = Mobile2Edt.getText().toString();
		if (JudgeJSONStr(mobile2Str)) {
			if (info != null) {
				if (mobile2Str.contains("*")) {
					if (!mobile2Str.equals(info.getTel2())) {
						Toast("修改电话请输入全数字");
						return false;
					}
				} else {
					if (!Regular.isMobileNO(mobile2Str)) {
						if (mobile2Str.startsWith("1") || mobile2Str.length() != 12) {
							if (mobile2Str.length() != 8) {
								Toast("电话输入有误，请重新输入");
								return false;
							}
						}
					}
					// When editing, duplicate checks run only on fully typed numbers; a masked
					// number that equals the stored one skips them.
					if (mobile2Str.equals(mobile1Str)) {
						Toast("电话输入重复，请重新输入");
						return false;
					}
				}

			} else {
				if (!Regular.isMobileNO(mobile2Str)) {
					if (mobile2Str.startsWith("1") || mobile2Str.length() != 12) {
						if (mobile2Str.length() != 8) {
							Toast("电话输入有误，请重新输入");
							return false;
						}
					}
				}
				if (mobile1Str != null && mobile2Str.equals(mobile1Str)) {
					Toast("电话输入重复，请重新输入");
					return false;
				}
			}

		}

		mobile3Str = Mobile3Edt.getText().toString();
		if (JudgeJSONStr(mobile3Str)) {
			if (info != null) {
				if (mobile3Str.contains("*")) {
					if (!mobile3Str.equals(info.getTel3())) {
						Toast("修改电话请输入全数字");
						return false;
					}
				} else {
					if (!Regular.isMobileNO(mobile3Str)) {
						if (mobile3Str.startsWith("1") || mobile3Str.length() != 12) {
							if (mobile3Str.length() != 8) {
								Toast("电话输入有误，请重新输入");
								return false;
							}
						}
					}
					if (mobile1Str != null && mobile3Str.equals(mobile1Str)) {
						Toast("电话输入重复，请重新输入");
						return false;
					}
					if (mobile2Str != null && mobile3Str.equals(mobile2Str)) {
						Toast("电话输入重复，请重新输入");
						return false;
					}
				}

			} else {
				if (!Regular.isMobileNO(mobile3Str)) {
					if (mobile3Str.startsWith("1") || mobile3Str.length() != 12) {
						if (mobile3Str.length() != 8) {
							Toast("电话输入有误，请重新输入");
							return false;
						}
					}
				}
				// For a new listing, the third phone is compared with both others. mobile1Str and
				// mobile2Str are non-null here because both were read from their fields above.
				if (mobile3Str.equals(mobile2Str) || mobile3Str.equals(mobile1Str)) {
					Toast("电话输入重复，请重新输入");
					return false;
				}

			}

		}

		// At least one of the three phones must be filled.
		if (!JudgeJSONStr(mobile1Str) && !JudgeJSONStr(mobile2Str) && !JudgeJSONStr(mobile3Str)) {
			Toast("请至少输入一个电话号码");
			return false;
		}

		// Rejects the use header while it still shows the 请选择 placeholder.
		if (HouseTypeChooseImg.getText().toString().equals("请选择")) {
			Toast("请选择房屋通途！");
			return false;
		}

		return true;
	}

	@Override
	public int getCount() {
		// Page count is the size of the view list passed in.
		return list.size();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// instantiateItem returns the page view itself as the key, so an identity comparison is
		// enough.
		return arg0 == arg1;
	}

	/**
	 * 初始化两个viewpager的数据 listlv的监听 adapter的setAdapter()
	 */
	@SuppressLint("NewApi")
	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		// Runs each time a page is created: the drawables, list4 and adapter4 are rebuilt, and
		// RentAdapter is pointed at this. Position 0 binds the page-0 form and its listeners.
		// Position 1 binds page 1, builds two dropdown popups in code and finally calls
		// initDetails. The page view is added to the container and returned as its own key,
		// matching isViewFromObject.
		initDrawable();
		RentAdapter = this;
		initList();
		adapter4 = new testAdapter(list4, ctx);
		if (position == 0) {
			RentSingleStr = "元/月";
			View view = list.get(position);
			mLv = (ListView) view.findViewById(R.id.mlv);
			mLvSingleLinear = (LinearLayout) view.findViewById(R.id.mLvSingleLinear);
			mLvSingleLv = (ListView) view.findViewById(R.id.mLvSingleLv);
			mLvSingleLv.setAdapter(adapter4);
			mLvSingleLinear.setVisibility(View.GONE);
			// Stops the enclosing ScrollView from intercepting while the price list scrolls,
			// clears OpenSingleListFlag and sets the other three list flags. Returning false lets
			// the list still handle the touch.
			mLvSingleLv.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					mLvSingleLv.requestDisallowInterceptTouchEvent(true);
					OpenSingleListFlag = false;
					openListFlag = true;
					nameFeeOpenListFlag = true;
					nameOpenListFLag = true;
					return false;
				}
			});

			mLvSingleLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
					// The position indexes list4, whose order initList fixes. The chosen unit goes
					// into OnePriceTv, then the list closes and its arrow and OpenSingleFlag are
					// reset.
					String chooseOption = list4.get(position);
					if (JudgeJSONStr(chooseOption)) {
						OnePriceTv.setText(chooseOption);
					}
					mLvSingleLinear.setVisibility(View.GONE);
					OnePriceTv.setCompoundDrawables(null, null, ListOpenDr, null);
					OpenSingleFlag = false;
					RentSingleStr = list4.get(position);
				}
			});

			FurnishGv = (MyGridView) view.findViewById(R.id.FurnishGv);
			AreaUseRel = (RelativeLayout) view.findViewById(R.id.AreaUseRel);
			AreaUseRel.setVisibility(View.GONE);
			// 定位
			LocateRel = (RelativeLayout) view.findViewById(R.id.LocateRel);
			LocateRel.setOnClickListener(this);

			mscroll = (ScrollView) view.findViewById(R.id.cell_addScroll);
			// A touch on the page's ScrollView first sets all four list flags to true, so each
			// dropdown whose open flag is set is hidden, its arrow reset and its flag cleared.
			// Returning false keeps scrolling working.
			mscroll.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					openListFlag = true;
					nameFeeOpenListFlag = true;
					nameOpenListFLag = true;
					OpenSingleListFlag = true;
					if (OpenFlag && openListFlag) {
						mLvLinear.setVisibility(View.GONE);
						OpenFlag = false;
						HouseTypeChooseImg.setCompoundDrawables(null, null, ListOpenDr, null);
					}
					if (nameOpenFLag && nameOpenListFLag) {
						changeNameListLinear.setVisibility(View.GONE);
						nameOpenFLag = false;
						ChangeNameOptions.setCompoundDrawables(null, null, ListOpenDr, null);
					}
					if (nameFeeOpenFlag && nameFeeOpenListFlag) {
						changeNameFeeListLinear.setVisibility(View.GONE);
						nameFeeOpenFlag = false;
						ChangeNameFeeOptions.setCompoundDrawables(null, null, ListOpenDr, null);
					}

					if (OpenSingleFlag && OpenSingleListFlag) {
						mLvSingleLinear.setVisibility(View.GONE);
						OpenSingleFlag = false;
						OnePriceTv.setCompoundDrawables(null, null, ListOpenDr, null);
					}
					return false;
				}
			});
			areaTv = (TextView) view.findViewById(R.id.cell_add_areaTv);
			area = (TextView) view.findViewById(R.id.area);

			PriceAllRel = (RelativeLayout) view.findViewById(R.id.priceRel);
			// The separate total-price row is hidden. Rent uses one amount (OnePriceEdt) with a
			// unit from OnePriceTv, labelled 租金.
			PriceAllRel.setVisibility(View.GONE);
			cell_add_OnepriceTv = (TextView) view.findViewById(R.id.cell_add_OnepriceTv);

			OnePriceTv = (TextView) view.findViewById(R.id.OnepriceTv);
			cell_add_OnepriceTv.setText("租金");
			OnePriceTv.setText("元/月");

			FurnishGv = (MyGridView) view.findViewById(R.id.FurnishGv);
			// setAdapterAndMeasureHeight creates the adapter and stores it in FurnishAdapter,
			// matched by list. This call must therefore come before initDetails uses
			// FurnishAdapter; item taps are then wired through setOnclickListener.
			setAdapterAndMeasureHeight(FurnishGv, FurnishAdapter, 0, FurnishList);
			setOnclickListener(FurnishGv, FurnishList, FurnishAdapter);

			DongEdt = (EditText) view.findViewById(R.id.DongEdt);
			UnitEdt = (EditText) view.findViewById(R.id.UnitEdt);
			RoomEdt = (EditText) view.findViewById(R.id.RoomEdt);
			mLvLinear = (LinearLayout) view.findViewById(R.id.mLvLinear);
			CheckDuplicationBtn = (Button) view.findViewById(R.id.CheckDuplicationBtn);
			cell_add_MaleRel = (RelativeLayout) view.findViewById(R.id.cell_add_MaleRel);
			cell_add_FemaleRel = (RelativeLayout) view.findViewById(R.id.cell_add_FemaleRel);
			cell_add_edt = (EditText) view.findViewById(R.id.cell_add_edt);
			Mobile1Edt = (EditText) view.findViewById(R.id.Mobile1Edt);
			Mobile2Edt = (EditText) view.findViewById(R.id.Mobile2Edt);
			Mobile3Edt = (EditText) view.findViewById(R.id.Mobile1Edt3);
			tipsTv = (TextView) view.findViewById(R.id.tipsTv);
			tipsRel = (RelativeLayout) view.findViewById(R.id.tipsRel);

			// 户型Edt
			TypeRoomEdt = (EditText) view.findViewById(R.id.TypeRoomEdt);
			TypeHallEdt = (EditText) view.findViewById(R.id.TypeHallEdt);
			TypeWCEdt = (EditText) view.findViewById(R.id.TypeWCEdt);
			// 阳台数
			balconyNumEdt = (EditText) view.findViewById(R.id.balconyNumEdt);
			// 选择用途
			HouseTypeChooseImg = (TextView) view.findViewById(R.id.HouseTypeChooseImg);
			// 楼层数
			floorChooseEdt = (EditText) view.findViewById(R.id.floorChooseEdt);
			floorAllEdt = (EditText) view.findViewById(R.id.floorAllEdt);
			// 梯
			elevEdt = (EditText) view.findViewById(R.id.elevEdt);
			// 户数
			HuEdt = (EditText) view.findViewById(R.id.HuEdt);
			// 面积
			AreaDetailEdt = (EditText) view.findViewById(R.id.AreaDetailEdt);
			AreaMeterEdt = (EditText) view.findViewById(R.id.AreaMeterEdt);
			// 总价
			PriceEdt = (EditText) view.findViewById(R.id.PriceEdt);
			// 单价
			OnePriceEdt = (EditText) view.findViewById(R.id.OnePriceEdt);
			OnePriceTv.setOnClickListener(this);

			moreTv = (TextView) view.findViewById(R.id.moreTv);
			sureTv = (TextView) view.findViewById(R.id.sureTv);
			MaleChooseImg = (ImageView) view.findViewById(R.id.MaleChooseImg);
			FemaleChooseImg = (ImageView) view.findViewById(R.id.FemaleChooseImg);

			tipsRel.setOnClickListener(this);
			CheckDuplicationBtn.setOnClickListener(this);
			HouseTypeChooseImg.setOnClickListener(this);
			tipsTv.setOnClickListener(this);
			cell_add_FemaleRel.setOnClickListener(this);
			cell_add_MaleRel.setOnClickListener(this);
			moreTv.setOnClickListener(this);
			sureTv.setOnClickListener(this);
			area.setOnClickListener(this);

			// These inputs report focus changes to onFocusChange, which closes the use and price
			// dropdowns and highlights the focused EditText.
			areaTv.setOnFocusChangeListener(this);
			DongEdt.setOnFocusChangeListener(this);
			UnitEdt.setOnFocusChangeListener(this);
			RoomEdt.setOnFocusChangeListener(this);
			cell_add_edt.setOnFocusChangeListener(this);
			Mobile1Edt.setOnFocusChangeListener(this);
			Mobile2Edt.setOnFocusChangeListener(this);
			Mobile3Edt.setOnFocusChangeListener(this);
			TypeRoomEdt.setOnFocusChangeListener(this);
			TypeHallEdt.setOnFocusChangeListener(this);
			TypeWCEdt.setOnFocusChangeListener(this);
			balconyNumEdt.setOnFocusChangeListener(this);
			floorChooseEdt.setOnFocusChangeListener(this);
			floorAllEdt.setOnFocusChangeListener(this);
			elevEdt.setOnFocusChangeListener(this);
			HuEdt.setOnFocusChangeListener(this);
			AreaDetailEdt.setOnFocusChangeListener(this);
			AreaMeterEdt.setOnFocusChangeListener(this);
			PriceEdt.setOnFocusChangeListener(this);
			OnePriceEdt.setOnFocusChangeListener(this);

			area.setFocusable(true);
			area.setFocusableInTouchMode(true);

			mLv.setFocusable(true);
			mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// The position indexes list1, the list mLv's adapter was built from. The
					// chosen text becomes the use value that initRequestParams reads.
					String chooseOption = list1.get(position);
					if (JudgeJSONStr(chooseOption)) {
						HouseTypeChooseImg.setText(chooseOption);
					}
					HouseTypeChooseImg.setCompoundDrawables(null, null, ListOpenDr, null);
					mLvLinear.setVisibility(View.GONE);
					OpenFlag = false;

				}
			});

			adapter = new testAdapter(list1, ctx);
			mLv.setAdapter(adapter);

			// Like the price list, this stops the ScrollView from intercepting the touch. While
			// the use list is open, it clears openListFlag and sets the other list flags.
			mLv.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					mLv.requestDisallowInterceptTouchEvent(true);
					if (OpenFlag) {
						openListFlag = false;
						nameFeeOpenListFlag = true;
						nameOpenListFLag = true;
						OpenSingleListFlag = true;
					}
					return false;
				}
			});

			// 租房添加第二个界面
		} else if (position == 1) {
			// Second page: option grids, hezu and key toggles, the vacate date, and two dropdowns
			// whose popups are created here and added to maddListRel.
			View view = list.get(position);
			// 信息来源
			SourceRel = (RelativeLayout) view.findViewById(R.id.SourceRel);
			Log.e("SourceRel", SourceRel.getTop() + "");
			personRate = (RelativeLayout) view.findViewById(R.id.personRate);
			rentorderrel = (RelativeLayout) view.findViewById(R.id.rentorderrel);
			moveDateRel = (RelativeLayout) view.findViewById(R.id.moveDateRel);
			// 当前居住
			livingconditionRel = (RelativeLayout) view.findViewById(R.id.livingconditionRel);
			// 下拉列表添加到此布局
			maddListRel = (RelativeLayout) view.findViewById(R.id.addlistRel);
			// 删除腾房日
			deleteImg = (ImageView) view.findViewById(R.id.deleteImg);
			deleteImg.setOnClickListener(this);
			partEdt = (TextView) view.findViewById(R.id.partEdt);
			mscroll2 = (ScrollView) view.findViewById(R.id.RentScroll);
			mscroll2.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					openListFlag = true;
					nameFeeOpenListFlag = true;
					nameOpenListFLag = true;
					OpenSingleListFlag = true;

					if (OpenFlag && openListFlag) {
						mLvLinear.setVisibility(View.GONE);
						OpenFlag = false;
						HouseTypeChooseImg.setCompoundDrawables(null, null, ListOpenDr, null);
					}
					if (nameOpenFLag && nameOpenListFLag) {
						changeNameListLinear.setVisibility(View.GONE);
						nameOpenFLag = false;
						ChangeNameOptions.setCompoundDrawables(null, null, ListOpenDr, null);
					}
					if (nameFeeOpenFlag && nameFeeOpenListFlag) {
						changeNameFeeListLinear.setVisibility(View.GONE);
						ChangeNameFeeOptions.setCompoundDrawables(null, null, ListOpenDr, null);
						nameFeeOpenFlag = false;
					}

					if (OpenSingleFlag && OpenSingleListFlag) {
						mLvSingleLinear.setVisibility(View.GONE);
						OpenSingleFlag = false;
						OnePriceTv.setCompoundDrawables(null, null, ListOpenDr, null);
					}
					return false;
				}
			});
			// 有
			existRateTv = (TextView) view.findViewById(R.id.existRateTv);
			// 无
			NotexistRateTv = (TextView) view.findViewById(R.id.NotexistRateTv);
			// 腾房日事件
			dateTv = (TextView) view.findViewById(R.id.date1Tv);
			dateTv.setText("");
			dateImg = (ImageView) view.findViewById(R.id.dateImg);
			// 当前居住情况
			livingConditionGv = (MyGridView) view.findViewById(R.id.livingConditionGv);
			promiseGv = (MyGridView) view.findViewById(R.id.promiseGv);
			// 信息来源
			SourceGv = (MyGridView) view.findViewById(R.id.SourceGv);
			// 朝向
			face1Gv = (MyGridView) view.findViewById(R.id.faceGrid1);
			face2Gv = (MyGridView) view.findViewById(R.id.faceGrid2);
			RentOrderTv = (TextView) view.findViewById(R.id.RentOrderTv);

			KeyReceive = (TextView) view.findViewById(R.id.ReceiveRateTv);
			KeyNotReceive = (TextView) view.findViewById(R.id.NotReceiveTv);
			PartRel = (RelativeLayout) view.findViewById(R.id.FirstRelative);
			ChangeNameOptions = (TextView) view.findViewById(R.id.changeNameOptions);
			ChangeNameFeeOptions = (TextView) view.findViewById(R.id.changeNameFeeOptions);

			DescribeRel = (RelativeLayout) view.findViewById(R.id.DiscriptionRel);
			BuildingRel = (RelativeLayout) view.findViewById(R.id.buildingRel);
			DescribeTv = (TextView) view.findViewById(R.id.DiscriptionDetailTv);
			BuildingTv = (TextView) view.findViewById(R.id.BuildingDetailTv);
			DescribeRel.setOnClickListener(this);
			BuildingRel.setOnClickListener(this);
			PartRel.setOnClickListener(this);
			NotexistRateTv.setOnClickListener(this);
			existRateTv.setOnClickListener(this);
			dateImg.setOnClickListener(this);

			KeyReceive.setOnClickListener(this);
			KeyNotReceive.setOnClickListener(this);
			RentOrderTv.setOnClickListener(this);
			ChangeNameOptions.setOnClickListener(this);
			ChangeNameFeeOptions.setOnClickListener(this);
			// The orientation adapters are created here, not in setAdapterAndMeasureHeight, which
			// for face1Gv and face2Gv only attaches the adapter passed in. They must exist before
			// those calls below.
			face1Adapter = new TextAdapter(face1list, ctx, 0);
			face2Adapter = new TextAdapter(face2list, ctx, 1);
			LivingConditionAdapter = new TextAdapter(LivingConditionList, ctx, 0);
			livingConditionGv.setAdapter(LivingConditionAdapter);
			// Measures the living-condition grid. The value left in heightUtils.ghi is kept in
			// height and later added to the second popup's top margin.
			heightUtils.measureGv(LivingConditionAdapter, livingConditionGv, ctx);
			int height = heightUtils.ghi;
			Log.e("height", height + "");

			// SourceAdapter is created inside this call. The face grids get the adapters made
			// above, with view type 1 for face2.
			setAdapterAndMeasureHeight(SourceGv, SourceAdapter, 0, SourceList);
			setAdapterAndMeasureHeight(face1Gv, face1Adapter, 0, face1list);
			setAdapterAndMeasureHeight(face2Gv, face2Adapter, 1, face2list);

			setOnclickListener(livingConditionGv, LivingConditionList, LivingConditionAdapter);
			setOnclickListener(SourceGv, SourceList, SourceAdapter);
			setOnclickListener(face1Gv, face1list, face1Adapter);
			setOnclickListener(face2Gv, face2list, SourceAdapter);

			View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
			View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY);
			// 租者要求下拉列表
			changeNameListLinear = new LinearLayout(ctx);
			// The requirement popup is a code-built LinearLayout holding vp_add_list, placed in
			// maddListRel by fixed margins: 80dp wide, at most 90dp tall, 73.5dp from the left and
			// 84dp from the top. It starts hidden.
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			View view2 = LayoutInflater.from(ctx).inflate(R.layout.vp_add_list, null);
			changeNameListLinear.addView(view2);
			changeNameListLinear.setVisibility(View.GONE);
			ChangeNameLv = (ListView) view2.findViewById(R.id.changeNameListLv);
			lp.height = DensityUtils.dip2px(ctx, 90);
			lp.width = DensityUtils.dip2px(ctx, 80);
			lp.leftMargin = DensityUtils.dip2px(ctx, 73.5f);
			lp.topMargin = DensityUtils.dip2px(ctx, 84);

			changeNameListLinear.setLayoutParams(lp);

			// 可看房时间下拉列表
			changeNameFeeListLinear = new LinearLayout(ctx);
			changeNameFeeListLinear.setVisibility(View.GONE);
			RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			View view3 = LayoutInflater.from(ctx).inflate(R.layout.vp_list_add2, null);
			changeNameFeeListLinear.addView(view3);

			ChangeNameFeeLv = (ListView) view3.findViewById(R.id.changeNameFeeListLv);
			// The ListView's layout params are cast to LinearLayout.LayoutParams, which holds only
			// while its parent in vp_add_list is a LinearLayout. A top margin of 20 pixels is
			// added.
			LinearLayout.LayoutParams lp3 = (LinearLayout.LayoutParams) ChangeNameLv.getLayoutParams();
			lp3.topMargin = 20;
			ChangeNameLv.setLayoutParams(lp3);

			adapter2 = new testAdapter(list2, ctx);
			ChangeNameLv.setAdapter(adapter2);
			adapter3 = new testAdapter(list3, ctx);
			ChangeNameFeeLv.setAdapter(adapter3);

			// After the list is sized to its items, the popup shrinks to the value left in
			// heightUtils.hi when that is under 90dp. Otherwise the popup keeps 90dp and the list
			// is set to fill it.
			heightUtils.setListViewHeightBasedOnChildren(ChangeNameLv);
			if (heightUtils.hi < DensityUtils.dip2px(ctx, 90))
				lp.height = heightUtils.hi;
			else {
				lp3.height = ViewGroup.LayoutParams.MATCH_PARENT;
				ChangeNameLv.setLayoutParams(lp3);
			}
			// The viewing-time popup is at most 100dp tall. It sits 191dp plus the measured grid
			// height from the top, so it moves down as the living-condition grid grows.
			lp2.height = DensityUtils.dip2px(ctx, 100);
			lp2.width = DensityUtils.dip2px(ctx, 80);
			lp2.leftMargin = DensityUtils.dip2px(ctx, 73.5f);
			lp2.topMargin = DensityUtils.dip2px(ctx, 191) + height;
			LinearLayout.LayoutParams lp4 = (LinearLayout.LayoutParams) ChangeNameFeeLv.getLayoutParams();
			lp4.topMargin = 20;
			ChangeNameFeeLv.setLayoutParams(lp4);

			heightUtils.setListViewHeightBasedOnChildren(ChangeNameFeeLv);
			// Same shrink rule as for the first popup, this time against the 100dp cap.
			if (heightUtils.hi < lp2.height)
				lp2.height = heightUtils.hi;
			else {
				lp4.height = ViewGroup.LayoutParams.MATCH_PARENT;
				ChangeNameFeeLv.setLayoutParams(lp4);
			}

			// Layout params are applied again because lp.height may have changed after the first
			// setLayoutParams. Both popups share the cstj_xlk background before being added to
			// maddListRel.
			changeNameListLinear.setLayoutParams(lp);
			changeNameListLinear.setBackgroundResource(R.drawable.cstj_xlk);
			changeNameFeeListLinear.setLayoutParams(lp2);

			changeNameFeeListLinear.setBackgroundResource(R.drawable.cstj_xlk);
			maddListRel.addView(changeNameListLinear);
			maddListRel.addView(changeNameFeeListLinear);

			// Stops the ScrollView from intercepting list scrolls. When openListFlag is true, this
			// clears nameOpenListFLag and sets the other list flags.
			ChangeNameLv.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					ChangeNameLv.requestDisallowInterceptTouchEvent(true);
					if (openListFlag) {
						openListFlag = true;
						nameFeeOpenListFlag = true;
						nameOpenListFLag = false;
						OpenSingleListFlag = true;
					}
					return false;
				}
			});
			// Same for the viewing-time list, acting only while that popup is open.
			ChangeNameFeeLv.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					ChangeNameFeeLv.requestDisallowInterceptTouchEvent(true);
					if (nameFeeOpenFlag) {
						openListFlag = true;
						nameFeeOpenListFlag = false;
						nameOpenListFLag = true;
						OpenSingleListFlag = true;
					}
					return false;
				}
			});
			// 租房添加的选择监听
			ChangeNameLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

					// Positions index list2 here and list3 below, the lists the two adapters were
					// built from. The header keeps the chosen text until submit reads it.
					String str = list2.get(position);
					if (JudgeJSONStr(str)) {
						ChangeNameOptions.setText(str);
					}
					nameOpenFLag = false;
					ChangeNameOptions.setCompoundDrawables(null, null, ListOpenDr, null);
					changeNameListLinear.setVisibility(View.GONE);

				}
			});
			ChangeNameFeeLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

					String str = list3.get(position);
					if (JudgeJSONStr(str)) {
						ChangeNameFeeOptions.setText(str);
					}

					nameFeeOpenFlag = false;
					ChangeNameFeeOptions.setCompoundDrawables(null, null, ListOpenDr, null);
					changeNameFeeListLinear.setVisibility(View.GONE);

				}
			});
			// Called last so that each page-1 view and adapter used by initDetails exists; page-0
			// views must already be bound from position 0.
			initDetails();
		}

		container.addView(list.get(position));
		return list.get(position);
	}

	/**
	 * list 单价的集合
	 */
	private void initList() {
		// Rebuilt on every instantiateItem call. Its order fixes which unit each dropdown position
		// selects.
		list4 = new ArrayList<String>();
		list4.add("元/月");
		list4.add("元/季");
		list4.add("元/半年");
		list4.add("元/年");
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Only detaches the view; the fields bound in instantiateItem keep pointing at its
		// children.
		container.removeView(list.get(position));
	}

	/**
	 * 点击事件监听
	 */
	@Override
	public void onClick(View v) {

		// clearFocus runs first and again at the end, so a tap drops focus and the keyboard. Taps
		// on anything other than the four dropdown headers close all four dropdowns before the tap
		// is handled. The header cases instead toggle their own list and close the rest.
		Log.e("click");
		clearFocus();
		Log.e("clickclear");
		if (v.getId() != R.id.HouseTypeChooseImg && v.getId() != R.id.changeNameOptions
				&& v.getId() != R.id.changeNameFeeOptions && v.getId() != R.id.OnepriceTv) {
			if (mLvLinear != null) {
				mLvLinear.setVisibility(View.GONE);
				HouseTypeChooseImg.setCompoundDrawables(null, null, ListOpenDr, null);
			}

			if (changeNameFeeListLinear != null) {
				changeNameFeeListLinear.setVisibility(View.GONE);
				ChangeNameOptions.setCompoundDrawables(null, null, ListOpenDr, null);
			}

			if (changeNameListLinear != null) {
				changeNameListLinear.setVisibility(View.GONE);
				ChangeNameOptions.setCompoundDrawables(null, null, ListOpenDr, null);
			}

			if (changeNameFeeListLinear != null) {
				changeNameFeeListLinear.setVisibility(View.GONE);
				ChangeNameFeeOptions.setCompoundDrawables(null, null, ListOpenDr, null);
			}

			if (mLvSingleLv != null) {
				mLvSingleLinear.setVisibility(View.GONE);
				OnePriceTv.setCompoundDrawables(null, null, ListOpenDr, null);
			}

			OpenFlag = false;
			nameFeeOpenFlag = false;
			nameOpenFLag = false;
			OpenSingleFlag = false;

		}

		switch (v.getId()) {
		case R.id.tipsTv:
			goNext("备注", true);
			break;
		case R.id.LocateRel:
			// Opening the map needs the area text, which is passed as xiaoqu together with type 2.
			if(JudgeJSONStr(area.getText().toString())){
			Intent intent4 = new Intent(ctx, LocateActivity.class);
			intent4.putExtra("type", 2);
			intent4.putExtra("xiaoqu", area.getText().toString());
			ctx.startActivity(intent4);
			}else{
				Toast("请填写小区！");
			}
				
			
			break;
		case R.id.area:
			Intent intent1 = new Intent(ctx, VillageSearchActivity2.class);
			intent1.putExtra("flag", true);
			ctx.startActivity(intent1);
			break;
		case R.id.CheckDuplicationBtn:
			// The duplicate check uses Qu and AreaUpStr1, which only initDetails and strCall set,
			// so area text alone is not enough. RequestDuplicateCheck repeats these checks and
			// adds the isNumChar rules.
			if (Qu == null) {
				Toast("请选择区域！");
				return;
			}
			if (AreaUpStr1 == null) {
				Toast("请选择小区！");
				return;
			}
			String Dongc = DongEdt.getText().toString();
			if (!JudgeJSONStr(Dongc)) {
				Toast("请填写栋！");
				return;
			}
			String Danyuanc = UnitEdt.getText().toString();
			if (!JudgeJSONStr(Danyuanc)) {
				Toast("请填写单元！");
				return;
			}
			String FangHaoc = RoomEdt.getText().toString();
			if (!JudgeJSONStr(FangHaoc)) {
				Toast("请填写房号！");
				return;
			}
			RequestDuplicateCheck(saleorrent.HouseTypeRENT, Qu, AreaUpStr1, Dongc, Danyuanc, FangHaoc);
			break;
		case R.id.cell_add_FemaleRel:
			boyflag = false;
			chooseSex();
			GenderStr = "女士";
			break;
		case R.id.cell_add_MaleRel:
			boyflag = true;
			chooseSex();
			GenderStr = "先生";
			break;
		case R.id.HouseTypeChooseImg:
			// Toggles the use list and closes the other three, resetting their flags and arrows,
			// so only one dropdown is open at a time.
			OpenFlag = !OpenFlag;
			if (OpenFlag) {
				mLvLinear.setVisibility(View.VISIBLE);
				HouseTypeChooseImg.setCompoundDrawables(null, null, ListCloseDr, null);
			} else {
				mLvLinear.setVisibility(View.GONE);
				HouseTypeChooseImg.setCompoundDrawables(null, null, ListOpenDr, null);
			}

			nameFeeOpenFlag = false;
			ChangeNameFeeOptions.setCompoundDrawables(null, null, ListOpenDr, null);
			changeNameFeeListLinear.setVisibility(View.GONE);
			nameOpenFLag = false;
			ChangeNameOptions.setCompoundDrawables(null, null, ListOpenDr, null);
			changeNameListLinear.setVisibility(View.GONE);
			OpenSingleFlag = false;
			OnePriceTv.setCompoundDrawables(null, null, ListOpenDr, null);
			mLvSingleLinear.setVisibility(View.GONE);
			break;
		case R.id.OnepriceTv:
			OpenSingleFlag = !OpenSingleFlag;
			if (OpenSingleFlag) {
				OnePriceTv.setCompoundDrawables(null, null, ListCloseDr, null);
				mLvSingleLinear.setVisibility(View.VISIBLE);
			} else {
				mLvSingleLinear.setVisibility(View.GONE);
				OnePriceTv.setCompoundDrawables(null, null, ListOpenDr, null);
			}
			nameFeeOpenFlag = false;
			ChangeNameOptions.setCompoundDrawables(null, null, ListOpenDr, null);
			ChangeNameFeeOptions.setCompoundDrawables(null, null, ListOpenDr, null);
			HouseTypeChooseImg.setCompoundDrawables(null, null, ListOpenDr, null);
			changeNameFeeListLinear.setVisibility(View.GONE);
			nameOpenFLag = false;
			changeNameListLinear.setVisibility(View.GONE);
			OpenFlag = false;
			mLvLinear.setVisibility(View.GONE);
			break;
		case R.id.moreTv:
			call.call();
			saleAddActivity.secondflag = true;
			break;
		case R.id.sureTv:
			// Submits only after initRequestParams passes. flag, set by initDetails, chooses edit
			// or add.
			if (initRequestParams()) {
				AddRequest(flag);
			}
			break;

		case R.id.existRateTv:

			// Hezu has three states: yes (existRateTv, PersonalRateFlag true), no (NotexistRateTv,
			// false) or none (null). Tapping the selected option clears it; tapping the other
			// option resets both and selects it. AddRequest sends PersonalRateStr, which holds the
			// chosen option's text or null.
			if (PersonalRate1Flag) {
				OptionsReset(existRateTv, NotexistRateTv);
				PersonalRateStr = null;
				PersonalRateFlag = null;
				PersonalRate1Flag = false;
			} else {
				OptionsReset(existRateTv, NotexistRateTv);
				OptionsChosen(existRateTv);
				PersonalRate1Flag = true;
				PersonalRateStr = existRateTv.getText().toString();
				PersonalRateFlag = true;
				noRateFlag = false;
			}
			break;
		case R.id.NotexistRateTv:
			if (noRateFlag) {
				OptionsReset(existRateTv, NotexistRateTv);
				PersonalRateStr = null;
				PersonalRateFlag = null;
				noRateFlag = false;

			} else {
				OptionsReset(existRateTv, NotexistRateTv);
				OptionsChosen(NotexistRateTv);
				PersonalRateStr = NotexistRateTv.getText().toString();
				PersonalRateFlag = false;
				noRateFlag = true;
				PersonalRate1Flag = false;
			}
			break;
		case R.id.changeNameOptions:
			nameOpenFLag = !nameOpenFLag;
			if (nameOpenFLag) {
				changeNameListLinear.setVisibility(View.VISIBLE);
				ChangeNameOptions.setCompoundDrawables(null, null, ListCloseDr, null);
			} else {
				changeNameListLinear.setVisibility(View.GONE);
				ChangeNameOptions.setCompoundDrawables(null, null, ListOpenDr, null);
			}
			mLvLinear.setVisibility(View.GONE);
			OpenFlag = false;
			HouseTypeChooseImg.setCompoundDrawables(null, null, ListOpenDr, null);
			changeNameFeeListLinear.setVisibility(View.GONE);
			ChangeNameFeeOptions.setCompoundDrawables(null, null, ListOpenDr, null);
			nameFeeOpenFlag = false;
			mLvSingleLinear.setVisibility(View.GONE);
			OnePriceTv.setCompoundDrawables(null, null, ListOpenDr, null);
			OpenSingleFlag = false;

			break;

		case R.id.dateImg:
			// Seeds the dialog. An empty date uses a fixed default. A shown date with no parsed
			// parts is read from dateTv by position: year 0-3, month 5-6, day 8-9. Otherwise the
			// parts parsed by initDetails are used.
			ChangeBirthDialog mChangeBirthDialog = new ChangeBirthDialog(ctx);
			if (dateTv.getText().toString().trim().equals("")) {
				mChangeBirthDialog.setDate(2015, 3, 1);
			} else {
				if (day == 0 || month == 0 || year == 0) {
					String s = dateTv.getText().toString();
					String tm = s.substring(5, 7);
					String yearstr = s.substring(0, 4);
					String daystr = s.substring(8, 10);
					int itm = Integer.parseInt(tm);
					int year = Integer.parseInt(yearstr);
					int day = Integer.parseInt(daystr);
					mChangeBirthDialog.setDate(year, itm, day);

				} else {
					mChangeBirthDialog.setDate(year, month, day);
				}
			}

			mChangeBirthDialog.show();
			mChangeBirthDialog.setBirthdayListener(new ChangeBirthDialog.OnBirthListener() {

				@Override
				public void onClick(String year, String month, String day) {
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
					// Pads single-digit parts so the value fits yyyy-MM-dd: day 7 gives 7/10 == 0
					// and becomes "07", while 12 is left as is. timeStr is what AddRequest sends,
					// with a time appended.
					if (Integer.parseInt(day) / 10 == 0) {
						day = "0" + day;
					}
					if (Integer.parseInt(month) / 10 == 0) {
						month = "0" + month;
					}
					timeStr = year + "-" + month + "-" + day;
					dateTv.setText(timeStr);
					deleteImg.setVisibility(View.VISIBLE);
				}
			});
			break;
		case R.id.deleteImg:
			// Clearing the date empties timeStr, so AddRequest sets no new date.
			dateTv.setText("");
			timeStr = null;
			// When editing, the loaded date goes too, so the edit sends it as null.
			if (info != null) {
				info.setTengFangRi(null);
			}
			deleteImg.setVisibility(View.GONE);
			break;
		case R.id.changeNameFeeOptions:
			nameFeeOpenFlag = !nameFeeOpenFlag;
			if (nameFeeOpenFlag) {
				changeNameFeeListLinear.setVisibility(View.VISIBLE);
				ChangeNameFeeOptions.setCompoundDrawables(null, null, ListCloseDr, null);
			} else {
				changeNameFeeListLinear.setVisibility(View.GONE);
				ChangeNameFeeOptions.setCompoundDrawables(null, null, ListOpenDr, null);
			}

			changeNameListLinear.setVisibility(View.GONE);
			ChangeNameOptions.setCompoundDrawables(null, null, ListOpenDr, null);
			mLvLinear.setVisibility(View.GONE);
			OnePriceTv.setCompoundDrawables(null, null, ListOpenDr, null);
			OpenFlag = false;
			nameOpenFLag = false;
			OpenSingleFlag = false;
			HouseTypeChooseImg.setCompoundDrawables(null, null, ListOpenDr, null);
			mLvSingleLinear.setVisibility(View.GONE);
			break;
		case R.id.FirstRelative:
			goNextPart(null, true);
			break;
		case R.id.NotReceiveTv:
			// Key toggles work like hezu. KeyStr holds the chosen option's text, and keyFlag is
			// true, false or null. AddRequest sends keyFlag only while KeyStr is set.
			if (keyNotReceiveFlag) {
				OptionsReset(KeyReceive, KeyNotReceive);
				KeyStr = null;
				keyNotReceiveFlag = false;
				keyFlag = null;
			} else {
				keyNotReceiveFlag = true;
				keyReceiveFlag = false;
				OptionsReset(KeyReceive, KeyNotReceive);
				OptionsChosen(KeyNotReceive);
				KeyStr = KeyNotReceive.getText().toString();
				keyFlag = false;
			}
			break;
		case R.id.ReceiveRateTv:
			if (keyReceiveFlag) {
				keyReceiveFlag = false;
				OptionsReset(KeyReceive, KeyNotReceive);
				KeyStr = null;
				keyFlag = null;
			} else {
				OptionsReset(KeyReceive, KeyNotReceive);
				keyReceiveFlag = true;
				keyNotReceiveFlag = false;
				OptionsChosen(KeyReceive);
				KeyStr = KeyReceive.getText().toString();
				keyFlag = true;
			}
			break;

		case R.id.DiscriptionRel:
			goNext("描述", true);
			break;
		case R.id.buildingRel:
			goNext("设施", true);
			break;

		default:
			break;
		}
		clearFocus();
	}

	/**
	 * 跳转备注设施描述页
	 * 
	 * @param type
	 * @param rentflag
	 */
	public void goNext(String type, boolean rentflag) {
		// Opens the text editor screen for notes, description or facilities, passing the current
		// text for that type. Any other type string gets no text.
		Intent intent = new Intent(ctx, TipsActivity.class);
		intent.putExtra("type", type);
		if (type.equals("备注")) {
			if (JudgeJSONStr(TipsStr)) {
				intent.putExtra("str", TipsStr);
			}
		} else if (type.equals("描述")) {
			if (JudgeJSONStr(DescribeStr)) {
				intent.putExtra("str", DescribeStr);
			}
		} else if (type.equals("设施")) {
			if (JudgeJSONStr(BuildingStr)) {
				intent.putExtra("str", BuildingStr);
			}
		}
		intent.putExtra("flag", rentflag);
		ctx.startActivity(intent);
	}

	/**
	 * 设施页面跳转
	 * 
	 */
	public void goNextPart(String type, boolean rentflag) {
		// Passes the attached-facility values: for a new listing from Arr, for an edit from info,
		// which arraysCallBack keeps in step with Arr. type may be null, as the FirstRelative
		// click passes.
		Intent intent = new Intent(ctx, PartActivity.class);
		intent.putExtra("type", type);
		if (info == null) {
			intent.putExtra("fushu", Arr[0]);
			intent.putExtra("fushumj", Arr[1]);
			intent.putExtra("fushujg", Arr[2]);
		} else {
			if (info.getFushu() != null) {
				intent.putExtra("fushu", info.getFushu());
			}
			if (info.getFushu_mj() != null) {
				intent.putExtra("fushumj", info.getFushu_mj() + "");
			}
			if (info.getFushu_jg() != null) {
				intent.putExtra("fushujg", info.getFushu_jg() + "");
			}

		}
		intent.putExtra("flag", rentflag);
		ctx.startActivity(intent);
	}

	/**
	 * 性别选择
	 */
	public void chooseSex() {
		// Only swaps the two indicator backgrounds; callers set GenderStr themselves.
		if (boyflag == true) {
			MaleChooseImg.setBackgroundResource(R.drawable.cscx_pointin);
			FemaleChooseImg.setBackgroundResource(R.drawable.cscx_pointout);

		} else {
			FemaleChooseImg.setBackgroundResource(R.drawable.cscx_pointin);
			MaleChooseImg.setBackgroundResource(R.drawable.cscx_pointout);
		}
	}

	/**
	 * textview的状态重置
	 * 
	 * @param tv
	 */
	public void OptionsReset(TextView... tv) {

		// Puts each given option back to the unselected background and text color.
		for (int i = 0; i < tv.length; i++) {

			tv[i].setBackgroundResource(R.drawable.chooseout);
			tv[i].setTextColor(ctx.getResources().getColor(R.color.t1b1c1b));
		}
	}

	/**
	 * textview的选择
	 */
	public void OptionsChosen(TextView... tv) {

		// Marks each given option as selected with a blue background and white text.
		for (int i = 0; i < tv.length; i++) {
			tv[i].setBackgroundColor(ctx.getResources().getColor(R.color.blue));
			tv[i].setTextColor(ctx.getResources().getColor(R.color.white));
		}
	}

	/**
	 * 页面跳转
	 * 
	 * @param ctx
	 * @param class1
	 */
	public void GoNext(Context ctx, Class class1) {
		// Starts the given activity from the context passed in, not from the adapter's own
		// context.
		Intent intent = new Intent(ctx, class1);
		ctx.startActivity(intent);
	}

	/**
	 * 点击事件后的所有焦点重置
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Fires on both gaining and losing focus: it hides the use and price dropdowns and resets
		// all four arrows. mLvLinear and mLvSingleLinear are used without null checks, so page 0
		// must be bound. A focused EditText gets a background and becomes mFocusEdit; losing focus
		// removes the background.
		Log.e("onf");
		// 点击别的地方,焦点重置,listveiw隐藏,listview的标志调整为false
		if (HouseTypeChooseImg != null) {
			HouseTypeChooseImg.setCompoundDrawables(null, null, ListOpenDr, null);
		}
		if (ChangeNameFeeOptions != null) {
			ChangeNameFeeOptions.setCompoundDrawables(null, null, ListOpenDr, null);
		}
		if (ChangeNameOptions != null) {
			ChangeNameOptions.setCompoundDrawables(null, null, ListOpenDr, null);
		}
		if (OnePriceTv != null) {
			OnePriceTv.setCompoundDrawables(null, null, ListOpenDr, null);
		}
		mLvLinear.setVisibility(View.GONE);
		mLvSingleLinear.setVisibility(View.GONE);
		OpenFlag = false;
		OpenSingleFlag = false;

		if (v instanceof EditText) {
			if (v.hasFocus()) {
				v.setBackgroundResource(R.drawable.background);
				mFocusEdit = ((EditText) v);
			} else {
				v.setBackgroundResource(0);
			}
		}
	}

	/*
	 * 文本回调,NO区分备注、描述、设施、区域小区、附属设施
	 */
	@Override
	public void strCall(String str, int NO) {
		// NO picks the target: 2 notes, 3 description, 4 facilities, 5 "district·village", 6
		// attached summary, 7 district only, 8 village only. NO 1, other values, and text that
		// fails JudgeJSONStr are ignored.
		if (JudgeJSONStr(str) && NO != 1) {
			if (NO == 2) {
				tipsTv.setText(str);
				TipsStr = str;
			} else if (NO == 3) {
				DescribeTv.setText(str);
				DescribeStr = str;
			} else if (NO == 4) {
				BuildingTv.setText(str);
				BuildingStr = str;
			} else if (NO == 5) {
				area.setText(str);
				String[] ArrArea = str.split("·");
				// Only a split into two or more parts updates Qu and AreaUpStr1. "A·B" gives Qu A
				// and village B, while text without · changes just the label.
				if (ArrArea != null && ArrArea.length > 1) {
					Qu = ArrArea[0];
					AreaUpStr1 = ArrArea[1];
				}
			} else if (NO == 6) {
				// The text is split on spaces and its first three parts are read, so it needs at
				// least three. The label finally shows str itself.
				String[] Arr = str.split(" ");
				partEdt.setText(Arr[0] + "," + Arr[1] + "平米" + "," + Arr[2] + "万");
				partEdt.setText(str);
				partStr = str;
			} else if (NO == 7) {
				area.setText(str);
				Qu = str;
			} else if (NO == 8) {
				area.setText(str);
				AreaUpStr1 = str;
			}
		}
	}

	/**
	 * Single-choice toggle: the tapped item's flag is flipped and all other items are cleared.
	 * With item 2 selected, tapping 2 leaves none selected and tapping 0 leaves only 0. A null
	 * list is ignored.
	 */
	private void ResetGridOptions(ArrayList<TextInfo> list, int id, TextAdapter textAdapter) {
		if (list == null) {
			return;
		}
		boolean flag = list.get(id).isFlag();
		if (flag == true) {
			flag = false;
		} else {

			flag = true;
		}
		for (int i = 0; i < list.size(); i++) {
			list.get(i).setFlag(false);
		}
		list.get(id).setFlag(flag);
		textAdapter.notifyDataSetInvalidated();

	}

	/**
	 * Grid的数据适配
	 * 
	 * @param mGv
	 * @param adapter
	 * @param ViewType
	 * @param list
	 */
	private void setAdapterAndMeasureHeight(GridView mGv, TextAdapter adapter, int ViewType, ArrayList<TextInfo> list) {
		// For grids other than face1Gv and face2Gv, a new TextAdapter is built and stored in the
		// field whose list equals the given one. ArrayList.equals compares elements, so the match
		// is by content. Face grids use the adapter passed in, and an adapter is attached only for
		// a non-null list.
		if ((!mGv.equals(face1Gv)) && (!mGv.equals(face2Gv))) {
			if (list == null) {
				return;
			}
			adapter = new TextAdapter(list, ctx, ViewType);
			if (list.equals(FurnishList)) {
				FurnishAdapter = adapter;
			}
			if (list.equals(SourceList)) {
				SourceAdapter = adapter;
			}
			if (list.equals(StructureList)) {
				StructureAdapter = adapter;
			}
			if (list.equals(RightList)) {
				CopyRightAdapter = adapter;
			}

		}
		if (list != null) {
			mGv.setAdapter(adapter);
		}

	}

	/**
	 * 点击选项的集合
	 * 
	 * @param mGv
	 * @param list
	 * @param adapter
	 */
	private void setOnclickListener(final GridView mGv, final ArrayList<TextInfo> list, final TextAdapter adapter) {
		mGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Closes all dropdowns and focus before changing the selection.
				closeList();
				if (list == null) {
					return;
				}
				// 切换点击项的选中状态,其余项取消选中
				ResetGridOptions(list, position, ((TextAdapter) mGv.getAdapter()));
				// The grid's current adapter, not the argument, is refreshed by ResetGridOptions.
				// The two orientation grids act as one choice: selecting in one clears all items
				// of the other.
				if (list.equals(face1list)) {
					for (int i = 0; i < face2list.size(); i++) {
						face2list.get(i).setFlag(false);
						face2Adapter.notifyDataSetChanged();
					}
				}
				if (list.equals(face2list)) {
					for (int i = 0; i < face1list.size(); i++) {
						face1list.get(i).setFlag(false);
						face1Adapter.notifyDataSetChanged();
					}
				}
				if (mGv.equals(livingConditionGv)) {
					if (list.get(position).isFlag()) {
						LivingConditionsStr = list.get(position).getOptionsName();
					} else {
						LivingConditionsStr = null;
					}
				} else if (mGv.equals(promiseGv)) {
					if (list.get(position).isFlag()) {
						promiseStr = list.get(position).getOptionsName();
					} else {
						promiseStr = null;
					}

				} else if (mGv.equals(SourceGv)) {
					if (list.get(position).isFlag()) {
						infoSourceStr = list.get(position).getOptionsName();
					} else {
						infoSourceStr = null;
					}

				} else if (mGv.equals(face1Gv)) {
					// Face1Str and Face2Str feed AddRequest's orientation text. Choosing in
					// face1Gv sets Face2Str to "", choosing in face2Gv sets Face1Str to null, and
					// a deselect nulls the tapped grid's value.
					if (list.get(position).isFlag()) {
						Face1Str = list.get(position).getOptionsName();
						Face2Str = "";
					} else {
						Face1Str = null;
					}

				} else if (mGv.equals(face2Gv)) {
					if (list.get(position).isFlag()) {
						Face2Str = list.get(position).getOptionsName();
						Face1Str = null;
					} else {
						Face2Str = null;
					}
				} else if (mGv.equals(FurnishGv)) {
					if (list.get(position).isFlag()) {
						FurnishStr = list.get(position).getOptionsName();
					} else {
						FurnishStr = null;
					}
				}
			}
		});

	}

	private KeybordCall keyboardcall;
	private LoadingDialog load;

	@Override
	public void LatLngCallback(LatLng arg0) {
		// Stores the picked position; a null result leaves the previous coordinates.
		if (arg0 != null) {
			lat = arg0.latitude;
			lng = arg0.longitude;
		}
	}

	/**
	 * A value of 0 stands for no coordinate; AddRequest skips zero values.
	 */
	private double lat;

	private double lng;

	/**
	 * Builds the request body from the fields captured by initRequestParams and the page-1 state.
	 * With flag true it updates this.info in place; otherwise it fills the local RentUpInfo, which
	 * hides the field of the same name. Gson with serializeNulls writes unset properties as JSON
	 * null. The body is posted as JSON, with the shared cookie store, to the add or the edit URL.
	 */
	public void AddRequest(boolean flag) {
		if (!isnet.IsConnect())
			BaseUtils.Toast("网络连接异常，请检查网络连接！");

		HttpUtils utils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.setContentType("application/json");
		Gson gson = new GsonBuilder().serializeNulls().create();
		String str = null;
		RentUpInfo info = new RentUpInfo();
		if (flag) {

			// In the edit branch, blank second and third phones are set to empty strings and
			// missing facility area or price to null, so values cleared in the form replace the
			// loaded ones. The add branch leaves them unset.
			this.info.setDanYuan(UnitStr);
			this.info.setTing(Integer.valueOf(HxHallStr));
			this.info.setFangHao(ShiStr);
			this.info.setDong(DongStr);
			this.info.setQu(Qu);
			if (JudgeJSONStr(TipsStr)) {
				this.info.setInternalNotes(TipsStr);
			}
			this.info.setShi(Double.valueOf(HxShiStr));
			this.info.setDongL("栋");
			this.info.setDanYuanL("单元");
			this.info.setFangHaoL("室");
			this.info.setFangZhu(OwnerStr);
			this.info.setXingBie(GenderStr);
			this.info.setTel1(mobile1Str);
			if (JudgeJSONStr(mobile2Str)) {
				this.info.setTel2(mobile2Str);
			} else {
				this.info.setTel2("");
			}
			if (JudgeJSONStr(mobile3Str)) {
				this.info.setTel3(mobile3Str);
			} else {
				this.info.setTel3("");
			}
			this.info.setWei(Integer.valueOf(BathStr));
			this.info.setArea(new BigDecimal(AreaMStr));
			this.info.setYangtai(BalconyStr);
			this.info.setYongTu(useStr);
			this.info.setCeng(Integer.valueOf(FloorStr));
			this.info.setZongCengShu(Integer.valueOf(AllFloorStr));
			this.info.setJiageSum(Double.valueOf(OnePriceStr));
			// The rent amount is stored as entered with its unit, and JiaGe holds the monthly
			// figure: the amount divided by 1, 3, 6 or 12, rounded half-up to two places. 3000 元/季
			// gives 1000.0; 5000 元/年 gives 416.666…, then 416.67. A unit outside the four leaves
			// these unset.
			String singleStr = OnePriceTv.getText().toString();
			if (singleStr.equals("元/月")) {
				this.info.setJiageMonths(1);
				this.info.setJiageTxt(singleStr);
				Double d = Double.valueOf(OnePriceStr);
				d = d / 1;
				BigDecimal b = new BigDecimal(d);
				double d2 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
				this.info.setJiaGe(d2 + "");
			} else if (singleStr.equals("元/季")) {
				this.info.setJiageMonths(3);
				this.info.setJiageTxt(singleStr);
				Double d = Double.valueOf(OnePriceStr);
				d = d / 3;
				BigDecimal b = new BigDecimal(d);
				double d2 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
				this.info.setJiaGe(d2 + "");
			} else if (singleStr.equals("元/半年")) {
				this.info.setJiageTxt(singleStr);
				this.info.setJiageMonths(6);
				Double d = Double.valueOf(OnePriceStr);
				d = d / 6;
				BigDecimal b = new BigDecimal(d);
				double d2 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
				this.info.setJiaGe(d2 + "");
			} else if (singleStr.equals("元/年")) {
				this.info.setJiageTxt(singleStr);
				this.info.setJiageMonths(12);
				Double d = Double.valueOf(OnePriceStr);
				d = d / 12;
				BigDecimal b = new BigDecimal(d);
				double d2 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
				this.info.setJiaGe(d2 + "");
			}
			this.info.setTi(Integer.valueOf(elevStr));
			this.info.setHu(Integer.valueOf(HuStr));
			this.info.setXiaoQu(AreaUpStr1);
			this.info.setZhuangXiu(FurnishStr);
			// Arr starts with three entries, but arraysCallBack may replace it with an array of
			// another length; the facility fields then keep their earlier values.
			if (Arr.length == 3) {
				String Arr0 = Arr[0];
				String Arr1 = Arr[1];
				String Arr2 = Arr[2];
				this.info.setFushu(Arr0);
				if (JudgeJSONStr(Arr1)) {
					this.info.setFushu_mj(new BigDecimal(Arr1));
				} else {
					this.info.setFushu_mj(null);
				}
				if (JudgeJSONStr(Arr2)) {
					this.info.setFushu_jg(new BigDecimal(Arr2));
				} else {
					this.info.setFushu_jg(null);
				}
			}

			// Only a date picked in the dialog is sent, as yyyy-MM-dd 00:00:00. When editing
			// without picking, the loaded value stays in info, or null after the delete icon was
			// used.
			if (JudgeJSONStr(timeStr)) {
				timeStr1 = timeStr + " 00:00:00";
				this.info.setTengFangRi(timeStr1);
			}
			if (lat != 0) {
				this.info.setNWei(lat);
			}
			if (lng != 0) {
				this.info.setEJing(lng);
			}
			if (JudgeJSONStr(LivingConditionsStr)) {
				this.info.setNowLive(LivingConditionsStr);
			}
			if (JudgeJSONStr(infoSourceStr)) {
				this.info.setXinXiLaiYuan(infoSourceStr);
			}
			// The orientation text joins the two grid choices: Face1 A with Face2 B gives "A,B",
			// and Face2 B alone gives "B".
			if (JudgeJSONStr(Face1Str)) {
				faceStr = Face1Str;
				if (JudgeJSONStr(Face2Str)) {
					faceStr += ("," + Face2Str);
				}

			} else if (JudgeJSONStr(Face2Str)) {
				faceStr = Face2Str;
			}
			if (JudgeJSONStr(faceStr)) {
				this.info.setChaoXiang(faceStr);
			}
			if (JudgeJSONStr(KeyStr)) {
				this.info.setYaoShi(keyFlag);
			}
			// The 请选择 placeholder is not sent.
			if (JudgeJSONStr(rentRequireStr)) {
				if (!rentRequireStr.equals("请选择"))
					this.info.setZlyq(rentRequireStr);
			}
			if (JudgeJSONStr(lookTimeStr)) {
				if (!lookTimeStr.equals("请选择"))
					this.info.setLooktime(lookTimeStr);
			}
			if (JudgeJSONStr(DescribeStr)) {
				this.info.setDescription(DescribeStr);
			}
			if (JudgeJSONStr(BuildingStr)) {
				this.info.setSheshi(BuildingStr);
			}

			// Set even when null, which Gson then writes as JSON null.
			this.info.setHezu(PersonalRateStr);

		} else {
			// New listing: the same mapping into the fresh bean, except that JiageMonths is passed
			// as a double here.
			info.setDanYuan(UnitStr);
			info.setArea(new BigDecimal(AreaMStr));
			info.setTing(Integer.valueOf(HxHallStr));
			info.setFangHao(ShiStr);
			info.setDong(DongStr);
			info.setQu(Qu);
			if (JudgeJSONStr(TipsStr)) {
				info.setInternalNotes(TipsStr);
			}
			info.setShi(Double.valueOf(HxShiStr));
			info.setDongL("栋");
			info.setDanYuanL("单元");
			info.setFangHaoL("室");
			info.setFangZhu(OwnerStr);
			info.setXingBie(GenderStr);
			info.setTel1(mobile1Str);
			if (JudgeJSONStr(mobile2Str)) {
				info.setTel2(mobile2Str);
			}
			if (JudgeJSONStr(mobile3Str)) {
				info.setTel3(mobile3Str);
			}
			info.setWei(Integer.valueOf(BathStr));
			info.setYangtai(BalconyStr);
			info.setYongTu(useStr);
			info.setCeng(Integer.valueOf(FloorStr));
			info.setZongCengShu(Integer.valueOf(AllFloorStr));
			info.setJiageSum(Double.valueOf(OnePriceStr));
			String singleStr = OnePriceTv.getText().toString();
			if (singleStr.equals("元/月")) {
				info.setJiageMonths(1.0);
				info.setJiageTxt(singleStr);
				Double d = Double.valueOf(OnePriceStr);
				d = d / 1;
				BigDecimal b = new BigDecimal(d);
				double d2 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
				info.setJiaGe(d2 + "");
			} else if (singleStr.equals("元/季")) {
				info.setJiageMonths(3.0);
				info.setJiageTxt(singleStr);
				Double d = Double.valueOf(OnePriceStr);
				d = d / 3;
				BigDecimal b = new BigDecimal(d);
				double d2 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
				info.setJiaGe(d2 + "");
			} else if (singleStr.equals("元/半年")) {
				info.setJiageTxt(singleStr);
				info.setJiageMonths(6.0);
				Double d = Double.valueOf(OnePriceStr);
				d = d / 6;
				BigDecimal b = new BigDecimal(d);
				double d2 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
				info.setJiaGe(d2 + "");
			} else if (singleStr.equals("元/年")) {
				info.setJiageTxt(singleStr);
				info.setJiageMonths(12.0);
				Double d = Double.valueOf(OnePriceStr);
				d = d / 12;
				BigDecimal b = new BigDecimal(d);
				double d2 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
				info.setJiaGe(d2 + "");
			}
			info.setTi(Integer.valueOf(elevStr));
			info.setHu(Integer.valueOf(HuStr));
			info.setXiaoQu(AreaUpStr1);
			info.setZhuangXiu(FurnishStr);
			if (Arr.length == 3) {
				String Arr0 = Arr[0];
				String Arr1 = Arr[1];
				String Arr2 = Arr[2];
				info.setFushu(Arr0);
				if (JudgeJSONStr(Arr1)) {
					info.setFushu_mj(new BigDecimal(Arr1));
				}
				if (JudgeJSONStr(Arr2)) {
					info.setFushu_jg(new BigDecimal(Arr2));
				}
			}

			if (JudgeJSONStr(timeStr)) {
				timeStr1 = timeStr + " 00:00:00";
				info.setTengFangRi(timeStr1);
			}
			if (lat != 0) {
				info.setNWei(lat);
			}
			if (lng != 0) {
				info.setEJing(lng);
			}
			if (JudgeJSONStr(LivingConditionsStr)) {
				info.setNowLive(LivingConditionsStr);
			}
			if (JudgeJSONStr(infoSourceStr)) {
				info.setXinXiLaiYuan(infoSourceStr);
			}
			if (JudgeJSONStr(Face1Str)) {
				faceStr = Face1Str;
				if (JudgeJSONStr(Face2Str)) {
					faceStr += ("," + Face2Str);
				}

			} else if (JudgeJSONStr(Face2Str)) {
				faceStr = Face2Str;
			}
			if (JudgeJSONStr(faceStr)) {
				info.setChaoXiang(faceStr);
			}
			if (JudgeJSONStr(KeyStr)) {
				info.setYaoShi(keyFlag);
			}
			if (JudgeJSONStr(rentRequireStr)) {
				if (!rentRequireStr.equals("请选择"))
					info.setZlyq(rentRequireStr);
			}
			if (JudgeJSONStr(lookTimeStr)) {
				if (!lookTimeStr.equals("请选择"))
					info.setLooktime(lookTimeStr);
			}
			if (JudgeJSONStr(DescribeStr)) {
				info.setDescription(DescribeStr);
			}
			if (JudgeJSONStr(BuildingStr)) {
				info.setSheshi(BuildingStr);
			}

			info.setHezu(PersonalRateStr);

		}

		// Serializes whichever bean was filled above.
		if (flag) {
			str = gson.toJson(this.info);
		} else {
			str = gson.toJson(info);
		}

		try {
			params.setBodyEntity(new StringEntity(str, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Reuses the shared cookie store when one exists, so this request carries the stored
		// cookies.
		if (MyCookieStore.cookieStore != null) {
			utils.configCookieStore(MyCookieStore.cookieStore);
		}

		String URL = null;
		if (!flag) {
			URL = esfhttputils.BaseUrl + esfhttputils.addRentHouseURL;
		} else {
			URL = esfhttputils.BaseUrl + esfhttputils.EditRentURL;
		}

		utils.send(HttpRequest.HttpMethod.POST, URL, params, new RequestCallBack<String>() {

			@Override
			public void onStart() {
				load.warning();
			}

			@Override
			public void onFailure(HttpException arg0, String arg1) {
				load.closed();
				NetStateUtils.JudgeNetState(arg0);
			}

			@Override
			public void onSuccess(ResponseInfo<String> arg0) {
				load.closed();
				BaseUtils.LogE("result", arg0.result);
				// When JudgeOverTimeLogin returns true, handling stops here.
				if (NetStateUtils.JudgeOverTimeLogin(arg0)) {
					return;
				}
				try {
					JSONObject job = new JSONObject(arg0.result);
					String msg = job.getString("msg");
					BaseUtils.Toast(msg);
					// RentAddVpAdapter.this.info is named explicitly because the local info bean
					// hides the field. Editing closes the screen on 操作成功. Adding, on 添加成功, stores
					// rent and the fyhao value in countcall, opens leasedescriptActivity and
					// closes this screen. Other messages are only shown.
					if (RentAddVpAdapter.this.info != null) {
						if (msg.equals("操作成功")) {
							((Activity) ctx).finish();
						}
					} else {

						if (msg.equals("添加成功")) {
							Intent intent = new Intent(ctx, leasedescriptActivity.class);
							countcall.ifAdd = "rent";
							countcall.count = job.getString("fyhao");
							ctx.startActivity(intent);
							((Activity) ctx).finish();
						}
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		});
	}

	/**
	 * Page-1 views bound in instantiateItem at position 1; they are null until then.
	 */
	private TextView partEdt, BuildingTv, DescribeTv, dateTv, existRateTv, NotexistRateTv, RentOrderTv,
			ChangeNameOptions, ChangeNameFeeOptions;
	private RelativeLayout SourceRel;
	private RelativeLayout personRate;
	private RelativeLayout rentorderrel;
	private RelativeLayout PartRel;
	private RelativeLayout DescribeRel;
	private RelativeLayout BuildingRel;
	private MyGridView FurnishGv;
	private MyGridView livingConditionGv;
	private MyGridView promiseGv;
	private MyGridView SourceGv;
	private MyGridView face1Gv;
	private MyGridView face2Gv;
	/**
	 * Hezu state: true, false, or null when unset. noRateFlag and PersonalRate1Flag mark which
	 * option is currently highlighted.
	 */
	private Boolean PersonalRateFlag;
	private ImageView dateImg;
	private boolean noRateFlag;
	private boolean PersonalRate1Flag;
	private String PersonalRateStr;

	private boolean keyNotReceiveFlag;

	private boolean keyReceiveFlag;
	private TextView KeyNotReceive;
	private TextView KeyReceive;
	private String DescribeStr;
	private String BuildingStr;
	private String FurnishStr;
	private String LivingConditionsStr;
	private String Face1Str;
	private String Face2Str;
	private String partStr;
	private String promiseStr;
	private String timeStr;
	private String timeStr1;
	// 信息来源
	private String infoSourceStr;

	/**
	 * Key state sent by AddRequest: true, false, or null for none.
	 */
	private Boolean keyFlag;

	private String mobile1Str;

	private String mobile2Str;

	private String mobile3Str;

	/**
	 * Open flags for the viewing-time and requirement popups. Their headers toggle them, and they
	 * are cleared whenever another dropdown opens.
	 */
	private boolean nameFeeOpenFlag;

	private boolean nameOpenFLag;

	private String lookTimeStr;

	private String rentRequireStr;

	/**
	 * List flags for those two popups, paired with the open flags as described at OpenFlag.
	 */
	private boolean nameFeeOpenListFlag;

	private boolean nameOpenListFLag;

	private void initDrawable() {
		// setCompoundDrawables draws with the bounds a drawable already has, so each arrow gets
		// bounds from its minimum size here.
		ListOpenDr = ctx.getResources().getDrawable(R.drawable.cstj_nextdown);
		ListOpenDr.setBounds(0, 0, ListOpenDr.getMinimumWidth(), ListOpenDr.getMinimumHeight());
		ListCloseDr = ctx.getResources().getDrawable(R.drawable.cstj_nextup);
		ListCloseDr.setBounds(0, 0, ListCloseDr.getMinimumWidth(), ListOpenDr.getMinimumHeight());
	}

	public void closeList() {
		// Closes the four dropdowns like onClick's default path, but with null checks, so grid
		// taps can call it.
		clearFocus();
		if (mLvLinear != null) {
			mLvLinear.setVisibility(View.GONE);
			HouseTypeChooseImg.setCompoundDrawables(null, null, ListOpenDr, null);
		}

		if (changeNameFeeListLinear != null) {
			changeNameFeeListLinear.setVisibility(View.GONE);
			ChangeNameFeeOptions.setCompoundDrawables(null, null, ListOpenDr, null);
		}

		if (changeNameListLinear != null) {
			changeNameListLinear.setVisibility(View.GONE);
			ChangeNameOptions.setCompoundDrawables(null, null, ListOpenDr, null);
		}

		if (mLvSingleLinear != null) {
			mLvSingleLinear.setVisibility(View.GONE);
			OnePriceTv.setCompoundDrawables(null, null, ListOpenDr, null);
		}
		OpenSingleFlag = false;
		OpenFlag = false;
		nameFeeOpenFlag = false;
		nameOpenFLag = false;

	}

	private void RequestDuplicateCheck(String type, String distinct, String village, String dong, String DanYuan,
			String FangHao) {
		// Stops with a toast when there is no connection.
		if (!isnet.IsConnect()) {
			BaseUtils.Toast("网络连接异常，请检查网络连接！");
			return;
		}

		HttpUtils utils = new HttpUtils();
		// Uses the UTF-8 charset; the content type is set to JSON just before sending.
		RequestParams params = new RequestParams("UTF-8");
		Gson gson = new GsonBuilder().serializeNulls().create();
		// Repeats the presence and isNumChar checks for each part. The request is sent only when
		// all pass, and its reply message is just shown.
		if (!JudgeJSONStr(distinct)) {
			BaseUtils.Toast("请输入区");
		} else if (!JudgeJSONStr(village)) {
			BaseUtils.Toast("请输入小区");
		} else if (!JudgeJSONStr(dong)) {
			BaseUtils.Toast("请输入栋");
		} else if (Regular.isNumChar(dong) == false) {
			BaseUtils.Toast("栋只能是数字或字母");
		} else if (!JudgeJSONStr(DanYuan)) {
			BaseUtils.Toast("请输入单元信息");
		} else if (!Regular.isNumChar(DanYuan)) {
			BaseUtils.Toast("单元只能是数字或字母");
		} else if (!JudgeJSONStr(FangHao)) {
			BaseUtils.Toast("请输入房号");
		} else if (!Regular.isNumChar(FangHao)) {
			BaseUtils.Toast("室只能是数字或字母");
		} else {
			checkDuplicateInfo info = new checkDuplicateInfo();
			info.setHouseType(type);
			info.setDanYuan(DanYuan);
			info.setDong(dong);
			info.setVillage(village);
			info.setDistinct(distinct);
			info.setFangHao(FangHao);
			try {
				params.setBodyEntity(new StringEntity(gson.toJson(info), "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			if (MyCookieStore.cookieStore != null) {
				utils.configCookieStore(MyCookieStore.cookieStore);
			}
			params.setContentType("application/json");
			utils.send(HttpRequest.HttpMethod.POST, esfhttputils.BaseUrl + esfhttputils.ExistHouseURL, params,
					new RequestCallBack<String>() {

						@Override
						public void onStart() {
							load.warning();
						}

						@Override
						public void onFailure(HttpException arg0, String arg1) {
							load.closed();
							NetStateUtils.JudgeNetState(arg0);
						}

						@Override
						public void onSuccess(ResponseInfo<String> arg0) {
							load.closed();
							if (NetStateUtils.JudgeOverTimeLogin(arg0)) {
								return;
							}
							BaseUtils.LogE("result", arg0.result);
							try {
								JSONObject job = new JSONObject(arg0.result);
								String msg = job.getString("msg");
								BaseUtils.Toast(msg);
							} catch (JSONException e) {
								e.printStackTrace();
							}

						}
					});
		}
	}

	@Override
	public void arraysCallBack(String[] strarr) {
		// Receives the three attached-facility values; a null array is ignored.
		StringBuilder sb = new StringBuilder();
		if (strarr != null) {
			// Arr is replaced so that AddRequest and goNextPart see the new values. When editing,
			// info is updated too, since goNextPart reads it in that case.
			Arr = strarr;
			if (info != null && Arr.length == 3) {
				info.setFushu(Arr[0]);
				if (JudgeJSONStr(Arr[1])) {
					info.setFushu_mj(new BigDecimal(Arr[1]));
				} else {
					info.setFushu_mj(null);
				}
				if (JudgeJSONStr(Arr[2])) {
					info.setFushu_jg(new BigDecimal(Arr[2]));
				} else {
					info.setFushu_jg(null);
				}

			}
			// The summary is rebuilt as in initDetails: {"A","12","8"} gives ",A 12平米 8万", and
			// dropping the first character leaves "A 12平米 8万".
			if (strarr.length == 3) {
				if (JudgeJSONStr(strarr[0])) {
					sb.append("," + strarr[0]);
				}
				if (JudgeJSONStr(strarr[1])) {
					sb.append(" " + strarr[1] + "平米");
				}
				if (JudgeJSONStr(strarr[2])) {
					sb.append(" " + strarr[2] + "万");
				}
			}
			if (sb.length() > 0) {
				sb.delete(0, 1);
			}
			partEdt.setText(sb.toString());
		}
	}
}
