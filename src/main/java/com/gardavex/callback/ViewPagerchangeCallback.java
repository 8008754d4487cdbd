/*
 * Declares a callback with one method that takes no arguments and returns nothing.
 */
package com.gardavex.callback;

public interface ViewPagerchangeCallback {
	public void call();
}
