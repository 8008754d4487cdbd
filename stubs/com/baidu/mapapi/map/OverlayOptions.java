// Stand-in for the Baidu map SDK's OverlayOptions: describes an overlay for BaiduMap.addOverlay,
// which makes the overlay from it.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
	abstract Overlay createOverlay();
}
