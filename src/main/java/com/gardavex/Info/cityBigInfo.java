/*
 * Wraps a list of cityInfo objects. setList stores the given reference, and getList returns null
 * until setList is called.
 */
package com.gardavex.Info;

import java.util.ArrayList;

public class cityBigInfo {
	private ArrayList<cityInfo> list;
	 
	public ArrayList<cityInfo> getList() {
		return list;
	}

	public void setList(ArrayList<cityInfo> list) {
		this.list = list;
	}
}
