/*
 * Shows each list element's toString in a text row. The row at index i, set through setI, is
 * coloured blue and every other row gets the default text colour.
 */
package com.rf.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardavex.rkbesf.R;

import java.util.List;

public class sellAdapterxiaoqu<T> extends BaseAdapter {
	private List<T> list;
	private Context ctx;
	/**
	 * The default -1 matches no row. After setI, notifyDataSetChanged is needed for visible rows
	 * to redraw.
	 */
	int i=-1;
	public sellAdapterxiaoqu(Context ctx, List<T> list) {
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

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder hold;
		if (convertView == null) {
			convertView = LayoutInflater.from(ctx).inflate(R.layout.itemforadapter, null);
			
			hold = new ViewHolder();
			hold.adapteritemTv=(TextView) convertView.findViewById(R.id.adapteritemTv);
			hold.adapteritemLinear=(RelativeLayout) convertView.findViewById(R.id.adapteritemLinear);
			convertView.setTag(hold);
		} else {
			hold = (ViewHolder) convertView.getTag();
		}
		hold.adapteritemTv.setText(list.get(position).toString());
		// The colour is reset before the check so a recycled row that was highlighted does not
		// stay blue.
		hold.adapteritemTv.setTextColor(ctx.getResources().getColor(R.color.txtcolor));
		Log.e("i", i+"");
		if (i==position) {
			
			hold.adapteritemTv.setTextColor(ctx.getResources().getColor(R.color.blue));
		}
		return convertView;
	}

	class ViewHolder {
		private TextView adapteritemTv;
		private RelativeLayout adapteritemLinear;
	}
}
