package com.gardavex.rkbesf;

import android.app.Activity;

public class typemapActivity extends Activity {
}
