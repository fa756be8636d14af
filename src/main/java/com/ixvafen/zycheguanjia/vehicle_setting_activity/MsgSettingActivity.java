/*
 * Read-only screen that shows the phone number from a GetPhonePush.DataBean. For each entry in a
 * name-to-code map, it shows whether that code appears in the bean's comma-separated alert list.
 * Both objects arrive as serializable intent extras "alert" and "data", and init reads them into a
 * single TextView.
 */
package com.ixvafen.zycheguanjia.vehicle_setting_activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.ixvafen.zycheguanjia.R;
import com.ixvafen.zycheguanjia.TopBaseBarActivity;
import com.ixvafen.zycheguanjia.bean.UrlBean.GetPhonePush;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MsgSettingActivity extends TopBaseBarActivity {
    private HashMap<String,String> map;
    private GetPhonePush.DataBean dataBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_msg_setting;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setBackBtnIsVisible(true);
        setTitle("短信设置");
        // Keys are the labels shown on screen, and values are codes matched against the bean's
        // alert list.
        map = (HashMap<String, String>) getIntent().getSerializableExtra("alert");
        dataBean=(GetPhonePush.DataBean)getIntent().getSerializableExtra("data");
        Log.e("1511","databean.toString:"+dataBean.toString()+"      map.size:"+map.size());
        // A null alert string counts as an empty list, so every entry shows 未开启. Matching is exact
        // string equality, so "1,3" enables values "1" and "3" but not " 3".
        List<String> codes = Arrays.asList(dataBean.getAlert() == null ? new String[0] : dataBean.getAlert().split(","));
        StringBuilder text = new StringBuilder("手机号：" + dataBean.getPhone());
        for (Map.Entry<String, String> entry : map.entrySet()) {
            // Lines follow the HashMap's iteration order, not any insertion order.
            text.append("\n").append(entry.getKey()).append(codes.contains(entry.getValue()) ? "：已开启" : "：未开启");
        }
        ((TextView) findViewById(R.id.activity_msg_setting_tv)).setText(text);
    }


}
