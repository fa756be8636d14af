/*
 * Stores and reads string, int and boolean settings in one private SharedPreferences file named by
 * SHAREDPREFERENCES_NAME, reopening it through the given Context on every call. Writers build an
 * Editor, apply a single change and commit it synchronously, so the value is on disk before the
 * method returns. Readers return the caller's default when the key is absent, or false for the
 * two-argument boolean getter.
 */
package com.ixvafen.zycheguanjia.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Function:SharedPreferences的封装
 */
public class ShareParamUtils {
    /**
     * Every method reads and writes this one file, so keys from all callers share a single
     * namespace.
     */
    private static final String SHAREDPREFERENCES_NAME = "ZhuiChe" ;//表名

    public static void putStringParam(Context mContext, String value, String key) {//string
        SharedPreferences setPreferences = mContext.getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setPreferences.edit();
        // The second parameter is used as the preference key and the third as the stored value,
        // whatever their names say.
        editor.putString(value, key);
        editor.commit();
    }

    public static void putIntParam(Context mContext, String value, int key) {
        SharedPreferences setPreferences = mContext.getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setPreferences.edit();
        // As in putStringParam, the parameter named value is the key and the one named key is the
        // stored int.
        editor.putInt(value, key);
        editor.commit();
    }
    public static void putBooleanParam(Context mContext, String value, boolean flag) {
        SharedPreferences setPreferences = mContext.getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setPreferences.edit();
        editor.putBoolean(value, flag);
        editor.commit();
    }

    public static String getStringParam(Context mContext, String key, String defaultValue) {
        SharedPreferences setPreferences = mContext.getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
        return setPreferences.getString(key, defaultValue);
    }

    public static int getIntParam(Context mContext, String key, int defaultValue) {
        SharedPreferences setPreferences = mContext.getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
        return setPreferences.getInt(key, defaultValue);
    }

    public static boolean getBooleanParam(Context mContext, String key) {
        SharedPreferences setPreferences = mContext.getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
        return setPreferences.getBoolean(key, false);
    }

    public static boolean getBooleanParam(Context mContext, String key, boolean defaultValue) {
        SharedPreferences setPreferences = mContext.getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
        return setPreferences.getBoolean(key, defaultValue);
    }



    public static void deleteParamValue(Context mContext, String key) {
        SharedPreferences setPreferences = mContext.getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setPreferences.edit();
        // Removing a key that is absent leaves the file unchanged, and later reads of that key
        // return their default.
        editor.remove(key);
        editor.commit();
    }

}
