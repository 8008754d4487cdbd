/*
 * Wraps an inflated add_list layout, whose ListView is fed by a testAdapter over the given
 * strings, in a new RelativeLayout. initView must run before getView, which otherwise returns
 * null.
 */
package com.gardavex.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.rf.adapter.testAdapter;
import com.gardavex.rkbesf.R;
import com.gardavex.utils.heightUtils;

import java.util.ArrayList;

/**
 * xContent:包含列表的relativeLayout
 */
public class addRelative
{

	public RelativeLayout mRel;

	public ListView mLv;

	public Context ctx;

	public testAdapter adapter;

	public ArrayList<String> list;

	public RelativeLayout getView()
	{
		return mRel;
	}

	public addRelative(Context ctx, ArrayList<String> list,ListView list1)
	{
		super();
		this.ctx=ctx;
		this.list=list;
		this.mLv=list1;
		adapter=new testAdapter(list,ctx);
	}

	public void initView()
	{
		mRel=new RelativeLayout(ctx);
		View view=LayoutInflater.from(ctx).inflate(R.layout.add_list, null);
		// Replaces the ListView passed to the constructor, so the adapter is attached only to the
		// inflated one.
		mLv=(ListView) view.findViewById(R.id.mLv);
		mLv.setAdapter(adapter);
		heightUtils.setListViewHeightBasedOnChildren(mLv);
		mRel.addView(view);
	}

}
