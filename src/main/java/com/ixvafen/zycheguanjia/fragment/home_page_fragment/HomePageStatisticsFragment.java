/*
 * Fetches per-group online and offline device counts for the current user and draws two sections,
 * online then offline. Each section has a total header and one proportional progress bar per
 * group. onViewCreated sends the request with the stored user and session, passing mHandler and
 * the success code. When the reply arrives, the handler stops the pull-to-refresh, totals both
 * counts and builds both sections itself. Each bar's maximum is its section's total, and the local
 * showProgressAnim animates the bar from zero to its value.
 */
package com.ixvafen.zycheguanjia.fragment.home_page_fragment;

import android.animation.ValueAnimator;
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
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixvafen.zycheguanjia.R;
import com.ixvafen.zycheguanjia.bean.DeviceStatisticsInfo;
import com.ixvafen.zycheguanjia.utils.Constant;
import com.ixvafen.zycheguanjia.utils.OkHttpPostUtils;
import com.ixvafen.zycheguanjia.utils.ShareParamUtils;

import java.util.ArrayList;

public class HomePageStatisticsFragment extends Fragment {
    /**
     * Latest reply list; each entry supplies a name plus online and offline counts as numeric
     * strings.
     */
    private ArrayList<DeviceStatisticsInfo> DeviceStatisticsInfos;
    private ListView mListView;
    private LinearLayout ll;
    private int onlineCount = 0; //在线数量
    private int outlineCount = 0; //离线数量

    //获取设备统计数据成功
    private final int GET_GET_DEVICESTATINFO_DATAS_SUCCESS = 3;

    //handler和异步获取数据后的消息处理
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            //fragment和Activity断开连接
            if (HomePageStatisticsFragment.this.getActivity() == null) {
                // Replies that arrive after detaching are dropped, since the broadcast and the
                // views need an activity.
                return false;
            }
            switch (msg.what) {
                case GET_GET_DEVICESTATINFO_DATAS_SUCCESS:
                    //发送通知以停止下拉刷新
                    sendBroadcastToRefreshComplete();
                    // The refresh-complete broadcast above goes out before this check, so the
                    // refresh indicator stops even when the reply carries no list.
                    DeviceStatisticsInfos = (ArrayList<DeviceStatisticsInfo>) msg.obj;
                    if (DeviceStatisticsInfos != null) {
                        // Both totals are reset so a repeated reply does not add to the previous
                        // sums; a non-numeric count makes parseInt throw.
                        onlineCount = 0;
                        outlineCount = 0;
                        for (int i = 0; i < DeviceStatisticsInfos.size(); i++) {
                            onlineCount += Integer.parseInt(DeviceStatisticsInfos.get(i).getOnlineCount());
                        }
                        for (int i = 0; i < DeviceStatisticsInfos.size(); i++) {
                            outlineCount += Integer.parseInt(DeviceStatisticsInfos.get(i).getOfflineCount());
                        }
                        TextView tv;
                        tv = new TextView(getActivity());
                        tv.setText("在线(" + onlineCount + ")");
                        tv.setPadding(30, 30, 0, 0);
                        ll.addView(tv);
                        for (int i = 0; i < DeviceStatisticsInfos.size(); i++) {
                            View v = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_homepage_item_layout, null);
                            ProgressBar bar = (ProgressBar) v.findViewById(R.id.fragment_homepage_item_layout_progressBar);
                            bar.setProgressDrawable(getResources().getDrawable(R.drawable.statisticsfragment_online_progressbar_color));
                            // Example: online counts 4 and 6 give a max of 10, so the bars fill
                            // 4/10 and 6/10; the offline section scales the same way against
                            // outlineCount.
                            bar.setMax(onlineCount);
                            showProgressAnim(bar, Integer.parseInt(DeviceStatisticsInfos.get(i).getOnlineCount()));
                            tv = (TextView) v.findViewById(R.id.fragment_homepage_item_layout_tv);
                            tv.setText(DeviceStatisticsInfos.get(i).getName() + "(" + DeviceStatisticsInfos.get(i).getOnlineCount() + ")");
                            // Logs the label's character length under a fixed tag.
                            Log.e("15111", "tv.size:" + tv.getText().length());
                            ll.addView(v);
                        }

                        // The offline header comes after all online rows, which keeps the two
                        // sections apart in ll.
                        tv = new TextView(getActivity());
                        tv.setText("离线(" + outlineCount + ")");
                        tv.setPadding(30, 30, 0, 0);
                        ll.addView(tv);

                        for (int i = 0; i < DeviceStatisticsInfos.size(); i++) {
                            View v = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_homepage_item_layout, null);
                            ProgressBar bar = (ProgressBar) v.findViewById(R.id.fragment_homepage_item_layout_progressBar);
                            bar.setProgressDrawable(getResources().getDrawable(R.drawable.statisticsfragment_offline_progressbar_color));
                            bar.setMax(outlineCount);
                            showProgressAnim(bar, Integer.parseInt(DeviceStatisticsInfos.get(i).getOfflineCount()));
                            tv = (TextView) v.findViewById(R.id.fragment_homepage_item_layout_tv);
                            tv.setText(DeviceStatisticsInfos.get(i).getName() + "(" + DeviceStatisticsInfos.get(i).getOfflineCount() + ")");
                            ll.addView(v);
                        }
                    }

                    break;
            }
            return false;
        }
    });

    /**
     * 通知下拉刷新布局停止刷新
     */
    private void sendBroadcastToRefreshComplete() {
        Intent intent = new Intent();
        intent.setAction("action.ptrClassFrameLayout.refreshComplete");
        getActivity().sendBroadcast(intent);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_homepage_statistics, container, false);
    }

    //获取数据
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ll is assigned here and filled later by the handler once the reply arrives.
        ll = (LinearLayout) view.findViewById(R.id.fragment_homepage_statistics_ll);
        //准备请求参数
        String[] keys = {
                ShareParamUtils.getStringParam(getActivity(), "user", ""),
                ShareParamUtils.getStringParam(getActivity(), "session", null),
        };
        OkHttpPostUtils.okHttpPostRequest(getActivity(), Constant.GET_DEVICESTATINFO, keys,
                mHandler, GET_GET_DEVICESTATINFO_DATAS_SUCCESS, !Constant.IS_ALTHROUGH_PTR_TO_REFRESH);
    }

    /**
     * 显示进度条动画效果
     */
    private void showProgressAnim(final ProgressBar progressBar, int progress) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, progress);
        // Duration grows with the target value under integer division: 40 gives 600 ms, while 10
        // gives 150 ms, which the floor below raises to 200 ms; 0 also gets 200 ms.
        int time = 1500 * progress / 100;
        valueAnimator.setDuration(Math.max(200, time));
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        // Each frame writes the current animated integer into the bar, so it climbs from 0 to
        // progress along the accelerate-decelerate curve.
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer value = (Integer) animation.getAnimatedValue();
                progressBar.setProgress(value);
            }
        });
        valueAnimator.start();
    }
}
