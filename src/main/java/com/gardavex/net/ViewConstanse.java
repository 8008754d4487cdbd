package com.gardavex.net;

public class ViewConstanse {
	public static int LOGINTIME=3000;
	/**
	 * A fixed int kept as a field. It is not final, so any code can change it.
	 */
	public static int LOGINIMG=2130837573;
	public static int[] HELPERARR=new int[]{LOGINIMG};
}
