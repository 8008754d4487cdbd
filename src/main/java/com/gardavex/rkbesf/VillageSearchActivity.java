/*
 * Searches a local village table as the user types and returns the chosen row to the caller. Each
 * text change builds a new ArrayAdapter over the shared list. If the text passes JudgeJSONStr,
 * getfindVillage queries DbUtils with a substring LIKE: on VillagePinyin, uppercased, when
 * Regular.isAtoZ accepts the text, and on Village otherwise. Results fill three parallel lists
 * (display text, district, village). Tapping a row returns all three with RESULT_OK as "result",
 * "regioResult" and "villageResult".
 */
package com.gardavex.rkbesf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;
import com.gardavex.Base.BaseUtils;
import com.gardavex.local.Regular;
import com.gardavex.view.VillageDb;

import java.util.ArrayList;
import java.util.List;

public class VillageSearchActivity extends Activity{
	@ViewInject(R.id.searchEdt)private EditText searchEdt;//查询编辑框
    @ViewInject(R.id.searchList)private ListView searchList;//展示区域
    @ViewInject(R.id.listGroup)private LinearLayout listGroup;
	private DbUtils db;
	/**
	 * Holds the latest query result and is replaced on each search.
	 */
	private List<VillageDb> VillageDblist = new ArrayList<VillageDb>();
	/**
	 * Backs the adapter; regionlist and villagelist hold the matching district and village at the
	 * same index.
	 */
	private List<String> list = new ArrayList<String>();
	private List<String> regionlist = new ArrayList<String>();
	private List<String> villagelist = new ArrayList<String>();
	/**
	 * Set in onTextChanged and read in afterTextChanged, which runs after it for the same edit.
	 */
	private CharSequence changeStr;
	private ArrayAdapter<String> adapter;
   
	private String Result = "";
	private String regioResult = "";
	private String villageResult = "";
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.villagesearchactivity);
    	ViewUtils.inject(this);
    	db = DbUtils.create(this);
    	get();
    }
    
    @OnClick(R.id.backGroup)
    private void getback(View v){
    	finish();
    }
    
	private void get() {
      TextWatcher watcher = new TextWatcher() {
          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
          	changeStr = s;
          }
          
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            
            @Override
            public void afterTextChanged(Editable s) {
            	changeStr = changeStr;
                  // Each adapter wraps the same list object, so rows added later by getfindVillage
                  // appear after the notify call.
                  adapter = new ArrayAdapter<String>(VillageSearchActivity.this,R.layout.itemforadapter,R.id.adapteritemTv, list);
                  searchList.setAdapter(adapter);
                   
                    if(BaseUtils.JudgeJSONStr(""+String.valueOf(changeStr))){
                    	getfindVillage(""+String.valueOf(changeStr));
                    }else {
                    	// When the text fails JudgeJSONStr, no query runs and the list keeps its
                    	// previous rows.
                    	adapter.notifyDataSetInvalidated();
					}
                   
            }
        };
        searchEdt.addTextChangedListener(watcher);
	}
	/**
	 * 按输入内容从本地数据库查询，整理出区域和小区信息
	 * @param changeStr
	 */
	private void getfindVillage(String changeStr) {
		Log.e("changeStr", ""+changeStr);
		// All three lists are cleared together so indexes stay aligned and old results never mix
		// with new ones.
		list.clear();
		regionlist.clear();
		villagelist.clear();
		try {
			// For example, input "hy", if accepted by isAtoZ, becomes the pattern "%HY%" matched
			// against VillagePinyin; other input such as Chinese characters is matched as typed
			// against Village.
			if(Regular.isAtoZ(String.valueOf(changeStr))){
				String upchangeStr = changeStr.toString().toUpperCase();
				Log.e("upchangeStr", ""+upchangeStr);
				VillageDblist = db.findAll(Selector.from(VillageDb.class).where("VillagePinyin", "like", "%"+upchangeStr+"%"));
			}else {
				VillageDblist = db.findAll(Selector.from(VillageDb.class).where("Village", "like", "%"+changeStr+"%"));
			}
			// The display list holds "district·village" when both names pass JudgeJSONStr, or
			// whichever one passes alone. When neither passes, the row is skipped in all three
			// lists, so their positions line up.
			if(VillageDblist != null&&VillageDblist.size()>0){
				for (int i = 0; i < VillageDblist.size(); i++) {
					Log.e("VillageDblist.get(i).getDistrict()", ""+VillageDblist.get(i).getDistrict());
					if(BaseUtils.JudgeJSONStr(VillageDblist.get(i).getDistrict())&&(!BaseUtils.JudgeJSONStr(VillageDblist.get(i).getVillage()))){
						list.add(VillageDblist.get(i).getDistrict());
						}
					else if(BaseUtils.JudgeJSONStr(VillageDblist.get(i).getVillage())&&(!BaseUtils.JudgeJSONStr(VillageDblist.get(i).getDistrict()))){
						list.add(VillageDblist.get(i).getVillage());
						}
					else if(BaseUtils.JudgeJSONStr(VillageDblist.get(i).getVillage())&&BaseUtils.JudgeJSONStr(VillageDblist.get(i).getDistrict())){
						list.add(VillageDblist.get(i).getDistrict()+"·"+VillageDblist.get(i).getVillage());
					   }
					else {
						continue;
					}
					regionlist.add(VillageDblist.get(i).getDistrict());
					villagelist.add(VillageDblist.get(i).getVillage());
				}
				Log.e("VillageDblist", ""+VillageDblist.toString());
			}
			// Runs only when the query succeeded; a DbException leaves the three lists empty after
			// the clears above.
			adapter.notifyDataSetInvalidated();
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
	@OnItemClick(R.id.searchList)
	private void getsearchList(AdapterView<?> parent, View view, int position,
			long id) {
		listGroup.setVisibility(View.GONE);
		// The tapped position indexes all three lists, which holds because getfindVillage adds to
		// them in step.
		Result = list.get(position).toString();
		regioResult = regionlist.get(position).toString();
		villageResult = villagelist.get(position).toString();
		Intent intent = new Intent();
		intent.putExtra("result", Result);
		intent.putExtra("regioResult", regioResult);
		intent.putExtra("villageResult", villageResult);
		// The result must be set before finish so the calling activity receives it.
		setResult(RESULT_OK,intent);
		finish();
		Log.e("searchList", position+list.get(position));
	}

}
