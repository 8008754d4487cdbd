/*
 * Two-page ViewPager form for adding a sale listing, or for editing the HouseInfo passed in the
 * "house" extra. initView reads the cached "Dict" JSON through SaveToLocal and parses it into
 * DicInfo. It turns the option lists into TextInfo lists and splits orientations into single
 * directions and the rest. All of this goes to saleAddVpAdapter, which is also published in a
 * static field that the page listener and the click handler use. The right button validates page
 * one through initRequestParams and then calls AddRequest with the edit/add flag. Back steps from
 * page two to page one and otherwise finishes; onDestroy clears both static references.
 */
package com.gardavex.rkbesf;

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
import com.rf.adapter.saleAddVpAdapter;
import com.rf.adapter.testAdapter;
import com.gardavex.Base.BaseUtils;
import com.gardavex.Info.HouseInfo;
import com.gardavex.bean.DicInfo;
import com.gardavex.bean.TextInfo;
import com.gardavex.callback.KeybordCall;
import com.gardavex.callback.ViewPagerchangeCallback;
import com.gardavex.callback.strCallback;
import com.gardavex.local.SaveToLocal;
import com.umeng.socialize.utils.Log;

import java.util.ArrayList;

/**
 * 出售添加界面VP
 * **/
public class saleAddActivity extends BaseActivity implements ViewPagerchangeCallback,strCallback,KeybordCall {
	
	@ViewInject(R.id.saleAddVp)
	private ViewPager mVp;
	/**
	 * Holds the two pages in order, index 0 from cell_add and index 1 from sell_add2; the position
	 * checks in the page listener and click handler rely on this order.
	 */
	private ArrayList<View> viewlist;
	private ListView mLv;
	private testAdapter testAdapter;
	private ArrayList<String> list=new ArrayList<String>();
	private RelativeLayout AreaUseRel;
	private int Responsed=0;
	
	private ScrollView msc;

	private saleAddVpAdapter adapter;
	private ArrayList<String> houseType;
	private ArrayList<String> livingStatus;
	private ArrayList<String> credentials;
	private ArrayList<String> infoSource;
	private ArrayList<String> orientations;
	private ArrayList<String> construction;
	private ArrayList<String> propertyRight;
	
	private ArrayList<String> decoration;
	private ArrayList<String> rentRequire;
	private DicInfo info;
	
	private ArrayList<TextInfo> houseTypeT;
	private ArrayList<TextInfo> livingStatusT;
	private ArrayList<TextInfo> credentialsT;
	private ArrayList<TextInfo> infoSourceT;
	private ArrayList<TextInfo> orientationsT;
	private ArrayList<TextInfo> constructionT;
	private ArrayList<TextInfo> propertyRightT;
	private ArrayList<TextInfo> decorationT;
	private ArrayList<TextInfo> rentRequireT;
	
	private ArrayList<TextInfo> face1list;
	private ArrayList<TextInfo> face2list;
	
	@ViewInject(R.id.rightTv)
	private TextView RightTv;
	@ViewInject(R.id.RightGroup)
	private RelativeLayout RightGroup;
	@ViewInject(R.id.backGroup)
	private RelativeLayout backGroup;
	@ViewInject(R.id.Title)
	private TextView Title;
	private SaveToLocal save;
	private HouseInfo house;
	private boolean firstflag;
	/**
	 * Set in initView and nulled in onDestroy, so it points at the live instance only between
	 * those calls.
	 */
	public static saleAddActivity saleAct=null;
	@Override
	protected void initView() {
		setContentView(R.layout.sales_add);
		saleAct=this;
		//注入
		ViewUtils.inject(this);
		//初始化Vp
		initViewList();
		save=new SaveToLocal(this);
		//判断是否是修改
		if(getIntent().hasExtra("house")){
			// Present only in edit mode; otherwise house stays null and the adapter gets null.
			house=(HouseInfo) getIntent().getSerializableExtra("house");
			//title显示
			RightTv.setText("完成");
			Title.setText("修改房源");
			//修改标记
			flag=true;
		}else{
			//添加标记
			flag=false;
			RightTv.setText("添加");
			Title.setText("出售添加");
		}
		//隐藏下一页按钮
		RightGroup.setVisibility(View.GONE);
		
		// The result is compared with equals, so it must not be null; an empty string means no
		// cached dictionary, so a toast is shown and no adapter is set on the pager.
		String dict=save.getJSON("Dict");
		if(!dict.equals("")){
			getInfo(dict);
			//获取房屋类型等dict字典数据
			houseType = (ArrayList<String>) info.getHouseType();
			// A null list is replaced so the placeholder can be inserted; the other lists may stay
			// null, which checkface and initList handle.
			if(houseType==null){
				houseType = new ArrayList<String>();
			}
			// Puts the prompt first, e.g. ["住宅","商铺"] becomes ["请选择","住宅","商铺"]; this changes the
			// list held by info itself.
			houseType.add(0, "请选择");
			// The casts depend on Gson building List fields as ArrayList, which it does by
			// default.
			livingStatus = (ArrayList<String>) info.getLivingStatus();
			credentials = (ArrayList<String>) info.getCredentials();
			orientations = (ArrayList<String>) info.getOrientations();
			infoSource = (ArrayList<String>) info.getInfoSource();
			construction = (ArrayList<String>) info.getConstruction();
			propertyRight = (ArrayList<String>) info.getPropertyRight();
			decoration = (ArrayList<String>) info.getDecoration();
			
			// Only livingStatus is null-checked before size() is called in the log.
			if(livingStatus!=null){
				Log.e(""+info.getLivingStatus()+info.getLivingStatus().size());
			}
			Log.e(""+info.getCredentials());
			Log.e(""+info.getHouseType());
			Log.e(""+info.getOrientations());
			Log.e(""+info.getConstruction());
			Log.e(""+info.getPropertyRight());
			Log.e(""+info.getInfoSource());
			
			//分离朝向，单一朝向与其余朝向分开存放
			checkface(orientations);
			//给各List赋值
			
			 houseTypeT = initList(houseType);
			 Log.e("houseTypeT",houseTypeT.size()+"");
			 // initList gives an empty list for a null input, so every T list passed to the
			 // adapter is non-null.
			 livingStatusT = initList(livingStatus);
			 credentialsT = initList(credentials);
			 infoSourceT = initList(infoSource);
			 constructionT = initList(construction);
			 propertyRightT = initList(propertyRight);
			 decorationT = initList(decoration);
			//初始化可否更名、费用承担方等数据
			 initList2();
			 
			 // list2 and list3 are created only by these two calls, so they must run before the
			 // adapter is built.
			 initList3();
			 
			
			//Vp创建适配器
			adapter = new  saleAddVpAdapter(this, viewlist,this, face1list, face2list,
						 constructionT, propertyRightT, livingStatusT, 
						 credentialsT, infoSourceT, houseType, list2, list3, decorationT,
						 house,this);
			 // Publishing the adapter statically lets the page listener and click handler reach it
			 // after initView returns.
			 saleAddVpAdapter.saleAdapter=adapter;
			Log.e("face1activity", face1list.size()+"");
			//创建的适配器放到Vp上
			mVp.setAdapter(adapter);
		}else{
			BaseUtils.Toast("获取信息失败，请稍后重试");
		}
		
		
		//添加按钮显示
		RightTv.setVisibility(View.VISIBLE);
		//Vp滑动监听
		mVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
				// Page 0 hides the right button, so validation and submit are reachable only from
				// page 1.
				if(position==0){
					//隐藏右侧按钮，清除焦点
					RightGroup.setVisibility(View.GONE);
					if(saleAddVpAdapter.saleAdapter!=null){
						saleAddVpAdapter.saleAdapter.clearFocus();
					}
					saleAddVpAdapter.saleAdapter.requestFocus();
				}else{
					RightGroup.setVisibility(View.VISIBLE);
					// The static secondflag records that page 1 was reached and is not reset in
					// this class.
					secondflag=true;
				}
			}
			
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
				
			}
			
			@Override
			public void onPageScrollStateChanged(int arg0) {

			}
		});
	}
	
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clearing both statics stops them from holding this activity and its adapter after it is
		// destroyed.
		saleAct=null;
		saleAddVpAdapter.saleAdapter=null;
	}



	/**初始化vp界面*/
	private void initViewList() {
		//创建并存入list
		viewlist = new ArrayList<View>();
		// Inflated without a parent; the pager adapter attaches the pages later.
		View view = LayoutInflater.from(this).inflate(R.layout.cell_add, null);
		viewlist.add(view);
		View view2 = LayoutInflater.from(this).inflate(R.layout.sell_add2, null);
		viewlist.add(view2);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	private void getInfo(String result) {
		Gson gson = new GsonBuilder().serializeNulls().create();
		
		info = gson.fromJson(result, DicInfo.class);
	
	}
	@Override
	protected void initInternet() {
		
	}
	
	@OnClick({R.id.RightGroup,R.id.backGroup})
	public void click(View v){
		switch (v.getId()) {
		case R.id.backGroup://返回
			
			/**如果Vp界面在界面2（既“下一页”界面），则返回成界面1，只有界面1才finish*/
			if(mVp.getCurrentItem()==1){
				mVp.setCurrentItem(0);
			}else{
				finish();
			}
			break;
		// initRequestParams returning false sends the user back to page 0 to correct entries; flag
		// true submits an edit, false an add.
		case R.id.RightGroup://下一页、添加、完成
			/**界面一初始化所需数据，界面1数据是否填写正确*/
			if(saleAddVpAdapter.saleAdapter.initRequestParams()){
				/**添加并处理网络请求*/
				saleAddVpAdapter.saleAdapter.AddRequest(flag);
			}else{
				/**界面一数据未填写正确，显示界面一供用户修改*/
				mVp.setCurrentItem(0);
			}
			
			break;

		default:
			break;
		}
	}

	/**进入界面二*/
	@Override
	public void call() {
		// The adapter got this activity as its ViewPagerchangeCallback, so it can move the pager
		// to page 1.
		mVp.setCurrentItem(1);
		
	}



	@Override
	public void strCall(String str, int NO) {
		
	}
	/**区分朝向，分别放在face1list，face2list中*/
	public void checkface(ArrayList<String>list){
		//判断集合是否为空
		if(list==null){
			list=new ArrayList<String>();
		}
		// Created on first use and cleared each call, so calling again does not pile up entries.
		if(face1list==null){
			face1list=new ArrayList<TextInfo>();
		}
		if(face2list==null){
			face2list=new ArrayList<TextInfo>();
		}
		face1list.clear();
		face2list.clear();
		for (int i = 0; i < list.size(); i++) {
			//判断集合数据是否为空
			if(BaseUtils.JudgeJSONStr(list.get(i))){
				TextInfo info=new TextInfo();
				info.setOptionsName(list.get(i));
				//单一朝向东、南、西、北放入face2list，其余放入face1list
				if(checkequals(list.get(i), "东")||checkequals(list.get(i), "南")||
						checkequals(list.get(i), "西")||checkequals(list.get(i), "北")){
					face2list.add(info);
				}else{
					face1list.add(info);
				}
			}
		}
		Log.e("face1list.size", face1list.size()+"");
		Log.e("face2list.size", face2list.size()+"");
	}
	public boolean checkequals(String str1,String str2){
		if(str1.equals(str2)){
			return true;
		}
		return false;
	}
	
	/**
	 * Wraps each non-blank string in a TextInfo; returns an empty list for a null input.
	 */
	public  ArrayList<TextInfo> initList(ArrayList<String> list){
		ArrayList<TextInfo> listT=new ArrayList<TextInfo>();
		// A null list skips the loop and returns the new empty list.
		if(list==null){
		}else{
		Log.e("111");
		for (int i = 0; i < list.size(); i++) {
			if(BaseUtils.JudgeJSONStr(list.get(i))){
				TextInfo info=new TextInfo();
				info.setOptionsName(list.get(i));
				listT.add(info);
			}
		}
		}
		return listT;
	}
	
	/**初始化可否更名选项list*/
	public void initList2(){
		// Index 0 holds the prompt entry, the same pattern as houseType.
		list2=new ArrayList<String>();
		list2.add("请选择");
		list2.add("可以更名");
		list2.add("不能更名");
	}
	/**初始化费用承担方选项list*/
	public void initList3(){
		list3=new ArrayList<String>();
		list3.add("请选择");
		list3.add("房主出");
		list3.add("买家出");
		list3.add("双方分摊");
	}
	/**是否已进入第二个界面*/
	public static boolean secondflag=false;
	/**
	 * Set in initView, true when a house extra was given, and passed to AddRequest to choose edit
	 * or add.
	 */
	private boolean flag;
	private ArrayList<String> faceList;
	private ArrayList<String> faceList2;
	private ArrayList<String> list1;
	private ArrayList<String> list2;
	private ArrayList<String> list3;

	@Override
	public void keyboardcall(boolean flag) {
		
	}

}
