// Stand-in for the Baidu location SDK's BDLocation: a location fix. Only what MyApplication's
// listener reads; no location service runs here, so no fix is ever made.
package com.baidu.location;

public class BDLocation {
	public static final int TypeGpsLocation = 61;
	public static final int TypeNetWorkLocation = 161;

	private int locType;
	private String city;

	public int getLocType() {
		return locType;
	}

	public String getCity() {
		return city;
	}
}
