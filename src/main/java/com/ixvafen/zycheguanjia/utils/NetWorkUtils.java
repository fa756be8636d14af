/*
 * Reports whether the device's active network, as given by ConnectivityManager, is available.
 */
package com.ixvafen.zycheguanjia.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络工具类
 */
public class NetWorkUtils {

	public static boolean isNetworkAvailable(Context context) {
		boolean result = false;

		ConnectivityManager conn = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing connectivity service or no active network leaves the result false.
		if (conn != null) {
			NetworkInfo info = conn.getActiveNetworkInfo();
			if (info != null) {
				result = info.isAvailable();
			}
		}

		return result;
	}

}
