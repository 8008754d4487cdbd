/*
 * Shows the details of one second-hand house listed for sale and offers a menu to edit it or
 * upload its photos and floor plan. The house id comes from the static countcall.count. Each
 * onResume posts that id as JSON to the details endpoint and fills a static map, a photo carousel
 * and the text fields from the parsed saleDetailsInfo. The back button, the floor-plan button and
 * the operations menu pass data on to other screens through countcall statics and Intent extras.
 * The menu stays disabled after a failed load and is enabled again by a successful one.
 */
package com.gardavex.rkbesf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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
import com.lidroid.xutils.view.annotation.event.OnItemClick;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.gardavex.Base.BaseUtils;
import com.gardavex.Info.HouseInfo;
import com.gardavex.Info.saleDetailsInfo;
import com.gardavex.callback.countcall;
import com.gardavex.net.MyCookieStore;
import com.gardavex.upbean.dcidInfo;
import com.gardavex.utils.LoadingDialog;
import com.gardavex.utils.NetStateUtils;
import com.gardavex.utils.ShareUtils;
import com.gardavex.utils.esfhttputils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import lunbo.ADInfo;
import lunbo.ImageCycleView;

import org.apache.http.entity.StringEntity;

public class saledescriptActivity extends Activity {
	/**
	 * 出售二手房源详情界面
	 */
	@ViewInject(R.id.ditu)
	private ImageView ditu;
	@ViewInject(R.id.lunboImg)
	private ImageView lunboImg;//轮播图
	@ViewInject(R.id.xiaoquGroup)
	private RelativeLayout xiaoquGroup;//小区
	@ViewInject(R.id.district)
	private TextView district;//区域
	@ViewInject(R.id.rightTv)
	private TextView rightTv;
	@ViewInject(R.id.RightGroup)
	private RelativeLayout RightGroup;
	@ViewInject(R.id.doRelative)
	private RelativeLayout doRelative;
	@ViewInject(R.id.zhanshi)
	private ListView zhanshi;
	/**
	 * Last parsed detail response; it is replaced on every successful load.
	 */
	private saleDetailsInfo Detailsinfo;
	private ImageCycleView mAdView;
	/**
	 * serializeNulls makes the request body keep null fields, so an unset id is still sent as a
	 * key.
	 */
	private Gson gson = new GsonBuilder().serializeNulls().create();
	private TextView Title;
	/**
	 * Relative picture paths from the response; onPause and onDestroy check its size to know
	 * whether the carousel was set up.
	 */
	private List<String> picList = new ArrayList<String>();
	/**
	 * Menu labels shown in the zhanshi list; getzhanshi dispatches on these exact strings, so the
	 * two places must stay in step.
	 */
	private List<String> dolist = new ArrayList<String>();
	private ArrayAdapter<String> doadapter;
	private BitmapUtils utils;
	/**
	 * Only ever assigned false in this class, so getdoflag shows the menu overlay on each
	 * RightGroup tap.
	 */
	private boolean doflag = false;
	/**
	 * House id copied from countcall.count on each request and handed back to the upload screens.
	 */
	private String HouseNo = "";
	private TextView Village;//小区名称
	/**
	 * Floor-plan value from the response, or empty when absent; the HouseGroup button and the
	 * floor-plan upload read it.
	 */
	private String PicHxStr = "";
	/**
	 * Carousel entries, cleared and rebuilt on each load that carries pictures.
	 */
	private ArrayList<ADInfo> infos = new ArrayList<ADInfo>();
	private LoadingDialog diallog;
	private TextView price;
	private TextView pricesql;
	private TextView jushi_Tv;
	private TextView mianji_Tv;
	@ViewInject(R.id.mianji_Tvdanwei)
	private TextView mianji_Tvdanwei;
	private TextView louceng_Tv;
	private TextView alllouceng_Tv;
	private TextView zhuangxiu_Tv;
	private TextView hezu_Tv;
	private TextView zhujima_Tv;
	private TextView key_Tv;
	private TextView descrip_Tv;
	private TextView sheshi_Tv;
	@ViewInject(R.id.jushi_Tv1)
	private TextView jushi_Tv1;
	@ViewInject(R.id.jushi_Tv2)
	private TextView jushi_Tv2;
	@ViewInject(R.id.jushi_Tv3)
	private TextView jushi_Tv3;
	@ViewInject(R.id.jushi_Tv4)
	private TextView jushi_Tv4;
	@ViewInject(R.id.jushi_Tv5)
	private TextView jushi_Tv5;
	private HouseInfo house = null;
	/**
	 * Number of pictures from the last load, passed on as countcall.picsize when uploading live
	 * photos.
	 */
	private int piclength = 0;
	/**
	 * Copied from countcall.ifAdd in initView; when non-empty, back opens SellSearchActivity
	 * instead of just closing.
	 */
	private String ifAdd = "";
	/**
	 * URL prefix read from shared preferences under "PreImg"; each picture URL is this prefix plus
	 * a relative path.
	 */
	private String PreImgstr = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.descript);
		// Must run before any injected field is used and before initView, which uses RightGroup
		// and rightTv.
		ViewUtils.inject(this);
		ShareUtils share = new ShareUtils(saledescriptActivity.this);
		diallog = new LoadingDialog(this);
		utils = new BitmapUtils(this);
		// Read once here, so a prefix saved later only takes effect when the activity is created
		// again.
		PreImgstr = share.readShare("PreImg");
		utils.configDefaultLoadingImage(R.drawable.cscx_zwt);
		utils.configDefaultLoadFailedImage(R.drawable.cscx_zwt);
		// RGB_565 uses two bytes per pixel instead of four, halving the memory of the map bitmap.
		utils.configDefaultBitmapConfig(Bitmap.Config.RGB_565);
		utils.configMemoryCacheEnabled(true);
		utils.configDiskCacheEnabled(true);
		// Fills dolist before getRequest builds the adapter over it, so the menu is never empty.
		getDo();
		initView();
	}

	/**
	 * Toggles the operations overlay according to doflag.
	 */
	private void getdoflag() {
		if (!(doflag)) {
			doRelative.setVisibility(View.VISIBLE);
		} else {
			doRelative.setVisibility(View.GONE);
		}
	}

	private void initView() {
		ifAdd = countcall.ifAdd;
		Title = (TextView) findViewById(R.id.Title);
		Title.setText("出售房源详情");
		RightGroup.setVisibility(View.VISIBLE);
		rightTv.setText("操作");
		pricesql = (TextView) findViewById(R.id.pricesql);
		price = (TextView) findViewById(R.id.price);
		Village = (TextView) findViewById(R.id.Village);
		jushi_Tv = (TextView) findViewById(R.id.jushi_Tv);
		mianji_Tv = (TextView) findViewById(R.id.mianji_Tv);
		louceng_Tv = (TextView) findViewById(R.id.louceng_Tv);
		alllouceng_Tv = (TextView) findViewById(R.id.alllouceng_Tv);
		zhuangxiu_Tv = (TextView) findViewById(R.id.zhuangxiu_Tv);
		hezu_Tv = (TextView) findViewById(R.id.hezu_Tv);
		zhujima_Tv = (TextView) findViewById(R.id.zhujima_Tv);
		key_Tv = (TextView) findViewById(R.id.key_Tv);
		descrip_Tv = (TextView) findViewById(R.id.descrip_Tv);
		sheshi_Tv = (TextView) findViewById(R.id.sheshi_Tv);
	}

	/**
	 * Loads the house details asynchronously; the UI updates happen in the callbacks, so the
	 * fields keep their old values until onSuccess runs.
	 */
	private void getRequest() {
		Log.e("", "" + getIntent().hasExtra("housNo"));
		HouseNo = countcall.count;
		Log.e("HouseNo",""+HouseNo);
		dcidInfo idinfo = new dcidInfo();
		idinfo.setId(HouseNo);
		// 30 * 1000 ms gives a 30-second timeout.
		HttpUtils httputils = new HttpUtils(30 * 1000);
		RequestParams params = new RequestParams("UTF-8");
		params.setContentType("application/json");
		// StringEntity's constructor declares UnsupportedEncodingException; on that error the
		// request is sent with no body.
		try {
			params.setBodyEntity(new StringEntity(gson.toJson(idinfo)));
			Log.e("setBodyEntity", "" + gson.toJson(idinfo).toString());
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		// Reuses the shared session cookies when present, so the server sees the logged-in user.
		if (MyCookieStore.cookieStore != null) {
			httputils.configCookieStore(MyCookieStore.cookieStore);
		}
		httputils.send(HttpRequest.HttpMethod.POST,
				esfhttputils.BaseUrl + esfhttputils.GetSalesHousesDetailsURL,
				params, new RequestCallBack<String>() {
					@Override
					public void onStart() {
						super.onStart();
						// Shows the loading dialog, which each callback and onStop close again.
						diallog.warning();
					}

					@Override
					public void onFailure(HttpException exception, String str) {
						// Disabling RightGroup keeps the operations menu from opening on a house
						// whose details did not load.
						RightGroup.setEnabled(false);
						NetStateUtils.JudgeNetState(exception);
						diallog.closed();
						Log.e("失败", "" + exception.getExceptionCode() + str.toString());
					}

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						diallog.closed();
						RightGroup.setEnabled(true);
						// Parsing happens only when JudgeOverTimeLogin returns false for the
						// response.
						if (!NetStateUtils.JudgeOverTimeLogin(arg0)) {
							Log.e("arg0.result", arg0.result);
							Detailsinfo = gson.fromJson(arg0.result,saleDetailsInfo.class);
							// The map is shown only when longitude, latitude and village all pass
							// JudgeJSONStr. For lng 116.4 and lat 39.9, both center and labels
							// become "116.4,39.9" and the village name is URL-encoded into
							// labelStyles.
							if (BaseUtils.JudgeJSONStr(Detailsinfo.getLng())
									&& BaseUtils.JudgeJSONStr(Detailsinfo.getLat())
									&& BaseUtils.JudgeJSONStr(Detailsinfo.getVillage())) {
								utils.display(
										ditu,
										"http://api.map.baidu.com/staticimage/v2?ak=YOUR_BAIDU_AK"
												+ "&width=400&height=300&center="
												+ Detailsinfo.getLng()
												.toString()
												+ ","
												+ Detailsinfo.getLat()
												.toString()
												+ "&labels="
												+ Detailsinfo.getLng()
												.toString()
												+ ","
												+ Detailsinfo.getLat()
												.toString()
												+ "&zoom=10&labelStyles="
												+ Uri.encode(Detailsinfo.getVillage())
												+ ",1,14,0xffffff,0x1ca9ee,1");
								xiaoquGroup.setVisibility(View.VISIBLE);
								ditu.setVisibility(View.VISIBLE);
							} else {
								xiaoquGroup.setVisibility(View.GONE);
								ditu.setVisibility(View.GONE);
							}
							if (Detailsinfo.getHousePics() != null
									&& !Detailsinfo.getHousePics().equals("[]")) {
								infos.clear();
								lunboImg.setVisibility(View.GONE);
								picList = Detailsinfo.getHousePics();
								if (picList.size() > 0) {
									piclength = picList.size();
									for (int i = 0; i < picList.size(); i++) {
										// The prefix check sits inside the loop, so with no stored
										// prefix infos stays empty and the carousel gets no
										// images, though piclength still counts every picture.
										if (BaseUtils.JudgeJSONStr(PreImgstr)) {
											ADInfo info = new ADInfo();
											info.setUrl(PreImgstr + picList.get(i));
											// Each entry's content is "top-->" followed by its
											// index, e.g. "top-->0" for the first picture.
											info.setContent("top-->" + i);
											infos.add(info);
										}
									}
									// mAdView is looked up only here, when the picture list is
									// non-empty.
									mAdView = (ImageCycleView) findViewById(R.id.ad_view);
									mAdView.setImageResources(infos,
											mAdCycleViewListener);
									mAdView.startImageCycle();
								}else{
									piclength=0;
									lunboImg.setVisibility(View.VISIBLE);
								}
								Log.e("piclength","" + piclength);
							}
							// The adapter is rebuilt on each successful load over the same dolist
							// instance.
							doadapter = new ArrayAdapter<String>(
									saledescriptActivity.this,
									R.layout.itemdoadapter,
									R.id.doadapteritemTv, dolist);
							zhanshi.setAdapter(doadapter);
							if (BaseUtils.JudgeJSONStr(Detailsinfo.getPicHx())) {
								PicHxStr = Detailsinfo.getPicHx().toString();
							} else {
								PicHxStr = "";
							}
							Log.e("", "" + HouseNo);
							if (BaseUtils.JudgeJSONStr(Detailsinfo.getDistrict())) {
								district.setText(Detailsinfo.getDistrict().toString() + "·");
							} else {
								district.setText("");
							}
							if (BaseUtils.JudgeJSONStr(Detailsinfo.getVillage())) {
								Village.setText(Detailsinfo.getVillage()
										.toString());
							} else {
								Village.setText("");
							}
							if (BaseUtils.JudgeJSONStr(Detailsinfo.getPrice())) {
								// getZz formats the raw price string before display; a missing
								// price shows "0" rather than blank.
								String p = BaseUtils.getZz(Detailsinfo
										.getPrice().toString());
								price.setText(p);
							} else {
								price.setText("0");
							}
							if (BaseUtils.JudgeJSONStr(Detailsinfo
									.getAveragePrice())) {
								pricesql.setText(Detailsinfo.getAveragePrice()
										.toString());
							} else {
								pricesql.setText("");
							}
							if (BaseUtils.JudgeJSONStr(Detailsinfo.getRoom())) {
								// The room count goes through ZorF, while hall, toilet and the
								// others are shown as sent.
								String rm = BaseUtils.ZorF(Detailsinfo.getRoom()
										.toString());
								jushi_Tv.setText(rm + "室");
							} else {
								jushi_Tv.setText("");
							}
							if (BaseUtils.JudgeJSONStr(Detailsinfo.getHall())) {
								jushi_Tv1.setText(Detailsinfo.getHall()
										.toString() + "厅");
							} else {
								jushi_Tv1.setText("");
							}
							if (BaseUtils.JudgeJSONStr(Detailsinfo.getToilet())) {
								jushi_Tv2.setText(Detailsinfo.getToilet()
										.toString() + "卫");
							} else {
								jushi_Tv2.setText("");
							}
							if (BaseUtils.JudgeJSONStr(Detailsinfo.getBalcony())) {
								// Balcony, property type and elevator are prefixed with a comma so
								// they join the room summary, e.g. "3室2厅1卫,1个阳台".
								jushi_Tv3.setText(","
										+ Detailsinfo.getBalcony().toString()
										+ "个阳台");
							} else {
								jushi_Tv3.setText("");
							}
							if (BaseUtils.JudgeJSONStr(Detailsinfo.getTenementType())) {
								jushi_Tv4.setText(","
										+ Detailsinfo.getTenementType().toString());
							} else {
								jushi_Tv4.setText("");
							}
							if (BaseUtils.JudgeJSONStr(Detailsinfo.getElevator())) {
								jushi_Tv5.setText(","
										+ Detailsinfo.getElevator().toString());
							} else {
								jushi_Tv5.setText("");
							}
							if (BaseUtils.JudgeJSONStr(Detailsinfo.getArea())) {
								String squ = BaseUtils.getZz(Detailsinfo.getArea()
										.toString());
								mianji_Tv.setText(squ + "m");
								// The unit view is only ever made visible here; a later response
								// without an area leaves it visible.
								mianji_Tvdanwei.setVisibility(View.VISIBLE);
							} else {
								mianji_Tv.setText("");
							}
							if (BaseUtils.JudgeJSONStr(Detailsinfo.getFloor())) {
								louceng_Tv.setText(Detailsinfo.getFloor()
										.toString());
							} else {
								louceng_Tv.setText("");
							}
							// This check has no else branch, so when the total floor is missing,
							// the text from a previous load or the layout stays.
							if (BaseUtils
									.JudgeJSONStr(Detailsinfo.getTotalFloor())) {
								alllouceng_Tv.setText("/"
										+ Detailsinfo.getTotalFloor()
										.toString() + "层");
							}
							if (BaseUtils.JudgeJSONStr(Detailsinfo
									.getDecoration())) {
								zhuangxiu_Tv.setText(Detailsinfo.getDecoration()
										.toString());
							} else {
								zhuangxiu_Tv.setText("");
							}
							if (BaseUtils.JudgeJSONStr(Detailsinfo
									.getPersonalIncome())) {
								String str = Detailsinfo.getPersonalIncome()
										.toString();
								String toa = "";
								// Case-insensitive match through tolower: "false" and "true" each
								// map to their own label, and any other value shows an empty
								// string.
								if (BaseUtils.tolower(str).equals("false")) {
									toa = "无个税";
								} else if (BaseUtils.tolower(str)
										.equals("true")) {
									toa = "有个税";
								}
								hezu_Tv.setText(toa);
							} else {
								hezu_Tv.setText("");
							}
							if (BaseUtils.JudgeJSONStr(Detailsinfo
									.getMnemonicCode())) {
								zhujima_Tv.setText(Detailsinfo.getMnemonicCode()
										.toString());
							} else {
								zhujima_Tv.setText("");
							}
							if (BaseUtils
									.JudgeJSONStr(Detailsinfo.getBuildDate())) {
								key_Tv.setText(Detailsinfo.getBuildDate()
										.toString() +"年");
							} else {
								key_Tv.setText("");
							}
							if (BaseUtils
									.JudgeJSONStr(Detailsinfo.getFacility())) {
								sheshi_Tv.setText(Detailsinfo.getFacility()
										.toString());
							} else {
								sheshi_Tv.setText("");
							}
							if (BaseUtils.JudgeJSONStr(Detailsinfo
									.getDescription())) {
								descrip_Tv.setText(Detailsinfo.getDescription()
										.toString());
							} else {
								descrip_Tv.setText("");
							}
							// house is kept for the edit menu entry; a null result makes that
							// entry show a toast instead of opening the editor.
							if (Detailsinfo.getHouseInfo() != null
									&& !Detailsinfo.getHouseInfo().equals("{}")&& !Detailsinfo.getHouseInfo().equals("null")) {
								house = Detailsinfo.getHouseInfo();
							} else {
								house = null;
							}
						}
					}
				});
	}

	/**
	 * One handler bound by ViewUtils.inject to four views and dispatched on the view id.
	 */
	@OnClick({ R.id.backGroup, R.id.HouseGroup, R.id.doRelative,
			R.id.RightGroup })
	private void getclic(View view) {
		switch (view.getId()) {
		case R.id.backGroup:
			// Clears the static ifAdd flag before leaving, so later detail screens fall back to a
			// plain finish.
			if (BaseUtils.JudgeJSONStr(ifAdd)) {
				countcall.ifAdd="";
				Intent jumpintent = new Intent(saledescriptActivity.this,
						SellSearchActivity.class);
				startActivity(jumpintent);
				finish();
			}else{
				finish();
			}
			break;
		case R.id.HouseGroup:
			// The floor-plan screen reads its data from countcall.countStr, not from the Intent.
			if (PicHxStr != "" && PicHxStr != null && !(PicHxStr.equals(""))
					&& !PicHxStr.equals("null")) {
				Intent intenGrouptype = new Intent(
						saledescriptActivity.this, HouseTypeActivity.class);
				countcall.countStr = PicHxStr;
				Log.e("PicHxStr", "" + countcall.countStr);
				startActivity(intenGrouptype);
			} else {
				BaseUtils.Toast("当前无户型图");
			}
			break;
		// Tapping the overlay itself closes the menu.
		case R.id.doRelative:
			doRelative.setVisibility(View.GONE);
			doflag = false;
			break;
		case R.id.RightGroup:
			getdoflag();
			break;
		}
	}

	/**
	 * Entry order sets list positions 0 to 2, and getzhanshi matches on these exact labels.
	 */
	private void getDo() {
		dolist.add("修改房源");
		dolist.add("上传实景图");
		dolist.add("上传户型图");
	}

	@OnItemClick(R.id.zhanshi)
	private void getzhanshi(AdapterView<?> parent, View view, int position,
			long id) {
		// Any item click hides the overlay before the chosen action runs.
		Log.e("getzhanshi" + position, position + dolist.get(position).toString());
		String str = dolist.get(position).toString();
		doRelative.setVisibility(View.GONE);
		doflag = false;
		if (str.equals("修改房源")) {
			Intent homeintent = new Intent(saledescriptActivity.this,
					saleAddActivity.class);
			if (house != null) {
				// Putting house as an extra requires HouseInfo to be Serializable or Parcelable;
				// the loading dialog shown next is closed by onStop once this screen is covered.
				homeintent.putExtra("house", house);
				diallog.warning();
				startActivity(homeintent);
			} else {
				Toast.makeText(saledescriptActivity.this, "此房源信息无法修改", Toast.LENGTH_SHORT)
						.show();
			}
		} else if (str.equals("上传实景图")) {
			Intent intenGroup = new Intent(saledescriptActivity.this,
					dealmapActivity.class);
			// The live-photo screen gets the id, the "saleScript" marker and the current picture
			// count only through countcall statics.
			countcall.count = HouseNo;
			countcall.discript = "saleScript";
			countcall.picsize=piclength;
			startActivity(intenGroup);
		} else if (str.equals("上传户型图")) {
			Intent intenGrouptype = new Intent(saledescriptActivity.this,
					typemapActivity.class);
			Log.e("HouseNoREN","" + HouseNo);
			// The floor-plan upload gets the id both as an extra and through countcall.count,
			// along with the current floor-plan value.
			intenGrouptype.putExtra("HouseNo", HouseNo);
			countcall.count = HouseNo;
			countcall.countStr = PicHxStr;
			countcall.discript = "saleScript";
			Log.e("上传户型图","上传户型图");
			startActivity(intenGrouptype);
		}
	}

	/**
	 * Starts the given activity with no extras.
	 */
	private void getIntentGroup(Class clz) {
		Intent intenGroup = new Intent(saledescriptActivity.this, clz);
		startActivity(intenGroup);
	}

	@Override
	protected void onResume() {
		// Reloading on every resume refreshes the details after returning from the edit or upload
		// screens.
		getRequest();
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Guarded by the picture count because mAdView is only assigned when pictures were loaded.
		if (picList.size() > 0) {
			mAdView.pushImageCycle();
		}
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (picList.size() > 0) {
			mAdView.pushImageCycle();
		}
	}


	@Override
	protected void onStop() {
		// Closes any dialog left open, such as the one shown just before opening the editor.
		diallog.closed();
		super.onStop();
	}

	/**
	 * Carousel callbacks: clicks do nothing, and each image URL is loaded through the shared
	 * ImageLoader instance.
	 */
	private ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {
		@Override
		public void onImageClick(ADInfo info, int position, View imageView) {
		}

		/**
		 * 网络图
		 */
		@Override
		public void displayImage(String imageURL, ImageView imageView) {
			ImageLoader.getInstance().displayImage(imageURL, imageView);
		}


	};
}
