package com.ixvafen.zycheguanjia.utils;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * The app's one loading dialog. A request started with a dialog shows it; the screen that gets
 * the reply closes it. Showing it again replaces the one on show.
 */
public class CommonHelper {

    private static ProgressDialog progressDialog;

    public static void showProgress(Activity activity, String message) {
        closeProgress();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public static void closeProgress() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }
}
