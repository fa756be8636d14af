/*
 * Shows the activity_web_view layout as its screen and adds no behaviour beyond AppCompatActivity.
 */
package com.ixvafen.zycheguanjia;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class WebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
    }
}
