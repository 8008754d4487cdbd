package com.gardavex.Info;

/**
 * One row of the sale or rent list. All values are kept as the strings received;
 * priceUnit is filled for rent rows only.
 */
public class salehouselistInfo {
	/**
	 * The house number stays a string as received, so keep any leading zeros intact.
	 */
	private String houseNo;// 房源编号
	private String housePic;// 缩略图路径
	private String district;// 地区
	private String village;// 小区
	/**
	 * Price, area, room counts and floor are display strings, not numbers. Sorting or sums need
	 * parsing first.
	 */
	private String price;// 价格
	/**
	 * Null for sale rows, because only rent rows fill it. Check before appending it to the price.
	 */
	private String priceUnit;// 价格单位
	private String area;// 面积
	private String room;// 室
	private String hall;// 厅
	private String toilet;// 卫
	private String floor;// 楼层

	public String getHouseNo() {
		return houseNo;
	}

	public void setHouseNo(String houseNo) {
		this.houseNo = houseNo;
	}

	public String getHousePic() {
		return housePic;
	}

	public void setHousePic(String housePic) {
		this.housePic = housePic;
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

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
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

	public String getFloor() {
		return floor;
	}

	public void setFloor(String floor) {
		this.floor = floor;
	}
}
