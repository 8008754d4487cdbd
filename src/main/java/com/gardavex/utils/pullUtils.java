/*
 * Sets the Chinese prompt texts of a pull-to-refresh list's header and footer and stamps both with
 * the current date and time.
 */
package com.gardavex.utils;

import android.content.Context;
import android.text.format.DateUtils;

import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;

public class pullUtils  {


	/**
	 * pulltorefresh 上下拉刷新控件 配置
	 */
	public static void getIloading(PullToRefreshAdapterViewBase  saleList, Context ctx){
		// 设置下拉刷新的文本提示
		
		String label = DateUtils.formatDateTime(ctx,
				System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);

		// The proxy for (true, false) covers only the pull-down header, so these labels leave the
		// footer unchanged.
		saleList.getLoadingLayoutProxy(true, false)
				.setPullLabel("下拉刷新……");
		saleList.getLoadingLayoutProxy(true, false)
				.setRefreshingLabel("正在刷新……");
		saleList.getLoadingLayoutProxy(true, false)
				.setReleaseLabel("释放立即刷新");
		// The label is formatted once, when this method runs, so it shows that moment until the
		// method is called again.
		saleList.getLoadingLayoutProxy(true, false)
				.setLastUpdatedLabel(label);

		// 设置上拉加载更多的文本提示
		saleList.getLoadingLayoutProxy(false, true)
				.setPullLabel("上拉加载更多……");
		saleList.getLoadingLayoutProxy(false, true)
				.setRefreshingLabel("正在加载……");
		saleList.getLoadingLayoutProxy(false, true)
				.setReleaseLabel("释放加载……");
		saleList.getLoadingLayoutProxy(false, true)
				.setLastUpdatedLabel(label);

	}

	

}
