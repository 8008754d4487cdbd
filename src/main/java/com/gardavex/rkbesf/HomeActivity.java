/*
 * Shows the personal home screen after login. onCreate reads the login result passed in the
 * launching intent and shows the last login time and the login count. On each resume, when
 * connected, it compares the village update time and city id sent with the login against the first
 * row cached in the local timeDb table; if either differs, the village, district and time tables
 * are dropped and refetched, and if no row exists they are fetched. It also refetches the
 * dictionary JSON when the dictionary time or city stored in preferences differs, or when no saved
 * copy exists. Click opens the search, add, profile and password screens and resets the search
 * filter preferences before a search, while the back key asks for confirmation before exiting
 * through the application.
 */
package com.gardavex.rkbesf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.table.DbModel;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.gardavex.Info.VillageInfo;
import com.gardavex.Info.regionInfo;
import com.gardavex.bean.LoginResultBigInfo;
import com.gardavex.bean.LoginResultInfo;
import com.gardavex.callback.countcall;
import com.gardavex.local.SaveToLocal;
import com.gardavex.net.IsNet;
import com.gardavex.net.MyCookieStore;
import com.gardavex.utils.BaseUtils;
import com.gardavex.utils.LoadingDialog;
import com.gardavex.utils.LoadingDialog2;
import com.gardavex.utils.NetStateUtils;
import com.gardavex.utils.ShareUtils;
import com.gardavex.utils.esfhttputils;
import com.gardavex.view.VillageDb;
import com.gardavex.view.regionDb;
import com.gardavex.view.timeDb;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

//个人登录所进入的主界面
public class HomeActivity extends BaseActivity {
	@ViewInject(R.id.home_notes)
	private ImageView mhome_notes;// 个人资料修改
	@ViewInject(R.id.home_password)
	private ImageView mhome_password;// 修改密码

	@ViewInject(R.id.leaseSearchImg)
	private ImageView mleaseSearchImg;// 租搜索
	@ViewInject(R.id.leaseAddImg)
	private ImageView mleaseAddImg;// 租添加
	@ViewInject(R.id.cellSearchImg)
	private ImageView mcellSearchImg;// 卖搜索 ;
	private ImageView mcellAddImg;// 卖添加

	@ViewInject(R.id.time)
	private TextView mtime;// 显示登陆时间
	@ViewInject(R.id.how)
	private TextView mhow;// 显示登陆次数
	@ViewInject(R.id.UserName)
	private TextView mUserName;

	private LoadingDialog2 Ld;
	private AlertDialog dialog1;
	private boolean OpenFlag;
	private LoadingDialog diallog;
	private Intent intent;
	private LoginResultInfo info2;
	private regionInfo info;
	private SaveToLocal save;
	public int responseNum = 0;
	private ShareUtils share;
	private int Count = 0;
	private String dateStr = ""; // 上一次获取小区信息的时间 随登录信息发送过来的小区更新时间
	/**
	 * Stays -1 unless the login result carries a usable village update time; compared with the
	 * cached timeDb row and written back by gettime.
	 */
	private int datevilla = -1; // 小区更新时的时间 int 类型
	private IsNet isnet;
	private boolean failFlag = false;
	/**
	 * Gson instance used to parse the village and district response into regionInfo.
	 */
	private Gson gson = new GsonBuilder().serializeNulls().create();
	private ArrayList<VillageInfo> villagelist = new ArrayList<VillageInfo>();
	private List<String> regionInfoList = new ArrayList<String>();
	private List<regionDb> regionlist = new ArrayList<regionDb>();
	private List<VillageDb> VillageDblist = new ArrayList<VillageDb>();
	private LoginResultBigInfo info3; // 登陆信息
	private boolean saveflag = false;
	private DbUtils db;
	private String dicTime;
	private String dicTimeShare;
	private boolean dbflag = false;
	/**
	 * City id read from preferences in onResume; it is saved as "dicCityId" after a dictionary
	 * fetch succeeds.
	 */
	private int sharecityid = -1;
	/**
	 * Values read from the first timeDb row in onResume; both stay -1 until a row has been read.
	 */
	private int datatime = -1;
	private int cityid = -1;
	@ViewInject(R.id.BackGroup)
	private RelativeLayout mbackGroup;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_acframe);
		ViewUtils.inject(this);
		diallog = new LoadingDialog(this);
		isnet=new IsNet(this);
		share = new ShareUtils(this);
		Ld = new LoadingDialog2(this);
		save = new SaveToLocal(this);// 获取对象
		// Opens the default xUtils database; allowing transactions lets batch saves such as
		// saveAll run inside one transaction.
		db = DbUtils.create(this);
		db.configAllowTransaction(true);
		intent = getIntent();
		// Without the "loginBigInfo" extra, info3 and info2 stay null, nothing is filled in here,
		// and onResume skips all syncing.
		if (intent.hasExtra("loginBigInfo")) {
			info3 = (LoginResultBigInfo) intent.getSerializableExtra("loginBigInfo");
			if (info3!=null) {
				info2 = info3.getUserInfo();
			}
		}
		if (info2 != null) {// 如果登录信息不是空
			// Treated as epoch milliseconds by new Date, and shown as month-day hour:minute:second
			// with no year.
			Long time = info2.getLastTime();// 获取时间
			if (time != null) {// 如果时间不是空则进行格式化
				SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm:ss");
				String dateText = sdf.format(new Date(time));
				if (BaseUtils.JudgeJSONStr(dateText)) {
					mtime.setText(dateText);
				}
			}
			Integer times = info2.getLoginTimes();
			if (times != null) {
				// Appending "" turns the count into text; passing an int to setText would be read
				// as a string resource id.
				mhow.setText(times + "");
			}
		}
	}

	@Override
	protected void initView() {
	}

	@Override
	protected void initInternet() {
	}

	@Override
	protected void onResume() {
		// Closes any loading dialog still open from a click that started another screen.
		diallog.closed();// 结束对话框
		if (info3 != null) {
			String data = info3.getVillageUpdateTime();// 获取小区时间
			if (BaseUtils.JudgeJSONStr(data)) {
				// The value must be numeric: "6" gives 6, and any other text makes parseInt throw.
				datevilla = Integer.parseInt(data);// 赋值给小区时间
			}
			if (isnet.IsConnect()) {
				try {
					Log.e("datevilla", datevilla + "");
					// A null result from findAll goes straight to a fetch; otherwise the first
					// row's datevilla and cityid decide whether the cache is stale.
					if (db.findAll(Selector.from(timeDb.class)) != null) {
						// 获取datevilla的方法
						DbModel bdmodel = db.findDbModelFirst(Selector.from(timeDb.class).select("datevilla"));
						// 获取cityid的方法
						DbModel citymodel = db.findDbModelFirst(Selector.from(timeDb.class).select("cityid"));
						datatime = bdmodel.getInt("datevilla");
						Log.e("datatime", datatime + "");
						cityid = citymodel.getInt("cityid");
						Log.e("share.readintShare", share.readintShare("cityId") + "");
						Log.e("cityid", cityid + "");
						// Example: cached datevilla 5 with 6 from the login, or the same time with
						// cached city 1 while preferences hold city 2, both drop the tables and
						// refetch; 6 with city 2 on both sides keeps the cache.
						if (datatime != datevilla || cityid != share.readintShare("cityId")) {
							getdelete();
							getRequest();
						}
					} else {
						getRequest();
					}
				} catch (DbException e) {
					e.printStackTrace();
				}
			} else {
				BaseUtils.Toast("网络连接异常，请检查网络连接！");
			}
			String dic = info3.getDictUpdateTime();
			if (BaseUtils.JudgeJSONStr(dic)) {
				dicTime = dic;
			} else {
				// An empty string keeps the comparison below working when the login sent no usable
				// dictionary time.
				dicTime = "";
			}
			// 获取缓存的字典time
			dicTimeShare = share.readShare("dicTime");
			sharecityid = share.readintShare("cityId");
			// Either a changed dictionary time or a city differing from the one the dictionary was
			// fetched for forces a new download.
			if (!dicTimeShare.equals(dicTime) || share.readintShare("dicCityId") != sharecityid) {
				// 字典时间或城市有变化，重新获取字典
				if (isnet.IsConnect()) {
					geRequestGetDict();
				}else{
					BaseUtils.Toast("网络连接异常，请检查网络连接！");
				}
			} else {
				// 缓存没有
				if (dicTimeShare.equals(dicTime)) {
					// Time and city match, but if no dictionary JSON was ever saved under "Dict"
					// it is fetched anyway.
					if (save.getJSON("Dict").equals("")) {
						if (isnet.IsConnect()) {
							geRequestGetDict();
						}else{
							BaseUtils.Toast("网络连接异常，请检查网络连接！");
						}
					}
				}
			}
		}
		super.onResume();
	}

	// 点击响应事件
	@OnClick({ R.id.BackGroup,R.id.home_notes, R.id.home_password, R.id.cellSearchImgGroup, R.id.cellAddImgGroup,
			R.id.leaseSearchImgGroup, R.id.leaseAddImgGroup })
	private void Click(View v) {
		Log.e("aa", "aa");
		Intent intent;
		switch (v.getId()) {
		case R.id.BackGroup://退出登录并清除cookie，返回到登陆界面
			intent=new Intent(this,DengLuActivity .class);
			startActivity(intent);
			// With the shared cookie store cleared, later requests go out without
			// configCookieStore, so the old session is not sent.
			MyCookieStore.cookieStore=null;
			finish();
			break;
		case R.id.home_notes:// 个人资料修改
			Intent intentnotes = new Intent(this, personaldataActivity.class);
			startActivity(intentnotes);
			break;
		case R.id.home_password:// 修改密码
			Intent intentpwd = new Intent(this, changepwdActivity.class);
			startActivity(intentpwd);
			break;
		case R.id.cellSearchImgGroup:// 卖家搜索
			// Shows the loading dialog while the next screen opens; onResume and onStop close it
			// again.
			diallog.warning();
			// 清除缓存 重新开始搜索
			share.writeintShare("priceint", -1);
			share.writeintShare("squareint", -1);
			share.writeintShare("shiint", -1);
			share.writeintShare("tingint", -1);
			share.writeintShare("weiint", -1);
			share.writeintShare("regionint", -1);
			share.writeintShare("xiaoquint", -1);// 清除所有选择的缓存
			share.writeShare("priceGroupStr", "-1");
			countcall.floorGroupStr = "";
			countcall.squareGroupStr = "";
			countcall.typeGroupStr = ""; // 房型group
			Intent intent1 = new Intent(this, SellSearchActivity.class);
			startActivity(intent1);
			break;
		case R.id.cellAddImgGroup:// 添加出售
			diallog.warning();
			Intent intent2 = new Intent(this, saleAddActivity.class);
			startActivity(intent2);
			break;
		case R.id.leaseSearchImgGroup:// 租搜索
			diallog.warning();
			// 清除缓存 重新开始搜索
			share.writeintShare("priceint", -1);
			share.writeintShare("squareint", -1);
			share.writeintShare("shiint", -1);
			share.writeintShare("tingint", -1);
			share.writeintShare("weiint", -1);
			share.writeintShare("regionint", -1);
			share.writeintShare("xiaoquint", -1);// 清除所有选择的缓存
			share.writeShare("priceGroupStr", "-1");
			countcall.floorGroupStr = "";
			countcall.squareGroupStr = "";
			countcall.typeGroupStr = ""; // 房型group
			Intent intent3 = new Intent(this, LeaseSearchActivity.class);
			startActivity(intent3);
			break;
		case R.id.leaseAddImgGroup:// 租添加
			diallog.warning();
			Intent intent4 = new Intent(this, RentAddActivity.class);
			startActivity(intent4);
			break;
		}
	}
	// 获取小区信息
	private void getRequest() {
		// 15-second connection timeout; the request body is empty JSON and the session comes only
		// from the cookie store.
		HttpUtils httputils = new HttpUtils(15000);
		RequestParams params = new RequestParams("UTF-8");
		params.setContentType("application/json");// 设置Json类型
		if (MyCookieStore.cookieStore != null) {// 每次请求都带有cookie
			httputils.configCookieStore(MyCookieStore.cookieStore);
		}
		httputils.send(HttpRequest.HttpMethod.POST, esfhttputils.BaseUrl + esfhttputils.GetVILLAGEURL, params,
				new RequestCallBack<String>() {
					@Override
					public void onStart() {
						diallog.warning();
						super.onStart();
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						// On failure nothing is saved, so the next resume still finds the cache
						// missing or stale and tries again.
						diallog.closed();
						NetStateUtils.JudgeNetState(arg0);
						Log.e("获取城市失败", arg0.getExceptionCode() + arg1.toString());
					}

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						Log.e("arg0.result", arg0.result);
						// An expired session or a reply without the lists saves nothing, so the next
						// resume fetches again. Districts and villages are written first, then the
						// time row that onResume uses to decide whether the cache is current.
						info = NetStateUtils.JudgeOverTimeLogin(arg0) ? null : gson.fromJson(arg0.result, regionInfo.class);
						if (info == null || info.getVillage() == null || info.getDistrict() == null) {
							diallog.closed();
							return;
						}
						villagelist = info.getVillage();
						regionInfoList = info.getDistrict();
						// 向小区数据库插入新的数据
						getAdd();
						getAddVillage();
						// 把时间缓存起来
						gettime();
						// 保存城市id 用来区分是否更换了城市
						share.writeintShare("dbcityid", cityid);
						// 使用sharepreference来保存新的时间
						share.writeShare("villTime", datatime + "");
						diallog.closed();
					}
				});

	}

	// 增加小区地区
	private void getAdd() {
		// Cleared first so that a second fetch in the same activity does not save the earlier
		// districts again.
		regionlist.clear();
		for (int i = 0; i < regionInfoList.size(); i++) {
			regionDb regiondb = new regionDb();
			regiondb.setDistrict(regionInfoList.get(i).toString());
			regionlist.add(regiondb);
		}
		try {
			db.saveAll(regionlist);// 保存
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	// 缓存时间
	private void gettime() {
		// Records the current login's update time and city so that the next resume finds a
		// matching row and skips the fetch.
		timeDb timedb = new timeDb();
		timedb.setCityid(share.readintShare("cityId"));
		timedb.setDatevilla(datevilla);
		try {
			db.save(timedb);// 保存
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	// 保存小区信息的数据库
	private void getAddVillage() {
		VillageDblist.clear();
		for (int i = 0; i < villagelist.size(); i++) {
			// Each village entry needs a district, name and pinyin; a null field makes toString
			// throw and stops the loop before anything is saved.
			String strgetDistrict = villagelist.get(i).getDistrict().toString();// 地区
			String strgetVillage = villagelist.get(i).getVillage().toString();// 小区
			String strpinyin = villagelist.get(i).getVillagePinyin().toString();// 小区拼音
			VillageDblist.add(new VillageDb(strgetDistrict, strgetVillage, strpinyin));
		}
		try {
			db.saveAll(VillageDblist);// 保存
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Drops the village, district and time tables, each only when findAll on it returns non-null,
	 * so that getRequest can store a fresh set.
	 */
	private void getdelete() {
		Log.e("我把数据库删除了", "我把数据库删除了");
		try {
			if (db.findAll(Selector.from(VillageDb.class)) != null) {
				db.dropTable(VillageDb.class);// 删除
			}
			if (db.findAll(Selector.from(regionDb.class)) != null) {
				db.dropTable(regionDb.class);// 删除
			}
			if (db.findAll(Selector.from(timeDb.class)) != null) {
				db.dropTable(timeDb.class);// 删除
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Fetches the dictionary with the same cookie and timeout setup as getRequest; on success it
	 * stores the raw JSON and the time and city it belongs to, which onResume compares on later
	 * resumes.
	 */
	private void geRequestGetDict() {
		HttpUtils httputils = new HttpUtils(15000);
		RequestParams params = new RequestParams("UTF-8");
		params.setContentType("application/json");
		if (MyCookieStore.cookieStore != null) {
			httputils.configCookieStore(MyCookieStore.cookieStore);
		}
		httputils.send(HttpRequest.HttpMethod.POST, esfhttputils.BaseUrl + esfhttputils.GetDICTURL, params,
				new RequestCallBack<String>() {
					@Override
					public void onStart() {
						diallog.warning();
						super.onStart();
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						diallog.closed();
						NetStateUtils.JudgeNetState(arg0);
						Log.e("获取字典失败", arg0.getExceptionCode() + arg1.toString());
					}

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						// When the login has expired nothing is stored, and the dialog is left for
						// onStop or the next resume to close.
						if (!NetStateUtils.JudgeOverTimeLogin(arg0)) {
							Log.e("arg0.result", arg0.result);
							if (BaseUtils.JudgeJSONStr(dicTime)) // 存入time
							{
								// Stored only when valid, so an empty dicTime never replaces a
								// previously saved time.
								share.writeShare("dicTime", dicTime);
							}
							// 存入json
							save.SaveJSON("Dict", arg0.result);
							share.writeShare("dicStr", "hased");
							share.writeintShare("dicCityId", sharecityid);
							diallog.closed();
						}
					}
				});
	}
	@Override
	protected void onStop() {
		// Closes the loading dialog before the activity is hidden, so it is not left attached to a
		// stopped window.
		diallog.closed();
		super.onStop();
	}

	// 按下返回键时弹出退出确认对话框
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed by returning true, so the activity is only closed through the
		// confirm button.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			if (OpenFlag == false) {
				AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this);
				dialog1 = builder.create();
				builder.setMessage("您确定要现在退出吗？");
				builder.setTitle("提示");
				builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						OpenFlag = false;
						// Confirming hands the exit to MyApplication's ClosedActivity instead of
						// just finishing this screen.
						MyApplication.getInstance().ClosedActivity();
					}
				});
				builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						OpenFlag = false;
					}
				});
				builder.create().show();
			} else {
				OpenFlag = false;
				dialog1.dismiss();
			}
			return true;

		}
		return super.onKeyDown(keyCode, event);
	}
}
