/*
 * Searches a local table of village rows as the user types and hands the chosen entry back through
 * a callback. onCreate injects the views, opens the database and installs the text watcher. It
 * then picks the callback: the rent adapter when the intent carries "flag", otherwise the sale
 * adapter. Each text change rebuilds the list adapter and runs getfindVillage, which refills three
 * lists that are kept aligned by index. A row click reads all three at the clicked position, sends
 * a string and a code (5, 7 or 8) to the callback, and closes the screen.
 */
package com.gardavex.rkbesf;

import android.app.Activity;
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
import com.rf.adapter.RentAddVpAdapter;
import com.rf.adapter.saleAddVpAdapter;
import com.gardavex.Base.BaseUtils;
import com.gardavex.callback.strCallback;
import com.gardavex.local.Regular;
import com.gardavex.view.VillageDb;

import java.util.ArrayList;
import java.util.List;

/**
 * 小区查询
 * 
 */
public class VillageSearchActivity2 extends Activity {

	@ViewInject(R.id.searchList)
	private ListView searchList;
	@ViewInject(R.id.searchEdt)
	private EditText searchEdt;
	@ViewInject(R.id.listGroup)
	private LinearLayout listGroup;

	/**
	 * Holds the rows from the latest query and is replaced by every search.
	 */
	private List<VillageDb> VillageDblist = new ArrayList<VillageDb>();

	/**
	 * Recreated on each text change, always wrapping the same list object, so refilling list and
	 * invalidating is enough to redraw.
	 */
	private ArrayAdapter<String> adapter;
	private DbUtils db;
	/**
	 * Written by onTextChanged and read by afterTextChanged, which runs after it for the same
	 * edit.
	 */
	private CharSequence changeStr;

	/**
	 * The display strings. regionlist and villagelist hold the district and village of the row at
	 * the same index.
	 */
	private List<String> list = new ArrayList<String>();
	private List<String> regionlist = new ArrayList<String>();
	private List<String> villagelist = new ArrayList<String>();

	/**
	 * Filled from the three lists when a row is clicked.
	 */
	private String Result = "";
	private String regioResult = "";
	private String villageResult = "";

	/**
	 * Only used in the click handler, so it is set in onCreate after the watcher is installed.
	 */
	private strCallback call;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.villagesearchactivity);
		ViewUtils.inject(this);
		db = DbUtils.create(this);

		get();
		if (!getIntent().hasExtra("flag")) {
			call = saleAddVpAdapter.saleAdapter;
		}else {
			call = RentAddVpAdapter.RentAdapter;
		}
	}

	@OnClick({ R.id.backGroup })
	private void getback(View view) {
		finish();
	}

	private void get() {
		TextWatcher textWatcher = new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				changeStr = s;
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {

				changeStr = changeStr;
				adapter = new ArrayAdapter<String>(
						VillageSearchActivity2.this,
						R.layout.itemforadapter, R.id.adapteritemTv, list);
				searchList.setAdapter(adapter);
				// When the typed text fails JudgeJSONStr, no query runs and the adapter is only
				// invalidated.
				if (BaseUtils.JudgeJSONStr(""+String.valueOf(changeStr))) {
					getfindVillage(""+String.valueOf(changeStr));
				}else {
					adapter.notifyDataSetInvalidated();
				}
			}
		};
		searchEdt.addTextChangedListener(textWatcher);

	}

	private void getfindVillage(String changeStr) {
		Log.e("changeStr", "" + changeStr);
		// All three lists are cleared together so that their indexes still line up after the
		// refill.
		list.clear();
		regionlist.clear();
		villagelist.clear();
		try {
			// Text accepted by Regular.isAtoZ is matched against VillagePinyin in upper case, so
			// typing ab searches for %AB%.
			if (Regular.isAtoZ(changeStr + "")) {
				String upchangeStr = changeStr.toString().toUpperCase();
				Log.e("upchangeStr", "" + upchangeStr);
				VillageDblist = db.findAll(Selector.from(VillageDb.class)
						.where("VillagePinyin", "like", "%" + (upchangeStr)
								+ "%"));
			} else {
				// Other text is matched as a substring of the Village column, so typing X searches
				// for %X%.
				VillageDblist = db.findAll(Selector.from(VillageDb.class)
						.where("Village", "like", "%" + changeStr + "%"));
			}
			// A null result and an empty result are handled the same way and leave the lists
			// empty.
			if (VillageDblist != null && VillageDblist.size() > 0) {
				for (int i = 0; i < VillageDblist.size(); i++) {
					Log.e("VillageDblist.get(i).getDistrict()", ""
							+ VillageDblist.get(i).getDistrict());
					// The display text is the district alone, the village alone, or
					// "district·village" when both pass JudgeJSONStr. A row that fails all three
					// branches is skipped.
					if (BaseUtils.JudgeJSONStr(VillageDblist.get(i)
							.getDistrict())
							&& !BaseUtils.JudgeJSONStr(VillageDblist.get(i)
									.getVillage())) {

						list.add(VillageDblist.get(i).getDistrict());

					} else if (BaseUtils.JudgeJSONStr(VillageDblist.get(i)
							.getVillage())
							&& !BaseUtils.JudgeJSONStr(VillageDblist.get(i)
									.getDistrict())) {
						list.add(VillageDblist.get(i).getVillage());
					} else if (BaseUtils.JudgeJSONStr(VillageDblist.get(i)
							.getVillage())
							&& BaseUtils.JudgeJSONStr(VillageDblist.get(i)
									.getDistrict())) {

						list.add(VillageDblist.get(i).getDistrict() + "·"
								+ VillageDblist.get(i).getVillage());

					} else {
						continue;
					}

					// These two lists take a value for every row that list shows. The click handler
					// reads them by the clicked position.
					regionlist.add(VillageDblist.get(i).getDistrict());
					villagelist.add(VillageDblist.get(i).getVillage());

				}
				adapter.notifyDataSetInvalidated();
				Log.e("VillageDblist", "" + VillageDblist.toString());
			} else {
				adapter.notifyDataSetInvalidated();
			}

		} catch (DbException e) {
			// On a DbException the lists stay cleared from the start of this call.
			e.printStackTrace();
		}
	}

	@OnItemClick({ R.id.searchList })
	private void getsearchList(AdapterView<?> parent, View view, int position,
			long id) {
		listGroup.setVisibility(View.GONE);
		// The position indexes all three lists, which depends on them being filled in step.
		Result = list.get(position).toString();
		regioResult = regionlist.get(position).toString();
		villageResult = villagelist.get(position).toString();
		// If both parts are present, the combined "district·village" text is sent with code 5. If
		// only the district is present, it is sent with 7, and if only the village is present, it
		// is sent with 8. For district A and village B, the callback gets "A·B" and 5.
		if (Result != null) {
			if (BaseUtils.JudgeJSONStr(regioResult)
					&& BaseUtils.JudgeJSONStr(villageResult)) {
				 call.strCall(Result, 5);
				Log.e("5", "5");
			} else if (BaseUtils.JudgeJSONStr(regioResult)
					&& !BaseUtils.JudgeJSONStr(villageResult)) {
				call.strCall(regioResult, 7);
				Log.e("7", "7");

			} else if(!BaseUtils.JudgeJSONStr(regioResult)
					&& BaseUtils.JudgeJSONStr(villageResult)){
				call.strCall(villageResult, 8);
				Log.e("8", "8");
			}
		}
		// Finishes even when none of the three branches sent anything.
		finish();
	}
}
