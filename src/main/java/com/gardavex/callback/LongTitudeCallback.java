/*
 * Declares a callback that receives a Baidu map LatLng coordinate value.
 */
package com.gardavex.callback;

import com.baidu.mapapi.model.LatLng;

public interface LongTitudeCallback {
	public void LatLngCallback(LatLng latlng);
}
