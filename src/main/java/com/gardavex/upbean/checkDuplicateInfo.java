/*
 * Holds the fields that locate one unit, namely district, village, dong, danYuan and FangHao, plus
 * houseType. All of them are plain text with no checks and start null.
 */
package com.gardavex.upbean;

public class checkDuplicateInfo {
	private String district;// 区域
	private String village;// 小区
	private String dong;// 栋
	private String danYuan;// 单元
	private String FangHao;// 房号
	private String houseType;// 楼盘类型
	

	public String getHouseType() {
		return houseType;
	}

	public void setHouseType(String houseType) {
		this.houseType = houseType;
	}

	public String getFangHao() {
		return FangHao;
	}

	public void setFangHao(String fangHao) {
		FangHao = fangHao;
	}

	/**
	 * The district field is read and written through getDistinct and setDistinct. No accessor is
	 * named after the field itself.
	 */
	public String getDistinct() {
		return district;
	}

	public void setDistinct(String distinct) {
		this.district = distinct;
	}

	public String getVillage() {
		return village;
	}

	public void setVillage(String village) {
		this.village = village;
	}

	public String getDong() {
		return dong;
	}

	public void setDong(String dong) {
		this.dong = dong;
	}

	public String getDanYuan() {
		return danYuan;
	}

	public void setDanYuan(String danYuan) {
		this.danYuan = danYuan;
	}
}
