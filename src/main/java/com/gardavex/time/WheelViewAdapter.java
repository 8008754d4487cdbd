/*
 * Supplies a wheel's items as views: a count, a view for each index or an empty placeholder view,
 * each given a convertView and parent, plus calls to register and unregister data-set observers.
 */
package com.gardavex.time;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface WheelViewAdapter {

	/**
	 * 获取项目个数
	 */
	public int getItemsCount();

	/**
	 * 返回view，用于显示wheel一些项目
	 */
	public View getItem(int index, View convertView, ViewGroup parent);

	public View getEmptyItem(View convertView, ViewGroup parent);

	/**
	 * 注册数据集观察者
	 */
	public void registerDataSetObserver(DataSetObserver observer);

	/**
	 * 反注册数据集观察者
	 */
	public void unregisterDataSetObserver(DataSetObserver observer);

}
