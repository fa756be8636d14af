/*
 * Hosts four tab screens (home, devices, statistics, settings) in one frame layout and swaps in a
 * new fragment whenever a tab icon is tapped. changeFragment sets up the inherited top-bar
 * controls for the chosen tab, highlights its icon through changeTextColorAndTitle and replaces
 * the layout's content. The home fragment can jump to the device tab with a chosen type through
 * its listener. The device tab receives the top bar's filter and search callbacks. Fragments can
 * also register MyTouchListener instances, which dispatchTouchEvent feeds every touch before
 * normal dispatch.
 */
package com.ixvafen.zycheguanjia;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvafen.zycheguanjia.bean.SummaryInfo;
import com.ixvafen.zycheguanjia.bean.VehicleInfo;
import com.ixvafen.zycheguanjia.fragment.HomePageFragment;
import com.ixvafen.zycheguanjia.fragment.SettingFragment;
import com.ixvafen.zycheguanjia.fragment.StatisticsFragment;
import com.ixvafen.zycheguanjia.fragment.VehicleFragment;
import com.ixvafen.zycheguanjia.lmpl.ReceiveOnlineOrOutlinTvListener;
import com.ixvafen.zycheguanjia.lmpl.TopBarEditTextSearchImpl;
import com.ixvafen.zycheguanjia.utils.ShareParamUtils;
import com.ixvafen.zycheguanjia.utils.ToastUtils;

import java.util.ArrayList;

/**
 * 主页面
 */
public class MainActivity extends TopBaseBarActivity {

    /**
     * Filled by ButterKnife.bind in onCreate and null before that call.
     */
    @BindView(R.id.activity_main_framelayout)
    FrameLayout activityMainFramelayout;
    @BindView(R.id.activity_main)
    LinearLayout activityMain;
    /**
     * 退出应用
     */
    private long oldMillis;
    private TextView tv_title;
    private SummaryInfo summaryInfo;

    private LinearLayout ll_back;
    private LinearLayout ll_homePage;
    private LinearLayout ll_setting;
    private LinearLayout ll_statistics;
    private LinearLayout ll_vehicle;
    private String get_favoritesVehicle;

    private ArrayList<VehicleInfo> vehicleInfos;
    /**
     * changeTextColorAndTitle gives the selected tab its 01 image and the other three their 02
     * image.
     */
    @BindView(R.id.activity_main_iv_homePage)
    ImageView iv_homePage;
    @BindView(R.id.activity_main_iv_vehicle)
    ImageView iv_vehicle;
    @BindView(R.id.activity_main_iv_statistics)
    ImageView iv_statistics;
    @BindView(R.id.activity_main_iv_setting)
    ImageView iv_setting;
    ReceiveOnlineOrOutlinTvListener listener;

    @Override
    protected int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**
         * 注意：使用ButterKnife框架时因为要对控件进行绑定所以需要在setContentView之后调用bind
         */
        ButterKnife.bind(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // summary_info comes from the launching intent and is null when that extra is absent; the
        // home tab is shown first.
        summaryInfo = getIntent().getParcelableExtra("summary_info");
        setTitle("首页");
        changeFragment(1);
    }

    /**
     * 点击返回键
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Unlike the login screen, this branch requires the back key. With a non-empty back stack
        // and StatisticsFragmentItem_is_show set to true, back pops one fragment and keeps the
        // activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && getSupportFragmentManager().getBackStackEntryCount() > 0 && ShareParamUtils.getBooleanParam(MainActivity.this, "StatisticsFragmentItem_is_show")) {
            getSupportFragmentManager().popBackStack();
            return false;
        } else {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                long newMillis = System.currentTimeMillis();
                // A second back within 3000 ms finishes the activity instead of ending the
                // process. oldMillis starts at 0, so the first press only warns.
                if (newMillis - oldMillis <= 3000L) {
                    finish();
                    return true;
                } else {
                    oldMillis = newMillis;
                    ToastUtils.showToast(MainActivity.this, "再按一次退出程序");
                    return false;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Same set-up as tab 2 of changeFragment, but with the caller's type as show_vehicle_type. It
     * does not call setIvSearchVisible, so the search control keeps the state the home tab gave
     * it.
     */
    private void changeVechicleFragment(String type) {
        setTvServiceBindIsVisible(true);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        changeTextColorAndTitle(2);
        // Declared final so the anonymous filter listener below can forward to this instance.
        final VehicleFragment mVehicleFragment = new VehicleFragment();
        setTvShaiXuanIsVisible(true, new ChangeDeviceListener() {
            @Override
            public void changeListener(TextView tv_shaixuan, View contentView) {
                mVehicleFragment.changeListener(tv_shaixuan, contentView);
            }
        });
        Bundle onlineOrOutlineVehicles = new Bundle();
        onlineOrOutlineVehicles.putString("show_vehicle_type", type);
        mVehicleFragment.setArguments(onlineOrOutlineVehicles);
        fragmentTransaction.replace(R.id.activity_main_framelayout, mVehicleFragment).commit();
    }

    /**
     * viewId 1 to 4 selects home, devices, statistics or settings. Any other value opens a
     * transaction without committing it, so nothing changes on screen.
     */
    private void changeFragment(int viewId) {
        // Each case uses replace without addToBackStack, so a tab switch never raises the
        // back-stack count that onKeyDown checks.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        switch (viewId) {
            case 1://首页
                setTvServiceBindIsVisible(false);
                setTvShaiXuanIsVisible(false,null);
                changeTextColorAndTitle(1);
                HomePageFragment homePageFragment = new HomePageFragment();
                // When the home fragment passes a device type, the filter text and title are reset
                // and the device tab opens with that type.
                homePageFragment.setOnlineOrOutlineTvListener(new ReceiveOnlineOrOutlinTvListener() {
                    @Override
                    public void onclick(String type) {
                           tv_shaixuan.setText("筛选");
                               setTitle("设备");
                               changeVechicleFragment(type);
                    }
                });
                // The home fragment gets the launching intent's extras as its arguments, or null
                // when the intent carries none.
                homePageFragment.setArguments(getIntent().getExtras());
                setIvSearchVisible(false, null);
                fragmentTransaction.replace(R.id.activity_main_framelayout, homePageFragment).commit();
                break;
            case 2://设备
                  setTvServiceBindIsVisible(true);
                changeTextColorAndTitle(2);
                final VehicleFragment mVehicleFragment = new VehicleFragment();
                setTvShaiXuanIsVisible(true, new ChangeDeviceListener() {
                    @Override
                    public void changeListener(TextView tv_shaixuan, View contentView) {
                        mVehicleFragment.changeListener(tv_shaixuan, contentView);
                    }
                });
                Bundle onlineOrOutlineVehicles = new Bundle();
                // A direct tab tap uses an empty show_vehicle_type; the home listener passes its
                // own type instead.
                onlineOrOutlineVehicles.putString("show_vehicle_type", "");
                mVehicleFragment.setArguments(onlineOrOutlineVehicles);
                // The search control is hidden, yet its text and button callbacks are still wired
                // to forward every event to this fragment.
                setIvSearchVisible(false, new TopBarEditTextSearchImpl() {
                    @Override
                    public void etBeforeTextChanged(CharSequence s, int start, int count, int after) {
                        mVehicleFragment.etBeforeTextChanged(s, start, count, after);
                    }

                    @Override
                    public void etOnTextChanged(CharSequence s, int start, int before, int count) {
                        mVehicleFragment.etOnTextChanged(s, start, before, count);
                    }

                    @Override
                    public void etAfterTextChanged(Editable s) {
                        mVehicleFragment.etAfterTextChanged(s);

                    }

                    @Override
                    public void etCancelBtn() {
                        mVehicleFragment.etCancelBtn();

                    }

                    @Override
                    public void ivSearchRequire() {
                        mVehicleFragment.ivSearchRequire();
                    }
                });
                fragmentTransaction.replace(R.id.activity_main_framelayout, mVehicleFragment).commit();
                break;
            case 3://统计
                setTvShaiXuanIsVisible(false,null);
                changeTextColorAndTitle(3);
                setTvServiceBindIsVisible(false);
                StatisticsFragment statisticsFragment = new StatisticsFragment();
                setIvSearchVisible(false, null);
                // This listener only shows the back button and never hides it; a false isShow
                // leaves the button as it was.
                statisticsFragment.setBtnListener(new StatisticsFragment.CancelBtnCanVisibleListener() {
                    @Override
                    public void cancelBtnCanVisible(boolean isShow) {
                        if (isShow) {
                            setBackBtnIsVisible(true);
                        }
                    }
                });
                fragmentTransaction.replace(R.id.activity_main_framelayout, statisticsFragment).commit();
                break;
            case 4://设置
                setTvShaiXuanIsVisible(false,null);
                setTvServiceBindIsVisible(false);
                changeTextColorAndTitle(4);
                SettingFragment settingFragment = new SettingFragment();
                setIvSearchVisible(false, null);
                fragmentTransaction.replace(R.id.activity_main_framelayout, settingFragment).commit();
                break;
            default:
                break;
        }
    }


    /**
     * Only swaps the four tab icons, despite the name; callers set the title through setTitle. Any
     * index outside 1 to 4 leaves the icons unchanged.
     */
    public void changeTextColorAndTitle(int index) {
        switch (index) {
            case 1:
                iv_homePage.setImageResource(R.drawable.activity_main_home_icon01);
                iv_vehicle.setImageResource(R.drawable.activity_main_car02);
                iv_statistics.setImageResource(R.drawable.activity_main_statistics02);
                iv_setting.setImageResource(R.drawable.activity_main_more02);
                break;
            case 2:
                iv_homePage.setImageResource(R.drawable.activity_main_home_icon02);
                iv_vehicle.setImageResource(R.drawable.activity_main_car01);
                iv_statistics.setImageResource(R.drawable.activity_main_statistics02);
                iv_setting.setImageResource(R.drawable.activity_main_more02);
                break;
            case 3:
                iv_homePage.setImageResource(R.drawable.activity_main_home_icon02);
                iv_vehicle.setImageResource(R.drawable.activity_main_car02);
                iv_statistics.setImageResource(R.drawable.activity_main_statistics01);
                iv_setting.setImageResource(R.drawable.activity_main_more02);
                break;
            case 4:
                iv_homePage.setImageResource(R.drawable.activity_main_home_icon02);
                iv_vehicle.setImageResource(R.drawable.activity_main_car02);
                iv_statistics.setImageResource(R.drawable.activity_main_statistics02);
                iv_setting.setImageResource(R.drawable.activity_main_more01);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);

    }

    @OnClick({R.id.activity_main_iv_homePage, R.id.activity_main_iv_setting, R.id.activity_main_iv_statistics, R.id.activity_main_iv_vehicle})
    public void onViewClicked(View view) {
        // Every tap builds a new fragment, even for the tab already shown, so that tab starts
        // over.
        switch (view.getId()) {
            case R.id.activity_main_iv_homePage://首页
                setTitle("首页");
                changeFragment(1);
                break;
            case R.id.activity_main_iv_vehicle://设备
                setTitle("设备");
                changeFragment(2);
                break;
            case R.id.activity_main_iv_statistics://统计
                setTitle("统计");
                changeFragment(3);
                break;
            case R.id.activity_main_iv_setting://设置
                setTitle("设置");
                changeFragment(4);
                break;
            default:
                break;
        }
    }

    /**
     * Listeners are held until unregistered. Adding one twice makes it receive each event twice,
     * and remove drops one occurrence.
     */
    private ArrayList<MyTouchListener> myTouchListeners = new ArrayList<MainActivity.MyTouchListener>();

    /**
     * 提供给Fragment通过getActivity()方法来注册自己的触摸事件的方法
     *
     * @param listener
     */
    public void registerMyTouchListener(MyTouchListener listener) {
        myTouchListeners.add(listener);
    }

    /**
     * 提供给Fragment通过getActivity()方法来取消注册自己的触摸事件的方法
     *
     * @param listener
     */
    public void unRegisterMyTouchListener(MyTouchListener listener) {
        myTouchListeners.remove(listener);
    }

    /*
     * 分发触摸事件给所有注册了MyTouchListener的接口
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every listener sees the event first and cannot stop it; the returned result comes from
        // normal dispatch only. Listeners must not register or unregister inside this loop,
        // because ArrayList iteration then throws ConcurrentModificationException.
        for (MyTouchListener listener : myTouchListeners) {
            listener.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 监听Activity的触摸事件的接口
     */
    public interface MyTouchListener {
        /**
         * Called for each touch the activity dispatches, before its views see it; with no return
         * value it can only observe.
         */
        public void onTouchEvent(MotionEvent event);
    }

}
