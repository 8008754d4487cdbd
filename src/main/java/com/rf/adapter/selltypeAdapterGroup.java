/*
 * Fills a grid with one text cell per list element. The cell at index i gets the choosein
 * background and white text, and all others get chooseout with the default text colour.
 */
package com.rf.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gardavex.rkbesf.R;

import java.util.List;

public class selltypeAdapterGroup<T> extends BaseAdapter {
	private List<T> list;
	private Context ctx;
	/**
	 * The default -1 matches no position, so no cell starts selected.
	 */
	int i=-1;
	public selltypeAdapterGroup(Context ctx, List<T> list) {
		this.ctx = ctx;
		this.list = list;
	}
	public void setI(int i) {
		this.i= i;
	}
	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * setBackground needs API level 16, and the annotation hides lint's warning for it.
	 */
	@SuppressLint("NewApi")
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder hold;
		if (convertView == null) {
			convertView = LayoutInflater.from(ctx).inflate(R.layout.item_grid, null);
			hold = new ViewHolder();
			hold.GridTv=(TextView) convertView.findViewById(R.id.GridTv);
			convertView.setTag(hold);
		} else {
			hold = (ViewHolder) convertView.getTag();
		}
		hold.GridTv.setText(list.get(position).toString());
		// Colour and background are both reset on every bind, since a recycled cell may still
		// carry the selected look.
		hold.GridTv.setTextColor(ctx.getResources().getColor(R.color.txtcolor));
		hold.GridTv.setBackground(ctx.getResources().getDrawable(R.drawable.chooseout));
		Log.e("i", i+"");
		if (i==position) {
			hold.GridTv.setBackground(ctx.getResources().getDrawable(R.drawable.choosein));
			hold.GridTv.setTextColor(ctx.getResources().getColor(R.color.white));
		}
		return convertView;
	}

	class ViewHolder {
		private TextView GridTv;
	}
}
