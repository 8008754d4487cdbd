package com.gardavex.time;

/**
 * Wheel changed listener interface.
 * <p>The onChanged() method is called whenever current wheel positions is changed:
 * <li> New Wheel position is set
 * <li> Wheel view is scrolled
 */
public interface OnWheelChangedListener {
	/**
	 * Callback method to be invoked when current item changed
	 *
	 * @param wheel view whose item was changed
	 * @param oldValue old value of current item
	 * @param newValue new value of current item
	 */
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
