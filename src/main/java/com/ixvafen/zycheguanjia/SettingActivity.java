/*
 * Runs the settings screen, where the user sets the map refresh interval, opens the feedback and
 * "above" screens, or logs out. ButterKnife binds the layout views and routes their clicks to
 * onViewClicked through SettingActivity_ViewBinding. The refresh interval is an int stored in
 * shared parameters under "refresh_map_time", with a default of 10. init shows it as a label, and
 * a drop-down popup whose buttons report to onClick replaces it. Logging out closes the open
 * activities, removes the JPush alias, blanks the stored token and opens the login screen.
 */
package com.ixvafen.zycheguanjia;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.ixvafen.zycheguanjia.utils.ActivityManager;
import com.ixvafen.zycheguanjia.utils.ShareParamUtils;

public class SettingActivity extends TopBaseBarActivity implements View.OnClickListener{
    @BindView(R.id.activity_setting_ll_refresh_map_time)
    LinearLayout ll_refresh_map_time;
    @BindView(R.id.activity_setting_tv_refresh_time)
    TextView tv_refresh_time;
    @BindView(R.id.textView4)
    TextView textView4;
    @BindView(R.id.activity_setting_ll_idea_feedback)
    LinearLayout ll_idea_feedback;
    @BindView(R.id.activity_setting_ll_above)
    LinearLayout ll_above;
    @BindView(R.id.activity_setting_login_out)
    Button login_out;
    @BindView(R.id.activity_setting)
    LinearLayout activitySetting;
    /**
     * Holds the popup from the most recent showPopupWindow call; onClick dismisses it, so it has
     * to be created before any popup button can be clicked.
     */
    private PopupWindow mPopWindow;

    @Override
    protected int getContentView() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick handler; the bound fields are null
        // until this has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("设置");
        setBackBtnIsVisible(true);

        // Reads the saved interval, falling back to 10 if none is stored, and adds an "s" suffix,
        // so a stored 30 shows as "30s". The label only changes again through onClick.
        tv_refresh_time.setText(ShareParamUtils.getIntParam(this,"refresh_map_time",10)+"s");

    }


    //显示刷新时间弹框
    private void showPopupWindow(){

        // Inflating with no parent and attachToRoot false returns the popup layout on its own,
        // ready to hand to PopupWindow.
        View popupWindow_view = LayoutInflater.from(this).inflate(R.layout.popuwindow_show_refresh_time, null,false);


        // Each call builds a new popup that spans the full width and wraps its content height.
        // Passing true makes it focusable, so it takes key input such as Back.
        mPopWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);
        // A non-null background lets Android close the popup on a touch outside it or on Back.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());

        Button _10s = (Button)popupWindow_view.findViewById(R.id.btn_popuwindow_show_refresh_time_10s);
        Button _20s = (Button)popupWindow_view.findViewById(R.id.btn_popuwindow_show_refresh_time_20s);
        Button _30s = (Button)popupWindow_view.findViewById(R.id.btn_popuwindow_show_refresh_time_30s);
        Button _40s = (Button)popupWindow_view.findViewById(R.id.btn_popuwindow_show_refresh_time_40s);
        Button dismiss = (Button)popupWindow_view.findViewById(R.id.btn_popuwindow_show_refresg_time_dismiss);

        // The dismiss button and the four interval buttons all use this activity's onClick, which
        // tells them apart by view id.
        dismiss.setOnClickListener(this);

        _10s.setOnClickListener(this);
        _20s.setOnClickListener(this);
        _30s.setOnClickListener(this);
        _40s.setOnClickListener(this);


        //设置动画
        mPopWindow.setAnimationStyle(R.style.popupWindowAnim);
        //以下拉方式显示弹框
        mPopWindow.showAsDropDown(ll_refresh_map_time);
    }

    /**
     * Handles only the four layout views named here; the binding class calls this method through
     * debounced click listeners.
     */
    @OnClick({R.id.activity_setting_ll_refresh_map_time,R.id.activity_setting_ll_idea_feedback,R.id.activity_setting_ll_above,R.id.activity_setting_login_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_setting_ll_refresh_map_time:
                showPopupWindow();
                break;
            case R.id.activity_setting_ll_idea_feedback:
                startActivity(new Intent(this,FeedBackActivity.class));
                break;
            case R.id.activity_setting_ll_above:
                startActivity(new Intent(this,SettingAboveActivity.class));
                break;
            case R.id.activity_setting_login_out:

                // The screens are closed first, and the login screen is started from this activity
                // afterwards so it is not closed along with them.
                ActivityManager.getAppManager().finishAllActivity();

                //jpush注销的时候解除绑定关系
                JPushInterface.deleteAlias(SettingActivity.this,1);
                // Writing an empty string replaces the saved tokenId instead of removing the key.
                ShareParamUtils.putStringParam(this,"tokenId","");

                //跳转到登陆页面
                startActivity(new Intent(this,LoginActivity.class));
                break;
        }
    }

    /**
     * Handles only the popup buttons wired in showPopupWindow. Each interval button saves its
     * value, shows the same number on the label and closes the popup. For example, 20s stores 20
     * and shows "20s", which init will read on the next start.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_popuwindow_show_refresh_time_10s:
                ShareParamUtils.putIntParam(this,"refresh_map_time",10);
                tv_refresh_time.setText("10s");
                mPopWindow.dismiss();
                break;
            case R.id.btn_popuwindow_show_refresh_time_20s:
                ShareParamUtils.putIntParam(this,"refresh_map_time",20);
                tv_refresh_time.setText("20s");
                mPopWindow.dismiss();
                break;
            case R.id.btn_popuwindow_show_refresh_time_30s:
                ShareParamUtils.putIntParam(this,"refresh_map_time",30);
                tv_refresh_time.setText("30s");
                mPopWindow.dismiss();
                break;
            case R.id.btn_popuwindow_show_refresh_time_40s:
                ShareParamUtils.putIntParam(this,"refresh_map_time",40);
                tv_refresh_time.setText("40s");
                mPopWindow.dismiss();
                break;
            // Closes the popup and leaves the stored interval and the label unchanged.
            case R.id.btn_popuwindow_show_refresg_time_dismiss:
                mPopWindow.dismiss();
                break;

        }
    }



}
