package com.gardavex.upbean;

/**
 * Details request: the house number.
 */
public class dcidInfo {
	/**
	 * Held as text, not as a number.
	 */
	private String id;// 房源编号

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
