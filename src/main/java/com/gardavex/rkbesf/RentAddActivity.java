/*
 * Builds a two-page form for adding a rental listing or, when the launching intent carries a
 * "house" extra, editing that listing. initView inflates both pages, parses the cached dictionary
 * JSON stored under "Dict", turns each option list into TextInfo lists and hands everything to a
 * RentAddVpAdapter. That adapter is also published as the static RentAdapter, which the page
 * listener and the right button call. The right button shows only on the second page and submits
 * through initRequestParams and AddRequest. Back on the second page returns to the first instead
 * of finishing.
 */
package com.gardavex.rkbesf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.rf.adapter.RentAddVpAdapter;
import com.rf.adapter.testAdapter;
import com.gardavex.Base.BaseUtils;
import com.gardavex.Info.RentInfo;
import com.gardavex.bean.DicInfo;
import com.gardavex.bean.TextInfo;
import com.gardavex.callback.KeybordCall;
import com.gardavex.callback.ViewPagerchangeCallback;
import com.gardavex.callback.strCallback;
import com.gardavex.local.SaveToLocal;
import com.umeng.socialize.utils.Log;

import java.util.ArrayList;

public class RentAddActivity extends BaseActivity implements ViewPagerchangeCallback,strCallback,KeybordCall{
	/**
	 * Set in initView and cleared in onDestroy, so other code can reach the live screen; it is
	 * null when no instance exists.
	 */
	public static RentAddActivity rentAct = null;
	@ViewInject(R.id.RightGroup)private RelativeLayout RightGroup;
	@ViewInject(R.id.backGroup)private RelativeLayout backGroup;
	@ViewInject(R.id.saleAddVp)private ViewPager mVp;
	private RentAddVpAdapter adapter;
	private ArrayList<View> viewlist;
	
    @ViewInject(R.id.Title)private TextView Title;
    @ViewInject(R.id.rightTv)private TextView RightTv;
    
    private SaveToLocal save;
    private DicInfo info;
    private ScrollView msc;
    private ListView mLv;
    
    private ArrayList<String> houseType;//房间类型
    private ArrayList<String> livingStatus;//居住状态
    private ArrayList<String> credentials;//权证情况
    private ArrayList<String> orientations;//朝向
    private ArrayList<String> infoSource;//信息来源
    private ArrayList<String> construction;//结构
    private ArrayList<String> propertyRight;//产证
    /**
     * In initView, rentRequire and houseType get the "请选择" placeholder inserted at index 0, so
     * position 0 of these lists is never a dictionary value.
     */
    private ArrayList<String>rentRequire;
    private ArrayList<String>decoration;
    
    private ArrayList<String>list1;
    private ArrayList<String>list2;
    private ArrayList<String>list3;
    private ArrayList<String> faceList;
    private ArrayList<String> faceList2;
    
    private ArrayList<TextInfo>face1list;
    private ArrayList<TextInfo>face2list;
    
    private ArrayList<TextInfo>houseTypeT;
    private ArrayList<TextInfo>livingStatusT;
    private ArrayList<TextInfo>credentialsT;
    private ArrayList<TextInfo>orientationsT;
    private ArrayList<TextInfo>infoSourceT;
    private ArrayList<TextInfo>constructionT;
    private ArrayList<TextInfo>propertyRightT;
    private ArrayList<TextInfo>rentRequireT;
    private ArrayList<TextInfo>decorationT;
    
    private RentInfo house;
    private testAdapter testAdapter;
    
	/**
	 * flag is true in edit mode and is passed unchanged to AddRequest when the user submits.
	 */
	private boolean flag,firstflag;
    /**
     * This class only ever sets it to true, the first time page 1 is selected; being static, the
     * value outlives this screen.
     */
    public static boolean secondflag;
	private ArrayList<String>list = new ArrayList<String>();
	@Override
	protected void initView() {
		setContentView(R.layout.sales_add);
		rentAct = this;
		// Injection must follow setContentView so the annotated views exist in the inflated
		// layout.
		ViewUtils.inject(this);
		initViewList();
		save = new SaveToLocal(this);
		// list3 must be filled before the adapter is built, since it is handed over as the
		// contact-time choices.
		initList();
		RightGroup.setVisibility(View.GONE);
		// An empty string counts as no cached dictionary; the else branch then only shows a toast
		// and no adapter is set on the pager.
		String dict = save.getJSON("Dict");
		Intent intent = getIntent();
		if (intent.hasExtra("house")) {
			Log.e("have!!!!!!!!!!!!!!!!!!!!!!!!!!!");
			house = (RentInfo) intent.getSerializableExtra("house");
			RightTv.setText("完成");
			Title.setText("修改房源");
			flag = true;
		}else {
			Title.setText("出租添加");
			RightTv.setText("添加");
			flag = false;
		}
		
		if (!dict.equals("")) {//有本地数据
			// Gson builds List fields as ArrayList, which the casts below rely on; fields absent
			// from the JSON stay null.
			getInfo(dict);
			houseType = (ArrayList<String>) info.getHouseType();
			livingStatus = (ArrayList<String>) info.getLivingStatus();
			credentials = (ArrayList<String>) info.getCredentials();
			orientations = (ArrayList<String>) info.getOrientations();//朝向
			
			infoSource = (ArrayList<String>) info.getInfoSource();
			construction = (ArrayList<String>) info.getConstruction();
			propertyRight = (ArrayList<String>) info.getPropertyRight();
			rentRequire = (ArrayList<String>) info.getRentRequire();
			
			if(livingStatus!=null){
				Log.e(""+info.getLivingStatus()+info.getLivingStatus().size());
			}
			
			decoration = (ArrayList<String>) info.getDecoration();
			
			Log.e(""+info.getCredentials());
			Log.e(""+info.getHouseType());
			Log.e(""+info.getOrientations());
			Log.e(""+info.getConstruction());
			Log.e(""+info.getPropertyRight());
			Log.e(""+info.getInfoSource());
			
			checkface(orientations);
			
			// houseTypeT is built before the placeholder is inserted, so it holds only dictionary
			// values, while the raw houseType passed to the adapter starts with "请选择".
			houseTypeT = initList(houseType);
			if(houseType==null){
				houseType = new ArrayList<String>();
			}
			houseType.add(0, "请选择");
			livingStatusT = initList(livingStatus);
			credentialsT = initList(credentials);
			infoSourceT = initList(infoSource);
			constructionT = initList(construction);
			propertyRightT = initList(propertyRight);
			rentRequireT = initList(rentRequire);
			decorationT = initList(decoration);
			// As for houseType, a dictionary without rentRequire leaves just the placeholder.
			if(rentRequire==null){
				rentRequire = new ArrayList<String>();
			}
			rentRequire.add(0, "请选择");
			adapter = new RentAddVpAdapter(this, viewlist, this, face1list, face2list, constructionT, propertyRightT, livingStatusT, credentialsT, infoSourceT, rentRequireT, houseType, rentRequire, list3, decorationT, house,this);
			// Published statically so TipsActivity can reach it as its strCallback; it is replaced
			// each time this screen is created and cleared when it is destroyed.
			RentAddVpAdapter.RentAdapter = adapter;
			mVp.setAdapter(adapter);
			
		}else {
			BaseUtils.Toast("获取信息失败，请稍后重试");
		}
		save = new SaveToLocal(this);
		RightTv.setVisibility(View.VISIBLE);
		mVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
				// Going back to page 0 hides the submit button and has the adapter clear and then
				// request focus.
				if(position == 0){
					RightGroup.setVisibility(View.GONE);
					RentAddVpAdapter.RentAdapter.clearFocus();
					RentAddVpAdapter.RentAdapter.Requestfocus();
				}else {
					RightGroup.setVisibility(View.VISIBLE);
					secondflag = true;
				    }
				}
			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
				
			}
		});
	}
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clearing both statics keeps TipsActivity from attaching to the adapter of a destroyed
		// screen.
		rentAct= null;
		RentAddVpAdapter.RentAdapter = null;
	}
	
	@Override
	protected void initInternet() {
		
	}
	
/**
 * Page order matters: index 0 is cell_add2 and index 1 is rentadd, matching the positions checked
 * in onPageSelected and click.
 */
private void initViewList() {
	viewlist = new ArrayList<View>();
	View v1 = LayoutInflater.from(this).inflate(R.layout.cell_add2, null);
	viewlist.add(v1);
	View v2 = LayoutInflater.from(this).inflate(R.layout.rentadd, null);
	viewlist.add(v2);
}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
			
/**
 * Replaces info on every call; serializeNulls affects only output, not this parsing.
 */
private void getInfo(String result) {
	Gson gson =  new GsonBuilder().serializeNulls().create();
	info = gson.fromJson(result, DicInfo.class);
}
		@OnClick({R.id.RightGroup,R.id.backGroup})
		public void click(View v){
			switch (v.getId()) {
			case R.id.backGroup:
				// On page 1, back only returns to page 0; on page 0 it closes the screen.
				if(mVp.getCurrentItem() == 1){
					mVp.setCurrentItem(0);
				}else {
					finish();
				}
				break;
			case R.id.RightGroup:
				// Input that fails initRequestParams sends the user back to page 0. Otherwise
				// AddRequest receives flag, which is true when editing.
				if(RentAddVpAdapter.RentAdapter.initRequestParams()){
					RentAddVpAdapter.RentAdapter.AddRequest(flag);
				}
				else {
					mVp.setCurrentItem(0);
				}
			   
			    break;	
			}
		}

	@Override
	public void call() {
		mVp.setCurrentItem(1);
	}

	@Override
	public void strCall(String str, int NO) {
		
	}
	/**
	 * Splits orientations into two lists: the single directions 东, 南, 西, 北 go into face2list, and
	 * every other value, such as a compound direction, goes into face1list. Both lists are cleared
	 * first, so repeated calls do not accumulate entries. A null list leaves both empty.
	 */
	public void checkface(ArrayList<String> list){
		if(list==null){
			list = new ArrayList<String>();
		}
		if(face1list==null){
			face1list = new ArrayList<TextInfo>();
		}
		if(face2list==null){
			face2list = new ArrayList<TextInfo>();
		}
		face1list.clear();
		face2list.clear();
		for (int i = 0; i < list.size(); i++) {
			// Entries rejected by JudgeJSONStr are dropped from both lists.
			if(BaseUtils.JudgeJSONStr(list.get(i))){
				TextInfo ti = new TextInfo();
				ti.setOptionsName(list.get(i));
				if(checkequals(list.get(i), "东")||
						checkequals(list.get(i), "南")||
						checkequals(list.get(i), "西")||
						checkequals(list.get(i), "北")){
					face2list.add(ti);
				}else{
					face1list.add(ti);
				}
			}	
		}
		Log.e("face1list.size",""+face1list.size());
		Log.e("face2list.size",""+face2list.size());
	};
	public boolean checkequals(String str1,String str2){
		return str1.equals(str2);
	}

	/**
	 * Wraps each string that passes JudgeJSONStr in a TextInfo whose optionsName is that string,
	 * keeping input order. A null list gives an empty result, and the caller's list is not
	 * modified.
	 */
	public ArrayList<TextInfo> initList(ArrayList<String> list){
		if(list==null){
			Log.e(list+"1");
			list = new ArrayList<String>();
		}
		ArrayList<TextInfo> listT = new ArrayList<TextInfo>();
		Log.e("111");
		for (int i = 0; i < list.size(); i++) {
			if(BaseUtils.JudgeJSONStr(list.get(i))){
				TextInfo ti = new TextInfo();
				ti.setOptionsName(list.get(i));
				listT.add(ti);
				Log.e("1234567",ti.getOptionsName());
			}
			
		}
		return listT;
	}

	@Override
	public void keyboardcall(boolean flag) {
	}
	/**
	 * Rebuilds list3 on each call, with the placeholder at index 0 followed by the five
	 * contact-time choices.
	 */
	public void initList(){
		list3 = new ArrayList<String>();
		list3.add("请选择");
		list3.add("随时");
		list3.add("提前预约");
		list3.add("晚上");
		list3.add("周末");
		list3.add("中午");
		
	}
	
}
