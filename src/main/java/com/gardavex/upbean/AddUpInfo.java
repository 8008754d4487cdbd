/*
 * Holds one property record as plain mutable fields, each reached through a getter and setter,
 * with nothing computed or checked. Most text fields start as empty strings, while the boxed
 * number and flag fields start null until a setter runs. Several numeric fields have two setters,
 * one taking a primitive and one a wrapper, and both write the same field.
 */
package com.gardavex.upbean;

import java.math.BigDecimal;

public class AddUpInfo {// 通用出售房屋信息
	/**
	 * Text fields with an initializer read back as a non-null string even if no setter was ever
	 * called.
	 */
	private String fyhao = "";// 通用
	private String ZhuJiMa = "";
	private String Dong = "";
	private String DongL = "";
	private String DanYuan = "";
	private String DanYuanL = "";
	private String FangHao = "";
	private String FangHaoL = "";
	private String FangZhu = "";
	private String XingBie="";
	private String Tel1="";
	private String Tel2="";
	private String Tel3="";
	private String InternalNotes = "";
	private String YaZheng = "";

	/**
	 * The boxed fields from here on start null. The getters that return a primitive unbox the
	 * value, so they throw NullPointerException if no setter has run. These are isYaoShi, getTing,
	 * getWei, getCeng, getZongCengShu, getDanJia, getTi, getHu, getEJing, getNWei and isGeShui.
	 */
	private Boolean YaoShi;
	private Double Shi;
	private Integer Ting;
	/**
	 * AreaTing has no initializer, so unlike most text fields here it reads back as null until
	 * set.
	 */
	private String AreaTing;
	private Integer Wei;
	private Integer Ceng;
	private Integer ZongCengShu;
	private String Yangtai= "";
	/**
	 * Area and AreaShiYong stay null until set, and their getters hand back the stored reference
	 * as is.
	 */
	private BigDecimal Area;
	private BigDecimal AreaShiYong;
	
	private String XiaoQu = "";
	private String JieGou = "";// 通用
	/**
	 * ChaoXiang, ChanQuan and Qu have no initializer and read back as null until set.
	 */
	private String ChaoXiang;// 通用
	private String JiaGe = "";
	private Integer DanJia;
	private String TengFangRi = "";
	private Integer Ti;
	private Integer Hu;
	private String Fushu = "";// 老公寓
	private BigDecimal Fushu_mj;
	private BigDecimal Fushu_jg;

	/**
	 * EJing and NWei are stored as wrappers but read through double getters, so a null value
	 * throws when read.
	 */
	private Double EJing;
	private Double NWei;
	private String NowLive = "";
	private String Looktime = "";
	private String YongTu = "";// 通用
	private String XinXiLaiYuan = "";// 通用
	private String ZhuangXiu = "";// 通用
	private String Sheshi = "";// 通用
	private String Description = "";// 通用
	private Boolean GeShui;
	private String ChanQuan;// 别墅
	// 高新
	private String DaiKuan = "";// 高新
	private String gengming = "";
	private String gengmingfei = "";
	// 老公寓
	private String Qu;// 老公寓
	
	public String getQu() {
		return Qu;
	}

	public void setQu(String qu) {
		Qu = qu;
	}

	public String getFyhao() {
		return fyhao;
	}

	public void setFyhao(String fyhao) {
		this.fyhao = fyhao;
	}

	public String getZhuJiMa() {
		return ZhuJiMa;
	}

	public void setZhuJiMa(String zhuJiMa) {
		ZhuJiMa = zhuJiMa;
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

	public String getYaZheng() {
		return YaZheng;
	}

	public void setYaZheng(String yaZheng) {
		YaZheng = yaZheng;
	}

	/**
	 * Unboxes YaoShi, so setYaoShi must run first or this throws NullPointerException.
	 */
	public boolean isYaoShi() {
		return YaoShi;
	}

	public void setYaoShi(boolean yaoShi) {
		YaoShi = yaoShi;
	}

	/**
	 * Returns the wrapper, so a Shi that was never set comes back as null instead of throwing.
	 */
	public Double getShi() {
		return Shi;
	}

	/**
	 * A primitive argument, as in setShi(2.5), selects this overload and is autoboxed. A Double
	 * argument selects setShi(Double) instead, which can store null.
	 */
	public void setShi(double shi) {
		Shi = shi;
	}

	/**
	 * Unboxes Ting. It throws if Ting is null, either because it was never set or because
	 * setTing(Integer) stored null.
	 */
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

	public BigDecimal getAreaShiYong() {
		return AreaShiYong;
	}

	public void setAreaShiYong(BigDecimal areaShiYong) {
		AreaShiYong = areaShiYong;
	}

	public String getXiaoQu() {
		return XiaoQu;
	}

	public void setXiaoQu(String xiaoQu) {
		XiaoQu = xiaoQu;
	}

	public String getJieGou() {
		return JieGou;
	}

	public void setJieGou(String jieGou) {
		JieGou = jieGou;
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

	public int getDanJia() {
		return DanJia;
	}

	public void setDanJia(int danJia) {
		DanJia = danJia;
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

	// 通用
	public void setShi(Double shi) {
		// Stores the wrapper as given, so passing null clears Shi, and getShi then returns null.
		Shi = shi;
	}
	/**
	 * The Integer overloads from here store null as given. The matching int getter then throws
	 * NullPointerException on the next read.
	 */
	public void setTing(Integer ting) {
		Ting = ting;
	}
	public void setWei(Integer wei) {
		Wei = wei;
	}
	public void setCeng(Integer ceng) {
		Ceng = ceng;
	}
	public void setZongCengShu(Integer zongCengShu) {
		ZongCengShu = zongCengShu;
	}
	public void setDanJia(Integer danJia) {
		DanJia = danJia;
	}
	public void setTi(Integer ti) {
		Ti = ti;
	}
	public void setHu(Integer hu) {
		Hu = hu;
	}
	/**
	 * Passing null here leaves EJing null, and getEJing will then throw when it unboxes.
	 */
	public void setEJing(Double eJing) {
		EJing = eJing;
	}
	public void setNWei(Double nWei) {
		NWei = nWei;
	}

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

	/**
	 * Unboxes EJing. It is safe to call only after either setEJing overload has stored a non-null
	 * value.
	 */
	public double getEJing() {
		return EJing;
	}

	/**
	 * A primitive argument such as setEJing(30.5) picks this overload. It autoboxes, so EJing can
	 * never become null through this path.
	 */
	public void setEJing(double eJing) {
		EJing = eJing;
	}

	public double getNWei() {
		return NWei;
	}

	public void setNWei(double nWei) {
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

	/**
	 * Unboxes GeShui, so setGeShui must have run first or this throws NullPointerException.
	 */
	public boolean isGeShui() {
		return GeShui;
	}

	public void setGeShui(boolean geShui) {
		GeShui = geShui;
	}

	public String getDaiKuan() {
		return DaiKuan;
	}

	public void setDaiKuan(String daiKuan) {
		DaiKuan = daiKuan;
	}

	public String getGengming() {
		return gengming;
	}

	public void setGengming(String gengming) {
		this.gengming = gengming;
	}

	public String getGengmingfei() {
		return gengmingfei;
	}

	public void setGengmingfei(String gengmingfei) {
		this.gengmingfei = gengmingfei;
	}

	public String getChanQuan() {
		return ChanQuan;
	}

	public void setChanQuan(String chanQuan) {
		ChanQuan = chanQuan;
	}

}
