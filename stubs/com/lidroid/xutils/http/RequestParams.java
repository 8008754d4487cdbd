// Stand-in for xUtils 2's RequestParams: what one HttpUtils.send carries in its body. Either a
// body entity (setBodyEntity) sent with the Content-Type set by setContentType, or, once any
// addBodyParameter was called, a multipart/form-data body built here (text parts in the charset,
// UTF-8 unless given; file parts as binary with their file name), whose own Content-Type with the
// boundary is sent instead.
package com.lidroid.xutils.http;

import org.apache.http.HttpEntity;
import org.apache.http.entity.ByteArrayEntity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class RequestParams {

	private final String charset;
	private String contentType;
	private HttpEntity bodyEntity;
	private final List<Object[]> bodyParams = new ArrayList<Object[]>();

	public RequestParams() {
		this("UTF-8");
	}

	public RequestParams(String charset) {
		this.charset = charset;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public void setBodyEntity(HttpEntity bodyEntity) {
		this.bodyEntity = bodyEntity;
	}

	public void addBodyParameter(String name, String value) {
		bodyParams.add(new Object[] { name, value });
	}

	public void addBodyParameter(String name, File file) {
		bodyParams.add(new Object[] { name, file });
	}

	/** The Content-Type header to send, or null to send the entity's own. */
	String getContentType() {
		return bodyParams.isEmpty() ? contentType : null;
	}

	/** The body to send, or null for none. Reads the files of a multipart body. */
	HttpEntity getEntity() throws IOException {
		if (bodyParams.isEmpty()) {
			return bodyEntity;
		}
		String boundary = "----xUtilsStandIn" + UUID.randomUUID().toString().replace("-", "");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (Object[] param : bodyParams) {
			String name = (String) param[0];
			Object value = param[1];
			StringBuilder head = new StringBuilder();
			head.append("--").append(boundary).append("\r\n");
			head.append("Content-Disposition: form-data; name=\"").append(name).append('"');
			if (value instanceof File) {
				head.append("; filename=\"").append(((File) value).getName()).append("\"\r\n");
				head.append("Content-Type: application/octet-stream\r\n");
			} else {
				head.append("\r\n");
				head.append("Content-Type: text/plain; charset=").append(charset).append("\r\n");
			}
			head.append("\r\n");
			out.write(head.toString().getBytes(charset));
			if (value instanceof File) {
				InputStream in = new FileInputStream((File) value);
				try {
					byte[] buffer = new byte[8192];
					int n;
					while ((n = in.read(buffer)) != -1) {
						out.write(buffer, 0, n);
					}
				} finally {
					in.close();
				}
			} else if (value != null) {
				out.write(((String) value).getBytes(charset));
			}
			out.write("\r\n".getBytes(charset));
		}
		out.write(("--" + boundary + "--\r\n").getBytes(charset));
		ByteArrayEntity entity = new ByteArrayEntity(out.toByteArray());
		entity.setContentType("multipart/form-data; boundary=" + boundary);
		return entity;
	}
}
