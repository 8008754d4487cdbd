/*
 * Holds the three password strings of a change request through plain accessors; nothing here
 * checks that the new and confirmed passwords match.
 */
package com.gardavex.upbean;

/**
 * ModifyUserPassword request.
 */
public class changePwdUpbeam {
	private String oldpass;// 原密码
	private String newpass;// 新密码
	private String confirmpass;// 确认密码

	public String getOldpass() {
		return oldpass;
	}

	public void setOldpass(String oldpass) {
		this.oldpass = oldpass;
	}

	public String getNewpass() {
		return newpass;
	}

	public void setNewpass(String newpass) {
		this.newpass = newpass;
	}

	public String getConfirmpass() {
		return confirmpass;
	}

	public void setConfirmpass(String confirmpass) {
		this.confirmpass = confirmpass;
	}
}
