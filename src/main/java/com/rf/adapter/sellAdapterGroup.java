/*
 * Lists price or area ranges, building each row's label from two neighbouring values of one
 * boundary list. str picks price or area formatting, and whoStr picks sale or lease price units.
 * setI marks the chosen row, which is drawn blue after each bind resets the colour.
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

public class sellAdapterGroup<T> extends BaseAdapter {
	private List<T> list;
	private Context ctx;
	private String str="";//判断当前界面
	/**
	 * Index of the highlighted row. The default -1 matches no position.
	 */
	private int i=-1;
	private String whoStr="";//判断是什么界面
	public sellAdapterGroup(Context ctx, List<T> list,String str,String whoStr) {
		this.ctx = ctx;
		this.list = list;
		this.str = str;
		this.whoStr=whoStr;
	}
	/**
	 * Visible rows only redraw with the new highlight after notifyDataSetChanged.
	 */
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
		 // Resetting the colour on every bind keeps a recycled, previously highlighted row from
		 // staying blue.
		 hold.adapteritemTv.setTextColor(ctx.getResources().getColor(R.color.txtcolor));
		Log.e("position", position+""+list.size());
		// Row p reads elements p and p+1, so element 0 never appears itself and at least two
		// elements are needed. Values [x, 50, 100, 200] under SellSearch give the rows 50 with the
		// below suffix, 50——100, 100——200, then 200 with the above suffix.
		if (str.equals("priceGroup")) {
			if (position==0) {
				if (whoStr.equals("SellSearch")) {
					hold.adapteritemTv.setText(list.get(position+1).toString()+"万元以下");
				}
				if (whoStr.equals("LeaseSearch")) {
					hold.adapteritemTv.setText(list.get(position+1).toString()+"元以下");
				}
				
			}else if(position==list.size()-1){
				if (whoStr.equals("SellSearch")) {
					hold.adapteritemTv.setText(list.get(position)
							.toString()+"万元以上");
				}
				if (whoStr.equals("LeaseSearch")) {
					hold.adapteritemTv.setText(list.get(position)
							.toString()+"元以上");
				}
				
				
			}else {
				
				 if (whoStr.equals("SellSearch")) {
					 hold.adapteritemTv.setText(list.get(position)
								.toString()+"——"+list.get(position+1).toString()+"万元");
				}
				 if (whoStr.equals("LeaseSearch")) {
					 hold.adapteritemTv.setText(list.get(position)
								.toString()+"——"+list.get(position+1).toString()+"元");
			}
			}
			
			
		}
		// Area rows use the same boundary scheme with the ㎡ suffix. If str or whoStr matches
		// nothing, a recycled row keeps its old text.
		if (str.equals("squareGroup")) {
			if (position==0) {
				hold.adapteritemTv.setText(list.get(position+1).toString()+"㎡以下");
			}else if(position==list.size()-1){
				hold.adapteritemTv.setText(list.get(position)
						.toString()+"㎡以上");
			}else {
				hold.adapteritemTv.setText(list.get(position)
						.toString()+"——"+list.get(position+1).toString()+"㎡");
			}
			
		}
		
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
