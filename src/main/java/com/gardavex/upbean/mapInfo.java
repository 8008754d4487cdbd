/*
 * Holds four public text fields with matching getters and setters. A direct field write and a
 * setter call change the same value, and the getter returns whichever was written last.
 */
package com.gardavex.upbean;

public class mapInfo {
	public String HouseType;
	public String HouseNo;
	public String Description;
	public String HousePicType;

	public String getHouseType() {
		return HouseType;
	}

	public void setHouseType(String houseType) {
		HouseType = houseType;
	}

	public String getHouseNo() {
		return HouseNo;
	}

	public void setHouseNo(String houseNo) {
		HouseNo = houseNo;
	}

	public String getDescription() {
		return Description;
	}

	public void setDescription(String description) {
		Description = description;
	}

	public String getHousePicType() {
		return HousePicType;
	}

	public void setHousePicType(String housePicType) {
		HousePicType = housePicType;
	}

}
