/*
 * Holds the result of a dictionary-value request: a success flag, a message, and one list of
 * option strings for each dictionary category, such as sale and rent price bands, decoration, area
 * bands, house type and orientation. Each list has a plain getter and setter that store and hand
 * back the list reference itself, so a caller who changes a returned list changes the bean's
 * contents. No field is initialised, so any list left unset reads as null and ok reads as false.
 * toString prints the flag, the message and the lists from areaRegion onward.
 */
package com.gardavex.bean;

import java.util.List;

/**
 * 
 * @desc : 字典值请求结果Bean
 */
public class DicInfo {
	
	/*字典值请求结果*/
	private boolean ok;
	/**
	 * Text that goes with the ok flag; nothing in this class links its content to the flag's
	 * value.
	 */
	private String msg;
	
	//价格分区
	private List<String> priceSaleRegion;
	/**
	 * Rent price bands, kept apart from the sale bands on the line above and filled independently
	 * of them.
	 */
	private List<String> priceRentRegion;
	/**
	 * Decoration options, grouped here with the price lists rather than with the categories below.
	 */
	private List<String> decoration;
	
	/**
	 * The lists from here on are independent of each other; none is derived from another, and
	 * their sizes are not checked.
	 */
	private List<String> areaRegion;
	private List<String> houseType;
	private List<String> livingStatus;
	private List<String> credentials;
	private List<String> orientations;
	private List<String> infoSource;
	private List<String> construction;
	private List<String> propertyRight;
	private List<String> rentRequire;	
	
	
	public boolean isOk() {
		return ok;
	}
	public void setOk(boolean ok) {
		this.ok = ok;
	}
	public String getMsg() {
		return msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public List<String> getPriceSaleRegion() {
		return priceSaleRegion;
	}
	public void setPriceSaleRegion(List<String> priceSaleRegion) {
		this.priceSaleRegion = priceSaleRegion;
	}
	public List<String> getPriceRentRegion() {
		return priceRentRegion;
	}
	public void setPriceRentRegion(List<String> priceRentRegion) {
		this.priceRentRegion = priceRentRegion;
	}
	public List<String> getDecoration() {
		return decoration;
	}
	public void setDecoration(List<String> decoration) {
		this.decoration = decoration;
	}
	public List<String> getAreaRegion() {
		return areaRegion;
	}
	public void setAreaRegion(List<String> areaRegion) {
		this.areaRegion = areaRegion;
	}
	public List<String> getHouseType() {
		return houseType;
	}
	public void setHouseType(List<String> houseType) {
		this.houseType = houseType;
	}
	public List<String> getLivingStatus() {
		return livingStatus;
	}
	public void setLivingStatus(List<String> livingStatus) {
		this.livingStatus = livingStatus;
	}
	public List<String> getCredentials() {
		return credentials;
	}
	public void setCredentials(List<String> credentials) {
		this.credentials = credentials;
	}
	public List<String> getOrientations() {
		return orientations;
	}
	public void setOrientations(List<String> orientations) {
		this.orientations = orientations;
	}
	public List<String> getInfoSource() {
		return infoSource;
	}
	public void setInfoSource(List<String> infoSource) {
		this.infoSource = infoSource;
	}
	public List<String> getConstruction() {
		return construction;
	}
	public void setConstruction(List<String> construction) {
		this.construction = construction;
	}
	public List<String> getPropertyRight() {
		return propertyRight;
	}
	public void setPropertyRight(List<String> propertyRight) {
		this.propertyRight = propertyRight;
	}
	public List<String> getRentRequire() {
		return rentRequire;
	}
	public void setRentRequire(List<String> rentRequire) {
		this.rentRequire = rentRequire;
	}
	
	/**
	 * The priceRegion label is followed directly by the areaRegion label, so it shows no value,
	 * and priceSaleRegion, priceRentRegion and decoration do not appear in the output.
	 */
	@Override
	public String toString() {
		return "DicInfo [ok=" + ok + ", msg=" + msg + ", priceRegion="
				+  ", areaRegion=" + areaRegion + ", houseType="
				+ houseType + ", livingStatus=" + livingStatus
				+ ", credentials=" + credentials + ", orientations="
				+ orientations + ", infoSource=" + infoSource
				+ ", construction=" + construction + ", propertyRight="
				+ propertyRight + ", rentRequire=" + rentRequire + "]";
	}
	
	
}
