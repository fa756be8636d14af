/*
 * Reports whether runtime permissions are granted, using the application context kept since
 * construction.
 */
package com.ixvafen.zycheguanjia.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * @desc：权限校验工具类
 */
public class PermissionsChecker {
    private final Context mContext;

    public PermissionsChecker(Context context) {
        // Keeping the application context means the checker does not hold on to an Activity.
        mContext = context.getApplicationContext();
    }

    //判断permissions数组中的权限是否有没有被授予的
    public boolean lacksPermissions(String... permissions) {
        // Stops at the first denied permission; with no arguments the loop never runs and the
        // result is false.
        for (String permission : permissions) {
            if (lacksPermission(permission)) {
                return true;
            }
        }
        return false;
    }

    //判断 一个权限是否没有被授予
    // ContextCompat的checkSelfPermission()方法有两个参数，一个是Context,一个是要校验的权限。
    //该方法返回的结果为PERMISSION_DENIED = -1（拒绝），PERMISSION_GRANTED = 0（通过）.
    private boolean lacksPermission(String permission) {
        return ContextCompat.checkSelfPermission(mContext, permission)
                == PackageManager.PERMISSION_DENIED;
    }

    private boolean checkPermissionIsDeny(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
