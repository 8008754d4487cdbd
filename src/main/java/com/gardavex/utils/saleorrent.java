package com.gardavex.utils;

public class saleorrent {

	/**
	 * Mutable statics: reassigning one changes the code for every later reader.
	 */
	public static String HouseTypeSALES ="SALES";//SALES,出售    RENT,出租     
	public static String HouseTypeRENT ="RENT";//SALES,出售    RENT,出租
	
	public static String HousePicTypeH="H";//H代表户型图 S代表房产证件
	public static String HousePicTypeS="S";//H代表户型图 S代表房产证件
	
}
