/*
 * Feeds an expandable list from a list of GroupInfo, where each group holds its own child list.
 * Counts, items and position-based ids are read straight from those lists. Group rows show the
 * name with a choosein1 or chooseout1 marker and blue or dark text, chosen by isChooseFlag.
 * Children of group 0 use item_child2, which contains a PartAreaEdt field, and children of group 1
 * use item_child; both layouts show the child's area and price. The first two children of group 0
 * expose their PartAreaEdt through tv00 and tv01, so other code can read those fields once the
 * rows have been bound.
 */
package com.rf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardavex.bean.GroupInfo;
import com.gardavex.rkbesf.R;
import com.umeng.socialize.utils.Log;

import java.util.ArrayList;

public class PartAdapter extends BaseExpandableListAdapter {

	/**
	 * Set from getChildView for group 0, children 0 and 1, whenever those rows are bound; null
	 * until then. tv10 and tv11 are never set here.
	 */
	public TextView tv00;
	public TextView tv01;
	public TextView tv10;
	public TextView tv11;

	private Context ctx;
	private ArrayList<GroupInfo> list;

	public PartAdapter(ArrayList<GroupInfo> list, Context ctx) {
		this.list = list;
		this.ctx = ctx;
	}

	@Override
	public int getGroupCount() {
		Log.e("list.size", list.size() + "");
		return list.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Each GroupInfo must hold a non-null child list, or counting its children throws.
		return list.get(groupPosition).getList().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return list.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return list.get(groupPosition).getList().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		// Ids are bare positions, which shift when the lists change, so they are reported as not
		// stable.
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertview, ViewGroup parent) {
		ViewHolderGroup holder = null;
		// The group row keeps its two views in a ViewHolderGroup tag, so a recycled row skips the
		// lookups.
		if (convertview == null) {
			convertview = LayoutInflater.from(ctx).inflate(R.layout.item_partgroup, null);
			holder = new ViewHolderGroup();
			holder.GroupTv = (TextView) convertview.findViewById(R.id.GroupTv);
			holder.item_choose = (ImageView) convertview.findViewById(R.id.item_choose);
			convertview.setTag(holder);
		}
		else {
			holder = (ViewHolderGroup) convertview.getTag();
		}
		holder.GroupTv.setText(list.get(groupPosition).getName());
		// Both branches set the marker and the text colour, so a recycled group row does not keep
		// another group's chosen state.
		if (list.get(groupPosition).isChooseFlag()) {
			holder.item_choose.setBackgroundResource(R.drawable.choosein1);
			holder.GroupTv.setTextColor(ctx.getResources().getColor(R.color.blue));
		}
		else {
			holder.item_choose.setBackgroundResource(R.drawable.chooseout1);
			holder.GroupTv.setTextColor(ctx.getResources().getColor(R.color.t1b1c1b));
		}
		return convertview;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		// 一级栏目
		if (groupPosition == 0) {
			// A new row is inflated when nothing is recycled or the recycled row is group 1's
			// layout (it has no PartAreaEdt); the text is filled on every bind.
			if (convertView == null || convertView.findViewById(R.id.PartAreaEdt) == null) {
				convertView = LayoutInflater.from(ctx).inflate(R.layout.item_child2, null);
			}

			ViewHolderChild holder = new ViewHolderChild();
			TextView AreaTV = (TextView) convertView.findViewById(R.id.item_tv);

			TextView AreaDetailsTV = (TextView) convertView.findViewById(R.id.item_tvDetail);

			// Each bind of child 0 or 1 replaces the reference with the field in the view now
			// showing that child, so tv00 and tv01 follow whichever view bound those children
			// last.
			if (groupPosition == 0 && childPosition == 0) {
				tv00 = (TextView) convertView.findViewById(R.id.PartAreaEdt);
			} else if (groupPosition == 0 && childPosition == 1) {
				tv01 = (TextView) convertView.findViewById(R.id.PartAreaEdt);
			}

			// For example, child 2 of group 0 shows list.get(0).getList().get(2)'s area on the
			// left and its price in the detail text.
			AreaTV.setText(list.get(groupPosition).getList().get(childPosition).getArea());
			AreaDetailsTV.setText(list.get(groupPosition).getList().get(childPosition).getPrice());
			Log.e("group", groupPosition + "");
			Log.e("child", childPosition + "");
		}
		// 二级栏目
		else if (groupPosition == 1) {
			// A recycled row of group 0's layout (it has PartAreaEdt) is not reused here.
			if (convertView == null || convertView.findViewById(R.id.PartAreaEdt) != null) {
				convertView = LayoutInflater.from(ctx).inflate(R.layout.item_child, null);
			}
			ViewHolderChild holder1 = new ViewHolderChild();

			TextView AreaTV = (TextView) convertView.findViewById(R.id.item_tv);

			TextView AreaDetailsTV = (TextView) convertView.findViewById(R.id.item_tvDetail);

			if (groupPosition == 0 && childPosition == 0) {
				tv00 = (TextView) convertView.findViewById(R.id.PartAreaEdt);
			} else if (groupPosition == 0 && childPosition == 1) {
				tv01 = (TextView) convertView.findViewById(R.id.PartAreaEdt);
			}

			AreaTV.setText(list.get(groupPosition).getList().get(childPosition).getArea());
			AreaDetailsTV.setText(list.get(groupPosition).getList().get(childPosition).getPrice());
			Log.e("group", groupPosition + "");
			Log.e("child", childPosition + "");
		}

		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Every child row reports as not selectable, for every position.
		return false;
	}

	class ViewHolderGroup {

		private TextView GroupTv;
		private ImageView item_choose;
	}

	class ViewHolderChild {

		private EditText PartAreaEdt;
		private TextView item_tv;
		private TextView item_tvDetail;

	}

}
