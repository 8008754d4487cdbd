// Stand-in for the Baidu map SDK's DistrictResult: a city's outline as one list of points
// (null when the city has none), or an error when the city is unknown.
package com.baidu.mapapi.search.district;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class DistrictResult extends SearchResult {
	private final List<LatLng> polylines;

	DistrictResult(List<LatLng> polylines, boolean found) {
		this.polylines = polylines;
		if (!found) {
			error = ERRORNO.RESULT_NOT_FOUND;
		}
	}

	public List<LatLng> getPolylines() {
		return polylines;
	}
}
