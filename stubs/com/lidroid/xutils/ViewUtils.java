// Stand-in for xUtils 2's ViewUtils: inject(Activity) fills the activity's @ViewInject fields
// from its content view and wires its @OnClick, @OnItemClick and @OnFocusChange methods (private
// ones too) as listeners. Only the members declared on the activity's own class are scanned. A
// view that is not found leaves the field untouched and gets no listener; a field or listener
// that cannot be set is logged and skipped.
package com.lidroid.xutils;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnFocusChange;
import com.lidroid.xutils.view.annotation.event.OnItemClick;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ViewUtils {

	private static final String TAG = "ViewUtils";

	private ViewUtils() {
	}

	public static void inject(Activity activity) {
		Class<?> type = activity.getClass();
		for (Field field : type.getDeclaredFields()) {
			ViewInject inject = field.getAnnotation(ViewInject.class);
			if (inject == null) {
				continue;
			}
			View view = activity.findViewById(inject.value());
			if (view == null) {
				continue;
			}
			try {
				field.setAccessible(true);
				field.set(activity, view);
			} catch (Exception e) {
				Log.e(TAG, "cannot inject " + field, e);
			}
		}
		for (final Method method : type.getDeclaredMethods()) {
			OnClick onClick = method.getAnnotation(OnClick.class);
			OnItemClick onItemClick = method.getAnnotation(OnItemClick.class);
			OnFocusChange onFocusChange = method.getAnnotation(OnFocusChange.class);
			if (onClick == null && onItemClick == null && onFocusChange == null) {
				continue;
			}
			method.setAccessible(true);
			final Object handler = activity;
			if (onClick != null) {
				for (int id : onClick.value()) {
					View view = activity.findViewById(id);
					if (view != null) {
						view.setOnClickListener(v -> call(method, handler, v));
					}
				}
			}
			if (onItemClick != null) {
				for (int id : onItemClick.value()) {
					View view = activity.findViewById(id);
					if (view instanceof AdapterView) {
						((AdapterView<?>) view).setOnItemClickListener(
								(parent, v, position, rowId) -> call(method, handler, parent, v, position, rowId));
					} else if (view != null) {
						Log.e(TAG, "@OnItemClick on a view that is not an AdapterView: " + method);
					}
				}
			}
			if (onFocusChange != null) {
				for (int id : onFocusChange.value()) {
					View view = activity.findViewById(id);
					if (view != null) {
						view.setOnFocusChangeListener((v, hasFocus) -> call(method, handler, v, hasFocus));
					}
				}
			}
		}
	}

	/** Calls the handler method; what it throws is thrown on to the listener's caller. */
	private static void call(Method method, Object handler, Object... args) {
		try {
			method.invoke(handler, args);
		} catch (InvocationTargetException e) {
			Throwable cause = e.getCause();
			if (cause instanceof RuntimeException) {
				throw (RuntimeException) cause;
			}
			if (cause instanceof Error) {
				throw (Error) cause;
			}
			throw new RuntimeException(cause);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}
}
