/*
 * Shows rental houses filtered by district, village, rent, area, room layout and floor. It posts
 * each filter set as JSON to the rent-houses endpoint and shows the rows in a pull-to-refresh
 * list. Four header buttons share one overlay, Warning_Linear. ischoice and getWarningflg track
 * which panel is open, so a second tap on the same header closes it. Each pick updates the
 * nullable bounds or room counts and writes the chosen index to preferences, then getflush resets
 * to page 1 and reloads. Page 1 builds a new list adapter, while later pages are appended to the
 * rows already shown. Districts come from the local database, and villages are matched to a
 * district with a LIKE query.
 */
package com.gardavex.rkbesf;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnFocusChange;
import com.lidroid.xutils.view.annotation.event.OnItemClick;
import com.rf.adapter.regionAdapter;
import com.rf.adapter.salehouseAdapter;
import com.rf.adapter.sellAdapterGroup;
import com.rf.adapter.sellAdapterxiaoqu;
import com.rf.adapter.selltypeAdapterGroup;
import com.gardavex.Base.BaseUtils;
import com.gardavex.Info.DicInfo;
import com.gardavex.Info.VillageInfo;
import com.gardavex.Info.regionInfo;
import com.gardavex.Info.salehouseInfo;
import com.gardavex.Info.salehouselistInfo;
import com.gardavex.callback.countcall;
import com.gardavex.local.SaveToLocal;
import com.gardavex.net.MyCookieStore;
import com.gardavex.upbean.saleRequestInfo;
import com.gardavex.utils.DensityUtils;
import com.gardavex.utils.LoadingDialog;
import com.gardavex.utils.NetStateUtils;
import com.gardavex.utils.ShareUtils;
import com.gardavex.utils.heightUtils;
import com.gardavex.utils.esfhttputils;
import com.gardavex.utils.pullUtils;
import com.gardavex.view.VillageDb;
import com.gardavex.view.regionDb;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.entity.StringEntity;

/**
 * 实现租房的按条件搜索，价格，面积需要根据返回的DIC（PriceRentRegion、AreaRegion）List<String>来定位
 * 
 * Warning_Linearbootom为点击后出现的半透明遮挡层，用于拦截点击事件
 */
public class LeaseSearchActivity extends Activity
{
	private boolean flag;// 判断
	/**
	 * Sent as inp by the paged request. getflush, pull-down and onResume set it back to 1, pull-up
	 * adds one, and an empty later page takes it back down.
	 */
	private int page = 1; // 页码
	/**
	 * The price, area and floor bounds are Integer so that null can mean "no bound". The
	 * serializeNulls Gson below writes such a null as an explicit JSON null in the request body.
	 */
	private Integer pricelow = null; // 价格-低限
	private Integer pricehight = null; // 价格-高限
	private Integer squarelow = null; // 面积-低限
	private Integer squarehight = null; // 面积-高限
	private Integer floorlow = null; // 楼层-低限
	private Integer floorhight = null; // 楼层-高限
	/**
	 * notopR sets 0 and topR sets 1. 不限 or a confirmed custom floor range sets it back to null.
	 */
	private Integer isTopFloor = null; // 是否顶楼，1是，0否,全部不传值
	/**
	 * These are sent as room, hall and toilet. 0 means no filter; otherwise the value is the
	 * tapped grid index, so tapping "一室" at index 1 sends 1.
	 */
	private Integer shi = 0;
	private Integer ting = 0;
	private Integer wei = 0;

	/**
	 * Every *Groupo method and every path through the *Groupnoo methods leaves these flags false.
	 */
	private boolean tingflg = false;
	private boolean shiflg = false;
	private boolean weiflg = false;
	/**
	 * serializeNulls keeps unset bounds and the unset district or village in the body as nulls
	 * rather than dropping the keys.
	 */
	private Gson gson = new GsonBuilder().serializeNulls().create();
	private TextView mTv; // 地区列表的“全部”表头
	private regionAdapter regionadapter;// 地区集合适配器
	private sellAdapterxiaoqu xiaoquadapter; // 小区集合适配器
	private salehouseAdapter saleAdapter;
	private sellAdapterGroup sellAdapter; // 价格，面积分组集合适配器
	private selltypeAdapterGroup selltypeshiAdapter;
	private selltypeAdapterGroup selltypetingAdapter;
	private selltypeAdapterGroup selltypeweiAdapter;
	private salehouseInfo salehouse; // 房屋信息
	private regionInfo info;// 所有地区的信息
	private VillageInfo villageinfo;
	private DicInfo dicinfo;// 字典类，同Dict一致
	private LoadingDialog diallog;
	private DbUtils db; // 数据库
	private SaveToLocal save;
	private ShareUtils share;
	private List<regionDb> regionlist = new ArrayList<regionDb>(); // 所有的地区
	private List<String> regionInfoList = new ArrayList<String>();// 所有地区的名字
	private List<regionDb> regionfindlist = new ArrayList<regionDb>();// 从数据库查到的地区,并且显示在地区的列表
	private boolean regionflg = false; // 地区按钮的点击逻辑flg判断
	private boolean Warningflg = false; // 价格，面积以及类型，楼层公用的选中灰色屏蔽背景，并且不包括地区列表选项

	private List<String> PriceRegionlist = new ArrayList<String>(); // 字典租房价格
	private List<String> areaRegionlist = new ArrayList<String>();
	/**
	 * Holds the name of the panel that ischoice last recorded, or "choice" when none is recorded.
	 * ischoice switches between the two.
	 */
	private String choice = "choice"; // 仅仅作为公用BOOL的用途
	private String dicstr = null;// 字典Dict的JSON

	/**
	 * Rows behind saleAdapter. A page-1 response replaces this with the response's list, and a
	 * later page is appended to it.
	 */
	private ArrayList<salehouselistInfo> salehouselistlist = new ArrayList<salehouselistInfo>();
	/**
	 * Rows of the most recent later-page response, before they are merged into salehouselistlist.
	 */
	private ArrayList<salehouselistInfo> houselist = new ArrayList<salehouselistInfo>();
	private ArrayList<VillageInfo> villagelist = new ArrayList<VillageInfo>();
	private List<VillageDb> VillageDblist = new ArrayList<VillageDb>();
	private List<String> xiaoqulist = new ArrayList<String>();
	/**
	 * District and village sent in the request. null means no filter on that field, and every
	 * clearing path sets both to null.
	 */
	private String xiaoqustr = "";
	private String villagestr = "";

	private View vshi;

	private List<VillageDb> VillageDblistfind = new ArrayList<VillageDb>();
	private List<VillageDb> quyuDblistfind = new ArrayList<VillageDb>();

	private String priceGroupStr = "";// 用于判断分组被点击是否改变命名
	private String priceMyselfEd1 = "";// 二次打开保存
	private String priceMyselfEd2 = "";
	private String floorMyselfEd1 = "";// 二次打开保存
	private String floorMyselfEd2 = "";
	private String squareGroupStr = ""; // 用于判断分组被点击是否改变命名
	private String typeGroupStr = "";
	private String floorGroupStr = "";
	private String squareMyselfEd1 = "";
	private String squareMyselfEd2 = "";
	private String unlimitedGroupStr = "";
	/**
	 * Labels of the pending room, hall and bath picks. typeallsearch joins them with "·" to form
	 * the type header text.
	 */
	private String shiGridStr = "";
	private String GridtingStr = "";
	private String GridweiStr = "";
	/**
	 * Set to "全部" when the all-villages row is chosen. onResume then colors villageTv blue.
	 */
	private String villagestrboolean = "";
	/**
	 * Set to "全部" by the district header row; onResume colors that row blue when it holds this
	 * value.
	 */
	private String xiaoqustrboolean = "";

	private List<String> shiGdlist = new ArrayList<String>();
	private List<String> tingGdlist = new ArrayList<String>();
	private List<String> weiGdlist = new ArrayList<String>();
	private boolean typeflag = false;// 类型恢复按钮
	/**
	 * Selected row or cell indexes, -1 when nothing is selected. They are written to preferences
	 * on each change and read back in onResume.
	 */
	private int priceint = -1;
	private int squareint = -1;
	private int shiint = -1;
	private int tingint = -1;
	private int weiint = -1;
	private int regionint = -1;
	private int xiaoquint = -1;
	private StringBuilder builder = new StringBuilder();

	/**
	 * The room, hall and bath indexes and labels as last confirmed by typeallsearch or 不限.
	 * gettypeGroupWarning restores them when the overlay closes without a confirm.
	 */
	private int typeshi = -1;
	private int typeting = -1;
	private int typewei = -1;
	private String typeshistr = "";
	private String typetingstr = "";
	private String typeweistr = "";
	
	/**
	 * Counts that were in force at the last confirm. They go back into shi, ting and wei when
	 * pending taps are dropped.
	 */
	private int shisend = 0;
	private int tingsend = 0;
	private int weisend = 0;
	
	/**
	 * Index of the district in which the all-villages row was last chosen. getRegionitem colors
	 * villageTv blue only when that same district is picked again; clearImg sets it back to -1.
	 */
	private int villageallint = -1;
	@ViewInject(R.id.Title)
	private TextView title;
	@ViewInject(R.id.searchEdt)
	private EditText searchEdt;
	@ViewInject(R.id.region)
	private ImageView region;
	@ViewInject(R.id.bottom)
	private LinearLayout bottom;
	@ViewInject(R.id.clearImg)
	private ImageView clearImg;
	@ViewInject(R.id.villageTv)
	private TextView villageTv;
	@ViewInject(R.id.regionGropu)
	private LinearLayout regionGropu;

	// start ———————————————首页右列标题下拉菜单———————————————
	@ViewInject(R.id.RightGroup)
	private RelativeLayout RightGroup;
	@ViewInject(R.id.priceTitle)
	private TextView priceTitle;
	@ViewInject(R.id.priceTitleImg)
	private ImageView priceTitleImg;
	@ViewInject(R.id.typeTitle)
	private TextView typeTitle;
	@ViewInject(R.id.MyselfTv3)
	private TextView MyselfTv3;

	@ViewInject(R.id.typeTitleImg)
	private ImageView typeTitleImg;
	@ViewInject(R.id.squareTitle)
	private TextView squareTitle;
	@ViewInject(R.id.squareTitleImg)
	private ImageView squareTitleImg;
	@ViewInject(R.id.floorTitle)
	private TextView floorTitle;
	@ViewInject(R.id.notopImg)
	private ImageView notopImg;
	@ViewInject(R.id.topImg)
	private ImageView topImg;
	@ViewInject(R.id.floorTitleImg)
	private ImageView floorTitleImg;
	@ViewInject(R.id.unlimitedTv)
	private TextView unlimitedTv;
	@ViewInject(R.id.MyselfEd1)
	private EditText MyselfEd1;
	@ViewInject(R.id.MyselfEd2)
	private EditText MyselfEd2;
	// end ———————————————首页右列标题下拉菜单———————————————
	// start ———————————————地区的集合Listview———————————————
	@ViewInject(R.id.Region_itemList)
	private ListView Region_itemList;
	@ViewInject(R.id.village_Warning)
	private LinearLayout village_Warning;
	@ViewInject(R.id.village_itemList)
	private ListView village_itemList;
	// end ———————————————地区的集合Listview———————————————

	// start ———————————————首页右列标题下拉下面的自定义详情———————————————
	/*
	 * 首页右列标题下拉下面的自定义详情
	 */
	@ViewInject(R.id.squYesGroup)
	private RelativeLayout squYesGroup;

	@ViewInject(R.id.Warning_Linear)
	private LinearLayout Warning_Linear; // 透明背景黑框，点击后出来4个集合的声明

	@ViewInject(R.id.Warning_itemList)
	private ListView Warning_itemList;
	@ViewInject(R.id.Myself)
	private RelativeLayout Myself; // 仅仅用于“自定义”按钮的出现使用

	// end ———————————————首页右列标题下拉下面的自定义详情———————————————
	// start ———————————————首页右列标题下拉户型的按钮添加———————————————
	/*
	 * 首页右列标题下拉户型的按钮添加
	 */
	@ViewInject(R.id.typesearch)
	private LinearLayout typesearch; // 主要进行宫格的填充
	@ViewInject(R.id.GridTv)
	private TextView GridTv;
	@ViewInject(R.id.Gridshi)
	private GridView Gridshi;
	@ViewInject(R.id.Gridting)
	private GridView Gridting;
	@ViewInject(R.id.Gridwei)
	private GridView Gridwei;
	@ViewInject(R.id.typeallsearch)
	private Button typeallsearch;

	// end ———————————————首页右列标题下拉户型的按钮添加———————————————
	// start ———————————————首页右列标题下拉楼层搜索按钮添加———————————————
	/*
	 * 首页右列标题下拉楼层搜索按钮添加
	 */
	@ViewInject(R.id.floorSearch)
	private LinearLayout floorSearch;
	@ViewInject(R.id.notopR)
	private RelativeLayout notopR;
	@ViewInject(R.id.topR)
	private RelativeLayout topR;

	// end ———————————————首页右列标题下拉楼层搜索按钮添加———————————————

	@ViewInject(R.id.saleList)
	private PullToRefreshListView saleList;
	@ViewInject(R.id.Linearbig)
	private LinearLayout Linearbig;

	@Override
	protected void onResume()
	{
		// Each return to the screen reloads page 1 with the current filters. The panels and the
		// region dropdown are then closed, so none stays open from before.
		page = 1;
		getRequestGetRentHousesURL();
		
		region.setImageDrawable(getResources().getDrawable(
				R.drawable.word_qy_xhdpi));
		getGone();
		Warning_Linear.setVisibility(View.GONE);
		regionflg = false;
		Warningflg = false;
		regionGropu.setVisibility(View.GONE);
		searchEdt.clearFocus();
		EdClearFocuse();
		// Saved indexes replace the in-memory ones, so the list and grid highlights follow what
		// was last written to preferences.
		priceint = share.readintShare("priceint");
		squareint = share.readintShare("squareint");
		shiint = share.readintShare("shiint");
		tingint = share.readintShare("tingint");
		weiint = share.readintShare("weiint");
		regionint = share.readintShare("regionint");
		xiaoquint = share.readintShare("xiaoquint");
		// mTv is created by addheader in onCreate, which runs before the first onResume, so it is
		// never null here.
		if (xiaoqustrboolean.equals("全部"))
		{
			mTv.setTextColor(getResources().getColor(R.color.blue));
		} else
		{
			mTv.setTextColor(getResources().getColor(R.color.txtcolor));
		}

		if (xiaoqulist.size() > 0)// 加载完成之后才读取是全部还是单个
		{
			if (villagestrboolean.equals("全部"))
			{
				villageTv.setVisibility(View.VISIBLE);
				villageTv.setTextColor(getResources().getColor(R.color.blue));
			} else
			{
				villageTv.setVisibility(View.VISIBLE);
				villageTv
						.setTextColor(getResources().getColor(R.color.txtcolor));
			}
		}
		// Redraws the top and non-top marks from floorGroupStr, because the floor panel keeps its
		// images across visits.
		getfloor();
		super.onResume();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// ViewUtils.inject must run before anything touches the @ViewInject fields. share, save
		// and db must exist before init, getfind and onResume use them.
		setContentView(R.layout.cellsearch);
		ViewUtils.inject(this);
		diallog = new LoadingDialog(LeaseSearchActivity.this);
		pullUtils.getIloading(saleList, LeaseSearchActivity.this);
		save = new SaveToLocal(this);
		db = DbUtils.create(this);
		share = new ShareUtils(this);
		init();
		Log.e("dicstr", "" + dicstr);
		// addheader runs before getfind sets the region adapter, because on older Android versions
		// a ListView header must be added before an adapter is set.
		addheader();
		// Each grid list is filled before its adapter is built, since the adapter is given that
		// same list object. These calls run once, so the lists are not filled twice.
		getshiGd();
		getshiGdAdapter();
		gettingGd();
		gettingGdAdapter();
		getweiGd();
		getweiGdAdapter();
		getpulltorefresh();
		getfind();
	}

	private void init()
	{

		// Hides the right-column group and labels the screen and the price header for rentals
		// rather than sales.
		RightGroup.setVisibility(View.GONE);
		title.setText(getResources().getString(R.string.lease));
		priceTitle.setText("租金");
	}

	@SuppressLint("NewApi")
	private void getGone()
	{
		// Hides every panel body and resets all four headers to the default arrow and color. The
		// overlay itself is left as it is, so callers open or close it separately.
		Warning_itemList.setVisibility(View.GONE);
		typesearch.setVisibility(View.GONE);
		floorSearch.setVisibility(View.GONE);
		Myself.setVisibility(View.GONE);

		gettextcolor();
	}

	private void gettextcolor()
	{
		priceTitleImg.setImageDrawable(getResources().getDrawable(
				R.drawable.cscx_sanjiao));
		typeTitleImg.setImageDrawable(getResources().getDrawable(
				R.drawable.cscx_sanjiao));
		squareTitleImg.setImageDrawable(getResources().getDrawable(
				R.drawable.cscx_sanjiao));
		floorTitleImg.setImageDrawable(getResources().getDrawable(
				R.drawable.cscx_sanjiao));

		priceTitle.setTextColor(getResources().getColor(R.color.t1b1c1b));
		typeTitle.setTextColor(getResources().getColor(R.color.t1b1c1b));
		squareTitle.setTextColor(getResources().getColor(R.color.t1b1c1b));
		floorTitle.setTextColor(getResources().getColor(R.color.t1b1c1b));
	}

	private void getGone2()
	{
		// Closes the overlay after a value is applied, but leaves the panel bodies and choice
		// alone. Warningflg goes false, so the next header tap opens the overlay again.
		Warning_Linear.setVisibility(View.GONE);
		gettextcolor();
		Warningflg = false;
	}

	@SuppressLint("NewApi")
	private void addheader()
	{
		// The "全部" row is a header, so every district position in Region_itemList is one higher
		// than its index in regionfindlist.
		mTv = new TextView(this);
		mTv.setText("全部");
		mTv.setPadding(5, 0, 0, 0);

		mTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		mTv.setTextColor(getResources().getColor(R.color.txtcolor));
		mTv.setPadding(DensityUtils.dip2px(this, 10), 0, 0, 0);
		mTv.setHeight(DensityUtils.dip2px(this, 50));
		mTv.setGravity(Gravity.CENTER_VERTICAL);
		Region_itemList.addHeaderView(mTv);
		mTv.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Picking all districts clears the district row highlight and both location
				// filters, then closes the dropdown and reloads.
				regionadapter.setI(-1);
				regionadapter.notifyDataSetChanged();
				mTv.setTextColor(getResources().getColor(R.color.blue));
				village_Warning.setVisibility(View.GONE);
				searchEdt.setText("");
				// Both are null, so the next request carries no district or village filter.
				xiaoqustr = null;
				villagestr = null;
				xiaoqustrboolean = "全部";
				searchEdt.setText(xiaoqustrboolean);
				getfindVillage("什么都不查全部");// 置空Listview
				regionGropu.setVisibility(View.GONE);
				getsearchclear();
				region.setImageDrawable(getResources().getDrawable(
						R.drawable.word_qy_xhdpi));
				regionflg = false;
				getflush();
			}
		});
	}

	@OnClick(
	{ R.id.floorGroup, R.id.typeGroup, R.id.backGroup, R.id.regionGroup, R.id.priceGroup,
			R.id.squareGroup, R.id.unlimitedGroup, R.id.notopR, R.id.topR, R.id.clearImg,
			R.id.squYesGroup, R.id.bottom, R.id.Warning_Linearbootom, R.id.RRelative, R.id.Myself,
			R.id.villageTv, R.id.typeallsearch })
	@SuppressLint("NewApi")
	private void back(View v)
	{
		// One click handler serves every listed id and branches on the view id.
		switch (v.getId())
		{
		case R.id.backGroup:
			finish();
			break;
		case R.id.regionGroup:
			// If a filter panel is open, getgoneGroup resets choice before the region dropdown
			// hides the overlay, so that panel's next header tap opens it again.
			getgoneGroup();
			getregionLinear();
			break;
		case R.id.clearImg:
			// Clears the text and both location filters, unhighlights the district and village
			// rows, closes every panel and reloads.
			searchEdt.setText("");
			mTv.setTextColor(getResources().getColor(R.color.txtcolor));
			villageTv.setTextColor(getResources().getColor(R.color.txtcolor));
			getsearchclear();
			// regionadapter is built only when regionfindlist is not empty, so this size check
			// keeps setI off a null adapter.
			if (regionfindlist != null && regionfindlist.size() > 0)
			{
				regionadapter.setI(-1);
				regionadapter.notifyDataSetChanged();
			}
			// xiaoquadapter is created by getfindVillage, which also fills xiaoqulist, so a
			// non-empty xiaoqulist means the adapter exists.
			if (regionfindlist != null && xiaoqulist.size() > 0)
			{
				xiaoquadapter.setI(-1);
				xiaoquadapter.notifyDataSetChanged();
			}
			
			xiaoqustr = null;
			villagestr = null;
			getgoneGroup();
			Warning_Linear.setVisibility(View.GONE);
			getGone();
			Warningflg = false;
			regionGropu.setVisibility(View.GONE);
			village_Warning.setVisibility(View.GONE);
			regionflg = false;
			region.setImageDrawable(getResources().getDrawable(
					R.drawable.word_qy_xhdpi));
			villageallint = -1;
			getflush();
			break;
		case R.id.priceGroup:
			// getGone hides whichever body was shown before. The price list and custom row are
			// then shown, and the dictionary is read again so the price steps are current.
			getGone();
			Warning_itemList.setVisibility(View.VISIBLE);
			Myself.setVisibility(View.VISIBLE);
			MyselfTv3.setText("元");
			Log.e("priceint", "" + priceint);
			getJsonStr();
			// getWarningflg decides whether this tap opens the overlay, keeps it open or closes
			// it. The header color below follows the result.
			getWarningflg("priceGroup");// 选择价格组
			unlimitedGroupStr = "priceGroup";
			getAdapter(PriceRegionlist, "priceGroup");
			// The custom fields are emptied first, and the saved custom bounds are put back only
			// when BaseUtils.JudgeJSONStr passes for both.
			Edclear();
			EdClearFocuse();// 双重清空
			if (BaseUtils.JudgeJSONStr(priceMyselfEd1)
					&& BaseUtils.JudgeJSONStr(priceMyselfEd2))
			{
				MyselfEd1.setText(priceMyselfEd1);
				MyselfEd2.setText(priceMyselfEd2);
			}

			if (Warningflg == false)
			{
				priceTitle.setTextColor(getResources()
						.getColor(R.color.t1b1c1b));
				priceTitleImg.setImageDrawable(getResources().getDrawable(
						R.drawable.cscx_sanjiao));
			} else
			{

				priceTitle.setTextColor(getResources().getColor(R.color.blue));
				priceTitleImg.setImageDrawable(getResources().getDrawable(
						R.drawable.button_uparrow));
			}
			// With no price steps from the dictionary, sellAdapter was not rebuilt for this list.
			// The copy variant therefore only recolors 不限 and does not touch the adapter.
			if (PriceRegionlist.size() > 0)
			{
				getStrbuxian(priceGroupStr, "priceGroup");
			} else
			{
				getStrbuxiancopy(priceGroupStr, "priceGroup");
			}

			break;
		case R.id.typeGroup:
			// The room, hall and bath grids are fixed lists, so no dictionary read is needed.
			// getStrbuxian only recolors 不限 for this panel name.
			getGone();
			typesearch.setVisibility(View.VISIBLE);
			getWarningflg("typeGroup");
			unlimitedGroupStr = "typeGroup";
			if (Warningflg == false)
			{
				typeTitle.setTextColor(getResources()
						.getColor(R.color.t1b1c1b));
				typeTitleImg.setImageDrawable(getResources().getDrawable(
						R.drawable.cscx_sanjiao));
			} else
			{

				typeTitle.setTextColor(getResources().getColor(R.color.blue));
				typeTitleImg.setImageDrawable(getResources().getDrawable(
						R.drawable.button_uparrow));
			}
			getStrbuxian(typeGroupStr, "typeGroup");
			break;
		case R.id.squareGroup:
			// Same flow as the price panel, but it uses the area steps, the "平米" unit and the
			// saved area fields.
			getGone();
			Warning_itemList.setVisibility(View.VISIBLE);
			Myself.setVisibility(View.VISIBLE);
			MyselfTv3.setText("平米");
			getJsonStr();
			getWarningflg("squareGroup");// 选择面积组
			unlimitedGroupStr = "squareGroup";
			getAdapter(areaRegionlist, "squareGroup");

			Edclear();
			EdClearFocuse();// 双重清空
			if (BaseUtils.JudgeJSONStr(squareMyselfEd1)
					&& BaseUtils.JudgeJSONStr(squareMyselfEd2))
			{
				MyselfEd1.setText(squareMyselfEd1);
				MyselfEd2.setText(squareMyselfEd2);
			}
			if (Warningflg == false)
			{
				squareTitle.setTextColor(getResources()
						.getColor(R.color.t1b1c1b));
				squareTitleImg.setImageDrawable(getResources().getDrawable(
						R.drawable.cscx_sanjiao));
			} else
			{
				squareTitle.setTextColor(getResources().getColor(R.color.blue));
				squareTitleImg.setImageDrawable(getResources().getDrawable(
						R.drawable.button_uparrow));
			}

			if (areaRegionlist.size() > 0)
			{
				getStrbuxian(squareGroupStr, "squareGroup");
			} else
			{
				getStrbuxiancopy(squareGroupStr, "squareGroup");
			}

			break;
		case R.id.floorGroup:
			getGone();
			// Floor has no step list: it offers only the top and non-top choices and a custom
			// range.
			floorSearch.setVisibility(View.VISIBLE);
			Myself.setVisibility(View.VISIBLE);
			MyselfTv3.setText("层");
			getWarningflg("floorGroup");// 楼层
			unlimitedGroupStr = "floorGroup";
			Edclear();
			EdClearFocuse();// 双重清空
			if (BaseUtils.JudgeJSONStr(floorMyselfEd1)
					&& BaseUtils.JudgeJSONStr(floorMyselfEd2))
			{
				MyselfEd1.setText(floorMyselfEd1);
				MyselfEd2.setText(floorMyselfEd2);
			}
			if (Warningflg == false)
			{
				floorTitle.setTextColor(getResources()
						.getColor(R.color.t1b1c1b));
				floorTitleImg.setImageDrawable(getResources().getDrawable(
						R.drawable.cscx_sanjiao));
			} else
			{
				floorTitle.setTextColor(getResources().getColor(R.color.blue));
				floorTitleImg.setImageDrawable(getResources().getDrawable(
						R.drawable.button_uparrow));
			}
			// Redraws the top and non-top marks from the current label before 不限 is colored.
			getfloor();
			getStrbuxian(floorGroupStr, "floorGroup");
			break;
		case R.id.unlimitedGroup:// 不限部分要抛出choice作为新的choice进行全识别
			Log.e("unlimitedGroupStr",
					"" + unlimitedGroupStr);
			// 不限 applies to the panel named by unlimitedGroupStr, which is the one opened last.
			// ischoice with that same name sets choice back to "choice", so the next header tap
			// counts as an open.
			if (unlimitedGroupStr.equals("priceGroup"))
			{
				priceGroupStr = "不限";
				ischoice("priceGroup");
				if (PriceRegionlist.size() > 0)
				{
					clearbuxianpriceandear();
				} else
				{
					clearbuxianpriceandearcopy();
				}
				priceTitle.setText("租金");
				// The price label is stored in preferences, while the area, type and floor labels
				// are kept in countcall fields.
				share.writeShare("priceGroupStr", priceGroupStr);
				pricelow = null;
				pricehight = null;
				getclearStr("price");
				Log.e("priceGroupStr",
						priceGroupStr + share.readintShare("xiaoquint"));
			}
			if (unlimitedGroupStr.equals("squareGroup"))
			{
				squareGroupStr = "不限";
				ischoice("squareGroup");
				if (areaRegionlist.size() > 0)
				{
					clearbuxianpriceandear();
				} else
				{
					clearbuxianpriceandearcopy();
				}
				squareTitle.setText("面积");
				countcall.squareGroupStr = squareGroupStr;
				squarelow = null;
				squarehight = null;
				getclearStr("squear");
				Log.e("squareGroup", "" + squareGroupStr);
			}
			if (unlimitedGroupStr.equals("typeGroup"))
			{
				typeGroupStr = "不限";
				ischoice("typeGroup");
				countcall.typeGroupStr = typeGroupStr;
				typeTitle.setText("户型");
				cleartype();
				shiGridStr = "";
				GridtingStr = "";
				GridweiStr = "";
				// 不限 is now the confirmed choice: closing the panel restores no room filter.
				typeshi = typeting = typewei = -1;
				typeshistr = typetingstr = typeweistr = "";
				shisend = tingsend = weisend = 0;
				Log.e("typeGroupStr", "" + typeGroupStr);
			}
			if (unlimitedGroupStr.equals("floorGroup"))
			{
				floorGroupStr = "不限";
				ischoice("floorGroup");
				countcall.floorGroupStr = floorGroupStr;
				floorTitle.setText("楼层");
				clearfloor();
				isTopFloor = null;
				floorlow = null;
				floorhight = null;
				Log.e("floorGroupStr", "" + floorGroupStr);
			}

			// Closes the overlay and reloads with the cleared bounds.
			getGone2();
			getflush();
			break;
		case R.id.typeallsearch:
			// Confirms the pending grid taps. The snapshot below is what gettypeGroupWarning
			// restores when a later visit is dismissed without confirming.
			ischoice("typeGroup");// 户型组

			typeshi= shiint;
			typeting=tingint;
			typewei=weiint;
			
			typeshistr=shiGridStr;
			typetingstr=GridtingStr;
			typeweistr=GridweiStr;
			
			shisend = shi;
			tingsend = ting;
			weisend = wei;
			
			Log.e("shitingwei",
					"" + shiGridStr + GridtingStr + GridweiStr);
			// Each part is kept when BaseUtils.returnSWT passes for it, and it gets a leading "·"
			// only when an earlier part was kept. For example, room "二室" and bath "一卫" with hall
			// failing give "二室·一卫".
			String strshi;
			if (BaseUtils.returnSWT(shiGridStr))
			{
				strshi = shiGridStr;
			} else
			{
				strshi = "";
			}

			String strting;
			if (BaseUtils.returnSWT(GridtingStr))
			{
				if (BaseUtils.returnSWT(shiGridStr))
				{
					strting = "·" + GridtingStr;
				} else
				{
					strting = GridtingStr;
				}
			} else
			{
				strting = "";
			}
			String strwei;
			if (BaseUtils.returnSWT(GridweiStr))
			{
				if (BaseUtils.returnSWT(GridtingStr)
						|| BaseUtils.returnSWT(shiGridStr))
				{
					strwei = "·" + GridweiStr;
				} else
				{
					strwei = GridweiStr;
				}
			} else
			{
				strwei = "";
			}
			String str = strshi + strting + strwei;
			if (BaseUtils.returnSWT(shiGridStr)
					|| BaseUtils.returnSWT(GridtingStr)
					|| BaseUtils.returnSWT(GridweiStr))
			{
				typeTitle.setText(str);
			} else
			{
				typeTitle.setText("户型");
			}
			getGone2();
			getflush();

			break;
		case R.id.notopR:

			// Non-top floor excludes a custom range, so the range bounds and the saved custom
			// floor text are cleared.
			unlimitedTv.setTextColor(getResources().getColor(R.color.txtcolor));
			notopImg.setImageDrawable(getResources().getDrawable(
					R.drawable.chicein));
			topImg.setImageDrawable(getResources().getDrawable(
					R.drawable.chiceout));
			floorGroupStr = "非顶层";
			countcall.floorGroupStr = floorGroupStr;
			floorTitle.setText(floorGroupStr);
			isTopFloor = 0;
			floorlow = null;
			floorhight = null;
			Log.e("非顶层", "" + isTopFloor);
			getclearStr("floor");
			Edclear();
			EdClearFocuse();

			getGone2();
			getflush();
			break;
		case R.id.topR:

			// Top floor likewise drops any custom range and its saved text.
			topImg.setImageDrawable(getResources().getDrawable(
					R.drawable.chicein));
			notopImg.setImageDrawable(getResources().getDrawable(
					R.drawable.chiceout));
			floorGroupStr = "顶层";
			countcall.floorGroupStr = floorGroupStr;
			floorTitle.setText(floorGroupStr);
			isTopFloor = 1;
			floorlow = null;
			floorhight = null;
			Log.e("顶层", "" + isTopFloor);
			getclearStr("floor");
			Edclear();
			EdClearFocuse();

			getGone2();
			getflush();
			break;
		case R.id.squYesGroup:// 自定义数值确定
			Log.e("MyselfEd1+MyselfEd2",
					"" + MyselfEd1.getText() + MyselfEd2.getText());
			// Both fields must be filled and the first must be strictly smaller. For example, 500
			// and 500 is rejected with the second toast, and 300 and 500 is accepted.
			if (MyselfEd1.getText().length() != 0
					&& MyselfEd2.getText().length() != 0)
			{
				// The fields take at most nine digits, so Integer.parseInt always gets an int.
				int m1 = Integer.parseInt(MyselfEd1.getText().toString());
				int m2 = Integer.parseInt(MyselfEd2.getText().toString());
				if (m1 < m2)
				{
					// unlimitedGroupStr picks which bounds the range replaces.
					if (unlimitedGroupStr.equals("priceGroup"))// 价格
					{
						// A custom range replaces any list step, so the saved step index becomes
						// -1 and the row highlight is cleared.
						priceint = -1;
						share.writeintShare("priceint", priceint);
						if (PriceRegionlist.size() > 0)
						{
							sellAdapter.setI(-1);
							sellAdapter.notifyDataSetChanged();
						}
						// 以上置空priceint

						pricelow = Integer.parseInt(MyselfEd1.getText()
								.toString());
						pricehight = Integer.parseInt(MyselfEd2.getText()
								.toString());
						priceMyselfEd1 = MyselfEd1.getText().toString();
						priceMyselfEd2 = MyselfEd2.getText().toString();
						// For example, 1000 and 2000 give the header "1000——2000元". The raw field
						// texts are kept so that reopening the panel can refill the fields.
						priceGroupStr = MyselfEd1.getText().toString() + "——"
								+ MyselfEd2.getText().toString() + "元";
						Log.e("priceGroupStr", priceGroupStr + pricelow
								+ pricehight);
						priceTitle.setText(priceGroupStr);
						share.writeShare("priceGroupStr", priceGroupStr);// 保存
						getGone2();
						getflush();
					}
					if (unlimitedGroupStr.equals("squareGroup"))// 面积
					{

						squareint = -1;
						share.writeintShare("squareint", squareint);
						if (areaRegionlist.size() > 0)
						{
							sellAdapter.setI(-1);
							sellAdapter.notifyDataSetChanged();
						}
						// 以上置空squareint

						squarelow = Integer.parseInt(MyselfEd1.getText()
								.toString());
						squarehight = Integer.parseInt(MyselfEd2.getText()
								.toString());
						squareMyselfEd1 = MyselfEd1.getText().toString();
						squareMyselfEd2 = MyselfEd2.getText().toString();
						squareGroupStr = MyselfEd1.getText().toString() + "——"
								+ MyselfEd2.getText().toString() + "㎡";
						Log.e("squareGroup", squareGroupStr + squarelow
								+ squarehight);
						countcall.squareGroupStr = squareGroupStr;
						squareTitle.setText(squareGroupStr);
						getGone2();
						getflush();
					}
					if (unlimitedGroupStr.equals("floorGroup"))// 楼层
					{
						floorlow = Integer.parseInt(MyselfEd1.getText()
								.toString());
						floorhight = Integer.parseInt(MyselfEd2.getText()
								.toString());
						// A custom floor range replaces the top or non-top choice.
						isTopFloor = null;
						floorMyselfEd1 = MyselfEd1.getText().toString();
						floorMyselfEd2 = MyselfEd2.getText().toString();
						floorGroupStr = MyselfEd1.getText().toString() + "——"
								+ MyselfEd2.getText().toString() + "层";
						floorTitle.setText(floorGroupStr);
						// The label is emptied after it is shown. Reopening the floor panel
						// therefore leaves 不限 uncolored, and getfloor marks neither radio.
						floorGroupStr = "";
						Log.e("floorGroupStr", floorGroupStr + floorlow
								+ floorhight + isTopFloor);
						getGone2();
						getflush();
					}
				} else
				{
					Toast.makeText(this, "自定义时请确定前面的要小于后面的数值",
							Toast.LENGTH_SHORT).show();
				}
			} else
			{
				Toast.makeText(this, "请输入自定义数据后再点击确定",
						Toast.LENGTH_SHORT).show();
			}

			break;
		case R.id.Warning_Linearbootom:
			// A tap on the dimmed area outside a panel resets choice and drops unconfirmed grid
			// taps, then closes everything without reloading.
			getgoneGroup();
			gettypeGroupWarning();
			Warning_Linear.setVisibility(View.GONE);
			getGone();
			Warningflg = false;
			break;
		case R.id.villageTv:
			// The all-villages row keeps the district filter and drops only the village. It
			// records the district in villageallint for later highlighting.
			villageallint = regionint ;
			villageTv.setTextColor(getResources().getColor(R.color.blue));
			villagestr = null;
			villagestrboolean = "全部";
			// The search box shows only the district name.
			searchEdt.setText(xiaoqustr);

			regionGropu.setVisibility(View.GONE);
			getsearchclear();
			region.setImageDrawable(getResources().getDrawable(
					R.drawable.word_qy_xhdpi));
			regionflg = false;

			xiaoquadapter.setI(-1);
			xiaoquadapter.notifyDataSetChanged();

			getflush();
			break;

		case R.id.bottom:

			// Closes just the region dropdown and leaves the filter panels and the overlay as they
			// are.
			regionGropu.setVisibility(View.GONE);
			regionflg = false;
			region.setImageDrawable(getResources().getDrawable(
					R.drawable.word_qy_xhdpi));

			break;

		default:
			break;
		}

	}

	@OnItemClick(R.id.village_itemList)
	private void getvillage_itemList(AdapterView<?> arg0, View arg1, int arg2,
			long arg3)
	{
		villageTv.setTextColor(getResources().getColor(R.color.txtcolor));
		// Village positions index xiaoqulist directly, because this list has no header row.
		xiaoquint = arg2;
		share.writeintShare("xiaoquint", xiaoquint);
		xiaoquadapter.setI(xiaoquint);
		xiaoquadapter.notifyDataSetChanged();

		searchEdt.setText("");
		villagestr = xiaoqulist.get(arg2).toString();
		// The search box shows "district·village", for example the district plus "·" plus the
		// chosen village name.
		searchEdt.setText(xiaoqustr + "·"
				+ xiaoqulist.get(arg2).toString());
		regionGropu.setVisibility(View.GONE);
		getsearchclear();
		region.setImageDrawable(getResources().getDrawable(
				R.drawable.word_qy_xhdpi));
		// regionflg is set to match the hidden dropdown, so the next region tap opens it again.
		regionflg = false;
		getflush();

	}

	@OnItemClick(R.id.Region_itemList)
	private void getRegionitem(AdapterView<?> arg0, View arg1, int arg2,
			long arg3)
	{
		mTv.setTextColor(getResources().getColor(R.color.txtcolor));
		villageTv.setVisibility(View.VISIBLE);
		village_Warning.setVisibility(View.VISIBLE);
		// Position 0 is the "全部" header, so position 1 is district index 0.
		regionint = arg2-1 ;
		share.writeintShare("regionint", regionint);
		regionadapter.setI(regionint);
		regionadapter.notifyDataSetChanged();
		if (villageallint == regionint)
		{
			villageTv.setTextColor(getResources().getColor(R.color.blue));
		}else{
			villageTv.setTextColor(getResources().getColor(R.color.txtcolor));
		}

		// xiaoqustr changes here, but no request is sent. The district filter is applied when a
		// village or the all-villages row is chosen, or when another action calls getflush.
		xiaoqustr = regionfindlist.get(arg2 - 1).toString();
		getfindVillage(xiaoqustr);

		Log.e("regionfindlist.get(arg2)", arg2 + xiaoqustr);
	}

	private boolean ischoice(String str)
	{
		Log.e("strchoice", choice + str);
		boolean flag;

		// A new name is stored and gives false; the same name again sets choice back to "choice"
		// and gives true. For example, tapping price twice gives false then true, while price then
		// area gives false twice.
		if (str.equals(choice) == false)
		{
			choice = str;
			Log.e("choice", "" + choice);
			flag = false;
		} else
		{
			choice = "choice";
			flag = true;
		}
		return flag;
	}

	private void getWarningflg(String str)
	{
		boolean s = ischoice(str);
		Log.e("s", "" + s);
		// A closed overlay opens on any header tap. An open overlay closes only when the same
		// header is tapped again, and then pending type taps are reverted first.
		if (Warningflg == false)
		{
			Warning_Linear.setVisibility(View.VISIBLE);
			Warningflg = true;// option
		} else
		{
			// With the overlay open and a different header tapped, it stays open and the caller's
			// getGone has already swapped the panel body.
			if (Warningflg == true && s == true)
			{
				gettypeGroupWarning();
				Warning_Linear.setVisibility(View.GONE);
				Warningflg = false;// off
			}
		}
	}

	private void getregionLinear()
	{
		// Opening the region dropdown closes the overlay and the filter panels. A second tap only
		// hides the dropdown, and the flag flips at the end either way.
		if (regionflg == false)
		{
			regionGropu.setVisibility(View.VISIBLE);
			region.setImageDrawable(getResources().getDrawable(
					R.drawable.word_qyup_xhdpi));

			Warning_Linear.setVisibility(View.GONE);
			getGone();
			Warningflg = false;
		} else
		{
			regionGropu.setVisibility(View.GONE);
			region.setImageDrawable(getResources().getDrawable(
					R.drawable.word_qy_xhdpi));
		}
		regionflg = !regionflg;
	}

	@OnFocusChange(
	{ R.id.searchEdt, R.id.MyselfEd1, R.id.MyselfEd2 })
	private void getSearch(View v, boolean hasFocus)
	{
		if (hasFocus == true)
		{
			switch (v.getId())
			{
			// Focus on the search box opens the village search screen with request code 0 instead
			// of allowing typing here. onActivityResult handles the answer.
			case R.id.searchEdt:
				getgoneGroup();
				Intent intent = new Intent(LeaseSearchActivity.this,
						VillageSearchActivity.class);
				startActivityForResult(intent, 0);
				break;
			// Focus on either custom field runs getMyselfEd.
			case R.id.MyselfEd1:
				getMyselfEd();
				break;
			case R.id.MyselfEd2:
				getMyselfEd();
				break;

			default:
				break;
			}
		}
	}

	private void getMyselfEd()
	{
		// Starting a custom value clears the 不限 color and both floor marks. The price or area list
		// is then redrawn with its saved index, which stays until a confirm sets it to -1.
		unlimitedTv.setTextColor(getResources().getColor(R.color.txtcolor));
		topImg.setImageDrawable(getResources().getDrawable(R.drawable.chiceout));
		notopImg.setImageDrawable(getResources()
				.getDrawable(R.drawable.chiceout));
		if (unlimitedGroupStr.equals("priceGroup"))// 判断是否是价格
		{
			if (PriceRegionlist.size() > 0)
			{
				sellAdapter.setI(priceint);
				sellAdapter.notifyDataSetInvalidated();
			}
		}
		if (unlimitedGroupStr.equals("squareGroup"))// 判断是否是面积
		{
			if (areaRegionlist.size() > 0)
			{
				sellAdapter.setI(squareint);
				sellAdapter.notifyDataSetInvalidated();
			}
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 0 matches the search screen launch. data is read only on RESULT_OK.
		if (requestCode == 0)
		{
			if (resultCode == Activity.RESULT_OK)
			{
				// A missing district or village extra leaves that filter null, which means no
				// filter on it.
				if (BaseUtils.JudgeJSONStr(data.getStringExtra("regioResult")))
				{
					xiaoqustr = data.getStringExtra("regioResult").toString();
				} else
				{
					xiaoqustr = null;
				}
				if (BaseUtils
						.JudgeJSONStr(data.getStringExtra("villageResult")))
				{
					villagestr = data.getStringExtra("villageResult")
							.toString();
				} else
				{
					villagestr = null;
				}
				// The box shows the returned text with the cursor at its end. Then every panel and
				// highlight is closed before the reload.
				searchEdt.setText(data.getStringExtra("result"));
				searchEdt.setSelection(searchEdt.length());
				Warning_Linear.setVisibility(View.GONE);
				village_Warning.setVisibility(View.GONE);
				mTv.setTextColor(getResources().getColor(R.color.txtcolor));
				Warningflg = false;
				regionGropu.setVisibility(View.GONE);
				regionflg = false;
				if (regionfindlist != null && regionfindlist.size() > 0)
				{
					regionadapter.setI(-1);
					regionadapter.notifyDataSetChanged();
				}
				if (regionfindlist != null && xiaoqulist.size() > 0)
				{
					xiaoquadapter.setI(-1);
					xiaoquadapter.notifyDataSetChanged();
				}
				getsearchclear();
				getflush();
				Log.e("getVillageSearchstrResult", "" + xiaoqustr);
			}
		}
	}

	private void getAdapter(final List<String> liststr, final String str)
	{
		// sellAdapter is rebuilt on every price or area tap. With an empty list nothing is built,
		// and the previous adapter and item listener stay in place.
		if (liststr.size() > 0)
		{
			sellAdapter = new sellAdapterGroup<String>(this, liststr, str,"LeaseSearch");
			Warning_itemList.setAdapter(sellAdapter);
			heightUtils.setListViewHeightBasedOnChildren(Warning_itemList);
			Log.e("str", "" + str);
			Warning_itemList.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int arg2, long arg3)
				{
					unlimitedTv.setTextColor(getResources().getColor(
							R.color.txtcolor));
					Edclear();
					EdClearFocuse();
					Log.e("arg2==liststr.size()",
							"" + arg2 + liststr.size());
					// Entries are boundaries and must be integer strings for Integer.parseInt. Row
					// i covers entry i to entry i+1; row 0 uses only entry 1 as a ceiling, and the
					// last row uses its own entry as a floor.
					if (str.equals("priceGroup"))// 价格逻辑
					{
						priceint = arg2;
						// For example, with steps "0","1000","2000","3000": row 0 gives null to
						// 1000 and "1000元以下", row 1 gives 1000 to 2000, and row 3 gives 3000 to
						// null and "3000元以上".
						if (arg2 == 0)
						{
							pricehight = Integer
									.parseInt(liststr.get(arg2 + 1).toString());
							pricelow = null;
							priceGroupStr = liststr.get(arg2 + 1).toString()
									+ "元以下";
							Log.e("priceGroupStrarg0",
									"" + liststr.get(arg2 + 1).toString());
							priceTitle.setText(priceGroupStr);
							share.writeShare("priceGroupStr", priceGroupStr);// 保存
						} else if (arg2 == liststr.size() - 1)
						{
							pricehight = null;
							pricelow = Integer.parseInt(liststr.get(arg2)
									.toString());

							Log.e("priceGroupStrarg-1", String.valueOf(pricelow)
									+ String.valueOf(pricehight));
							priceGroupStr = String.valueOf(pricelow) + "元以上";
							priceTitle.setText(priceGroupStr);
							share.writeShare("priceGroupStr", priceGroupStr);// 保存
						} else
						{
							pricelow = Integer.parseInt(liststr.get(arg2)
									.toString());
							pricehight = Integer.parseInt(liststr.get(arg2 + 1)
									.toString());
							Log.e("priceGroupStrargnow",
									String.valueOf(pricelow)
											+ String.valueOf(pricehight));
							priceGroupStr = String.valueOf(pricelow) + "——"
									+ String.valueOf(pricehight) + "元";
							priceTitle.setText(priceGroupStr);
							share.writeShare("priceGroupStr", priceGroupStr);// 保存
						}
						// A list pick replaces any custom range, so the saved custom price text is
						// dropped. The index is then saved and highlighted.
						getclearStr("price");
						share.writeintShare("priceint", priceint);
						sellAdapter.setI(priceint);
						sellAdapter.notifyDataSetChanged();
						Log.e("priceGroupStr", "" + priceGroupStr);
					}

					if (str.equals("squareGroup"))// 面积逻辑
					{
						// Area rows follow the same boundary rule as price, with "㎡" labels
						// written to countcall instead of preferences.
						squareint = arg2;
						if (arg2 == 0)
						{
							squarehight = Integer.parseInt(
									liststr.get(arg2 + 1).toString());
							squarelow = null;
							Log.e("square0",
									"" + liststr.get(arg2 + 1).toString());
							squareGroupStr = String.valueOf(squarehight) + "㎡以下";
							countcall.squareGroupStr = squareGroupStr;
							squareTitle.setText(squareGroupStr);
						} else if (arg2 == liststr.size() - 1)
						{
							squarehight = null;
							squarelow = Integer
									.parseInt(liststr.get(arg2).toString());
							Log.e("square-1", String.valueOf(squarelow)
									+ String.valueOf(squarehight));
							squareGroupStr = String.valueOf(squarelow) + "㎡以上";
							countcall.squareGroupStr = squareGroupStr;
							squareTitle.setText(squareGroupStr);
						} else
						{
							squarelow = Integer
									.parseInt(liststr.get(arg2).toString());
							squarehight = Integer.parseInt(liststr.get(arg2 + 1)
									.toString());
							Log.e("squarenow", String.valueOf(squarelow)
									+ String.valueOf(squarehight));
							squareGroupStr = String.valueOf(squarelow) + "——"
									+ String.valueOf(squarehight) + "㎡";
							countcall.squareGroupStr = squareGroupStr;
							squareTitle.setText(squareGroupStr);
						}
						getclearStr("squear");
						share.writeintShare("squareint", squareint);
						sellAdapter.setI(squareint);
						sellAdapter.notifyDataSetChanged();
						Log.e("squareGroupStr", "" + squareGroupStr);
					}
					// Both branches end by closing the overlay and reloading page 1.
					getGone2();
					getflush();
				}
			});

		}
	}

	private void getJsonStr()
	{
		// The dictionary JSON comes from the local cache under "Dict". Gson returns null for a
		// null string, and the lists then keep their current contents.
		dicstr = save.getJSON("Dict");
		Log.e("str", "" + dicstr);
		dicinfo = gson.fromJson(dicstr, DicInfo.class);
		Log.e("dicinfo", "" + dicinfo);
		if (dicinfo != null && !(dicinfo.equals("null")))
		{
			PriceRegionlist = dicinfo.getPriceRentRegion();
			areaRegionlist = dicinfo.getAreaRegion();
		}
	}

	private void getfindVilage()
	{
		// When no districts were loaded, regionadapter stays null. This is why callers check
		// regionfindlist before calling setI.
		if (regionfindlist != null && !(regionfindlist.equals("null"))
				&& regionfindlist.size() > 0)
		{
			regionadapter = new regionAdapter(LeaseSearchActivity.this,
					regionfindlist);
			Region_itemList.setAdapter(regionadapter);
		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}

	private void getfindVillage(String changeStr)
	{
		Log.e("changeStr", "" + changeStr);
		try
		{
			// Old village names are cleared before the query so that results from different
			// districts never mix. A new adapter is built on each call.
			VillageDblistfind.clear();
			xiaoqulist.clear();
			Log.e("VillageDblist.clear()", "" + VillageDblist);
			// Matches every village whose district column contains changeStr anywhere, through
			// LIKE with "%" on both sides.
			VillageDblistfind = db.findAll(Selector.from(VillageDb.class)
					.where("district", "like", "%" + changeStr
							+ "%"));
			for (int i = 0; i < VillageDblistfind.size(); i++)
			{
				xiaoqulist.add(VillageDblistfind.get(i).getVillage());
			}
			xiaoquadapter = new sellAdapterxiaoqu<String>(
					LeaseSearchActivity.this, xiaoqulist);
			village_itemList.setAdapter(xiaoquadapter);
			xiaoquadapter.notifyDataSetChanged();
			Log.e("VillageDblistfind", "" + VillageDblistfind.toString());
		} catch (DbException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * 从数据库获取地区的列表
	 */
	private void getfind()
	{
		try
		{
			// If findAll throws, the assignment is skipped and regionfindlist keeps its empty
			// initial list, so no region adapter is built.
			regionfindlist = db.findAll(regionDb.class);
			Log.e("regionfindlist", "" + regionfindlist);
			getfindVilage();
		} catch (DbException e)
		{
			e.printStackTrace();
		}
	}

	private void getshiGd()
	{
		// List position equals the room count that is sent, and position 0, "不限", sends 0, which
		// means no filter.
		shiGdlist.add("不限");
		shiGdlist.add("一室");
		shiGdlist.add("二室");
		shiGdlist.add("三室");
		shiGdlist.add("四室");
		shiGdlist.add("五室");
	}

	private void getshiGdAdapter()
	{
		selltypeshiAdapter = new selltypeAdapterGroup<String>(this, shiGdlist);
		Gridshi.setAdapter(selltypeshiAdapter);
	}

	@OnItemClick(R.id.Gridshi)
	private void getshiGdlistadapter(AdapterView<?> arg0, View arg1, int arg2,
			long arg3)
	{
		unlimitedTv.setTextColor(getResources().getColor(R.color.txtcolor));
		Log.e("", "");
		// A tap on a cell other than the current one selects it. A tap on the current cell goes to
		// getshiGroupnoo.
		if (shiint != arg2)
		{
			getshiGroupo(arg2);
		} else// 颜色消除
		{
			getshiGroupnoo(arg2);
		}

	}

	private void getshiGroupo(int arg2)
	{
		selltypeshiAdapter.setI(arg2);
		selltypeshiAdapter.notifyDataSetChanged();
		shiGridStr = shiGdlist.get(arg2).toString();
		// Emptying typeGroupStr marks 不限 as no longer chosen for the type panel. The pick is
		// pending until typeallsearch confirms it.
		typeGroupStr = "";
		shi = arg2;

		shiint = arg2;
		share.writeintShare("shiint", shiint);
		shiflg = false;
		Log.e("shiGridStr1", "" + shiGridStr);

	}

	private void getshiGroupnoo(int i)
	{
		Log.e("i", "" + i);
		// Re-tapping 不限 clears the room pick entirely: index -1, count 0, empty label.
		if (i == 0)
		{
			Log.e("iii", "" + i);
			selltypeshiAdapter.setI(-1);
			selltypeshiAdapter.notifyDataSetChanged();
			shi = 0;
			shiint = -1;
			share.writeintShare("shiint", -1);
			typeGroupStr = "";
			shiGridStr = "";
		} else
		{
			// Re-tapping another cell moves the pick to 不限 at index 0. For example, tapping 二室
			// twice leaves "不限" and count 0, and tapping 不限 once more clears it to -1.
			if (shiflg == true)
			{
				Log.e("shiflgi", "" + i);
				selltypeshiAdapter.setI(i);
				selltypeshiAdapter.notifyDataSetChanged();
				shiGridStr = shiGdlist.get(i).toString();
				typeGroupStr = "";
				shi = i;
				shiint = i;
				share.writeintShare("shiint", shiint);
				shiflg = !shiflg;

			} else
			{
				Log.e("shiflgino", "" + i);
				selltypeshiAdapter.setI(0);
				selltypeshiAdapter.notifyDataSetChanged();
				share.writeintShare("shiint", 0);
				shiGridStr = shiGdlist.get(0).toString();
				typeGroupStr = "";
				shi = 0;
				shiint = 0;
				share.writeintShare("shiint", shiint);
				shiflg = false;
			}
		}
		Log.e("shiGridStr2", "" + shiGridStr);
	}

	private void gettingGd()
	{
		// As with rooms, position is the hall count sent and 不限 at 0 sends 0.
		tingGdlist.add("不限");
		tingGdlist.add("一厅");
		tingGdlist.add("二厅");
		tingGdlist.add("三厅");

	}

	private void gettingGdAdapter()
	{
		selltypetingAdapter = new selltypeAdapterGroup<String>(this,
				tingGdlist);
		Gridting.setAdapter(selltypetingAdapter);
	}

	@OnItemClick(R.id.Gridting)
	private void gettingGdlistadapter(AdapterView<?> arg0, View arg1, int arg2,
			long arg3)
	{
		unlimitedTv.setTextColor(getResources().getColor(R.color.txtcolor));

		// Same select-or-re-tap rule as the room grid.
		if (tingint != arg2)
		{
			gettingGroupo(arg2);
		} else// 颜色消除
		{
			gettingGroupnoo(arg2);
		}

	}

	private void gettingGroupo(int arg2)
	{
		selltypetingAdapter.setI(arg2);
		selltypetingAdapter.notifyDataSetChanged();
		GridtingStr = tingGdlist.get(arg2).toString();
		typeGroupStr = "";
		ting = arg2;

		tingint = arg2;
		share.writeintShare("tingint", tingint);
		tingflg = false;
	}

	private void gettingGroupnoo(int i)
	{
		Log.e("i", "" + i);
		// Re-tapping 不限 clears the hall pick to -1; re-tapping another cell moves it to 不限 at
		// index 0.
		if (i == 0)
		{
			selltypetingAdapter.setI(-1);
			selltypetingAdapter.notifyDataSetChanged();
			share.writeintShare("tingint", -1);
			ting = 0;
			tingint = -1;
			typeGroupStr = "";
			GridtingStr = "";
			Log.e("GridtingStr1", "" + GridtingStr);
		} else
		{
			if (tingflg == true)
			{
				selltypetingAdapter.setI(i);
				selltypetingAdapter.notifyDataSetChanged();
				GridtingStr = tingGdlist.get(i).toString();
				typeGroupStr = "";
				ting = i;
				tingint = i;
				share.writeintShare("tingint", tingint);
				tingflg = !tingflg;

			} else
			{
				selltypetingAdapter.setI(0);
				selltypetingAdapter.notifyDataSetChanged();
				share.writeintShare("tingint", 0);
				GridtingStr = tingGdlist.get(0).toString();
				typeGroupStr = "";
				ting = 0;
				tingint = 0;
				share.writeintShare("tingint", tingint);
				tingflg = false;
			}
		}
		Log.e("GridtingStr2", "" + GridtingStr);
	}

	private void getweiGd()
	{
		// As with rooms, position is the toilet count sent and 不限 at 0 sends 0.
		weiGdlist.add("不限");
		weiGdlist.add("一卫");
		weiGdlist.add("二卫");
	}

	private void getweiGdAdapter()
	{
		selltypeweiAdapter = new selltypeAdapterGroup<String>(this, weiGdlist);
		Gridwei.setAdapter(selltypeweiAdapter);
	}

	@OnItemClick(R.id.Gridwei)
	private void getweiGdlistadapter(AdapterView<?> arg0, View arg1, int arg2,
			long arg3)
	{
		unlimitedTv.setTextColor(getResources().getColor(R.color.txtcolor));
		// Same select-or-re-tap rule as the room grid.
		if (weiint != arg2)
		{
			getweiGroupo(arg2);
		} else// 颜色消除
		{
			getweiGroupnoo(arg2);
		}

	}

	private void getweiGroupo(int arg2)
	{
		selltypeweiAdapter.setI(arg2);
		selltypeweiAdapter.notifyDataSetChanged();
		GridweiStr = weiGdlist.get(arg2).toString();
		typeGroupStr = "";
		wei = arg2;

		weiint = arg2;
		share.writeintShare("weiint", weiint);
		weiflg = false;
	}

	private void getweiGroupnoo(int i)
	{
		Log.e("i", "" + i);
		// Re-tapping 不限 clears the bath pick to -1; re-tapping another cell moves it to 不限 at
		// index 0.
		if (i == 0)
		{
			selltypeweiAdapter.setI(-1);
			selltypeweiAdapter.notifyDataSetChanged();
			share.writeintShare("weiint", -1);
			wei = 0;
			weiint = -1;
			typeGroupStr = "";
			GridweiStr = "";
			Log.e("GridweiStr1", "" + GridweiStr);
		} else
		{
			if (weiflg == true)
			{
				selltypeweiAdapter.setI(i);
				selltypeweiAdapter.notifyDataSetChanged();
				GridweiStr = weiGdlist.get(i).toString();
				typeGroupStr = "";
				wei = i;
				weiint = i;
				share.writeintShare("weiint", weiint);
				weiflg = !weiflg;

			} else
			{
				selltypeweiAdapter.setI(0);
				selltypeweiAdapter.notifyDataSetChanged();
				share.writeintShare("weiint", 0);
				GridweiStr = weiGdlist.get(0).toString();
				typeGroupStr = "";
				wei =0;
				weiint = 0;
				share.writeintShare("weiint", weiint);
				weiflg = false;
			}
		}
		Log.e("GridweiStr2", "" + GridweiStr);
	}

	private void getRequestGetRentHousesURL()
	{
		saleRequestInfo requestinfo = new saleRequestInfo();
		// Always asks for page 1 with 15 rows, whatever page holds.
		requestinfo.setInp(1);
		requestinfo.setPs(15);
		requestinfo.setDistrict(xiaoqustr);
		requestinfo.setVillage(villagestr);
		requestinfo.setMinPrice(pricelow);
		requestinfo.setMaxPrice(pricehight);
		requestinfo.setMinFloor(floorlow);
		requestinfo.setMaxFloor(floorhight);
		requestinfo.setIsTopFloor(isTopFloor);
		requestinfo.setMinArea(squarelow);
		requestinfo.setMaxArea(squarehight);
		requestinfo.setRoom(shi);
		requestinfo.setHall(ting);
		requestinfo.setToilet(wei);
		HttpUtils httputils = new HttpUtils(30000);
		RequestParams params = new RequestParams("UTF-8");
		params.setContentType("application/json");
		try
		{
			// An UnsupportedEncodingException is only logged, and the request is then sent without
			// this body.
			params.setBodyEntity(new StringEntity(gson.toJson(requestinfo)
					.toString(), "UTF-8"));
			Log.e("setBodyEntity", gson.toJson(requestinfo).toString());
		} catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}

		if (MyCookieStore.cookieStore != null)// 必须传cookie,不可缺小
		{
			httputils.configCookieStore(MyCookieStore.cookieStore);
		}

		httputils.send(HttpRequest.HttpMethod.POST, esfhttputils.BaseUrl
				+ esfhttputils.GetRentHousesURL,
				params, new RequestCallBack<String>()
				{

					@Override
					public void onStart()
					{
						super.onStart();
						// The loading dialog opens when the request starts and is closed in both
						// the success and failure callbacks.
						diallog.warning();

					}

					@Override
					public void onFailure(HttpException error, String msg)
					{
						saleList.onRefreshComplete();
						NetStateUtils.JudgeNetState(error);// 加入网络的断开判断
						diallog.closed();
						Log.e("GetDICTURL失败",
								error.getExceptionCode() + msg.toString());
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo)
					{
						diallog.closed();
						// The rows are used only when NetStateUtils.JudgeOverTimeLogin returns
						// false for the response.
						if (NetStateUtils.JudgeOverTimeLogin(responseInfo) == false)
						{
							Log.e("GetSalesHousesURL", responseInfo.result);
							if (responseInfo.result != null)
							{
								salehouse = gson.fromJson(responseInfo.result,
										salehouseInfo.class);
								// If the body parses to null, salehouselistlist keeps what it
								// held, which getflush or pull-down had already cleared.
								if (salehouse != null)
								{
									salehouselistlist = salehouse.getHouses();
								}
								Log.e("houselist", houselist.toString() + "");
								// A new adapter replaces the old one, so page 1 always starts the
								// list from its top.
								saleAdapter = new salehouseAdapter(
										LeaseSearchActivity.this,
										salehouselistlist,"LeaseSearch");
								saleList.setAdapter(saleAdapter);
								saleList.onRefreshComplete();

							}
						}
					}
				});
	}

	private void getRequestRentHousesURL()
	{
		saleRequestInfo requestinfo = new saleRequestInfo();
		// Same body as the page-1 request, but it sends the current page so that pull-up fetches
		// the next 15 rows.
		requestinfo.setInp(page);
		requestinfo.setPs(15);
		requestinfo.setDistrict(xiaoqustr);
		requestinfo.setVillage(villagestr);
		requestinfo.setMinPrice(pricelow);
		requestinfo.setMaxPrice(pricehight);
		requestinfo.setMinFloor(floorlow);
		requestinfo.setMaxFloor(floorhight);
		requestinfo.setIsTopFloor(isTopFloor);
		requestinfo.setMinArea(squarelow);
		requestinfo.setMaxArea(squarehight);
		requestinfo.setRoom(shi);
		requestinfo.setHall(ting);
		requestinfo.setToilet(wei);
		HttpUtils httputils = new HttpUtils(30000);
		RequestParams params = new RequestParams("UTF-8");
		params.setContentType("application/json");
		try
		{
			params.setBodyEntity(new StringEntity(gson.toJson(requestinfo)
					.toString(), "UTF-8"));
			Log.e("setBodyEntity", gson.toJson(requestinfo).toString());
		} catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}

		if (MyCookieStore.cookieStore != null)// 必须传cookie,不可缺小
		{
			httputils.configCookieStore(MyCookieStore.cookieStore);
		}

		httputils.send(HttpRequest.HttpMethod.POST, esfhttputils.BaseUrl
				+ esfhttputils.GetRentHousesURL,
				params, new RequestCallBack<String>()
				{

					@Override
					public void onStart()
					{
						super.onStart();
						diallog.warning();

					}

					@Override
					public void onFailure(HttpException error, String msg)
					{
						saleList.onRefreshComplete();
						NetStateUtils.JudgeNetState(error);// 加入网络的断开判断
						diallog.closed();
						Log.e("GetDICTURL失败",
								error.getExceptionCode() + msg.toString());
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo)
					{
						diallog.closed();
						if (NetStateUtils.JudgeOverTimeLogin(responseInfo) == false)
						{
							Log.e("GetSalesHousesURL", responseInfo.result);
							if (responseInfo.result == null)// 当前列表没有任何数据
							{
								saleList.onRefreshComplete();// 当前列表没有任何数据仅仅停止刷新
							} else
							{
								salehouse = gson.fromJson(
										responseInfo.result,
										salehouseInfo.class);

								if (salehouse != null)
								{
									houselist = salehouse.getHouses();
									// A page after the first is appended to the list already
									// shown. Page 1 only notifies here, because its rows arrive
									// through getRequestGetRentHousesURL.
									if (page != 1)// 不等于第一页则填充listview
									{
										// An empty later page undoes the increment. For example,
										// an empty page 3 sets page back to 2, so the next pull-up
										// asks for page 3 again.
										if (houselist.size() > 0)
										{
											salehouselistlist
													.addAll(houselist);
										} else
										{
											BaseUtils.Toast("已经是最后一页啦");
											page = page - 1;
											saleList.onRefreshComplete();
											return;
										}
									}
									// saleAdapter is the one built when a page-1 response arrived.
									saleAdapter.notifyDataSetChanged();
								}
								saleList.onRefreshComplete();
								Log.e("houselist", houselist.toString() + "");
							}

						}
					}
				});
	}

	private void getpulltorefresh()
	{

		// BOTH enables pull-down to reload page 1 and pull-up to load the next page.
		saleList.setMode(PullToRefreshBase.Mode.BOTH);
		saleList.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3)
			{
				// Positions from the refresh list are one higher than the row index, so arg2 - 1
				// picks the tapped house. Its number reaches the detail screen through the static
				// countcall.count, not an intent extra.
				salehouselistlist.get(arg2 - 1).getHouseNo();
				Log.e("arg2", "" + salehouselistlist.get(arg2 - 1).getHouseNo());
				Intent saleListintent = new Intent(LeaseSearchActivity.this,
						leasedescriptActivity.class);
				countcall.count = salehouselistlist.get(arg2 - 1).getHouseNo()
						.toString();
				startActivity(saleListintent);
			}
		});
		saleList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>()
		{

			@Override
			public void onPullDownToRefresh(PullToRefreshBase refreshView)
			{
				// Same reset as getflush: both lists are cleared and page 1 is fetched again.
				salehouselistlist.clear();
				houselist.clear();
				page = 1;
				getRequestGetRentHousesURL();

			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase refreshView)
			{
				// page is raised before the request, and the response lowers it again if that page
				// comes back empty.
				page++;
				Log.e("page", "" + page);
				getRequestRentHousesURL();
			}
		});
		saleList.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener()
		{

			@Override
			public void onLastItemVisible()
			{
				Toast.makeText(LeaseSearchActivity.this, "上拉加载下一页",
						Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * 根据搜索框是否有文字显示或隐藏清除按钮
	 */
	private void getsearchclear()
	{
		// The clear icon shows only while the search box has text.
		if (searchEdt.getText().toString().length() != 0)
		{
			clearImg.setVisibility(View.VISIBLE);
		} else
		{
			clearImg.setVisibility(View.GONE);
		}
	}

	private void EdClearFocuse()
	{
		MyselfEd1.clearFocus();
		MyselfEd2.clearFocus();
	}

	private void Edclear()
	{
		// Callers empty the custom fields first and then put back any saved bounds.
		MyselfEd1.setText("");
		MyselfEd2.setText("");
	}

	private void clearbuxianpriceandear()
	{
		// Marks 不限 as chosen and clears the step highlight and the custom fields. The copy variant
		// below skips sellAdapter, for use when the dictionary list was empty.
		unlimitedTv.setTextColor(getResources().getColor(R.color.blue));
		sellAdapter.setI(-1);
		sellAdapter.notifyDataSetChanged();
		Edclear();
		EdClearFocuse();
	}

	private void clearbuxianpriceandearcopy()
	{
		unlimitedTv.setTextColor(getResources().getColor(R.color.blue));
		Edclear();
		EdClearFocuse();
	}

	/**
	 * Grid selections and their saved preference indexes go back to -1 and the sent counts go back
	 * to 0.
	 */
	private void cleartype()
	{
		unlimitedTv.setTextColor(getResources().getColor(R.color.blue));
		selltypeweiAdapter.setI(-1);
		selltypetingAdapter.setI(-1);
		selltypeshiAdapter.setI(-1);
		selltypeweiAdapter.notifyDataSetChanged();
		selltypeshiAdapter.notifyDataSetChanged();
		selltypetingAdapter.notifyDataSetChanged();
		shi = 0;
		ting = 0;
		wei = 0;
		shiint = -1;
		tingint = -1;
		weiint = -1;
		share.writeintShare("shiint", shiint);
		share.writeintShare("tingint", tingint);
		share.writeintShare("weiint", weiint);

		Edclear();
		EdClearFocuse();
	}

	private void clearfloor()
	{
		// Clears both floor marks and the saved custom floor text.
		unlimitedTv.setTextColor(getResources().getColor(R.color.blue));
		topImg.setImageDrawable(getResources().getDrawable(R.drawable.chiceout));
		notopImg.setImageDrawable(getResources()
				.getDrawable(R.drawable.chiceout));
		getclearStr("floor");
		Edclear();
		EdClearFocuse();
	}

	private void getStrbuxian(String str, String isstr)
	{
		// 不限 is colored only when the panel label is exactly "不限". Otherwise the saved step index
		// is re-highlighted for price or area; floor and type only get the color.
		if (str.equals("不限"))
		{
			unlimitedTv.setTextColor(getResources().getColor(R.color.blue));
		} else  // str!="不限"
		{
			unlimitedTv.setTextColor(getResources().getColor(R.color.txtcolor));
			if (isstr.equals("priceGroup"))
			{
				Log.e("priceint", "" + priceint);
				// Reached for price or area only after getAdapter has built sellAdapter, because
				// callers take the copy path when the list is empty.
				sellAdapter.setI(priceint);
				sellAdapter.notifyDataSetChanged();
			}
			if (isstr.equals("squareGroup"))
			{
				Log.e("squareint", "" + squareint);
				sellAdapter.setI(squareint);
				sellAdapter.notifyDataSetChanged();
			}
		}
	}

	private void getStrbuxiancopy(String str, String isstr)
	{
		if (str.equals("不限"))
		{
			unlimitedTv.setTextColor(getResources().getColor(R.color.blue));
		} else
		{
			unlimitedTv.setTextColor(getResources().getColor(R.color.txtcolor));
		}

	}

	private void getflush()
	{
		// Every filter change reloads through here: both row lists are cleared and page 1 is
		// requested.
		salehouselistlist.clear();
		houselist.clear();
		page = 1;
		getRequestGetRentHousesURL();
	}

	private void getclearStr(String str)
	{

		if (str.equals("price"))
		{
			priceMyselfEd1 = "";
			priceMyselfEd2 = "";
		}
		// The key is "squear", and callers must pass that exact spelling for the area text to be
		// cleared.
		if (str.equals("squear"))
		{
			squareMyselfEd1 = "";
			squareMyselfEd2 = "";
		}
		if (str.equals("floor"))
		{
			floorMyselfEd1 = "";
			floorMyselfEd2 = "";
		}

	}

	private void getfloor()
	{

		// Only these two labels set a mark. Any other label, such as 不限, a custom range or "",
		// leaves the images as they were.
		if (floorGroupStr.equals("顶层"))
		{

			notopImg.setImageDrawable(getResources().getDrawable(
					R.drawable.chiceout));
			topImg.setImageDrawable(getResources().getDrawable(
					R.drawable.chicein));
		}

		if (floorGroupStr.equals("非顶层"))
		{

			notopImg.setImageDrawable(getResources().getDrawable(
					R.drawable.chicein));
			topImg.setImageDrawable(getResources().getDrawable(
					R.drawable.chiceout));

		}

	}

	private void getgoneGroup()
	{

		// Runs only while the overlay is shown. It calls ischoice with the open panel's name,
		// which sets choice back to "choice", so the next tap on any header opens a panel.
		if (Warning_Linear.getVisibility() == View.VISIBLE)
		{
			if (unlimitedGroupStr.equals("priceGroup"))
			{
				ischoice("priceGroup");
			}
			if (unlimitedGroupStr.equals("squareGroup"))
			{
				ischoice("squareGroup");
			}
			if (unlimitedGroupStr.equals("typeGroup"))
			{
				ischoice("typeGroup");
			}
			if (unlimitedGroupStr.equals("floorGroup"))
			{
				ischoice("floorGroup");
			}
		}
	}
	/**
	 * This restores the room, hall and bath grids to the values last confirmed with typeallsearch
	 * or 不限.
	 * It also restores their saved indexes, so closing the overlay without confirming drops
	 * pending taps. It acts only when the type panel was the last one opened.
	 */
	private void gettypeGroupWarning()
	{
		if (unlimitedGroupStr.equals("typeGroup"))
		{
			// Both branches reset the cell highlight and the saved index to the confirmed value;
			// only a mismatch also restores the label and count. For example, with 二室 confirmed
			// and 三室 tapped, closing restores index 2, "二室" and 2.
			if (shiint == typeshi)
			{
				selltypeshiAdapter.setI(typeshi);
				selltypeshiAdapter.notifyDataSetChanged();
				share.writeintShare("shiint", typeshi);
			}else{
				selltypeshiAdapter.setI(typeshi);
				selltypeshiAdapter.notifyDataSetChanged();
				share.writeintShare("shiint", typeshi);
				shiint = typeshi;
				shiGridStr = typeshistr;
				shi = shisend;
			}
			
			if (tingint == typeting)
			{
				selltypetingAdapter.setI(typeting);
				selltypetingAdapter.notifyDataSetChanged();
				share.writeintShare("tingint", typeting);
			}else{
				selltypetingAdapter.setI(typeting);
				selltypetingAdapter.notifyDataSetChanged();
				share.writeintShare("tingint", typeting);
				tingint = typeting;
				GridtingStr = typetingstr;
				ting = tingsend;
			}
			
			if (weiint == typewei)
			{
				selltypeweiAdapter.setI(typewei);
				selltypeweiAdapter.notifyDataSetChanged();
				share.writeintShare("weiint", typewei);
			}else{
				selltypeweiAdapter.setI(typewei);
				selltypeweiAdapter.notifyDataSetChanged();
				share.writeintShare("weiint", typewei);
				weiint = typewei;
				GridweiStr = typeweistr;
				wei = weisend;
			}
		}
		}
}
