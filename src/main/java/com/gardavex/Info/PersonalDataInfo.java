package com.gardavex.Info;

/**
 * GetUserInfo response; the fields sit at the top level next to ok and msg.
 * sex is a Boolean so that a missing value stays null (true 男, false 女).
 */
public class PersonalDataInfo {
	private String username;// 用户名
	private String truename;// 真实姓名
	private Boolean sex;// 性别
	private String folk;// 民族
	/**
	 * Kept as the string received, with no date parsing.
	 */
	private String birthday;// 生日
	private String duty;// 职务
	/**
	 * The getter and setter keep the underscore of the field name, as getCard_id and setCard_id.
	 */
	private String card_id;// 身份证号
	private String schoolAge;// 学历
	private String remark;// 备注
	private String address;// 家庭地址
	private String mphone;// 手机号

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getTruename() {
		return truename;
	}

	public void setTruename(String truename) {
		this.truename = truename;
	}

	/**
	 * Returns the Boolean as held, so it is null when the response left sex out. Unboxing it to
	 * boolean without a null check throws.
	 */
	public Boolean isSex() {
		return sex;
	}

	public void setSex(Boolean sex) {
		this.sex = sex;
	}

	public String getFolk() {
		return folk;
	}

	public void setFolk(String folk) {
		this.folk = folk;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getDuty() {
		return duty;
	}

	public void setDuty(String duty) {
		this.duty = duty;
	}

	public String getCard_id() {
		return card_id;
	}

	public void setCard_id(String card_id) {
		this.card_id = card_id;
	}

	public String getSchoolAge() {
		return schoolAge;
	}

	public void setSchoolAge(String schoolAge) {
		this.schoolAge = schoolAge;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getMphone() {
		return mphone;
	}

	public void setMphone(String mphone) {
		this.mphone = mphone;
	}
}
