/*
 * Shows a house's current floor plan, lets the user pick one replacement picture, and uploads it
 * through dealmapActivity.upload with the plan picture type. The pick is copied into the cache by
 * dealmapActivity.copyToCache, and only one copy is kept at a time. The house number comes from
 * the intent, while the current plan's path comes from countcall.countStr and the saved "PreImg"
 * prefix.
 */
package com.gardavex.rkbesf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.gardavex.Base.BaseUtils;
import com.gardavex.callback.countcall;
import com.gardavex.upbean.mapInfo;
import com.gardavex.utils.LoadingDialog;
import com.gardavex.utils.ShareUtils;
import com.gardavex.utils.saleorrent;

import java.io.File;
import java.util.Collections;

public class typemapActivity extends Activity {
	/**
	 * 上传户型图: 显示当前户型图, 从相册选一张, 上传
	 */
	@ViewInject(R.id.Title)
	private TextView Title;
	@ViewInject(R.id.RightGroup)
	private RelativeLayout RightGroup;
	@ViewInject(R.id.rightTv)
	private TextView rightTv;
	@ViewInject(R.id.typeImg)
	private ImageView typeImg;//户型图
	private BitmapUtils bitutils;
	private LoadingDialog diallog;
	private String HouseNo = "";
	/**
	 * Holds the single cache copy to upload; each successful new pick replaces it.
	 */
	private File file = null;//选中的图片

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.typemap);
		ViewUtils.inject(this);
		Title.setText("上传户型图");
		RightGroup.setVisibility(View.VISIBLE);
		rightTv.setText("上传");
		diallog = new LoadingDialog(this);
		ShareUtils share = new ShareUtils(this);
		bitutils = new BitmapUtils(this);
		bitutils.configDefaultLoadingImage(R.drawable.banner);
		bitutils.configDefaultLoadFailedImage(R.drawable.banner);
		bitutils.configDefaultBitmapConfig(Bitmap.Config.RGB_565);
		// Unlike the photo screen, the house number arrives as an intent extra.
		HouseNo = getIntent().getStringExtra("HouseNo");
		// The current plan, as the floor-plan viewer shows it; the banner when there is none.
		if (BaseUtils.JudgeJSONStr(countcall.countStr)
				&& BaseUtils.JudgeJSONStr(share.readShare("PreImg"))) {
			bitutils.display(typeImg, share.readShare("PreImg") + countcall.countStr);
		}
	}

	@OnClick({ R.id.backGroup, R.id.choosemap, R.id.RightGroup })
	private void getclic(View view) {
		switch (view.getId()) {
		case R.id.backGroup:
			finish();
			break;
		case R.id.choosemap:
			// ACTION_PICK returns one picture in getData, so no ClipData handling is needed here.
			Intent intent = new Intent(Intent.ACTION_PICK);
			intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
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
		if (requestCode != 1 || resultCode != RESULT_OK || data == null
				|| data.getData() == null) {
			return;
		}
		File picked = dealmapActivity.copyToCache(this, data.getData());
		if (picked == null) {
			BaseUtils.Toast("图片读取失败");
			return;
		}
		// The old copy is deleted only after the new one is in place, so a failed pick keeps the
		// earlier choice.
		if (file != null) {
			file.delete();
		}
		file = picked;
		bitutils.display(typeImg, Uri.fromFile(file).toString());
	}

	private void uploadRequest() {
		if (file == null) {
			BaseUtils.Toast("请选择图片");
			return;
		}
		mapInfo info = new mapInfo();
		info.setHouseNo(HouseNo);
		info.setHousePicType(saleorrent.HousePicTypeH);
		info.setDescription("户型图");
		// A one-element list, so the picture is sent as part "file0".
		dealmapActivity.upload(this, diallog, info, Collections.singletonList(file));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		diallog.closed();
		// Removes the last picked copy whether or not it was uploaded.
		if (file != null) {
			file.delete();
		}
	}
}
