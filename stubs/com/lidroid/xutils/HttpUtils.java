// Stand-in for xUtils 2's HttpUtils: sends POST requests through its own Apache HttpClient 4.0
// DefaultHttpClient (connect and read timeout as given, 15 s by default) on a pool of background
// threads, and calls the RequestCallBack on the main thread. Cookies go to and come from the
// client's own cookie store, or the store given to configCookieStore.
package com.lidroid.xutils;

import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.client.protocol.ClientContext;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class HttpUtils {

	private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			Thread thread = new Thread(r, "HttpUtils");
			thread.setDaemon(true);
			return thread;
		}
	});

	private final DefaultHttpClient httpClient = new DefaultHttpClient();
	private final HttpContext httpContext = new BasicHttpContext();

	public HttpUtils() {
		this(15000);
	}

	public HttpUtils(int connTimeout) {
		HttpConnectionParams.setConnectionTimeout(httpClient.getParams(), connTimeout);
		HttpConnectionParams.setSoTimeout(httpClient.getParams(), connTimeout);
	}

	public HttpClient getHttpClient() {
		return httpClient;
	}

	public HttpUtils configCookieStore(CookieStore cookieStore) {
		httpContext.setAttribute(ClientContext.COOKIE_STORE, cookieStore);
		return this;
	}

	public <T> HttpHandler<T> send(HttpRequest.HttpMethod method, String url, RequestCallBack<T> callBack) {
		return send(method, url, null, callBack);
	}

	/** POST is the only method. */
	public <T> HttpHandler<T> send(HttpRequest.HttpMethod method, String url, RequestParams params,
			RequestCallBack<T> callBack) {
		HttpHandler<T> handler = new HttpHandler<T>(httpClient, httpContext, url, params, callBack);
		EXECUTOR.execute(handler);
		return handler;
	}
}
