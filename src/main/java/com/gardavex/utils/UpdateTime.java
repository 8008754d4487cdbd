/*
 * Two shared static strings that stay null until some other code assigns them.
 */
package com.gardavex.utils;

/**
 * 	字典和小区数据的更新时间
 */
public class UpdateTime {

	public static String DicTime;

	public static String VillTime;
	
}
