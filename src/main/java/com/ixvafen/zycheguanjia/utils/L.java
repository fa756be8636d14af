/*
 * Wraps android.util.Log so that every call is skipped while isDebug is false. The one-argument
 * overloads log under the fixed TAG, and the two-argument overloads log under the caller's tag.
 */
package com.ixvafen.zycheguanjia.utils;

import android.util.Log;

/**
 * 
 * 統一管理輸出
 */
public class L
{
	private L()
	{
		/* cannot be instantiated */
		throw new UnsupportedOperationException("cannot be instantiated");
	}

	/**
	 * Public and not final, and it starts as true. Logging stays on until some code sets it to
	 * false, and every call checks the current value.
	 */
	public static boolean isDebug = true;// 是否需要打印bug，可以在application的onCreate函數裡面初始化
	private static final String TAG = "HuiJu";

	// 下面四個是默認tag的函數
	public static void i(String msg)
	{

		if (isDebug ) {
			Log.i(TAG, msg);
		}
	}

	public static void d(String msg)
	{

		if (isDebug ) {
			Log.d(TAG, msg);
		}
	}

	public static void e(String msg)
	{

		if (isDebug ) {
			Log.e(TAG, msg);
		}
	}

	public static void v(String msg)
	{
		if (isDebug ) {
			Log.v(TAG, msg);
		}
	}

	// 下面是傳入自定義tag的函數
	public static void i(String tag, String msg)
	{

		if (isDebug ) {
			Log.i(tag, msg);
		}
	}

	public static void d(String tag, String msg)
	{

		if (isDebug ) {
			Log.d(tag, msg);
		}
	}

	public static void e(String tag, String msg)
	{

		if (isDebug ) {
			Log.e(tag, msg);
		}
	}

	public static void v(String tag, String msg)
	{

		if (isDebug ) {
			Log.v(tag, msg);
		}
	}

}
