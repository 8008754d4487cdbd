/*
 * Builds one expandable item from item_part: a group name, a choose icon, and two text fields for
 * area and price whose rows start hidden. GetView must be called first, since it inflates the
 * layout and fills every view field. A tap on the item toggles openFlag; after setClick the tap
 * also calls changeState, which colours the name, swaps the icon and clears both fields when
 * closing. Callers read the entered values as a name, area, price array through getEditTextTxt.
 */
package com.gardavex.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardavex.rkbesf.R;

/**
 * xContent:每一个item里面的内容
 */
public class PartRelative implements View.OnFocusChangeListener
{

	private Context ctx;

	private View view;

	public RelativeLayout houseAreaRel;

	public RelativeLayout housePriceRel;

	public RelativeLayout part_item_Rel;

	public LinearLayout partLinear;
	// 输入区域
	public EditText PartAreaEdt, PartAreaEdt2;
	// 户型分组名字
	public TextView GroupTv;
	// 控制标量
	public boolean openFlag=false;
	// item里面的图片对象
	public ImageView item_choose;

	public PartRelative(Context ctx)
	{
		super();
		this.ctx=ctx;
	}

	private void initView()
	{
		// Inflated with no parent, so the caller attaches the returned view itself.
		view=LayoutInflater.from(ctx).inflate(R.layout.item_part, null);
		houseAreaRel=(RelativeLayout) view.findViewById(R.id.houseAreaRel);
		houseAreaRel.setVisibility(View.GONE);
		housePriceRel=(RelativeLayout) view.findViewById(R.id.housePriceRel);
		housePriceRel.setVisibility(View.GONE);
		part_item_Rel=(RelativeLayout) view.findViewById(R.id.part_item_Rel);
		partLinear=(LinearLayout) view.findViewById(R.id.partLinear);
		PartAreaEdt2=(EditText) view.findViewById(R.id.PartAreaEdt2);
		PartAreaEdt2.setOnFocusChangeListener(this);
		PartAreaEdt=(EditText) view.findViewById(R.id.PartAreaEdt);
		PartAreaEdt.setOnFocusChangeListener(this);
		GroupTv=(TextView) view.findViewById(R.id.GroupTv);
		item_choose=(ImageView) view.findViewById(R.id.item_choose);
		// 设置点击事件
		part_item_Rel.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// Only flips the flag; the look changes when changeState runs, or on each tap once
				// setClick has replaced this listener.
				openFlag=!openFlag;
			}
		});

	}

	public View GetView()
	{
		initView();
		return this.view;
	}

	/*
	 * 根据openFlag改变显示状态
	 */
	public void changeState()
	{
		if (openFlag)
		{
			GroupTv.setTextColor(ctx.getResources().getColor(R.color.blue));
			item_choose.setBackgroundResource(R.drawable.choosein1);
		}
		else
		{
			GroupTv.setTextColor(ctx.getResources().getColor(R.color.t1b1c1b));
			item_choose.setBackgroundResource(R.drawable.chooseout1);
			// Closing discards anything typed, so a reopened item starts with empty fields.
			PartAreaEdt.setText("");
			PartAreaEdt2.setText("");
		}
	}

	/*
	 * 设置户型分组名字
	 */
	public void setPartName(String part)
	{
		if (part != null)
		{
			GroupTv.setText(part);
		}
	}

	/*
	 * 获取输入框里面的内容
	 */
	public String[] getEditTextTxt()
	{
		String partName=GroupTv.getText().toString();
		String partArea=PartAreaEdt.getText().toString();
		String partPre=PartAreaEdt2.getText().toString();
		if (checkNulls(partArea, partPre))
		{
			// Element order is name, area, price; values are returned as typed, so empty strings
			// can appear.
			return new String[]
			{ partName, partArea, partPre };
		}
		else
		{
			return null;
		}
	}

	public boolean checkNulls(String area, String pre)
	{
		return true;
	}

	/*
	 * 隐藏面积和价格输入
	 */
	public void setGone()
	{
		housePriceRel.setVisibility(View.GONE);
		houseAreaRel.setVisibility(View.GONE);
	}

	public void setVisible()
	{
		housePriceRel.setVisibility(View.VISIBLE);
		houseAreaRel.setVisibility(View.VISIBLE);
	}

	/*
	 * 点击时切换状态
	 */

	public void setClick()
	{
		part_item_Rel.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				openFlag=!openFlag;
				changeState();
			}
		});
	}

	/*
	 * 编辑框获取焦点时的背景颜色改变
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus)
	{
		if (v instanceof EditText)
		{
			// Reads the view's current focus rather than the hasFocus argument; on losing focus,
			// resource 0 removes the background.
			if (v.hasFocus())
			{
				v.setBackgroundResource(R.drawable.background);
			}
			else
			{
				v.setBackgroundResource(0);
			}
		}
	}

}
