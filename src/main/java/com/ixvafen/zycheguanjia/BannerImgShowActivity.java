/*
 * Shows one of four banner images in a single ImageView, chosen by the integer extra "position",
 * under a titled bar with a back button.
 */
package com.ixvafen.zycheguanjia;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

public class BannerImgShowActivity extends TopBaseBarActivity {

    @BindView(R.id.activity_banner_img_show_iv_show)
    ImageView iv_show;

    private int position = 0;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_banner_img_show;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("产品介绍");
        setBackBtnIsVisible(true);

        // A missing extra defaults to 0. Values 0, 1 and 2 pick banners 01 to 03, and anything
        // else, such as 3, 7 or -1, falls through to banner 04.
        position = getIntent().getIntExtra("position", 0);
        if (position == 0) {
            iv_show.setImageResource(R.drawable.banner_img_show_activity_banner01);
        } else if (position == 1) {
            iv_show.setImageResource(R.drawable.banner_img_show_activity_banner02);
        } else if (position == 2) {
            iv_show.setImageResource(R.drawable.banner_img_show_activity_banner03);
        } else {
            iv_show.setImageResource(R.drawable.banner_img_show_activity_banner04);
        }
    }
}
