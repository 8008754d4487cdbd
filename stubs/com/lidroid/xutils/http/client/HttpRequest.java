// Stand-in for xUtils 2's HttpRequest: only holds the HttpMethod enum that HttpUtils.send takes.
// The app only sends POST.
package com.lidroid.xutils.http.client;

public final class HttpRequest {

	private HttpRequest() {
	}

	public enum HttpMethod {
		POST
	}
}
