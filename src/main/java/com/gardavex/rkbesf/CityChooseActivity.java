/*
 * Lets the user pick a city from a grid loaded by a POST request, narrow it by typing, and confirm
 * the choice in a dialog. requestCity fills list from the response and marks the entry whose web
 * name equals the saved "cityname1". The text watcher rebuilds the adapter from list or from a
 * filtered copy. shownList tracks whichever list the grid shows, so item clicks index the right
 * one. Confirming saves the city's id, name, web name and image URL, then opens DengLuActivity.
 * Pulling in either direction re-requests the whole list.
 */
package com.gardavex.rkbesf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.rf.adapter.CityChooseAdapter;
import com.gardavex.Info.cityInfo;
import com.gardavex.utils.BaseUtils;
import com.gardavex.utils.NetStateUtils;
import com.gardavex.utils.ShareUtils;
import com.gardavex.utils.esfhttputils;
import com.gardavex.utils.pullUtils;
import com.umeng.socialize.utils.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CityChooseActivity extends Activity implements PullToRefreshBase.OnRefreshListener2<GridView> {

	@ViewInject(R.id.property_Name)
	private EditText mEdt;

	@ViewInject(R.id.cityGv)
	private PullToRefreshGridView mGv;
	@ViewInject(R.id.Determine)
	private RelativeLayout mDetermine;
	private ShareUtils share;
	private String city;
	@ViewInject(R.id.property_areaLayout)
	private RelativeLayout property_areaLayout;
	@ViewInject(R.id.property_Name)
	private EditText property_Name;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.city_choose);
		ViewUtils.inject(this);
		share = new ShareUtils(this);
		pullUtils.getIloading(mGv, this);
		// Read before requestCity so the response handler can flag the previously chosen city.
		city = share.readShare("cityname1");

		mGv.setOnRefreshListener(this);
		requestCity();
		property_Name.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// list is created with the field and is never null, so typing before data arrives
				// just filters an empty list.
				if (list != null) {
					String searchText = property_Name.getText().toString();
					// When JudgeJSONStr accepts the typed text, only cities whose web name
					// contains it (case-sensitive substring) are kept; for example, text found in
					// three names leaves a three-cell grid. Otherwise the full list is shown
					// again.
					if (BaseUtils.JudgeJSONStr(searchText)) {
						ArrayList<cityInfo> cityInfolist = new ArrayList<cityInfo>();
						for (int i = 0; i < list.size(); i++) {
							if (BaseUtils.JudgeJSONStr(list.get(i).getWebName())
									&& list.get(i).getWebName().contains(searchText)) {
								cityInfolist.add(list.get(i));
							}
						}
						// Updated together with the adapter so a click position maps to the same
						// list the grid shows.
						shownList = cityInfolist;
						adapter = new CityChooseAdapter(cityInfolist, CityChooseActivity.this);
						mGv.setAdapter(adapter);
					} else {
						shownList = list;
						adapter = new CityChooseAdapter(list, CityChooseActivity.this);
						mGv.setAdapter(adapter);
					}

				}

			}

		});
		mGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
				// Captured at click time so a later search cannot change which city the confirm
				// button saves.
				final ArrayList<cityInfo> shown = shownList;
				new AlertDialog.Builder(CityChooseActivity.this).setTitle("\u63d0\u793a").setMessage("\u786e\u5b9a\u9009\u62e9" + shown.get(position).getWebName() + "\u5417").setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent(CityChooseActivity.this, DengLuActivity.class);
						startActivity(intent);
						// cityname1 is the key the next requestCity compares against to flag the
						// selected city.
						share.writeintShare("cityId", shown.get(position).getId());
						share.writeShare("cityname", shown.get(position).getCity());
						share.writeShare("cityname1", shown.get(position).getWebName());
						share.writeShare("PreImg", shown.get(position).getWebUrl());
						Log.e("PreImg--------" + shown.get(position).getWebUrl());
						finish();
					}
				}).setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).create().show();

			}
		});
	}

	@OnClick({ R.id.Determine, R.id.property_areaLayout })
	public void onclick(View v) {
		switch (v.getId()) {
		case R.id.Determine:

			finish();
			break;
		case R.id.property_areaLayout:
			// Opens DengLuActivity only while its static denglu field is null; in either case this
			// screen closes.
			if (DengLuActivity.denglu == null) {
				Intent intent = new Intent(CityChooseActivity.this, DengLuActivity.class);
				startActivity(intent);
			}
			finish();
			break;

		default:
			break;
		}
	}

	public void requestCity() {
		// The constructor argument is the xUtils connection timeout in milliseconds.
		HttpUtils utils = new HttpUtils(5000);
		utils.send(HttpRequest.HttpMethod.POST, esfhttputils.BaseUrl + esfhttputils.GetCityListURL, new RequestCallBack<String>() {
			@Override
			public void onFailure(HttpException arg0, String arg1) {
				NetStateUtils.JudgeNetState(arg0);
				// The pull indicator is ended on failure too, otherwise the grid stays in its
				// refreshing state.
				mGv.onRefreshComplete();
			}

			@Override
			public void onSuccess(ResponseInfo<String> arg0) {
				mGv.onRefreshComplete();
				// When JudgeOverTimeLogin returns true, parsing stops; the indicator was already
				// cleared above.
				if (NetStateUtils.JudgeOverTimeLogin(arg0))
					return;

				Log.e(arg0.result);
				try {
					JSONObject job = new JSONObject(arg0.result);
					// Only a msg equal to this fixed literal replaces the data, and any other msg
					// leaves the old grid. A missing msg or list key throws a JSONException that
					// is only printed.
					if (job.getString("msg").equals("\u6210\u529f")) {
						// Cleared so a refresh replaces the previous result instead of appending
						// to it.
						list.clear();
						String listStr = job.getString("list");
						Gson gson = new GsonBuilder().serializeNulls().create();
						JSONArray jay = new JSONArray(listStr);
						for (int i = 0; i < jay.length(); i++) {
							JSONObject job1 = (JSONObject) jay.get(i);
							// Each array element is mapped by Gson into a cityInfo, and nulls are
							// kept when serializing.
							cityInfo info = gson.fromJson(job1.toString(), cityInfo.class);
							if (BaseUtils.JudgeJSONStr(info.getWebName())) {
								if (info.getWebName().equals(city)) {
									info.setFlag(true);
								}
							}
							list.add(info);
						}

						shownList = list;
						adapter = new CityChooseAdapter(list, CityChooseActivity.this);
						mGv.setAdapter(adapter);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Full city list from the last successful response; search results are new lists built from
	 * it.
	 */
	private ArrayList<cityInfo> list = new ArrayList<cityInfo>();
	// Cities currently shown in the grid (all of them or the search result)
	private ArrayList<cityInfo> shownList = new ArrayList<cityInfo>();
	private CityChooseAdapter adapter;

	/**
	 * Both pull directions reload the entire list, because the request carries no paging
	 * parameters.
	 */
	public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
		requestCity();
	}

	public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
		requestCity();
	}

}
