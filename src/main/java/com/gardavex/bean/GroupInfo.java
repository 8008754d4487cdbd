package com.gardavex.bean;

import java.util.ArrayList;

/**
 * One group of PartAdapter: its name, whether it is chosen, and its children.
 */
public class GroupInfo {
	private String name;// 名称
	/**
	 * Defaults to false, so a new group starts unchosen.
	 */
	private boolean chooseFlag;// 是否选中
	/**
	 * Null until set. Callers must check before reading the children.
	 */
	private ArrayList<ChildInfo> list;// 子项

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isChooseFlag() {
		return chooseFlag;
	}

	public void setChooseFlag(boolean chooseFlag) {
		this.chooseFlag = chooseFlag;
	}

	public ArrayList<ChildInfo> getList() {
		return list;
	}

	public void setList(ArrayList<ChildInfo> list) {
		this.list = list;
	}
}
