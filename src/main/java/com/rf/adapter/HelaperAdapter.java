/*
 * Pages a ViewPager through a fixed array of background drawable ids, one page per id.
 * instantiateItem inflates each page fresh, adds it to the container and returns the view itself
 * as the page key. isViewFromObject therefore compares by identity, and destroyItem removes that
 * same view. Only the last page shows the button, whose click reports "helperadapter" to the
 * ViewCallBack given at construction.
 */
package com.rf.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.gardavex.callback.ViewCallBack;
import com.gardavex.rkbesf.R;

public class HelaperAdapter extends PagerAdapter {

	private int[] arr;
	private Context ctx;
	private int i = 0;

	private ViewCallBack call;

	public HelaperAdapter(Context ctx, int[] arr, ViewCallBack call) {
		this.ctx = ctx;
		this.arr = arr;
		this.call = call;
	}

	@Override
	public int getCount() {
		return arr.length;
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {

		View itemView = View.inflate(ctx, R.layout.item_helper, null);
		RelativeLayout mRelative = (RelativeLayout) itemView
				.findViewById(R.id.Helper_Bg);
		ImageView mImg1 = (ImageView) itemView.findViewById(R.id.Img1);
		ImageView mImg2 = (ImageView) itemView.findViewById(R.id.Img2);
		ImageView mImg3 = (ImageView) itemView.findViewById(R.id.Img3);
		// All three dots start gray, so that only the dot for the current page is lit below.
		mImg1.setImageResource(R.drawable.guid_point_gray);
		mImg2.setImageResource(R.drawable.guid_point_gray);
		mImg3.setImageResource(R.drawable.guid_point_gray);

		Button mBtn = (Button) itemView.findViewById(R.id.Helper_LoginBtn);
		mRelative.setBackgroundResource(arr[position]);

		// Only positions 0 to 2 light a dot; with more than three ids, the later pages show all
		// three dots gray.
		if (position == 0) {
			mImg1.setImageResource(R.drawable.guid_point_white);
		} else if (position == 1) {
			mImg2.setImageResource(R.drawable.guid_point_white);
		} else if (position == 2) {
			mImg3.setImageResource(R.drawable.guid_point_white);
		}

		// With three ids, for example, arr.length - 1 is 2, so only the third page shows the
		// button.
		if (position == arr.length - 1) {
			mBtn.setVisibility(View.VISIBLE);
			mBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					call.ViewClickCall("helperadapter");
				}
			});
		}

		// The page must be in the container before it is returned, because the pager matches the
		// returned object against its child views.
		container.addView(itemView);

		return itemView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

}
