/*
 * Carries a success flag, a message and twelve lists of strings as a plain bean: it has only a
 * no-argument constructor and one getter and setter per field, none of which checks, copies or
 * derives anything, so each value read is whatever was last set, or false or null if nothing was.
 */
package com.gardavex.Info;

import java.util.List;

public class DicInfo {

	/**
	 * Stays false until setOk is called, so a freshly built instance reads as not ok.
	 */
	private	boolean		ok;    
	private	String		msg;
	/**
	 * Each list starts null, not empty, so callers must check for null before iterating.
	 */
	private	List<String>			priceSaleRegion;
	private	List<String>			priceRentRegion;
    private	List<String>			decoration;
	private	List<String>			areaRegion;
	private	List<String>			houseType;
	private	List<String>			livingStatus;
	private	List<String>			credentials;
	private	List<String>			orientations;
	private	List<String>			infoSource;
	private	List<String>			construction;
	private	List<String>			propertyRight;
	private	List<String>			rentRequire;


	public DicInfo() {
		super();
	}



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

	/**
	 * Returns the stored reference itself, so changes a caller makes to the list are seen through
	 * this object and by any other holder of the same list.
	 */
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
	 * The text names ok, msg and areaRegion through rentRequire; the "priceRegion=" label is
	 * followed directly by the areaRegion entry, and priceSaleRegion, priceRentRegion and
	 * decoration do not appear.
	 */
	@Override
	public String toString() {
		return "DicInfo [ok=" + ok + ", msg=" + msg + ", priceRegion=" + ", areaRegion=" + areaRegion + ", houseType=" + houseType
				+ ", livingStatus=" + livingStatus + ", credentials=" + credentials
				+ ", orientations=" + orientations + ", infoSource=" + infoSource
				+ ", construction=" + construction + ", propertyRight="
				+ propertyRight + ", rentRequire=" + rentRequire + "]";
	}
	
}
