/*
 * Plain holder of five request fields, each read and written only through its own getter and
 * setter, with no checks on the values.
 */
package com.gardavex.upbean;

/**
 * ApplyLicense request: the device and the ltcid from the refused login.
 */
public class aplicatePermitInfo {
	private String deviceImei;// 设备号
	private String deviceModel;// 型号
	private String deviceName;// 厂商
	/**
	 * A primitive int, so an unset city stays 0 and is never null, unlike the boxed city id of the
	 * login request.
	 */
	private int cityid;// 城市id
	private String ltcid;// 授权id

	public String getDeviceImei() {
		return deviceImei;
	}

	public void setDeviceImei(String deviceImei) {
		this.deviceImei = deviceImei;
	}

	public String getDeviceModel() {
		return deviceModel;
	}

	public void setDeviceModel(String deviceModel) {
		this.deviceModel = deviceModel;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public int getCityid() {
		return cityid;
	}

	public void setCityid(int cityid) {
		this.cityid = cityid;
	}

	public String getLtcid() {
		return ltcid;
	}

	public void setLtcid(String ltcid) {
		this.ltcid = ltcid;
	}
}
