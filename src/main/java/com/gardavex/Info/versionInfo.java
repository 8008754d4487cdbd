/*
 * Holds a version number with its description, address and stability flag, each exposed through a
 * plain getter and setter.
 */
package com.gardavex.Info;

public class versionInfo {
	private Integer Version;// 版本号

	public Integer getVersion() {
		return Version;
	}

	public void setVersion(Integer version) {
		Version = version;
	}

	public String getVersionDesc() {
		return VersionDesc;
	}

	public void setVersionDesc(String versionDesc) {
		VersionDesc = versionDesc;
	}

	public String getUrl() {
		return Url;
	}

	public void setUrl(String url) {
		Url = url;
	}

	/**
	 * IsStable is a String, not a Boolean, so callers must compare its text themselves. It is null
	 * until set.
	 */
	public String getIsStable() {
		return IsStable;
	}

	public void setIsStable(String isStable) {
		IsStable = isStable;
	}

	private String VersionDesc; // 版本描述
	private String Url;// 地址
	private String IsStable;// 是否是稳定版
}
