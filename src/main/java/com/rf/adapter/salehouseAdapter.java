/*
 * Binds a list of house listings to rows of a list view, one cell_item layout per row. The
 * constructor reads an image URL prefix stored under the key PreImg through ShareUtils. It also
 * sets up one BitmapUtils loader that all rows share, with a placeholder image and memory and disk
 * caching. getView reuses rows through a ViewHoder kept in each row's tag, then fills the picture,
 * location, price, area, room, hall, toilet and floor fields from the listing at that position.
 * str is fixed at construction and picks how the price unit is shown for the sale or lease screen.
 */
package com.rf.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.gardavex.Base.BaseUtils;
import com.gardavex.Info.salehouselistInfo;
import com.gardavex.rkbesf.R;
import com.gardavex.utils.ShareUtils;

import java.util.ArrayList;

public class salehouseAdapter extends BaseAdapter{
	private ArrayList<salehouselistInfo> salehouselist;//存数据源的集合
	private Context ctx;
	private BitmapUtils utils;
	private String str="";//判断当前界面
	private String  PreImgstr="";//图片前缀
	private ShareUtils share;
	/**
	 * The list is kept by reference, not copied, and getCount and getView read it on every call. A
	 * caller that changes the list must call notifyDataSetChanged so the rows redraw.
	 */
	public salehouseAdapter(Context ctx,ArrayList<salehouselistInfo> salehouselist,String str) {
		this.str=str;
		this.ctx=ctx;
		this.share= new ShareUtils(ctx);
		this.PreImgstr=share.readShare("PreImg");
		this.salehouselist=salehouselist;
		this.utils=new BitmapUtils(ctx);
		utils.configDefaultLoadingImage(R.drawable.cscx_zwt);
		utils.configDefaultLoadFailedImage(R.drawable.cscx_zwt);
		// RGB_565 uses two bytes per pixel instead of the four of ARGB_8888, which halves bitmap
		// memory but drops transparency.
		utils.configDefaultBitmapConfig(android.graphics.Bitmap.Config.RGB_565);
		utils.configMemoryCacheEnabled(true);
		utils.configDiskCacheEnabled(true);
	}
	@Override
	public int getCount() {
		return salehouselist.size();
	}

	@Override
	public Object getItem(int position) {
		return salehouselist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHoder hold;
		// A null convertView means there is no row to recycle. The row is inflated and its views
		// are cached in a holder set as the view's tag, so later binds skip findViewById.
		if (convertView == null) {
			convertView = LayoutInflater.from(ctx).inflate(
					R.layout.cell_item, null);
			hold = new ViewHoder();
			hold.cell_itemImg = (ImageView) convertView
					.findViewById(R.id.cell_itemImg);

			hold.village = (TextView) convertView
					.findViewById(R.id.village);

			hold.villageprice = (TextView) convertView
					.findViewById(R.id.villageprice);

			hold.villagepriceTv = (TextView) convertView
					.findViewById(R.id.villagepriceTv);

			hold.villageSize = (TextView) convertView
					.findViewById(R.id.villageSize);
			
			hold.shi = (TextView) convertView
					.findViewById(R.id.shi);
			
			hold.ting = (TextView) convertView
					.findViewById(R.id.ting);
			
			hold.wei = (TextView) convertView
					.findViewById(R.id.wei);
			
			hold.ceng = (TextView) convertView
					.findViewById(R.id.ceng);
			convertView.setTag(hold);
		} else {
			hold = (ViewHoder) convertView.getTag();

		}
		String urlImg=salehouselist.get(position)
				.getHousePic().toString();
		// The view is tagged with the new URL and reset to the placeholder first, so a recycled
		// row never shows the previous listing's picture while the new one loads.
		hold.cell_itemImg.setTag(urlImg);
		hold.cell_itemImg.setImageResource(R.drawable.cscx_zwt);
		Log.e("hold.cell_itemImg.getTag()", ""+hold.cell_itemImg.getTag());
		// The tag was set to urlImg just above, so loading depends only on PreImgstr passing
		// JudgeJSONStr; otherwise the row keeps the placeholder. The full address is the stored
		// prefix followed by the listing's picture path.
		if (hold.cell_itemImg.getTag()!=null&&hold.cell_itemImg.getTag().equals(urlImg)&&BaseUtils.JudgeJSONStr(PreImgstr)) {
			utils.display(hold.cell_itemImg,PreImgstr+urlImg);
		}
		// The four branches cover every combination of the two JudgeJSONStr results, so the
		// location text is always overwritten. It shows the district only, the village only, both
		// joined by a middle dot, or nothing. For example, district "A" with village "B" gives
		// "A·B".
		if (BaseUtils.JudgeJSONStr(salehouselist.get(position).getDistrict())&&!BaseUtils.JudgeJSONStr(salehouselist.get(position).getVillage())) {
			hold.village.setText(salehouselist.get(position)
					.getDistrict().toString());
		} else if(BaseUtils.JudgeJSONStr(salehouselist.get(position).getVillage())&&!BaseUtils.JudgeJSONStr(salehouselist.get(position).getDistrict())){
			hold.village.setText(salehouselist.get(position)
					.getVillage().toString());
		}else if(BaseUtils.JudgeJSONStr(salehouselist.get(position).getVillage())&&BaseUtils.JudgeJSONStr(salehouselist.get(position).getDistrict())){
			hold.village.setText(salehouselist.get(position)
					.getDistrict().toString()+ "·"+ salehouselist.get(position).getVillage().toString());
		}
		else if (!BaseUtils.JudgeJSONStr(salehouselist.get(position).getVillage())&&!BaseUtils.JudgeJSONStr(salehouselist.get(position).getDistrict())) {
			hold.village.setText("");
			
		}
		// A recycled row keeps its old unit text when str matches neither screen.
		if (BaseUtils.JudgeJSONStr(salehouselist.get(position).getPrice())) {
			String price=salehouselist.get(position).getPrice().toString();
			// Price and area go through BaseUtils.getZz before display. The lease screen takes its
			// unit from the listing's getPriceUnit, while the sale screen uses a fixed unit.
			String money=BaseUtils.getZz(price);
			if (str.equals("SellSearch")) {
				hold.villageprice.setText(money);
				hold.villagepriceTv.setText("万元");
			}
			if (str.equals("LeaseSearch")) {
				hold.villageprice
				.setText(money);
				hold.villagepriceTv.setText(salehouselist.get(position).getPriceUnit().toString());
				}
			}
		else {
			// Every field below falls back to "0" so values from a previously bound row never
			// remain; the price has no unit then.
			hold.villageprice.setText("0");
			hold.villagepriceTv.setText("");
		}
		
		if (BaseUtils.JudgeJSONStr(salehouselist.get(position).getArea())) {
			String area=salehouselist.get(position)
					.getArea().toString();
			String squ=BaseUtils.getZz(area);
			hold.villageSize
					.setText(squ);
		}
		else {
			hold.villageSize.setText("0");
		}

		if (BaseUtils.JudgeJSONStr(salehouselist.get(position).getRoom())) {
			// Only the room count goes through BaseUtils.ZorF; hall, toilet and floor are shown as
			// their raw strings.
			String rm=BaseUtils.ZorF(salehouselist.get(position)
					.getRoom().toString());
			hold.shi
					.setText(rm);
		}
		else {
			hold.shi.setText("0");
		}
		
		if (BaseUtils.JudgeJSONStr(salehouselist.get(position).getHall())) {
			hold.ting
					.setText(salehouselist.get(position)
							.getHall().toString());
		}
		else {
			hold.ting
			.setText("0");
		}
		if (BaseUtils.JudgeJSONStr(salehouselist.get(position).getToilet())) {
			hold.wei
					.setText(salehouselist.get(position)
							.getToilet().toString());
		}
		else {
			hold.wei
					.setText("0");
		}
		if (BaseUtils.JudgeJSONStr(salehouselist.get(position).getFloor())) {
			hold.ceng
					.setText(salehouselist.get(position)
							.getFloor().toString());
		}
		else {
			hold.ceng
					.setText("0");
		}
		return convertView;
	}

	/**
	 * Holds the nine views of one cell_item row, one instance per inflated row.
	 */
	class ViewHoder {
		private ImageView cell_itemImg;
		private TextView village;
		private TextView villageprice;
		private TextView villagepriceTv;
		private TextView villageSize;
		private TextView shi;
		private TextView ting;
		private TextView wei;
		private TextView ceng;
	}
}
