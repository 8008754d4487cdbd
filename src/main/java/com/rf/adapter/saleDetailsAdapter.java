/*
 * Adapter over a list of salehouselistInfo, one row per entry. Each row inflates cell_item, and
 * the adapter keeps the row's eleven TextViews in a ViewHoder set as the row tag. The constructor
 * builds one BitmapUtils for the adapter, with cscx_zwt as the image shown both while loading and
 * on failure. That BitmapUtils decodes to RGB_565 and has both the memory cache and the disk cache
 * switched on.
 */
package com.rf.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.gardavex.Info.salehouselistInfo;
import com.gardavex.rkbesf.R;

import java.util.ArrayList;

public class saleDetailsAdapter extends BaseAdapter {

	private Context ctx;
	private BitmapUtils utils;
	private ArrayList<salehouselistInfo> salehouselist;

	public saleDetailsAdapter(Context ctx, ArrayList<salehouselistInfo> list) {
		this.ctx = ctx;
		salehouselist = list;

		utils = new BitmapUtils(ctx);
		utils.configDefaultLoadingImage(R.drawable.cscx_zwt);
		utils.configDefaultLoadFailedImage(R.drawable.cscx_zwt);
		// RGB_565 takes 2 bytes per pixel against 4 for ARGB_8888; a 400x300 image, for example,
		// needs 240,000 bytes instead of 480,000, at the cost of alpha.
		utils.configDefaultBitmapConfig(Bitmap.Config.RGB_565);
		// 设置缓存是否可用
		utils.configMemoryCacheEnabled(true);
		utils.configDiskCacheEnabled(true);
	}

	@Override
	public int getCount() {
		// A null list passed to the constructor throws here on the first count.
		return salehouselist.size();
	}

	@Override
	public Object getItem(int arg0) {
		return salehouselist.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHoder hold = null;
		if (convertView == null) {
			// Inflated with no parent, so the root's layout_* attributes in cell_item are not
			// applied.
			convertView = LayoutInflater.from(ctx).inflate(R.layout.cell_item, null);
			hold = new ViewHoder();
			hold.price = (TextView) convertView.findViewById(R.id.price);
			hold.Village = (TextView) convertView.findViewById(R.id.Village);
			hold.jushi_Tv = (TextView) convertView.findViewById(R.id.jushi_Tv);
			hold.mianji_Tv = (TextView) convertView.findViewById(R.id.mianji_Tv);
			hold.louceng_Tv = (TextView) convertView.findViewById(R.id.louceng_Tv);
			hold.zhuangxiu_Tv = (TextView) convertView.findViewById(R.id.zhuangxiu_Tv);
			hold.hezu_Tv = (TextView) convertView.findViewById(R.id.hezu_Tv);
			hold.zhujima_Tv = (TextView) convertView.findViewById(R.id.zhujima_Tv);
			hold.key_Tv = (TextView) convertView.findViewById(R.id.key_Tv);
			hold.descrip_Tv = (TextView) convertView.findViewById(R.id.descrip_Tv);
			hold.sheshi_Tv = (TextView) convertView.findViewById(R.id.sheshi_Tv);

			// Storing the holder lets the else branch get all eleven views back without calling
			// findViewById again.
			convertView.setTag(hold);
		} else {
			hold = (ViewHoder) convertView.getTag();
		}
		return convertView;
	}

	class ViewHoder {
		private TextView price;
		private TextView Village;
		private TextView jushi_Tv;
		private TextView mianji_Tv;
		private TextView louceng_Tv;
		private TextView zhuangxiu_Tv;
		private TextView hezu_Tv;
		private TextView zhujima_Tv;
		private TextView key_Tv;
		private TextView descrip_Tv;
		private TextView sheshi_Tv;
	}
}
