package com.ixvafen.zycheguanjia.vehicle_setting_activity;

import android.os.Bundle;
import android.util.Log;

import com.ixvafen.zycheguanjia.R;
import com.ixvafen.zycheguanjia.TopBaseBarActivity;
import com.ixvafen.zycheguanjia.bean.UrlBean.GetPhonePush;

import java.util.HashMap;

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
        // Both "alert" and "data" extras must be present. A missing one stays null and the log
        // line throws NullPointerException.
        map = (HashMap<String, String>) getIntent().getSerializableExtra("alert");
        dataBean=(GetPhonePush.DataBean)getIntent().getSerializableExtra("data");
        Log.e("1511","databean.toString:"+dataBean.toString()+"      map.size:"+map.size());
    }


}
