/*
 * Pairs an option name with a boolean flag, each with a plain getter and setter.
 */
package com.gardavex.bean;

public class TextInfo {
	private String OptionsName;
	private boolean flag;
	
	public String getOptionsName() {
		return OptionsName;
	}
	public void setOptionsName(String optionsName) {
		OptionsName = optionsName;
	}
	public boolean isFlag() {
		return flag;
	}
	public void setFlag(boolean flag) {
		this.flag = flag;
	}
	
	
}
