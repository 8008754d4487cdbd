/*
 * An Android screen that shows the details of one rental listing and offers actions on it.
 * onCreate inflates the layout, injects the annotated views, sets up image loading and fills the
 * action menu. Each time the screen resumes, it posts the listing id held in countcall.count to
 * the rent-details endpoint. A successful reply is parsed into leaseDetailsInfo, which fills the
 * text fields, the static map, the photo carousel, the floor-plan value and the object used for
 * editing. Click handlers open other screens and pass data through static fields on countcall,
 * while pause and destroy stop the carousel.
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
import com.gardavex.Info.RentInfo;
import com.gardavex.Info.leaseDetailsInfo;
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

public class leasedescriptActivity extends Activity {
	private TextView Title;
	private TextView price, pricesql;
	private TextView Village;
	private TextView jushi_Tv, mianji_Tv, louceng_Tv,
	alllouceng_Tv, zhuangxiu_Tv, key_Tv, hezu_Tv, zhujima_Tv,
	descrip_Tv;
	private TextView sheshi_Tv;

	@ViewInject(R.id.RightGroup)
	private RelativeLayout RightGroup;
	@ViewInject(R.id.rightTv)
	private TextView rightTv;
	@ViewInject(R.id.xiaoquGroup)
	private RelativeLayout xiaoquGroup;
	@ViewInject(R.id.keygroup)
	private RelativeLayout keygroup;
	@ViewInject(R.id.priceTv)
	private TextView priceTv;
	@ViewInject(R.id.priceTvsql)
	private TextView priceTvsql;
	@ViewInject(R.id.district)
	private TextView district;
	@ViewInject(R.id.key)
	private TextView key;
	@ViewInject(R.id.hezu)
	private TextView hezu;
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
	@ViewInject(R.id.mianji_Tvdanwei)
	private TextView mianji_Tvdanwei;
	@ViewInject(R.id.lunboImg)
	private ImageView lunboImg;
	@ViewInject(R.id.ditu)
	private ImageView ditu;
	@ViewInject(R.id.doRelative)
	private RelativeLayout doRelative;// 点击右下
	@ViewInject(R.id.zhanshi)
	private ListView zhanshi;
	/**
	 * Rebuilt on every successful load, always wrapping the same dolist.
	 */
	private ArrayAdapter<String> doadapter;
	/**
	 * serializeNulls makes null fields of the request body appear as JSON null instead of being
	 * left out.
	 */
	private Gson gson = new GsonBuilder().serializeNulls().create();
	private BitmapUtils utils;
	/**
	 * Replaced by the server's list on each load; its size decides whether onPause and onDestroy
	 * stop the carousel.
	 */
	private List<String> picList = new ArrayList<String>();// 循环图
	/**
	 * Filled with three labels by getDo; getzhanshi branches on the label text, so a label and its
	 * branch must change together.
	 */
	private List<String> dolist = new ArrayList<String>();// 右下角的
	private boolean doflag = false;
	/**
	 * Copied from countcall.count in getRequest and written back to countcall before the upload
	 * screens open.
	 */
	private String HouseNo = "";
	private leaseDetailsInfo Detailsinfo;
	/**
	 * Floor-plan value from the last reply, or empty when the reply has none; the HouseGroup click
	 * checks it before opening HouseTypeActivity.
	 */
	private String PicHxStr = "";
	private ImageCycleView mAdView;
	/**
	 * Carousel entries, cleared before each rebuild so repeated loads don't pile up duplicates.
	 */
	private ArrayList<ADInfo> infos = new ArrayList<ADInfo>();
	/**
	 * Listing passed to the edit screen; when it is null, the edit action shows a toast instead.
	 */
	private RentInfo house = null;
	/**
	 * Picture count from the last load, handed to the photo upload screen through
	 * countcall.picsize.
	 */
	private int piclength = 0;// 图片的长度;

	private LoadingDialog diallog;
	private String ifAdd = "";

	/**
	 * URL prefix read from shared storage under "PreImg"; each picture name is appended to it, and
	 * if it fails JudgeJSONStr no carousel entries are built.
	 */
	private String PreImgstr = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be inflated before inject runs, because injection resolves the view ids
		// against it.
		setContentView(R.layout.descript);
		ViewUtils.inject(this);
		ShareUtils share = new ShareUtils(leasedescriptActivity.this);
		diallog = new LoadingDialog(leasedescriptActivity.this);
		utils = new BitmapUtils(this);
		PreImgstr = share.readShare("PreImg");
		utils.configDefaultLoadingImage(R.drawable.cscx_zwt);
		utils.configDefaultLoadFailedImage(R.drawable.cscx_zwt);
		// RGB_565 takes 2 bytes per pixel instead of 4, so a 400x300 map image takes 240,000 bytes
		// rather than 480,000.
		utils.configDefaultBitmapConfig(Bitmap.Config.RGB_565);
		utils.configMemoryCacheEnabled(true);
		utils.configDiskCacheEnabled(true);
		// getDo runs only here, so the menu holds the same three entries for the life of the
		// activity.
		getDo();
		initView();
	}

	// 查看右下角的按钮
	private void getdoflag() {
		// The action menu is shown while doflag is false and hidden otherwise.
		if (doflag == false) {
			doRelative.setVisibility(View.VISIBLE);
		} else {
			doRelative.setVisibility(View.GONE);
		}
	}

	private void initView() {
		// Read once at creation; later changes to countcall.ifAdd are not seen by this screen.
		ifAdd = countcall.ifAdd;
		Title = (TextView) findViewById(R.id.Title);
		Title.setText("出租房源详情");
		RightGroup.setVisibility(View.VISIBLE);
		rightTv.setText("操作");
		hezu.setText("合租：");
		keygroup.setVisibility(View.GONE);
		priceTvsql.setVisibility(View.GONE);
		price = (TextView) findViewById(R.id.price);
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
		descrip_Tv = (TextView) findViewById(R.id.descrip_Tv);
		sheshi_Tv = (TextView) findViewById(R.id.sheshi_Tv);
	}

	/**
	 * Called from onResume, so the details reload whenever the screen comes back to the front, for
	 * example after editing or uploading elsewhere.
	 */
	private void getRequest() {
		Log.e("", "" + getIntent().hasExtra("housNo"));
		// The id comes from the static countcall.count, set by whichever screen opened this one.
		HouseNo = countcall.count;
		Log.e("HouseNo", "" + HouseNo);
		dcidInfo idinfo = new dcidInfo();
		idinfo.setId(HouseNo);
		// Request timeout of 30000 ms.
		HttpUtils httputils = new HttpUtils(30000);
		RequestParams params = new RequestParams("UTF-8");
		params.setContentType("application/json");
		try {
			// The body is the JSON form of dcidInfo carrying the id; if encoding fails, the
			// exception is only printed and the request is still sent without this body.
			params.setBodyEntity(new StringEntity(gson.toJson(idinfo)));
			Log.e("setBodyEntity", "" + gson.toJson(idinfo).toString());
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		// Reuses the shared cookie store so the logged-in session goes with the request; when it
		// is null, no cookie store is set.
		if (MyCookieStore.cookieStore != null) {
			httputils.configCookieStore(MyCookieStore.cookieStore);
		}
		httputils.send(HttpRequest.HttpMethod.POST, esfhttputils.BaseUrl
				+ esfhttputils.GetRentHousesDetailsURL,
				params, new RequestCallBack<String>() {
					@Override
					public void onStart() {
						// 在发送请求时调用。
						super.onStart();
						// The loading dialog opened here is closed in onFailure, onSuccess or
						// onStop.
						diallog.warning();
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						// On failure the right-hand button is disabled until a load succeeds.
						RightGroup.setEnabled(false);
						NetStateUtils.JudgeNetState(error);
						diallog.closed();
						Log.e("失败", "" + error.getExceptionCode() + msg.toString());
						// 当请求失败时调用。
					}

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						diallog.closed();// 对话框消失
						RightGroup.setEnabled(true);
						// When JudgeOverTimeLogin returns true, nothing is parsed and the views
						// keep what they showed before.
						if (NetStateUtils.JudgeOverTimeLogin(arg0) == false) {
							Log.e("arg0.result", arg0.result);
							Detailsinfo = gson.fromJson(arg0.result,
									leaseDetailsInfo.class);
							// The map appears only when longitude, latitude and village all pass
							// JudgeJSONStr. The URL uses the same longitude,latitude pair for the
							// centre and the label, and Uri.encode keeps spaces and non-ASCII
							// village names valid in the query.
							if (BaseUtils.JudgeJSONStr(Detailsinfo.getLng())
									&& BaseUtils.JudgeJSONStr(Detailsinfo
											.getLat())
									&& BaseUtils.JudgeJSONStr(Detailsinfo
											.getVillage())) {
								// 百度静态地图，标注小区位置
								utils.display(
										ditu,
										"http://api.map.baidu.com/staticimage/v2?ak=YOUR_BAIDU_MAP_AK&width=400&height=300&center="
												+ (Detailsinfo.getLng())
														.toString()
												+ ","
												+ (Detailsinfo.getLat())
														.toString()
												+ "&labels="
												+ (Detailsinfo.getLng())
														.toString()
												+ ","
												+ (Detailsinfo.getLat())
														.toString()
												+ "&zoom=10&labelStyles="
												+ Uri.encode(Detailsinfo.getVillage())
												+ ",1,14,0xffffff,0x1ca9ee,1");
								// The community row and the map are shown or hidden together.
								xiaoquGroup.setVisibility(View.VISIBLE);
								ditu.setVisibility(View.VISIBLE);
							} else {
								xiaoquGroup.setVisibility(View.GONE);
								ditu.setVisibility(View.GONE);
							}
							// When the reply has no picture list, the earlier carousel and picList
							// stay as they were.
							if (Detailsinfo.getHousePics() != null
									&& (Detailsinfo.getHousePics()).equals("[]") == false) {
								infos.clear();
								lunboImg.setVisibility(View.GONE);
								// The server's list replaces picList, so its size now reflects
								// this reply.
								picList = Detailsinfo.getHousePics();
								if (picList.size() > 0) {
									piclength = picList.size();
									// 图片的链接
									for (int i = 0; i < picList.size(); i++) {
										// Entries get labels by index, so three pictures give
										// "top-->0", "top-->1" and "top-->2".
										if (BaseUtils.JudgeJSONStr(PreImgstr)) {
											ADInfo info = new ADInfo();
											info.setUrl(PreImgstr
													+ picList.get(i));
											info.setContent("top-->" + i);
											infos.add(info);
										}
									}
									// Looked up here rather than in initView, so mAdView is set
									// only once a reply with pictures has arrived.
									mAdView = (ImageCycleView) findViewById(R.id.ad_view);
									mAdView.setImageResources(infos,
											mAdCycleViewListener);
									// Scrolling continues until pushImageCycle is called in
									// onPause or onDestroy.
									mAdView.startImageCycle();// 开始滚动

								} else {
									// With an empty list the static placeholder image is shown in
									// place of the carousel.
									piclength = 0;
									lunboImg.setVisibility(View.VISIBLE);
								}
							}
							doadapter = new ArrayAdapter<String>(
									leasedescriptActivity.this,
									R.layout.itemdoadapter,
									R.id.doadapteritemTv, dolist);
							zhanshi.setAdapter(doadapter);
							if (BaseUtils.JudgeJSONStr(Detailsinfo.getPicHx())) {
								PicHxStr = (Detailsinfo.getPicHx()).toString();
							} else {
								PicHxStr = "";
							}
							Log.e("", "" + HouseNo);
							if (BaseUtils
									.JudgeJSONStr(Detailsinfo.getDistrict())) {
								// The trailing "·" makes the district read as a prefix to the
								// village name.
								district.setText((Detailsinfo.getDistrict()
										.toString()) + "·");
							} else {
								district.setText("");
							}
							// 小区的名字
							if (BaseUtils.JudgeJSONStr(Detailsinfo.getVillage())) {
								Village.setText((Detailsinfo.getVillage())
										.toString());
							} else {
								Village.setText("");
							}
							if (BaseUtils.JudgeJSONStr(Detailsinfo.getPrice())) {
								String p = BaseUtils
										.getZz((Detailsinfo.getPrice())
												.toString());
								price.setText(p);
								// The unit is written only when the price passes the check; a
								// null unit leaves it empty.
								priceTv.setText(Detailsinfo.getPriceUnit());
							} else {
								price.setText("");
							}
							if (BaseUtils.JudgeJSONStr(Detailsinfo
									.getAveragePrice())) {
								pricesql.setText((Detailsinfo.getAveragePrice())
										.toString());
							} else {
								pricesql.setText("");
							}
							// 居室
							if (BaseUtils.JudgeJSONStr(Detailsinfo.getRoom())) {
								// Only the room count goes through BaseUtils.ZorF; hall and toilet
								// counts are shown as received.
								String rm = BaseUtils.ZorF(Detailsinfo
										.getRoom().toString());
								jushi_Tv.setText(rm + "室");
							} else {
								jushi_Tv.setText("");
							}
							if (BaseUtils.JudgeJSONStr(Detailsinfo.getHall())) {
								jushi_Tv1.setText((Detailsinfo.getHall())
										.toString() + "厅");
							} else {
								jushi_Tv1.setText("");
							}
							if (BaseUtils.JudgeJSONStr(Detailsinfo.getToilet())) {
								jushi_Tv2.setText((Detailsinfo.getToilet())
										.toString() + "卫");
							} else {
								jushi_Tv2.setText("");
							}
							if (BaseUtils.JudgeJSONStr(Detailsinfo
									.getBalcony())) {
								// The leading commas on balcony, type and elevator separate them
								// from the parts before. A missing part leaves its view empty, so
								// no stray comma appears.
								jushi_Tv3.setText(","
										+ (Detailsinfo.getBalcony())
												.toString() + "个阳台");
							} else {
								jushi_Tv3.setText("");
							}
							if (BaseUtils.JudgeJSONStr(Detailsinfo
									.getTenementType())) {
								jushi_Tv4.setText(","
										+ (Detailsinfo.getTenementType())
												.toString());
							} else {
								jushi_Tv4.setText("");
							}
							// 电梯
							if (BaseUtils.JudgeJSONStr(Detailsinfo
									.getElevator())) {
								jushi_Tv5.setText(","
										+ (Detailsinfo.getElevator())
												.toString());
							} else {
								jushi_Tv5.setText("");
							}
							// 面积
							if (BaseUtils.JudgeJSONStr(Detailsinfo.getArea())) {
								String squ = BaseUtils
										.getZz((Detailsinfo.getArea())
												.toString());
								// The area text ends in "m", and the separate unit view beside it
								// is made visible only on this branch.
								mianji_Tv.setText((squ) + "m");
								mianji_Tvdanwei.setVisibility(View.VISIBLE);
							} else {
								mianji_Tv.setText("");
							}
							// 楼层
							if (BaseUtils.JudgeJSONStr(Detailsinfo.getFloor())) {
								louceng_Tv.setText((Detailsinfo.getFloor())
										.toString());
							} else {
								louceng_Tv.setText("");
							}
							// 总楼层
							if (BaseUtils.JudgeJSONStr(Detailsinfo
									.getTotalFloor())) {
								// With no else branch here, the text from an earlier load stays in
								// place when the total floor is missing.
								alllouceng_Tv.setText("/"
										+ (Detailsinfo.getTotalFloor())
												.toString() + "层");
							}
							if (BaseUtils.JudgeJSONStr(Detailsinfo
									.getDecoration())) {
								zhuangxiu_Tv.setText((Detailsinfo
										.getDecoration()).toString());
							} else {
								zhuangxiu_Tv.setText("");
							}
							// 合租
							if (BaseUtils.JudgeJSONStr(Detailsinfo
									.getIsJointRent())) {
								hezu_Tv.setText((Detailsinfo.getIsJointRent())
										.toString());
							} else {
								hezu_Tv.setText("");
							}
							if (BaseUtils.JudgeJSONStr(Detailsinfo
									.getMnemonicCode())) {
								zhujima_Tv.setText((Detailsinfo
										.getMnemonicCode()).toString());
							} else {
								zhujima_Tv.setText("");
							}

							if (BaseUtils.JudgeJSONStr(Detailsinfo
									.getFacility())) {
								sheshi_Tv.setText((Detailsinfo.getFacility())
										.toString());
							} else {
								sheshi_Tv.setText("");
							}
							if (BaseUtils.JudgeJSONStr(Detailsinfo
									.getDescription())) {
								descrip_Tv.setText((Detailsinfo
										.getDescription()).toString());
							} else {
								descrip_Tv.setText("");
							}
							// house is kept only when the reply carries listing info; otherwise it
							// is reset to null, which the edit action turns into a toast.
							if ((Detailsinfo.getHouseInfo()) != null
									&& (Detailsinfo.getHouseInfo())
											.equals("{}") == false
									&& (Detailsinfo.getHouseInfo())
											.equals("null") == false) {
								house = Detailsinfo.getHouseInfo();
							} else {
								house = null;
							}
						}
					}
				});
	}

	@OnClick({ R.id.backGroup, R.id.HouseGroup, R.id.doRelative,
			R.id.RightGroup })
	public void getclic(View v) {
		switch (v.getId()) {
		case R.id.backGroup:
			// A non-empty ifAdd makes back open LeaseSearchActivity before finishing. ifAdd is
			// cleared so that later screens don't repeat this.
			if (BaseUtils.JudgeJSONStr(ifAdd)) {
				countcall.ifAdd = "";
				Intent jumpintent = new Intent(leasedescriptActivity.this,
						LeaseSearchActivity.class);
				startActivity(jumpintent);
				finish();
			} else {
				finish();
			}
			break;
		case R.id.HouseGroup:
			// The floor-plan value goes to HouseTypeActivity through countcall.countStr, not
			// through the intent.
			if (PicHxStr != "" && PicHxStr != null && PicHxStr.equals("") == false
					&& PicHxStr.equals("null") == false) {
				Intent intenGrouptype = new Intent(
						leasedescriptActivity.this, HouseTypeActivity.class);
				countcall.countStr = PicHxStr;
				Log.e("PicHxStr", "" + countcall.countStr);
				startActivity(intenGrouptype);
			} else {
				BaseUtils.Toast("当前无户型图");
			}
			break;
		case R.id.RightGroup:
			// The header's right-hand button opens the action menu.
			getdoflag();
			break;
		case R.id.doRelative:
			// Tapping the overlay closes the menu without taking an action.
			doRelative.setVisibility(View.GONE);
			doflag = false;
			break;
		default:
			break;
		}
	}

	// 初始化数据
	private void getDo() {
		dolist.add("修改房源");
		dolist.add("上传实景图");
		dolist.add("上传户型图");
	}

	@OnItemClick(R.id.zhanshi)
	public void getzhanshi(AdapterView<?> parent, View view, int position,
			long id) {
		Log.e("getzhanshi" + position, position + dolist.get(position).toString());
		String str = dolist.get(position).toString();
		// The menu is closed before any action runs, whichever item was picked.
		doRelative.setVisibility(View.GONE);
		doflag = false;
		if (str.equals("修改房源")) {
			Intent homeintent = new Intent(leasedescriptActivity.this,
					RentAddActivity.class);
			// putExtra accepts house only because RentInfo is Serializable or Parcelable. The
			// dialog shown before leaving is closed in onStop.
			if (house != null) {
				homeintent.putExtra("house", house);
				diallog.warning();
				startActivity(homeintent);
			} else {
				Toast.makeText(leasedescriptActivity.this, "此房源信息无法修改", Toast.LENGTH_SHORT)
						.show();
			}
		} else if (str.equals("上传实景图")) {
			Intent intenGroup = new Intent(leasedescriptActivity.this,
					dealmapActivity.class);
			// The photo upload screen reads the id, the source tag "leaseScript" and the current
			// picture count from countcall.
			countcall.count = HouseNo;
			countcall.discript = "leaseScript";
			countcall.picsize = piclength;
			startActivity(intenGroup);
		} else if (str.equals("上传户型图")) {
			Intent intenGrouptype = new Intent(leasedescriptActivity.this,
					typemapActivity.class);
			Log.e("HouseNoREN", "" + HouseNo);
			// The floor-plan upload screen gets the id both as an intent extra and through
			// countcall.count, along with the current floor-plan value.
			intenGrouptype.putExtra("HouseNo", HouseNo);
			countcall.count = HouseNo;
			countcall.countStr = PicHxStr;
			countcall.discript = "leaseScript";
			startActivity(intenGrouptype);
		}
	}

	/**
	 * 广告条监听
	 */
	private ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {
		// Taps on carousel images are ignored.
		@Override
		public void onImageClick(ADInfo info, int position, View imageView) {
		}

		@Override
		public void displayImage(String imageURL, ImageView imageView) {
			// Carousel images load through the Universal Image Loader singleton, not BitmapUtils,
			// so it must have been initialised with a configuration before this runs.
			ImageLoader.getInstance().displayImage(imageURL, imageView);
		}
	};

	@Override
	protected void onResume() {
		// The request is issued on every resume, including the first one right after onCreate.
		getRequest();
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// picList becomes non-empty only on the branch that also assigns mAdView, so the size
		// check keeps pushImageCycle from running on a null view.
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
		// Closes any dialog still open on stop, including the one shown just before the edit
		// screen starts.
		diallog.closed();
		super.onStop();
	}
}
