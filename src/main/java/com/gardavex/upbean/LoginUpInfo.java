package com.gardavex.upbean;

/**
 * Login request. cityId is an Integer so that it is sent as null when no city is chosen.
 */
public class LoginUpInfo {
	private String userName;// 用户名
	private String password;// 密码
	private String IMEI;// 设备号
	private String deviceModel;// 型号
	private String deviceName;// 厂商
	/**
	 * Boxed, unlike aplicatePermitInfo.cityid, which is an int and so reads 0 when never set.
	 */
	private Integer cityId;// 城市id

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getIMEI() {
		return IMEI;
	}

	public void setIMEI(String IMEI) {
		this.IMEI = IMEI;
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

	public Integer getCityId() {
		return cityId;
	}

	public void setCityId(Integer cityId) {
		this.cityId = cityId;
	}
}
