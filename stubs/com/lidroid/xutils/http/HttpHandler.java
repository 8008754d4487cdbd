// Stand-in for xUtils 2's HttpHandler: one request of HttpUtils.send, run on a background thread.
// It posts onStart to the main thread, sends the POST through the HttpUtils' Apache HttpClient and
// context (so its cookie store is used), and posts onSuccess or onFailure to the main thread.
package com.lidroid.xutils.http;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.protocol.HttpContext;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class HttpHandler<T> implements Runnable {

	private final HttpClient client;
	private final HttpContext context;
	private final String url;
	private final RequestParams params;
	private final RequestCallBack<T> callBack;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	/** params may be null (no body). Nothing happens until run(). */
	public HttpHandler(HttpClient client, HttpContext context, String url, RequestParams params,
			RequestCallBack<T> callBack) {
		this.client = client;
		this.context = context;
		this.url = url;
		this.params = params;
		this.callBack = callBack;
	}

	@Override
	public void run() {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				callBack.onStart();
			}
		});
		String result;
		try {
			result = execute();
		} catch (final HttpException e) {
			fail(e);
			return;
		} catch (Exception e) {
			fail(new HttpException(e));
			return;
		}
		@SuppressWarnings("unchecked")
		final ResponseInfo<T> info = new ResponseInfo<T>((T) result);
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				callBack.onSuccess(info);
			}
		});
	}

	private void fail(final HttpException e) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				callBack.onFailure(e, e.getMessage());
			}
		});
	}

	/** Sends the request; gives the body of an answer below 300, throws HttpException otherwise. */
	private String execute() throws IOException, HttpException {
		HttpPost request = new HttpPost(url);
		if (params != null) {
			request.setEntity(params.getEntity());
			String contentType = params.getContentType();
			if (contentType != null) {
				request.setHeader("Content-Type", contentType);
			}
		}
		// One client connection per HttpUtils: its requests go one at a time.
		synchronized (client) {
			HttpResponse response = client.execute(request, context);
			StatusLine status = response.getStatusLine();
			HttpEntity entity = response.getEntity();
			if (status.getStatusCode() >= 300) {
				if (entity != null) {
					entity.consumeContent();
				}
				throw new HttpException(status.getStatusCode(), status.getReasonPhrase());
			}
			if (entity == null) {
				return null;
			}
			BufferedReader reader = new BufferedReader(new InputStreamReader(entity.getContent(), "UTF-8"));
			try {
				StringBuilder body = new StringBuilder();
				String line;
				while ((line = reader.readLine()) != null) {
					body.append(line).append('\n');
				}
				return body.toString().trim();
			} finally {
				reader.close();
			}
		}
	}
}
