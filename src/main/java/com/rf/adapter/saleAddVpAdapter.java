/*
 * Runs a two-page ViewPager form for adding a house-for-sale listing, or for editing one when a
 * HouseInfo is passed in. instantiateItem binds page 0 (address, owner, phones, layout, floors,
 * areas, prices, a usage dropdown and a furnishing grid) and page 1 (tax, handover date, option
 * grids, two rename dropdowns, key and loan toggles). Page 1 then calls initDetails, which fills
 * both pages from the HouseInfo. Clicks, focus changes, grid taps and results from other screens
 * (strCall, arraysCallBack, LatLngCallback) all write into shared String, Boolean and flag fields,
 * and the open flags keep the three dropdown lists in step. On submit, initRequestParams reads and
 * checks the typed fields in a fixed order, and AddRequest copies every field into a new AddUpInfo
 * (add) or into the loaded HouseInfo (edit) and POSTs it as JSON.
 */
package com.rf.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.gardavex.Info.HouseInfo;
import com.gardavex.bean.TextInfo;
import com.gardavex.callback.ArrayCallBack;
import com.gardavex.callback.KeybordCall;
import com.gardavex.callback.LongTitudeCallback;
import com.gardavex.callback.ViewPagerchangeCallback;
import com.gardavex.callback.countcall;
import com.gardavex.callback.strCallback;
import com.gardavex.local.Regular;
import com.gardavex.net.IsNet;
import com.gardavex.net.MyCookieStore;
import com.gardavex.rkbesf.LocateActivity;
import com.gardavex.rkbesf.PartActivity;
import com.gardavex.rkbesf.R;
import com.gardavex.rkbesf.TipsActivity;
import com.gardavex.rkbesf.VillageSearchActivity2;
import com.gardavex.rkbesf.saleAddActivity;
import com.gardavex.rkbesf.saledescriptActivity;
import com.gardavex.time.ChangeBirthDialog;
import com.gardavex.upbean.AddUpInfo;
import com.gardavex.upbean.checkDuplicateInfo;
import com.gardavex.utils.BaseUtils;
import com.gardavex.utils.KeyBoardUtils;
import com.gardavex.utils.LoadingDialog;
import com.gardavex.utils.NetStateUtils;
import com.gardavex.utils.esfhttputils;
import com.gardavex.utils.saleorrent;
import com.gardavex.view.MyGridView;
import com.umeng.socialize.utils.Log;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * 添加、编辑二手房出售信息的vp参数填写框
 */
public class saleAddVpAdapter extends PagerAdapter implements View.OnClickListener,View.OnFocusChangeListener,strCallback,LongTitudeCallback,ArrayCallBack{
    /**
     * Set to this on every instantiateItem call, so the static reference always names the adapter
     * that built the most recent page.
     */
    public static saleAddVpAdapter saleAdapter;
    /**
     * Page-0 input fields, bound in instantiateItem at position 0. clearFocus calls each of them
     * without a null check, so page 0 must have been instantiated before clearFocus, onClick or
     * closeList runs.
     */
    private EditText DongEdt, UnitEdt, RoomEdt, cell_add_edt, Mobile1Edt,
            Mobile2Edt, Mobile3Edt, TypeRoomEdt, TypeHallEdt, TypeWCEdt,balconyNumEdt,floorChooseEdt,
            floorAllEdt,elevEdt,HuEdt,AreaDetailEdt,AreaMeterEdt,PriceEdt,OnePriceEdt;
    private EditText FocusEdit;
    /**
     * The EditText that most recently gained focus, recorded by onFocusChange. clearFocus and
     * onFocusChange use it to close the soft keyboard. It stays null until some field first takes
     * focus.
     */
    private EditText mFocusEdit;
    /**
     * Several of these TextViews act as option buttons; OptionsChosen and OptionsReset switch
     * their look. HouseTypeChooseImg, ChangeNameOptions and ChangeNameFeeOptions show the value
     * chosen in a dropdown, with the open or closed arrow drawn on their right.
     */
    private TextView sureTv,moreTv,tipsTv, areaTv,OnePriceTv, area, partEdt,DescribeTv,BuildingTv,existRateTv,NotexistRateTv,KeyReceive,KeyNotReceive,
        CanTv,CantTv,HouseTypeChooseImg,dateTv,ChangeNameOptions,ChangeNameFeeOptions;
    private RelativeLayout  LocateRel,tipsRel, cell_add_FemaleRel, cell_add_MaleRel,PartRel,DescribeRel,BuildingRel,PriceAllRel;
    private ImageView FemaleChooseImg,MaleChooseImg,HouseTypeListArrow,ChangeNameFeeListArrow,dateImg,deleteImg,ChangeNameListArrow;
    private Button CheckDuplicationBtn;
    /**
     * Invoked by the moreTv click handler.
     */
    private ViewPagerchangeCallback call;
    private TextAdapter StructureAdapter,promiseAdapter,LivingConditionAdapter,face1Adapter,face2Adapter,SourceAdapter,FurnishAdapter,CopyRightAdapter;
    private ArrayList<View> list;
    private Context ctx;
    private MyGridView face1Gv,face2Gv,livingConditionGv,promiseGv,RightsGv,StructureGv,SourceGv,FurnishGv;
    /**
     * Option lists shared with the caller. Each TextInfo's flag marks whether it is selected, and
     * ResetGridOptions and initDetails change those flags in place on the same objects the caller
     * holds.
     */
    private ArrayList<TextInfo> face1list,face2list,StructureList,RightsList;
    private ArrayList<TextInfo> Slist8,Slist9,Slist10;
    private ArrayList<TextInfo> LivingConditionList;
    private ArrayList<TextInfo> promiseList;
    private ArrayList<TextInfo> SourceList;
    private ArrayList<TextInfo> FurnishList;
    /**
     * Although annotated, the field is assigned again by findViewById in instantiateItem, and that
     * assignment is the value the list handlers use.
     */
    @ViewInject(R.id.mlv)
    private ListView mLv;
    private ListView ChangeNameLv,ChangeNameFeeLv;
    /**
     * Sent as the "type" extra when LocateActivity is opened; nothing in this class changes it
     * from 1.
     */
    private int type = 1;
    private IsNet isnet;//网络
    private LinearLayout mLvLinear,changeNameListLinear,changeNameFeeListLinear;
    /**
     * True in edit mode (info was non-null when initDetails ran) and false in add mode. The sureTv
     * handler passes it to AddRequest to choose the edited object and URL.
     */
    private boolean flag = false;
    /**
     * Tracks whether the usage dropdown (mLvLinear) is expanded. Clicking its header toggles it,
     * and picking an item, a focus change, a scroll touch or closeList sets it back to false.
     */
    private boolean OpenFlag = false;
    /**
     * Companion to OpenFlag. The usage list's touch listener sets it false while that list is
     * open. The scroll views' touch listeners set it true and then check it together with OpenFlag
     * before collapsing the list.
     */
    private boolean openListFlag = false;
    /**
     * Open flag and companion flag for the rename-fee dropdown. They work the same way as OpenFlag
     * and openListFlag, and the fee list's touch listener clears only its own companion.
     */
    private boolean nameFeeOpenFlag,nameFeeOpenListFlag;
    /**
     * Open flag and companion flag for the rename dropdown. They follow the same pattern as the
     * fee pair above.
     */
    private boolean nameOpenFLag,nameOpenListFLag;
    /**
     * The scroll views of pages 0 and 1. A touch on either one collapses whichever dropdown is
     * open.
     */
    private ScrollView mscroll,mscroll2;
    /**
     * Form values. initRequestParams fills the typed ones from the EditTexts. Click, grid and
     * callback handlers fill the choice ones, and initDetails pre-fills both in edit mode.
     * AddRequest reads them all, so it must only run after a successful initRequestParams, as the
     * sureTv handler does.
     */
    private String DongStr,UnitStr,ShiStr,OwnerStr,HxShiStr,HxHallStr,BathStr,BalconyStr,useStr,AreaMStr,useAreaStr,FloorStr,AllFloorStr,elevStr,HuStr,priceStr,OnePriceStr,mobile1Str,mobile2Str,mobile3Str,
        GenderStr,CopyRightStr,TipsStr,partStr,DescribeStr,BuildingStr,StructureStr,ChangeNameStr,ChangeNameFeeStr,timeStr,
        Qu,AreaUpStr,infoSourceStr,Face1Str,Face2Str,FurnishStr,LivingConditionsStr,timeStr1,AreaUpStr1,fyhao,promiseStr,KeyStr,BorrowStr;
    /**
     * List adapters for the three dropdowns, built from list1 (usage), list2 (rename) and list3
     * (rename fee).
     */
    private testAdapter adapter,adapter2,adapter3;
    /**
     * Attached-facility data in three slots: description text, area and price, all as strings.
     * initDetails and arraysCallBack fill it. AddRequest copies it only while its length is 3, and
     * arraysCallBack may replace it with an array of another length.
     */
    private String[] Arr=new String[3];
    /**
     * The last rename option chosen. The rename-fee dropdown opens only when this equals "可以更名".
     * When any other rename is picked, the fee text goes back to the "请选择" placeholder.
     */
    private String ChangeNames="";
    /**
     * Arrow drawables: ListOpenDr is shown while a dropdown is collapsed and ListCloseDr while it
     * is expanded. initDrawable sets them up.
     */
    private Drawable ListOpenDr,ListCloseDr;
    /**
     * True when the male option is selected; chooseSex draws the two radio images from it.
     */
    private boolean boyflag;//男女选择flag
    /**
     * Loading dialog. The duplicate-check request shows it in onStart and both requests close it
     * in their callbacks.
     */
    private LoadingDialog load;//加载条
    /**
     * Tri-state values: null means no option is chosen, and true or false names the chosen button.
     * They are sent only when the matching label string (PersonalRateStr, KeyStr) is present;
     * BorrowStr's companion borrowFlag is not sent directly.
     */
    private Boolean PersonalRateFlag,borrowFlag,keyFlag;//分别为个税、可贷款、钥匙状态
    /**
     * Track which option button is highlighted so that a second tap on the same button deselects
     * it. Each pair is kept mutually exclusive by the click handlers.
     */
    private boolean PersonalRate1Flag,noRateFlag,keyReceiveFlag,keyNotReceiveFlag;
    private String faceStr,PersonalRateStr;
    /**
     * Latitude and longitude. A value of 0 counts as unset, and AddRequest leaves that coordinate
     * out of the request.
     */
    private double lat,lng;
    private LatLng point;//经纬度
    private HouseInfo info;//修改的信息
    private boolean CanFlag,CantFlag;//可贷款标记
    /**
     * Parsed from the loaded handover date in initDetails. They stay 0 until then, and the dateImg
     * handler uses a zero in any of them to decide how to seed the date dialog.
     */
    private int year,month,day;//腾房日的年、月、日
    private KeybordCall keyboardcall;
    /**
     * Only stores references and creates helpers; no view is bound here. The TextInfo lists are
     * the caller's own objects, so selection flags set later are visible to the caller too.
     */
    public saleAddVpAdapter(ViewPagerchangeCallback call, ArrayList<View> list,
                            Context ctx, ArrayList<TextInfo> face1list,
                            ArrayList<TextInfo> face2list, ArrayList<TextInfo> StructureList,
                            ArrayList<TextInfo> RightList, ArrayList<TextInfo> LivingConditionList,
                            ArrayList<TextInfo> promiseList,ArrayList<TextInfo> SourceList,
                            ArrayList<String> list1,ArrayList<String> list2,ArrayList<String> list3,
                            ArrayList<TextInfo> FurnishList,HouseInfo info,KeybordCall kcall) {
        this.call = call;
        this.list = list;
        this.ctx = ctx;
        isnet=new IsNet(ctx);
        this.face1list = face1list;
        this.face2list = face2list;
        this.StructureList=StructureList;
        this.RightsList=RightList;
        this.LivingConditionList=LivingConditionList;
        this.promiseList=promiseList;
        this.SourceList=SourceList;
        this.list1=list1;
        this.list3=list3;
        this.list2=list2;
        this.info=info;
        this.keyboardcall=kcall;
        this.FurnishList=FurnishList;
        load=new LoadingDialog(ctx);
    }

    /**
     * Option strings for the usage, rename and rename-fee lists. The item-click handlers read them
     * by clicked position.
     */
    private ArrayList<String> list1;
    private ArrayList<String> list2;
    private ArrayList<String> list3;

    @Override
    public int getCount() {
        // One page per view in the list supplied to the constructor.
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // instantiateItem returns the page view itself as its key, so identity comparison is
        // enough here.
        return arg0 == arg1;
    }

    //清除所有输入框焦点并关闭键盘
    public void clearFocus(){
        // Closes the keyboard for the last focused field and then drops focus from every page-0
        // field. onClick and closeList call it first, so any tap on a control dismisses typing.
        KeyBoardUtils.closeKeybord(mFocusEdit, ctx);
        if(mFocusEdit!=null){
            mFocusEdit.clearFocus();
        }
        DongEdt.clearFocus();
        UnitEdt.clearFocus();
        RoomEdt.clearFocus();
        cell_add_edt.clearFocus();
        Mobile1Edt.clearFocus();
        Mobile2Edt.clearFocus();
        Mobile3Edt.clearFocus();
        TypeRoomEdt.clearFocus();
        TypeHallEdt.clearFocus();
        TypeWCEdt.clearFocus();
        balconyNumEdt.clearFocus();
        floorChooseEdt.clearFocus();
        floorAllEdt.clearFocus();
        elevEdt.clearFocus();
        HuEdt.clearFocus();
        AreaDetailEdt.clearFocus();
        AreaMeterEdt.clearFocus();
        PriceEdt.clearFocus();
        OnePriceEdt.clearFocus();
    }
    public void requestFocus(){

    }
    /**
     * setCompoundDrawables draws nothing unless the drawable has bounds, so both arrows get bounds
     * from their minimum size. This runs again on every instantiateItem call, replacing the
     * previous drawables.
     */
    private void initDrawable(){
        ListOpenDr = ctx.getResources().getDrawable(R.drawable.cstj_nextdown);
        ListOpenDr.setBounds(0, 0, ListOpenDr.getMinimumWidth(),
                ListOpenDr.getMinimumHeight());
        ListCloseDr=ctx.getResources().getDrawable(R.drawable.cstj_nextup);
        ListCloseDr.setBounds(0,0,ListCloseDr.getMinimumWidth(),
                ListOpenDr.getMinimumHeight());
    }
    /**
     * In add mode (info null) this only clears flag. In edit mode it copies each non-null
     * HouseInfo value into its widget and into the matching field, as if the user had entered it.
     * It sets grid flags and notifies their adapters, so the grid adapters and the widgets on both
     * pages must already exist.
     */
    private void initDetails() {
        if(info==null){
            flag=false;
        }else{
            flag=true;
            sureTv.setText("完成");
            // The two area parts are joined with "·", the same separator strCall splits on for
            // code 5. For example, Qu "A" and XiaoQu "B" display as "A·B". If only one part is
            // present, only that part is shown and only its field is set.
            if(info.getQu()!=null&&info.getXiaoQu()!=null){
                area.setText(info.getQu()+"·"+info.getXiaoQu());
                Qu=info.getQu();
                AreaUpStr1=info.getXiaoQu();
            }else if(info.getQu()==null&&info.getXiaoQu()!=null){
                area.setText(info.getXiaoQu());
                AreaUpStr1=info.getXiaoQu();
            }else if(info.getQu()!=null&&info.getXiaoQu()==null){
                area.setText(info.getQu());
                Qu=info.getQu();
            }
            if (info.getDong()!=null){
                DongEdt.setText(info.getDong());
            }
            if(info.getDanYuan()!=null){
                UnitEdt.setText(info.getDanYuan());
            }
            if(info.getFangHao()!=null){
                RoomEdt.setText(info.getFangHao());
            }
            if(info.getFangZhu()!=null){
                cell_add_edt.setText(info.getFangZhu());
            }
            // Only the exact value "先生" selects male; any other non-null value selects female.
            if(info.getXingBie()!=null){
                if(info.getXingBie().equals("先生")){
                    this.GenderStr="先生";
                    boyflag=true;
                    chooseSex();
                }else{
                    this.GenderStr="女士";
                    boyflag=false;
                    chooseSex();
                }
            }
            if(info.getTel1()!=null){
                Mobile1Edt.setText(info.getTel1());
            }
            if(info.getTel2()!=null){
                Mobile2Edt.setText(info.getTel2());
            }
            if(info.getTel3()!=null){
                Mobile3Edt.setText(info.getTel3());
            }
            if(info.getInternalNotes()!=null){
                tipsTv.setText(info.getInternalNotes());
                this.TipsStr=info.getInternalNotes();
            }
            // Appending "" turns the numeric value into a String for setText. An Integer passed
            // directly would unbox to setText(int), which treats the number as a resource id.
            if(info. getShi()!=null){
                TypeRoomEdt.setText(info. getShi()+"");
            }
            if(info. getTing()!=null){
                TypeHallEdt.setText(info. getTing()+"");
            }
            if(info. getWei()!=null){
                TypeWCEdt.setText(info. getWei()+"");
            }
            if(info.getYangtai()!=null){
                balconyNumEdt.setText(info.getYangtai());
            }
            if(info.getYongTu()!=null){
                HouseTypeChooseImg.setText(info.getYongTu());
            }
            if(info.getCeng()!=null){
                floorChooseEdt.setText(info.getCeng()+"");
            }
            if(info.getZongCengShu()!=null){
                floorAllEdt.setText(info.getZongCengShu()+"");
            }
            if(info.getTi()!=null){
                elevEdt.setText(info.getTi()+"");
            }
            if(info.getHu()!=null){
                HuEdt.setText(info.getHu()+"");
            }
            if(info.getArea()!=null){
                AreaDetailEdt.setText(info.getArea()+"");
            }
            if(info.getDanJia()!=null){
                OnePriceEdt.setText(info.getDanJia()+"");
            }
            if(info.getAreaShiYong()!=null){
                AreaMeterEdt.setText(info.getAreaShiYong()+"");
            }
            if(info.getJiaGe()!=null){
                PriceEdt.setText(info.getJiaGe()+"");
            }
            //装修信息
            if (info.getZhuangXiu() != null) {
                for (int i = 0; i < FurnishList.size(); i++) {
                    if (FurnishList.get(i).getOptionsName().equals(info.getZhuangXiu())) {
                        FurnishList.get(i).setFlag(true);
                        FurnishStr=FurnishList.get(i).getOptionsName();
                    }
                }
                FurnishAdapter.notifyDataSetChanged();
            }
            //个税
            if(info.isGeShui()!=null){
                if(info.isGeShui().equals(true)){
                    OptionsChosen(existRateTv);
                    PersonalRate1Flag=true;
                    PersonalRateFlag=true;
                    noRateFlag=false;
                    PersonalRateStr=existRateTv.getText().toString();
                }else if(info.isGeShui().equals(false)){
                    OptionsChosen(NotexistRateTv);
                    PersonalRate1Flag=false;
                    noRateFlag=true;
                    PersonalRateFlag=false;
                    PersonalRateStr=NotexistRateTv.getText().toString();
                }
            }
            //腾房日
            if (info.getTengFangRi() != null) {
                if(info.getTengFangRi().length()>10){
                    this.dateTv.setText(info.getTengFangRi().substring(0,11));
                    deleteImg.setVisibility(View.VISIBLE);
                }
                if(info.getTengFangRi().length()>9){
                    this.year=Integer.valueOf(info.getTengFangRi().substring(0,4));
                    this.month=Integer.valueOf(info.getTengFangRi().substring(5,7));
                    this.day=Integer.valueOf(info.getTengFangRi().substring(8,10));

                }
            } else {
                deleteImg.setVisibility(View.GONE);
            }
            //现居
            if(info.getNowLive()!=null){
                for (int i = 0; i < LivingConditionList.size(); i++) {
                    if (LivingConditionList.get(i).getOptionsName().equals(info.getNowLive())) {
                        LivingConditionList.get(i).setFlag(true);
                        LivingConditionsStr=LivingConditionList.get(i).getOptionsName();
                    }
                }
                LivingConditionAdapter.notifyDataSetChanged();
            }
            //结构
            if(info.getJieGou()!=null){
                for (int i = 0; i < StructureList.size(); i++) {
                    if (StructureList.get(i).getOptionsName().equals(info.getJieGou())) {
                        StructureList.get(i).setFlag(true);
                        StructureStr=StructureList.get(i).getOptionsName();
                    }

                }
                StructureAdapter.notifyDataSetChanged();
            }
            //更名费
            if(BaseUtils.JudgeJSONStr(info.getGengmingfei())){
                ChangeNameFeeOptions.setText(info.getGengmingfei());
            }else {
                ChangeNameFeeOptions.setText("请选择");
            }
            //更名
            if(BaseUtils.JudgeJSONStr(info.getGengming())){
                ChangeNameOptions.setText(info.getGengming());
                ChangeNames=info.getGengming();
                if(!ChangeNames.equals("可以更名")){
                    ChangeNameFeeOptions.setText("请选择");
                }
            }else {
                ChangeNameOptions.setText("请选择");
            }
            //信息来源
            if(info.getXinXiLaiYuan()!=null){
                for (int i = 0; i < SourceList.size(); i++) {
                    if (SourceList.get(i).getOptionsName().equals(info.getXinXiLaiYuan())) {
                        SourceList.get(i).setFlag(true);
                        infoSourceStr=SourceList.get(i).getOptionsName();
                    }
                }
                SourceAdapter.notifyDataSetChanged();
            }
            //权属
            if(info.getChanQuan()!=null){
                for (int i = 0; i < RightsList.size(); i++) {
                    if (RightsList.get(i).getOptionsName().equals(info.getChanQuan())) {
                        RightsList.get(i).setFlag(true);
                        CopyRightStr=RightsList.get(i).getOptionsName();
                    }
                }
                CopyRightAdapter.notifyDataSetChanged();
            }
            //承诺
            if(info.getYaZheng()!=null){
                for (int i = 0; i < promiseList.size(); i++) {
                    if (promiseList.get(i).getOptionsName().equals(info.getYaZheng())) {
                        promiseList.get(i).setFlag(true);
                        promiseStr=promiseList.get(i).getOptionsName();
                    }
                }
                promiseAdapter.notifyDataSetChanged();
            }
            //朝向
            if(info.getChaoXiang()!=null){
                for (int i = 0; i < face1list.size(); i++) {
                    if (face1list.get(i).getOptionsName().equals(info.getChaoXiang())) {
                        face1list.get(i).setFlag(true);
                        Face1Str=face1list.get(i).getOptionsName();
                    }
                }
                face1Adapter.notifyDataSetChanged();
                for (int i = 0; i < face2list.size(); i++) {
                    if (face2list.get(i).getOptionsName().equals(info.getChaoXiang())) {
                        face2list.get(i).setFlag(true);
                        Face2Str=face2list.get(i).getOptionsName();
                    }
                }
                face2Adapter.notifyDataSetChanged();
            }
            //钥匙
            Boolean yaos=info.getYaoShi();
            if(yaos!=null){
                if(yaos.equals(true)){
                    keyReceiveFlag=true;
                    keyNotReceiveFlag=false;
                    this.keyFlag=true;
                    OptionsChosen(KeyReceive);
                    KeyStr=KeyReceive.getText().toString();
                }else if(yaos.equals(false)){
                    keyReceiveFlag=false;
                    keyNotReceiveFlag=true;
                    this.keyFlag=false;
                    OptionsChosen(KeyNotReceive);
                    KeyStr=KeyNotReceive.getText().toString();
                }
            }
            //描述
            if(info.getDescription() != null){
                DescribeTv.setText(info.getDescription());
                this.DescribeStr=info.getDescription();
            }
            //配套 附属设施
            String fushu=info.getFushu();
            StringBuilder sb = new StringBuilder();
            if(BaseUtils.JudgeJSONStr(fushu)){
                this.Arr[0]=fushu;
                sb.append("," + fushu);
            }
            //面积
            BigDecimal Fushumj = info.getFushu_mj();
            if (Fushumj != null) {
                Arr[1] = Fushumj + "";
                sb.append(" " + Fushumj + "平米");
            }
            BigDecimal Fushujg = info.getFushu_jg();
            if(Fushujg != null){
                sb.append(" " + Fushujg + "万");
                Arr[2] = Fushujg + "";
            }
            if (sb.length() > 1) {
                sb.delete(0, 1);
            }
            partEdt.setText(sb.toString());
            //设施
            if(info.getSheshi()!=null){
                BuildingStr=info.getSheshi();
                BuildingTv.setText(BuildingStr);
            }
            //可否贷款
            if(info.getDaiKuan()!=null){
                if(info.getDaiKuan().equals(CanTv.getText().toString())){
                    CanFlag=true;
                    this.borrowFlag=true;
                    CantFlag=false;
                    OptionsChosen(CanTv);
                    BorrowStr=CanTv.getText().toString();
                }else{
                    CanFlag=false;
                    CantFlag=true;
                    this.borrowFlag=false;
                    BorrowStr=CantTv.getText().toString();
                    OptionsChosen(CantTv);
                }
            }
            else{
                BorrowStr=null;
                CanFlag=false;
                CantFlag=false;
                this.borrowFlag=null;
            }
            // The stored coordinates are kept so AddRequest sends them again, because it only
            // sends values other than 0.
            if(info.getEJing()!=null){
                lng=info.getEJing();
            }
            if(info.getNWei()!=null){
                lat=info.getNWei();
            }
         }
    }


    //检查参数是否填写完整
    public boolean initRequestParams() {
        boolean flag = true;
        AreaUpStr = area.getText().toString();// 所在城区
        if (!BaseUtils.JudgeJSONStr(AreaUpStr)) {
            BaseUtils.Toast("请填写小区！");
            return false;
        }else {
            DongStr = DongEdt.getText().toString();// 栋
            if (!BaseUtils.JudgeJSONStr(DongStr)) {
                BaseUtils.Toast("请填写栋！");
                return false;
            }else {
                // Regular.isNumChar decides the format here; per the toast, the building number
                // may contain only digits or letters. Unit and room use the same check below.
                flag=Regular.isNumChar(DongStr);
                if(!flag){
                    BaseUtils.Toast("栋只能是数字或字母");
                    return false;
                }
                UnitStr = UnitEdt.getText().toString();// 单元
                if (!BaseUtils.JudgeJSONStr(UnitStr)) {
                    BaseUtils.Toast("请填写单元！");
                    return false;
                }else {
                    flag=Regular.isNumChar(UnitStr);
                    if(!flag){
                        BaseUtils.Toast("单元只能是数字或字母");
                        return false;
                    }
                    ShiStr = RoomEdt.getText().toString();// 室
                    if (!BaseUtils.JudgeJSONStr(ShiStr)) {
                        BaseUtils.Toast("请填写室！");
                        return false;
                    }else {
                        flag = Regular.isNumChar(ShiStr);
                        if (!flag) {
                            BaseUtils.Toast("室只能是数字或字母");
                            return false;
                        }
                        OwnerStr = cell_add_edt.getText().toString();// 房主信息
                        if (!BaseUtils.JudgeJSONStr(OwnerStr)) {
                            BaseUtils.Toast("请填写房主信息");
                            return false;
                        }else {
                            // Owner names must pass Regular.isChinese; the toast asks for one to
                            // four Chinese characters.
                            flag=Regular.isChinese(OwnerStr);
                            if(!flag){
                                BaseUtils.Toast("房主姓名请输入1-4位汉字");
                                return false;
                            }
                            // GenderStr is only ever set by tapping a gender option or by
                            // initDetails, so a new listing requires a tap.
                            if (!BaseUtils.JudgeJSONStr(GenderStr)) {
                                BaseUtils.Toast("请选择性别");
                                return false;
                            }
                            TipsStr = tipsTv.getText().toString();// 备注
                            if (!BaseUtils.JudgeJSONStr(TipsStr)) {
                                BaseUtils.Toast("请填写备注信息");
                                return false;
                            }
                            HxShiStr = TypeRoomEdt.getText().toString();// 户型
                            if (!BaseUtils.JudgeJSONStr(HxShiStr)) {
                                BaseUtils.Toast("请完整填写户型信息");
                                return false;
                            }
                            // Allows half rooms. Text with a "." must end in ".5" or ".0", so
                            // "2.5" and "2" pass while "2.3" fails. AddRequest later parses the
                            // text with Double.valueOf.
                            if(HxShiStr.contains(".") && !HxShiStr.endsWith(".5") && !HxShiStr.endsWith(".0")){
                                BaseUtils.Toast("请填写正确的户型信息，如果为半室，请输入.5");
                                return false;
                            }
                            // Hall and bath counts are later parsed with Integer.valueOf in
                            // AddRequest.
                            HxHallStr = TypeHallEdt.getText().toString();
                            BaseUtils.LogE("HxHallStr", HxHallStr);
                            if (!BaseUtils.JudgeJSONStr(HxHallStr)) {
                                BaseUtils.Toast("请完整填写户型信息");
                                return false;
                            }
                            BathStr = TypeWCEdt.getText().toString();
                            if (!BaseUtils.JudgeJSONStr(BathStr)) {
                                BaseUtils.Toast("请完整填写户型信息");
                                return false;
                            }
                            BaseUtils.LogE("BathStr", BathStr);
                            BalconyStr = balconyNumEdt.getText().toString();
                            if (!BaseUtils.JudgeJSONStr(BalconyStr)) {
                                BaseUtils.Toast("请完整填写户型信息");
                                return false;
                            }
                            useStr = HouseTypeChooseImg.getText().toString();
                            if (!BaseUtils.JudgeJSONStr(useStr)&&useStr.equals("请选择")) {
                                BaseUtils.Toast("请选择用途");
                                return false;
                            }
                            AreaMStr = AreaDetailEdt.getText().toString();
                            if (!BaseUtils.JudgeJSONStr(AreaMStr)) {
                                BaseUtils.Toast("请填写面积");
                                return false;
                            }
                            // Allows at most two decimals: the last "." must be 2 or 3 characters
                            // from the end. For example, "85.5" (index 2, length 4) passes;
                            // "85.123" (index 2, length 6) fails; "85." fails because the index
                            // equals the length minus one. The use-area and price checks below
                            // work the same way.
                            if (AreaMStr.contains(".") && AreaMStr.lastIndexOf(".") != AreaMStr.length() - 3 && AreaMStr.lastIndexOf(".") != AreaMStr.length() - 2) {
                                BaseUtils.Toast("请输入面积，保留两位小数");
                                return false;
                            }
                            useAreaStr = AreaMeterEdt.getText().toString();
                            BaseUtils.LogE("useAreaStr", useAreaStr);
                            if (!BaseUtils.JudgeJSONStr(useAreaStr)) {
                                BaseUtils.Toast("请填写使用面积");
                                return false;
                            }
                            if (useAreaStr.contains(".") && useAreaStr.lastIndexOf(".") != useAreaStr.length() - 3 && useAreaStr.lastIndexOf(".") != useAreaStr.length() - 2) {
                                BaseUtils.Toast("请输入使用面积，保留两位小数");
                                return false;
                            }
                            // Both areas are compared as doubles. For example, a use area of 90
                            // with a total of 85 is rejected, while equal values pass.
                            if(Double.parseDouble(useAreaStr)>Double.parseDouble(AreaMStr)){
                                BaseUtils.Toast("使用面积不能大于总面积！");
                                return false;
                            }
                            FloorStr = floorChooseEdt.getText().toString();
                            if (!BaseUtils.JudgeJSONStr(FloorStr)) {
                                BaseUtils.Toast("请填写楼层");
                                return false;
                            }
                            BaseUtils.LogE("FloorStr", FloorStr);
                            AllFloorStr = floorAllEdt.getText().toString();
                            if (!BaseUtils.JudgeJSONStr(AllFloorStr)) {
                                BaseUtils.Toast("请填写总楼层");
                                return false;
                            }
                            // Floor numbers are compared as integers. For example, floor 12 with a
                            // total of 6 is rejected. Both values are later parsed again with
                            // Integer.valueOf.
                            if(Integer.parseInt(FloorStr)>Integer.parseInt(AllFloorStr)){
                                BaseUtils.Toast("楼层不能大于总楼层");
                                return false;
                            }
                            BaseUtils.LogE("AllFloorStr", AllFloorStr);
                            elevStr = elevEdt.getText().toString();
                            if (!BaseUtils.JudgeJSONStr(elevStr)) {
                                BaseUtils.Toast("请填写完整楼层信息");
                                return false;
                            }
                            BaseUtils.LogE("elevStr", elevStr);
                            HuStr = HuEdt.getText().toString();
                            if (!BaseUtils.JudgeJSONStr(HuStr)) {
                                BaseUtils.Toast("请填写完整楼层信息");
                                return false;
                            }
                            priceStr = PriceEdt.getText().toString();
                            if (!BaseUtils.JudgeJSONStr(priceStr)) {
                                BaseUtils.Toast("请填写价格");
                                return false;
                            }
                            if (priceStr.contains(".") && priceStr.lastIndexOf(".") != priceStr.length() - 3 && priceStr.lastIndexOf(".") != priceStr.length() - 2) {
                                BaseUtils.Toast("请输入价格，保留两位小数");
                                return false;
                            }
                            OnePriceStr = OnePriceEdt.getText().toString();
                            if (!BaseUtils.JudgeJSONStr(OnePriceStr)) {
                                BaseUtils.Toast("请填写单价");
                                return false;
                            }

                            // Phone 1 is optional, but when present it must pass one of three
                            // tests: Regular.isMobileNO, or 12 characters not starting with "1",
                            // or exactly 8 characters. In edit mode, a value containing "*" is
                            // accepted only when it equals the loaded tel1, so an unchanged number
                            // passes without being typed again.
                            mobile1Str = Mobile1Edt.getText().toString();
                            if (BaseUtils.JudgeJSONStr(mobile1Str)) {
                                if(info!=null){
                                    if(mobile1Str.contains("*")){
                                        if(!mobile1Str.equals(info.getTel1())){
                                            BaseUtils.Toast("修改电话请输入全数字");
                                            return false;
                                        }
                                    }
                                    else{
                                        if (!Regular.isMobileNO(mobile1Str)
                                                && !(!mobile1Str.startsWith("1") && mobile1Str.length() == 12) && mobile1Str.length() != 8) {
                                            BaseUtils.Toast("电话输入有误，请重新输入");
                                            return false;
                                        }
                                    }
                                }else{
                                        if (!Regular.isMobileNO(mobile1Str)
                                                && !(!mobile1Str.startsWith("1") && mobile1Str.length() == 12) && mobile1Str.length() != 8) {
                                            BaseUtils.Toast("电话输入有误，请重新输入");
                                            return false;
                                        }
                                }

                            }
                            mobile2Str = Mobile2Edt.getText().toString();
                            mobile3Str = Mobile3Edt.getText().toString();
                            if (!BaseUtils.JudgeJSONStr(TipsStr)) {
                                BaseUtils.Toast("请填写备注信息");
                                return false;
                            }
                            if (!BaseUtils.JudgeJSONStr(FurnishStr)) {
                                BaseUtils.Toast("请填写装修信息");
                                return false;
                            }
                            // Both rename values are read from the displayed text, which may still
                            // be the "请选择" placeholder. AddRequest sends them only when they
                            // differ from it.
                            ChangeNameFeeStr=ChangeNameFeeOptions.getText().toString();
                            ChangeNameStr=ChangeNameOptions.getText().toString();
                            useStr = HouseTypeChooseImg.getText().toString();
                            mobile2Str = Mobile2Edt.getText().toString();
                            // Phone 2 follows the same format rules as phone 1 and must also
                            // differ from it. In edit mode, the duplicate test applies only when
                            // the value has no "*".
                            if (BaseUtils.JudgeJSONStr(mobile2Str)) {
                                if(info!=null){
                                    if(mobile2Str.contains("*")){
                                        if(!mobile2Str.equals(info.getTel2())){
                                            BaseUtils.Toast("修改电话请输入全数字");
                                            return false;
                                        }
                                    }
                                    else{
                                        if (!Regular.isMobileNO(mobile2Str)
                                                && !(!mobile2Str.startsWith("1") && mobile2Str.length() == 12) && mobile2Str.length() != 8) {
                                            BaseUtils.Toast("电话输入有误，请重新输入");
                                            return false;
                                        }
                                        if(mobile2Str.equals(mobile1Str)){
                                            BaseUtils.Toast("电话输入重复，请重新输入");
                                            return false;
                                        }
                                    }
                                }else{
                                        if (!Regular.isMobileNO(mobile2Str)
                                                && !(!mobile2Str.startsWith("1") && mobile2Str.length() == 12) && mobile2Str.length() != 8) {
                                            BaseUtils.Toast("电话输入有误，请重新输入");
                                            return false;
                                        }
                                        if(mobile2Str.equals(mobile1Str)){
                                            BaseUtils.Toast("电话输入重复，请重新输入");
                                            return false;
                                        }
                                }
                            }
                            // Phone 3 follows the same rules and must differ from both phone 1 and
                            // phone 2.
                            mobile3Str = Mobile3Edt.getText().toString();
                            if (BaseUtils.JudgeJSONStr(mobile3Str)) {
                                if(info!=null){
                                    if(mobile3Str.contains("*")){
                                        if(!mobile3Str.equals(info.getTel3())){
                                            BaseUtils.Toast("修改电话请输入全数字");
                                            return false;
                                        }
                                    }
                                    else{
                                        if (!Regular.isMobileNO(mobile3Str)
                                                && !(!mobile3Str.startsWith("1") && mobile3Str.length() == 12) && mobile3Str.length() != 8) {
                                            BaseUtils.Toast("电话输入有误，请重新输入");
                                            return false;
                                        }
                                        if(mobile3Str.equals(mobile1Str)){
                                            BaseUtils.Toast("电话输入重复，请重新输入");
                                            return false;
                                        }
                                        if(mobile3Str.equals(mobile2Str)){
                                            BaseUtils.Toast("电话输入重复，请重新输入");
                                            return false;
                                        }
                                    }
                                }else{
                                    if (!Regular.isMobileNO(mobile3Str)
                                            && !(!mobile3Str.startsWith("1") && mobile3Str.length() == 12) && mobile3Str.length() != 8) {
                                        BaseUtils.Toast("电话输入有误，请重新输入");
                                        return false;
                                    }
                                    if(mobile3Str.equals(mobile2Str)||mobile3Str.equals(mobile1Str)){
                                        BaseUtils.Toast("电话输入重复，请重新输入");
                                        return false;
                                    }
                                }
                            }
                            // At least one of the three phone fields has to be filled.
                            if (!BaseUtils.JudgeJSONStr(mobile1Str) && !BaseUtils.JudgeJSONStr(mobile2Str) && !BaseUtils.JudgeJSONStr(mobile3Str)) {
                                BaseUtils.Toast("请至少输入一个电话号码");
                                return false;
                            }
                            // Rejects a usage that is still the "请选择" placeholder shown before any
                            // pick.
                            if(HouseTypeChooseImg.getText().toString().equals("请选择")){
                                BaseUtils.Toast("请选择房屋用途！");
                                return false;
                            }
                        }
                    }
                }
            }

        }

        // Reaching this line means every check passed. The local flag still holds the last true
        // result from isNumChar or isChinese.
        return flag;
    }

    /**
     * Position 0 binds page 0 and position 1 binds page 1, and each binding reassigns the widget
     * fields. Any other position is only added to the container. Page 1 ends with initDetails,
     * which also writes page-0 widgets, so page 0 has to be instantiated before page 1.
     */
    public Object instantiateItem(ViewGroup container, int position) {
        this.initDrawable();
        saleAdapter=this;
        if (position == 0) {
            final View view = list.get(position);
            mLv = (ListView) view.findViewById(R.id.mlv);
            mscroll=(ScrollView)view.findViewById(R.id.cell_addScroll);
            // Any touch on the page-0 scroll view collapses every open dropdown and restores its
            // arrow. Returning false lets the scroll view go on handling the touch.
            mscroll.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    openListFlag=true;
                    nameFeeOpenListFlag=true;
                    nameOpenListFLag=true;
                    if(OpenFlag&&openListFlag){
                        mLvLinear.setVisibility(View.GONE);
                        HouseTypeListArrow.setVisibility(View.GONE);
                        OpenFlag=false;
                        HouseTypeChooseImg.setCompoundDrawables(null, null, ListOpenDr, null);
                    }
                    if(nameOpenFLag&&nameOpenListFLag) {
                        changeNameListLinear.setVisibility(View.GONE);
                        ChangeNameListArrow.setVisibility(View.GONE);
                        nameOpenFLag = false;
                        ChangeNameOptions.setCompoundDrawables(null,null,ListOpenDr,null);
                    }
                    if(nameFeeOpenFlag&&nameFeeOpenListFlag){
                        changeNameFeeListLinear.setVisibility(View.GONE);
                        ChangeNameFeeListArrow.setVisibility(View.GONE);
                        ChangeNameFeeOptions.setCompoundDrawables(null,null,ListOpenDr,null);
                        nameFeeOpenFlag=false;
                    }
                    return false;
                }
            });
            PriceAllRel=(RelativeLayout)view.findViewById(R.id.priceRel);
            areaTv=(TextView)view.findViewById(R.id.cell_add_areaTv);
            OnePriceTv=(TextView)view.findViewById(R.id.OnepriceTv) ;
            area = (TextView) view.findViewById(R.id.area);// 所在城区
            DongEdt = (EditText) view.findViewById(R.id.DongEdt);
            UnitEdt = (EditText) view.findViewById(R.id.UnitEdt);
            RoomEdt = (EditText) view.findViewById(R.id.RoomEdt);
            HouseTypeListArrow = (ImageView) view.findViewById(R.id.HouseTypeListArrow);
            HouseTypeListArrow.setVisibility(View.GONE);
            mLvLinear = (LinearLayout) view.findViewById(R.id.mLvLinear);
            CheckDuplicationBtn = (Button) view.findViewById(R.id.CheckDuplicationBtn);
            cell_add_FemaleRel = (RelativeLayout) view.findViewById(R.id.cell_add_FemaleRel);
            cell_add_MaleRel = (RelativeLayout) view.findViewById(R.id.cell_add_MaleRel);
            cell_add_edt = (EditText) view.findViewById(R.id.cell_add_edt);
            Mobile1Edt = (EditText) view.findViewById(R.id.Mobile1Edt);
            Mobile2Edt = (EditText) view.findViewById(R.id.Mobile2Edt);
            Mobile3Edt = (EditText) view.findViewById(R.id.Mobile1Edt3);
            tipsTv = (TextView) view.findViewById(R.id.tipsTv);
            tipsRel = (RelativeLayout) view.findViewById(R.id.tipsRel);
            TypeRoomEdt = (EditText) view.findViewById(R.id.TypeRoomEdt);
            TypeHallEdt = (EditText) view.findViewById(R.id.TypeHallEdt);
            TypeWCEdt = (EditText) view.findViewById(R.id.TypeWCEdt);
            balconyNumEdt = (EditText) view.findViewById(R.id.balconyNumEdt);
            HouseTypeChooseImg = (TextView) view.findViewById(R.id.HouseTypeChooseImg);
            floorChooseEdt=(EditText)view.findViewById(R.id.floorChooseEdt);
            floorAllEdt=(EditText)view.findViewById(R.id.floorAllEdt);
            elevEdt=(EditText)view.findViewById(R.id.elevEdt);
            LocateRel=(RelativeLayout)view.findViewById(R.id.LocateRel);
            LocateRel.setOnClickListener(this);
            HuEdt=(EditText)view.findViewById(R.id.HuEdt);
            AreaDetailEdt=(EditText)view.findViewById(R.id.AreaDetailEdt);
            AreaMeterEdt=(EditText)view.findViewById(R.id.AreaMeterEdt);
            PriceEdt=(EditText)view.findViewById(R.id.PriceEdt);
            OnePriceEdt=(EditText)view.findViewById(R.id.OnePriceEdt);
            FurnishGv = (MyGridView) view.findViewById(R.id.FurnishGv);
            // FurnishAdapter is still null at this point, and setAdapterAndMeasureHeight creates
            // it. The click listener set next reads the grid's current adapter, so it must be set
            // after this call.
            setAdapterAndMeasureHeight(FurnishGv, FurnishAdapter, 0,FurnishList,3);
            setOnclickListener(FurnishGv,FurnishList,FurnishAdapter);
            moreTv = (TextView) view.findViewById(R.id.moreTv);
            sureTv = (TextView) view.findViewById(R.id.sureTv);
            MaleChooseImg= (ImageView) view.findViewById(R.id.MaleChooseImg);
            FemaleChooseImg= (ImageView) view.findViewById(R.id.FemaleChooseImg);
            tipsRel.setOnClickListener(this);
            // 监听设置
            CheckDuplicationBtn .setOnClickListener(this);
            HouseTypeChooseImg.setOnClickListener(this);
            tipsTv.setOnClickListener(this);
            cell_add_FemaleRel.setOnClickListener(this);
            cell_add_MaleRel.setOnClickListener(this);
            moreTv.setOnClickListener(this);
            sureTv.setOnClickListener(this);
            area.setOnClickListener(this);
            areaTv.setOnFocusChangeListener(this);
            area.setOnFocusChangeListener(this);
            DongEdt.setOnFocusChangeListener(this);
            UnitEdt.setOnFocusChangeListener(this);
            RoomEdt.setOnFocusChangeListener(this);
            cell_add_edt.setOnFocusChangeListener(this);
            Mobile1Edt.setOnFocusChangeListener(this);
            Mobile2Edt.setOnFocusChangeListener(this);
            Mobile3Edt.setOnFocusChangeListener(this);
            TypeRoomEdt.setOnFocusChangeListener(this);
            TypeHallEdt.setOnFocusChangeListener(this);
            TypeWCEdt.setOnFocusChangeListener(this);
            balconyNumEdt.setOnFocusChangeListener(this);
            floorChooseEdt.setOnFocusChangeListener(this);
            floorAllEdt.setOnFocusChangeListener(this);
            elevEdt.setOnFocusChangeListener(this);
            HuEdt.setOnFocusChangeListener(this);
            AreaDetailEdt.setOnFocusChangeListener(this);
            AreaMeterEdt.setOnFocusChangeListener(this);
            PriceEdt.setOnFocusChangeListener(this);
            OnePriceEdt.setOnFocusChangeListener(this);
            // Picking a usage shows it in the header, skipping entries that JudgeJSONStr rejects.
            // The list always collapses and the header arrow goes back to its closed look.
            mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    String chooseOption=list1.get(position);
                    if(BaseUtils.JudgeJSONStr(chooseOption)){
                        HouseTypeChooseImg.setText(chooseOption);
                    }
                    mLvLinear.setVisibility(View.GONE);
                    HouseTypeChooseImg. setCompoundDrawables(null,null,ListOpenDr,null);
                    HouseTypeListArrow.setVisibility(View.GONE);
                    OpenFlag = false;
                }
            });
            adapter = new testAdapter(list1, ctx);
            mLv.setAdapter(adapter);
            // requestDisallowInterceptTouchEvent(true) stops the parent ScrollView from taking
            // over the gesture, so the nested list can scroll itself. Returning false leaves the
            // touch to the list.
            mLv.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    mLv.requestDisallowInterceptTouchEvent(true);
                    if(OpenFlag){
                        openListFlag=false;
                        nameFeeOpenListFlag=true;
                        nameOpenListFLag=true;
                    }
                    return false;
                }
            });
        } else if (position == 1) {
        	final View view = list.get(position);
            changeNameFeeListLinear=(LinearLayout)view.findViewById(R.id.changeNameFeeListLinear);
            changeNameListLinear=(LinearLayout)view.findViewById(R.id.changeNameListLinear);
            partEdt = (TextView) view.findViewById(R.id.partEdt);
            deleteImg = (ImageView) view.findViewById(R.id.deleteImg);
            deleteImg.setOnClickListener(this);
            mscroll2 = (ScrollView) view.findViewById(R.id.add2_msc);
            ChangeNameFeeListArrow=(ImageView)view.findViewById(R.id.ChangeNameFeeListArrow);
            ChangeNameListArrow=(ImageView)view.findViewById(R.id.ChangeNameListArrow);
            ChangeNameFeeListArrow.setVisibility(View.GONE);
            ChangeNameListArrow.setVisibility(View.GONE);
            // Same collapse logic as the page-0 scroll view, applied to touches on page 1.
            mscroll2.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    openListFlag=true;
                    nameFeeOpenListFlag=true;
                    nameOpenListFLag=true;
                    if(OpenFlag&&openListFlag){
                        mLvLinear.setVisibility(View.GONE);
                        HouseTypeListArrow.setVisibility(View.GONE);
                        OpenFlag=false;
                        HouseTypeChooseImg.setCompoundDrawables(null, null, ListOpenDr, null);
                    }
                    if(nameOpenFLag&&nameOpenListFLag) {
                        ChangeNameListArrow.setVisibility(View.GONE);
                        changeNameListLinear.setVisibility(View.GONE);
                        ChangeNameOptions.setCompoundDrawables(null,null,ListOpenDr,null);
                        nameOpenFLag = false;
                    }
                    if(nameFeeOpenFlag&&nameFeeOpenListFlag){
                        ChangeNameFeeListArrow.setVisibility(View.GONE);
                        changeNameFeeListLinear.setVisibility(View.GONE);
                        ChangeNameFeeOptions.setCompoundDrawables(null,null,ListOpenDr,null);
                        nameFeeOpenFlag=false;
                    }
                    return false;
                }
            });
            existRateTv=(TextView)view.findViewById(R.id.existRateTv);
            NotexistRateTv=(TextView)view.findViewById(R.id.NotexistRateTv);
            dateTv=(TextView)view.findViewById(R.id.date1Tv);
            // The date text starts empty; initDetails fills it again when an edited listing has a
            // date.
            dateTv.setText("");
            dateImg=(ImageView)view.findViewById(R.id.dateImg);
            livingConditionGv=(MyGridView)view.findViewById(R.id.livingConditionGv);
            promiseGv=(MyGridView)view.findViewById(R.id.promiseGv);
            SourceGv=(MyGridView)view.findViewById(R.id.SourceGv);
            face1Gv = (MyGridView) view.findViewById(R.id.faceGrid1);
            face2Gv = (MyGridView) view.findViewById(R.id.faceGrid2);
            KeyReceive=(TextView)view.findViewById(R.id.ReceiveTv);
            KeyNotReceive=(TextView)view.findViewById(R.id.NotReceiveRateTv);
            CanTv=(TextView)view.findViewById(R.id.CanTv);
            CantTv=(TextView)view.findViewById(R.id.CantTv);
            RightsGv = (MyGridView) view.findViewById(R.id.RightsGv);// 权属
            StructureGv = (MyGridView) view.findViewById(R.id.structureGv);
            PartRel = (RelativeLayout) view.findViewById(R.id.FirstRelative);
            ChangeNameOptions=(TextView)view.findViewById(R.id.changeNameOptions);
            ChangeNameFeeOptions=(TextView)view.findViewById(R.id.changeNameFeeOptions);
            DescribeRel=(RelativeLayout)view.findViewById(R.id.DiscriptionRel);
            BuildingRel=(RelativeLayout)view.findViewById(R.id.buildingRel);
            DescribeTv=(TextView)view.findViewById(R.id.DiscriptionDetailTv);
            BuildingTv=(TextView)view.findViewById(R.id.BuildingDetailTv);
            ChangeNameLv=(ListView)view.findViewById(R.id.changeNameOptionsLv);
            ChangeNameFeeLv=(ListView)view.findViewById(R.id.changeNameFeeOptionsLv);
            //////监听机制
            DescribeRel.setOnClickListener(this);
            BuildingRel.setOnClickListener(this);
            PartRel.setOnClickListener(this);
            NotexistRateTv.setOnClickListener(this);
            existRateTv.setOnClickListener(this);
            dateImg.setOnClickListener(this);
            KeyNotReceive.setOnClickListener(this);
            KeyReceive.setOnClickListener(this);
            KeyNotReceive.setOnClickListener(this);
            ChangeNameOptions.setOnClickListener(this);
            ChangeNameFeeOptions.setOnClickListener(this);
            CanTv.setOnClickListener(this);
            CantTv.setOnClickListener(this);
            // Face adapters are created here because setAdapterAndMeasureHeight never creates one
            // for the face grids. If a face list is null, its adapter stays null and the grid gets
            // no adapter.
            if (face1list != null){
                face1Adapter = new TextAdapter(face1list, ctx,0);
            }
            if(face2list!=null) {
                face2Adapter = new TextAdapter(face2list,ctx,1);
            }
            // Living-condition and promise grids get their adapters directly. The remaining grids
            // get theirs through setAdapterAndMeasureHeight below.
            LivingConditionAdapter=new TextAdapter(LivingConditionList,ctx,0);
            livingConditionGv.setAdapter(LivingConditionAdapter);
            promiseAdapter=new TextAdapter(promiseList,ctx,0);
            promiseGv.setAdapter(promiseAdapter);
            setAdapterAndMeasureHeight(SourceGv, SourceAdapter, 0,SourceList,3);
            setAdapterAndMeasureHeight(face1Gv, face1Adapter, 0,face1list,3);
            setAdapterAndMeasureHeight(face2Gv, face2Adapter, 1,face2list,4);
            setAdapterAndMeasureHeight(StructureGv, StructureAdapter, 0,StructureList,3);
            setAdapterAndMeasureHeight(RightsGv, CopyRightAdapter, 0,RightsList,3);
            // Grid click listeners are attached after the adapters, because each handler reads the
            // adapter from the grid at click time.
            setOnclickListener(promiseGv,promiseList,promiseAdapter);
            setOnclickListener(livingConditionGv,LivingConditionList,LivingConditionAdapter);
            setOnclickListener(SourceGv,SourceList,SourceAdapter);
            setOnclickListener(face1Gv,face1list,face1Adapter);
            setOnclickListener(face2Gv,face2list,face2Adapter);
            setOnclickListener(StructureGv,StructureList,StructureAdapter);
            setOnclickListener(RightsGv, RightsList, CopyRightAdapter);
            adapter2 = new testAdapter(list2, ctx);
            ChangeNameLv.setAdapter(adapter2);
            // Keeps the ScrollView from intercepting drags on the rename list. While that list is
            // open, the handler clears only its own companion flag.
            ChangeNameLv.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    ChangeNameLv.requestDisallowInterceptTouchEvent(true);
                    if(nameOpenFLag){
                        openListFlag=true;
                        nameFeeOpenListFlag=true;
                        nameOpenListFLag=false;
                    }
                    return false;
                }
            });
            adapter3 = new testAdapter(list3, ctx);
            ChangeNameFeeLv.setAdapter(adapter3);
            ChangeNameFeeLv.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    ChangeNameFeeLv.requestDisallowInterceptTouchEvent(true);
                    if(nameFeeOpenFlag){
                        openListFlag=true;
                        nameFeeOpenListFlag=false;
                        nameOpenListFLag=true;
                    }
                    return false;
                }
            });
            // A picked rename value is shown and stored in ChangeNames. Any value other than
            // "可以更名" resets the fee text to the placeholder. The list then collapses.
            ChangeNameLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    String str=list2.get(position);
                    if(BaseUtils.JudgeJSONStr(str)){
                        ChangeNameOptions.setText(str);
                        ChangeNames=str;
                    }
                    if(!ChangeNames.equals("可以更名")){
                        ChangeNameFeeOptions.setText("请选择");
                    }
                    ChangeNameOptions.setCompoundDrawables(null, null, ListOpenDr, null);
                    nameOpenFLag=false;
                    changeNameListLinear.setVisibility(View.GONE);
                    ChangeNameListArrow.setVisibility(View.GONE);
                }
            });
            // A picked fee value is shown in the fee header, and the fee list collapses.
            ChangeNameFeeLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    String str=list3.get(position);
                    if(BaseUtils.JudgeJSONStr(str)){
                        ChangeNameFeeOptions.setText(str);
                    }
                    nameFeeOpenFlag=false;
                    ChangeNameFeeListArrow.setVisibility(View.GONE);
                    changeNameFeeListLinear.setVisibility(View.GONE);
                    ChangeNameFeeOptions.setCompoundDrawables(null, null, ListOpenDr, null);
                }
            });
            // Runs last, after every page-1 widget and adapter exists, so pre-filling can reach
            // them.
            initDetails();
        }
        // The same view is added and returned, matching the identity test in isViewFromObject.
        container.addView(list.get(position));
        return list.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only the view is detached; the widget fields keep pointing at it until instantiateItem
        // binds the page again.
        container.removeView(list.get(position));
    }

    @Override
    public void onClick(View v) {
        clearFocus();
        if(v.getId()!=R.id.HouseTypeChooseImg&&v.getId()!=R.id.changeNameOptions&&v.getId()!=R.id.changeNameFeeOptions){
            if(mLvLinear!=null){
                mLvLinear.setVisibility(View.GONE);
                HouseTypeListArrow.setVisibility(View.GONE);
                HouseTypeChooseImg.setCompoundDrawables(null,null,ListOpenDr,null);
            }
            if(changeNameFeeListLinear!=null){
                changeNameFeeListLinear.setVisibility(View.GONE);
                ChangeNameFeeListArrow.setVisibility(View.GONE);
                ChangeNameFeeOptions.setCompoundDrawables(null,null,ListOpenDr,null);
            }
            if(changeNameListLinear!=null){
                changeNameListLinear.setVisibility(View.GONE);
                ChangeNameListArrow.setVisibility(View.GONE);
                ChangeNameOptions.setCompoundDrawables(null,null,ListOpenDr,null);
            }
            OpenFlag=false;
            nameFeeOpenFlag=false;
            nameOpenFLag=false;
        }
        switch (v.getId()) {
            case R.id.tipsTv:
                goNext("备注", true);
                break;
            case R.id.LocateRel:
                // Refuses to open the locating screen while the area text is empty. AreaUpStr1 is
                // sent as the "xiaoqu" extra.
                if(area.getText().toString().equals("")||area.getText().toString()==null){
                    BaseUtils.Toast("请输入小区名称");
                    return;
                }
                Intent intent4=new Intent(ctx,LocateActivity.class);
                intent4.putExtra("type", type);
                intent4.putExtra("xiaoqu",AreaUpStr1);
                ctx.startActivity(intent4);
                break;
            case R.id.area:
                Intent intent1=new Intent(ctx,VillageSearchActivity2.class);
                ctx.startActivity(intent1);
                break;
            case R.id.CheckDuplicationBtn:
                // Qu and AreaUpStr1 come only from initDetails or strCall, so the duplicate check
                // needs an area picked first. RequestDuplicateCheck repeats these checks and also
                // checks the format of each part.
                if (Qu==null) {
                    BaseUtils.Toast("请选择区域！");
                    return;
                }
                if(AreaUpStr1==null){
                    BaseUtils.Toast("请选择小区！");
                    return;
                }
                String Dongc = DongEdt.getText().toString();
                if (!BaseUtils.JudgeJSONStr(Dongc)) {
                    BaseUtils.Toast("请填写栋！");
                    return;
                }
                String Danyuanc = UnitEdt.getText().toString();
                if (!BaseUtils.JudgeJSONStr(Danyuanc)) {
                    BaseUtils.Toast("请填写单元！");
                    return;
                }
                String FangHaoc = RoomEdt.getText().toString();
                if (!BaseUtils.JudgeJSONStr(FangHaoc)) {
                    BaseUtils.Toast("请填写房号！");
                    return;
                }
                RequestDuplicateCheck(saleorrent.HouseTypeSALES,Qu,AreaUpStr1,Dongc,Danyuanc,FangHaoc);
                break;
            // 点击女士
            case R.id.cell_add_FemaleRel:
                // GenderStr is set along with the radio images; initRequestParams requires it.
                boyflag = false;
                chooseSex();
                GenderStr="女士";
                break;
            // 点击先生
            case R.id.cell_add_MaleRel:
                boyflag = true;
                chooseSex();
                GenderStr="先生";
                break;
            // 用途选择
            case R.id.HouseTypeChooseImg:
                // Toggles the usage list and swaps its header arrow. It also closes the two rename
                // lists and clears their flags, but leaves their arrows as they are.
                OpenFlag=!OpenFlag;
                if (OpenFlag) {
                    HouseTypeChooseImg. setCompoundDrawables(null,null,ListCloseDr,null);
                    mLvLinear.setVisibility(View.VISIBLE);
                    HouseTypeListArrow.setVisibility(View.VISIBLE);
                }else{
                    mLvLinear.setVisibility(View.GONE);
                    HouseTypeChooseImg. setCompoundDrawables(null,null,ListOpenDr,null);
                    HouseTypeListArrow.setVisibility(View.GONE);
                }
                nameFeeOpenFlag=false;
                changeNameFeeListLinear.setVisibility(View.GONE);
                ChangeNameFeeListArrow.setVisibility(View.GONE);
                nameOpenFLag=false;
                changeNameListLinear.setVisibility(View.GONE);
                ChangeNameListArrow.setVisibility(View.GONE);
                break;
            case R.id.moreTv:
                // Calls the constructor's callback and sets the static saleAddActivity.secondflag.
                call.call();
                saleAddActivity.secondflag=true;
                break;
            case R.id.sureTv:
                // Submission happens only after validation, because AddRequest reads the fields
                // that initRequestParams fills.
                if (initRequestParams()) {
                    AddRequest(flag);
                }
                break;
            case R.id.existRateTv:
                // existRateTv and NotexistRateTv form a tri-state. Tapping the highlighted one
                // clears both and nulls the value. Tapping the other selects it and deselects its
                // partner.
                if (PersonalRate1Flag) {
                    OptionsReset(existRateTv,NotexistRateTv);
                    PersonalRateStr=null;
                    PersonalRateFlag=null;
                    PersonalRate1Flag=false;
                } else {
                    OptionsReset(existRateTv,NotexistRateTv);
                    OptionsChosen(existRateTv);
                    PersonalRate1Flag = true;
                    PersonalRateStr=existRateTv.getText().toString();
                    PersonalRateFlag=true;
                    noRateFlag=false;
                }
                break;
            case R.id.NotexistRateTv:
                if (noRateFlag) {
                    OptionsReset(existRateTv,NotexistRateTv);
                    PersonalRateStr=null;
                    PersonalRateFlag=null;
                    noRateFlag=false;
                } else {
                    OptionsReset(existRateTv, NotexistRateTv);
                    OptionsChosen(NotexistRateTv);
                    PersonalRateStr=NotexistRateTv.getText().toString();
                    PersonalRateFlag=false;
                    noRateFlag=true;
                    PersonalRate1Flag=false;
                }
                break;
            //更名
            case R.id.changeNameOptions:
                // Toggles the rename list and closes the usage list and the fee list, clearing
                // their flags and restoring their arrows.
                nameOpenFLag=!nameOpenFLag;
                if(nameOpenFLag){
                    ChangeNameOptions.setCompoundDrawables(null, null, ListCloseDr, null);
                    changeNameListLinear.setVisibility(View.VISIBLE);
                    ChangeNameListArrow.setVisibility(View.VISIBLE);
                }else{
                    ChangeNameOptions.setCompoundDrawables(null,null,ListOpenDr,null);
                    changeNameListLinear.setVisibility(View.GONE);
                    ChangeNameListArrow.setVisibility(View.GONE);
                }
                mLvLinear.setVisibility(View.GONE);
                HouseTypeChooseImg. setCompoundDrawables(null,null,ListOpenDr,null);
                OpenFlag=false;
                ChangeNameFeeOptions.setCompoundDrawables(null,null,ListOpenDr,null);
                changeNameFeeListLinear.setVisibility(View.GONE);
                HouseTypeListArrow.setVisibility(View.GONE);
                ChangeNameFeeListArrow.setVisibility(View.GONE);
                nameFeeOpenFlag=false;
                break;
            //腾房日
            case R.id.dateImg:
                // Seeds the date picker in one of three ways. With empty text, it uses a fixed
                // default. When any stored part is 0 but text exists (a date picked in this
                // session), it parses the yyyy-MM-dd text. Otherwise it uses the parts loaded by
                // initDetails.
                final SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
                final ChangeBirthDialog mChangeBirthDialog = new ChangeBirthDialog(
                        ctx);

                if(dateTv.getText().toString().trim().equals("")){
                    mChangeBirthDialog.setDate(2015, 3, 1);
                }else if(day==0||month==0||year==0){
                    String s=dateTv.getText().toString();
                    String tm=s.substring(5, 7);
                    String yearstr=s.substring(0, 4);
                    String daystr=s.substring(8, 10);
                    int itm=Integer.parseInt(tm);
                    int year=Integer.parseInt(yearstr);
                    int day=Integer.parseInt(daystr);
                    mChangeBirthDialog.setDate(year, itm, day);
                }else{
                    mChangeBirthDialog.setDate(this.year, month, day);
                }
                mChangeBirthDialog.show();
                mChangeBirthDialog
                        .setBirthdayListener(new ChangeBirthDialog.OnBirthListener() {

                            @Override
                            public void onClick(String year, String month,
                                                String day) {

                                String Day = "" ;
                                String Month = "" ;
                                // Pads one-digit values: parseInt(day) / 10 == 0 holds for 0–9, so
                                // "7" becomes "07" and "12" stays "12". The result is stored as
                                // yyyy-MM-dd in timeStr, which AddRequest later extends with a
                                // time. The year, month and day fields are not updated here.
                                if (Integer.parseInt(day) / 10 == 0) {
                                    Day = "0" + day;
                                } else {
                                    Day = day;
                                }
                                if (Integer.parseInt(month) / 10 == 0) {
                                    Month = "0" + month;
                                } else {
                                    Month = month;
                                }
                                timeStr = year + "-" + Month+ "-" + Day;
                                dateTv.setText(timeStr);
                                deleteImg.setVisibility(View.VISIBLE);
                            }
                        });
                break;
            //删除
            case R.id.deleteImg:
                // Clearing the date nulls timeStr, so AddRequest does not send TengFangRi; when
                // editing, the loaded date goes too, so the edit sends it as null.
                dateTv.setText("");
                timeStr=null;
                if(info!=null){
                    info.setTengFangRi(null);
                }
                deleteImg.setVisibility(View.GONE);
                break;
            case R.id.changeNameFeeOptions:
                // The flag toggles on every tap, but the fee list is shown or hidden only when
                // ChangeNames equals "可以更名". In that case the rename and usage lists are also
                // closed.
                nameFeeOpenFlag=!nameFeeOpenFlag;
                if(ChangeNames!=null&&ChangeNames.equals("可以更名")){
                    if (nameFeeOpenFlag) {
                        ChangeNameFeeOptions.setCompoundDrawables(null,null,ListCloseDr,null);
                        changeNameFeeListLinear.setVisibility(View.VISIBLE);
                        ChangeNameFeeListArrow.setVisibility(View.VISIBLE);
                    }
                    else{
                        ChangeNameFeeOptions.setCompoundDrawables(null,null,ListOpenDr,null);
                        changeNameFeeListLinear.setVisibility(View.GONE);
                        ChangeNameFeeListArrow.setVisibility(View.GONE);
                    }
                    ChangeNameOptions.setCompoundDrawables(null, null,ListOpenDr, null);
                    changeNameListLinear.setVisibility(View.GONE);
                    ChangeNameListArrow.setVisibility(View.GONE);
                    mLvLinear.setVisibility(View.GONE);
                    HouseTypeListArrow.setVisibility(View.GONE);
                    HouseTypeChooseImg.setCompoundDrawables(null,null,ListOpenDr,null);
                    OpenFlag=false;
                    nameOpenFLag=false;
                }
                break;
            //配套 +附属设施
            case R.id.FirstRelative:
                // Opens the attached-facility editor, which goNextPart fills with the current
                // values.
                goNextPart(null);
                break;
            //描述
            case R.id.DiscriptionRel:
                goNext("描述", true);
                break;
            //设施
            case R.id.buildingRel:
                goNext("设施", true);
                break;
            //钥匙
            case R.id.NotReceiveRateTv:
                // The key buttons form the same tri-state as the tax buttons: a second tap on the
                // highlighted one clears KeyStr and nulls keyFlag.
                if (keyNotReceiveFlag) {
                    OptionsReset(KeyReceive,KeyNotReceive);
                    KeyStr=null;
                    keyNotReceiveFlag=false;
                    this.keyFlag=null;
                } else {
                    keyNotReceiveFlag=true;
                    keyReceiveFlag=false;
                    OptionsReset(KeyReceive, KeyNotReceive);
                    OptionsChosen(KeyNotReceive);
                    KeyStr = KeyNotReceive.getText().toString();
                    this.keyFlag=false;
                }
                break;
            case R.id.ReceiveTv:
                if(keyReceiveFlag){
                    keyReceiveFlag=false;
                    OptionsReset(KeyReceive,KeyNotReceive);
                    KeyStr=null;
                    this.keyFlag=null;
                }else{
                    OptionsReset(KeyReceive,KeyNotReceive);
                    keyReceiveFlag=true;
                    keyNotReceiveFlag=false;
                    OptionsChosen(KeyReceive);
                    KeyStr=KeyReceive.getText().toString();
                    this.keyFlag=true;
                }
                break;
            //可否贷款
            case R.id.CanTv:
                // The loan buttons follow the same tri-state pattern. Deselecting sets borrowFlag
                // and BorrowStr back to null.
                if(CanFlag){
                    OptionsReset(CanTv, CantTv);
                    CanFlag=!CanFlag;
                    this.borrowFlag=null;
                    BorrowStr=null;
                }else{
                    CanFlag=true;
                    CantFlag=false;
                    OptionsReset(CanTv,CantTv);
                    OptionsChosen(CanTv);
                    BorrowStr=CanTv.getText().toString();
                    this.borrowFlag=true;
                }
                break;
            case R.id.CantTv:
                if(CantFlag){
                    CantFlag=false;
                    OptionsReset(CanTv, CantTv);
                    this.borrowFlag=null;
                    BorrowStr=null;
                }else{
                    OptionsReset(CanTv, CantTv);
                    OptionsChosen(CantTv);
                    CantFlag=true;
                    CanFlag=false;
                    BorrowStr=CantTv.getText().toString();
                    this.borrowFlag=false;
                }
            default:
                break;
        }
    }

    // 备注、描述、户型。。。
    public void goNext(String type) {
        Intent intent = new Intent(ctx, TipsActivity.class);
        intent.putExtra("type", type);
        ctx.startActivity(intent);
    }
    /**
     * Opens TipsActivity for notes, description or facilities, passing the current text as "str"
     * when present so the editor starts from it. strCall codes 2, 3 and 4 write the same fields.
     */
    public void goNext(String type,boolean rentflag){
        Intent intent=new Intent(ctx,TipsActivity.class);
        intent.putExtra("type", type);
        if(type.equals("备注")){
            if(BaseUtils.JudgeJSONStr(TipsStr)){
                intent.putExtra("str", TipsStr);
            }
        }
        else if(type.equals("描述")){
            if(BaseUtils.JudgeJSONStr(DescribeStr)){
                intent.putExtra("str", DescribeStr);
            }
        }else if(type.equals("设施")){
            if(BaseUtils.JudgeJSONStr(BuildingStr)){
                intent.putExtra("str", BuildingStr);
            }
        }
        ctx.startActivity(intent);
    }

    /**
     * In edit mode the editor gets the facility values from info, which arraysCallBack keeps up to
     * date. In add mode it gets the three Arr slots, which may be null.
     */
    public void goNextPart(String type) {
        Intent intent = new Intent(ctx,PartActivity.class);
        intent.putExtra("type", type);
        if(info!=null){
            if(info.getFushu()!=null){
                intent.putExtra("fushu", info.getFushu());
            }
            if(info.getFushu_mj()!=null){
                intent.putExtra("fushumj", info.getFushu_mj()+"");
            }
            if(info.getFushu_jg() != null){
                intent.putExtra("fushujg",info.getFushu_jg()+"");
            }
        }else{
            intent.putExtra("fushu",Arr[0]);
            intent.putExtra("fushumj",Arr[1]);
            intent.putExtra("fushujg",Arr[2]);
        }
        ctx.startActivity(intent);
    }

    // 男女选择
    public void chooseSex() {
        if (boyflag) {
            MaleChooseImg.setBackgroundResource(R.drawable.cscx_pointin);
            FemaleChooseImg.setBackgroundResource(R.drawable.cscx_pointout);
        } else {
            FemaleChooseImg.setBackgroundResource(R.drawable.cscx_pointin);
            MaleChooseImg.setBackgroundResource(R.drawable.cscx_pointout);
        }
    }

    /**
     * Puts each given option button back to its unselected background and text colour.
     */
    public void OptionsReset(TextView...tv){
        for(int i=0;i<tv.length;i++){
            tv[i].setBackgroundResource(R.drawable.chooseout);
            tv[i].setTextColor(ctx.getResources().getColor(R.color.t1b1c1b));
        }
    }
    /**
     * Gives each given option button the selected look: a blue background with white text.
     */
    public void OptionsChosen(TextView ...tv){
        for(int i=0;i<tv.length;i++){
            tv[i].setBackgroundColor(ctx.getResources().getColor(R.color.blue));
            tv[i].setTextColor(ctx.getResources().getColor(R.color.white));
        }
    }

    //跳转页面
    public void GoNext(Context ctx, Class clazz) {
        Intent intent = new Intent(ctx, clazz);
        ctx.startActivity(intent);
    }

    /**
     * Any focus change collapses the usage list and resets the three header arrows. An EditText
     * that gains focus is highlighted and remembered in mFocusEdit. One that loses focus has its
     * background cleared and the keyboard closed. mLvLinear is used without a check, so page 0
     * must exist.
     */
    public void onFocusChange(View v, boolean hasFocus) {
        if(HouseTypeChooseImg!=null){
            HouseTypeChooseImg. setCompoundDrawables(null,null,ListOpenDr,null);
        }
        if(ChangeNameFeeOptions!=null){
            ChangeNameFeeOptions.setCompoundDrawables(null, null, ListOpenDr, null);}
        if(ChangeNameOptions!=null){
            ChangeNameOptions.setCompoundDrawables(null, null, ListOpenDr, null);
        }
        mLvLinear.setVisibility(View.GONE);
        HouseTypeListArrow.setVisibility(View.GONE);
        HouseTypeChooseImg. setCompoundDrawables(null,null,ListOpenDr,null);
        OpenFlag=false;
        if (v instanceof EditText) {
            if (v.hasFocus()) {
                v.setBackgroundResource(R.drawable.background);
                mFocusEdit = (EditText) v;
            } else {
                v.setBackgroundResource(0);
                KeyBoardUtils.closeKeybord(mFocusEdit, ctx);
            }
        }
    }

    /**
     * Takes results from other screens, keyed by NO: 1 and 6 set the facility text, 2, 3 and 4 set
     * notes, description and facilities, and 5, 7 and 8 set the area parts. Strings that
     * BaseUtils.JudgeJSONStr rejects change nothing.
     */
    @Override
    public void strCall(String str, int NO) {
        if(BaseUtils.JudgeJSONStr(str)){
            if(NO==1){
                this.partEdt.setText(str);
                this.partStr = str;
            }else if(NO==2){
                tipsTv.setText(str);
                this.TipsStr=str;
            }else if(NO==3){
                DescribeTv.setText(str);
                this.DescribeStr=str;
            }else if(NO==4){
                BuildingTv.setText(str);
                this.BuildingStr=str;
            }else if(NO==5){
                area.setText(str);
                // Code 5 expects "part·part". For example, "A·B" sets Qu to "A" and AreaUpStr1 to
                // "B". Text without "·" is displayed but leaves both fields unchanged.
                String [] ArrArea=str.split("·");
                if(ArrArea!=null&&ArrArea.length>1){
                    Qu=ArrArea[0];
                    AreaUpStr1=ArrArea[1];
                }
            }else if(NO==6){
                // Code 6 expects space-separated parts and adds the units. For example, "X 12 30"
                // shows as "X 12平米 30万", and "X 12" shows as "X 12平米".
                String [] Arr=str.split(" ");
                if(Arr.length==3){
                    partEdt.setText(Arr[0]+" "+Arr[1]+"平米"+" "+Arr[2]+"万");
                }else if(Arr.length==2){
                    partEdt.setText(Arr[0]+" "+Arr[1]+"平米");
                }else if(Arr.length==1){
                    partEdt.setText(Arr[0]);
                }
                this.partStr=str;
            }else if(NO==7){
                area.setText(str);
                Qu=str;
            }else if(NO==8){
                area.setText(str);
                AreaUpStr1=str;
            }
        }
    }

    /**
     * Single-choice toggle. It remembers the tapped item's flag, clears every flag and then sets
     * the tapped item to the opposite. For example, with item 2 selected, tapping item 2 leaves
     * nothing selected, and tapping item 0 leaves only item 0 selected. A null list does nothing.
     */
    private void ResetGridOptions(ArrayList<TextInfo> list, int id, TextAdapter adapter) {
        if (list != null) {
            boolean flag = list.get(id).isFlag();
            if (flag) {
                flag = false;
            } else {
                flag = true;
            }
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setFlag(false);
            }

            list.get(id).setFlag(flag);
            adapter.notifyDataSetInvalidated();
        }
    }

    /**
     * For every grid except the two face grids, it builds a new TextAdapter from the list and
     * stores it in the field whose list equals this one. List.equals compares elements, so the
     * match is by content. Face grids keep the adapter passed in. A null list or adapter leaves
     * the grid without one.
     */
    private void setAdapterAndMeasureHeight(GridView mGv, TextAdapter adapter, int ViewType, ArrayList<TextInfo> list,int num) {
        if(!mGv.equals(face1Gv)&&!mGv.equals(face2Gv)){
            if(list==null){
                return;
            }else {
                adapter=new TextAdapter(list,ctx,ViewType);
                if(list.equals(FurnishList)){
                    FurnishAdapter=adapter;
                }
                if(list.equals(SourceList)){
                    SourceAdapter=adapter;
                }
                if(list.equals(StructureList)){
                    StructureAdapter=adapter;
                }
                if(list.equals(RightsList)){
                    CopyRightAdapter=adapter;
                }
            }
        }
        if (list != null && adapter != null) {
            mGv.setAdapter(adapter);
        }
    }

    /**
     * Each tap closes the dropdowns and drops focus, then toggles the tapped option through the
     * grid's current adapter. The grid's value field is then set to the option name, or to null
     * when the tap deselected it.
     */
    private void setOnclickListener(final GridView mGv, final ArrayList<TextInfo> list,final TextAdapter adapter) {
        mGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                saleAddVpAdapter.this.closeList();
                if (list != null) {
                    ResetGridOptions(list, position, (TextAdapter) mGv.getAdapter());
                    // The two face grids exclude each other: selecting in one clears every flag in
                    // the other. The string branches below likewise null the other grid's value
                    // when a face option is selected.
                    if (list.equals(face1list)) {
                        for (int i = 0; i < face2list.size(); i++) {
                            face2list.get(i).setFlag(false);
                            face2Adapter.notifyDataSetChanged();
                        }
                    }
                    if(list.equals(face2list)){
                        for (int i = 0; i < face1list.size(); i++) {
                            face1list.get(i).setFlag(false);
                            face1Adapter.notifyDataSetChanged();
                        }
                    }
                    if(mGv.equals(livingConditionGv)){
                        if(list.get(position).isFlag()){
                            LivingConditionsStr=list.get(position).getOptionsName();
                        }else{
                            LivingConditionsStr=null;
                        }
                    }
                    else if(mGv.equals(promiseGv)){
                        if(list.get(position).isFlag()){
                            promiseStr=list.get(position).getOptionsName();
                        }else{
                            promiseStr=null;
                        }
                    }
                    else if(mGv.equals(SourceGv)){
                        if(list.get(position).isFlag()){
                            infoSourceStr=list.get(position).getOptionsName();
                        }else{
                            infoSourceStr=null;
                        }
                    }
                    else if(mGv.equals(face1Gv)){
                        if(list.get(position).isFlag()){
                            Face1Str=list.get(position).getOptionsName();
                            Face2Str=null;
                        }else{
                            Face1Str=null;
                        }
                    }
                    else if(mGv.equals(face2Gv)){
                        if(list.get(position).isFlag()){
                            Face2Str=list.get(position).getOptionsName();
                            Face1Str=null;
                        }else{
                            Face2Str=null;
                        }
                    }
                    else if(mGv.equals(StructureGv)){
                        if(list.get(position).isFlag()){
                            StructureStr=list.get(position).getOptionsName();
                        }else{
                            StructureStr=null;
                        }
                    }
                    else if(mGv.equals(RightsGv)){
                        if(list.get(position).isFlag()){
                            CopyRightStr=list.get(position).getOptionsName();
                        }else{
                            CopyRightStr=null;
                        }
                    }
                    else if(mGv.equals(FurnishGv)){
                        if(list.get(position).isFlag()){
                            FurnishStr=list.get(position).getOptionsName();
                        }else{
                            FurnishStr=null;
                        }
                    }
                }
            }
        });
    }
    /**
     * Stores the reported coordinates. A reported 0 is still treated as unset by AddRequest.
     */
    @Override
    public void LatLngCallback(LatLng latLng) {
        lat=latLng.latitude;
        lng=latLng.longitude;
    }
    /**
     * Stops with a toast when there is no connection. Otherwise it builds the request body from
     * the fields that initRequestParams filled. The local info shadows the field, and this.info is
     * named explicitly for the edit object. serializeNulls means null properties are sent as JSON
     * null rather than left out.
     */
    public void AddRequest(boolean flag) {
        if(!isnet.IsConnect()){
            BaseUtils.Toast("网络连接异常，请检查网络连接！");
            return;
        }else{
            HttpUtils utils=new HttpUtils();
            if(MyCookieStore.cookieStore!=null){
                utils.configCookieStore(MyCookieStore.cookieStore);
            }
            RequestParams params=new RequestParams();
            Gson gson=new GsonBuilder().serializeNulls().create();
        //上传提交的对象类
            AddUpInfo info=new AddUpInfo();
        //这里判断编辑或者是添加
            if(flag==false){
                    // The numeric strings are converted here: areas to BigDecimal, room count to
                    // Double, and hall, bath, floors, elevator, households and unit price to
                    // Integer. This relies on the text having passed the checks in
                    // initRequestParams.
                    info.setArea(new BigDecimal(AreaMStr));
                    info.setFangHao(ShiStr);
                    info.setAreaShiYong(new BigDecimal(useAreaStr));
                    info.setDanYuan(UnitStr);
                    info.setTing(Integer.valueOf(HxHallStr));
                    if(BaseUtils.JudgeJSONStr(CopyRightStr)){
                        info.setChanQuan(CopyRightStr);
                    }
                    info.setDaiKuan(BorrowStr);
                    info.setDong(DongStr);
                    info.setDongL("栋");
                    info.setDanYuanL("单元");
                    info.setFangHaoL("室");
                    info.setQu(Qu);
                    info.setShi(Double.valueOf(HxShiStr));
                    info.setFangZhu(OwnerStr);
                    info.setXingBie(GenderStr);
                    info.setTel1(mobile1Str);
                    if(BaseUtils.JudgeJSONStr(mobile2Str)){
                        info.setTel2(mobile2Str);
                    }
                    if(BaseUtils.JudgeJSONStr(mobile3Str)){
                    	info.setTel3(mobile3Str);
                    }
                    info.setWei(Integer.valueOf(BathStr));
                    info.setYangtai(BalconyStr);
                    info.setYongTu(useStr);
                    info.setCeng(Integer.valueOf(FloorStr));
                    info.setZongCengShu(Integer.valueOf(AllFloorStr));
                    info.setJiaGe(priceStr);
                    info.setInternalNotes(TipsStr);
                    info.setDanJia(Integer.valueOf(OnePriceStr));
                    info.setTi(Integer.valueOf(elevStr));
                    info.setHu(Integer.valueOf(HuStr));
                    info.setXiaoQu(AreaUpStr1);
                    info.setZhuangXiu(FurnishStr);
                    // The facility slots are copied only while Arr has exactly three entries.
                    // Blank area and price are left unset in add mode.
                    if (Arr.length == 3) {
                        String arrstr0 = Arr[0];
                        String arrstr1 = Arr[1];
                        String arrstr2 = Arr[2];
                        info.setFushu(arrstr0);
                        if(BaseUtils.JudgeJSONStr(arrstr1)) {
                            info.setFushu_mj(new BigDecimal(arrstr1));
                        }
                        if(BaseUtils.JudgeJSONStr(arrstr2)) {
                            info.setFushu_jg(new BigDecimal(arrstr2));
                        }
                    }
                    if(BaseUtils.JudgeJSONStr(PersonalRateStr)){
                        info.setGeShui(PersonalRateFlag);
                    }
                    // The picked yyyy-MM-dd date gets a " 00:00:00" time appended before it is
                    // sent.
                    if(BaseUtils.JudgeJSONStr(timeStr)){
                        timeStr1=timeStr+" 00:00:00";
                        info.setTengFangRi(timeStr1);
                    }
                    if(lat!=0){
                        info.setNWei(lat);
                    }
                    if(lng!=0){
                        info.setEJing(lng);
                    }
                    if(BaseUtils.JudgeJSONStr(LivingConditionsStr)){
                        info.setNowLive(LivingConditionsStr);
                    }
                    if(BaseUtils.JudgeJSONStr(promiseStr)){
                        info.setYaZheng(promiseStr);
                    }
                    if(BaseUtils.JudgeJSONStr(infoSourceStr)){
                        info.setXinXiLaiYuan(infoSourceStr);
                    }
                    // The orientation sent joins both face values when both are present. For
                    // example, "A" and "B" give "A,B", and a single value is sent alone.
                    if(BaseUtils.JudgeJSONStr(Face1Str)){
                        faceStr=Face1Str;
                        if(BaseUtils.JudgeJSONStr(Face2Str)){
                            faceStr=faceStr+","+Face2Str;
                        }
                    }else if(BaseUtils.JudgeJSONStr(Face2Str)){
                        faceStr=Face2Str;
                    }
                    if(BaseUtils.JudgeJSONStr(faceStr)){
                        info.setChaoXiang(faceStr);
                    }
                    if(BaseUtils.JudgeJSONStr(StructureStr)){
                        info.setJieGou(StructureStr);
                    }
                    if(BaseUtils.JudgeJSONStr(KeyStr)){
                        info.setYaoShi(keyFlag);
                    }
                    // Rename values still showing the "请选择" placeholder are not sent.
                    if(BaseUtils.JudgeJSONStr(ChangeNameStr)&&!ChangeNameStr.equals("请选择")){
                        info.setGengming(ChangeNameStr);
                    }
                    if(BaseUtils.JudgeJSONStr(ChangeNameFeeStr)&&!ChangeNameFeeStr.equals("请选择")){
                        info.setGengmingfei(ChangeNameFeeStr);
                    }
                    if(BaseUtils.JudgeJSONStr(DescribeStr)){
                        info.setDescription(DescribeStr);
                    }
                    if(BaseUtils.JudgeJSONStr(BuildingStr)){
                        info.setSheshi(BuildingStr);
                    }
            //这里是编辑的时候
            }if(flag==true){
                this.info.setArea(new BigDecimal(AreaMStr));
                this.info.setFangHao(ShiStr);
                this.info.setAreaShiYong(new BigDecimal(useAreaStr));
                this.info.setDanYuan(UnitStr);
                this.info.setTing(Integer.valueOf(HxHallStr));
                if(BaseUtils.JudgeJSONStr(CopyRightStr)){
                    this.info.setChanQuan(CopyRightStr);
                }
                this.info.setDaiKuan(BorrowStr);
                this.info.setDong(DongStr);
                this.info.setDongL("栋");
                this.info.setDanYuanL("单元");
                this.info.setFangHaoL("室");
                this.info.setQu(Qu);
                this.info.setShi(Double.valueOf(HxShiStr));
                this.info.setFangZhu(OwnerStr);
                this.info.setXingBie(GenderStr);
                this.info.setTel1(mobile1Str);
                if(BaseUtils.JudgeJSONStr(mobile2Str)){
                    this.info.setTel2(mobile2Str);
                }else{
                	this.info.setTel2("");
                }
                if(BaseUtils.JudgeJSONStr(mobile3Str)){
                	this.info.setTel3(mobile3Str);
                }else{
                	this.info.setTel3("");
                }
                this.info.setWei(Integer.valueOf(BathStr));
                this.info.setYangtai(BalconyStr);
                this.info.setYongTu(useStr);
                this.info.setCeng(Integer.valueOf(FloorStr));
                this.info.setZongCengShu(Integer.valueOf(AllFloorStr));
                this.info.setJiaGe(priceStr);
                this.info.setInternalNotes(TipsStr);
                this.info.setDanJia(Integer.valueOf(OnePriceStr));
                this.info.setTi(Integer.valueOf(elevStr));
                this.info.setHu(Integer.valueOf(HuStr));
                this.info.setXiaoQu(AreaUpStr1);
                this.info.setZhuangXiu(FurnishStr);
                if (Arr.length == 3) {
                    String updArr0 = Arr[0];
                    String updArr1 = Arr[1];
                    String updArr2 = Arr[2];
                    this.info.setFushu(updArr0);
                    if(BaseUtils.JudgeJSONStr(updArr1)) {
                        this.info.setFushu_mj(new BigDecimal(updArr1));
                    }else{
                    	this.info.setFushu_mj(null);
                    }
                    if(BaseUtils.JudgeJSONStr(updArr2)) {
                        this.info.setFushu_jg(new BigDecimal(updArr2));
                    }else {
						this.info.setFushu_jg(null);
					}
                }
                if(BaseUtils.JudgeJSONStr(PersonalRateStr)){
                    this.info.setGeShui(PersonalRateFlag);
                }
                if(BaseUtils.JudgeJSONStr(timeStr)){
                    timeStr1=timeStr+" 00:00:00";
                    this.info.setTengFangRi(timeStr1);
                }
                if(lat!=0){
                    this.info.setNWei(lat);
                }
                if(lng!=0){
                    this.info.setEJing(lng);
                }
                if(BaseUtils.JudgeJSONStr(LivingConditionsStr)){
                    this.info.setNowLive(LivingConditionsStr);
                }
                if(BaseUtils.JudgeJSONStr(promiseStr)){
                    this.info.setYaZheng(promiseStr);
                }
                if(BaseUtils.JudgeJSONStr(infoSourceStr)){
                    this.info.setXinXiLaiYuan(infoSourceStr);
                }
                if(BaseUtils.JudgeJSONStr(Face1Str)){
                    faceStr=Face1Str;
                    if(BaseUtils.JudgeJSONStr(Face2Str)){
                        faceStr=faceStr+","+Face2Str;
                    }
                }else if(BaseUtils.JudgeJSONStr(Face2Str)){
                    faceStr=Face2Str;
                }
                if(BaseUtils.JudgeJSONStr(faceStr)){
                    this.info.setChaoXiang(faceStr);
                }
                if(BaseUtils.JudgeJSONStr(StructureStr)){
                    this.info.setJieGou(StructureStr);
                }
                if(BaseUtils.JudgeJSONStr(KeyStr)){
                    this.info.setYaoShi(keyFlag);
                }
                if(BaseUtils.JudgeJSONStr(ChangeNameStr)&&!ChangeNameStr.equals("请选择")){
                    this.info.setGengming(ChangeNameStr);
                }
                if(BaseUtils.JudgeJSONStr(ChangeNameFeeStr)&&!ChangeNameFeeStr.equals("请选择")){
                    this.info.setGengmingfei(ChangeNameFeeStr);
                }
                if(BaseUtils.JudgeJSONStr(DescribeStr)){
                    this.info.setDescription(DescribeStr);
                }
                if(BaseUtils.JudgeJSONStr(BuildingStr)){
                    this.info.setSheshi(BuildingStr);
                }
            }
            // In add mode this.info is null, so nothing is copied. In edit mode the fyhao goes
            // onto the local AddUpInfo, although only this.info is serialized below.
            if(this.info!=null){//防止前面填写时调用对象类判空
                info.setFyhao(this.info.getFyhao());
            }
            String jsonStr;
            // Edit mode sends the mutated HouseInfo; add mode sends the new AddUpInfo.
            if(flag){
                jsonStr=gson.toJson(this.info);
            }else{
                jsonStr=gson.toJson(info);
            }

			try{
                // The JSON is sent as a UTF-8 string body with the application/json content type
                // set below.
                params.setBodyEntity(new StringEntity(jsonStr,"UTF-8"));
                Log.e(jsonStr.toString());
            }catch (UnsupportedEncodingException e){
                e.printStackTrace();
            }
            if(MyCookieStore.cookieStore!=null) {
				utils.configCookieStore(MyCookieStore.cookieStore);
			}
            params.setContentType("application/json");
            final String URL;
            // The URL is chosen by mode: the add endpoint for a new listing and the edit endpoint
            // for an existing one.
            if(!flag){
                URL=esfhttputils.BaseUrl+ esfhttputils.addSalesHouseURL;
            }else{
                URL=esfhttputils.BaseUrl+ esfhttputils.EditSaleURL;
            }
            // On failure, the loading dialog is closed and NetStateUtils handles the error. On
            // success, the server's "msg" is shown. In edit mode, "操作成功" finishes the activity. In
            // add mode, "添加成功" stores the returned "fyhao" in countcall, opens
            // saledescriptActivity and finishes. ctx must be an Activity for the cast.
            utils.send(HttpRequest.HttpMethod.POST, URL, params, new RequestCallBack<String>() {
                @Override
                public void onFailure(HttpException arg0, String arg1) {
                	load.closed();
                    NetStateUtils.JudgeNetState(arg0);
                }

                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    if(!NetStateUtils.JudgeOverTimeLogin(responseInfo)){
                        load.closed();
                        BaseUtils.LogE("result",responseInfo.result);
                        if (!NetStateUtils.JudgeOverTimeLogin(responseInfo)) {
                            try {
                                JSONObject job=new JSONObject(responseInfo.result);
                                String msg=job.getString("msg");
                                BaseUtils.Toast(msg);
                                if(saleAddVpAdapter.this.info!=null){
                                    if(msg.equals("操作成功")){
                                        ((Activity)ctx).finish();
                                    }
                                }else{
                                    if(msg.equals("添加成功")){
                                        Intent intent=new Intent(ctx,saledescriptActivity.class);
                                        countcall.ifAdd="sale";
                                        countcall.count=job.getString("fyhao");
                                        ctx.startActivity(intent);
                                        ((Activity)ctx).finish();
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
        }
    }
    /**
     * Collapses all three dropdowns, restores their arrows and clears their open flags after
     * dropping focus. Grid taps call it before changing a selection.
     */
    public void closeList(){
        clearFocus();
        if(mLvLinear!=null){
            mLvLinear.setVisibility(View.GONE);
            HouseTypeListArrow.setVisibility(View.GONE);
            HouseTypeChooseImg.setCompoundDrawables(null,null,ListOpenDr,null);
        }
        if(changeNameFeeListLinear!=null){
            ChangeNameFeeListArrow.setVisibility(View.GONE);
            changeNameFeeListLinear.setVisibility(View.GONE);
            ChangeNameFeeOptions.setCompoundDrawables(null,null,ListOpenDr,null);
        }
        if(changeNameListLinear!=null){
            ChangeNameListArrow.setVisibility(View.GONE);
            changeNameListLinear.setVisibility(View.GONE);
            ChangeNameOptions.setCompoundDrawables(null,null,ListOpenDr,null);
        }
        OpenFlag=false;
        nameFeeOpenFlag=false;
        nameOpenFLag=false;
    }
    //核查重复
    private void RequestDuplicateCheck(String type,String distinct,String village,String dong,String DanYuan,String FangHao){
        if(!isnet.IsConnect()){
            BaseUtils.Toast("网络连接异常，请检查网络连接！");
        }else{
            HttpUtils utils=new HttpUtils();
            RequestParams params=new RequestParams("UTF-8");
            Gson gson=new GsonBuilder().serializeNulls().create();
            if(!BaseUtils.JudgeJSONStr(distinct)){
                BaseUtils.Toast("请输入区");
            }else if (!BaseUtils.JudgeJSONStr(village)) {
                BaseUtils.Toast("请输入小区");
            } else if (!BaseUtils.JudgeJSONStr(dong)) {
                BaseUtils.Toast("请输入栋");
            }else{
                boolean flag = Regular.isNumChar(dong);
                if (!flag) {
                    BaseUtils.Toast("栋只能是数字或字母");
                    return;
                }else if(!BaseUtils.JudgeJSONStr(DanYuan)){
                    BaseUtils.Toast("请输入单元信息");
                }else{
                    flag = Regular.isNumChar(DanYuan);
                    if (!flag) {
                        BaseUtils.Toast("单元只能是数字或字母");
                        return;
                    }else if(!BaseUtils.JudgeJSONStr(FangHao)){
                        BaseUtils.Toast("请输入房号");
                    }else{
                        flag = Regular.isNumChar(FangHao);
                        if (!flag) {
                            BaseUtils.Toast("室只能是数字或字母");
                            return;
                        }else
                        {
                            checkDuplicateInfo info=new checkDuplicateInfo();
                            info.setHouseType(type);
                            info.setDanYuan(DanYuan);
                            info.setDong(dong);
                            info.setVillage(village);
                            info.setDistinct(distinct);
                            info.setFangHao(FangHao);
                            try{
                                params.setBodyEntity(new StringEntity(gson.toJson(info),"UTF-8"));
                            }catch (UnsupportedEncodingException e){
                                e.printStackTrace();
                            }
                            if(MyCookieStore.cookieStore!=null) {
                                utils.configCookieStore(MyCookieStore.cookieStore);
                            }
                            params.setContentType("application/json");
                            utils.send(HttpRequest.HttpMethod.POST, esfhttputils.BaseUrl + esfhttputils.ExistHouseURL, params, new RequestCallBack<String>() {
                                @Override
                                public void onStart() {
                                    load.warning();
                                }

                                @Override
                                public void onFailure(HttpException arg0, String arg1) {
                                    load.closed();
                                    BaseUtils.Toast("请求失败，请稍后重试");
                                }

                                @Override
                                public void onSuccess(ResponseInfo<String> responseInfo) {
                                    load.closed();
                                    if(!NetStateUtils.JudgeOverTimeLogin(responseInfo)) {
                                        BaseUtils.LogE("result", responseInfo.result);
                                        try {
                                            JSONObject job=new JSONObject(responseInfo.result);
                                            String msg=job.getString("msg");
                                            BaseUtils.Toast(msg);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                }
                            });
                        }
                    }

                }

            }
        }
    }
	/**
	 * Replaces Arr with the returned facility values. In edit mode it also writes them into info,
	 * setting blank area or price to null, so goNextPart and AddRequest see the change. The
	 * summary is built the same way as in initDetails. For example, ["X","","30"] becomes ",X
	 * 30万", shown as "X 30万". A null array changes nothing.
	 */
	@Override
	public void arraysCallBack(String[] strarr) {
        StringBuilder sb=new StringBuilder();
        if(strarr!=null){
            Arr=strarr;
            if(info!=null){
                if(Arr.length==3){
                    info.setFushu(Arr[0]);
                    if(BaseUtils.JudgeJSONStr(Arr[1])) {
                        info.setFushu_mj(new BigDecimal(Arr[1]));
                    }else{
                    	info.setFushu_mj(null);
                    }
                    if(BaseUtils.JudgeJSONStr(Arr[2])) {
                        info.setFushu_jg(new BigDecimal(Arr[2]));
                    }else{
                    	info.setFushu_jg(null);
                    }
                }
            }
            if(strarr.length==3){
                if(BaseUtils.JudgeJSONStr(strarr[0])) {
                    sb.append("," + strarr[0]);
                }
                if(BaseUtils.JudgeJSONStr(strarr[1])) {
                    sb.append(" " +strarr[1]+"平米");
                }
                if(BaseUtils.JudgeJSONStr(strarr[2])) {
                    sb.append(" " + strarr[2]+"万");
                }
            }
            if(sb.length()>0) {
                sb.delete(0, 1);
            }
            partEdt.setText(sb.toString());
        }
	}
}
