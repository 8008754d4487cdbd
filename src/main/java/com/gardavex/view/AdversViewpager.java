package com.gardavex.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.gardavex.rkbesf.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告自动轮播
 */
public class AdversViewpager implements ViewPager.OnPageChangeListener
{

	/**
	 * Holds one view per page; getCount and the auto-advance wrap both read its size, so while it
	 * is empty the pager has no pages and the index is reset to 0 on every tick.
	 */
	private List<View> listView=new ArrayList<>();

	private ViewPager mViewpager;

	private LinearLayout mLinear;

	private RelativeLayout mRelative;

	private View view;

	// 控制viewpager是否自动滚动的标识量
	private volatile boolean timeFlg=true;
	/**
	 * Set on this object's thread once the timer thread has left its loop, so the next idle scroll
	 * state knows to start a fresh thread.
	 */
	private boolean touchFlag=false;

	// 记录变化之后的位置
	private int pagerIndex=0;

	private Bitmap mwhite;

	private Bitmap mGray;

	private Context ctx;

	private ImageLoader load=ImageLoader.getInstance();
	private DisplayImageOptions options;

	/**
	 * Decodes the selected and unselected dot bitmaps once, so each page change reuses them.
	 */
	public AdversViewpager(Context ctx)
	{
		super();
		this.ctx=ctx;
		this.mwhite=BitmapFactory.decodeResource(ctx.getResources(), R.drawable.dot_select);
		this.mGray=BitmapFactory.decodeResource(ctx.getResources(), R.drawable.dot_normal);
		this.options=new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true)
				.build();
	}

	/**
	 * Builds a new layout, pager and timer thread on every call, so calling it twice leaves two
	 * threads posting ticks.
	 */
	public RelativeLayout getView()
	{
		initView();
		mViewpager.setAdapter(new DetailVpAdapter());
		startThreadTime();
		return mRelative;
	}

	private void initView()
	{
		mRelative=new RelativeLayout(ctx);
		mViewpager=new ViewPager(ctx);
		mViewpager.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT));
		mViewpager.setOnPageChangeListener(this);
		mRelative.addView(mViewpager);
		// Linearlayout 界面
		mLinear=new LinearLayout(ctx);
		RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		lp.bottomMargin=10;
		mLinear.setLayoutParams(lp);
		mLinear.setOrientation(LinearLayout.HORIZONTAL);
		mRelative.addView(mLinear);
		// Taken off the window (its screen is destroyed), the timer thread ends after its sleep;
		// put back, the carousel goes on as after a drag.
		mRelative.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener()
		{
			@Override
			public void onViewAttachedToWindow(View v)
			{
				onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
			}

			@Override
			public void onViewDetachedFromWindow(View v)
			{
				timeFlg=false;
			}
		});
	}

	public void startThreadTime()
	{
		// 开启线程
		new startThread().start();
	}
	/**
	 * Runs on the thread that created this object; the timer thread only posts what=100 and, when
	 * its loop ends, what=101 here, so the pager and touchFlag are changed only on that thread.
	 */
	Handler hand=new Handler(){
		@Override
		public void handleMessage(android.os.Message msg)
		{
			super.handleMessage(msg);
			if (msg.what == 100)
			{
				if (timeFlg)
				{
					// 记录变化的位置
					pagerIndex++;
					// Wraps to the first page, e.g. with 3 pages the index goes 1, 2, 0.
					if (pagerIndex >= listView.size())
					{
						pagerIndex=0;
					}
					// 开始滚动
					mViewpager.setCurrentItem(pagerIndex);
				}
			}
			else if (msg.what == 101)
			{
				// A drag that ended while the thread was leaving found no flag: start again now.
				if (timeFlg)
					startThreadTime();
				else
					touchFlag=true;
			}
		}

	};

	/**
	 * Gives every page the same object as its key via isViewFromObject identity, so the same view
	 * instances must be returned for the same positions.
	 */
	class DetailVpAdapter extends PagerAdapter
	{

		@Override
		public int getCount()
		{
			return AdversViewpager.this.listView.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1)
		{
			return arg0 == arg1;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object)
		{
			container.removeView(listView.get(position));
		}

	}

	@Override
	public void onPageScrollStateChanged(int state)
	{
		// 0 is idle, 1 is dragging and 2 is settling; any touch or scroll clears timeFlg, which
		// also ends the timer loop.
		switch (state)
		{
			case ViewPager.SCROLL_STATE_IDLE:
				timeFlg=true;
				// A new thread starts only after the old one has left its loop, so at most one
				// thread ticks after a drag.
				if (touchFlag)
				{
					startThreadTime();
					touchFlag=false;
				}
				break;
			case ViewPager.SCROLL_STATE_DRAGGING:
				timeFlg=false;
				break;
			case ViewPager.SCROLL_STATE_SETTLING:
				timeFlg=false;
				break;
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{

	}

	@Override
	public void onPageSelected(int position)
	{
		// Assumes the dot row has one child per page; an index past the last dot throws here.
		ImageView imag=(ImageView) mLinear.getChildAt(position);
		imag.setImageBitmap(mwhite);
		// Only a user swipe updates the stored index; auto-advance already set it before
		// scrolling.
		if (!timeFlg)
		{
			pagerIndex=position;
			Log.e("", pagerIndex + "");
		}
	}

	public class startThread extends Thread
	{
		@Override
		public void run()
		{
			// Reads timeFlg after each 5-second sleep, so after a drag ends the thread can still
			// post one more tick first.
			while (timeFlg)
			{
				try
				{
					Thread.sleep(5000);
					Message msg=hand.obtainMessage();
					msg.what=100;
					hand.sendMessage(msg);
				}
				catch (InterruptedException e)
				{
					e.printStackTrace();
				}
			}
			// Once the handler has this, the next idle state starts a new thread.
			hand.sendEmptyMessage(101);
		}
	}
}
