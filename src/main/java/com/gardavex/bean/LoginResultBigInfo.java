/*
 * Carries the full login response: the success flag, the message, the dictionary and village
 * update times kept as plain strings, and the nested user-info object. Because the class is
 * Serializable, serializing it succeeds only if the userInfo value is itself serializable.
 */
package com.gardavex.bean;

import java.io.Serializable;

/**
 * 
 * @desc : 登录成功返回的大JSON数据
 */
public class LoginResultBigInfo implements Serializable {
	
	private boolean ok;		//是否成功
	private String msg;		//成功或者失败的原因
	private String  dictUpdateTime;     //字典值更新时间
	private String villageUpdateTime;	//小区信息更新时间
	private LoginResultInfo userInfo;       //用户信息对象
	
	public boolean isOk() {
		return ok;
	}
	public void setOk(boolean ok) {
		this.ok = ok;
	}
	public String getMsg() {
		return msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public String getDictUpdateTime() {
		return dictUpdateTime;
	}
	public void setDictUpdateTime(String dictUpdateTime) {
		this.dictUpdateTime = dictUpdateTime;
	}
	public String getVillageUpdateTime() {
		return villageUpdateTime;
	}
	public void setVillageUpdateTime(String villageUpdateTime) {
		this.villageUpdateTime = villageUpdateTime;
	}
	public LoginResultInfo getUserInfo() {
		return userInfo;
	}
	public void setUserInfo(LoginResultInfo userInfo) {
		this.userInfo = userInfo;
	}
	
	/**
	 * Joins the two update times and the user's mobile with "--"; getMobile is called on userInfo,
	 * so this throws NullPointerException while userInfo is unset.
	 */
	@Override
	public String toString() {
		return dictUpdateTime+"--"+villageUpdateTime+"--"+userInfo.getMobile();
	}
}
