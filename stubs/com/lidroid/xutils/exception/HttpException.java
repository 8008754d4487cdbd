// Stand-in for xUtils 2's HttpException: the failure handed to RequestCallBack.onFailure. Its code
// is the HTTP status for an answer of status 300 or more, and 0 for a request that got no answer
// (I/O error, timeout, refused connection); its message is never null.
package com.lidroid.xutils.exception;

public class HttpException extends Exception {

	private final int exceptionCode;

	/** An answer with an error status: code = status, message = reason phrase. */
	public HttpException(int exceptionCode, String msg) {
		super(msg == null ? "" : msg);
		this.exceptionCode = exceptionCode;
	}

	/** No answer: code 0, message = cause.toString(). */
	public HttpException(Throwable cause) {
		super(cause.toString(), cause);
		this.exceptionCode = 0;
	}

	public int getExceptionCode() {
		return exceptionCode;
	}
}
