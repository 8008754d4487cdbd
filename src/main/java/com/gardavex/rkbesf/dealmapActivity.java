/*
 * Lets the user pick one or more pictures, copies each into the app's cache directory, shows the
 * copies in a grid, and posts them as a multipart upload for the house named in countcall.count.
 * fileList is shared state: onActivityResult appends to it, ImgAdapter reads it, uploadRequest
 * sends it, and onDestroy deletes every file in it. copyToCache and upload are static so
 * typemapActivity can reuse them for the floor-plan upload. A successful upload finishes the
 * screen, and onDestroy then removes the cached copies.
 */
package com.gardavex.rkbesf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.gardavex.Base.BaseUtils;
import com.gardavex.callback.countcall;
import com.gardavex.net.MyCookieStore;
import com.gardavex.upbean.mapInfo;
import com.gardavex.utils.LoadingDialog;
import com.gardavex.utils.NetStateUtils;
import com.gardavex.utils.esfhttputils;
import com.gardavex.utils.saleorrent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class dealmapActivity extends Activity {
	/**
	 * 上传实景图: 从相册选图, 展示, 上传
	 */
	@ViewInject(R.id.Title)
	private TextView Title;
	@ViewInject(R.id.RightGroup)
	private RelativeLayout RightGroup;
	@ViewInject(R.id.rightTv)
	private TextView rightTv;
	@ViewInject(R.id.toastTv)
	private TextView toastTv;//已有实景图张数
	@ViewInject(R.id.gv_img)
	private GridView gv_img;//选中的图片
	/**
	 * Holds the cache copies, not the picked Uris, so the upload can attach plain files.
	 */
	private List<File> fileList = new ArrayList<File>();
	private ImgAdapter imgadapter;
	private BitmapUtils bitutils;
	private LoadingDialog diallog;
	private String HouseNo = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.deal_main);
		ViewUtils.inject(this);
		Title.setText("上传实景图");
		RightGroup.setVisibility(View.VISIBLE);
		rightTv.setText("上传");
		diallog = new LoadingDialog(this);
		bitutils = new BitmapUtils(this);
		bitutils.configDefaultLoadingImage(R.drawable.cscx_zwt);
		bitutils.configDefaultLoadFailedImage(R.drawable.cscx_zwt);
		// RGB_565 uses 2 bytes per pixel instead of ARGB_8888's 4, halving thumbnail memory at the
		// cost of alpha.
		bitutils.configDefaultBitmapConfig(Bitmap.Config.RGB_565);
		// The details screen hands the house over through countcall, not through the intent.
		HouseNo = countcall.count;
		// Shows how many pictures the house already has; this screen only adds to them.
		toastTv.setText("已有实景图" + countcall.picsize + "张");
		imgadapter = new ImgAdapter(this);
		gv_img.setAdapter(imgadapter);
	}

	@OnClick({ R.id.backGroup, R.id.upmap, R.id.RightGroup })
	private void getclic(View view) {
		switch (view.getId()) {
		case R.id.backGroup:
			finish();
			break;
		case R.id.upmap:
			// 系统相册, 可多选
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
			// With multiple selection the picker may return its results in ClipData instead of
			// getData.
			intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
			startActivityForResult(intent, 1);
			break;
		case R.id.RightGroup:
			uploadRequest();
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled picks, empty results and other request codes leave the list unchanged.
		if (requestCode != 1 || resultCode != RESULT_OK || data == null) {
			return;
		}
		List<Uri> uris = new ArrayList<Uri>();
		// When ClipData is present only its items are used; getData is read only when there is no
		// clip.
		ClipData clip = data.getClipData();
		if (clip != null) {
			for (int i = 0; i < clip.getItemCount(); i++) {
				uris.add(clip.getItemAt(i).getUri());
			}
		} else if (data.getData() != null) {
			uris.add(data.getData());
		}
		for (Uri uri : uris) {
			// Each Uri is copied on its own, so one unreadable picture gives a toast while the
			// others are still added. Picking again appends, and picking the same picture twice
			// gives two separate files.
			File file = copyToCache(this, uri);
			if (file != null) {
				fileList.add(file);
			} else {
				BaseUtils.Toast("图片读取失败");
			}
		}
		imgadapter.notifyDataSetChanged();
	}

	/**
	 * Copies a picked picture (content or file Uri) into the cache dir, so it can be sent as a
	 * file; null when it cannot be read.
	 */
	static File copyToCache(Context ctx, Uri uri) {
		String ext = null;
		// The extension comes from the resolver's MIME type first, then from the Uri text, and
		// falls back to "jpg"; for example, "image/png" gives "png".
		String type = ctx.getContentResolver().getType(uri);
		if (type != null) {
			ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
		}
		if (ext == null) {
			ext = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
		}
		if (ext == null || ext.equals("")) {
			ext = "jpg";
		}
		// nanoTime keeps names apart when several pictures are copied in the same pick.
		File file = new File(ctx.getCacheDir(), "up_" + System.nanoTime() + "." + ext);
		InputStream in = null;
		OutputStream out = null;
		try {
			in = ctx.getContentResolver().openInputStream(uri);
			// openInputStream can return null for a provider that has no data; that counts as
			// unreadable.
			if (in == null) {
				return null;
			}
			out = new FileOutputStream(file);
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			return file;
		} catch (IOException e) {
			e.printStackTrace();
			// Removes the half-written copy so only complete files are ever returned.
			file.delete();
			return null;
		} catch (SecurityException e) {
			e.printStackTrace();
			file.delete();
			return null;
		} finally {
			// Closes both streams on every path; a failed close is only logged and does not undo a
			// file already returned.
			try {
				if (in != null) {
					in.close();
				}
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private void uploadRequest() {
		// Without pictures there is nothing to post, so no request is made.
		if (fileList.size() == 0) {
			BaseUtils.Toast("请选择图片");
			return;
		}
		mapInfo info = new mapInfo();
		info.setHouseNo(HouseNo);
		// This picture-type constant marks photos; the floor-plan screen sends HousePicTypeH
		// instead.
		info.setHousePicType(saleorrent.HousePicTypeS);
		info.setDescription("实景图");
		upload(this, diallog, info, fileList);
	}

	/**
	 * Sends the pictures with the mapInfo fields to uploadHousePic; the screen closes when the
	 * server takes them. typemapActivity sends its floor plan through here too. The details screen
	 * that opened the upload names the house type in countcall.discript.
	 */
	static void upload(final Activity act, final LoadingDialog diallog, mapInfo info, List<File> files) {
		// Only the exact text "leaseScript" selects rent, and anything else selects sale. discript
		// must be non-null here, since equals is called on it.
		if (countcall.discript.equals("leaseScript")) {
			info.setHouseType(saleorrent.HouseTypeRENT);
		} else {
			info.setHouseType(saleorrent.HouseTypeSALES);
		}
		// 60 * 1000 = 60000 ms, the timeout given to HttpUtils, allowing for large multipart
		// bodies.
		HttpUtils httputils = new HttpUtils(60 * 1000);
		RequestParams params = new RequestParams("UTF-8");
		params.addBodyParameter("HouseType", info.getHouseType());
		params.addBodyParameter("HouseNo", info.getHouseNo());
		params.addBodyParameter("HousePicType", info.getHousePicType());
		params.addBodyParameter("Description", info.getDescription());
		// Each file gets its own part name by index, for example three pictures become file0,
		// file1 and file2.
		for (int i = 0; i < files.size(); i++) {
			params.addBodyParameter("file" + i, files.get(i));
		}
		// Reuses the shared cookie store so the request carries the same session as the other
		// calls.
		if (MyCookieStore.cookieStore != null) {
			httputils.configCookieStore(MyCookieStore.cookieStore);
		}
		httputils.send(HttpRequest.HttpMethod.POST, esfhttputils.BaseUrl
				+ esfhttputils.uploadHousePicURL, params,
				new RequestCallBack<String>() {
					@Override
					public void onStart() {
						super.onStart();
						// The dialog opened here is closed in both onFailure and onSuccess.
						diallog.upload();
					}

					@Override
					public void onFailure(HttpException exception, String str) {
						diallog.closed();
						NetStateUtils.JudgeNetState(exception);
					}

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						diallog.closed();
						// The body is parsed only when there is one and the login check on the
						// response returns false.
						if (arg0.result != null && !NetStateUtils.JudgeOverTimeLogin(arg0)) {
							try {
								JSONObject job = new JSONObject(arg0.result);
								// A missing "msg" or "ok" throws JSONException, which is logged,
								// and the screen stays open.
								String msg = job.getString("msg");
								if (BaseUtils.JudgeJSONStr(msg)) {
									BaseUtils.Toast(msg);
								}
								// The details screen reloads in onResume and shows the new pictures or plan.
								if (job.getBoolean("ok")) {
									act.finish();
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}
				});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		diallog.closed();
		// The copies live only as long as this screen, so they are removed after a successful
		// upload as well as on back.
		for (File file : fileList) {
			file.delete();
		}
	}

	/**
	 * Reads the outer fileList directly, so notifyDataSetChanged is enough to show new picks.
	 */
	private class ImgAdapter extends BaseAdapter {
		private LayoutInflater inflater;

		public ImgAdapter(Context ctx) {
			inflater = LayoutInflater.from(ctx);
		}

		@Override
		public int getCount() {
			return fileList.size();
		}

		@Override
		public Object getItem(int position) {
			return fileList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled row is reused as it is; only its image is replaced.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.deal_item_imgview, parent, false);
			}
			ImageView img_pic = (ImageView) convertView.findViewById(R.id.img_pic);
			// The local copy is shown through its file Uri, so the grid shows exactly what will be
			// sent.
			bitutils.display(img_pic, Uri.fromFile(fileList.get(position)).toString());
			return convertView;
		}
	}
}
