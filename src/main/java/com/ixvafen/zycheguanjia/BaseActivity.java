package com.ixvafen.zycheguanjia;

import android.support.v4.app.FragmentActivity;

/**
 * FragmentActivity base of the screens that build their own layout (TrackInfoActivity).
 */
public class BaseActivity extends FragmentActivity {
}
