/*
 * Binds a list of TextInfo options to list rows, one row per entry. The viewType given at
 * construction picks the layout once for the whole adapter: 0 inflates text and any other value
 * inflates text2. Both layouts expose optionsTv, which a ViewHolder keeps as the row tag so
 * recycled rows skip the lookup. Each bind writes the option name, clearing it when the check
 * fails. It then styles the row by the entry's isFlag: blue background with white text when set,
 * the chooseout background with dark text when not.
 */
package com.rf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gardavex.Base.BaseUtils;
import com.gardavex.bean.TextInfo;
import com.gardavex.rkbesf.R;

import java.util.ArrayList;

public class TextAdapter extends BaseAdapter {

	private Context ctx;
	private ArrayList<TextInfo> list;

	// 0 使用 text 布局，其他使用 text2 布局
	private int ViewType;

	public TextAdapter(ArrayList<TextInfo> list, Context ctx, int viewType) {
		this.list = list;
		this.ctx = ctx;
		ViewType = viewType;
	}

	@Override
	public int getCount() {
		// A null list passed to the constructor throws here.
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

		// ViewType is fixed for each adapter, so a recycled row always comes from the same layout,
		// and its tag is always the ViewHolder stored for that layout.
		if (ViewType == 0) {
			ViewHolder hold = null;
			if (convertView == null) {
				convertView = LayoutInflater.from(ctx).inflate(R.layout.text, null);
				hold = new ViewHolder();
				hold.optionsTv = (TextView) convertView.findViewById(R.id.optionsTv);

				convertView.setTag(hold);
			} else {
				hold = (ViewHolder) convertView.getTag();
			}
			// A name that fails the check clears the text, so a recycled row never keeps the
			// previous option's name.
			if (BaseUtils.JudgeJSONStr(list.get(position).getOptionsName())) {
				hold.optionsTv.setText(list.get(position).getOptionsName());
			} else {
				hold.optionsTv.setText("");
			}
			if (list.get(position).isFlag()) {
				hold.optionsTv.setBackgroundColor(ctx.getResources().getColor(R.color.blue));
				hold.optionsTv.setTextColor(ctx.getResources().getColor(R.color.white));
			} else {
				hold.optionsTv.setTextColor(ctx.getResources().getColor(R.color.t1b1c1b));
				hold.optionsTv.setBackgroundResource(R.drawable.chooseout);
			}
		} else {
			ViewHolder hold = null;
			if (convertView == null) {
				convertView = LayoutInflater.from(ctx).inflate(R.layout.text2, null);
				hold = new ViewHolder();
				hold.optionsTv = (TextView) convertView.findViewById(R.id.optionsTv);
				convertView.setTag(hold);
			} else {
				hold = (ViewHolder) convertView.getTag();
			}
			if (BaseUtils.JudgeJSONStr(list.get(position).getOptionsName())) {
				hold.optionsTv.setText(list.get(position).getOptionsName());
			} else {
				hold.optionsTv.setText("");
			}
			// Both states set the background and the text colour, so a recycled row does not keep
			// the previous option's highlight.
			if (list.get(position).isFlag()) {
				hold.optionsTv.setBackgroundColor(ctx.getResources().getColor(R.color.blue));
				hold.optionsTv.setTextColor(ctx.getResources().getColor(R.color.white));
			} else {
				hold.optionsTv.setBackgroundResource(R.drawable.chooseout);
				hold.optionsTv.setTextColor(ctx.getResources().getColor(R.color.t1b1c1b));
			}
		}

		return convertView;
	}

	class ViewHolder {
		TextView optionsTv;
	}
}
