/*
 * Sends a broadcast carrying a fixed action string through the given Context; its only method is
 * private.
 */
package com.ixvafen.zycheguanjia.utils;

import android.content.Context;
import android.content.Intent;

public class sendBroadCastUtil {
    private static void sendBroadcastToRefreshComplete(Context context) {
        Intent intent = new Intent();
        intent.setAction("action.ptrClassFrameLayout.refreshComplete");
        context.sendBroadcast(intent);
    }
}
