// Stand-in for the Baidu map SDK's PoiDetailResult: the answer to a POI detail search (the app
// reads nothing from it but its arrival).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
	PoiDetailResult(boolean found) {
		if (!found) {
			error = ERRORNO.RESULT_NOT_FOUND;
		}
	}
}
