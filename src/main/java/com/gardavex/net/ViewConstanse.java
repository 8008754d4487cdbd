/*
 * Static view constants: a delay value, a guide drawable and a one-image array.
 */
package com.gardavex.net;

import com.gardavex.rkbesf.R;

public class ViewConstanse {
	public static int LOGINTIME=3000;
	public static int LOGINIMG=R.drawable.guide;
	public static int[] HELPERARR=new int[]{LOGINIMG};
}
