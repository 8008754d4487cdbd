/*
 * Holds the server base address and the endpoint names. Callers join them as BaseUrl plus a name,
 * as RequestUtils does, so login posts to BaseUrl followed by "Login". All fields are public,
 * static and non-final, so any code can reassign them at run time.
 */
package com.gardavex.utils;

/**
 *	基本链接地址 与 各接口路径
 *
 */
public class esfhttputils {
	
	/**
	 * Ends with a slash, so endpoint names are appended without one and must not start with a
	 * slash.
	 */
	public static String BaseUrl="http://api.example/esf/";
	/**
	 * 登录链接路径
	 */
	public static String LoginUrl="Login";

	/** 字典节点
	 */
	public static String GetDICTURL="GetDict";
	
	/** 获取小区
	 */
	public static String GetVILLAGEURL="GetVillageList"; 
	
	
	/**
	 * 获取当前用户个人信息
	 */
	public static String GetpersonaldataURL="GetUserInfo"; 
	
	
	
	/**
	 * 获取城市列表
	 */
	public static String GetCityListURL="GetCityList"; 
	
	
	
	
	/**
	 * 注册链接路径
	 */
	public static String ApplyLicenseUrl="ApplyLicense";

	
	
	
	/**
	 * 出售房源列表链接路径
	 */
	public static String GetSalesHousesURL="GetSalesHouses";

	
	
	
	/**
	 * 出售房源具体信息链接路径
	 */
	public static String GetSalesHousesDetailsURL="GetSalesHousesDetails"; 
	
	
	
	/**
	 * 返回租房房源列表路径
	 */
	public static String GetRentHousesURL="GetRentHouses"; 
	
	
	
	
	/**
	 * 获取租房具体信息路径
	 */
	public static String GetRentHousesDetailsURL="GetRentHousesDetails";
	
	
	
	/**
	 *  添加出售房源
	 */
	
	public static String addSalesHouseURL="addSalesHouse"; 
	
	
	
	
	/**
	 * 添加租房房源
	 */

	public static String addRentHouseURL="addRentHouse";
	
	
	
	
	/**
	 *  上传图片
	 */

	public static String uploadHousePicURL="uploadHousePic";
	
	
	
	/**
	 * 判断该房子是否存在
	 */
	public static String ExistHouseURL="HouseExist";
	
	
	
	/**
	 * 出售房源修改
	 */
	public static String EditSaleURL="EditSaleHouse";
	
	
	/**
	 * 租房房源修改
	 */
	public static String EditRentURL="EditRentHouse";
	
	
	/**
	 * 修改密码
	 */
	public static String ModifyUserPasswordURL="ModifyUserPassword";
	
	
	/**
	 * 获取版本号
	 */
	
	public static String GetVersiondURL="GetVersion";
	
}
