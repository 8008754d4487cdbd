/*
 * Carries one nullable IsStable flag, reachable directly or through its getter and setter.
 */
package com.gardavex.upbean;

public class UpInfo {
	public Boolean IsStable;

	public Boolean getIsStable() {
		return IsStable;
	}

	public void setIsStable(Boolean isStable) {
		IsStable = isStable;
	}
	
}
