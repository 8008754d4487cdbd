/*
 * Holds one rental listing record as a serializable bean: every private field is read and written
 * only through its own getter and setter, with no validation, defaults or values derived from
 * other fields. Fields left unset stay null, so every getter returns null until its setter is
 * called. No method touches more than one field, so whoever fills the object must keep related
 * values consistent, such as Max_gj_date and DateGjMax, the owner id and owner name, or the jiage
 * fields.
 */
package com.gardavex.Info;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * The annotation only silences the missing serialVersionUID warning. Without an explicit UID, Java
 * serialization derives one from the class's name, fields and methods. Adding, removing or
 * retyping any field here therefore changes the UID, and bytes written by the earlier shape fail
 * to deserialize with InvalidClassException.
 */
@SuppressWarnings("serial")
public class RentInfo implements Serializable{

	/**
	 * Field declarations are split into three places: this block, fyhao among the accessors, and a
	 * larger block after the last accessor. Where a field is declared does not change behaviour;
	 * only its name and type matter.
	 */
	private String ZhuJiMa;// 租客主机码
	private String ZhuangTai;// 租客状态
	private String DengJiRen;// 该信息的登记人
	private String DengJiTime;// 该信息的登记时间
	private String LtNameSimple;// 联通简称
	private String SuoShuRenName;// 所属人的名字
	private String OrderTime;// 加入订阅池的时间
	private String ShareLevel;// 分享级别
	private String topUid;
	private String caiji;
	
	public String getFyhao() {
		return fyhao;
	}

	public void setFyhao(String fyhao) {
		this.fyhao = fyhao;
	}

	private String fyhao;

	/**
	 * Bean introspection takes the property name from the accessor, so it names this property
	 * zhuJiMa, while field-based tools see ZhuJiMa. The two spellings differ only in the first
	 * letter, so any mapping by name must use the spelling its tool reads.
	 */
	public String getZhuJiMa() {
		return ZhuJiMa;
	}

	/**
	 * The parameter differs from the field only in the case of its first letter, which Java treats
	 * as a different name, so this bare assignment writes the field. Renaming the parameter to
	 * ZhuJiMa would turn this into a self-assignment that leaves the field null.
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
	
	/**
	 * Max_gj_date and DateGjMax are two separate fields with separate accessors. Setting one
	 * leaves the other as it was, so code reading getDateGjMax does not see values stored here.
	 */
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

	/**
	 * Dong and DongL are stored independently, as are DanYuan with DanYuanL and FangHao with
	 * FangHaoL. Nothing copies, derives or checks one value from the other.
	 */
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

	/**
	 * Tel1, Tel2 and Tel3 are independent slots with no ordering rule. Tel2 may be set while Tel1
	 * stays null, so readers must check each one.
	 */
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

	/**
	 * YaoShi is a Boolean wrapper with three states: true, false, and null when never set.
	 * Unboxing it, as in if (info.getYaoShi()), throws NullPointerException on null. Bean
	 * introspection recognizes the is prefix only for primitive boolean, so this get accessor is
	 * the one it uses.
	 */
	public Boolean getYaoShi() {
		return YaoShi;
	}

	public void setYaoShi(Boolean yaoShi) {
		YaoShi = yaoShi;
	}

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
	 * Shi is a Double while Ting and Wei are Integer, so this count can hold a fractional value
	 * such as 2.5 where the others hold only whole numbers.
	 */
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
	 * Area is stored exactly as passed, scale included. BigDecimal.equals treats 90.0 and 90.00 as
	 * different, so compare areas with compareTo.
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

	/**
	 * Bean introspection leaves a name unchanged when its first two letters are uppercase. This
	 * pair therefore exposes WZ, and getEJing and getNWei expose EJing and NWei, whereas
	 * getDengJiCO exposes dengJiCO.
	 */
	public String getWZ() {
		return WZ;
	}

	public void setWZ(String wZ) {
		WZ = wZ;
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

	/**
	 * JiaGe is held as free text, not a number, so callers must parse it themselves. An empty or
	 * non-numeric value is stored as is, and no jiage field is derived from it.
	 */
	public String getJiaGe() {
		return JiaGe;
	}

	public void setJiaGe(String jiaGe) {
		JiaGe = jiaGe;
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

	public Boolean getPicHx() {
		return PicHx;
	}

	public void setPicHx(Boolean picHx) {
		PicHx = picHx;
	}

	public Integer getPicSj() {
		return PicSj;
	}

	public void setPicSj(Integer picSj) {
		PicSj = picSj;
	}

	/**
	 * EJing and NWei are set independently, so one may be null while the other holds a value.
	 * Check both before using them together.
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

	public String getCaiji() {
		return caiji;
	}

	public void setCaiji(String caiji) {
		this.caiji = caiji;
	}

	public Boolean getSr() {
		return sr;
	}

	public void setSr(Boolean sr) {
		this.sr = sr;
	}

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

	/**
	 * SuoShuRen, an Integer, and SuoShuRenName, a String, are stored separately. Setting the id
	 * does not look up or change the name.
	 */
	public Integer getSuoShuRen() {
		return SuoShuRen;
	}

	public void setSuoShuRen(Integer suoShuRen) {
		SuoShuRen = suoShuRen;
	}

	/**
	 * YaoShiRen is independent of YaoShi. Nothing requires it to be null when YaoShi is false, or
	 * to be set when YaoShi is true.
	 */
	public Integer getYaoShiRen() {
		return YaoShiRen;
	}

	public void setYaoShiRen(Integer yaoShiRen) {
		YaoShiRen = yaoShiRen;
	}

	public BigDecimal getWuYeFei() {
		return WuYeFei;
	}

	public void setWuYeFei(BigDecimal wuYeFei) {
		WuYeFei = wuYeFei;
	}

	public Integer getJianZhuNian() {
		return JianZhuNian;
	}

	public void setJianZhuNian(Integer jianZhuNian) {
		JianZhuNian = jianZhuNian;
	}
	public Integer getJiageMonths() {
		return jiageMonths;
	}

	public void setJiageMonths(Integer jiageMonths) {
		this.jiageMonths = jiageMonths;
	}
	/**
	 * The getter returns Double but the setter takes primitive double. jiageSum is null until the
	 * first call, and after that it can never be reset to null through setJiageSum. Passing a null
	 * Double to the setter throws NullPointerException while unboxing.
	 */
	public Double getJiageSum() {
		return jiageSum;
	}

	public void setJiageSum(double jiageSum) {
		this.jiageSum = jiageSum;
	}

	public String getJiageTxt() {
		return jiageTxt;
	}

	public void setJiageTxt(String jiageTxt) {
		this.jiageTxt = jiageTxt;
	}

	private String DengJiCO;// 该信息的登记分行
	private String Max_gj_date;// 最大跟进日期
	private String SuoShuCO;// 所属人的分行
	private Integer SuoShuRen;//所属人的id
	private String Entrust;// 业主委托

	private String Dong;// 栋
	private String DongL;// 栋l
	private String DanYuan;// 单元
	private String DanYuanL;// 单元L
	private String FangHao;// 房号
	private String FangHaoL;// 房号L
	private String FangZhu;// 房主
	private String XingBie;// 性别
	private String Tel1;// 业主电话
	private String Tel2;
	private String Tel3;
	private String InternalNotes;// 内部备注
	private Boolean YaoShi;// 是否有钥匙
	private Integer YaoShiRen;//钥匙人的id
	private Boolean WebPost;// 是否网络发布
	private Boolean UnionShare;// 是否联盟共享
	private String Looktime;// 看房时间
	private Boolean PicHx;// 是否有户型图
	private Integer PicSj;// 实景图

	private String WZ;// 地址
	private String MpDoor;// 门牌
	private String ChaoXiang;// 朝向
	private String TengFangRi;// 腾房日
	private String JiaGe;// 租金
	private BigDecimal WuYeFei;// 物业费/平方/月
	
	/**
	 * No relation among jiageMonths, jiageSum and jiageTxt is enforced. For example, jiageSum is
	 * not recomputed when jiageMonths changes.
	 */
	private Integer jiageMonths;//最小单位（月）
	private Double jiageSum;//月租合计
	private String jiageTxt;
	
	private Double Shi;// 室
	private Integer Ting;// 厅
	private String AreaTing;// 厅加备注
	private Integer Wei;// 卫
	private Integer Ti;// 梯
	private Integer Hu;// 户
	private Integer JianZhuNian;// 建筑年代
	private BigDecimal Area;// 平米数
	private BigDecimal AreaShiYong;// 实用面积
	private Integer Ceng;// 层
	private Integer ZongCengShu;// 总共层数
	private String Qu;// 区
	private String Pian;// 片
	private String XiaoQu;// 小区
	private String Yangtai;// 阳台
	private String Fushu;// 附属
	private BigDecimal Fushu_mj;// 附属房屋面积
	private BigDecimal Fushu_jg;// 附属房屋价格
	
	private String NowLive;// 现在住
	private Double EJing;// 东经度
	private Double NWei;// 北纬度
	private String YongTu;// 用途
	private String XinXiLaiYuan;// 信息来源
	private String ZhuangXiu;// 装修
	private String GongJiao;// 公交
	private String DiTie;// 地铁
	private String School;// 学校

	private String Sheshi;// 设施
	private String Description;// 描述

	private String jbren;// 举报人
	private String jbtime;// 举报时间
	private String jbelseCO;// 举报其他分行
	private String jbTxt;
	private String DateGjMax;
 
	private String Hezu;// 是否可以合租
	private String Zlyq;// 租客要求
	/**
	 * sr is a Boolean wrapper read through getSr, so callers must handle null, meaning never set,
	 * before unboxing.
	 */
	private Boolean sr;
}
