/*
 * Builds a banner carousel from an inflated layout holding a ViewPager and a row of dots.
 * setImageResources makes one image view and one dot per entry, loads each picture through the
 * caller's listener, and installs a fresh adapter over the new image list. startImageCycle and
 * pushImageCycle set mCycling and post or cancel a repeating task on a Handler bound to the
 * creating thread; the task moves to the next page, wrapping to the first. The page listener keeps
 * the selected dot in step and pauses the task during a user drag, reposting it when the pager
 * settles if cycling is on.
 */
package lunbo;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gardavex.rkbesf.R;

import java.util.ArrayList;

/**
 * 图片轮播: a ViewPager of images with one dot per page, advancing every 5 seconds while cycling.
 */
public class ImageCycleView extends LinearLayout {

	private static final long CYCLE_DELAY = 5000;

	private ViewPager mPager;
	private LinearLayout mDotGroup;
	private ArrayList<ImageView> mImages = new ArrayList<ImageView>();
	private ArrayList<ImageView> mDots = new ArrayList<ImageView>();
	private boolean mCycling = false;
	private Handler mHandler = new Handler();

	private Runnable mCycleTask = new Runnable() {
		@Override
		public void run() {
			// With one page or none there is nothing to advance to, and the task also stops
			// reposting itself, so cycling stays off until it is posted again.
			if (mImages.size() > 1) {
				// Wraps with modulo: with 3 pages, page 2 goes to (2 + 1) % 3 = 0.
				mPager.setCurrentItem((mPager.getCurrentItem() + 1) % mImages.size());
				mHandler.postDelayed(this, CYCLE_DELAY);
			}
		}
	};

	public ImageCycleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.view_banner_content, this);
		mPager = (ViewPager) findViewById(R.id.pager_banner);
		mDotGroup = (LinearLayout) findViewById(R.id.viewGroup);
		mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				for (int i = 0; i < mDots.size(); i++) {
					mDots.get(i).setImageResource(i == position ? R.drawable.dot_select : R.drawable.dot_normal);
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				// A drag holds the cycle; it goes on from the page the user left it on.
				if (state == ViewPager.SCROLL_STATE_DRAGGING) {
					mHandler.removeCallbacks(mCycleTask);
				} else if (state == ViewPager.SCROLL_STATE_IDLE && mCycling) {
					mHandler.removeCallbacks(mCycleTask);
					mHandler.postDelayed(mCycleTask, CYCLE_DELAY);
				}
			}
		});
	}

	/**
	 * Replaces the pages and dots with one per entry (none for an empty list) and shows the first.
	 */
	public void setImageResources(ArrayList<ADInfo> infoList, final ImageCycleViewListener imageCycleViewListener) {
		// New lists, so the adapter being replaced keeps the pages it was given until it is dropped.
		mImages = new ArrayList<ImageView>();
		mDots = new ArrayList<ImageView>();
		mDotGroup.removeAllViews();
		// Gives 4 dp on each side of a dot, rounded to the nearest pixel.
		int margin = (int) (4 * getResources().getDisplayMetrics().density + 0.5f);
		for (int i = 0; i < infoList.size(); i++) {
			final ADInfo info = infoList.get(i);
			final int position = i;
			ImageView image = new ImageView(getContext());
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			image.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// position is the entry's index in infoList, captured separately for each
					// page.
					imageCycleViewListener.onImageClick(info, position, v);
				}
			});
			imageCycleViewListener.displayImage(info.getUrl(), image);
			mImages.add(image);

			ImageView dot = new ImageView(getContext());
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			lp.leftMargin = margin;
			lp.rightMargin = margin;
			dot.setLayoutParams(lp);
			// The first dot starts selected to match the first page shown; later changes come from
			// onPageSelected.
			dot.setImageResource(i == 0 ? R.drawable.dot_select : R.drawable.dot_normal);
			mDots.add(dot);
			mDotGroup.addView(dot);
		}
		mPager.setAdapter(new ImageCycleAdapter(mImages));
	}

	/**
	 * 开始轮播
	 */
	public void startImageCycle() {
		mCycling = true;
		// Removing before posting keeps only one pending task when start is called several times.
		mHandler.removeCallbacks(mCycleTask);
		mHandler.postDelayed(mCycleTask, CYCLE_DELAY);
	}

	/**
	 * 暂停轮播
	 */
	public void pushImageCycle() {
		mCycling = false;
		mHandler.removeCallbacks(mCycleTask);
	}

	private static class ImageCycleAdapter extends PagerAdapter {

		private ArrayList<ImageView> images;

		ImageCycleAdapter(ArrayList<ImageView> images) {
			this.images = images;
		}

		@Override
		public int getCount() {
			return images.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view itself as its key, so the view and key are
			// compared by identity.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			ImageView image = images.get(position);
			// Each page is one fixed ImageView made in setImageResources, so destroyItem has to
			// remove it before it can be added to the container again.
			container.addView(image);
			return image;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}

	public interface ImageCycleViewListener {

		/**
		 * 加载图片
		 */
		void displayImage(String imageURL, ImageView imageView);

		/**
		 * 点击图片
		 */
		void onImageClick(ADInfo info, int position, View imageView);
	}
}
