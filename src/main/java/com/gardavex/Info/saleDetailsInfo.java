/*
 * Holds one sale house's details as read for display. It matches the rental details class except
 * that it has personalIncome and buildDate, has no priceUnit or isJointRent, and carries a
 * HouseInfo. Values are Strings kept as set, and accessors only read and write fields with no
 * checks, so an unset field stays null.
 */
package com.gardavex.Info;

import java.util.List;

/**
 * GetSalesHousesDetails response: the shown values, and the full record in houseInfo
 * that the edit screen takes.
 */
public class saleDetailsInfo {
	/**
	 * The coordinates are text; any numeric use has to parse them first.
	 */
	private String lng;// 经度
	private String lat;// 纬度
	private String district;// 地区
	private String village;// 小区
	/**
	 * May be null or empty when no pictures are set, so a caller looping over it should check
	 * both.
	 */
	private List<String> housePics;// 实景图路径
	private String picHx;// 户型图路径
	/**
	 * Unlike the rental details, no unit is held beside the price, so the caller supplies any unit
	 * text.
	 */
	private String price;// 价格
	/**
	 * Held as given and never derived here from price and area.
	 */
	private String averagePrice;// 单价
	private String room;// 室
	private String hall;// 厅
	private String toilet;// 卫
	private String balcony;// 阳台
	private String tenementType;// 物业类型
	private String elevator;// 梯户
	private String area;// 面积
	private String floor;// 楼层
	private String totalFloor;// 总楼层
	private String decoration;// 装修
	/**
	 * Text as set; any amount in it has to be parsed before use.
	 */
	private String personalIncome;// 个税
	private String mnemonicCode;// 助记码
	/**
	 * Kept as text, so no date format is enforced here.
	 */
	private String buildDate;// 建筑年代
	private String facility;// 设施
	private String description;// 描述
	/**
	 * Typed HouseInfo, where the rental details use RentInfo.
	 */
	private HouseInfo houseInfo;// 房源全部信息

	public String getLng() {
		return lng;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}

	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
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

	public List<String> getHousePics() {
		return housePics;
	}

	/**
	 * Stores the given list itself rather than a copy.
	 */
	public void setHousePics(List<String> housePics) {
		this.housePics = housePics;
	}

	public String getPicHx() {
		return picHx;
	}

	public void setPicHx(String picHx) {
		this.picHx = picHx;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getAveragePrice() {
		return averagePrice;
	}

	public void setAveragePrice(String averagePrice) {
		this.averagePrice = averagePrice;
	}

	public String getRoom() {
		return room;
	}

	public void setRoom(String room) {
		this.room = room;
	}

	public String getHall() {
		return hall;
	}

	public void setHall(String hall) {
		this.hall = hall;
	}

	public String getToilet() {
		return toilet;
	}

	public void setToilet(String toilet) {
		this.toilet = toilet;
	}

	public String getBalcony() {
		return balcony;
	}

	public void setBalcony(String balcony) {
		this.balcony = balcony;
	}

	public String getTenementType() {
		return tenementType;
	}

	public void setTenementType(String tenementType) {
		this.tenementType = tenementType;
	}

	public String getElevator() {
		return elevator;
	}

	public void setElevator(String elevator) {
		this.elevator = elevator;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getFloor() {
		return floor;
	}

	public void setFloor(String floor) {
		this.floor = floor;
	}

	public String getTotalFloor() {
		return totalFloor;
	}

	public void setTotalFloor(String totalFloor) {
		this.totalFloor = totalFloor;
	}

	public String getDecoration() {
		return decoration;
	}

	public void setDecoration(String decoration) {
		this.decoration = decoration;
	}

	public String getPersonalIncome() {
		return personalIncome;
	}

	public void setPersonalIncome(String personalIncome) {
		this.personalIncome = personalIncome;
	}

	public String getMnemonicCode() {
		return mnemonicCode;
	}

	public void setMnemonicCode(String mnemonicCode) {
		this.mnemonicCode = mnemonicCode;
	}

	public String getBuildDate() {
		return buildDate;
	}

	public void setBuildDate(String buildDate) {
		this.buildDate = buildDate;
	}

	public String getFacility() {
		return facility;
	}

	public void setFacility(String facility) {
		this.facility = facility;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public HouseInfo getHouseInfo() {
		return houseInfo;
	}

	public void setHouseInfo(HouseInfo houseInfo) {
		this.houseInfo = houseInfo;
	}
}
