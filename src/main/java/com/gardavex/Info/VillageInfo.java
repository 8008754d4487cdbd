/*
 * Carries a district, a village name and the village pinyin, set together by the constructor and
 * changeable afterwards through setters. toString prints all three, showing null for any unset
 * value.
 */
package com.gardavex.Info;

public class VillageInfo {

	private String district;
	private String Village;
	private String VillagePinyin;

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public String getVillage() {
		return Village;
	}

	public void setVillage(String village) {
		Village = village;
	}

	public String getVillagePinyin() {
		return VillagePinyin;
	}

	public void setVillagePinyin(String villagePinyin) {
		VillagePinyin = villagePinyin;
	}

	/**
	 * Declaring this constructor removes the implicit no-argument one. Each instance must
	 * therefore be built with all three values, any of which may be null.
	 */
	public VillageInfo(String district, String village, String villagePinyin) {
		super();
		this.district = district;
		Village = village;
		VillagePinyin = villagePinyin;
	}

	@Override
	public String toString() {
		return "VillageInfo [district=" + district + ", Village=" + Village
				+ ", VillagePinyin=" + VillagePinyin + "]";
	}
}
