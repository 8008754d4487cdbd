package com.gardavex.bean;

import java.io.Serializable;

/**
 * The userInfo object of the login response. Serializable: it travels inside
 * LoginResultBigInfo as an Intent extra.
 */
public class LoginResultInfo implements Serializable {
	/**
	 * The wrapper types Long and Integer let a missing field stay null. Unboxing without a check
	 * throws.
	 */
	private Long lastTime;// 上次登录时间
	private Integer loginTimes;// 登录次数
	private String mobile;// 手机号

	public Long getLastTime() {
		return lastTime;
	}

	public void setLastTime(Long lastTime) {
		this.lastTime = lastTime;
	}

	public Integer getLoginTimes() {
		return loginTimes;
	}

	public void setLoginTimes(Integer loginTimes) {
		this.loginTimes = loginTimes;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
}
