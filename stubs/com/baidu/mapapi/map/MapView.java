// Stand-in for the Baidu map SDK's MapView: a plain view that holds the map (BaiduMap). It draws
// no tiles; a tap on it (touch up, or performClick, which taps the view's centre) is turned into
// a LatLng from the map's current centre and zoom and handed to the map's click listeners.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class MapView extends View {
	private final BaiduMap map;
	private boolean touched;
	private float touchX, touchY;

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		map = new BaiduMap(this);
	}

	public BaiduMap getMap() {
		return map;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_UP) {
			touched = true;
			touchX = event.getX();
			touchY = event.getY();
			performClick();
		}
		return true;
	}

	@Override
	public boolean performClick() {
		super.performClick();
		float x = touched ? touchX : getWidth() / 2f;
		float y = touched ? touchY : getHeight() / 2f;
		touched = false;
		map.tap(x, y);
		return true;
	}

	/**
	 * These do nothing here, while the SDK's MapView pauses, resumes and frees its map in them.
	 */
	public void onResume() {
	}

	public void onPause() {
	}

	public void onDestroy() {
	}
}
