/*
 * Adapts a list of strings to rows inflated from the test layout, each showing its string in the
 * testtv view. getItemId is just the row position, and a recycled row view is reused with only its
 * text reset.
 */
package com.rf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gardavex.rkbesf.R;

import java.util.ArrayList;

/**
 * One text row per string, in list order.
 */
public class testAdapter extends BaseAdapter {

	/**
	 * The caller's list is held by reference, so changes to it appear after notifyDataSetChanged.
	 */
	private ArrayList<String> list;
	private Context ctx;

	public testAdapter(ArrayList<String> list, Context ctx) {
		this.list = list;
		this.ctx = ctx;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(ctx).inflate(R.layout.test, parent, false);
		}
		TextView testtv = (TextView) convertView.findViewById(R.id.testtv);
		testtv.setText(list.get(position));
		return convertView;
	}
}
