// Stand-in for xUtils 2's ResponseInfo: what RequestCallBack.onSuccess gets; result is the
// answer's body (UTF-8, trimmed), or null when the answer has no body.
package com.lidroid.xutils.http;

public final class ResponseInfo<T> {

	public T result;

	ResponseInfo(T result) {
		this.result = result;
	}
}
