/*
 * Handles JPush broadcasts by their action string: each action is logged with its extras, a custom
 * message's text is kept in a field, and opening a notification starts an activity. onReceive
 * dispatches on the action, and printBundle turns the extras into a log string. The
 * opened-notification branch forwards the stored message text along with the notification's own
 * extras. The message field is the only state kept between calls, so the forwarded text depends on
 * which custom message this instance received last.
 */
package com.ixvafen.zycheguanjia.Jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.ixvafen.zycheguanjia.MainActivity;
import com.ixvafen.zycheguanjia.ReceiveJpustActivity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";
    /**
     * Text of the last custom message this instance received; it starts empty and changes only in
     * the MESSAGE_RECEIVED branch.
     */
    private String message = "";
    
    @Override
    public void onReceive(Context context, Intent intent) {
        // Built for every action but started only in the NOTIFICATION_OPENED branch.
        Intent intent_ReceiveJpust = new Intent(context, ReceiveJpustActivity.class);
        Log.e(TAG, "inter onreceive-----------------------abc" + printBundle(intent.getExtras()));
        // Errors inside the branches, such as a missing extra, are caught and logged, so no
        // activity starts.
        try {
            Bundle bundle = intent.getExtras();
            Logger.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 接收Registration Id : " + bundle.getString("cn.jpush.android.REGISTRATION_ID"));

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                message = bundle.getString("cn.jpush.android.MESSAGE");
                Log.e(TAG, "msg:" + message);
                processCustomMessage(context, bundle);

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                // getInt yields 0 when the notification id extra is absent.
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
                
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 用户点击打开了通知" + "msg:" + bundle.getString("cn.jpush.android.MESSAGE"));
                //打开自定义的Activity

                intent_ReceiveJpust.putExtras(bundle);
                // The literal marks the launch as coming from a push; the next line replaces the
                // MESSAGE extra copied from the bundle with the stored custom-message text.
                intent_ReceiveJpust.putExtra("from_jpush","from_jpush");
                intent_ReceiveJpust.putExtra("cn.jpush.android.MESSAGE",message);
                // NEW_TASK is required because the start comes from a receiver context rather than
                // an activity; CLEAR_TOP closes activities above an existing instance in the task.
                intent_ReceiveJpust.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // A notification titled "应用更新" opens MainActivity instead. A missing title opens
                // ReceiveJpustActivity.
                if("应用更新".equals(bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE"))){
                    // This intent carries none of the push extras, so MainActivity gets no
                    // notification data.
                    Intent intent2 = new Intent(context,MainActivity.class);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent2);
                }else {
                    context.startActivity(intent_ReceiveJpust);
                }
                
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
                
            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Logger.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Logger.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            Log.e(TAG, "[MyReceiver] onReceive error", e);
        }
        
    }
    
    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        // Each key is read with the getter for its known type: the notification id as int, the
        // connection flag as boolean, the extra as JSON, and all others as strings (null when the
        // stored value is not a String).
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty or missing extra is logged and skipped, adding nothing to the result.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Logger.i(TAG, "This message has no Extra data");
                    continue;
                }
                
                try {
                    // Each top-level JSON key becomes one line; for an extra of {"a":"1","b":2}
                    // the output gains "key:cn.jpush.android.EXTRA, value: [a - 1]" and "... [b -
                    // 2]", as optString turns non-string values into text.
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();
                    
                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // A malformed extra adds no lines, and the loop still goes on to the remaining
                    // keys.
                    Logger.e(TAG, "Get message extra JSON error!");
                }
                
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }
    
    private void processCustomMessage(Context context, Bundle bundle) {
        Log.e("1511","inter processCustomMessage");

    }
}
