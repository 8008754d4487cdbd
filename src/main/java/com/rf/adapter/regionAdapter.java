/*
 * Lists regionDb entries as single text rows, labelling each row with the entry's toString and
 * reusing rows through a Viewholder tag. getView paints the row whose position equals i in blue
 * and every other row in txtcolor. i starts at -1, which matches no position, and setI moves the
 * highlight.
 */
package com.rf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardavex.rkbesf.R;
import com.gardavex.view.regionDb;

import java.util.List;

public class regionAdapter extends BaseAdapter {

	private Context ctx;
	private List<regionDb> list;
	/**
	 * Compared with the position in getView; -1 highlights no row.
	 */
	int i = -1;

	public regionAdapter(Context ctx, List<regionDb> list) {
		this.ctx = ctx;
		this.list = list;
	}

	public void setI(int i){
		// Rows already on screen keep their colours until the list binds them again, for example
		// after notifyDataSetChanged.
		this.i=i;
	}
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int arg0) {
		return list.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Viewholder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(ctx).inflate(R.layout.regionlistleft, null);
			holder = new Viewholder();
			holder.regionlistlefttv = (TextView) convertView.findViewById(R.id.regionlistlefttv);
			holder.regionlistleftRelative = (RelativeLayout) convertView.findViewById(R.id.regionlistleftRelative);
			convertView.setTag(holder);
		} else {
			holder = (Viewholder) convertView.getTag();
		}
		holder.regionlistlefttv.setText(list.get(position).toString());
		// The colour is reset before the check, so a recycled row that was highlighted loses its
		// blue text.
		holder.regionlistlefttv.setTextColor(ctx.getResources().getColor(R.color.txtcolor));
		if (i == position) {
			holder.regionlistlefttv.setTextColor(ctx.getResources().getColor(R.color.blue));
		}

		return convertView;
	}

	class Viewholder {
		private TextView regionlistlefttv;
		private RelativeLayout regionlistleftRelative;
	}
}
