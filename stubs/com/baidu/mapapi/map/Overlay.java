// Stand-in for the Baidu map SDK's Overlay: something put on a BaiduMap by addOverlay; remove()
// takes it off again.
package com.baidu.mapapi.map;

public class Overlay {
	BaiduMap map;

	Overlay() {
	}

	public void remove() {
		if (map != null) {
			map.removeOverlay(this);
			map = null;
		}
	}
}
