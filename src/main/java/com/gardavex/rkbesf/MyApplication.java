/*
 * Sets up the process: it initializes the Baidu map SDK and the Universal Image Loader, and
 * registers a receiver for the SDK's permission-check and network-error broadcasts. It also keeps
 * a list of activities so that all of them can be finished at once before the process exits.
 * MyLocationListener stores the located city, shows it and an address text in TextViews when those
 * are assigned, and broadcasts the city under the action "com.rkb.city".
 */
package com.gardavex.rkbesf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Vibrator;
import android.util.Log;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.SDKInitializer;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.umeng.socialize.sso.UMQQSsoHandler;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class MyApplication extends Application{
	private static MyApplication Instance;
	/**
	 * Assigned in onCreate, so it is usable once the application has started.
	 */
	public static Context ctx;
	public LocationClient mLocationClient;
	public MyLocationListener mMyLocationListener;
	public TextView mLocationResult, logMsg, mTv, exit, trigger;
	public Vibrator mVibrator;
	public static boolean netFlag = true;
	public static boolean FailFlag = false;
	public static boolean TrueFlag = true;
	public boolean dictFlag = false;
	public boolean villFlag =false;
	UMQQSsoHandler qqSsoHandler;
	// 定位当前城市
	public String city;
	// 当前地址
	private String Adress;
	public TextView logAdress;

	public static synchronized MyApplication getInstance() {
		if (Instance == null) {
			Instance = new MyApplication();
		}
		return Instance;
	}
	
	@Override
	public void onCreate() {
		ctx = this;
		//在使用SDK各组件之前初始化context信息，传入ApplicationContext  
        SDKInitializer.initialize(getApplicationContext());  
		// Of the three registered actions, only a permission-check success is acted on, and only
		// by a log line.
		mReceiver = new SDKReceiver();
		IntentFilter iFilter = new IntentFilter();
		iFilter.addAction(SDKInitializer.SDK_BROADCAST_ACTION_STRING_PERMISSION_CHECK_OK);
		iFilter.addAction(SDKInitializer.SDK_BROADCAST_ACTION_STRING_PERMISSION_CHECK_ERROR);
		iFilter.addAction(SDKInitializer.SDK_BROADCAST_ACTION_STRING_NETWORK_ERROR);
		registerReceiver(mReceiver, iFilter);
		initImageLoader(this);
		super.onCreate();
	}
	
	/**
	 * Uses placeholder cscx_zwt while loading, for an empty URI and on failure. Images are cached
	 * in memory and on disk, with disk names made from an MD5 of the URI. LIFO order loads the
	 * most recently requested image first, and the thread priority is 3 (NORM_PRIORITY 5 minus 2).
	 */
	public static void initImageLoader(Context context) {
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.cscx_zwt)
				.showImageForEmptyUri(R.drawable.cscx_zwt)
				.showImageOnFail(R.drawable.cscx_zwt).cacheInMemory(true)
				.cacheOnDisc(true).build();

		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context)
				.defaultDisplayImageOptions(options)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO).build();
		ImageLoader.getInstance().init(config);
	}
	
	public static SDKReceiver mReceiver;

	public class SDKReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String s = intent.getAction();
			if (s.equals(SDKInitializer.SDK_BROADCAST_ACTION_STRING_PERMISSION_CHECK_OK)) {
				Log.e("ok", "ok");
			} else if (s.equals(SDKInitializer.SDK_BROADCAST_ACTION_STRING_PERMISSION_CHECK_ERROR)) {
			}
		}
	}
	
	public class MyLocationListener implements BDLocationListener {
		@Override
		public void onReceiveLocation(BDLocation location) {
			// GPS and network fixes both set city and the same fixed address text; any other
			// location type keeps the previous values.
			if (location.getLocType() == BDLocation.TypeGpsLocation) {
				city = location.getCity();
				Adress = "\u7039\u6c2b\u7d85\u93b4\u612c\u59db";
			} else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
				city = location.getCity();
				Adress = "\u7039\u6c2b\u7d85\u93b4\u612c\u59db";
			}
			logMsg(city);
			logAdress(Adress);
			// The broadcast goes out for every callback, so city may be null or stale if no usable
			// fix has arrived.
			Intent in = new Intent();
			in.setAction("com.rkb.city");
			in.putExtra("city", city);
			sendBroadcast(in);
		}
	}
	// 显示定位城市
	public void logMsg(String str) {
		// Writes only when the view has been assigned; any exception is printed, not thrown.
		try {
			if (mLocationResult != null)
				mLocationResult.setText(str);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	// 显示地址
	public void logAdress(String str) {
		try {
			if (mTv != null)
				mTv.setText(str);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private List<Activity> ActiviList = new LinkedList<Activity>();

	/**
	 * Example: with [A (finishing), B] in the list, adding C leaves [B, C]. The same activity
	 * added twice is kept twice.
	 */
	public void AddActivity(Activity activity) {
		// Activities that have finished since are let go.
		for (Iterator<Activity> it = ActiviList.iterator(); it.hasNext();) {
			if (it.next().isFinishing()) {
				it.remove();
			}
		}
		ActiviList.add(activity);
	}

	/**
	 * Finishes every activity that is registered and then ends the process.
	 */
	public void ClosedActivity() {
		for (Activity ac : ActiviList) {
			ac.finish();
		}
		// The list is not cleared, because the process ends here.
		System.exit(0);
	}
}
