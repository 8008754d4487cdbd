package com.gardavex.Info;

import java.util.ArrayList;
import java.util.List;

/**
 * GetVillageList response: the district names and the villages of the logged-in city.
 */
public class regionInfo {
	private List<String> district;// 地区
	/**
	 * Declared as ArrayList, not List, so the setter takes only an ArrayList.
	 */
	private ArrayList<VillageInfo> village;// 小区

	public List<String> getDistrict() {
		return district;
	}

	public void setDistrict(List<String> district) {
		this.district = district;
	}

	public ArrayList<VillageInfo> getVillage() {
		return village;
	}

	public void setVillage(ArrayList<VillageInfo> village) {
		this.village = village;
	}
}
