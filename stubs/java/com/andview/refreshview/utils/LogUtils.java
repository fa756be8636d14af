// Stand-in for XRefreshView's LogUtils (library not served): logs to Android's log.
package com.andview.refreshview.utils;

import android.util.Log;

public class LogUtils {
    public static void i(String msg) {
        Log.i("XRefreshView", msg);
    }
}
