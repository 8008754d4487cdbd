// Stand-in for the Baidu map SDK's DistrictSearch. Instead of Baidu's server it answers from the
// table of places in stubs/ (PlaceTable): the city's outline, or an error for an unknown city.
// The answer comes later on the main looper, as the SDK's does.
package com.baidu.mapapi.search.district;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PlaceTable;

import java.util.List;

public class DistrictSearch {
	private OnGetDistricSearchResultListener listener;

	private DistrictSearch() {
	}

	public static DistrictSearch newInstance() {
		return new DistrictSearch();
	}

	public void setOnDistrictSearchListener(OnGetDistricSearchResultListener listener) {
		this.listener = listener;
	}

	/** Releases the search: answers still on their way are dropped. */
	public void destroy() {
		listener = null;
	}

	public boolean searchDistrict(DistrictSearchOption option) {
		List<LatLng> outline = PlaceTable.findCityOutline(option.cityName);
		final DistrictResult result;
		if (outline == null) {
			result = new DistrictResult(null, false);
		} else {
			result = new DistrictResult(outline.isEmpty() ? null : outline, true);
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onGetDistrictResult(result);
				}
			}
		});
		return true;
	}
}
