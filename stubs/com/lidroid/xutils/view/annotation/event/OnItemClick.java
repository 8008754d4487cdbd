// Stand-in for xUtils 2's @OnItemClick: marks a method (AdapterView, View, int, long) that
// ViewUtils.inject sets as the item click listener of each AdapterView whose id is listed.
package com.lidroid.xutils.view.annotation.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface OnItemClick {
	int[] value();
}
