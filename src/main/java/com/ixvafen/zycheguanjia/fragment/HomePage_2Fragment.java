/*
 * Shows a home dashboard with a rotating banner of three bundled images, vehicle totals (all,
 * online, offline) and six alarm counters. After the view is created, it broadcasts a
 * refresh-complete action, builds the banner, may show an update dialog, and posts the
 * device-count request. The handler fills the vehicle totals from reply code 1 and then chains the
 * alert-count request, whose reply code 36 fills the alarm counters. Each counter row either
 * forwards a string to the host's listener or opens an activity whose extras say which alarm list
 * to show.
 */
package com.ixvafen.zycheguanjia.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.ixvafen.zycheguanjia.BannerImgShowActivity;
import com.ixvafen.zycheguanjia.DrivingBehaviorActivity;
import com.ixvafen.zycheguanjia.MileageActivity;
import com.ixvafen.zycheguanjia.MonthTotalTableActivity;
import com.ixvafen.zycheguanjia.OilActivity;
import com.ixvafen.zycheguanjia.OutageOrLongStopAlarmActivity;
import com.ixvafen.zycheguanjia.R;
import com.ixvafen.zycheguanjia.bean.DeviceBean.GetDeviceNumberBean;
import com.ixvafen.zycheguanjia.bean.UrlBean.GetAlertCount;
import com.ixvafen.zycheguanjia.lmpl.ReceiveOnlineOrOutlinTvListener;
import com.ixvafen.zycheguanjia.utils.AppUtil;
import com.ixvafen.zycheguanjia.utils.Constant;
import com.ixvafen.zycheguanjia.utils.DialogUtils;
import com.ixvafen.zycheguanjia.utils.MapUtils;
import com.ixvafen.zycheguanjia.utils.OkHttpPostUtils;
import com.ixvafen.zycheguanjia.utils.ShareParamUtils;
import com.ixvafen.zycheguanjia.utils.UrlUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

/**
 * Implements the banner's OnItemClickListener, so banner taps arrive in onItemClick with the page
 * position.
 */
public class HomePage_2Fragment extends Fragment implements OnItemClickListener {


    /**
     * Count labels filled only by the handler. The first six hold alarm counts from the code 36
     * reply, and the last three hold vehicle totals from the code 1 reply.
     */
    @BindView(R.id.fragment_home_page_2_tv_outage)
    TextView tv_outage;
    @BindView(R.id.fragment_home_page_2_tv_long_stop)
    TextView tv_long_stop;
    @BindView(R.id.fragment_home_page_2_tv_erya)
    TextView tv_erya;
    @BindView(R.id.fragment_home_page_2_tv_no_connect)
    TextView tv_no_connect;
    @BindView(R.id.fragment_home_page_2_tv_displacementNo)
    TextView tv_displacementNo;
    @BindView(R.id.fragment_home_page_2_tv_disassembleNo)
    TextView tv_disassembleNo;
    @BindView(R.id.fragment_home_page_2_tv_vehicle_count)
    TextView tv_vehicle_count;
    @BindView(R.id.fragment_home_page_2_tv_online)
    TextView tv_online;
    @BindView(R.id.fragment_home_page_2_tv_outline)
    TextView tv_outline;

    @BindView(R.id.fragment_home_page_2_ll_outage)
    LinearLayout ll_outage;
    @BindView(R.id.fragment_home_page_2_ll_long_stop)
    LinearLayout ll_long_stop;
    @BindView(R.id.fragment_home_page_2_ll_erya)
    LinearLayout ll_erya;
    @BindView(R.id.fragment_home_page_2_ll_no_connect)
    LinearLayout ll_no_connect;
    @BindView(R.id.fragment_home_page_2_ll_displacementNo)
    LinearLayout fragmentHomePage2LlDisplacementNo;
    @BindView(R.id.fragment_home_page_2_ll_disassembleNo)
    LinearLayout fragmentHomePage2LlDisassembleNo;
    @BindView(R.id.fragment_home_page_2_ll_driving_behavior)
    LinearLayout ll_driving_behavior;
    @BindView(R.id.fragment_home_page_2_ll_online)
    LinearLayout ll_online;
    @BindView(R.id.fragment_home_page_2_ll_outline)
    LinearLayout ll_outline;
    @BindView(R.id.fragment_home_page_2_ll_oil_consumption)
    LinearLayout ll_oil_consumption;
    @BindView(R.id.fragment_home_page_2_ll_mileage)
    LinearLayout ll_mileage;
    @BindView(R.id.fragment_home_page_2_ll_monthly_table)
    LinearLayout ll_monthly_table;
    /**
     * Banner built in init with the drawable ids from localImages.
     */
    @BindView(R.id.activity_financial_service_convenientBanner)
    ConvenientBanner convenientBanner;

    /**
     * Set in onCreateView and released in onDestroyView, so the bound fields are valid only
     * between those two calls.
     */
    Unbinder unbinder;

    /**
     * Drawable ids for the banner pages, resolved by name through getResId. An entry is -1 if its
     * name is not declared in R.drawable.
     */
    private ArrayList<Integer> localImages = new ArrayList<>();
    /**
     * Created during field initialisation, so it is bound to the looper of the thread that
     * constructs the fragment. OkHttpPostUtils delivers parsed replies here with message.what set
     * to the request code.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // Responses can arrive after the fragment has left its activity or lost its view, so
            // both branches run only while getActivity() and getView() are non-null. The message
            // codes 1 and 36 must match the codes passed to okHttpPostRequest.
            if (getActivity() != null && getView() != null) {
                switch (message.what) {
                    case 1:
                        // The device-count reply carries total, online and offline numbers, which
                        // are written as text by concatenating them with an empty string.
                        GetDeviceNumberBean deviceNumberBean = (GetDeviceNumberBean) message.obj;
                        tv_vehicle_count.setText("" + deviceNumberBean.getData().getTotalNo());
                        tv_online.setText("" + deviceNumberBean.getData().getOnlineNo());
                        tv_outline.setText("" + deviceNumberBean.getData().getOfflineNo());
                        // The alert-count request is sent only from here, so alarm counters
                        // refresh only after the device counts have arrived. Its reply comes back
                        // as code 36 to this same handler.
                        Map<String, String> map = MapUtils.getmap();
                        map.put("tokenId", ShareParamUtils.getStringParam(getActivity(), "tokenId", ""));
                        OkHttpPostUtils.okHttpPostRequest(getActivity(), UrlUtils.GET_ALERT_COUNT, map, mHandler, 36, false);
                        break;
                    case 36:
                        GetAlertCount getAlertCount = (GetAlertCount) message.obj;
                        // When the alert list is empty, the else branch zeroes four counters. The
                        // displacement and disassemble labels keep whatever text they had before.
                        if (!getAlertCount.isListIsNull()) {
                            tv_long_stop.setText("" + getAlertCount.getData().getNoTravelNo());
                            tv_outage.setText("" + getAlertCount.getData().getLosePowerNo());
                            tv_erya.setText("" + 0);
                            tv_no_connect.setText("" + 0);
                            tv_erya.setText("" + getAlertCount.getData().getTwoPointNo());
                            tv_no_connect.setText("" + getAlertCount.getData().getNoSingleNo());
                            tv_displacementNo.setText("" + getAlertCount.getData().getDisplacementNo());
                            tv_disassembleNo.setText("" + getAlertCount.getData().getDisassembleNo());

                        } else {
                            tv_long_stop.setText("" + 0);
                            tv_outage.setText("" + 0);
                            tv_erya.setText("" + 0);
                            tv_no_connect.setText("" + 0);
                        }
                        break;
                }
            }
            // Returning false lets the Handler also run its own handleMessage, which does nothing
            // extra for this anonymous handler.
            return false;
        }
    });
    /**
     * Supplied by the host through setOnlineOrOutlineTvListener. The online and offline rows call
     * it without a null check, so it must be set before those rows are clicked.
     */
    ReceiveOnlineOrOutlinTvListener listener;

    public void setOnlineOrOutlineTvListener(ReceiveOnlineOrOutlinTvListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_home_page_2, container, false);
        // Binding must happen before onViewCreated, because init and the handler use the bound
        // fields.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The broadcast is sent on every view creation, before any data is requested, so a
        // receiver listening for this action is notified even though the counts are still loading.
        sendBroadcastToRefreshComplete();

        init();
    }

    /**
     * The list is cleared first so that recreating the view, such as after returning from the back
     * stack, does not append a second set of three pages.
     */
    private void init() {
        localImages.clear();
        localImages.add(getResId("homepage_fragment2_banner", R.drawable.class));
        localImages.add(getResId("homepage_fragment2_banner02", R.drawable.class));
        localImages.add(getResId("homepage_fragment2_banner03", R.drawable.class));

        // The banner turns every 2000 ms, shows page dots at the right, allows swiping, and
        // reports taps to this fragment.
        convenientBanner.setPages(() -> new LocalImageHolderView(), localImages)
                .setPointViewVisible(true)
                .startTurning(2000)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                .setOnItemClickListener(this)
                .setManualPageable(true);

        //如果服务器,有版本更新,提示用户更新
        int serverVersion = ShareParamUtils.getIntParam(getActivity(), Constant.GET_Android_Version_From_FUWUQI, 0);
        //说明服务器版本高
        if (serverVersion != 0 && serverVersion > ShareParamUtils.getIntParam(getActivity(), "version", AppUtil.getVersionCode(getActivity()))) {
            // The update dialog opens only when a nonzero stored server version exceeds the stored
            // "version", which defaults to the installed version code. For example, a server
            // version of 12 against a local 10 shows the dialog, and then the stored server
            // version is reset to 0 so the dialog does not reappear until a new value is saved.
            DialogUtils.showUpdateDialog(getActivity(), 1, serverVersion);
            ShareParamUtils.putIntParam(getActivity(), Constant.GET_Android_Version_From_FUWUQI, 0);
        }

        // Starts the request chain, with device counts first and alert counts next from the
        // handler.
        requireData(UrlUtils.GET_DEVICE_NUMBER);
    }

    /**
     * Posts the device-count request with the saved tokenId, or an empty string if none is saved.
     * The reply reaches mHandler as code 1.
     */
    public void requireData(String s) {
        Map<String, String> map = MapUtils.getmap();
        map.put("tokenId", ShareParamUtils.getStringParam(getActivity(), "tokenId", ""));
        OkHttpPostUtils.okHttpPostRequest(getActivity(), UrlUtils.GET_DEVICE_NUMBER, map, mHandler, 1, true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Fires a bare implicit broadcast with only an action string, so any registered receiver for
     * that action gets it. It assumes the fragment is attached, since it calls getActivity()
     * directly.
     */
    private void sendBroadcastToRefreshComplete() {
        Intent intent = new Intent();
        intent.setAction("action.ptrClassFrameLayout.refreshComplete");
        getActivity().sendBroadcast(intent);
    }

    /**
     * Reads a static int field of the given class by name through reflection. For a static field,
     * getInt ignores its argument, so passing idField works. For example,
     * "homepage_fragment2_banner" on R.drawable yields that drawable's id, while an undeclared
     * name throws and returns -1 after printing the stack trace.
     */
    public static int getResId(String variableName, Class<?> c) {
        try {
            Field idField = c.getDeclaredField(variableName);
            return idField.getInt(idField);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound view fields are cleared. The handler checks getView() as well,
        // so it skips updates once the view is gone.
        unbinder.unbind();
    }

    /**
     * Passes the tapped banner page index (0 to 2 for the three pages) to BannerImgShowActivity as
     * the "position" extra.
     */
    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(getActivity(), BannerImgShowActivity.class);
        intent.putExtra("position", position);
        startActivity(intent);
    }

    /**
     * Every id listed here must also appear as a case below, or its click falls through to default
     * and does nothing.
     */
    @OnClick({R.id.fragment_home_page_2_ll_disassembleNo, R.id.fragment_home_page_2_ll_displacementNo, R.id.fragment_home_page_2_ll_driving_behavior, R.id.fragment_home_page_2_ll_erya, R.id.fragment_home_page_2_ll_long_stop, R.id.fragment_home_page_2_ll_mileage, R.id.fragment_home_page_2_ll_no_connect, R.id.fragment_home_page_2_ll_oil_consumption, R.id.fragment_home_page_2_ll_online, R.id.fragment_home_page_2_ll_outage, R.id.fragment_home_page_2_ll_outline, R.id.fragment_home_page_2_ll_monthly_table})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Online and offline taps are forwarded as fixed strings, so the host listener decides
            // what to show.
            case R.id.fragment_home_page_2_ll_online:
                listener.onclick("online_click");
                break;
            case R.id.fragment_home_page_2_ll_outline:
                listener.onclick("outline_click");
                break;
            case R.id.fragment_home_page_2_ll_driving_behavior:
                startActivity(new Intent(getActivity(), DrivingBehaviorActivity.class));
                break;
            case R.id.fragment_home_page_2_ll_oil_consumption:
                startActivity(new Intent(getActivity(), OilActivity.class));
                break;
            case R.id.fragment_home_page_2_ll_mileage://里程统计
                startActivity(new Intent(getActivity(), MileageActivity.class));
                break;
            // The outage branch also saves its flag under "flag_outage_or_longstop" and adds an
            // extra keyed by the flag constant itself. The long-stop branch saves the shared flag
            // but not that extra. The remaining alarm rows pass only "flag_type" and
            // "from_homepage_2fragment".
            case R.id.fragment_home_page_2_ll_outage:
                Intent intent_1 = new Intent(getActivity(), OutageOrLongStopAlarmActivity.class);
                intent_1.putExtra("flag_type", Constant.FLAG_OUTAGE_DISPOSE);
                intent_1.putExtra("from_homepage_2fragment", "true");
                ShareParamUtils.putStringParam(getActivity(), "flag_outage_or_longstop", Constant.FLAG_OUTAGE_DISPOSE);
                intent_1.putExtra(Constant.FLAG_OUTAGE_DISPOSE, Constant.FLAG_OUTAGE_DISPOSE);
                startActivity(intent_1);
                break;
            case R.id.fragment_home_page_2_ll_long_stop:
                ShareParamUtils.putStringParam(getActivity(), "flag_outage_or_longstop", Constant.FLAG_LONG_STOP);
                Intent intent = new Intent(getActivity(), OutageOrLongStopAlarmActivity.class);
                intent.putExtra("flag_type", Constant.FLAG_LONG_STOP);
                intent.putExtra("from_homepage_2fragment", "true");
                startActivity(intent);
                break;
            case R.id.fragment_home_page_2_ll_displacementNo:
                Intent intent2 = new Intent(getActivity(), OutageOrLongStopAlarmActivity.class);
                intent2.putExtra("flag_type", Constant.FLAG_DISPLACEMENT_NO);
                intent2.putExtra("from_homepage_2fragment", "true");
                startActivity(intent2);
                break;
            case R.id.fragment_home_page_2_ll_disassembleNo:
                Intent intent3 = new Intent(getActivity(), OutageOrLongStopAlarmActivity.class);
                intent3.putExtra("flag_type", Constant.FLAG_DISASSE_MBLIE_NO);
                intent3.putExtra("from_homepage_2fragment", "true");
                startActivity(intent3);
                break;
            case R.id.fragment_home_page_2_ll_erya:
                Intent intent4 = new Intent(getActivity(), OutageOrLongStopAlarmActivity.class);
                intent4.putExtra("flag_type", Constant.FLAG_ER_YA);
                intent4.putExtra("from_homepage_2fragment", "true");
                startActivity(intent4);
                break;
            case R.id.fragment_home_page_2_ll_no_connect:
                Intent intent1 = new Intent(getActivity(), OutageOrLongStopAlarmActivity.class);
                intent1.putExtra("flag_type", Constant.FLAG_24_HOUR_NO_CONNECT);
                intent1.putExtra("from_homepage_2fragment", "true");
                startActivity(intent1);
                break;
            case R.id.fragment_home_page_2_ll_monthly_table:
                startActivity(new Intent(getActivity(), MonthTotalTableActivity.class));
                break;
            default:
                break;
        }
    }

    //内部类定义
    private class LocalImageHolderView implements Holder<Integer> {
        /**
         * Each holder keeps the single view it created, so UpdateUI works only after createView
         * has run on the same instance.
         */
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, Integer data) {
            // The data is a drawable id from localImages, and FIT_XY stretches the image to the
            // page bounds.
            imageView.setImageResource(data);
        }
    }
}
