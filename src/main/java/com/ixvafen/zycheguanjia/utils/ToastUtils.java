/*
 * Shows short toasts. One overload joins a string resource with appended text and centres it, and
 * the other shows plain text at the default position.
 */
package com.ixvafen.zycheguanjia.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtils {
    public static void showToast(Context ctx, int resId, String append) {
        // A null append suppresses the whole toast, resource text included.
        if (append == null) {
            return;
        }

        Toast toast = Toast.makeText(ctx, ctx.getString(resId) + append,
                Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showToast(Context ctx, String str) {
        if (str == null) {
            return;
        }
        Toast.makeText(ctx, str, Toast.LENGTH_SHORT).show();
    }
}
