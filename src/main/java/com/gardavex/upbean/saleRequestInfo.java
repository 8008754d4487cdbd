/*
 * Carries one page request of a house list with its optional filters; callers fill it through
 * setters and read the fields back unchanged, with no range or order checks, so a minimum above
 * its maximum is kept as given.
 */
package com.gardavex.upbean;

/**
 * List request for GetSalesHouses and GetRentHouses. The filters are boxed: null means
 * no limit. room, hall and toilet 0 mean any; isTopFloor 1 top floor, 0 not top floor, null all.
 */
public class saleRequestInfo {
	/**
	 * Page number and page size are primitive ints, so unlike the filters they are always present
	 * and are 0 when never set.
	 */
	private int inp;// 页码
	private int ps;// 每页条数
	/**
	 * Plain strings with no default; they stay null until set.
	 */
	private String district;// 地区
	private String village;// 小区
	/**
	 * Each min/max pair is independent: setting only one side leaves the other null, an open bound
	 * on that side.
	 */
	private Integer minPrice;// 最低价
	private Integer maxPrice;// 最高价
	private Integer minFloor;// 最低楼层
	private Integer maxFloor;// 最高楼层
	/**
	 * Boxed so that null can stand for all; 1 and 0 are the only other values given meaning here.
	 */
	private Integer isTopFloor;// 是否顶楼
	private Integer minArea;// 最小面积
	private Integer maxArea;// 最大面积
	private Integer room;// 室
	private Integer hall;// 厅
	private Integer toilet;// 卫

	public int getInp() {
		return inp;
	}

	public void setInp(int inp) {
		this.inp = inp;
	}

	public int getPs() {
		return ps;
	}

	public void setPs(int ps) {
		this.ps = ps;
	}

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public String getVillage() {
		return village;
	}

	public void setVillage(String village) {
		this.village = village;
	}

	public Integer getMinPrice() {
		return minPrice;
	}

	public void setMinPrice(Integer minPrice) {
		this.minPrice = minPrice;
	}

	public Integer getMaxPrice() {
		return maxPrice;
	}

	public void setMaxPrice(Integer maxPrice) {
		this.maxPrice = maxPrice;
	}

	public Integer getMinFloor() {
		return minFloor;
	}

	public void setMinFloor(Integer minFloor) {
		this.minFloor = minFloor;
	}

	public Integer getMaxFloor() {
		return maxFloor;
	}

	public void setMaxFloor(Integer maxFloor) {
		this.maxFloor = maxFloor;
	}

	public Integer getIsTopFloor() {
		return isTopFloor;
	}

	public void setIsTopFloor(Integer isTopFloor) {
		this.isTopFloor = isTopFloor;
	}

	public Integer getMinArea() {
		return minArea;
	}

	public void setMinArea(Integer minArea) {
		this.minArea = minArea;
	}

	public Integer getMaxArea() {
		return maxArea;
	}

	public void setMaxArea(Integer maxArea) {
		this.maxArea = maxArea;
	}

	public Integer getRoom() {
		return room;
	}

	public void setRoom(Integer room) {
		this.room = room;
	}

	public Integer getHall() {
		return hall;
	}

	public void setHall(Integer hall) {
		this.hall = hall;
	}

	public Integer getToilet() {
		return toilet;
	}

	public void setToilet(Integer toilet) {
		this.toilet = toilet;
	}
}
