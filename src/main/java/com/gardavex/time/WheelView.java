package com.gardavex.time;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel: shows VISIBLE_ITEMS rows of its adapter with the current item in the middle
 * (between two lines). A drag moves one item per row height, a fling several.
 */
public class WheelView extends LinearLayout {

	/**
	 * Rows shown at once; the middle row, index VISIBLE_ITEMS / 2 (2 for 5), is the current item,
	 * and an odd count keeps it centred.
	 */
	private static final int VISIBLE_ITEMS = 5;

	private WheelViewAdapter viewAdapter;
	private int currentItem = 0;

	private List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();

	private GestureDetector gestureDetector;
	// Dragged distance not yet turned into whole items
	private float dragY;
	private Paint linePaint = new Paint();

	private DataSetObserver dataObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			// A change in the data may change the item count, so the current item is clamped again
			// and the rows rebuilt.
			setCurrentItem(currentItem);
		}

		@Override
		public void onInvalidated() {
			setCurrentItem(currentItem);
		}
	};

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		linePaint.setColor(0xff1ca9ee);
		linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				// distanceY > 0 when the finger moves up, which brings the next items up
				dragY += distanceY;
				int itemHeight = getItemHeight();
				// The cast truncates toward zero: with rows 80 px high, dragY 170 gives 2 items
				// and leaves 10, and -170 gives -2 and leaves -10.
				int items = (int) (dragY / itemHeight);
				if (items != 0) {
					dragY -= items * itemHeight;
					setCurrentItem(currentItem + items);
				}
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				// velocityY is positive for a downward fling, which goes back toward earlier
				// items: 1600 px/s with 80 px rows moves 1600 / 320 = 5 items back.
				setCurrentItem(currentItem - Math.round(velocityY / (4 * getItemHeight())));
				return true;
			}
		});
	}

	public void setViewAdapter(WheelViewAdapter adapter) {
		if (viewAdapter != null) {
			viewAdapter.unregisterDataSetObserver(dataObserver);
		}
		viewAdapter = adapter;
		if (viewAdapter != null) {
			viewAdapter.registerDataSetObserver(dataObserver);
		}
		setCurrentItem(currentItem);
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/**
	 * Sets the current item, kept within the adapter's items, and redraws the rows. The changing
	 * listeners hear of it when the item differs from the previous one.
	 */
	public void setCurrentItem(int index) {
		int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
		// With no adapter or no items, count - 1 is -1 and max lifts it to 0, so currentItem is 0
		// even when there is nothing to show.
		index = Math.max(0, Math.min(index, count - 1));
		int old = currentItem;
		currentItem = index;
		// The rows are rebuilt on every call, even when the item stays the same. Null is passed as
		// the convertView, so the adapter is asked for new views.
		removeAllViews();
		if (viewAdapter != null) {
			for (int i = 0; i < VISIBLE_ITEMS; i++) {
				// currentItem 0 gives items -2 to 2; the rows for -2 and -1 fall outside the data
				// and take the empty item.
				int item = currentItem - VISIBLE_ITEMS / 2 + i;
				View view = item >= 0 && item < count ? viewAdapter.getItem(item, null, this)
						: viewAdapter.getEmptyItem(null, this);
				addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			}
		}
		// The rows are already rebuilt here, so a listener that reads the children sees the new
		// ones.
		if (old != currentItem) {
			for (OnWheelChangedListener listener : changingListeners) {
				listener.onChanged(this, old, currentItem);
			}
		}
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled() || viewAdapter == null) {
			return super.onTouchEvent(event);
		}
		// The detector sees the event before the reset below, so the last scroll of a lifted
		// finger still counts.
		gestureDetector.onTouchEvent(event);
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			// The leftover drag is cleared when a gesture ends, so the next drag starts from zero.
			dragY = 0;
		}
		return true;
	}

	private int getItemHeight() {
		// The rows just put in are not laid out yet, so the wheel's own height is used
		if (getHeight() > 0) {
			return getHeight() / VISIBLE_ITEMS;
		}
		// Before the first layout, 40 dp stands in for the row height.
		return (int) (40 * getResources().getDisplayMetrics().density);
	}

	/**
	 * Draws a line above and below the current (middle) row.
	 */
	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		// With no adapter there are no children, so the lines are drawn only once a middle row
		// exists.
		if (getChildCount() > VISIBLE_ITEMS / 2) {
			View middle = getChildAt(VISIBLE_ITEMS / 2);
			canvas.drawLine(0, middle.getTop(), getWidth(), middle.getTop(), linePaint);
			canvas.drawLine(0, middle.getBottom(), getWidth(), middle.getBottom(), linePaint);
		}
	}
}
