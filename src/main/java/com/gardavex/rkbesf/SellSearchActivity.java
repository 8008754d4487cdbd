/*
 * Drives a for-sale house search screen. The screen has a region and village picker, four
 * drop-down filter panels (price, area, room layout and floor) and a paged list of results. Each
 * confirmed filter change writes plain fields such as the Integer price, area and floor bounds,
 * the room counts and the district and village strings. getflush then reposts the full filter set
 * as JSON, starting again from page 1. Pulling up asks for the next page and appends it to the
 * list. The selected row positions are stored through ShareUtils and read back in onResume.
 * Whether a panel opens or closes on a header tap depends on the shared choice string, through
 * ischoice.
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
 * The filter fields start empty or null, and the Gson instance serializes nulls, so a filter that
 * is not set still reaches the request body as an explicit JSON null.
 */
public class SellSearchActivity extends Activity {
	/**
	 * 返回
	 */
	@OnClick({ R.id.floorGroup, R.id.typeGroup, R.id.backGroup, R.id.regionGroup, R.id.priceGroup,
			R.id.squareGroup, R.id.unlimitedGroup, R.id.notopR, R.id.topR, R.id.clearImg,
			R.id.squYesGroup, R.id.bottom, R.id.Warning_Linearbootom, R.id.RRelative, R.id.Myself,
			R.id.villageTv, R.id.typeallsearch })
	@SuppressLint("NewApi")
	private void back(View v) {
		// One handler serves every id listed in @OnClick and branches on the id of the tapped
		// view. An id in the list with no case below falls through to default and does nothing.
		switch (v.getId()) {
		case R.id.backGroup:
			finish();
			break;
		// 区域
		case R.id.regionGroup:
			/**
			 * 收缩其他
			 */
			getgoneGroup();
			// getgoneGroup runs first so the toggle in ischoice matches a filter panel that is
			// about to be hidden. Without it, the next tap on that panel's header would be read as
			// a close.
			getregionLinear();
			break;
		case R.id.clearImg:
			searchEdt.setText("");
			mTv.setTextColor(getResources().getColor(R.color.txtcolor));
			villageTv.setTextColor(getResources().getColor(R.color.txtcolor));
			// The search text was just emptied, so this hides the clear icon.
			getsearchclear();
			// The adapters exist only once their lists were loaded, so each reset of the selected
			// row is guarded by a size check.
			if (regionfindlist != null && regionfindlist.size() > 0) {
				regionadapter.setI(-1);
				regionadapter.notifyDataSetChanged();
			}
			if (regionfindlist != null && xiaoqulist.size() > 0) {
				xiaoquadapter.setI(-1);
				xiaoquadapter.notifyDataSetChanged();
			}
			// Null district and village go out as JSON nulls, so the next request has no location
			// filter.
			xiaoqustr = null;
			villagestr = null;
			Warning_Linear.setVisibility(View.GONE);
			getGone();
			Warningflg = false;
			regionGropu.setVisibility(View.GONE);
			village_Warning.setVisibility(View.GONE);
			regionflg = false;
			region.setImageDrawable(getResources().getDrawable(
					R.drawable.word_qy_xhdpi));
			// -1 matches no region index, so getRegionitem will not colour the "all villages"
			// label for any region.
			villageallint = -1;
			// Reloads from page 1 with the location filter removed. The price, area, room and
			// floor filters stay as they were.
			getflush();
			break;
		case R.id.priceGroup:
			getGone();
			Warning_itemList.setVisibility(View.VISIBLE);
			Myself.setVisibility(View.VISIBLE);
			MyselfTv3.setText("万元");
			Log.e("priceint", priceint + "");
			// The price and area ranges are read again from the stored "Dict" JSON on every open.
			// This must come before getAdapter, which builds its rows from PriceRegionlist.
			getJsonStr();
			// getWarningflg decides whether the panel opens or closes. The header colour set below
			// follows the resulting Warningflg, blue with an up arrow only while the panel is
			// open.
			getWarningflg("priceGroup");
			// unlimitedGroupStr records which filter the shared panel currently shows. The 不限 row,
			// the custom range confirm and the focus handler all branch on it.
			unlimitedGroupStr = "priceGroup";
			getAdapter(PriceRegionlist, "priceGroup");
			Edclear();
			EdClearFocuse();
			// The custom price bounds come back into the edit boxes only when both saved strings
			// pass JudgeJSONStr. Otherwise the boxes stay empty from Edclear.
			if (BaseUtils.JudgeJSONStr(priceMyselfEd1)
					&& BaseUtils.JudgeJSONStr(priceMyselfEd2)) {
				MyselfEd1.setText(priceMyselfEd1);
				MyselfEd2.setText(priceMyselfEd2);
			}
			if (!Warningflg) {
				priceTitle.setTextColor(getResources().getColor(R.color.t1b1c1b));
				priceTitleImg.setImageDrawable(getResources().getDrawable(
						R.drawable.cscx_sanjiao));
			} else {
				priceTitle.setTextColor(getResources().getColor(R.color.blue));
				priceTitleImg.setImageDrawable(getResources().getDrawable(
						R.drawable.button_uparrow));
			}

			// When preset ranges exist, getStrbuxian also re-highlights row priceint in
			// sellAdapter. The copy variant only colours the 不限 label, because without ranges
			// there may be no adapter.
			if (PriceRegionlist.size() > 0) {
				/**
				 * 处理不限的时候的颜色
				 */
				getStrbuxian(priceGroupStr, "priceGroup");
			} else {
				getStrbuxiancopy(priceGroupStr, "priceGroup");
			}
			break;
		case R.id.typeGroup:
			getGone();
			typesearch.setVisibility(View.VISIBLE);
			getWarningflg("typeGroup");
			unlimitedGroupStr = "typeGroup";
			if (!Warningflg) {
				typeTitle.setTextColor(getResources().getColor(R.color.t1b1c1b));
				typeTitleImg.setImageDrawable(getResources().getDrawable(
						R.drawable.cscx_sanjiao));
			} else {
				typeTitle.setTextColor(getResources().getColor(R.color.blue));
				typeTitleImg.setImageDrawable(getResources().getDrawable(
						R.drawable.button_uparrow));
			}
			// For typeGroup, getStrbuxian only sets the 不限 label colour. The grid highlights are
			// kept by the three grid adapters themselves.
			getStrbuxian(typeGroupStr, "typeGroup");
			break;
		case R.id.squareGroup:
			getGone();
			Warning_itemList.setVisibility(View.VISIBLE);
			Myself.setVisibility(View.VISIBLE);
			MyselfTv3.setText("平米");
			getJsonStr();
			getWarningflg("squareGroup");
			unlimitedGroupStr = "squareGroup";
			getAdapter(areaRegionlist, "squareGroup");
			Edclear();
			EdClearFocuse();
			if (BaseUtils.JudgeJSONStr(squareMyselfEd1)
					&& BaseUtils.JudgeJSONStr(squareMyselfEd2)) {
				MyselfEd1.setText(squareMyselfEd1);
				MyselfEd2.setText(squareMyselfEd2);
			}
			if (!Warningflg) {
				squareTitle.setTextColor(getResources()
						.getColor(R.color.t1b1c1b));
				squareTitleImg.setImageDrawable(getResources().getDrawable(
						R.drawable.cscx_sanjiao));
			} else {
				squareTitle.setTextColor(getResources().getColor(R.color.blue));
				squareTitleImg.setImageDrawable(getResources().getDrawable(
						R.drawable.button_uparrow));
			}
			if (areaRegionlist.size() > 0) {
				getStrbuxian(squareGroupStr, "squareGroup");
			} else {
				getStrbuxiancopy(squareGroupStr, "squareGroup");
			}
			break;
		case R.id.floorGroup:
			getGone();
			floorSearch.setVisibility(View.VISIBLE);
			Myself.setVisibility(View.VISIBLE);
			MyselfTv3.setText("层");
			getWarningflg("floorGroup");
			unlimitedGroupStr = "floorGroup";
			Edclear();
			EdClearFocuse();
			if (BaseUtils.JudgeJSONStr(floorMyselfEd1)
					&& BaseUtils.JudgeJSONStr(floorMyselfEd2)) {
				MyselfEd1.setText(floorMyselfEd1);
				MyselfEd2.setText(floorMyselfEd2);
			}
			if (!Warningflg) {
				floorTitle.setTextColor(getResources().getColor(R.color.t1b1c1b));
				floorTitleImg.setImageDrawable(getResources().getDrawable(
						R.drawable.cscx_sanjiao));
			} else {
				floorTitle.setTextColor(getResources().getColor(R.color.blue));
				floorTitleImg.setImageDrawable(getResources().getDrawable(
						R.drawable.button_uparrow));
			}
			// Redraws the top and non-top radio icons from floorGroupStr, so a saved 顶层 or 非顶层
			// choice shows again when the panel reopens.
			getfloor();
			getStrbuxian(floorGroupStr, "floorGroup");
			break;
		case R.id.unlimitedGroup:
			Log.e("unlimitedGroupStr", "" + unlimitedGroupStr);
			// Only the branch that matches the open panel runs. It resets that one filter to 不限,
			// and the other filters keep their values.
			if (unlimitedGroupStr.equals("priceGroup")) {
				priceGroupStr = "不限";
				ischoice("priceGroup");
				if (PriceRegionlist.size() > 0) {
					clearbuxianpriceandear();
				} else {
					clearbuxianpriceandearcopy();
				}
				priceTitle.setText("价格");
				// The price label is stored under "priceGroupStr" in ShareUtils. The area, layout
				// and floor labels go to static countcall fields instead.
				share.writeShare("priceGroupStr", priceGroupStr);
				// With both bounds null, the price filter is sent as JSON nulls, which means no
				// price limit.
				pricelow = null;
				pricehight = null;
				getclearStr("price");
				Log.e("priceGroupStr", priceGroupStr + share.readintShare("xiaoquint"));
			}
			if (unlimitedGroupStr.equals("squareGroup")) {
				squareGroupStr = "不限";
				ischoice("squareGroup");
				if (areaRegionlist.size() > 0) {
					clearbuxianpriceandear();
				} else {
					clearbuxianpriceandearcopy();
				}
				// The label is also published through the static countcall field.
				countcall.squareGroupStr = squareGroupStr;
				squareTitle.setText("面积");
				squarelow = null;
				squarehight = null;
				getclearStr("squear");
				Log.e("squareGroup", squareGroupStr + "");
			}
			if (unlimitedGroupStr.equals("typeGroup")) {
				typeGroupStr = "不限";
				ischoice("typeGroup");
				countcall.typeGroupStr = typeGroupStr;
				typeTitle.setText("户型");
				// cleartype sets the working counts shi, ting and wei back to 0 and stores -1 for
				// the three grid indices.
				cleartype();
				shiGridStr = "";
				GridtingStr = "";
				GridweiStr = "";
				// 不限 is now the confirmed choice: closing the panel restores no room filter.
				typeshi = typeting = typewei = -1;
				typeshistr = typetingstr = typeweistr = "";
				shisend = tingsend = weisend = 0;
				Log.e("typeGroupStr", typeGroupStr + "");
			}
			if (unlimitedGroupStr.equals("floorGroup")) {
				floorGroupStr = "不限";
				ischoice("floorGroup");
				countcall.floorGroupStr = floorGroupStr;
				floorTitle.setText("楼层");
				clearfloor();
				// Clearing isTopFloor together with both floor bounds removes every floor
				// condition from the request.
				isTopFloor = null;
				floorlow = null;
				floorhight = null;
				getclearStr("floor");
				Log.e("floorGroupStr", floorGroupStr + "");
			}
			// Closes the panel and resets the header colours, then reloads from page 1 with the
			// changed filter.
			getGone2();
			getflush();
			break;
		// Confirm button of the layout panel. It copies the working grid picks into the type* and
		// *send fields. gettypeGroupWarning later restores these fields if the panel is dismissed
		// without confirming.
		case R.id.typeallsearch:
			ischoice("typeGroup");
			typeshi = shiint;
			typeting = tingint;
			typewei = weiint;
			typeshistr = shiGridStr;
			typetingstr = GridtingStr;
			typeweistr = GridweiStr;
			shisend = shi;
			tingsend = ting;
			weisend = wei;
			Log.e("shitingwei", shiGridStr + GridtingStr + GridweiStr);
			String strshi = "";
			// A grid label counts as chosen only when BaseUtils.returnSWT accepts it.
			strshi = BaseUtils.returnSWT(shiGridStr) ? shiGridStr : "";
			String strting = "";
			// The hall label gets a leading "·" only when a room label came before it. For
			// example, with only 一厅 accepted, the text is "一厅".
			strting = BaseUtils.returnSWT(GridtingStr) ? (BaseUtils
					.returnSWT(shiGridStr) ? ("·" + GridtingStr)
					: GridtingStr) : "";
			String strwei = "";
			// The bathroom label is prefixed when either earlier label was accepted. For example,
			// with 二室 and 一卫 accepted, the title becomes "二室·一卫".
			strwei = BaseUtils.returnSWT(GridweiStr) ? ((BaseUtils
					.returnSWT(GridtingStr) || BaseUtils.returnSWT(shiGridStr)) ? ("·" + GridweiStr)
					: GridweiStr) : "";
			String typeText = strshi + strting + strwei;
			// When none of the three labels is accepted, the header falls back to the generic 户型
			// text.
			if (BaseUtils.returnSWT(shiGridStr)
					|| BaseUtils.returnSWT(GridtingStr)
					|| BaseUtils.returnSWT(GridweiStr)) {
				typeTitle.setText(typeText);
			} else {
				typeTitle.setText("户型");
			}
			getGone2();
			getflush();
			break;
		// Choosing non-top floor (isTopFloor 0) drops any custom floor range and clears the saved
		// range text, so the two floor filters never apply together.
		case R.id.notopR:
			unlimitedTv.setTextColor(getResources().getColor(R.color.txtcolor));
			notopImg.setImageDrawable(getResources().getDrawable(R.drawable.chicein));
			topImg.setImageDrawable(getResources().getDrawable(R.drawable.chiceout));
			floorGroupStr = "非顶层";
			countcall.floorGroupStr = floorGroupStr;
			floorTitle.setText(floorGroupStr);
			isTopFloor = 0;
			floorlow = null;
			floorhight = null;
			Log.e("非顶层", isTopFloor + "");
			getclearStr("floor");
			Edclear();
			EdClearFocuse();
			getGone2();
			getflush();
			break;
		case R.id.topR:
			topImg.setImageDrawable(getResources().getDrawable(R.drawable.chicein));
			notopImg.setImageDrawable(getResources().getDrawable(R.drawable.chiceout));
			floorGroupStr = "顶层";
			countcall.floorGroupStr = floorGroupStr;
			floorTitle.setText(floorGroupStr);
			// The top-floor case sends isTopFloor 1. The non-top case above sends 0, and null
			// means no condition.
			isTopFloor = 1;
			floorlow = null;
			floorhight = null;
			Log.e("顶层", isTopFloor + "");
			getclearStr("floor");
			Edclear();
			EdClearFocuse();
			getGone2();
			getflush();
			break;
		// Confirms the custom range typed into MyselfEd1 and MyselfEd2 for whichever panel
		// unlimitedGroupStr names.
		case R.id.squYesGroup:
		
			Log.e("MyselfEd1+MyselfEd2", MyselfEd1.getText() + "" + MyselfEd2.getText());
			// Both boxes must hold text. Otherwise a toast asks for input and the panel stays
			// open.
			if (MyselfEd1.getText().length() != 0 && MyselfEd2.getText().length() != 0) {
				int m1 = Integer.parseInt(MyselfEd1.getText().toString());
				int m2 = Integer.parseInt(MyselfEd2.getText().toString());
				// The lower value must be strictly smaller. For example, 100 and 100 is rejected
				// with a toast, and 80 and 100 is accepted.
				if (m1 >= m2) {
					Toast.makeText(this, "自定义时请确定前面的要小于后面的数值", Toast.LENGTH_SHORT).show();
					return;
				}
				if (unlimitedGroupStr.equals("priceGroup")) {
					// -1 marks that no preset row is chosen, both in memory and in the stored
					// "priceint", so the list highlight is cleared.
					priceint = -1;
					ischoice("priceGroup");
					share.writeintShare("priceint", priceint);
					if (PriceRegionlist.size() > 0) {
						sellAdapter.setI(-1);
						sellAdapter.notifyDataSetChanged();
					}
					pricelow = Integer.parseInt(MyselfEd1.getText().toString());
					pricehight = Integer.parseInt(MyselfEd2.getText().toString());
					priceMyselfEd1 = MyselfEd1.getText().toString();
					priceMyselfEd2 = MyselfEd2.getText().toString();
					// The header shows the range, for example 50 and 80 give "50——80万元". The raw
					// texts are kept so that reopening the panel refills the boxes.
					priceGroupStr = MyselfEd1.getText().toString() + "——"
							+ MyselfEd2.getText().toString() + "万元";
					Log.e("priceGroupStr", priceGroupStr + pricelow + pricehight);
					priceTitle.setText(priceGroupStr);
					share.writeShare("priceGroupStr", priceGroupStr);
					getGone2();
					getflush();
				}
				if (unlimitedGroupStr.equals("squareGroup")) {
					squareint = -1;
					ischoice("squareGroup");
					share.writeintShare("squareint", squareint);
					if (areaRegionlist.size() > 0) {
						sellAdapter.setI(-1);
						sellAdapter.notifyDataSetChanged();
					}
					squarelow = Integer.parseInt(MyselfEd1.getText().toString());
					squarehight = Integer.parseInt(MyselfEd2.getText().toString());
					squareMyselfEd1 = MyselfEd1.getText().toString();
					squareMyselfEd2 = MyselfEd2.getText().toString();
					squareGroupStr = MyselfEd1.getText().toString() + "——"
							+ MyselfEd2.getText().toString() + "㎡";
					Log.e("squareGroup", squareGroupStr + squarelow + squarehight);
					countcall.squareGroupStr = squareGroupStr;
					squareTitle.setText(squareGroupStr);
					getGone2();
					getflush();
				}
				if (unlimitedGroupStr.equals("floorGroup")) {
					// A custom floor range replaces the top or non-top choice, so isTopFloor is
					// cleared.
					ischoice("floorGroup");
					floorlow = Integer.parseInt(MyselfEd1.getText().toString());
					floorhight = Integer.parseInt(MyselfEd2.getText().toString());
					isTopFloor = null;
					floorMyselfEd1 = MyselfEd1.getText().toString();
					floorMyselfEd2 = MyselfEd2.getText().toString();
					floorGroupStr = MyselfEd1.getText().toString() + "——"
							+ MyselfEd2.getText().toString() + "层";
					floorTitle.setText(floorGroupStr);
					// The header keeps the range text, but floorGroupStr is emptied. On reopening,
					// getfloor marks neither radio and getStrbuxian leaves 不限 unhighlighted.
					floorGroupStr = "";
					Log.e("floorGroupStr", floorGroupStr + floorlow + floorhight + isTopFloor);
					getGone2();
					getflush();
				}
			} else {
				Toast.makeText(this, "请输入自定义数据后再点击确定", Toast.LENGTH_SHORT).show();
				return;
			}
			break;
		// Tapping the shaded area below the panel dismisses it. getgoneGroup keeps the toggle
		// consistent, and gettypeGroupWarning throws away grid taps that were never confirmed.
		case R.id.Warning_Linearbootom:
			getgoneGroup();
			gettypeGroupWarning();
			Warning_Linear.setVisibility(View.GONE);
			getGone();
			Warningflg = false;
			break;
		case R.id.villageTv:
			// Chooses "all villages" of the region tapped last. villageallint remembers that
			// region, so getRegionitem can show the label as selected when the same region is
			// opened again.
			villageallint = regionint;
			villageTv.setTextColor(getResources().getColor(R.color.blue));
			villagestr = null;
			villagestrboolean = "全部";
			// villagestr is now null, so the request filters by district alone, and the search box
			// shows just the region name.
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
		// Closes the region drop-down without changing any filter.
		case R.id.bottom:
			regionGropu.setVisibility(View.GONE);
			regionflg = false;
			region.setImageDrawable(getResources().getDrawable(
					R.drawable.word_qy_xhdpi));
			break;
		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		// The list is reloaded from page 1 on every resume with the current filter fields, before
		// the panel state is reset.
		page = 1;
		getRequestGetSalesHousesURL();
		region.setImageDrawable(getResources().getDrawable(
				R.drawable.word_qy_xhdpi));
		getGone();
		Warning_Linear.setVisibility(View.GONE);
		regionflg = false;
		Warningflg = false;
		regionGropu.setVisibility(View.GONE);
		searchEdt.clearFocus();
		EdClearFocuse();
		// These reads run after the request above and only restore selection indices. getStrbuxian
		// and getMyselfEd use them to highlight the rows picked earlier.
		priceint = share.readintShare("priceint");
		squareint = share.readintShare("squareint");
		shiint = share.readintShare("shiint");
		tingint = share.readintShare("tingint");
		weiint = share.readintShare("weiint");
		regionint = share.readintShare("regionint");
		xiaoquint = share.readintShare("xiaoquint");
		// The "全部" header of the region list stays blue while the whole-city choice is active.
		if (xiaoqustrboolean.equals("全部")) {
			mTv.setTextColor(getResources().getColor(R.color.blue));
		} else {
			mTv.setTextColor(getResources().getColor(R.color.txtcolor));
		}
		// The "all villages" label is shown only after a region's village list has been loaded.
		if (xiaoqulist.size() > 0) {
			if (villagestrboolean.equals("全部")) {
				villageTv.setVisibility(View.VISIBLE);
				villageTv.setTextColor(getResources().getColor(R.color.blue));
			} else {
				villageTv.setVisibility(View.VISIBLE);
				villageTv.setTextColor(getResources().getColor(R.color.txtcolor));
			}
		}
		getfloor();
		super.onResume();
	}

	/**
	 * Hides the right-hand header group and sets the screen title from resources.
	 */
	private void init() {
		RightGroup.setVisibility(View.GONE);
		title.setText(getResources().getString(R.string.cell));
	}

	@ViewInject(R.id.regionGropu)
	private LinearLayout regionGropu;

	// 头部
	@ViewInject(R.id.priceTitle)
	private TextView priceTitle;
	@ViewInject(R.id.typeTitle)
	private TextView typeTitle;
	@ViewInject(R.id.squareTitle)
	private TextView squareTitle;

	@ViewInject(R.id.priceTitleImg)
	private ImageView priceTitleImg;
	@ViewInject(R.id.typeTitleImg)
	private ImageView typeTitleImg;
	@ViewInject(R.id.squareTitleImg)
	private ImageView squareTitleImg;
	@ViewInject(R.id.unlimitedTv)
	private TextView unlimitedTv;

	// MyselfLinear
	@ViewInject(R.id.Myself)
	private RelativeLayout Myself;
	@ViewInject(R.id.MyselfEd1)
	private EditText MyselfEd1;
	@ViewInject(R.id.MyselfEd2)
	private EditText MyselfEd2;
	@ViewInject(R.id.MyselfTv3)
	private TextView MyselfTv3;

	@ViewInject(R.id.Gridshi)
	private GridView Gridshi;
	@ViewInject(R.id.Gridting)
	private GridView Gridting;
	@ViewInject(R.id.Gridwei)
	private GridView Gridwei;

	@ViewInject(R.id.Warning_itemList)
	private ListView Warning_itemList;

	@ViewInject(R.id.Warning_Linear)
	private LinearLayout Warning_Linear;

	@ViewInject(R.id.Title)
	private TextView title;
	@ViewInject(R.id.saleList)
	private PullToRefreshListView saleList;
	@ViewInject(R.id.village_itemList)
	private ListView village_itemList;
	@ViewInject(R.id.squYesGroup)
	private RelativeLayout squYesGroup;
	@ViewInject(R.id.Region_itemList)
	private ListView Region_itemList;
	// floor
	@ViewInject(R.id.floorSearch)
	private LinearLayout floorSearch;
	@ViewInject(R.id.floorTitle)
	private TextView floorTitle;
	@ViewInject(R.id.floorTitleImg)
	private ImageView floorTitleImg;
	@ViewInject(R.id.notopImg)
	private ImageView notopImg;
	@ViewInject(R.id.topImg)
	private ImageView topImg;
	@ViewInject(R.id.notopR)
	private RelativeLayout notopR;
	@ViewInject(R.id.topR)
	private RelativeLayout topR;
	@ViewInject(R.id.typesearch)
	private LinearLayout typesearch;
	@ViewInject(R.id.typeallsearch)
	private Button typeallsearch;

	@ViewInject(R.id.RightGroup)
	private RelativeLayout RightGroup;
	@ViewInject(R.id.village_Warning)
	private LinearLayout village_Warning;
	@ViewInject(R.id.bottom)
	private LinearLayout bottom;
	@ViewInject(R.id.villageTv)
	private TextView villageTv;

	/**
	 * Local database that holds the regionDb and VillageDb rows queried by getfind and
	 * getfindVillage.
	 */
	private DbUtils db;

	private List<regionDb> regionlist = new ArrayList<regionDb>();

	private salehouseAdapter saleAdapter;
	@ViewInject(R.id.clearImg)
	private ImageView clearImg;
	/**
	 * One adapter serves both the price and the area lists. getAdapter replaces it on each open,
	 * so every later setI call acts on the list that was built last.
	 */
	private sellAdapterGroup sellAdapter;
	@ViewInject(R.id.GridTv)
	private TextView GridTv;
	private sellAdapterxiaoqu xiaoquadapter;
	private regionAdapter regionadapter;
	// pricehead

	@ViewInject(R.id.Linearbig)
	private LinearLayout Linearbig;

	private LoadingDialog diallog;
	@ViewInject(R.id.searchEdt)
	private EditText searchEdt;
	@ViewInject(R.id.region)
	private ImageView region;

	private regionInfo info;

	private VillageInfo villageinfo;

	private SaveToLocal save;

	private List<String> regionInfoList = new ArrayList<String>();
	/**
	 * serializeNulls keeps null filter bounds in the JSON body rather than leaving the keys out.
	 */
	private Gson gson = new GsonBuilder().serializeNulls().create();
	private DicInfo dicinfo;
	/**
	 * Backs Region_itemList below its mTv header, so list position p maps to index p - 1 here.
	 */
	private List<regionDb> regionfindlist = new ArrayList<regionDb>();

	private View vshi;
	private boolean flag;

	private ShareUtils share;

	/**
	 * True while the region drop-down is open. getregionLinear flips it and the close paths set it
	 * to false.
	 */
	private boolean regionflg = false;

	/**
	 * True while the shared filter panel Warning_Linear is visible.
	 */
	private boolean Warningflg = false;

	/**
	 * Boundaries for the price rows, from the "Dict" JSON. Each entry is parsed as an integer when
	 * a row is tapped.
	 */
	private List<String> PriceRegionlist = new ArrayList<String>();

	private List<String> areaRegionlist = new ArrayList<String>();

	/**
	 * strchoice choice不变就关闭界面 这个参数存不存没所谓
	 */
	private String choice = "choice";

	private String dicstr = null;

	private salehouseInfo salehouse;
	/**
	 * The list behind saleAdapter. Later pages are appended to this same object, so
	 * notifyDataSetChanged shows them.
	 */
	private ArrayList<salehouselistInfo> salehouselistlist = new ArrayList<salehouselistInfo>();
	/**
	 * Holds the houses of the last page fetched by getRequestSalesHousesURL.
	 */
	private ArrayList<salehouselistInfo> houselist = new ArrayList<salehouselistInfo>();

	private ArrayList<VillageInfo> villagelist = new ArrayList<VillageInfo>();
	private List<VillageDb> VillageDblist = new ArrayList<VillageDb>();

	/**
	 * Village names for the current district, rebuilt by getfindVillage.
	 */
	private List<String> xiaoqulist = new ArrayList<String>();

	private selltypeAdapterGroup selltypeshiAdapter;
	private selltypeAdapterGroup selltypetingAdapter;
	private selltypeAdapterGroup selltypeweiAdapter;

	/**
	 * District sent as the filter. A null value means no district filter.
	 */
	private String xiaoqustr = "";

	/**
	 * Village sent as the filter. It is null when only a district, or nothing, is chosen.
	 */
	private String villagestr = "";

	private String villagestrboolean = "";

	private String xiaoqustrboolean = "";

	private List<VillageDb> VillageDblistfind = new ArrayList<VillageDb>();

	private List<VillageDb> quyuDblistfind = new ArrayList<VillageDb>();

	/**
	 * 价格的String
	 */
	private String priceGroupStr = "";
	/**
	 * 面积的String
	 */
	private String squareGroupStr = "";
	/**
	 * 类型的String
	 */
	private String typeGroupStr = "";
	/**
	 * 楼层的String
	 */
	private String floorGroupStr = "";
	/**
	 * 整条的String
	 */
	private String unlimitedGroupStr = "";

	private String shiGridStr = "";
	private String GridtingStr = "";
	private String GridweiStr = "";
	private List<String> shiGdlist = new ArrayList<String>();
	private List<String> tingGdlist = new ArrayList<String>();
	private List<String> weiGdlist = new ArrayList<String>();
	private boolean typeflag = false;
	/**
	 * Each index is -1 when nothing is selected. Otherwise it is the selected position in the
	 * matching list or grid.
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
	 * Page number for paged loading. getflush and pull-down reset it to 1.
	 */
	private int page = 1;
	/**
	 * 价格，面积，层
	 */
	private Integer pricelow = null;
	private Integer pricehight = null;
	private Integer squarelow = null;
	private Integer squarehight = null;
	private Integer floorlow = null;
	private Integer floorhight = null;
	/**
	 * 房间几个
	 */
	private Integer shi = 0;
	/**
	 * Grid positions double as counts sent to the server. For example, 二厅 at position 2 sends hall
	 * 2, and 0 (不限) puts no limit on the count.
	 */
	private Integer ting = 0;
	private Integer wei = 0;
	/**
	 * null means no floor condition, 0 means not the top floor, and 1 means the top floor.
	 */
	private Integer isTopFloor = null;
	private boolean tingflg = false;
	private boolean shiflg = false;
	private boolean weiflg = false;
	// 自定义的显示数值
	/**
	 * 面积的自定义数值
	 */
	private String squareMyselfEd1 = "";
	private String squareMyselfEd2 = "";
	/**
	 * 价格的自定义数值
	 */
	private String priceMyselfEd1 = "";
	private String priceMyselfEd2 = "";
	/**
	 * 层的自定义数值
	 */
	private String floorMyselfEd1 = "";
	private String floorMyselfEd2 = "";
	/**
	 * 已确认的户型选择
	 */
	private int typeshi = -1, typeting = -1, typewei = -1;
	private String typeshistr = "", typetingstr = "", typeweistr = "";
	/**
	 * Confirmed counts that gettypeGroupWarning copies back into shi, ting and wei.
	 */
	private int shisend = 0, tingsend = 0, weisend = 0;
	private TextView mTv;
	/**
	 * Index of the region whose "all villages" label was chosen, or -1 when there is none.
	 */
	private int villageallint = -1;

	/**
	 * 区域列表
	 */
	@OnItemClick({ R.id.Region_itemList})
	private void getRegionitem(AdapterView<?> parent, View view, int arg2,
			long arg3) {
		// A region tap only loads that region's villages and sets xiaoqustr. No request is sent
		// until a village or the "all villages" label is chosen.
		mTv.setTextColor(getResources().getColor(R.color.txtcolor));
		villageTv.setVisibility(View.VISIBLE);
		village_Warning.setVisibility(View.VISIBLE);
		// Position 0 is the mTv header, which has its own click listener. Tapping position 3, for
		// example, selects regionfindlist index 2.
		regionint = arg2 - 1;
		share.writeintShare("regionint", regionint);
		xiaoqustr = regionfindlist.get(arg2 - 1).toString();
		getfindVillage(xiaoqustr);
		regionadapter.setI(regionint);
		regionadapter.notifyDataSetChanged();
		// The "all villages" label is blue only when it was last chosen for this same region.
		if (villageallint == regionint) {
			villageTv.setTextColor(getResources().getColor(R.color.blue));
		} else {
			villageTv.setTextColor(getResources().getColor(R.color.txtcolor));
		}

		Log.e("regionfindlist.get(arg2)", arg2 + xiaoqustr);
	}

	/**
	 * 小区列表
	 */
	@OnItemClick({ R.id.village_itemList })
	private void getvillage_itemList(AdapterView<?> parent, View view,
			int arg2, long arg3) {
		// The village list has no header, so arg2 indexes xiaoqulist directly.
		villageTv.setTextColor(getResources().getColor(R.color.txtcolor));
		xiaoquint = arg2;
		share.writeintShare("xiaoquint", xiaoquint);

		xiaoquadapter.setI(xiaoquint);
		xiaoquadapter.notifyDataSetChanged();
		searchEdt.setText("");
		// Shows "district·village" in the search box and sends both as filters on the reload
		// below.
		villagestr = xiaoqulist.get(arg2).toString();
		searchEdt.setText(xiaoqustr + "·" + xiaoqulist.get(arg2).toString());
		regionGropu.setVisibility(View.GONE);
		getsearchclear();
		region.setImageDrawable(getResources().getDrawable(
				R.drawable.word_qy_xhdpi));
		regionflg = false;
		getflush();
	}

	@OnFocusChange(value = { R.id.searchEdt, R.id.MyselfEd1, R.id.MyselfEd2 })
	private void getSearch(View v, boolean hasFocus) {
		// Only gaining focus acts. The search box opens VillageSearchActivity with request code 0,
		// and its result comes back in onActivityResult.
		if (hasFocus) {

			switch (v.getId()) {
			case R.id.searchEdt:
				getgoneGroup();
				Intent intent = new Intent(this, VillageSearchActivity.class);
				startActivityForResult(intent, 0);
				break;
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

	private void getMyselfEd() {
		// Starting a custom entry de-highlights 不限 and both floor radios, and re-highlights the
		// stored preset row for price or area.
		unlimitedTv.setTextColor(getResources().getColor(R.color.txtcolor));
		topImg.setImageDrawable(getResources().getDrawable(R.drawable.chiceout));
		notopImg.setImageDrawable(getResources().getDrawable(R.drawable.chiceout));
		if (unlimitedGroupStr.equals("priceGroup")) {
			if (PriceRegionlist.size() > 0) {
				sellAdapter.setI(priceint);
				sellAdapter.notifyDataSetInvalidated();
			}
		}
		if (unlimitedGroupStr.equals("squareGroup")) {

			if (areaRegionlist.size() > 0) {
				sellAdapter.setI(squareint);
				sellAdapter.notifyDataSetInvalidated();
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 0, from the search box, is handled. RESULT_CANCELED leaves the filters
		// unchanged.
		switch (requestCode) {
		case 0:
			switch (resultCode) {
			case Activity.RESULT_OK:
				// Each extra is kept only when JudgeJSONStr accepts it. Otherwise the filter
				// becomes null and is dropped from the request.
				if (BaseUtils.JudgeJSONStr(data.getStringExtra("regioResult")) == true) {
					xiaoqustr = data.getStringExtra("regioResult").toString();
				} else {
					xiaoqustr = null;
				}
				if (BaseUtils
						.JudgeJSONStr(data.getStringExtra("villageResult")) == true) {
					villagestr = data.getStringExtra("villageResult")
							.toString();
				} else {
					villagestr = null;
				}

				// "result" is only display text. The request uses the two extras read above.
				searchEdt.setText(data.getStringExtra("result"));
				searchEdt.setSelection(searchEdt.length());
				Warning_Linear.setVisibility(View.GONE);
				village_Warning.setVisibility(View.GONE);
				mTv.setTextColor(getResources().getColor(R.color.txtcolor));
				Warningflg = false;
				regionGropu.setVisibility(View.GONE);
				regionflg = false;
				// After a search result, any region or village row selected earlier is cleared.
				if (regionfindlist != null && regionfindlist.size() > 0) {
					regionadapter.setI(-1);
					regionadapter.notifyDataSetChanged();
				}
				if (regionfindlist != null && xiaoqulist.size() > 0) {
					xiaoquadapter.setI(-1);
					xiaoquadapter.notifyDataSetChanged();
				}
				getsearchclear();
				getflush();
				Log.e("getVillageSearchstrResult", xiaoqustr + "");
				break;
			case Activity.RESULT_CANCELED:
				break;
			}
			break;
		}

	}

	/**
	 * 初始化区域控件数据
	 */
	private void getfindVilage() {

		// The region adapter is built only for a non-empty list. Other code checks the list size
		// before it touches regionadapter.
		if (regionfindlist != null && !regionfindlist.equals("null")
				&& regionfindlist.size() > 0) {
			regionadapter = new regionAdapter(this, regionfindlist);
			Region_itemList.setAdapter(regionadapter);

		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * 发送String到小区列表
	 * 
	 * @param changeStr
	 */

	private void getfindVillage(String changeStr) {
		// Finds villages whose district contains changeStr, using a LIKE '%…%' substring match,
		// then rebuilds the village adapter from their names.
		Log.e("changeStr", "" + changeStr);
		try {
			VillageDblistfind.clear();
			xiaoqulist.clear();
			Log.e("VillageDblist.clear()", VillageDblist + "");
			// The query result replaces VillageDblistfind, so the clear above only empties the
			// list object it had before.
			VillageDblistfind = db.findAll(Selector.from(VillageDb.class).where(
					"district", "like", "%" + changeStr + "%"));
			for (int i = 0; i < VillageDblistfind.size(); i++) {
				xiaoqulist.add(VillageDblistfind.get(i).getVillage());
			}
			xiaoquadapter = new sellAdapterxiaoqu<String>(this, xiaoqulist);
			village_itemList.setAdapter(xiaoquadapter);
			xiaoquadapter.notifyDataSetChanged();
			Log.e("VillageDblistfind", VillageDblistfind.toString());
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 请求初始化我们的区域的数据为的就是取下来一个
	 */
	private void getfind() {
		try {
			// Loads every stored region. A DbException is only printed, and the list keeps its
			// initial empty value.
			regionfindlist = db.findAll(regionDb.class);
			Log.e("regionfindlist", regionfindlist + "");
			getfindVilage();
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 将linear变瘦
	 */
	@SuppressLint("NewApi")
	private void getGone() {
		// Hides all four panel bodies and resets every header arrow and colour. Callers then show
		// only the body they need.
		Warning_itemList.setVisibility(View.GONE);
		typesearch.setVisibility(View.GONE);
		floorSearch.setVisibility(View.GONE);
		Myself.setVisibility(View.GONE);
		gettextcolor();
	}

	private void gettextcolor() {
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

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Views are injected before anything touches them. The grids are built before any tap can
		// reach their handlers.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cellsearch);
		ViewUtils.inject(this);
		diallog = new LoadingDialog(this);
		pullUtils.getIloading(saleList, this);
		save = new SaveToLocal(this);
		db = DbUtils.create(this);
		share = new ShareUtils(this);
		init();
		Log.e("dicstr", dicstr + "");
		// addheader runs before getfind attaches the region adapter. Older Android versions need
		// ListView header views added before setAdapter.
		addheader();
		getshiGd();
		getshiGdAdapter();
		gettingGd();
		gettingGdAdapter();
		getweiGd();
		getweiGdAdapter();
		getpulltorefresh();
		getfind();
	}

	@OnItemClick({ R.id.Gridshi })
	private void getshiGdlistadapter(AdapterView<?> parent, View view, int i,
			long id) {
		unlimitedTv.setTextColor(getResources().getColor(R.color.txtcolor));
		Log.e("", "");
		// A tap on a different cell selects it. A tap on the cell already selected goes to the
		// re-tap rules in getshiGroupnoo.
		if (shiint != i) {

			getshiGroupo(i);
		} else {

			getshiGroupnoo(i);
		}
	}

	/**
	 * 
	 * 当req和i要不一样的时候
	 * 
	 * @param i
	 */
	private void getshiGroupo(int i) {
		selltypeshiAdapter.setI(i);
		selltypeshiAdapter.notifyDataSetChanged();
		shiGridStr = shiGdlist.get(i).toString();
		typeGroupStr = "";
		shi = i;
		shiint = i;
		share.writeintShare("shiint", shiint);
		shiflg = false;
		Log.e("shiGridStr1", shiGridStr + "");
	}

	/**
	 * 
	 * 当req和i要一样的时候
	 * 
	 * @param i
	 */
	private void getshiGroupnoo(int i) {
		Log.e("i", i + "");
		// Tapping 不限 again clears the room filter: the index becomes -1, the count 0 and the label
		// empty.
		if (i == 0) {
			selltypeshiAdapter.setI(-1);
			selltypeshiAdapter.notifyDataSetChanged();
			share.writeintShare("shiint", -1);
			shi = 0;
			shiint = -1;
			typeGroupStr = "";
			shiGridStr = "";
		} else {
			if (shiflg) {
				selltypeshiAdapter.setI(i);
				selltypeshiAdapter.notifyDataSetChanged();
				shiGridStr = shiGdlist.get(i).toString();
				typeGroupStr = "";
				shi = i;
				shiint = i;
				share.writeintShare("shiint", shiint);
				shiflg = !shiflg;
			} else {
				// With shiflg false, which getshiGroupo leaves it as, re-tapping a selected cell
				// such as 二室 moves the selection to 不限. The index and count both become 0.
				selltypeshiAdapter.setI(0);
				selltypeshiAdapter.notifyDataSetChanged();
				share.writeintShare("shiint", 0);
				shiGridStr = shiGdlist.get(0).toString();
				typeGroupStr = "";
				shi = 0;
				shiint = 0;
				shiflg = false;
			}
		}
		Log.e("shiGridStr2", shiGridStr + "");
	}

	private void getshiGd() {
		// The position equals the count, so 0 is 不限 and 1 to 5 are one to five rooms.
		shiGdlist.add("不限");
		shiGdlist.add("一室");
		shiGdlist.add("二室");
		shiGdlist.add("三室");
		shiGdlist.add("四室");
		shiGdlist.add("五室");
	}

	private void getshiGdAdapter() {
		selltypeshiAdapter = new selltypeAdapterGroup<String>(this, shiGdlist);
		Gridshi.setAdapter(selltypeshiAdapter);
	}

	@OnItemClick({ R.id.Gridting })
	private void gettingGdlistadapter(AdapterView<?> parent, View view, int i,
			long id) {
		unlimitedTv.setTextColor(getResources().getColor(R.color.txtcolor));
		// Same selection rules as the room grid, applied to the hall grid and its 0 to 3
		// positions.
		if (tingint != i) {
			gettingGroupo(i);
		} else {
			gettingGroupnoo(i);
		}
	}

	/**
	 * 当req和i要不一样的时候
	 * 
	 * @param i
	 */
	private void gettingGroupo(int i) {

		selltypetingAdapter.setI(i);
		selltypetingAdapter.notifyDataSetChanged();
		GridtingStr = tingGdlist.get(i).toString();
		typeGroupStr = "";
		ting = i;
		tingint = i;
		share.writeintShare("tingint", tingint);
		tingflg = false;

	}

	/**
	 * 当req和i要一样的时候
	 * 
	 * @param i
	 */
	private void gettingGroupnoo(int i) {
		Log.e("i", i + "");
		if (i == 0) {
			selltypetingAdapter.setI(-1);
			selltypetingAdapter.notifyDataSetChanged();
			share.writeintShare("tingint", -1);
			ting = 0;
			tingint = -1;
			typeGroupStr = "";
			GridtingStr = "";
			Log.e("GridtingStr1", GridtingStr + "");
		} else {
			if (tingflg) {
				selltypetingAdapter.setI(i);
				selltypetingAdapter.notifyDataSetChanged();
				GridtingStr = tingGdlist.get(i).toString();
				typeGroupStr = "";
				ting = i;
				tingint = i;
				share.writeintShare("tingint", tingint);
				tingflg = !tingflg;
			} else {
				selltypetingAdapter.setI(0);
				selltypetingAdapter.notifyDataSetChanged();
				share.writeintShare("tingint", 0);
				GridtingStr = tingGdlist.get(0).toString();
				typeGroupStr = "";
				ting = 0;
				tingint = 0;
				tingflg = false;
			}
		}
		Log.e("GridtingStr2", GridtingStr + "");
	}

	/**
	 * Positions 0 to 3 map to no limit and one to three halls.
	 */
	private void gettingGd() {
		tingGdlist.add("不限");
		tingGdlist.add("一厅");
		tingGdlist.add("二厅");
		tingGdlist.add("三厅");
	}

	private void gettingGdAdapter() {
		selltypetingAdapter = new selltypeAdapterGroup<String>(this, tingGdlist);
		Gridting.setAdapter(selltypetingAdapter);
	}

	@OnItemClick({ R.id.Gridwei })
	private void getweiGdlistadapter(AdapterView<?> parent, View view, int i,
			long id) {
		unlimitedTv.setTextColor(getResources().getColor(R.color.txtcolor));
		// Same selection rules, applied to the bathroom grid and its 0 to 2 positions.
		if (weiint != i) {
			getweiGroupo(i);
		} else {
			getweiGroupnoo(i);
		}
	}

	/**
	 * 
	 * 当req和i要不一样的时候
	 * 
	 * @param i
	 */
	private void getweiGroupo(int i) {
		selltypeweiAdapter.setI(i);
		selltypeweiAdapter.notifyDataSetChanged();
		GridweiStr = weiGdlist.get(i).toString();
		typeGroupStr = "";
		wei = i;
		weiint = i;
		share.writeintShare("weiint", weiint);
		weiflg = false;
	}

	/**
	 * 
	 * 当req和i要一样的时候
	 * 
	 * @param i
	 */
	private void getweiGroupnoo(int i) {
		Log.e("i", i + "");
		if (i == 0) {
			selltypeweiAdapter.setI(-1);
			selltypeweiAdapter.notifyDataSetChanged();
			share.writeintShare("weiint", -1);
			wei = 0;
			weiint = -1;
			typeGroupStr = "";
			GridweiStr = "";
			Log.e("GridweiStr1", GridweiStr + "");
		} else {
			if (weiflg) {
				selltypeweiAdapter.setI(i);
				selltypeweiAdapter.notifyDataSetChanged();
				GridweiStr = weiGdlist.get(i).toString();
				typeGroupStr = "";
				wei = i;
				weiint = i;
				share.writeintShare("weiint", weiint);
				weiflg = !weiflg;
			} else {
				selltypeweiAdapter.setI(0);
				selltypeweiAdapter.notifyDataSetChanged();
				share.writeintShare("weiint", 0);
				GridweiStr = weiGdlist.get(0).toString();
				typeGroupStr = "";
				wei = 0;
				weiint = 0;
				weiflg = false;
			}
		}
		Log.e("GridweiStr2", GridweiStr + "");
	}

	/**
	 * Positions 0 to 2 map to no limit and one or two bathrooms.
	 */
	private void getweiGd() {
		weiGdlist.add("不限");
		weiGdlist.add("一卫");
		weiGdlist.add("二卫");
	}

	private void getweiGdAdapter() {
		selltypeweiAdapter = new selltypeAdapterGroup<String>(this, weiGdlist);
		Gridwei.setAdapter(selltypeweiAdapter);
	}

	/**
	 * 将LinearWarning收缩
	 */
	private void getGone2() {
		// Closes the panel without hiding its body views. getGone hides those bodies the next time
		// any header opens a panel.
		Warning_Linear.setVisibility(View.GONE);
		gettextcolor();
		Warningflg = false;
	}

	private boolean ischoice(String strstr) {
		Log.e("strchoice", choice + strstr);
		// Toggle memory for the header taps. Passing the group already stored resets choice and
		// returns true, which means close. Any other group is stored and returns false. For
		// example, a first tap on price stores "priceGroup", a second tap returns true, and a tap
		// on area in between switches panels without closing.
		if (strstr.equals(choice)) {
			choice = "choice";
			return true;
		} else {
			choice = strstr;
			Log.e("choice", choice + "");
			return false;
		}
	}

	/**
	 * 点击对号没框框的时候把所有的处理价格的方法去掉
	 */
	private void clearbuxianpriceandear() {
		// Used when a range list exists, so sellAdapter is present and its highlighted row can be
		// cleared.
		unlimitedTv.setTextColor(getResources().getColor(R.color.blue));
		sellAdapter.setI(-1);
		sellAdapter.notifyDataSetChanged();
		Edclear();
		EdClearFocuse();
	}

	/**
	 * Variant for an empty range list. It never touches sellAdapter.
	 */
	private void clearbuxianpriceandearcopy() {
		unlimitedTv.setTextColor(getResources().getColor(R.color.blue));
		Edclear();
		EdClearFocuse();
	}

	private void cleartype() {
		unlimitedTv.setTextColor(getResources().getColor(R.color.blue));
		// Clears all three grid highlights and stores -1 for each index, so onResume restores
		// nothing.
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

	/**
	 * Clears both floor radios and the saved custom floor texts.
	 */
	private void clearfloor() {
		unlimitedTv.setTextColor(getResources().getColor(R.color.blue));
		topImg.setImageDrawable(getResources().getDrawable(
				R.drawable.chiceout));
		notopImg.setImageDrawable(getResources().getDrawable(
				R.drawable.chiceout));
		getclearStr("floor");
		Edclear();
		EdClearFocuse();
	}

	private void getStrbuxian(String string, String types) {
		// The 不限 label is blue only when the stored label is exactly 不限. Otherwise the stored
		// preset row is highlighted for price or area.
		if (string.equals("不限")) {
			unlimitedTv.setTextColor(getResources().getColor(R.color.blue));
		} else {

			unlimitedTv
					.setTextColor(getResources().getColor(R.color.txtcolor));
			if (types.equals("priceGroup")) {
				Log.e("priceint", priceint + "");
				sellAdapter.setI(priceint);
				sellAdapter.notifyDataSetChanged();
			}
			if (types.equals("squareGroup")) {
				Log.e("squareint", squareint + "");
				sellAdapter.setI(squareint);
				sellAdapter.notifyDataSetChanged();
			}
		}
	}

	private void getStrbuxiancopy(String string, String types) {
		if (string.equals("不限")) {
			unlimitedTv.setTextColor(getResources().getColor(R.color.blue));
		} else {
			unlimitedTv
					.setTextColor(getResources().getColor(R.color.txtcolor));
		}
	}

	/**
	 * 
	 * 将输入框获取焦点变为无
	 */
	private void EdClearFocuse() {
		MyselfEd1.clearFocus();
		MyselfEd2.clearFocus();
	}

	/**
	 * 清除文本框内容 0
	 */
	private void Edclear() {
		MyselfEd1.setText("");
		MyselfEd2.setText("");
	}

	/**
	 * 根据搜索框内容显示或隐藏清除按钮
	 */
	private void getsearchclear() {
		if (searchEdt.getText().toString().length() != 0) {
			clearImg.setVisibility(View.VISIBLE);
		} else {
			clearImg.setVisibility(View.GONE);
		}
	}

	/**
	 * 展开
	 */
	private void getregionLinear() {
		// Opening the region drop-down closes the filter panel. Closing only hides the drop-down.
		// The flag flips either way.
		if (!regionflg) {
			regionGropu.setVisibility(View.VISIBLE);
			region.setImageDrawable(getResources().getDrawable(
					R.drawable.word_qyup_xhdpi));
			Warning_Linear.setVisibility(View.GONE);
			getGone();
			Warningflg = false;
		} else {
			regionGropu.setVisibility(View.GONE);
			region.setImageDrawable(getResources().getDrawable(
					R.drawable.word_qy_xhdpi));
		}
		regionflg = !regionflg;
	}

	/**
	 * 如果只有价格和面积的情况下 这一块要另外处理一下
	 */
	private void getAdapter(List<String> info, String str) {
		// With an empty list no adapter or listener is set, which is why callers check the list
		// size before using sellAdapter.
		if (info.size() > 0) {
			sellAdapter = new sellAdapterGroup<String>(this, info, str,
					"SellSearch");
			Warning_itemList.setAdapter(sellAdapter);
			heightUtils.setListViewHeightBasedOnChildren(Warning_itemList);
			Log.e("str", str + "");
			// Row positions map to boundaries. For info ["0","50","100","200"], row 0 gives below
			// 50, row 1 gives 50 to 100, row 2 gives 100 to 200, and the last row gives above 200.
			// info[0] itself is never parsed.
			Warning_itemList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int arg2, long id) {
					unlimitedTv.setTextColor(getResources().getColor(
							R.color.txtcolor));
					Edclear();
					EdClearFocuse();
					Log.e("arg2==liststr.size()", arg2 + "" + info.size());
					if (str.equals("priceGroup")) {
						priceint = arg2;
						// The first row has only an upper bound, taken from the next entry.
						if (arg2 == 0) {
							pricehight = Integer.parseInt(info.get(arg2 + 1)
									.toString());
							pricelow = null;
							priceGroupStr = info.get(arg2 + 1).toString()
									+ "万元以下";
							Log.e("priceGroupStrarg0",
									info.get(arg2 + 1).toString() + "");
							priceTitle.setText(priceGroupStr);
							share.writeShare("priceGroupStr", priceGroupStr);
						} else if (arg2 == info.size() - 1) {
							pricehight = null;
							pricelow = Integer.parseInt(info.get(arg2)
									.toString());
							Log.e("priceGroupStrarg-1", pricelow + ""
									+ pricehight);
							priceGroupStr = pricelow + "万元以上";
							priceTitle.setText(priceGroupStr);
							share.writeShare("priceGroupStr", priceGroupStr);
						} else {
							// A middle row spans its own entry up to the next one.
							pricelow = Integer.parseInt(info.get(arg2)
									.toString());
							pricehight = Integer.parseInt(info.get(arg2 + 1)
									.toString());
							Log.e("priceGroupStrargnow", pricelow + ""
									+ pricehight);
							priceGroupStr = pricelow + "——" + pricehight + "万元";
							priceTitle.setText(priceGroupStr);
							share.writeShare("priceGroupStr", priceGroupStr);
						}
						// Picking a preset clears the saved custom price text, so the edit boxes
						// are not refilled on reopening.
						getclearStr("price");
						share.writeintShare("priceint", priceint);
						sellAdapter.setI(priceint);
						sellAdapter.notifyDataSetChanged();
						// The panel that opened with choice "priceGroup" is closing here, so this
						// resets the toggle for the next header tap.
						ischoice("priceGroup");
						Log.e("priceGroupStr", priceGroupStr + "");
					}
					if (str.equals("squareGroup")) {
						squareint = arg2;
						// The area rows follow the same boundary mapping as price, with ㎡ labels
						// published through countcall.
						if (arg2 == 0) {
							squarehight = Integer.parseInt(info.get(arg2 + 1)
									.toString());
							squarelow = null;
							Log.e("square0",
									info.get(arg2 + 1).toString() + "");
							squareGroupStr = squarehight + "㎡以下";
							countcall.squareGroupStr = squareGroupStr;
							squareTitle.setText(squareGroupStr);
						} else if (arg2 == info.size() - 1) {
							squarehight = null;
							squarelow = Integer.parseInt(info.get(arg2)
									.toString());
							Log.e("square-1", squarelow + "" + squarehight);
							squareGroupStr = squarelow + "㎡以上";
							countcall.squareGroupStr = squareGroupStr;
							squareTitle.setText(squareGroupStr);
						} else {
							squarelow = Integer.parseInt(info.get(arg2)
									.toString());
							squarehight = Integer.parseInt(info.get(arg2 + 1)
									.toString());
							Log.e("squarenow", squarelow + "" + squarehight);
							squareGroupStr = squarelow + "——" + squarehight + "㎡";
							countcall.squareGroupStr = squareGroupStr;
							squareTitle.setText(squareGroupStr);
						}
						getclearStr("squear");
						share.writeintShare("squareint", squareint);
						sellAdapter.setI(squareint);
						sellAdapter.notifyDataSetChanged();
						ischoice("squareGroup");
						Log.e("squareGroupStr", squareGroupStr + "");
					}
					// Closes the panel and reloads page 1 with the new range.
					getGone2();
					getflush();
				}
			});
		}
	}

	private void getJsonStr() {
		// If no "Dict" JSON is stored, Gson returns null for null input, and the range lists keep
		// their previous values.
		dicstr = save.getJSON("Dict");
		Log.e("str", dicstr + "");
		dicinfo = gson.fromJson(dicstr, DicInfo.class);
		Log.e("dicinfo", dicinfo + "");
		if (dicinfo != null && !dicinfo.equals("null")) {
			PriceRegionlist = dicinfo.getPriceSaleRegion();
			areaRegionlist = dicinfo.getAreaRegion();
		}
	}

	/**
	 * 数据下拉刷新，上拉加载
	 */
	private void getpulltorefresh() {
		// BOTH enables pull-down to refresh and pull-up to load the next page.
		saleList.setMode(PullToRefreshBase.Mode.BOTH);
		saleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int arg2, long id) {
				// List positions are offset by one relative to salehouselistlist, so arg2 - 1 is
				// used.
				salehouselistlist.get(arg2 - 1).getHouseNo();
				Log.e("arg2",
						salehouselistlist.get(arg2 - 1).getHouseNo() + "");
				Intent saleListintent = new Intent(SellSearchActivity.this,
						saledescriptActivity.class);
				// The house number is handed to the detail screen through the static
				// countcall.count, not as an intent extra.
				countcall.count = salehouselistlist.get(arg2 - 1).getHouseNo()
						.toString();
				startActivity(saleListintent);
			}
		});
		saleList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase refreshView) {
				// Pull-down takes the same path as getflush: empty both lists and request page 1.
				salehouselistlist.clear();
				houselist.clear();
				page = 1;
				getRequestGetSalesHousesURL();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase refreshView) {
				// Pull-up asks for the next page through the appending request.
				page++;
				Log.e("page", page + "");
				getRequestSalesHousesURL();
			}
		});

		// The toast only hints at pull-up. It loads nothing by itself.
		saleList.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

			@Override
			public void onLastItemVisible() {
				Toast.makeText(SellSearchActivity.this, "上拉加载下一页", Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * 请求列表
	 */
	private void getRequestGetSalesHousesURL() {
		saleRequestInfo requestinfo = new saleRequestInfo();
		// This request always asks for page 1 with page size 15, and its result replaces the whole
		// list.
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
		// 30000 is passed to the HttpUtils constructor as the timeout, in milliseconds.
		final HttpUtils httputils = new HttpUtils(30000);
		RequestParams params = new RequestParams("UTF-8");
		params.setContentType("application/json");
		try {
			params.setBodyEntity(new StringEntity(gson.toJson(requestinfo),
					"UTF-8"));
			Log.e("setBodyEntity", gson.toJson(requestinfo).toString() + "");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		// Reuses the shared cookie store when one exists, so the request carries the login
		// session.
		if (MyCookieStore.cookieStore != null) {
			httputils.configCookieStore(MyCookieStore.cookieStore);
		}
		httputils.send(
				HttpRequest.HttpMethod.POST,
				esfhttputils.BaseUrl + esfhttputils.GetSalesHousesURL,
				params, new RequestCallBack<String>() {

					@Override
					public void onStart() {
						super.onStart();
						// The loading dialog is shown on start and closed in both success and
						// failure.
						diallog.warning();
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						// The pull indicator is always released on failure, so the list can be
						// pulled again.
						saleList.onRefreshComplete();
						NetStateUtils.JudgeNetState(error);
						diallog.closed();
						Log.e("GetDICTURL失败", error.getExceptionCode()
								+ msg.toString());
					}

					@Override
					public void onSuccess(ResponseInfo<String> response) {
						diallog.closed();
						// The list is updated only when JudgeOverTimeLogin returns false for this
						// response.
						if (!NetStateUtils.JudgeOverTimeLogin(response)) {
							Log.e("GetSalesHousesURL", response.result);
							if (response.result != null) {

								salehouse = gson.fromJson(response.result,
										salehouseInfo.class);
								if (salehouse != null) {
									// A null parse keeps the current list, which getflush has
									// already emptied.
									salehouselistlist = salehouse.getHouses();
								}
								Log.e("houselist", houselist.toString() + "");
								// A new adapter is bound to the list. getRequestSalesHousesURL
								// later calls notifyDataSetChanged on it and appends to the same
								// list object.
								saleAdapter = new salehouseAdapter(
										SellSearchActivity.this,
										salehouselistlist, "SellSearch");
								saleList.setAdapter(saleAdapter);
								saleList.onRefreshComplete();
							}

						}
					}
				});
	}

	/**
	 * 请求列表
	 */
	private void getRequestSalesHousesURL() {
		saleRequestInfo requestinfo = new saleRequestInfo();
		// Uses the current page field, which pull-up has already incremented.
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
		final HttpUtils httputils = new HttpUtils(30000);
		RequestParams params = new RequestParams("UTF-8");
		params.setContentType("application/json");
		try {
			params.setBodyEntity(new StringEntity(gson.toJson(requestinfo),
					"UTF-8"));
			Log.e("setBodyEntity", gson.toJson(requestinfo).toString() + "");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		if (MyCookieStore.cookieStore != null) {
			httputils.configCookieStore(MyCookieStore.cookieStore);
		}
		httputils.send(
				HttpRequest.HttpMethod.POST,
				esfhttputils.BaseUrl + esfhttputils.GetSalesHousesURL,
				params, new RequestCallBack<String>() {

					@Override
					public void onStart() {
						super.onStart();
						diallog.warning();
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						saleList.onRefreshComplete();
						NetStateUtils.JudgeNetState(error);
						diallog.closed();
						Log.e("GetDICTURL失败", error.getExceptionCode()
								+ msg.toString());
					}

					@Override
					public void onSuccess(ResponseInfo<String> response) {
						diallog.closed();
						if (!NetStateUtils.JudgeOverTimeLogin(response)) {
							Log.e("GetSalesHousesURL", response.result);
							if (response.result == null) {
								saleList.onRefreshComplete();
							} else {
								salehouse = gson.fromJson(response.result,
										salehouseInfo.class);

								if (salehouse != null) {
									houselist = salehouse.getHouses();
									// For pages after the first, results are appended. An empty
									// page shows a toast and lowers page again. For example, an
									// empty page 3 sets page back to 2, so the next pull-up asks
									// for page 3 again.
									if (page != 1) {
										if (houselist.size() > 0) {
											salehouselistlist.addAll(houselist);
										} else {
											BaseUtils.Toast("已经是最后一页啦");
											page--;
											saleList.onRefreshComplete();
											return;
										}
									}
									// Refreshes saleAdapter after the append.
									saleAdapter.notifyDataSetChanged();
								}
								saleList.onRefreshComplete();
								Log.e("houselist", houselist.toString() + "");
							}
						}

					}
				});
	}

	/**
	 * 根据楼层选择刷新顶层/非顶层图标
	 */
	private void getfloor() {
		// Only the exact 顶层 and 非顶层 labels change the icons. Any other floorGroupStr leaves them
		// as they are.
		if (floorGroupStr.equals("顶层")) {
			notopImg.setImageDrawable(getResources().getDrawable(
					R.drawable.chiceout));
			topImg.setImageDrawable(getResources().getDrawable(
					R.drawable.chicein));
		}
		if (floorGroupStr.equals("非顶层")) {
			notopImg.setImageDrawable(getResources().getDrawable(
					R.drawable.chicein));
			topImg.setImageDrawable(getResources()
					.getDrawable(R.drawable.chiceout));
		}
	}

	/**
	 * 点击动态隐藏
	 */
	private void getWarningflg(String warning) {
		// ischoice runs first so choice is always updated. A hidden panel always opens, and a
		// visible one closes only when the same header was tapped again.
		boolean s = ischoice(warning);
		Log.e("s", s + "");
		if (!Warningflg) {
			Warning_Linear.setVisibility(View.VISIBLE);

			Warningflg = true;
		} else {

			// Closing the layout panel by re-tapping its header also throws away unconfirmed grid
			// picks.
			if (Warningflg && s == true) {
				if (unlimitedGroupStr.equals("typeGroup")) {
					gettypeGroupWarning();
				}
				Warning_Linear.setVisibility(View.GONE);
				Warningflg = false;
			}
		}

	}

	/**
	 * Clears the saved custom texts for one filter. Callers pass "price", "squear" or "floor"
	 * exactly as written here.
	 */
	private void getclearStr(String str) {
		if (str.equals("price")) {
			priceMyselfEd1 = "";
			priceMyselfEd2 = "";
		}
		if (str.equals("squear")) {
			squareMyselfEd1 = "";
			squareMyselfEd2 = "";
		}
		if (str.equals("floor")) {
			floorMyselfEd1 = "";
			floorMyselfEd2 = "";
		}
	}

	@SuppressLint("NewApi")
	private void addheader() {
		// Builds the "全部" header row for the region list. Padding is set in pixels and then in
		// density-independent pixels, and the second call wins.
		mTv = new TextView(this);
		mTv.setText("全部");
		mTv.setPadding(5, 0, 0, 0);

		mTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		mTv.setTextColor(getResources().getColor(R.color.txtcolor));
		mTv.setPadding(DensityUtils.dip2px(this, 10), 0, 0, 0);
		mTv.setHeight(DensityUtils.dip2px(this, 50));
		mTv.setGravity(Gravity.CENTER_VERTICAL);
		// Because of this header, region rows are offset by one in getRegionitem.
		Region_itemList.addHeaderView(mTv);

		mTv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Whole-city choice: deselects all regions and hides the village list.
				regionadapter.setI(-1);
				regionadapter.notifyDataSetChanged();
				mTv.setTextColor(getResources().getColor(R.color.blue));
				village_Warning.setVisibility(View.GONE);
				searchEdt.setText("");
				// Both location filters are cleared before the reload below.
				xiaoqustr = null;
				villagestr = null;
				xiaoqustrboolean = "全部";
				searchEdt.setText(xiaoqustrboolean);
				getfindVillage("什么都不查全部");
				regionGropu.setVisibility(View.GONE);
				getsearchclear();
				region.setImageDrawable(getResources().getDrawable(
						R.drawable.word_qy_xhdpi));
				regionflg = false;
				getflush();
			}
		});
	}

	/**
	 * 查询的时候刷新列表
	 */
	private void getflush() {
		// Every filter change resets paging, so results from different filters are never mixed in
		// one list.
		salehouselistlist.clear();
		houselist.clear();
		page = 1;
		getRequestGetSalesHousesURL();
	}

	private void getgoneGroup() {
		// Acts only while the filter panel is visible. It calls ischoice for the shown group so
		// the toggle treats the panel as closed.
		if (Warning_Linear.getVisibility() == View.VISIBLE) {
			if (unlimitedGroupStr.equals("priceGroup")) {
				ischoice("priceGroup");
			}
			if (unlimitedGroupStr.equals("squareGroup")) {
				ischoice("squareGroup");
			}
			if (unlimitedGroupStr.equals("typeGroup")) {
				ischoice("typeGroup");
			}
			if (unlimitedGroupStr.equals("floorGroup")) {
				ischoice("floorGroup");
			}

		}
	}

	/**
	 * 还原已确认的户型选择（室厅卫）
	 */
	private void gettypeGroupWarning() {
		// Restores the confirmed layout picks from the type* and *send fields. For example, with
		// typeshi 2 confirmed, tapping 三室 (shiint 3) and then dismissing sets shiint back to 2 and
		// shi to shisend. The stored indices are rewritten in both branches.
		if (unlimitedGroupStr.equals("typeGroup")) {
			if (shiint == typeshi) {
				selltypeshiAdapter.setI(typeshi);
				selltypeshiAdapter.notifyDataSetChanged();
				share.writeintShare("shiint", typeshi);
			} else {
				selltypeshiAdapter.setI(typeshi);
				selltypeshiAdapter.notifyDataSetChanged();
				share.writeintShare("shiint", typeshi);
				shiint = typeshi;
				shiGridStr = typeshistr;
				shi = shisend;
			}
			if (tingint == typeting) {
				selltypetingAdapter.setI(typeting);
				selltypetingAdapter.notifyDataSetChanged();
				share.writeintShare("tingint", typeting);
			} else {
				selltypetingAdapter.setI(typeting);
				selltypetingAdapter.notifyDataSetChanged();
				share.writeintShare("tingint", typeting);
				tingint = typeting;
				GridtingStr = typetingstr;
				ting = tingsend;
			}
			if (weiint == typewei) {
				selltypeweiAdapter.setI(typewei);
				selltypeweiAdapter.notifyDataSetChanged();
				share.writeintShare("weiint", typewei);
			} else {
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
