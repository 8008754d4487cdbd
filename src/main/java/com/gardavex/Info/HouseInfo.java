/*
 * Holds one record as a mutable bean of String, Boolean, Integer, Double and BigDecimal fields,
 * each read and written through its own getter and setter with no validation, conversion or link
 * between fields. Nothing is set at construction: the class declares no constructor, so the
 * implicit one leaves every field null. Because it implements Serializable, an instance can be
 * written whole with ObjectOutputStream or put in an Android Intent or Bundle as a Serializable
 * extra. It declares no equals, hashCode or toString, so those come from Object.
 */
package com.gardavex.Info;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class structure; adding,
 * removing or retyping a field changes it, and bytes written before the change then fail to read
 * back with InvalidClassException. Every field type here is itself serializable, and a new field
 * of a non-serializable type would make writing throw NotSerializableException unless it is marked
 * transient.
 */
public class HouseInfo implements Serializable {
	/**
	 * Equality is by identity only: two instances with the same fyhao and all other fields equal
	 * still compare unequal, and a HashSet or HashMap key treats them as distinct.
	 */
	private String		fyhao;
	private String		ZhuJiMa;
	private String		ZhuangTai;
	private String		DengJiCO;
	private String		DengJiRen;
	private String		DengJiTime;
	private String		SuoShuCO;
	private String		LtNameSimple;
	/**
	 * Boolean fields such as this one are wrappers with three states: true, false, and null when
	 * unset. Unboxing a null one, as in if (info.getUnionShare()), throws NullPointerException;
	 * Boolean.TRUE.equals(...) treats null as false instead.
	 */
	private Boolean		UnionShare;
	private String		OrderTime;
	private	String		ShareLevel;
	/**
	 * SuoShuRen is a nullable Integer and SuoShuRenName a separate String; setting one never
	 * updates the other, so a caller that changes either must set both to keep them matching.
	 */
	private Integer		SuoShuRen;
	private	String		SuoShuRenName;
	private	Integer		YaoShiRen;
	private Boolean 	YaoShi;
	private Boolean		WebPost;
	/**
	 * Max_gj_date here and DateGjMax further down are two independent String fields; each has its
	 * own setter and neither is copied from the other.
	 */
	private	String		Max_gj_date;
	private	String		topUid;
	private String		Entrust;
	private String 		Dong;
	private String 		DongL;
	private String 		DanYuan;
	private String 		DanYuanL;
	private String 		FangHao;
	private String 		FangHaoL;
	private String 		FangZhu;
	private String 		XingBie;
	private String 		Tel1;
	private String 		Tel2;
	private String 		Tel3;
	private String 		InternalNotes;
	private String		YaZheng;
	private String		YaZhengRen;
	private String		PingGu_Ren;
	private String		PingGu_riqi;
	private String		PingGu_JiBie;
	private String		PingGu_Jia;
	private String		PingGu_ShuoMing;
	/**
	 * Shi is a Double while Ting and Wei are Integer, so Shi can carry a fractional value such as
	 * 2.5 that its neighbours cannot; all three are null until set.
	 */
	private Double 		Shi;
	private Integer 	Ting;
	private String 		AreaTing;
	private Integer 	Wei;
	/**
	 * Arithmetic or comparison on these Integer fields unboxes them, so getCeng() > 0 throws
	 * NullPointerException when Ceng was never set; check for null first.
	 */
	private Integer 	Ceng;
	private Integer 	ZongCengShu;
	private String 		Yangtai;
	/**
	 * Area and AreaShiYong are BigDecimal, which keeps decimal values exact. BigDecimal.equals
	 * also compares scale, so 90.0 and 90.00 are unequal by equals, while compareTo returns 0 for
	 * them and is the one to use when comparing sizes.
	 */
	private BigDecimal 	Area;
	private BigDecimal 	AreaShiYong;
	private String 		Qu;
	private String 		Pian;
	private String 		XiaoQu;
	private String		WZ;
	private String		JieGou;
	private String 		JianZhuNian;
	private String 		MpDoor;
	private String 		ChaoXiang;
	private String 		WuYeFei;
	/**
	 * JiaGe is free text while DanJia is an Integer; the class never parses one or derives one
	 * from the other, so they can disagree unless the caller sets both.
	 */
	private String 		JiaGe;
	private Integer 	DanJia;
	private String 		TengFangRi;
	private Integer 	Ti;
	private Integer 	Hu;
	private String 		Fushu;
	/**
	 * These two BigDecimal values are stored apart from the String Fushu above, and none of the
	 * three is checked against the others.
	 */
	private BigDecimal 	Fushu_mj;
	private BigDecimal 	Fushu_jg;
	private String 		FazhengDate;
	private String 		NowLive;
	private String 		Looktime;
	private String 		PicHx;
	private String 		PicSj;
	/**
	 * EJing and NWei are Doubles, so arithmetic on them rounds in binary, e.g. 0.1 + 0.2 gives
	 * 0.30000000000000004; both are null when unset.
	 */
	private Double 		EJing;
	private Double 		NWei;
	private String 		YongTu;
	private String 		Leibie;
	private String 		XinXiLaiYuan;
	private String 		ZhuangXiu;
	private String 		Sheshi;
	private String 		Description;
	private String 		ChanQuan;
	/**
	 * GeShui has two getters, getGeShui and isGeShui, which return the same field.
	 */
	private Boolean		GeShui;
	private String 		YingYeShui;
	private String 		DaiKuan;
	private String 		GongJiao;
	private String 		DiTie;
	private String 		School;	
	private String 		jbren;
	private String 		jbtime;
	private String 		jbelseCO;
	private String 		jbTxt;
	private	String 		gengming;
	private	String 		gengmingfei;
	private	String 		DateGjMax;
	
	/**
	 * Like the fields above, sr and caiji start null and are only changed through their setters.
	 */
	private	String 		sr;
	private	String 		caiji;

	public String getFyhao() {
		return fyhao;
	}

	public void setFyhao(String fyhao) {
		this.fyhao = fyhao;
	}

	public String getZhuJiMa() {
		return ZhuJiMa;
	}

	/**
	 * Setters for capitalised fields assign without this because the parameter starts in
	 * lowercase; if a parameter were renamed to match its field exactly, the line would assign the
	 * parameter to itself and the field would stay unchanged.
	 */
	public void setZhuJiMa(String zhuJiMa) {
		ZhuJiMa = zhuJiMa;
	}

	public String getZhuangTai() {
		return ZhuangTai;
	}

	public void setZhuangTai(String zhuangTai) {
		ZhuangTai = zhuangTai;
	}

	public String getDengJiCO() {
		return DengJiCO;
	}

	public void setDengJiCO(String dengJiCO) {
		DengJiCO = dengJiCO;
	}

	public String getDengJiRen() {
		return DengJiRen;
	}

	public void setDengJiRen(String dengJiRen) {
		DengJiRen = dengJiRen;
	}

	public String getDengJiTime() {
		return DengJiTime;
	}

	public void setDengJiTime(String dengJiTime) {
		DengJiTime = dengJiTime;
	}

	public String getSuoShuCO() {
		return SuoShuCO;
	}

	public void setSuoShuCO(String suoShuCO) {
		SuoShuCO = suoShuCO;
	}

	public String getLtNameSimple() {
		return LtNameSimple;
	}

	public void setLtNameSimple(String ltNameSimple) {
		LtNameSimple = ltNameSimple;
	}

	public Integer getSuoShuRen() {
		return SuoShuRen;
	}

	public void setSuoShuRen(Integer suoShuRen) {
		SuoShuRen = suoShuRen;
	}

	public Integer getYaoShiRen() {
		return YaoShiRen;
	}

	public void setYaoShiRen(Integer yaoShiRen) {
		YaoShiRen = yaoShiRen;
	}

	/**
	 * Returns the wrapper as stored, so the caller gets null when WebPost was never set.
	 */
	public Boolean getWebPost() {
		return WebPost;
	}

	public void setWebPost(Boolean webPost) {
		WebPost = webPost;
	}

	public Boolean getUnionShare() {
		return UnionShare;
	}

	public void setUnionShare(Boolean unionShare) {
		UnionShare = unionShare;
	}

	/**
	 * java.beans.Introspector treats is-prefixed methods as getters only for primitive boolean, so
	 * for this Boolean field bean tools see getGeShui as the reader and pair it with setGeShui.
	 */
	public Boolean getGeShui() {
		return GeShui;
	}

	public String getSuoShuRenName() {
		return SuoShuRenName;
	}

	public void setSuoShuRenName(String suoShuRenName) {
		SuoShuRenName = suoShuRenName;
	}

	public String getOrderTime() {
		return OrderTime;
	}

	public void setOrderTime(String orderTime) {
		OrderTime = orderTime;
	}

	public String getShareLevel() {
		return ShareLevel;
	}

	public void setShareLevel(String shareLevel) {
		ShareLevel = shareLevel;
	}

	public String getMax_gj_date() {
		return Max_gj_date;
	}

	public void setMax_gj_date(String max_gj_date) {
		Max_gj_date = max_gj_date;
	}

	public String getEntrust() {
		return Entrust;
	}

	public void setEntrust(String entrust) {
		Entrust = entrust;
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

	public String getYaZhengRen() {
		return YaZhengRen;
	}

	public void setYaZhengRen(String yaZhengRen) {
		YaZhengRen = yaZhengRen;
	}

	public Boolean getYaoShi() {
		return YaoShi;
	}

	public void setYaoShi(Boolean yaoShi) {
		YaoShi = yaoShi;
	}

	public String getPingGu_Ren() {
		return PingGu_Ren;
	}

	public void setPingGu_Ren(String pingGu_Ren) {
		PingGu_Ren = pingGu_Ren;
	}

	public String getPingGu_riqi() {
		return PingGu_riqi;
	}

	public void setPingGu_riqi(String pingGu_riqi) {
		PingGu_riqi = pingGu_riqi;
	}

	public String getPingGu_JiBie() {
		return PingGu_JiBie;
	}

	public void setPingGu_JiBie(String pingGu_JiBie) {
		PingGu_JiBie = pingGu_JiBie;
	}

	public String getPingGu_Jia() {
		return PingGu_Jia;
	}

	public void setPingGu_Jia(String pingGu_Jia) {
		PingGu_Jia = pingGu_Jia;
	}

	public String getPingGu_ShuoMing() {
		return PingGu_ShuoMing;
	}

	public void setPingGu_ShuoMing(String pingGu_ShuoMing) {
		PingGu_ShuoMing = pingGu_ShuoMing;
	}

	public Double getShi() {
		return Shi;
	}

	public void setShi(Double shi) {
		Shi = shi;
	}

	public Integer getTing() {
		return Ting;
	}

	public void setTing(Integer ting) {
		Ting = ting;
	}

	public String getAreaTing() {
		return AreaTing;
	}

	public void setAreaTing(String areaTing) {
		AreaTing = areaTing;
	}

	public Integer getWei() {
		return Wei;
	}

	public void setWei(Integer wei) {
		Wei = wei;
	}

	public Integer getCeng() {
		return Ceng;
	}

	public void setCeng(Integer ceng) {
		Ceng = ceng;
	}

	public Integer getZongCengShu() {
		return ZongCengShu;
	}

	public void setZongCengShu(Integer zongCengShu) {
		ZongCengShu = zongCengShu;
	}

	public String getYangtai() {
		return Yangtai;
	}

	public void setYangtai(String yangtai) {
		Yangtai = yangtai;
	}

	/**
	 * BigDecimal is immutable, so handing out the stored reference lets no caller alter Area
	 * through it.
	 */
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

	public String getQu() {
		return Qu;
	}

	public void setQu(String qu) {
		Qu = qu;
	}

	public String getPian() {
		return Pian;
	}

	public void setPian(String pian) {
		Pian = pian;
	}

	public String getXiaoQu() {
		return XiaoQu;
	}

	public void setXiaoQu(String xiaoQu) {
		XiaoQu = xiaoQu;
	}

	public String getWZ() {
		return WZ;
	}

	public void setWZ(String wZ) {
		WZ = wZ;
	}

	public String getJieGou() {
		return JieGou;
	}

	public void setJieGou(String jieGou) {
		JieGou = jieGou;
	}

	public String getJianZhuNian() {
		return JianZhuNian;
	}

	public void setJianZhuNian(String jianZhuNian) {
		JianZhuNian = jianZhuNian;
	}

	public String getMpDoor() {
		return MpDoor;
	}

	public void setMpDoor(String mpDoor) {
		MpDoor = mpDoor;
	}

	public String getChaoXiang() {
		return ChaoXiang;
	}

	public void setChaoXiang(String chaoXiang) {
		ChaoXiang = chaoXiang;
	}

	public String getWuYeFei() {
		return WuYeFei;
	}

	public void setWuYeFei(String wuYeFei) {
		WuYeFei = wuYeFei;
	}

	public String getJiaGe() {
		return JiaGe;
	}

	public void setJiaGe(String jiaGe) {
		JiaGe = jiaGe;
	}

	public Integer getDanJia() {
		return DanJia;
	}

	public void setDanJia(Integer danJia) {
		DanJia = danJia;
	}

	public String getTengFangRi() {
		return TengFangRi;
	}

	public void setTengFangRi(String tengFangRi) {
		TengFangRi = tengFangRi;
	}

	public Integer getTi() {
		return Ti;
	}

	public void setTi(Integer ti) {
		Ti = ti;
	}

	public Integer getHu() {
		return Hu;
	}

	public void setHu(Integer hu) {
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

	public String getFazhengDate() {
		return FazhengDate;
	}

	public void setFazhengDate(String fazhengDate) {
		FazhengDate = fazhengDate;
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

	public String getPicHx() {
		return PicHx;
	}

	public void setPicHx(String picHx) {
		PicHx = picHx;
	}

	public String getPicSj() {
		return PicSj;
	}

	public void setPicSj(String picSj) {
		PicSj = picSj;
	}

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

	public String getLeibie() {
		return Leibie;
	}

	public void setLeibie(String leibie) {
		Leibie = leibie;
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

	public String getChanQuan() {
		return ChanQuan;
	}

	public void setChanQuan(String chanQuan) {
		ChanQuan = chanQuan;
	}

	/**
	 * Same value as getGeShui; a null GeShui returned here and unboxed into a boolean throws
	 * NullPointerException.
	 */
	public Boolean isGeShui() {
		return GeShui;
	}

	public void setGeShui(Boolean geShui) {
		GeShui = geShui;
	}

	public String getYingYeShui() {
		return YingYeShui;
	}

	public void setYingYeShui(String yingYeShui) {
		YingYeShui = yingYeShui;
	}

	public String getDaiKuan() {
		return DaiKuan;
	}

	public void setDaiKuan(String daiKuan) {
		DaiKuan = daiKuan;
	}

	public String getGongJiao() {
		return GongJiao;
	}

	public void setGongJiao(String gongJiao) {
		GongJiao = gongJiao;
	}

	public String getDiTie() {
		return DiTie;
	}

	public void setDiTie(String diTie) {
		DiTie = diTie;
	}

	public String getSchool() {
		return School;
	}

	public void setSchool(String school) {
		School = school;
	}

	public String getJbren() {
		return jbren;
	}

	/**
	 * From jbren on, fields share their parameter's name, so this. is what sends the value to the
	 * field; without it the parameter would be assigned to itself and the field left as it was.
	 */
	public void setJbren(String jbren) {
		this.jbren = jbren;
	}

	public String getJbtime() {
		return jbtime;
	}

	public void setJbtime(String jbtime) {
		this.jbtime = jbtime;
	}

	public String getJbelseCO() {
		return jbelseCO;
	}

	public void setJbelseCO(String jbelseCO) {
		this.jbelseCO = jbelseCO;
	}

	public String getJbTxt() {
		return jbTxt;
	}

	public void setJbTxt(String jbTxt) {
		this.jbTxt = jbTxt;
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

	public String getDateGjMax() {
		return DateGjMax;
	}

	public void setDateGjMax(String dateGjMax) {
		DateGjMax = dateGjMax;
	}

	public String getTopUid() {
		return topUid;
	}

	public void setTopUid(String topUid) {
		this.topUid = topUid;
	}

	public String getSr() {
		return sr;
	}

	/**
	 * Like every setter here, it stores the value as given, including null, which clears any value
	 * set before.
	 */
	public void setSr(String sr) {
		this.sr = sr;
	}

	public String getCaiji() {
		return caiji;
	}

	public void setCaiji(String caiji) {
		this.caiji = caiji;
	}
	
	
}
