// Stand-in for the Baidu map SDK's PoiSearch. Instead of Baidu's server it searches the table
// of places in stubs/ (PlaceTable: a city's villages whose name the keyword contains, or which
// contain the keyword). The answer comes later on the main looper, as the SDK's does; nothing
// found is a PoiResult with total 0.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PlaceTable;

public class PoiSearch {
	private OnGetPoiSearchResultListener listener;

	private PoiSearch() {
	}

	public static PoiSearch newInstance() {
		return new PoiSearch();
	}

	public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
		this.listener = listener;
	}

	/** Releases the search: answers still on their way are dropped. */
	public void destroy() {
		listener = null;
	}

	public boolean searchInCity(PoiCitySearchOption option) {
		final PoiResult result = new PoiResult(PlaceTable.findVillages(option.city, option.keyword));
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onGetPoiResult(result);
				}
			}
		});
		return true;
	}

	public boolean searchPoiDetail(PoiDetailSearchOption option) {
		final PoiDetailResult result = new PoiDetailResult(option.poiUid != null
				&& PlaceTable.hasVillage(option.poiUid));
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onGetPoiDetailResult(result);
				}
			}
		});
		return true;
	}
}
