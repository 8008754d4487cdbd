// Stand-in for xUtils 2's @OnFocusChange: marks a method (View, boolean) that ViewUtils.inject
// sets as the focus change listener of each view whose id is listed.
package com.lidroid.xutils.view.annotation.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface OnFocusChange {
	int[] value();
}
