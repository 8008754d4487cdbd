package com.gardavex.rkbesf;

import android.app.Activity;

public class dealmapActivity extends Activity {
}
