/*
 * A dialog with year, month and day wheels that reports the chosen date as strings. Wheel
 * positions are offsets: the year wheel's item is year minus MIN_YEAR, and month and day items are
 * value minus 1. The constructor sets today as the start date, setDate may replace it, and
 * showDate moves the wheels once they exist. Turning the year or month wheel resizes the day wheel
 * to that month's length.
 */
package com.gardavex.time;

import android.app.Dialog;
import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.gardavex.rkbesf.R;

import java.util.Calendar;

/**
 * 日期选择对话框: year, month and day wheels. The years run from MIN_YEAR to 20 years after this
 * one; the day wheel follows the chosen month.
 */
public class ChangeBirthDialog extends Dialog implements View.OnClickListener {

	private static final int MIN_YEAR = 1950;

	private Context context;
	private WheelView wvYear, wvMonth, wvDay;
	private NumberAdapter mDaysAdapter;
	private int maxYear;
	// 选中的日期, month 1-12
	private int year, month, day;
	private OnBirthListener onBirthListener;

	public ChangeBirthDialog(Context context) {
		super(context);
		this.context = context;
		Calendar calendar = Calendar.getInstance();
		// The year wheel ends 20 years after the current one.
		maxYear = calendar.get(Calendar.YEAR) + 20;
		year = calendar.get(Calendar.YEAR);
		// Calendar.MONTH is 0-based, so 1 is added to keep month 1-12.
		month = calendar.get(Calendar.MONTH) + 1;
		day = calendar.get(Calendar.DAY_OF_MONTH);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_myinfo_changebirth);
		wvYear = (WheelView) findViewById(R.id.wv_birth_year);
		wvMonth = (WheelView) findViewById(R.id.wv_birth_month);
		wvDay = (WheelView) findViewById(R.id.wv_birth_day);
		findViewById(R.id.btn_myinfo_sure).setOnClickListener(this);
		findViewById(R.id.btn_myinfo_cancel).setOnClickListener(this);

		wvYear.setViewAdapter(new NumberAdapter(MIN_YEAR, maxYear));
		wvMonth.setViewAdapter(new NumberAdapter(1, 12));
		// Starts at 31 and is cut down to the month's real length by setMax.
		mDaysAdapter = new NumberAdapter(1, 31);
		wvDay.setViewAdapter(mDaysAdapter);
		// Runs before the listeners are added, so the first positioning sets the day count itself
		// instead of relying on a change event.
		showDate();
		OnWheelChangedListener updateDays = new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// Reads the wheels rather than the year and month fields; those fields only hold
				// the start date and are not updated as the wheels turn.
				mDaysAdapter.setMax(daysOf(MIN_YEAR + wvYear.getCurrentItem(), wvMonth.getCurrentItem() + 1));
			}
		};
		// The year wheel matters too because of February: 2000 gives 29 days and 2001 gives 28.
		wvYear.addChangingListener(updateDays);
		wvMonth.addChangingListener(updateDays);
	}

	/**
	 * 设置初始日期; month is 1-based. Values outside the wheels' ranges show the nearest one.
	 */
	public void setDate(int year, int month, int day) {
		this.year = year;
		this.month = month;
		this.day = day;
		// Before onCreate the wheels do not exist; the stored values are shown when onCreate calls
		// showDate.
		if (wvYear != null) {
			showDate();
		}
	}

	private void showDate() {
		wvYear.setCurrentItem(year - MIN_YEAR);
		wvMonth.setCurrentItem(month - 1);
		// The day count comes from the wheels' actual positions and is set before the day item, so
		// the day is checked against the real length of the month.
		mDaysAdapter.setMax(daysOf(MIN_YEAR + wvYear.getCurrentItem(), wvMonth.getCurrentItem() + 1));
		wvDay.setCurrentItem(day - 1);
	}

	private static int daysOf(int year, int month) {
		Calendar calendar = Calendar.getInstance();
		// Clearing and fixing the day at 1 stops today's day from rolling the month over; a 31st
		// set into February would otherwise move to March.
		calendar.clear();
		calendar.set(year, month - 1, 1);
		return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
	}

	public void setBirthdayListener(OnBirthListener onBirthListener) {
		this.onBirthListener = onBirthListener;
	}

	@Override
	public void onClick(View v) {
		// The listener is read here, since callers set it after show()
		if (v.getId() == R.id.btn_myinfo_sure && onBirthListener != null) {
			// Values are sent unpadded, for example "3" rather than "03".
			onBirthListener.onClick(String.valueOf(MIN_YEAR + wvYear.getCurrentItem()),
					String.valueOf(wvMonth.getCurrentItem() + 1), String.valueOf(wvDay.getCurrentItem() + 1));
		}
		// Both buttons close the dialog; only the confirm button reports a date.
		dismiss();
	}

	public interface OnBirthListener {
		void onClick(String year, String month, String day);
	}

	/**
	 * Rows showing the numbers min..max, one item_birth_year row each.
	 */
	private class NumberAdapter implements WheelViewAdapter {

		private int min, max;
		private DataSetObservable observable = new DataSetObservable();

		NumberAdapter(int min, int max) {
			this.min = min;
			this.max = max;
		}

		/**
		 * Observers are told only when the length really changes, so a switch between two 31-day
		 * months causes no redraw.
		 */
		void setMax(int max) {
			if (this.max != max) {
				this.max = max;
				observable.notifyChanged();
			}
		}

		@Override
		public int getItemsCount() {
			// For example, 1 to 31 gives 31 rows and 1950 to 1960 gives 11.
			return max - min + 1;
		}

		@Override
		public View getItem(int index, View convertView, ViewGroup parent) {
			View view = row(convertView, parent);
			((TextView) view.findViewById(R.id.tempValue)).setText(String.valueOf(min + index));
			return view;
		}

		@Override
		public View getEmptyItem(View convertView, ViewGroup parent) {
			// A blank row is used for padding positions beyond the range.
			View view = row(convertView, parent);
			((TextView) view.findViewById(R.id.tempValue)).setText("");
			return view;
		}

		private View row(View convertView, ViewGroup parent) {
			// Recycled rows are reused and only their text is reset.
			return convertView != null ? convertView
					: LayoutInflater.from(context).inflate(R.layout.item_birth_year, parent, false);
		}

		@Override
		public void registerDataSetObserver(DataSetObserver observer) {
			observable.registerObserver(observer);
		}

		@Override
		public void unregisterDataSetObserver(DataSetObserver observer) {
			observable.unregisterObserver(observer);
		}
	}
}
