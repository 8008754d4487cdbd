package com.gardavex.Info;

/**
 * One city of the GetCityList "list" array. flag is not sent by the server: it marks
 * the city that matches the saved one in the city list.
 */
public class cityInfo {
	/**
	 * A primitive int, so a missing id reads as 0, not null.
	 */
	private int id;// 城市id
	private String city;// 城市名
	private String webName;// 显示名
	private String webUrl;// 图片地址前缀
	/**
	 * Defaults to false. Only client code sets it, so every city read from a response starts
	 * unmarked.
	 */
	private boolean flag;// 是否是当前城市

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getWebName() {
		return webName;
	}

	public void setWebName(String webName) {
		this.webName = webName;
	}

	public String getWebUrl() {
		return webUrl;
	}

	public void setWebUrl(String webUrl) {
		this.webUrl = webUrl;
	}

	public boolean isFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}
}
