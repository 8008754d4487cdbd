// Stand-in for the Baidu map SDK's BaiduMap: keeps the overlays on the map, the map status
// (centre and zoom) and the click listeners. Screen points and LatLngs are related by a simple
// linear projection: at zoom z one pixel spans 360 / (256 * 2^z) degrees, the view's centre
// being the map status's centre. getOverlays is not an SDK member: it lets tests see the map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduMap {
	private static final float MIN_ZOOM = 3;
	private static final float MAX_ZOOM = 21;
	// a tap this close to a marker (in dp) is a tap on the marker
	private static final float MARKER_RADIUS_DP = 24;

	private final MapView view;
	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private MapStatus status = new MapStatus(new LatLng(39.915, 116.404), 12);
	private OnMapClickListener mapClickListener;
	private OnMarkerClickListener markerClickListener;

	BaiduMap(MapView view) {
		this.view = view;
	}

	public Overlay addOverlay(OverlayOptions options) {
		Overlay overlay = options.createOverlay();
		overlay.map = this;
		overlays.add(overlay);
		return overlay;
	}

	void removeOverlay(Overlay overlay) {
		overlays.remove(overlay);
	}

	public void clear() {
		for (Overlay overlay : overlays) {
			overlay.map = null;
		}
		overlays.clear();
	}

	public List<Overlay> getOverlays() {
		return Collections.unmodifiableList(new ArrayList<Overlay>(overlays));
	}

	public MapStatus getMapStatus() {
		return status;
	}

	public void setMapStatus(MapStatusUpdate update) {
		LatLng target = status.target;
		float zoom = status.zoom;
		if (update.status != null) {
			if (update.status.target != null) {
				target = update.status.target;
			}
			if (!Float.isNaN(update.status.zoom)) {
				zoom = update.status.zoom;
			}
		}
		LatLngBounds bounds = update.bounds;
		if (bounds != null && bounds.northeast != null) {
			target = new LatLng((bounds.northeast.latitude + bounds.southwest.latitude) / 2,
					(bounds.northeast.longitude + bounds.southwest.longitude) / 2);
			double spanLat = bounds.northeast.latitude - bounds.southwest.latitude;
			double spanLng = bounds.northeast.longitude - bounds.southwest.longitude;
			int w = view.getWidth(), h = view.getHeight();
			if (w > 0 && h > 0 && (spanLat > 0 || spanLng > 0)) {
				double z = MAX_ZOOM;
				if (spanLng > 0) {
					z = Math.min(z, log2(w * 360.0 / (256 * spanLng)));
				}
				if (spanLat > 0) {
					z = Math.min(z, log2(h * 360.0 / (256 * spanLat)));
				}
				zoom = (float) z;
			}
		}
		zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
		status = new MapStatus(target, zoom);
	}

	public void setOnMapClickListener(OnMapClickListener listener) {
		mapClickListener = listener;
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}

	// A tap at view pixel (x, y): a marker near it goes to the marker listener first; if none
	// is hit or the listener does not take it, the map listener gets the point.
	void tap(float x, float y) {
		if (markerClickListener != null) {
			Marker hit = markerAt(x, y);
			if (hit != null && markerClickListener.onMarkerClick(hit)) {
				return;
			}
		}
		if (mapClickListener != null) {
			mapClickListener.onMapClick(fromScreen(x, y));
		}
	}

	private Marker markerAt(float x, float y) {
		float radius = MARKER_RADIUS_DP * view.getResources().getDisplayMetrics().density;
		double degreesPerPixel = degreesPerPixel();
		for (int i = overlays.size() - 1; i >= 0; i--) {
			if (!(overlays.get(i) instanceof Marker)) {
				continue;
			}
			Marker marker = (Marker) overlays.get(i);
			double mx = view.getWidth() / 2.0
					+ (marker.getPosition().longitude - status.target.longitude) / degreesPerPixel;
			double my = view.getHeight() / 2.0
					- (marker.getPosition().latitude - status.target.latitude) / degreesPerPixel;
			if (Math.hypot(mx - x, my - y) <= radius) {
				return marker;
			}
		}
		return null;
	}

	private LatLng fromScreen(float x, float y) {
		double degreesPerPixel = degreesPerPixel();
		// Latitude is scaled linearly here, unlike the SDK's Mercator map, so points far from the
		// centre differ from what the SDK would give.
		return new LatLng(status.target.latitude - (y - view.getHeight() / 2.0) * degreesPerPixel,
				status.target.longitude + (x - view.getWidth() / 2.0) * degreesPerPixel);
	}

	private double degreesPerPixel() {
		return 360.0 / (256 * Math.pow(2, status.zoom));
	}

	private static double log2(double v) {
		return Math.log(v) / Math.log(2);
	}

	public interface OnMapClickListener {
		void onMapClick(LatLng point);

		boolean onMapPoiClick(MapPoi poi);
	}

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}
}
