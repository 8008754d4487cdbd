// Stand-in for the Baidu map SDK's MapStatusUpdateFactory: a given status, or the status that
// centres the bounds and zooms so they fill the map view.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLngBounds;

/**
 * Only two of the SDK factory's methods are here; the SDK also has newLatLng, newLatLngZoom,
 * zoomTo and more.
 */
public class MapStatusUpdateFactory {
	public static MapStatusUpdate newMapStatus(MapStatus status) {
		return new MapStatusUpdate(status, null);
	}

	public static MapStatusUpdate newLatLngBounds(LatLngBounds bounds) {
		return new MapStatusUpdate(null, bounds);
	}
}
