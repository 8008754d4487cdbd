package com.gardavex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * xContent:不滚动的GridView,在ScrollView中显示全部的项
 */
public class MyGridView extends GridView
{

	public MyGridView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	/**
	 * Measures with an AT_MOST height as large as a View size can be, so the grid takes the height
	 * of all its rows instead of scrolling.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// A MeasureSpec keeps the size in the bits below its two mode bits; Integer.MAX_VALUE >> 2
		// fits there. With AT_MOST, the grid measures all of its rows.
		int expandSpec=MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

}
