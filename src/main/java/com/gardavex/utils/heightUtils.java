/*
 * Sizes ListViews and GridViews to their full content height. It measures adapter item views
 * off-screen and writes the result into each view's layout params. The list method sums every item
 * plus its dividers. Both grid methods measure only the first item, multiply its height by the row
 * count, and add padding and a 12dp gap between rows. Each result is also stored in the static hi
 * or ghi field, which every call overwrites.
 */
package com.gardavex.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.lang.reflect.Field;

public class heightUtils{
	/**  
	 *   解决 lisitView 和 GridView嵌套，显示不全的问题。 
	 *   
	 *  listview 高度 = 所有 item 的高度之和 + 分割线的总高度
	 * gridview 高度  求出item的高度  12dp的间距  之后根据 gridview 的 列   求出真正的高度。
	 */  
	public static void setListViewHeightBasedOnChildren(ListView listView) {   
	        // 获取ListView对应的Adapter   
	        ListAdapter listAdapter = listView.getAdapter();      
	        // Without an adapter there is nothing to measure, and the layout params stay
	        // untouched.
	        if (listAdapter == null) {   
	            return;   
	        }   
		      
	        int totalHeight = 0;   
	        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目   
	            // Each item view is created fresh with no recycled view, so the loop costs one
	            // getView call per row.
	            View listItem = listAdapter.getView(i, null, listView);   
	            //计算子项View 的宽高   
	            listItem.measure(0, 0);  
	            //统计所有子项的总高度   
	            totalHeight += listItem.getMeasuredHeight(); }   
	      
	        ViewGroup.LayoutParams params = listView.getLayoutParams();   
	        // Example: three items of 50px with a 2px divider give 150 + 2 * 2 = 154; Math.max
	        // keeps an empty list at 0 instead of subtracting one divider.
	        params.height = totalHeight + (listView.getDividerHeight() * Math.max(listAdapter.getCount() - 1, 0));   
	        //listView.getDividerHeight()获取子项间分隔符占用的高度   
	        //params.height最后得到整个ListView完整显示需要的高度   
	       geth(params.height);
	        listView.setLayoutParams(params);   
	}
	   
	/**
	 * Last grid height computed by either measureGv, kept for other code to read.
	 */
	public static int ghi;

	public static int getGh(int hi2) {
		ghi=hi2;
		Log.e("hi", ghi+"");
		Log.e("heightUtils", hi2+"");
		 return hi2;
	}
	public static int hi;

	public static int geth(int htemp) {
		hi=htemp;
		Log.e("hi", hi+"");
		Log.e("heightUtils", htemp+"");
		 return htemp;
	}
	/**
	 *  计算gridview高度  计算出itemview 在进行求解总解
	 * @param  adapter 适配器
	 * @param  mGv gridview
	 * @param  ctx 上下文
	 */
	public  static void  measureGv(ListAdapter adapter,GridView mGv,Context ctx){
		 // An empty adapter returns early, which also keeps getView(0) below from being called on
		 // an empty adapter.
		 if(adapter.getCount()==0){
			 return;
		 }else{
				int ges = adapter.getCount() % 4;//table表的列为四
				int lineNum = adapter.getCount() / 4;//计算出行的数量
				// Example: 10 items in four columns give 10 / 4 = 2 full rows plus one partial
				// row, so lineNum becomes 3.
				if (ges != 0) {
					//如果除不尽，再增加一行放不足的几个图标
					lineNum += 1;
				}
				//1列获取第一个Item，表明所有列都为这高  
				View itemView = adapter.getView(0, null, null);
				itemView.measure(
						View.MeasureSpec.makeMeasureSpec(ViewGroup.LayoutParams.MATCH_PARENT, View.MeasureSpec.EXACTLY),
						View.MeasureSpec.makeMeasureSpec(ViewGroup.LayoutParams.WRAP_CONTENT, View.MeasureSpec.UNSPECIFIED));
				//获取item的高度
				int itemHeight = itemView.getMeasuredHeight();
				//总高度的计算方法：行数 * 单个item的高度 + gridview的上下padding + 行的间距
				int height = lineNum * itemHeight 
						+ mGv.getPaddingTop() + mGv.getPaddingBottom() + DensityUtils.dip2px(ctx, 12) * (lineNum - 1);  
				//动态改变mGv的高度
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mGv.getLayoutParams();
				// For 3 rows this is 3 * itemHeight plus top and bottom padding plus 2 gaps of
				// 12dp converted to pixels.
				layoutParams.height = height;
				getGh(height);
				mGv.setLayoutParams(layoutParams);
		 } 
	}


	/**
	 * 	按指定列数计算 gridview 高度
	 * @param adapter 
	 * @param mGv	gridview
	 * @param ctx	上下文
	 * @param columns	列数
	 */
	@SuppressLint("NewApi")
	public static void measureGv(ListAdapter adapter, GridView mGv,
			Context ctx, int columns) {
		if(adapter.getCount()==0){
			return;
		}else{
			
			Class<GridView> cls = GridView.class;
			// 拿到这个类的字段
			Field field;
			try {
				// The column count read by reflection is only logged; any failure, such as the
				// field not existing, is swallowed, and the caller's columns value is used
				// instead.
				field = cls.getDeclaredField("mRequestedNumColumns");
				// 这一步相当重要，为了能够访问私有域也就是private的字段的变量的值
				field.setAccessible(true);
				// 利用反射获得字段mRequestedNumColumns的值
				int columnNum = (Integer) field.get(mGv);
				Log.e("column", columnNum+"");
		
			} catch (Exception e) {
			
			}

			// columns must be above zero, or the modulo throws ArithmeticException.
			int ges = adapter.getCount() % columns;
			int lineNum = adapter.getCount() / columns;
			if (ges != 0) {
				lineNum += 1;
			}
			Log.e("lineNum", lineNum+"");
			View itemView = adapter.getView(0, null, null);
			itemView.measure(
					View.MeasureSpec.makeMeasureSpec(ViewGroup.LayoutParams.MATCH_PARENT, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(ViewGroup.LayoutParams.WRAP_CONTENT, View.MeasureSpec.UNSPECIFIED));
			int itemHeight = itemView.getMeasuredHeight();
			int height = lineNum * itemHeight 
					+ mGv.getPaddingTop() + mGv.getPaddingBottom() + DensityUtils.dip2px(ctx, 12) * (lineNum - 1);  
			// The cast requires the GridView's parent to be a RelativeLayout; otherwise it throws
			// ClassCastException.
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mGv.getLayoutParams();
			layoutParams.height = height;
			getGh(height);
			mGv.setLayoutParams(layoutParams);
		}	
	}	
}
