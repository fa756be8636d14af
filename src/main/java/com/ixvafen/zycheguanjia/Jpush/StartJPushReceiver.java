/*
 * Declares a broadcast receiver whose onReceive is empty, so every broadcast is ignored.
 */
package com.ixvafen.zycheguanjia.Jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class StartJPushReceiver extends BroadcastReceiver {
    
    @Override
    public void onReceive(Context context, Intent pIntent) {
    
    }
}
