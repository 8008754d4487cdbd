/*
 * Lets the user choose an attachment, "小房子" or "地下室". The choice is made with two PartRelative
 * panels that act as an accordion: opening one closes the other. initView picks the rent or sale
 * adapter as the callback from the "flag" extra, builds the panels, and then restores the earlier
 * choice and its area and price from the extras. Confirm sends the open panel's edit-text values
 * through ArrayCallBack, or a three-element array of nulls when no panel is open.
 */
package com.gardavex.rkbesf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.rf.adapter.RentAddVpAdapter;
import com.rf.adapter.saleAddVpAdapter;
import com.gardavex.bean.GroupInfo;
import com.gardavex.callback.ArrayCallBack;
import com.gardavex.utils.BaseUtils;
import com.gardavex.view.PartRelative;
import com.umeng.socialize.utils.Log;

import java.util.ArrayList;

public class PartActivity extends BaseActivity{

private ArrayList<GroupInfo> list;
/**
 * Set in initView and cleared in onDestroy, so it is non-null only while this screen exists.
 */
public static PartActivity partAct = null;
private PartRelative part1,part2;
private LinearLayout partl1,partl2;
@ViewInject(R.id.RightGroup)private RelativeLayout RightGroup;
@ViewInject(R.id.backGroup)private RelativeLayout BackGroup;
@ViewInject(R.id.rightTv)private TextView RightTv;
@ViewInject(R.id.Title)private TextView Title;
@ViewInject(R.id.partOutLL)private LinearLayout partOutLL;

/**
 * 1 means 小房子 and 2 means 地下室; -1 means none was restored. It decides which panel gets the
 * restored area and price.
 */
private int chooseNum = -1;
private StringBuilder sb = new StringBuilder();
private ArrayCallBack call;

@Override
protected void initInternet() {
	
}

@Override
protected void initView() {
	setContentView(R.layout.activity_part);
	partAct = this;
	ViewUtils.inject(this);
	RightTv.setText("确定");
	Title.setText("附属");
	RightGroup.setVisibility(View.VISIBLE);
	RightTv.setVisibility(View.VISIBLE);
	// Only the presence of "flag" matters, not its value.
	if (getIntent().hasExtra("flag")) {
		//调用租房的回调方法
		setCall(RentAddVpAdapter.RentAdapter);
	} else {
		//调用销售的回调方法
		setCall(saleAddVpAdapter.saleAdapter);
	}
	
	// initExpand must come first, because initFushu clicks the panel listeners and writes into the
	// panels' edit fields.
	initExpand();
	initFushu();
}


public void Requestfocus(){
	// Gives focus to the title, moving it off the edit fields that were just filled.
	Title.setFocusable(true);
    Title.setFocusableInTouchMode(true);
    Title.requestFocus();
}
    //将上个界面已选值初始化到布局上
 private void initFushu(){
	 Intent intent = getIntent();
	 Log.e(intent.hasExtra("fushu") + "");
	 if(intent.hasExtra("fushu")){
		 String Fushu = intent.getStringExtra("fushu");
		 if(Fushu!=null){
			 // A restored choice opens its panel by calling the same listener a tap would.
			 if(Fushu.equals("小房子")){
				 chooseNum = 1;
				 listener1.onClick(part1.part_item_Rel);
				 Requestfocus();
			 }
			 if(Fushu.equals("地下室")){
				 chooseNum = 2;
				 listener2.onClick(part2.part_item_Rel);
				 Requestfocus();
			 }
		 }
	 }
	 if(intent.hasExtra("fushumj")){
		 String fushumj = intent.getStringExtra("fushumj");
		 Log.e("fushumj"+fushumj);
		// The area is applied only if it passes JudgeJSONStr and a panel was restored; otherwise
		// it is ignored.
		if(BaseUtils.JudgeJSONStr(fushumj)){
			if(chooseNum == 1){
				part1.PartAreaEdt.setText(fushumj);
				Requestfocus();
			}else if(chooseNum == 2){
				part2.PartAreaEdt.setText(fushumj);
				Requestfocus();
			}
		}
	 }
	 if(intent.hasExtra("fushujg")){
		 String fushujg = intent.getStringExtra("fushujg");
		if(BaseUtils.JudgeJSONStr(fushujg)){
			if(chooseNum == 1){
				// The price goes into the panel's second edit field.
				part1.PartAreaEdt2.setText(fushujg);
			}else if(chooseNum == 2){
				part2.PartAreaEdt2.setText(fushujg);
			}
		}
	 }
 }


public void setCall(ArrayCallBack callback) {
	// A null callback is ignored, so any earlier callback is kept.
	if (callback != null) {
		this.call = callback;
	}
}

//初始化折叠菜单
public void initExpand(){
	part1 = new PartRelative(this);
	part2 = new PartRelative(this);
	partl1 = (LinearLayout) part1.GetView();
	partl2 = (LinearLayout) part2.GetView();
	
	part1.setPartName("小房子");
	part2.setPartName("地下室");

	// Both panels are full width and wrap their height, each with its own params object.
	LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		
	LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	
	
	partl1.setLayoutParams(lp);
	partl2.setLayoutParams(lp2);
	partOutLL.addView(partl1);
	partOutLL.addView(partl2);
	part1.part_item_Rel.setOnClickListener(listener1);
	part2.part_item_Rel.setOnClickListener(listener2);
}

View.OnClickListener listener1 = new View.OnClickListener() {
	
	@Override
	public void onClick(View v) {
		// Toggles panel 1 and forces panel 2 closed. Example: with panel 2 open, a tap here opens
		// panel 1 and closes panel 2, and a second tap closes panel 1 as well.
		part1.openFlag = !part1.openFlag;
		part2.openFlag = false;
		part1.changeState();
		part2.changeState();
		if(part1.openFlag){
			part1.setVisible();
		}else{
			part1.setGone();
		}
			part2.setGone();
	}
};
View.OnClickListener listener2 = new View.OnClickListener() {
	
	@Override
	public void onClick(View v) {
		// Mirror of listener1: toggles panel 2 and forces panel 1 closed.
		part2.openFlag = !part2.openFlag;
		part1.openFlag = false;
		part2.changeState();
		part1.changeState();
		if(part2.openFlag){
			part2.setVisible();
		}else{
			part2.setGone();
		}
			part1.setGone();
	}
};


@Override
protected void onDestroy() {
	partAct = null;
	super.onDestroy();
}


@OnClick({R.id.backGroup,R.id.RightGroup})
public void onClick(View v) {
	switch (v.getId()) {
	case R.id.RightGroup:
		//获取最终值
		String[] arr = null;
		// The listeners keep at most one panel open; if both flags were set, part2 would win
		// because it is checked last.
		if(part1.openFlag){
			arr = part1.getEditTextTxt();
		}
		if(part2.openFlag){
			arr = part2.getEditTextTxt();
		}
		// With no panel open, the receiver still gets a length-3 array, with all elements null.
		if(arr == null){
			arr = new String[3];
		}
		call.arraysCallBack(arr);
		finish();
		break;
	case R.id.backGroup:
		finish();
		break;
	}
}

public String ArrayToString(String[] arr){
	// Joins the values by putting a comma before each one and then dropping the first character.
	// Example: {"a","b"} becomes ",a,b" and then "a,b". An empty array gives "", a null array
	// gives null, and null elements appear as "null".
	sb = new StringBuilder();
	if(arr!=null){
		for(int i=0;i<arr.length;i++){
			sb.append(","+arr[i]);
		}
		if(sb.length()>0){
			sb.delete(0, 1);
		}
		return sb.toString();
	}else{
		return null;
	}
}

}
