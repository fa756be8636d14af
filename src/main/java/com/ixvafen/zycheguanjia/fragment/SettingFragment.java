/*
 * Account screen that shows the user name and a point balance, and handles a push-notification
 * switch and links to other screens. Fields are bound in onCreateView and cleared in
 * onDestroyView. Network replies come back as Handler messages on mHandler: what 74 carries the
 * point balance, and 69 follows a push-setting update. Preferences from ShareParamUtils act as
 * shared state: the point count is cached under "point_by_user" and redrawn from there. The flags
 * IS_FIRST_INTER and CLICK_IS_FROM_PERSONAL_POSITION decide whether the personal-position screen
 * may open and whether a points reply opens it.
 */
package com.ixvafen.zycheguanjia.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixvafen.zycheguanjia.JpushSettingActivity;
import com.ixvafen.zycheguanjia.LoginActivity;
import com.ixvafen.zycheguanjia.R;
import com.ixvafen.zycheguanjia.SettingActivity;
import com.ixvafen.zycheguanjia.activity.PersonalPositionActivity;
import com.ixvafen.zycheguanjia.bean.DeviceBean.GetPointByUser;
import com.ixvafen.zycheguanjia.utils.CommonHelper;
import com.ixvafen.zycheguanjia.utils.MapUtils;
import com.ixvafen.zycheguanjia.utils.OkHttpPostUtils;
import com.ixvafen.zycheguanjia.utils.ShareParamUtils;
import com.ixvafen.zycheguanjia.utils.ToastUtils;
import com.ixvafen.zycheguanjia.utils.UrlUtils;

import java.util.Map;

public class SettingFragment extends Fragment implements View.OnClickListener {
    @BindView(R.id.fragment_setting_tv_username)
    TextView tv_username;
    @BindView(R.id.fragment_setting_tv_point)
    TextView tv_point;
    @BindView(R.id.fragment_setting_ll_personal_position)
    LinearLayout ll_personal_position;
    @BindView(R.id.fragment_setting_st_switch)
    Switch st_switch;
    @BindView(R.id.fragment_setting_ll_setting)
    LinearLayout ll_setting;
    @BindView(R.id.fragment_setting_ll_modify_pwd)
    LinearLayout ll_modify_pwd;
    @BindView(R.id.fragment_setting_ll_jpush_setting)
    LinearLayout ll_jpush_setting;
    @BindView(R.id.fragment_setting_ll_switch)
    LinearLayout ll_switch;
    @BindView(R.id.fragment_setting_ll_switch_ll)
    LinearLayout ll_switch_ll;

    Unbinder unbinder;
    /**
     * Stays true until the first points reply arrives; until then the personal-position row
     * ignores taps and onHiddenChanged does not redraw the points.
     */
    private boolean IS_FIRST_INTER = true;
    /**
     * Set on each points request; when true, the matching reply opens PersonalPositionActivity
     * after updating the count.
     */
    private boolean CLICK_IS_FROM_PERSONAL_POSITION = false;
    private static final int LOGIN_OUT_FLAG = 1;
    /**
     * Created as a field, so it binds to the looper of the thread that constructs the fragment;
     * requests pass it along with a what code that picks the case below.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Replies can arrive after the fragment has been detached; then only the progress
            // indicator is closed, so a spinner is not left showing.
            if (getActivity() != null) {
                switch (msg.what) {
                    case LOGIN_OUT_FLAG:
                        //注销
                        ShareParamUtils.putStringParam(getActivity(), "session", null);
                        ToastUtils.showToast(getActivity(), "退出成功");
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                        getActivity().finish();
                        break;
                    case 69://设置推送
                        // A reply can come after onDestroyView has nulled the bound views, so a
                        // missing switch means there is nothing to update.
                        if (st_switch == null) {
                            break;
                        }
                        // The switch is flipped rather than set from msg.obj, and the matching
                        // value is stored: checked goes to unchecked with "1", unchecked goes to
                        // checked with "0", the same mapping onViewCreated reads back.
                        if (st_switch.isChecked()) {
                            st_switch.setChecked(false);
                            ShareParamUtils.putStringParam(getActivity(), "onlyPushFollow", "1");
                        } else {
                            st_switch.setChecked(true);
                            ShareParamUtils.putStringParam(getActivity(), "onlyPushFollow", "0");
                        }
                        break;
                    case 74:
                        GetPointByUser point_info = (GetPointByUser) msg.obj;
                        // The count is cached first and then read back for display, so
                        // onHiddenChanged can later show the same value; for example, 12 is shown
                        // as "点数：12点".
                        ShareParamUtils.putIntParam(getActivity(), "point_by_user", (int) point_info.getObj());
                        if (tv_point != null) {
                            tv_point.setText("点数：" + ShareParamUtils.getIntParam(getActivity(), "point_by_user", 0) + "点");
                        }
                        // From now on, the personal-position row opens its screen directly and
                        // showing the fragment redraws the cached points.
                        IS_FIRST_INTER = false;
                        CommonHelper.closeProgress();
                        if (CLICK_IS_FROM_PERSONAL_POSITION) {
                            startActivity(new Intent(getActivity(), PersonalPositionActivity.class));
                        }
                        break;
                }
            } else {
                CommonHelper.closeProgress();
            }
            // Returning false lets the Handler's own handleMessage run as well; this plain Handler
            // does not override it.
            return false;
        }
    });
    private int cur_page = 1;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the fragment becomes visible again, and only after the first points
        // reply, so the cached value is available to show.
        if (!hidden) {
            if (!IS_FIRST_INTER) {
                tv_point.setText("点数：" + ShareParamUtils.getIntParam(getActivity(), "point_by_user", 0) + "点");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The refresh flag is consumed: whenever it is found set, it is reset to false and the
        // points are asked for again.
        if (ShareParamUtils.getBooleanParam(getActivity(), "PersonalPositionActivity_Need_Refresh")) {
            ShareParamUtils.putBooleanParam(getActivity(), "PersonalPositionActivity_Need_Refresh", false);
            requireGetPointByUser(false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // String concatenation turns a missing "user" value into the text null instead of
        // throwing.
        tv_username.setText("当前账号：" + ShareParamUtils.getStringParam(getActivity(), "user", null));
        String push = ShareParamUtils.getStringParam(getActivity(), "onlyPushFollow", null);
        // A missing "onlyPushFollow" value hides the whole switch row; "0" shows it checked, and
        // any other stored value shows it unchecked.
        if (push != null) {
            if (push.equals("0")) {
                st_switch.setChecked(true);
            } else
                st_switch.setChecked(false);
        } else
            ll_switch_ll.setVisibility(View.GONE);

        // Asks for the points each time the view is created, passing false so the reply does not
        // open PersonalPositionActivity.
        requireGetPointByUser(false);
    }

    private void requireGetPointByUser(boolean from_personal_position) {
        CLICK_IS_FROM_PERSONAL_POSITION = from_personal_position;
        // The map comes from MapUtils.getmap; the token is added here, and the request is sent
        // with what 74, the case that reads the GetPointByUser reply.
        Map<String, String> map = MapUtils.getmap();
        map.put("tokenId", ShareParamUtils.getStringParam(getActivity(), "tokenId", ""));
        OkHttpPostUtils.okHttpPostRequest(getActivity(), UrlUtils.GET_POINT_BY_USER, map, mHandler, 74, true);
    }

    /**
     * onlyPushFollow is "1" or "0", as chosen by the switch row; the reply comes back as what 69,
     * which flips the switch to match.
     */
    private void requestDatas(String onlyPushFollow) {
        Map<String, String> map = MapUtils.getmap();
        map.put("tokenId", ShareParamUtils.getStringParam(getActivity(),"tokenId",""));
        Log.e("1511","id:"+ShareParamUtils.getStringParam(getActivity(),"userid","")+"  partnerid:"+ShareParamUtils.getStringParam(getActivity(),"partnerid",""));
        map.put("userid", ShareParamUtils.getStringParam(getActivity(), "userid", ""));
        map.put("id", ShareParamUtils.getStringParam(getActivity(), "partnerid", ""));
        map.put("onlyPushFollow", onlyPushFollow);
        OkHttpPostUtils.okHttpPostRequest(getActivity(), UrlUtils.ADD_OR_UPDATE_PARTNER, map, mHandler, 69, true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Five rows are routed here by ButterKnife, and the bound view's id picks the action.
     */
    @OnClick({R.id.fragment_setting_ll_jpush_setting, R.id.fragment_setting_ll_personal_position, R.id.fragment_setting_ll_setting, R.id.fragment_setting_ll_switch, R.id.fragment_setting_ll_modify_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_setting_ll_jpush_setting:
                startActivity(new Intent(getActivity(), JpushSettingActivity.class));
                break;
            case R.id.fragment_setting_ll_personal_position://个人中心
                // Taps are ignored until the first points reply has arrived.
                if (!IS_FIRST_INTER) {
                    startActivity(new Intent(getActivity(), PersonalPositionActivity.class));
                }
                break;
            case R.id.fragment_setting_ll_setting://设置
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.fragment_setting_ll_switch:
                // Sends the value opposite to the switch's current state; the switch itself only
                // changes when the what-69 reply is handled.
                if (st_switch.isChecked()) {
                    requestDatas("1");
                } else {
                    requestDatas("0");
                }
                break;
        }

    }
}
