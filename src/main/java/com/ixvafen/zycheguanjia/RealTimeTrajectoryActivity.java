/*
 * Hosts a five-tab vehicle screen (position, track replay, alarms, navigation and settings), with
 * each tab a fragment in one FrameLayout. Clicks go through onClick to ChangeFragment.
 * ChangeFragment hides whichever fragments are added and visible, then adds the chosen one on its
 * first visit or shows it on later visits. The track-replay and settings tabs first post a request
 * through OkHttpPostUtils, and mHandler adds their fragment when the reply arrives as message 17
 * or 80. Shared state links request and reply: tab, gpstime, snList and
 * vehicle_setting_fragment_typeid are all set before a request and read again in mHandler.
 */
package com.ixvafen.zycheguanjia;

import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvafen.zycheguanjia.bean.DeviceBean.GetDevicePatternType;
import com.ixvafen.zycheguanjia.bean.TrackInfo;
import com.ixvafen.zycheguanjia.bean.UrlBean.GetVehicls;
import com.ixvafen.zycheguanjia.fragment.AlarmFragment;
import com.ixvafen.zycheguanjia.fragment.NavigationFragment;
import com.ixvafen.zycheguanjia.fragment.PositionQueryFragment;
import com.ixvafen.zycheguanjia.fragment.TraceReplayFragment;
import com.ixvafen.zycheguanjia.fragment.VehicleSettingFragment;
import com.ixvafen.zycheguanjia.utils.MapUtils;
import com.ixvafen.zycheguanjia.utils.NetWorkUtils;
import com.ixvafen.zycheguanjia.utils.OkHttpPostUtils;
import com.ixvafen.zycheguanjia.utils.ShareParamUtils;
import com.ixvafen.zycheguanjia.utils.TimeUtils;
import com.ixvafen.zycheguanjia.utils.ToastUtils;
import com.ixvafen.zycheguanjia.utils.UrlUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Map;

public class RealTimeTrajectoryActivity extends TopBaseBarActivity implements View.OnClickListener {

    private LinearLayout ll_back;
    /**
     * Each bottom TextView opens one tab in onClick: tv_realTime_rajectory opens 1,
     * tv_trace_replay 2, tv_message_tv 3, tv_mine 4 and tv_setting 5; ChangeTvColor restyles all
     * five together.
     */
    private TextView tv_title, tv_realTime_rajectory, tv_trace_replay, tv_message_tv, tv_mine,tv_setting;

    private static final int REQUER_TRACE_REPLAY_DATAS_SUCCESS = 10;
    /**
     * Looked up in initView, but fragments are placed by the container id
     * R.id.activity_track_frameLayout, not through this field.
     */
    private FrameLayout mFrameLayout;

    /**
     * Each fragment instance lives as long as the activity and is added to the container at most
     * once; later visits only hide or show it, so its state survives tab switches.
     * mVehicleSettingFragment is the exception, as message 80 replaces it with a new instance.
     */
    private PositionQueryFragment mPositionQueryFragment = new PositionQueryFragment();
    private TraceReplayFragment mTraceReplayFragment = new TraceReplayFragment();
    private AlarmFragment mAlarmFragment = new AlarmFragment();
    private NavigationFragment mNavigationFragment = new NavigationFragment();
    private VehicleSettingFragment mVehicleSettingFragment = new VehicleSettingFragment();

    private FragmentTransaction transaction;

    /**
     * Day used for the last track request; requestDatas sets it and the message 17 handler passes
     * it to the replay fragment, so the request must run before the reply is handled.
     */
    private String gpstime;

    /**
     * Holds the track list from the latest message 17 reply that added the replay fragment; it is
     * only logged here.
     */
    private ArrayList<TrackInfo> trackInfos;
    /**
     * Vehicle list from the intent. Tab 2 shows its change-device button only when this holds more
     * than one entry, and the list is passed to the replay fragment.
     */
    ArrayList<GetVehicls.DataBean.snDataBean> snList;

    /**
     * Device type id sent with the last settings request. Tab 5 compares it with the stored
     * "typeid" to decide between showing the existing settings fragment and fetching again.
     */
    private String vehicle_setting_fragment_typeid = "";

    /**
     * The tab last chosen, 1 to 5.
     */
    private int tab = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window pixel format is set before super.onCreate, so it is in place before the base
        // class builds the window content.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        super.onCreate(savedInstanceState);
        // initView looks views up with findViewById, which only finds them once the layout is set,
        // so it runs after super.onCreate.
        initView();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Clears the stored device type on every creation; tab 5 sends whatever "typeid" holds
        // when it is opened, so an empty value here means no type until something else stores one.
        ShareParamUtils.putStringParam(this, "typeid", "");
        setTitle("位置服务");
        String accounttype = ShareParamUtils.getStringParam(this, "accounttype", "");
        // Account type "0" hides the back button. The same value later shows the logout button on
        // tab 1 and turns on double-press exit in onKeyDown.
        if (accounttype.equals("0")) {
            setBackBtnIsVisible(false);
        } else {
            setBackBtnIsVisible(true);
        }
        // snList is read only by tab 2 and the message 17 handler.
        snList = getIntent().getParcelableArrayListExtra("snList");
    }

    /**
     * 初始化布局
     */
    private void initView() {
        tv_title = ((TextView) findViewById(R.id.title_layout_tv_title));
        tv_title.setText("位置服务");
        tv_realTime_rajectory = (TextView) findViewById(R.id.activity_track_tv_realTime_rajectory);
        tv_trace_replay = (TextView) findViewById(R.id.activity_track_tv_trace_replay);
        tv_message_tv = (TextView) findViewById(R.id.activity_track_tv_message);
        tv_mine = (TextView) findViewById(R.id.activity_track_tv_mine);
        ll_back = (LinearLayout) findViewById(R.id.title_layout_ll_back);
        tv_setting = (TextView) findViewById(R.id.activity_track_tv_setting);
        mFrameLayout = (FrameLayout) findViewById(R.id.activity_track_frameLayout);
        tv_realTime_rajectory.setOnClickListener(this);
        tv_trace_replay.setOnClickListener(this);
        tv_message_tv.setOnClickListener(this);
        tv_mine.setOnClickListener(this);
        tv_setting.setOnClickListener(this);
        ll_back.setOnClickListener(this);
        // Opens the position tab at start, adding mPositionQueryFragment with the intent's track
        // list as its arguments.
        ChangeFragment(1);
        // 文字变蓝色,图片显示蓝色
        ChangeTvColor(1);
    }

    /**
     * 切换Fragment的显示
     *
     * @param index
     */
    private void ChangeFragment(int index) {
        // Recorded before any request is posted, so the message 17 handler can tell whether the
        // user is still on tab 2 when the reply comes.
        tab = index;

        transaction = getSupportFragmentManager()
                .beginTransaction();

        if (index == 1) {

            setTitle("位置服务");
            ChangeTvColor(1);
            // For account type "0", tab 1 offers logout; for any other type it offers a
            // change-device button. Its callback passes the button's TextView and view to the
            // position fragment.
            String accounttype = ShareParamUtils.getStringParam(this, "accounttype", "");
            if (accounttype.equals("0")) {
                setTv_Login_out_IsVisible(true);
            } else {
                setTvChangeDeviceIsVisible(true, new ChangeDeviceListener() {
                    @Override
                    public void changeListener(TextView textView, View view2) {
                        mPositionQueryFragment.changeListener(textView, view2);
                    }
                });
            }
            // Arguments are set only before the first add. The fragment receives the intent's
            // "trackInfos" list, which may be null if the intent did not carry one.
            if (!mPositionQueryFragment.isAdded()) {
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("trackInfos", getIntent().getParcelableArrayListExtra("trackInfos"));
                mPositionQueryFragment.setArguments(bundle);
                FragmentTransaction transaction1 = getSupportFragmentManager().beginTransaction();
                // Every branch uses the same test: it hides a fragment only when it is added and
                // not already hidden, so fragments never placed in the container are left alone.
                if (mAlarmFragment.isAdded() && !mAlarmFragment.isHidden()) {
                    transaction1.hide(mAlarmFragment);
                }
                if (mTraceReplayFragment.isAdded() && !mTraceReplayFragment.isHidden()) {
                    transaction1.hide(mTraceReplayFragment);
                }
                if (mNavigationFragment.isAdded()&&!mNavigationFragment.isHidden()) {
                    transaction1.hide(mNavigationFragment);
                }
                if (mVehicleSettingFragment.isAdded()&&!mVehicleSettingFragment.isHidden()){
                    transaction1.hide(mVehicleSettingFragment);
                }
                // Added in the same transaction that hides the others, so the old and new tab
                // change in one commit.
                transaction1.add(R.id.activity_track_frameLayout, mPositionQueryFragment).commit();
            } else {
                FragmentTransaction transaction2 = getSupportFragmentManager().beginTransaction();
                if (mAlarmFragment.isAdded() && !mAlarmFragment.isHidden()) {
                    transaction2.hide(mAlarmFragment);
                }
                if (mTraceReplayFragment.isAdded() && !mTraceReplayFragment.isHidden()) {
                    transaction2.hide(mTraceReplayFragment);
                }
                if (mNavigationFragment.isAdded()&&!mNavigationFragment.isHidden()) {
                    transaction2.hide(mNavigationFragment);
                }
                if (mVehicleSettingFragment.isAdded()&&!mVehicleSettingFragment.isHidden()){
                    transaction2.hide(mVehicleSettingFragment);
                }
                transaction2.show(mPositionQueryFragment).commit();
            }
        } else if (index == 2) {
            setTitle("轨迹回放");
            ChangeTvColor(2);
            // Both header buttons are cleared first, so tab 2 shows only the change-device button,
            // and only for a multi-vehicle list.
            setTvChangeDeviceIsVisible(false, null);
            setTv_Login_out_IsVisible(false);
            // Example: with two entries in snList the button shows, and its callback is forwarded
            // to the replay fragment; with one entry it stays hidden.
            if (snList.size() > 1) {
                setTvChangeDeviceIsVisible(true, new ChangeDeviceListener() {
                    @Override
                    public void changeListener(TextView textView, View view2) {
                        mTraceReplayFragment.changeListener(textView, view2);
                    }
                });
            }

            // The trace replay fragment is added only after its data arrives. requestDatas is
            // answered by message 17, whose handler sets the arguments and adds the fragment.
            // Later visits only show it, so once it is added the track is not fetched again.
            if (!mTraceReplayFragment.isAdded()) {
                try {
                    requestDatas(snList);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                FragmentTransaction transaction4 = getSupportFragmentManager().beginTransaction();
                if (mAlarmFragment.isAdded() && !mAlarmFragment.isHidden()) {
                    transaction4.hide(mAlarmFragment);
                }
                if (mPositionQueryFragment.isAdded() && !mPositionQueryFragment.isHidden()) {
                    transaction4.hide(mPositionQueryFragment);
                }
                if (mNavigationFragment.isAdded()&&!mNavigationFragment.isHidden()) {
                    transaction4.hide(mNavigationFragment);
                }
                if (mVehicleSettingFragment.isAdded()&&!mVehicleSettingFragment.isHidden()){
                    transaction4.hide(mVehicleSettingFragment);
                }
                transaction4.show(mTraceReplayFragment).commit();
            }
        } else if (index == 3) {
            setTitle("报警");
            ChangeTvColor(3);
            setTvChangeDeviceIsVisible(false, null);
            setTv_Login_out_IsVisible(false);
            // The alarm tab needs no data up front, so it is added directly on the first visit and
            // shown on later visits.
            if (!mAlarmFragment.isAdded()) {
                FragmentTransaction transaction5 = getSupportFragmentManager().beginTransaction();
                if (mTraceReplayFragment.isAdded() && !mTraceReplayFragment.isHidden()) {
                    transaction5.hide(mTraceReplayFragment);
                }
                if (mPositionQueryFragment.isAdded() && !mPositionQueryFragment.isHidden()) {
                    transaction5.hide(mPositionQueryFragment);
                }
                if (mNavigationFragment.isAdded()&&!mNavigationFragment.isHidden()) {
                    transaction5.hide(mNavigationFragment);
                }
                if (mVehicleSettingFragment.isAdded()&&!mVehicleSettingFragment.isHidden()){
                    transaction5.hide(mVehicleSettingFragment);
                }
                transaction5.add(R.id.activity_track_frameLayout, mAlarmFragment).commit();
            } else {
                FragmentTransaction transaction6 = getSupportFragmentManager().beginTransaction();
                if (mTraceReplayFragment.isAdded() && !mTraceReplayFragment.isHidden()) {
                    transaction6.hide(mTraceReplayFragment);
                }
                if (mPositionQueryFragment.isAdded() && !mPositionQueryFragment.isHidden()) {
                    transaction6.hide(mPositionQueryFragment);
                }
                if (mNavigationFragment.isAdded()&&!mNavigationFragment.isHidden()) {
                    transaction6.hide(mNavigationFragment);
                }
                if (mVehicleSettingFragment.isAdded()&&!mVehicleSettingFragment.isHidden()){
                    transaction6.hide(mVehicleSettingFragment);
                }
                transaction6.show(mAlarmFragment).commit();
            }
        } else if (index == 4) {
            setTitle("导航");
            ChangeTvColor(4);
            setTvChangeDeviceIsVisible(false, null);
            setTv_Login_out_IsVisible(false);
            // One transaction serves both branches here; the branches differ only in whether the
            // navigation fragment is added or shown.
            FragmentTransaction transaction4 = getSupportFragmentManager().beginTransaction();
            if (!mNavigationFragment.isAdded()) {
                if (mPositionQueryFragment.isAdded()&&!mPositionQueryFragment.isHidden()) {
                    transaction4.hide(mPositionQueryFragment);
                }
                if (mTraceReplayFragment.isAdded() && !mTraceReplayFragment.isHidden()) {
                    transaction4.hide(mTraceReplayFragment);
                }
                if (mAlarmFragment.isAdded()&&!mAlarmFragment.isHidden()) {
                    transaction4.hide(mAlarmFragment);
                }
                if (mVehicleSettingFragment.isAdded()&&!mVehicleSettingFragment.isHidden()){
                    transaction4.hide(mVehicleSettingFragment);
                }
                transaction4.add(R.id.activity_track_frameLayout, mNavigationFragment).commit();
            } else {
                if (mPositionQueryFragment.isAdded()&&!mPositionQueryFragment.isHidden()) {
                    transaction4.hide(mPositionQueryFragment);
                }
                if (mTraceReplayFragment.isAdded() && !mTraceReplayFragment.isHidden()) {
                    transaction4.hide(mTraceReplayFragment);
                }
                if (mAlarmFragment.isAdded()&&!mAlarmFragment.isHidden()) {
                    transaction4.hide(mAlarmFragment);
                }
                if (mVehicleSettingFragment.isAdded()&&!mVehicleSettingFragment.isHidden()) {
                    transaction4.hide(mVehicleSettingFragment);
                }

                transaction4.show(mNavigationFragment).commit();
            }
        }else if (index ==5){
            FragmentTransaction transaction7 = getSupportFragmentManager().beginTransaction();
            // The settings fragment is never added directly from here. Its first visit posts a
            // device-pattern request whose reply, message 80, builds and adds the fragment, so
            // title and tab colours change only when that reply arrives.
            if (!mVehicleSettingFragment.isAdded()){
                Map<String, String> map = MapUtils.getmap();
                map.put("tokenId", ShareParamUtils.getStringParam(this, "tokenId", ""));
                map.put("deviceTypeId", ShareParamUtils.getStringParam(this, "typeid", ""));
                // Records the type id sent in this request, so later visits can tell whether the
                // stored type has changed since.
                vehicle_setting_fragment_typeid = ShareParamUtils.getStringParam(this,"typeid","");
                // The reply comes back through mHandler as message 80.
                OkHttpPostUtils.okHttpPostRequest(this, UrlUtils.GET_DEVICE_PATTERN_TYPE, map, mHandler, 80, true);
            }else {
                // With an unchanged type id, the fragment built from the earlier reply is shown as
                // is, without a new request.
                if (vehicle_setting_fragment_typeid.equals(ShareParamUtils.getStringParam(this, "typeid", ""))){
                    setTitle("设置");
                    setTvChangeDeviceIsVisible(false, null);
                    setTv_Login_out_IsVisible(false);
                    ChangeTvColor(5);
                    if (mPositionQueryFragment.isAdded()&&!mPositionQueryFragment.isHidden()) {
                        transaction7.hide(mPositionQueryFragment);
                    }
                    if (mTraceReplayFragment.isAdded() && !mTraceReplayFragment.isHidden()) {
                        transaction7.hide(mTraceReplayFragment);
                    }
                    if (mAlarmFragment.isAdded()&&!mAlarmFragment.isHidden()) {
                        transaction7.hide(mAlarmFragment);
                    }
                    if (mNavigationFragment.isAdded()&&!mNavigationFragment.isHidden()){
                        transaction7.hide(mNavigationFragment);
                    }
                    transaction7.show(mVehicleSettingFragment).commit();
                }else {
                    // The stored type id has changed since the last request, so the settings are
                    // fetched again. The message 80 handler then swaps in a new fragment instance
                    // in place of the old one.
                    Map<String, String> map = MapUtils.getmap();
                    map.put("tokenId", ShareParamUtils.getStringParam(this, "tokenId", ""));
                    map.put("deviceTypeId", ShareParamUtils.getStringParam(this, "typeid", ""));
                    vehicle_setting_fragment_typeid = ShareParamUtils.getStringParam(this,"typeid","");
                    OkHttpPostUtils.okHttpPostRequest(this, UrlUtils.GET_DEVICE_PATTERN_TYPE, map, mHandler, 80, true);
                }
            }
        }
    }

    /**
     * 请求服务器获取轨迹回放数据
     *
     * @param snList
     */
    private void requestDatas(ArrayList<GetVehicls.DataBean.snDataBean> snList) throws ParseException {
        Map<String, String> map = MapUtils.getmap();
        map.put("tokenId", ShareParamUtils.getStringParam(this, "tokenId", ""));
        // Uses the stored "gpstime" if one exists, or else the current time, so replay defaults to
        // today.
        gpstime = ShareParamUtils.getStringParam(this, "gpstime", "");
        if (gpstime.equals("")) {
            gpstime = TimeUtils.getCurrentSystemTime();
        }
        // Both bounds come from the same day with fixed clock times, so the request covers one
        // whole calendar day from its first to its last second. changeDateFormat is what may throw
        // ParseException.
        map.put("sTime", TimeUtils.changeDateFormat(gpstime) + " 00:00:00");
        map.put("eTime", TimeUtils.changeDateFormat(gpstime) + " 23:59:59");
        // The serial number is read from shared preferences; the snList argument is not used to
        // build the request.
        map.put("sn", ShareParamUtils.getStringParam(this, "sn", ""));
        map.put("locationType", "");
        // The reply is delivered to mHandler as message 17, which adds the replay fragment.
        OkHttpPostUtils.okHttpPostRequest(this, UrlUtils.FIND_TRACK_HIS, map, mHandler, 17, true);
    }

    /**
     * 点击改变tv颜色
     */
    private void ChangeTvColor(int index) {
        // 文字变蓝色,图片显示蓝色
        if (index == 1) {
            // Each branch gives the chosen tab blue text and its plain icon, and gives the other
            // four black text and their "02" icons. The alarm tab is the exception: its unselected
            // icon is alarm_fragment_icon2. An index outside 1 to 5 changes nothing.
            tv_realTime_rajectory.setTextColor(Color.BLUE);
            tv_trace_replay.setTextColor(Color.BLACK);
            tv_message_tv.setTextColor(Color.BLACK);
            tv_mine.setTextColor(Color.BLACK);
            tv_setting.setTextColor(Color.BLACK);
            Drawable nav_RealTime_icon = getResources().getDrawable(
                    R.mipmap.real_time_icon);
            tv_realTime_rajectory.setCompoundDrawablesWithIntrinsicBounds(null,
                    nav_RealTime_icon, null, null);
            Drawable nav_trace_replay_icon = getResources().getDrawable(
                    R.mipmap.trace_replay_icon02);
            tv_trace_replay.setCompoundDrawablesWithIntrinsicBounds(null,
                    nav_trace_replay_icon, null, null);
            Drawable nav_alarm_icon = getResources().getDrawable(
                    R.mipmap.alarm_fragment_icon2);
            tv_message_tv.setCompoundDrawablesWithIntrinsicBounds(null,
                    nav_alarm_icon, null, null);
            Drawable nav_navigation_icon = getResources().getDrawable(
                    R.mipmap.navigation_icon02);
            tv_mine.setCompoundDrawablesWithIntrinsicBounds(null,
                    nav_navigation_icon, null, null);
            Drawable nav_setting_icon = getResources().getDrawable(
                    R.mipmap.setting_icon02);
            tv_setting.setCompoundDrawablesWithIntrinsicBounds(null,
                    nav_setting_icon, null, null);
        } else if (index == 2) {
            tv_realTime_rajectory.setTextColor(Color.BLACK);
            tv_trace_replay.setTextColor(Color.BLUE);
            tv_message_tv.setTextColor(Color.BLACK);
            tv_mine.setTextColor(Color.BLACK);
            tv_setting.setTextColor(Color.BLACK);
            Drawable nav_bottom_feed_icon = getResources().getDrawable(
                    R.mipmap.real_time_icon02);
            tv_realTime_rajectory.setCompoundDrawablesWithIntrinsicBounds(null,
                    nav_bottom_feed_icon, null, null);
            Drawable nav_bottom_magnet_icon = getResources().getDrawable(
                    R.mipmap.trace_replay_icon);
            tv_trace_replay.setCompoundDrawablesWithIntrinsicBounds(null,
                    nav_bottom_magnet_icon, null, null);
            Drawable nav_alarm_icon = getResources().getDrawable(
                    R.mipmap.alarm_fragment_icon2);
            tv_message_tv.setCompoundDrawablesWithIntrinsicBounds(null,
                    nav_alarm_icon, null, null);
            Drawable nav_navigation_icon = getResources().getDrawable(
                    R.mipmap.navigation_icon02);
            tv_mine.setCompoundDrawablesWithIntrinsicBounds(null,
                    nav_navigation_icon, null, null);
            Drawable nav_setting_icon = getResources().getDrawable(
                    R.mipmap.setting_icon02);
            tv_setting.setCompoundDrawablesWithIntrinsicBounds(null,
                    nav_setting_icon, null, null);
        } else if (index == 3) {
            tv_realTime_rajectory.setTextColor(Color.BLACK);
            tv_trace_replay.setTextColor(Color.BLACK);
            tv_message_tv.setTextColor(Color.BLUE);
            tv_mine.setTextColor(Color.BLACK);
            tv_setting.setTextColor(Color.BLACK);
            Drawable nav_mine_icon = getResources().getDrawable(
                    R.mipmap.real_time_icon02);
            tv_realTime_rajectory.setCompoundDrawablesWithIntrinsicBounds(null,
                    nav_mine_icon, null, null);
            Drawable nav_task_icon = getResources().getDrawable(
                    R.mipmap.trace_replay_icon02);
            tv_trace_replay.setCompoundDrawablesWithIntrinsicBounds(null,
                    nav_task_icon, null, null);
            Drawable nav_alarm_icon = getResources().getDrawable(
                    R.mipmap.alarm_fragment_icon);
            tv_message_tv.setCompoundDrawablesWithIntrinsicBounds(null,
                    nav_alarm_icon, null, null);
            Drawable nav_navigation_icon = getResources().getDrawable(
                    R.mipmap.navigation_icon02);
            tv_mine.setCompoundDrawablesWithIntrinsicBounds(null,
                    nav_navigation_icon, null, null);
            Drawable nav_setting_icon = getResources().getDrawable(
                    R.mipmap.setting_icon02);
            tv_setting.setCompoundDrawablesWithIntrinsicBounds(null,
                    nav_setting_icon, null, null);
        } else if (index == 4) {
            tv_realTime_rajectory.setTextColor(Color.BLACK);
            tv_trace_replay.setTextColor(Color.BLACK);
            tv_message_tv.setTextColor(Color.BLACK);
            tv_setting.setTextColor(Color.BLACK);
            tv_mine.setTextColor(Color.BLUE);
            Drawable nav_mine_icon = getResources().getDrawable(
                    R.mipmap.real_time_icon02);
            tv_realTime_rajectory.setCompoundDrawablesWithIntrinsicBounds(null,
                    nav_mine_icon, null, null);
            Drawable nav_task_icon = getResources().getDrawable(
                    R.mipmap.trace_replay_icon02);
            tv_trace_replay.setCompoundDrawablesWithIntrinsicBounds(null,
                    nav_task_icon, null, null);
            Drawable nav_alarm_icon = getResources().getDrawable(
                    R.mipmap.alarm_fragment_icon2);
            tv_message_tv.setCompoundDrawablesWithIntrinsicBounds(null,
                    nav_alarm_icon, null, null);
            Drawable nav_setting_icon = getResources().getDrawable(
                    R.mipmap.setting_icon02);
            tv_setting.setCompoundDrawablesWithIntrinsicBounds(null,
                    nav_setting_icon, null, null);
            Drawable nav_navigation_icon = getResources().getDrawable(
                    R.mipmap.navigation_icon);
            tv_mine.setCompoundDrawablesWithIntrinsicBounds(null,
                    nav_navigation_icon, null, null);
        }else if (index == 5){
            tv_realTime_rajectory.setTextColor(Color.BLACK);
            tv_trace_replay.setTextColor(Color.BLACK);
            tv_message_tv.setTextColor(Color.BLACK);
            tv_mine.setTextColor(Color.BLACK);
            tv_setting.setTextColor(Color.BLUE);
            Drawable nav_setting_icon = getResources().getDrawable(
                    R.mipmap.real_time_icon02);
            tv_realTime_rajectory.setCompoundDrawablesWithIntrinsicBounds(null,
                    nav_setting_icon, null, null);
            Drawable nav_task_icon = getResources().getDrawable(
                    R.mipmap.trace_replay_icon02);
            tv_trace_replay.setCompoundDrawablesWithIntrinsicBounds(null,
                    nav_task_icon, null, null);
            Drawable nav_alarm_icon = getResources().getDrawable(
                    R.mipmap.alarm_fragment_icon2);
            tv_message_tv.setCompoundDrawablesWithIntrinsicBounds(null,
                    nav_alarm_icon, null, null);

            // tv_setting gets setting_icon here and tv_mine gets navigation_icon02, whatever the
            // local names suggest.
            Drawable nav_navigation_icon = getResources().getDrawable(
                    R.mipmap.setting_icon);
            tv_setting.setCompoundDrawablesWithIntrinsicBounds(null,
                    nav_navigation_icon, null, null);
            Drawable nav_mine = getResources().getDrawable(
                    R.mipmap.navigation_icon02);
            tv_mine.setCompoundDrawablesWithIntrinsicBounds(null,
                    nav_mine, null, null);
        }
    }

    /**
     * 点击切换布局
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // With no network every click is ignored apart from the toast, including the back button,
        // whose case sits inside the else.
        if (!NetWorkUtils.isNetworkAvailable(this)) {
            ToastUtils.showToast(this, "网络连接错误，请检查您的网络！");
        } else {
            switch (v.getId()) {
                case R.id.activity_track_tv_realTime_rajectory:
                    tv_title.setText("位置服务");
                    ChangeTvColor(1);
                    ChangeFragment(1);
                    break;
                // Finishes this activity; the button is hidden for account type "0", where
                // onKeyDown handles exit instead.
                case R.id.title_layout_ll_back:
                    finish();
                    break;
                case R.id.activity_track_tv_trace_replay:
                    tv_title.setText("轨迹回放");
                    ChangeTvColor(2);
                    ChangeFragment(2);
                    break;
                case R.id.activity_track_tv_message:
                    tv_title.setText("报警");
                    ChangeTvColor(3);
                    ChangeFragment(3);
                    break;
                case R.id.activity_track_tv_mine:
                    tv_title.setText("导航");
                    //文字变色,图标变色
                    ChangeTvColor(4);
                    ChangeFragment(4);
                    break;
                // These lines highlight the settings tab at once. ChangeFragment(5) does this
                // itself only when it reuses the fragment, and on the request path only when
                // message 80 arrives.
                case R.id.activity_track_tv_setting:
                    //车辆设置
                    tv_title.setText("设置");
                    //文字变色,图标变蓝
                    ChangeTvColor(5);
                    ChangeFragment(5);
                    break;
            }
        }
    }

    /**
     * Receives the replies of the posts in ChangeFragment and requestDatas. The code treats
     * msg.obj as a track list for message 17 and as a GetDevicePatternType for message 80.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // A reply that comes after the screen is destroyed changes nothing.
            if (!isDestroyed()) {
                // Message codes other than 17 and 80 are ignored.
                switch (msg.what) {

                    case 17:
                        //请求轨迹回放回掉
                        // A track that comes after the user chose another tab is not shown; the
                        // next visit asks for it again.
                        if (tab != 2) {
                            break;
                        }
                        if (!mTraceReplayFragment.isAdded()) {
                            Bundle bundle = new Bundle();
                            // The reply list goes in as arguments before the fragment is added,
                            // which is the only moment a fragment's arguments can be set.
                            bundle.putParcelableArrayList("trackInfos", (ArrayList<TrackInfo>) msg.obj);//传递集合数据
                            bundle.putString("gpstime", gpstime);//传递日期
                            bundle.putParcelableArrayList("snList", snList);//传递sn集合
                            trackInfos = (ArrayList<TrackInfo>) msg.obj;
                            Log.e("1512", "realtime:" + trackInfos.size());
                            mTraceReplayFragment.setArguments(bundle);
                            FragmentTransaction transaction3 = getSupportFragmentManager()
                                    .beginTransaction();
                            if (mAlarmFragment.isAdded() && !mAlarmFragment.isHidden()) {
                                transaction3.hide(mAlarmFragment);
                            }
                            if (mPositionQueryFragment.isAdded() && !mPositionQueryFragment.isHidden()) {
                                transaction3.hide(mPositionQueryFragment);
                            }
                            if (mNavigationFragment.isAdded()&&!mNavigationFragment.isHidden()) {
                                transaction3.hide(mNavigationFragment);
                            }
                            if (mVehicleSettingFragment.isAdded()&&!mVehicleSettingFragment.isHidden()){
                                transaction3.hide(mVehicleSettingFragment);
                            }
                            // commitAllowingStateLoss lets the commit go ahead even if the reply
                            // comes after the activity state has been saved, when a plain commit
                            // would throw IllegalStateException.
                            transaction3.add(R.id.activity_track_frameLayout, mTraceReplayFragment).commitAllowingStateLoss();
                        } else {
                            // Reached when the fragment is already added and tab is still 2, for
                            // example when tab 2 was clicked twice before the first reply: the
                            // first reply adds the fragment, and the second only shows it,
                            // dropping its data.
                            Log.e("1512", "is true");

                            FragmentTransaction transaction2 = getSupportFragmentManager()
                                    .beginTransaction();
                            if (mAlarmFragment.isAdded() && !mAlarmFragment.isHidden()) {
                                transaction2.hide(mAlarmFragment);
                            }
                            if (mPositionQueryFragment.isAdded() && !mPositionQueryFragment.isHidden()) {
                                transaction2.hide(mPositionQueryFragment);
                            }
                            if (mNavigationFragment.isAdded()&&!mNavigationFragment.isHidden()) {
                                transaction2.hide(mNavigationFragment);
                            }
                            if (mVehicleSettingFragment.isAdded()&&!mVehicleSettingFragment.isHidden()){
                                transaction2.hide(mVehicleSettingFragment);
                            }
                            transaction2.show(mTraceReplayFragment).commitAllowingStateLoss();
                        }
                        break;
                    case 80:
                        // No tab check is made here, so this reply switches the screen to settings
                        // whichever tab is chosen when it arrives.
                        GetDevicePatternType getDevicePatternType = (GetDevicePatternType) msg.obj;
                        // Logs each pattern entry and the size of its alert collection; it has no
                        // effect on the screen.
                        for (int i = 0; i <getDevicePatternType.getData().size(); i++) {
                            Log.e("1511","("+i+")"+getDevicePatternType.getData().get(i).toString()+"   map.size:"+getDevicePatternType.getData().get(i).getAlert().size());
                        }
                        setTitle("设置");
                        setTvChangeDeviceIsVisible(false, null);
                        setTv_Login_out_IsVisible(false);
                        ChangeTvColor(5);
                        //1.  开启FragmentManager
                        FragmentTransaction transaction7 = getSupportFragmentManager().beginTransaction();
                        // An added settings fragment cannot take new arguments, so it is removed
                        // and replaced with a new instance. That instance then gets the new
                        // reply's data and is added in the same transaction.
                        if (mVehicleSettingFragment.isAdded()){
                            transaction7.remove(mVehicleSettingFragment);
                            mVehicleSettingFragment =  null;
                            mVehicleSettingFragment = new VehicleSettingFragment();
                        }
                        if (mPositionQueryFragment.isAdded()&&!mPositionQueryFragment.isHidden()) {
                            transaction7.hide(mPositionQueryFragment);
                        }
                        if (mTraceReplayFragment.isAdded() && !mTraceReplayFragment.isHidden()) {
                            transaction7.hide(mTraceReplayFragment);
                        }
                        if (mAlarmFragment.isAdded()&&!mAlarmFragment.isHidden()) {
                            transaction7.hide(mAlarmFragment);
                        }
                        if (mNavigationFragment.isAdded()&&!mNavigationFragment.isHidden()){
                            transaction7.hide(mNavigationFragment);
                        }
                        Bundle bundle7 = new Bundle();
                        // The data list is cast to ArrayList to fit putParcelableArrayList;
                        // getData must return an ArrayList or the cast throws ClassCastException.
                        bundle7.putParcelableArrayList("getDevicePatternType.getData",(ArrayList<GetDevicePatternType.DataBean>)getDevicePatternType.getData());
                        mVehicleSettingFragment.setArguments(bundle7);
                        transaction7.add(R.id.activity_track_frameLayout, mVehicleSettingFragment).commitAllowingStateLoss();

                        break;
                }
            }
            // Returning false lets the message also reach the Handler's own handleMessage, which
            // does nothing for a Handler built this way.
            return false;
        }
    });

    @Override
    protected int getContentView() {
        // Layout that holds the tab bar and the fragment container.
        return R.layout.activity_track_info;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Double-press exit applies only to account type "0"; other keys, and all keys for other
        // accounts, go to the base class.
        String accounttype = ShareParamUtils.getStringParam(this, "accounttype", "");

        if (accounttype.equals("0")) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                long newMillis = System.currentTimeMillis();
                // Example: the first press compares against oldMillis of 0, so the gap is huge and
                // only the toast shows. A second press 2000 ms later gives a gap of 2000, which is
                // within 3000, so the process exits.
                if (newMillis - oldMillis <= 3 * 1000) {
                    System.exit(0);
                    return true;
                }
                oldMillis = newMillis;
                ToastUtils.showToast(this, "再按一次退出程序");
                // Stores this press's time as the start of the three-second window, and reports
                // the key as not handled without calling super.
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Time of the last back press that did not exit; 0 until the first press.
     */
    private long oldMillis = 0;

    /**
     * Saves no fragments: a recreated screen adds its own new fragments in initView.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    public void reQuestData(String string) {

    }
}
