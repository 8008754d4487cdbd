package com.gardavex.bean;

/**
 * One child row of PartAdapter: area and price as shown.
 */
public class ChildInfo {
	/**
	 * Both values are display strings, not numbers.
	 */
	private String area;// 面积
	private String price;// 价格

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}
}
