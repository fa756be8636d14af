package com.ixvafen.zycheguanjia.Jpush;

import android.util.Log;

import com.ixvafen.zycheguanjia.utils.L;

/**
 * The push receiver's log calls; d, i and e go through the app's L, and all four are silenced
 * together with it (L.isDebug).
 */
public class Logger {

    public static void d(String tag, String msg) {
        L.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        L.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        if (L.isDebug) {
            Log.w(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        L.e(tag, msg);
    }
}
