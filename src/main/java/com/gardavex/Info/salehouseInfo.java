package com.gardavex.Info;

import java.util.ArrayList;

/**
 * GetSalesHouses / GetRentHouses response: one page of houses.
 */
public class salehouseInfo {
	/**
	 * Holds one page only. The same type serves both the sale and the rent list.
	 */
	private ArrayList<salehouselistInfo> houses;// 房源列表

	public ArrayList<salehouselistInfo> getHouses() {
		return houses;
	}

	public void setHouses(ArrayList<salehouselistInfo> houses) {
		this.houses = houses;
	}
}
