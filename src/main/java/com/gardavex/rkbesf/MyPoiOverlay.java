/*
 * Extends the Baidu PoiOverlay so that tapping a POI marker starts a detail search, by uid, with
 * the overlay's own PoiSearch instance.
 */
package com.gardavex.rkbesf;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.overlayutil.PoiOverlay;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiDetailSearchOption;
import com.baidu.mapapi.search.poi.PoiSearch;

class MyPoiOverlay extends PoiOverlay {
	private PoiSearch poisearch = null;

	public MyPoiOverlay(BaiduMap baiduMap) {
		super(baiduMap);
		poisearch = PoiSearch.newInstance();
	}

	@Override
	public boolean onPoiClick(int index) {
		super.onPoiClick(index);
		// The index points into getAllPoi of the result that was given through setData.
		PoiInfo poi = getPoiResult().getAllPoi().get(index);

		poisearch.searchPoiDetail((new PoiDetailSearchOption()).poiUid(poi.uid));
		 
		return true;
	}
	
}
