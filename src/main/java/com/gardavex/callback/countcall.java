/*
 * Keeps app-wide mutable state in static fields that every caller shares, plus a click throttle.
 */
package com.gardavex.callback;

public class countcall {
	
 public static  String count="";
 public static  String countStr="";
 public static  String discript="";
 public static  String filestr="";
 public static  String ifAdd="";
 public static Integer picsize=0;
 public static  String squareGroupStr="";//保存业务需求
 public static  String typeGroupStr="";//保存房屋户型
 public static String floorGroupStr="";//保存楼层
 public static long lastClickTime = 0;
 //距上次有效点击不足5秒时返回true，否则记录本次点击时间并返回false
 public static boolean isFastDoubleClick() {
     long time = System.currentTimeMillis();
     long timeD = time - lastClickTime;
     // Example: clicks at 10000 and 13000 ms give timeD 3000, so the second returns true and 10000
     // stays recorded; a click at 15000 gives 5000 and returns false.
     if ( 0 < timeD && timeD < 5000) {
         return true;
     }
     lastClickTime = time;
     return false;
 }
	
}
