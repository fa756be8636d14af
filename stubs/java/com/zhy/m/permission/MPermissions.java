// Stand-in for MPermissions (com.zhy.m.permission), which no registry serves: asks through
// ActivityCompat and hands the answer to the activity's X$$PermissionProxy (found by name).
package com.zhy.m.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class MPermissions {

    /** Already granted permissions go straight to the grant method. */
    public static void requestPermissions(Activity activity, int requestCode, String... permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            findProxy(activity).grant(activity, requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), requestCode);
        }
    }

    /** All granted calls the grant method; any refusal (or an interrupted request) the denied one. */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        PermissionProxy<Object> proxy = findProxy(activity);
        if (granted) {
            proxy.grant(activity, requestCode);
        } else {
            proxy.denied(activity, requestCode);
        }
    }

    @SuppressWarnings("unchecked")
    private static PermissionProxy<Object> findProxy(Activity activity) {
        try {
            Class<?> proxyClass = Class.forName(activity.getClass().getName() + "$$PermissionProxy");
            return (PermissionProxy<Object>) proxyClass.newInstance();
        } catch (Exception e) {
            throw new RuntimeException("No PermissionProxy for " + activity.getClass().getName(), e);
        }
    }
}
