/*
 * Holds one rental house's details as read for display. Every value is a String kept exactly as
 * set, so any parsing, joining or arithmetic happens in the caller. The getters and setters only
 * read and write their fields, with no checks, so a field that was never set stays null.
 */
package com.gardavex.Info;

import java.util.List;

/**
 * GetRentHousesDetails response: the shown values, and the full record in houseInfo
 * that the edit screen takes.
 */
public class leaseDetailsInfo {
	/**
	 * The coordinates are text; any numeric use has to parse them first.
	 */
	private String lng;// 经度
	private String lat;// 纬度
	private String district;// 地区
	private String village;// 小区
	/**
	 * May be null or empty when no pictures are set; a caller looping over it should check both.
	 */
	private List<String> housePics;// 实景图路径
	private String picHx;// 户型图路径
	/**
	 * The number and its unit are held apart (see priceUnit), so a display has to join them
	 * itself.
	 */
	private String price;// 价格
	private String priceUnit;// 价格单位
	/**
	 * Held as given and never worked out here from price and area, so it can differ from price
	 * divided by area.
	 */
	private String averagePrice;// 单价
	/**
	 * The room, hall, toilet and balcony counts are strings, so comparing or adding them needs a
	 * parse first.
	 */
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
	 * A String rather than a boolean, so any test of it compares text.
	 */
	private String isJointRent;// 合租
	private String mnemonicCode;// 助记码
	private String facility;// 设施
	private String description;// 描述
	/**
	 * Typed RentInfo here, while the sale details class uses HouseInfo, so the two detail classes
	 * cannot share an edit path through this field.
	 */
	private RentInfo houseInfo;// 房源全部信息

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
	 * Stores the given list itself rather than a copy, so later changes to that list show through
	 * this object.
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

	public String getPriceUnit() {
		return priceUnit;
	}

	public void setPriceUnit(String priceUnit) {
		this.priceUnit = priceUnit;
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

	public String getIsJointRent() {
		return isJointRent;
	}

	public void setIsJointRent(String isJointRent) {
		this.isJointRent = isJointRent;
	}

	public String getMnemonicCode() {
		return mnemonicCode;
	}

	public void setMnemonicCode(String mnemonicCode) {
		this.mnemonicCode = mnemonicCode;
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

	public RentInfo getHouseInfo() {
		return houseInfo;
	}

	/**
	 * Stores the reference as given; a null leaves the edit screen without a record to take.
	 */
	public void setHouseInfo(RentInfo houseInfo) {
		this.houseInfo = houseInfo;
	}
}
