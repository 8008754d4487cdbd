/*
 * Binds a list of cityInfo entries to list rows, one row per entry, and reuses inflated rows
 * through a ViewHolder kept as each row's tag. Each bind writes the city name, then styles the row
 * from that entry's own isFlag. A set flag gives a tick on the left, a blue background and white
 * text; an unset flag gives no tick, the jx background and dark text. The tick drawable is loaded
 * once in the constructor and shared by every row.
 */
package com.rf.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardavex.Base.BaseUtils;
import com.gardavex.Info.cityInfo;
import com.gardavex.rkbesf.R;
import com.gardavex.utils.DensityUtils;

import java.util.ArrayList;

/**
 * 城市选择
 *
 */
public class CityChooseAdapter extends BaseAdapter {

	private ArrayList<cityInfo> list;
	private Context ctx;
	/**
	 * Sized to the list in the constructor; stays null when the constructor gets a null list.
	 */
	public boolean[] flag;

	public Drawable ticks;

	private void initDrawable() {
		ticks = ctx.getResources().getDrawable(R.drawable.dui);
		// setCompoundDrawables draws a drawable only within the bounds it already has, so without
		// these bounds the tick would not appear.
		ticks.setBounds(0, 0, ticks.getMinimumWidth(), ticks.getMinimumHeight());
	}

	public CityChooseAdapter(ArrayList<cityInfo> list, Context ctx) {
		this.list = list;
		if (list != null) {
			flag = new boolean[list.size()];
		}
		this.ctx = ctx;
		// Must run after ctx is assigned, because initDrawable reads resources through ctx.
		initDrawable();
	}

	@Override
	public int getCount() {
		// A null list is accepted by the constructor but throws here on the first count.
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder hold = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(ctx).inflate(R.layout.item_citychoose, null);
			hold = new ViewHolder();
			hold.item_city_tv = (TextView) convertView.findViewById(R.id.item_city_tv);
			hold.item_city_rel = (RelativeLayout) convertView.findViewById(R.id.item_city_rel);
			convertView.setTag(hold);
		}
		else {
			hold = (ViewHolder) convertView.getTag();
		}
		// A name that fails the check clears the text, so a recycled row never keeps the
		// previous city's name.
		if (BaseUtils.JudgeJSONStr(list.get(position).getWebName())) {
			hold.item_city_tv.setText(list.get(position).getWebName());
		}
		else {
			hold.item_city_tv.setText("");
		}

		// Both branches set the drawable, the background and the text colour, so a recycled row
		// never keeps the previous row's selected look.
		if (list.get(position).isFlag()) {
			hold.item_city_tv.setCompoundDrawables(ticks, null, null, null);
			// Places 10dp of space between the tick and the name, converted to pixels for the
			// device density.
			hold.item_city_tv.setCompoundDrawablePadding(DensityUtils.dip2px(ctx, 10.0F));
			hold.item_city_rel.setBackgroundColor(ctx.getResources().getColor(R.color.blue));
			hold.item_city_tv.setTextColor(ctx.getResources().getColor(R.color.white));
		}
		else {
			hold.item_city_tv.setCompoundDrawables(null, null, null, null);
			hold.item_city_tv.setTextColor(ctx.getResources().getColor(R.color.white));
			hold.item_city_rel.setBackgroundResource(R.drawable.jx);
			hold.item_city_tv.setTextColor(ctx.getResources().getColor(R.color.t1b1c1b));
		}
		return convertView;
	}

	class ViewHolder {
		public TextView item_city_tv;
		public RelativeLayout item_city_rel;
	}
}
