// Stand-in for xUtils 2's RequestCallBack: the caller's handler for one HttpUtils.send. All three
// methods are called on the main thread, after send has returned: onStart, then onSuccess (status
// below 300) or onFailure.
package com.lidroid.xutils.http.callback;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

public abstract class RequestCallBack<T> {

	public void onStart() {
	}

	public abstract void onSuccess(ResponseInfo<T> responseInfo);

	public abstract void onFailure(HttpException error, String msg);
}
