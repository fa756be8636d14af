/*
 * Shows the app's label and a version line on the About screen, built from the package manager's
 * versionName and AppUtil's version code.
 */
package com.ixvafen.zycheguanjia;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.ixvafen.zycheguanjia.utils.AppUtil;

/**
 * 关于：应用名称与版本
 */
public class SettingAboveActivity extends TopBaseBarActivity {
    private TextView tv_app_name;
    private TextView tv_version;

    @Override
    protected int getContentView() {
        return R.layout.activity_setting_above;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("关于");
        setBackBtnIsVisible(true);
        tv_app_name = (TextView) findViewById(R.id.activity_setting_above_tv_app_name);
        tv_version = (TextView) findViewById(R.id.activity_setting_above_tv_version);
        // The label comes from the application info, so it shows whatever label the manifest gives
        // the app.
        tv_app_name.setText(getApplicationInfo().loadLabel(getPackageManager()));
        String versionName = null;
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // A failed lookup leaves versionName null; it becomes an empty string so the text does not
        // read "null", and the version code in brackets is still shown.
        if (versionName == null) {
            versionName = "";
        }
        // Built as "版本：" + versionName + "（" + version code + "）"; when versionName is empty, only
        // the bracketed code follows the prefix.
        tv_version.setText("版本：" + versionName + "（" + AppUtil.getVersionCode(this) + "）");
    }
}
