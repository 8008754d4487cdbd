/*
 * Shows a floor-plan image on a full screen that can be dragged. onCreate takes the image path
 * from countcall.countStr, and when that path and the "PreImg" prefix saved in preferences are
 * both usable, it loads prefix plus path through xUtils BitmapUtils with memory and disk caching.
 * Otherwise it shows the banner drawable scaled to the screen. A global-layout listener measures
 * the status bar once and passes the remaining screen height and width to the drag view.
 */
package com.gardavex.rkbesf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.gardavex.Base.BaseUtils;
import com.gardavex.callback.countcall;
import com.gardavex.utils.BitmapUtil;
import com.gardavex.utils.ShareUtils;
import com.gardavex.view.DragImageView;

import java.io.IOException;
import java.io.InputStream;

public class HouseTypeActivity extends Activity {
	@ViewInject(R.id.Title)
	private TextView Title;//设置标题
	@ViewInject(R.id.backGroup)
	private RelativeLayout backGroup;//返回按钮
	private ViewTreeObserver viewTreeObserver;
	private int state_height;// 状态栏的高度
	private int window_width, window_height;// 屏幕宽度和高度
	private DragImageView dragImageView;//拖动图片控件
	private String PicHxStr="";//户型图的路径,
	private BitmapUtils bitutils;
	private Bitmap bmp = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.housetype);
		ViewUtils.inject(this);
		ShareUtils share=new ShareUtils(this);
		Title.setText("户型图展示");
		PicHxStr = countcall.countStr;
		bitutils = new BitmapUtils(this);
		bitutils.configDefaultLoadingImage(R.drawable.banner);
		bitutils.configDefaultLoadFailedImage(R.drawable.banner);
		// RGB_565 uses 2 bytes per pixel instead of 4, halving the memory of large floor plans.
		bitutils.configDefaultBitmapConfig(Bitmap.Config.RGB_565);
		bitutils.configMemoryCacheEnabled(true);
		bitutils.configDiskCacheEnabled(true);
		WindowManager manager = getWindowManager();// 获取屏幕的宽度和高度
		window_width = manager.getDefaultDisplay().getWidth();
		window_height = manager.getDefaultDisplay().getHeight();
		dragImageView = (DragImageView) findViewById(R.id.div_main);
		// The path must be non-empty and not the literal text "null" before a remote load is
		// tried.
		if(PicHxStr!=""&& PicHxStr!=null && !PicHxStr.equals("") && !PicHxStr.equals("null"))
		{
			if(BaseUtils.JudgeJSONStr(share.readShare("PreImg")))
			{
			    String baseImg =share.readShare("PreImg");
			    Log.e("esfhttputils.baseImg + PicHxStr", baseImg + PicHxStr+window_width+window_height);
			    // Loads asynchronously, showing the banner while loading and again if the load
			    // fails.
			    bitutils.display(dragImageView,baseImg + PicHxStr);
			}else
			{
				bmp = BitmapUtil.ReadBitmapById(this, R.drawable.banner, window_width,window_height);
		        dragImageView.setImageBitmap(bmp);
			}
		   
		}else
		{
			bmp = BitmapUtil.ReadBitmapById(this, R.drawable.banner, window_width,window_height);
	        dragImageView.setImageBitmap(bmp);
		}
		       
		dragImageView.setmActivity(this);
		viewTreeObserver = dragImageView.getViewTreeObserver();
		viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
					public void onGlobalLayout() {
						// The zero check makes this run once; frame.top is the status bar height,
						// e.g. a 1920-pixel screen with a 72-pixel bar gives the view 1848.
						if (state_height == 0) {
							Rect frame = new Rect();
							getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
							state_height = frame.top;
							dragImageView.setScreen_H(window_height - state_height);
							dragImageView.setScreen_W(window_width);
						}
 
					}
		});

	}
	@OnClick(R.id.backGroup)
	private void getbackGroup(View v)
	{
		switch (v.getId()) {
		case R.id.backGroup:
			finish();
			break;
		}
	}
	/**
	 * Decodes a raw resource as RGB_565 with purgeable, input-shareable options; the stream is
	 * closed after decoding, and a failed close is only logged.
	 */
	public static Bitmap ReadBitmapById(Context context, int resId) {
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		opt.inPurgeable = true;
		opt.inInputShareable = true;

		InputStream is = context.getResources().openRawResource(resId);
		Bitmap bitmap = BitmapFactory.decodeStream(is, null, opt);
		try {
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}
   
}
