// Stand-in for Baidu's overlayutil.PoiOverlay (shipped by Baidu as sample source, the base of
// MyPoiOverlay): shows a POI search's places as markers on a BaiduMap. A tap on one of its
// markers calls onPoiClick with the place's index in the result's getAllPoi().
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiResult;

import java.util.ArrayList;
import java.util.List;

public class PoiOverlay implements BaiduMap.OnMarkerClickListener {
	private final BaiduMap baiduMap;
	private PoiResult poiResult;
	private final List<Marker> markers = new ArrayList<Marker>();
	// markerPoiIndex.get(i) is the index in getAllPoi() of markers.get(i)
	private final List<Integer> markerPoiIndex = new ArrayList<Integer>();

	public PoiOverlay(BaiduMap baiduMap) {
		this.baiduMap = baiduMap;
	}

	public void setData(PoiResult poiResult) {
		this.poiResult = poiResult;
	}

	public PoiResult getPoiResult() {
		return poiResult;
	}

	/** Called when the marker of place index is tapped; true when the tap is handled. */
	public boolean onPoiClick(int index) {
		return false;
	}

	/** Puts a marker on the map for each place that has a location. */
	public void addToMap() {
		removeFromMap();
		if (poiResult == null || poiResult.getAllPoi() == null) {
			return;
		}
		List<PoiInfo> all = poiResult.getAllPoi();
		for (int i = 0; i < all.size(); i++) {
			LatLng location = all.get(i).location;
			if (location == null) {
				continue;
			}
			markers.add((Marker) baiduMap.addOverlay(new MarkerOptions().position(location)));
			markerPoiIndex.add(i);
		}
	}

	public void removeFromMap() {
		for (Marker marker : markers) {
			marker.remove();
		}
		markers.clear();
		markerPoiIndex.clear();
	}

	/** Centres the map on the markers and zooms so they all show. */
	public void zoomToSpan() {
		if (markers.isEmpty()) {
			return;
		}
		LatLngBounds.Builder builder = new LatLngBounds.Builder();
		for (Marker marker : markers) {
			builder.include(marker.getPosition());
		}
		baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		int i = markers.indexOf(marker);
		if (i < 0) {
			return false;
		}
		return onPoiClick(markerPoiIndex.get(i));
	}
}
