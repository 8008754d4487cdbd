/*
 * Holds one rental record as plain mutable fields, each with a getter and setter and no
 * validation. Most numbers and flags are primitives, so unset ones read as 0, 0.0 or false. The
 * text fields, the BigDecimal amounts and the boxed EJing and NWei read as null until set.
 */
package com.gardavex.upbean;

import java.math.BigDecimal;

public class RentUpInfo {//同住宅出售房屋基本信息
	private String fyhao;
	private String Dong;	
	private String DongL;
	private String DanYuan;
	private String DanYuanL;
	private String FangHao;
	private String FangHaoL;
	private String FangZhu;
	private String XingBie;
	private String Tel1;
	private String Tel2;
	private String Tel3;
	private String InternalNotes;
	/**
	 * YaoShi through ZongCengShu are primitives, so a value that was never set cannot be told
	 * apart from a real 0 or false.
	 */
	private boolean YaoShi;
	private double Shi;
	private int Ting;
	private String AreaTing;
	private int Wei;
	private int Ceng;
	private int ZongCengShu;
	private String Yangtai;
	/**
	 * Area is null until set. AreaShiYong is a String here, unlike the BigDecimal in AddUpInfo, so
	 * it is kept as unparsed text.
	 */
	private BigDecimal Area;
	private String AreaShiYong;
	
	
	private String Qu;
	private String XiaoQu;
	private String ChaoXiang;
	private String JiaGe;
	/**
	 * JiageMonths and JiageSum are separate doubles. Nothing here derives JiageSum from JiaGe or
	 * JiageMonths, so a caller that changes one must also set the others.
	 */
	private double JiageMonths;//押几个月
	private double JiageSum;
	private String JiageTxt;
	private String TengFangRi;
	private int Ti;
	private int Hu;
	private String Fushu;
	private BigDecimal Fushu_mj;
	private BigDecimal Fushu_jg;

	/**
	 * PicHx starts false and PicSj starts 0 until their setters run.
	 */
	private boolean PicHx;
	private int PicSj;
	/**
	 * EJing and NWei are wrappers with wrapper getters, so a missing value passes through as null
	 * instead of throwing.
	 */
	private Double EJing;
	private Double NWei;
	private String NowLive;
	private String Looktime;

	private String YongTu;
	private String XinXiLaiYuan;
	private String ZhuangXiu;
	private String Sheshi;
	private String Description;
	
	/**
	 * DateGjMax is held as plain text and is never parsed or compared here.
	 */
	private String DateGjMax;//最大跟进日期
	/**
	 * topUid defaults to 0 when never set.
	 */
	private int topUid;//置顶id
	
	/**
	 * sr defaults to false when never set.
	 */
	private boolean sr;//是否已收入
	
	private String caiji;
	private String JianZhuNian;
	private String Hezu;
	private String Zlyq;
	
	
	public String getNowLive() {
		return NowLive;
	}
	public void setNowLive(String nowLive) {
		NowLive = nowLive;
	}
	public String getLooktime() {
		return Looktime;
	}
	public void setLooktime(String looktime) {
		Looktime = looktime;
	}
	public String getFyhao() {
		return fyhao;
	}
	public void setFyhao(String fyhao) {
		this.fyhao = fyhao;
	}
	public String getDong() {
		return Dong;
	}
	public void setDong(String dong) {
		Dong = dong;
	}
	public String getDongL() {
		return DongL;
	}
	public void setDongL(String dongL) {
		DongL = dongL;
	}
	public String getDanYuan() {
		return DanYuan;
	}
	public void setDanYuan(String danYuan) {
		DanYuan = danYuan;
	}
	public String getDanYuanL() {
		return DanYuanL;
	}
	public void setDanYuanL(String danYuanL) {
		DanYuanL = danYuanL;
	}
	public String getFangHao() {
		return FangHao;
	}
	public void setFangHao(String fangHao) {
		FangHao = fangHao;
	}
	public String getFangHaoL() {
		return FangHaoL;
	}
	public void setFangHaoL(String fangHaoL) {
		FangHaoL = fangHaoL;
	}
	public String getFangZhu() {
		return FangZhu;
	}
	public void setFangZhu(String fangZhu) {
		FangZhu = fangZhu;
	}
	public String getXingBie() {
		return XingBie;
	}
	public void setXingBie(String xingBie) {
		XingBie = xingBie;
	}
	public String getTel1() {
		return Tel1;
	}
	public void setTel1(String tel1) {
		Tel1 = tel1;
	}
	public String getTel2() {
		return Tel2;
	}
	public void setTel2(String tel2) {
		Tel2 = tel2;
	}
	public String getTel3() {
		return Tel3;
	}
	public void setTel3(String tel3) {
		Tel3 = tel3;
	}
	public String getInternalNotes() {
		return InternalNotes;
	}
	public void setInternalNotes(String internalNotes) {
		InternalNotes = internalNotes;
	}
	public boolean isYaoShi() {
		return YaoShi;
	}
	public void setYaoShi(boolean yaoShi) {
		YaoShi = yaoShi;
	}
	public double getShi() {
		return Shi;
	}
	public void setShi(double shi) {
		Shi = shi;
	}
	public int getTing() {
		return Ting;
	}
	public void setTing(int ting) {
		Ting = ting;
	}
	public String getAreaTing() {
		return AreaTing;
	}
	public void setAreaTing(String areaTing) {
		AreaTing = areaTing;
	}
	public int getWei() {
		return Wei;
	}
	public void setWei(int wei) {
		Wei = wei;
	}
	public int getCeng() {
		return Ceng;
	}
	public void setCeng(int ceng) {
		Ceng = ceng;
	}
	public int getZongCengShu() {
		return ZongCengShu;
	}
	public void setZongCengShu(int zongCengShu) {
		ZongCengShu = zongCengShu;
	}
	public String getYangtai() {
		return Yangtai;
	}
	public void setYangtai(String yangtai) {
		Yangtai = yangtai;
	}	
	public BigDecimal getArea() {
		return Area;
	}
	public void setArea(BigDecimal area) {
		Area = area;
	}	
	/**
	 * Returns the stored text unchanged. A caller that needs a number must parse it and handle
	 * null.
	 */
	public String getAreaShiYong() {
		return AreaShiYong;
	}
	public void setAreaShiYong(String areaShiYong) {
		AreaShiYong = areaShiYong;
	}
	public String getQu() {
		return Qu;
	}
	public void setQu(String qu) {
		Qu = qu;
	}
	public String getXiaoQu() {
		return XiaoQu;
	}
	public void setXiaoQu(String xiaoQu) {
		XiaoQu = xiaoQu;
	}
	public String getChaoXiang() {
		return ChaoXiang;
	}
	public void setChaoXiang(String chaoXiang) {
		ChaoXiang = chaoXiang;
	}
	public String getJiaGe() {
		return JiaGe;
	}
	public void setJiaGe(String jiaGe) {
		JiaGe = jiaGe;
	}	
	public double getJiageMonths() {
		return JiageMonths;
	}
	public void setJiageMonths(double jiageMonths) {
		JiageMonths = jiageMonths;
	}
	/**
	 * Returns only what setJiageSum stored; there is no recomputation from JiaGe or JiageMonths.
	 */
	public double getJiageSum() {
		return JiageSum;
	}
	public void setJiageSum(double jiageSum) {
		JiageSum = jiageSum;
	}
	public String getJiageTxt() {
		return JiageTxt;
	}
	public void setJiageTxt(String jiageTxt) {
		JiageTxt = jiageTxt;
	}
	public String getTengFangRi() {
		return TengFangRi;
	}
	public void setTengFangRi(String tengFangRi) {
		TengFangRi = tengFangRi;
	}
	public int getTi() {
		return Ti;
	}
	public void setTi(int ti) {
		Ti = ti;
	}
	public int getHu() {
		return Hu;
	}
	public void setHu(int hu) {
		Hu = hu;
	}
	public String getFushu() {
		return Fushu;
	}
	public void setFushu(String fushu) {
		Fushu = fushu;
	}
	public BigDecimal getFushu_mj() {
		return Fushu_mj;
	}
	public void setFushu_mj(BigDecimal fushu_mj) {
		Fushu_mj = fushu_mj;
	}
	public BigDecimal getFushu_jg() {
		return Fushu_jg;
	}
	public void setFushu_jg(BigDecimal fushu_jg) {
		Fushu_jg = fushu_jg;
	}	
	public boolean isPicHx() {
		return PicHx;
	}
	public void setPicHx(boolean picHx) {
		PicHx = picHx;
	}
	public int getPicSj() {
		return PicSj;
	}
	public void setPicSj(int picSj) {
		PicSj = picSj;
	}
	/**
	 * Can return null, so callers must check before unboxing.
	 */
	public Double getEJing() {
		return EJing;
	}
	public void setEJing(Double eJing) {
		EJing = eJing;
	}
	public Double getNWei() {
		return NWei;
	}
	public void setNWei(Double nWei) {
		NWei = nWei;
	}
	public String getYongTu() {
		return YongTu;
	}
	public void setYongTu(String yongTu) {
		YongTu = yongTu;
	}
	public String getXinXiLaiYuan() {
		return XinXiLaiYuan;
	}
	public void setXinXiLaiYuan(String xinXiLaiYuan) {
		XinXiLaiYuan = xinXiLaiYuan;
	}
	public String getZhuangXiu() {
		return ZhuangXiu;
	}
	public void setZhuangXiu(String zhuangXiu) {
		ZhuangXiu = zhuangXiu;
	}
	public String getSheshi() {
		return Sheshi;
	}
	public void setSheshi(String sheshi) {
		Sheshi = sheshi;
	}
	public String getDescription() {
		return Description;
	}
	public void setDescription(String description) {
		Description = description;
	}
	public String getDateGjMax() {
		return DateGjMax;
	}
	public void setDateGjMax(String dateGjMax) {
		DateGjMax = dateGjMax;
	}
	/**
	 * Returns 0 when setTopUid was never called.
	 */
	public int getTopUid() {
		return topUid;
	}
	public void setTopUid(int topUid) {
		this.topUid = topUid;
	}
	/**
	 * Returns false when setSr was never called.
	 */
	public boolean isSr() {
		return sr;
	}
	public void setSr(boolean sr) {
		this.sr = sr;
	}
	public String getCaiji() {
		return caiji;
	}
	public void setCaiji(String caiji) {
		this.caiji = caiji;
	}
	public String getJianZhuNian() {
		return JianZhuNian;
	}
	public void setJianZhuNian(String jianZhuNian) {
		JianZhuNian = jianZhuNian;
	}
	/**
	 * Hezu and Zlyq are free text and stay null until set.
	 */
	public String getHezu() {
		return Hezu;
	}
	public void setHezu(String hezu) {
		Hezu = hezu;
	}
	public String getZlyq() {
		return Zlyq;
	}
	public void setZlyq(String zlyq) {
		Zlyq = zlyq;
	}	
}
