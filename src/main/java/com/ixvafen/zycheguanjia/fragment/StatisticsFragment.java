/*
 * Shows the statistics menu and routes each entry either to a server query or to a separate
 * activity. The three alarm rows post a request whose reply comes back to the handler under a
 * matching what code. The handler then wraps the returned list in a Bundle and calls
 * changeFragment, which swaps a detail fragment into the activity's main container and tells the
 * registered listener to show its cancel button. The other rows are bound through ButterKnife's
 * @OnClick and start activities, some with a flag extra or a stored shared-preference value.
 */
package com.ixvafen.zycheguanjia.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixvafen.zycheguanjia.DrivingBehaviorActivity;
import com.ixvafen.zycheguanjia.MileageActivity;
import com.ixvafen.zycheguanjia.OilActivity;
import com.ixvafen.zycheguanjia.OutageOrLongStopAlarmActivity;
import com.ixvafen.zycheguanjia.R;
import com.ixvafen.zycheguanjia.fragment.statistics_fragment.StatisticsGetFenceFragment;
import com.ixvafen.zycheguanjia.fragment.statistics_fragment.StatisticsGetReportedFragment;
import com.ixvafen.zycheguanjia.fragment.statistics_fragment.StatisticsGetStatisticsFragment;
import com.ixvafen.zycheguanjia.utils.CommonHelper;
import com.ixvafen.zycheguanjia.utils.Constant;
import com.ixvafen.zycheguanjia.utils.OkHttpPostUtils;
import com.ixvafen.zycheguanjia.utils.ShareParamUtils;

import java.util.ArrayList;

public class StatisticsFragment extends Fragment implements View.OnClickListener {
    /**
     * These three codes pair each request in onClick with its case in the handler: the request
     * sends the code, and the reply must come back with it as Message.what.
     */
    private static final int GET_REPORTED_ALARMINFO_SUCCESS = 1;
    private static final int GET_STATISTICS_ALARMINFO_SUCCESS = 2;
    private static final int GET_FENCE_ALARMINFO_SUCCESS = 3;
    private LinearLayout ll_reported_alarm;
    private LinearLayout ll_statistics_alarm;
    private LinearLayout ll_rail_alarm;
    /**
     * Reply messages land here. A reply for the rail row, with what 3, builds a Bundle under
     * "FenceAlarmInfos" and calls changeFragment(2), which shows StatisticsGetFenceFragment.
     * Returning false also lets the Handler's own handleMessage run.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Once the fragment is detached, getActivity() is null and changeFragment would fail
            // on it, so the reply is dropped and only the progress indicator is closed.
            if (getActivity() != null) {
                switch (msg.what) {
                    case GET_REPORTED_ALARMINFO_SUCCESS:
                        //获取从服务器获取的已报警界面信息集合
                        Bundle bundle1 = new Bundle();
                        // msg.obj must be an ArrayList of Parcelable items, or this cast throws.
                        // The Bundle key is the name the target fragment has to read its list
                        // under.
                        bundle1.putParcelableArrayList("ReportAlarmInfos", (ArrayList<? extends Parcelable>) msg.obj);
                        changeFragment(0, bundle1);
                        //切换到已报警界面
                        break;
                    case GET_STATISTICS_ALARMINFO_SUCCESS:
                        //获取从服务器获取的统计报警界面信息集合
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("StatisticsAlarmInfos", (ArrayList<? extends Parcelable>) msg.obj);
                        changeFragment(1, bundle);
                        //切换到统计报警界面
                        break;
                    case GET_FENCE_ALARMINFO_SUCCESS:
                        //获取从服务器获取的区域报警界面信息集合
                        Bundle bundle2 = new Bundle();
                        bundle2.putParcelableArrayList("FenceAlarmInfos", (ArrayList<? extends Parcelable>) msg.obj);
                        changeFragment(2, bundle2);
                        //切换到区域报警界面
                        break;
                }
            } else {
                CommonHelper.closeProgress();
            }
            return false;
        }
    });
    @BindView(R.id.framgnet_statistics_ll_24_hour_no_connect)
    LinearLayout ll_24_hour_no_connect;
    @BindView(R.id.framgnet_statistics_ll_alarm_pandect)
    LinearLayout ll_alarm_pandect;
    @BindView(R.id.framgnet_statistics_ll_driving_behavior)
    LinearLayout framgnetStatisticsLlDrivingBehavior;
    @BindView(R.id.framgnet_statistics_ll_alarm_count)
    LinearLayout framgnetStatisticsLlAlarmCount;
    @BindView(R.id.framgnet_statistics_ll_erya)
    LinearLayout framgnetStatisticsLlErya;
    @BindView(R.id.framgnet_statistics_ll_high_alarm_vehicle)
    LinearLayout framgnetStatisticsLlHighAlarmVehicle;
    Unbinder unbinder;
    @BindView(R.id.framgnet_statistics_ll_oil_consumption)
    LinearLayout framgnetStatisticsLlOilConsumption;
    @BindView(R.id.framgnet_statistics_ll_mileage)
    LinearLayout framgnetStatisticsLlMileage;
    /**
     * The listener must be set through setBtnListener before any reply arrives, because
     * changeFragment calls it without a null check.
     */
    CancelBtnCanVisibleListener listener;


    public void setBtnListener(CancelBtnCanVisibleListener listener) {
        this.listener = listener;
    }

    /**
     * Callback that changeFragment uses to ask the host to show its cancel button. It is always
     * called with true here.
     */
    public interface CancelBtnCanVisibleListener {
        void cancelBtnCanVisible(boolean canVisible);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_statistics, container, false);
        // The Unbinder returned here is kept so that onDestroyView can clear the @BindView fields
        // and their click listeners.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These three rows are not ButterKnife fields. They are found by hand and use this
        // fragment's onClick, which is separate from the @OnClick onViewClicked below.
        ll_reported_alarm = (LinearLayout) view.findViewById(R.id.framgnet_statistics_ll_reported_alarm);
        ll_statistics_alarm = (LinearLayout) view.findViewById(R.id.framgnet_statistics_ll_statistics_alarm);
        ll_rail_alarm = (LinearLayout) view.findViewById(R.id.framgnet_statistics_ll_rail_alarm);
        ll_reported_alarm.setOnClickListener(this);
        ll_statistics_alarm.setOnClickListener(this);
        ll_rail_alarm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.framgnet_statistics_ll_reported_alarm:
                //通过okhttp从服务器获取要显示的已报警界面信息
                OkHttpPostUtils.okHttpPostRequest(getActivity(), Constant.GET_ALARMINFO, new String[]{ShareParamUtils.getStringParam(getActivity(), "user", null), ShareParamUtils.getStringParam(getActivity(), "session", null), "0"}, handler, GET_REPORTED_ALARMINFO_SUCCESS, true);
                break;
            case R.id.framgnet_statistics_ll_statistics_alarm:
                //通过okhttp从服务器获取要显示的统计报警界面信息
                OkHttpPostUtils.okHttpPostRequest(getActivity(), Constant.GET_ALARMINFO, new String[]{ShareParamUtils.getStringParam(getActivity(), "user", null), ShareParamUtils.getStringParam(getActivity(), "session", null), "1"}, handler, GET_STATISTICS_ALARMINFO_SUCCESS, true);
                break;
            case R.id.framgnet_statistics_ll_rail_alarm:
                //通过okhttp从服务器获取要显示的地理围栏界面信息
                OkHttpPostUtils.okHttpPostRequest(getActivity(), Constant.GET_ALARMINFO, new String[]{ShareParamUtils.getStringParam(getActivity(), "user", null), ShareParamUtils.getStringParam(getActivity(), "session", null), "2"}, handler, GET_FENCE_ALARMINFO_SUCCESS, true);
                break;
        }
    }

    private void changeFragment(int authority, Bundle bundle) {
        // The transaction is taken from the host activity's fragment manager, so the detail
        // fragment replaces what is shown in the activity's main frame layout, not a view inside
        // this fragment.
        FragmentTransaction mFragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        // Called before the switch, so the listener is notified even when authority is outside 0
        // to 2 and nothing gets replaced.
        listener.cancelBtnCanVisible(true);
        switch (authority) {
            case 0:
                StatisticsGetReportedFragment mReportedFragment = new StatisticsGetReportedFragment();
                mReportedFragment.setArguments(bundle);
                // addToBackStack(null) lets the back key return to this menu.
                // commitAllowingStateLoss still commits when a late reply arrives after the
                // activity saved its state, but that change may be lost if the state is restored.
                mFragmentTransaction.replace(R.id.activity_main_framelayout, mReportedFragment).addToBackStack(null).commitAllowingStateLoss();
                break;
            case 1:
                StatisticsGetStatisticsFragment mStatisticsFragment = new StatisticsGetStatisticsFragment();
                mStatisticsFragment.setArguments(bundle);
                mFragmentTransaction.replace(R.id.activity_main_framelayout, mStatisticsFragment).addToBackStack(null).commitAllowingStateLoss();
                break;
            case 2:
                StatisticsGetFenceFragment mFenceFragment = new StatisticsGetFenceFragment();
                mFenceFragment.setArguments(bundle);
                mFragmentTransaction.replace(R.id.activity_main_framelayout, mFenceFragment).addToBackStack(null).commitAllowingStateLoss();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super so the bound views are cleared only once the view is torn down. A later
        // click cannot reach these fields because their listeners are removed too.
        unbinder.unbind();
    }


    @OnClick({R.id.framgnet_statistics_ll_24_hour_no_connect, R.id.framgnet_statistics_ll_alarm_count, R.id.framgnet_statistics_ll_driving_behavior, R.id.framgnet_statistics_ll_alarm_pandect, R.id.framgnet_statistics_ll_high_alarm_vehicle, R.id.framgnet_statistics_ll_oil_consumption, R.id.framgnet_statistics_ll_mileage, R.id.framgnet_statistics_ll_erya})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.framgnet_statistics_ll_24_hour_no_connect:
                Intent intentNoConnect = new Intent(getActivity(), OutageOrLongStopAlarmActivity.class);
                intentNoConnect.putExtra("flag_type", Constant.FLAG_24_HOUR_NO_CONNECT);
                startActivity(intentNoConnect);
                break;
            case R.id.framgnet_statistics_ll_alarm_count:
                // Only this row and the high-alarm-vehicle row also save their flag under
                // "flag_outage_or_longstop" in shared preferences, so anything reading that value
                // sees the last of those two opened.
                ShareParamUtils.putStringParam(getActivity(), "flag_outage_or_longstop", Constant.FLAG_LONG_STOP);
                Intent intentOfflineAlarm = new Intent(getActivity(), OutageOrLongStopAlarmActivity.class);
                intentOfflineAlarm.putExtra("flag_type", Constant.FLAG_LONG_STOP);
                startActivity(intentOfflineAlarm);
                break;
            case R.id.framgnet_statistics_ll_alarm_pandect:
                Intent intentAlarmPandect = new Intent(getActivity(), OutageOrLongStopAlarmActivity.class);
                intentAlarmPandect.putExtra("flag_type", Constant.FLAG_ALARM_PANDECT);
                startActivity(intentAlarmPandect);
                break;
            case R.id.framgnet_statistics_ll_driving_behavior:
                startActivity(new Intent(getActivity(), DrivingBehaviorActivity.class));
                break;
            case R.id.framgnet_statistics_ll_high_alarm_vehicle:
                Intent intent = new Intent(getActivity(), OutageOrLongStopAlarmActivity.class);
                intent.putExtra("flag_type", Constant.FLAG_OUTAGE_DISPOSE);
                ShareParamUtils.putStringParam(getActivity(), "flag_outage_or_longstop", Constant.FLAG_OUTAGE_DISPOSE);
                // The flag goes out twice: as "flag_type" and under its own value as the key.
                intent.putExtra(Constant.FLAG_OUTAGE_DISPOSE, Constant.FLAG_OUTAGE_DISPOSE);
                startActivity(intent);
                break;
            case R.id.framgnet_statistics_ll_oil_consumption:
                startActivity(new Intent(getActivity(), OilActivity.class));
                break;
            case R.id.framgnet_statistics_ll_mileage:
                startActivity(new Intent(getActivity(), MileageActivity.class));
                break;
            case R.id.framgnet_statistics_ll_erya:
                Intent intent2 = new Intent(getActivity(), OutageOrLongStopAlarmActivity.class);
                intent2.putExtra("flag_type", Constant.FLAG_ER_YA);
                startActivity(intent2);
                break;
            default:
                break;
        }
    }

    @OnClick()
    public void onViewClicked() {
    }
}
