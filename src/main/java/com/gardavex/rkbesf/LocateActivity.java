/*
 * Lets the user pick a point on a Baidu map near a community named in the intent and hands that
 * point back through a LongTitudeCallback. onCreate uses the "type" extra to choose which
 * adapter's static instance receives the point. It then runs a POI search for the community name
 * in the stored city. If the search finds POIs, the view is fitted to them and zoomed to 17. If it
 * finds none, a district search draws the city boundary and fits the view to it. Both paths
 * install the same map click listener, which keeps one marker on the last tapped point and records
 * it in selectedPoint; the confirm button delivers that point and closes.
 */
package com.gardavex.rkbesf;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.district.DistrictResult;
import com.baidu.mapapi.search.district.DistrictSearch;
import com.baidu.mapapi.search.district.DistrictSearchOption;
import com.baidu.mapapi.search.district.OnGetDistricSearchResultListener;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.rf.adapter.RentAddVpAdapter;
import com.rf.adapter.saleAddVpAdapter;
import com.gardavex.callback.LongTitudeCallback;
import com.gardavex.utils.BaseUtils;
import com.gardavex.utils.ShareUtils;

import java.util.List;

public class LocateActivity extends Activity implements View.OnClickListener,OnGetDistricSearchResultListener{

	private RelativeLayout RightGroup,backGroup;
	private TextView Title,RightTv;
	private EditText searchEdt;
	
	private MapView map;
	private BaiduMap baiduMap; 
	//经纬度返回类
	private LongTitudeCallback LatLngCall;
	//返回经纬度值
	private LatLng selectedPoint;
	
	private ShareUtils share;
	private DistrictSearch mDistrictSearch;
	//poi检索
	private PoiSearch mPoiSearch;		// poi 检索			
	/**
	 * type stays 0 when the intent has no "type" extra, so neither branch at the callback
	 * selection below runs.
	 */
	private int type,totalpage;
	private Intent intent;
	private String xiaoqu;
	private String city;
	private LatLng LL;
	/**
	 * The single marker for the picked point; each tap removes the old one before adding a new
	 * one, so at most one is shown.
	 */
	private Marker marker;
	OverlayOptions option;
	private Overlay Overlay;
	/**
	 * Opaque blue for the district outline; the polygon fill below uses the same RGB with alpha
	 * 0x33.
	 */
	private final int color = 0xFF1CA9EE;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mDistrictSearch = DistrictSearch.newInstance();
		setContentView(R.layout.villagesearchactivity3);
		RightGroup = (RelativeLayout) findViewById(R.id.RightGroup);
		backGroup = (RelativeLayout) findViewById(R.id.backGroup);
		backGroup.setOnClickListener(this);
		Title = (TextView) findViewById(R.id.Title);
		RightTv = (TextView) findViewById(R.id.rightTv);
		//初始化地图
		map = (MapView) findViewById(R.id.bmapView);
		baiduMap = map.getMap();
		share = new ShareUtils(this);
		searchEdt = (EditText) findViewById(R.id.searchEdt);
		
		mPoiSearch = PoiSearch.newInstance();
		intent = getIntent();
		if(intent.hasExtra("type")){
			type = intent.getIntExtra("type", -1);
		}
		// 1 picks the sale adapter and 2 the rent adapter; any other value leaves LatLngCall
		// unset.
		if (type == 1) {
			setLatLngCall(saleAddVpAdapter.saleAdapter);
		}else if (type == 2) {
			setLatLngCall(RentAddVpAdapter.RentAdapter);
		}
		xiaoqu = intent.getStringExtra("xiaoqu");
		RightGroup.setVisibility(View.VISIBLE);
		RightTv.setText("确定");
		RightTv.setVisibility(View.VISIBLE);
		Title.setText("位置");
		RightGroup.setOnClickListener(this);
		//确定搜索监听
		mPoiSearch.setOnGetPoiSearchResultListener(poiListener);
		//行政区划监听
		mDistrictSearch.setOnDistrictSearchListener(this);
		
		// The search runs only when both the community name and the trimmed city pass
		// JudgeJSONStr; otherwise only a toast is shown and no click listener is installed, so
		// nothing can be picked.
		if(!BaseUtils.JudgeJSONStr(xiaoqu)){
			BaseUtils.Toast("小区信息有误！");
		}else {
			// Drops the last three characters (二手房) of the stored city name before searching. A
			// missing value ("-1") or one shorter than that is taken as no city.
			city = share.readShare("cityname");
			// Example: a 5-character value keeps its first 2 characters, and a 2-character value
			// becomes "".
			city = city.length() < 3 ? "" : city.substring(0, city.length() - 3);
			Log.e("city", city);
			if (!BaseUtils.JudgeJSONStr(city)) {
				BaseUtils.Toast("城市信息有误！");
			} else {
				// The answer arrives asynchronously in poiListener.onGetPoiResult.
				mPoiSearch.searchInCity(new PoiCitySearchOption().city(city)
						.keyword(xiaoqu)); // 关键字
			}
		}
	}

	public void setLatLngCall(LongTitudeCallback call){
		this.LatLngCall = call;
	}
	
	//搜索监听
	OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {

		@Override
		public void onGetPoiResult(PoiResult poiResult) {
			Log.e("onGetPoiResult", "onGetPoiResult");
			// A null result is only logged, so no click listener is set and no point can be
			// selected.
			if (poiResult == null) {
				Log.e("111", "null");
			}else if (poiResult.getTotalPoiNum() == 0) {
				BaseUtils.Toast("没有找到您填写的小区");
				mDistrictSearch.searchDistrict(new DistrictSearchOption()
						 .cityName(city));
			}else {
				// The overlay is used only to place the view: zoomToSpan fits the hits, the zoom
				// is then forced to 17, and the overlay is removed, so no POI markers stay on the
				// map.
				MyPoiOverlay poiOverlay = new MyPoiOverlay(baiduMap);
				poiOverlay.setData(poiResult);
				baiduMap.setOnMarkerClickListener(poiOverlay);
				poiOverlay.addToMap();
				poiOverlay.zoomToSpan();
				MapStatus mMapStatus;
				MapStatusUpdate mMapStatusUpdate;
				mMapStatus = new MapStatus.Builder().zoom(17).build();
				mMapStatusUpdate = MapStatusUpdateFactory
						.newMapStatus(mMapStatus);
				baiduMap.setMapStatus(mMapStatusUpdate);
				poiOverlay.removeFromMap();
				baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
					@Override
					public boolean onMapPoiClick(MapPoi arg0) {
						return false;
					}

					@SuppressLint("NewApi")
					@Override
					public void onMapClick(LatLng arg0) {
						//点击的点记录
						selectedPoint = arg0;
						if(marker != null){
							marker.remove();
						}
						double Lat2 = arg0.latitude;
						double Lon2 = arg0.longitude;
						
						LL = arg0;
						BitmapDescriptor bitmap = BitmapDescriptorFactory
								.fromResource(R.drawable.icon_marka);
						//构建MarkerOption，用于在地图上添加Marker  
		                option = new MarkerOptions()  
		                    .position(arg0)  
		                    .icon(bitmap); 
						//在地图上添加Marker，并显示  
		                marker = (Marker) baiduMap.addOverlay(option);
					}

				});
			}
		}

		@Override
		public void onGetPoiDetailResult(PoiDetailResult arg0) {

		}
	};
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		mPoiSearch.destroy();
		mDistrictSearch.destroy();
		map.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		map.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		map.onPause();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public void onClick(View v) {
		// Back closes the screen without a result. Confirm sends selectedPoint only if the user
		// tapped the map, then closes in either case.
		switch (v.getId()) {
		case R.id.backGroup:
			finish();
			break;
		case R.id.RightGroup:
			if(selectedPoint != null){
				LatLngCall.LatLngCallback(selectedPoint);
			}
			finish();
		default:
			break;
		}
	}
	
	@Override
	public void onGetDistrictResult(DistrictResult districtResult) {
		Log.e("1111", "ongetdistrict");
		// clear removes every overlay, including any earlier marker, before the result is checked.
		baiduMap.clear();
		// A null or failed result leaves an empty map, and this path installs no click listener.
		if (districtResult == null
				|| districtResult.error != SearchResult.ERRORNO.NO_ERROR) {
			return;
		} else {
			List<LatLng> polyLines = districtResult.getPolylines();

			if (polyLines == null) {
				return;
			}

			/*
			 * 绘制行政区域边界，即画多边形
			 */
			OverlayOptions ooPolyline11 = new PolylineOptions().width(10)
					.points(polyLines).dottedLine(true).color(color);
			baiduMap.addOverlay(ooPolyline11);
			// The polygon's fill is see-through, so the map to pick on shows under it.
			OverlayOptions ooPolygon = new PolygonOptions().points(polyLines)
					.stroke(new Stroke(5, color)).fillColor(0x331CA9EE);
			baiduMap.addOverlay(ooPolygon);
			// 更新地图显示

			LatLngBounds.Builder builder = new LatLngBounds.Builder();
			for (LatLng latLng : polyLines) {
				builder.include(latLng);
			}
			baiduMap.setMapStatus(MapStatusUpdateFactory
					.newLatLngBounds(builder.build()));
			MyPoiOverlay poiOverlay = new MyPoiOverlay(baiduMap);
				poiOverlay.removeFromMap();
				// Same picking behaviour as the POI path: one marker, with the latest tap kept in
				// selectedPoint.
				baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
						@Override
						public boolean onMapPoiClick(MapPoi arg0) {
							return false;
					}

					@SuppressLint("NewApi")
					@Override
					public void onMapClick(LatLng arg0) {
						//点击的点记录
						selectedPoint = arg0;
						if(marker != null){
							marker.remove();
						}
						double Lat2 = arg0.latitude;
						double Lon2 = arg0.longitude;
						
						LL = arg0;
						BitmapDescriptor bitmap = BitmapDescriptorFactory
								.fromResource(R.drawable.icon_marka);
						//构建MarkerOption，用于在地图上添加Marker  
		                option = new MarkerOptions()  
		                    .position(arg0)  
		                    .icon(bitmap); 
						//在地图上添加Marker，并显示  
		                marker = (Marker) baiduMap.addOverlay(option);
					}

				});
			}
	}

}
