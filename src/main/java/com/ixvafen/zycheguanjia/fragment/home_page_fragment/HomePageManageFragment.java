/*
 * Fetches per-date counts of newly activated devices for the current user and renders a header
 * plus one progress bar per date. onViewCreated posts a request carrying the stored user and
 * session, handing over mHandler and the success code. The handler then stops the pull-to-refresh,
 * sums all counts into progress_count and calls setDatas. setDatas uses that sum as every bar's
 * maximum, so progress_count has to be set before it runs.
 */
package com.ixvafen.zycheguanjia.fragment.home_page_fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixvafen.zycheguanjia.R;
import com.ixvafen.zycheguanjia.bean.ActiveDeviceNumberInfo;
import com.ixvafen.zycheguanjia.utils.Constant;
import com.ixvafen.zycheguanjia.utils.OkHttpPostUtils;
import com.ixvafen.zycheguanjia.utils.ProgressAnimUtils;
import com.ixvafen.zycheguanjia.utils.ShareParamUtils;

import java.util.ArrayList;

public class HomePageManageFragment extends Fragment {

    /**
     * Message code that links the request made in onViewCreated to the matching case in mHandler,
     * so the two must stay equal.
     */
    private final int GET_HOMEPAGEMANAGEFRAGMENT_DATAS_SUCCESS = 5;
    /**
     * Container that setDatas appends to; it is assigned in onViewCreated and must be set before
     * any reply is handled.
     */
    private LinearLayout ll;

    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // A reply can arrive after the fragment has left its activity; returning here avoids a
            // null activity in the broadcast and in the view building below.
            if (HomePageManageFragment.this.getActivity() == null) {
                return false;
            }
            switch (msg.what) {
                case GET_HOMEPAGEMANAGEFRAGMENT_DATAS_SUCCESS:
                    sendBroadcastToRefreshComplete();
                    activeDeviceNumberInfos = (ArrayList<ActiveDeviceNumberInfo>) msg.obj;
                    // Reset before summing so a second delivery does not add to the previous
                    // total; each count is a numeric string, and a non-numeric one makes parseInt
                    // throw.
                    progress_count = 0;
                    for (int i = 0; i < activeDeviceNumberInfos.size(); i++) {
                        progress_count += Integer.parseInt(activeDeviceNumberInfos.get(i).getActiveDeviceNumber());
                    }
                    setDatas();
                    break;
            }
            return false;
        }
    });
    private ArrayList<ActiveDeviceNumberInfo> activeDeviceNumberInfos;
    private int progress_count = 0;

    /**
     * 通知下拉刷新布局停止刷新
     */
    private void sendBroadcastToRefreshComplete() {
        Intent intent = new Intent();
        intent.setAction("action.ptrClassFrameLayout.refreshComplete");
        getActivity().sendBroadcast(intent);
    }

    /**
     * 设置界面数据
     */
    private void setDatas() {
        TextView tv;
        // A 3-pixel-high colored TextView serves as a divider above the header.
        tv = new TextView(getActivity());
        tv.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        tv.setHeight(3);
        tv.setBackgroundColor(Color.parseColor("#cccccc"));
        ll.addView(tv);

        tv = new TextView(getActivity());
        tv.setText("新增车辆(" + progress_count + ")");
        tv.setPadding(30, 30, 10, 30);
        ll.addView(tv);

        for (int i = 0; i < activeDeviceNumberInfos.size(); i++) {
            // Each date gets its own inflated row holding a bar and a label of the form
            // date(count).
            View v = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_homepage_manage_layout, null);
            ProgressBar bar = (ProgressBar) v.findViewById(R.id.fragment_homepage_manage_layout_progressBar);
            bar.setProgressDrawable(getResources().getDrawable(R.drawable.homepagemanagefragment_progressbar_color));
            // Scaling against the total makes the bars proportional: counts 3 and 7 give a max of
            // 10, so the bars fill 3/10 and 7/10.
            bar.setMax(progress_count);
            ProgressAnimUtils.showProgressAnim(bar, Integer.parseInt(activeDeviceNumberInfos.get(i).getActiveDeviceNumber()));

            tv = (TextView) v.findViewById(R.id.fragment_homepage_manage_layout_tv);
            tv.setText(activeDeviceNumberInfos.get(i).getActiveDate() + "(" + activeDeviceNumberInfos.get(i).getActiveDeviceNumber() + ")");
            ll.addView(v);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_homepage_manage, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ll = (LinearLayout) view.findViewById(R.id.fragment_homepage_manage_ll);
        // Request parameters in order: the saved user (empty string if absent) and the session
        // (null if absent).
        String[] keys = {
                ShareParamUtils.getStringParam(getActivity(), "user", ""),
                ShareParamUtils.getStringParam(getActivity(), "session", null),
        };
        OkHttpPostUtils.okHttpPostRequest(getActivity(), Constant.GET_ACTIVEDEVICEPERIOD, keys,
                mHandler, GET_HOMEPAGEMANAGEFRAGMENT_DATAS_SUCCESS, !Constant.IS_ALTHROUGH_PTR_TO_REFRESH);
    }
}
