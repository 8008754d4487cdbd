/*
 * Abstract holder that loads one item of type T at a given position.
 */
package com.rf.adapter;

public abstract class SimplifiedViewHolder<T> {

	public abstract void loadData(T data, int position);
}
