/*
 * Fetches four lists of flagged SIM cards for the current user and shows, for each list, a label
 * with its size and a progress bar. onViewCreated sends the request with the stored user and
 * session, passing mHandler and the success code. The handler stops the pull-to-refresh, stores
 * the four lists, totals their sizes into progress_count and calls setDatas. setDatas adds a label
 * and bar for each category in a fixed order. addProgressBar reads progress_count as the shared
 * maximum, so the total has to be computed first.
 */
package com.ixvafen.zycheguanjia.fragment.home_page_fragment;

import android.content.Intent;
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
import com.ixvafen.zycheguanjia.utils.Constant;
import com.ixvafen.zycheguanjia.utils.OkHttpPostUtils;
import com.ixvafen.zycheguanjia.utils.ProgressAnimUtils;
import com.ixvafen.zycheguanjia.utils.ShareParamUtils;

import java.util.ArrayList;
import java.util.Map;

public class HomePageOperationFragment extends Fragment {
    /**
     * Must match the code given to the request in onViewCreated, or the handler ignores the reply.
     */
    private final int GET_HOMEPAGE_OPERATION_DATAS_SUCCESS = 100;
    private LinearLayout ll;

    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            //fragment和Activity断开连接
            if (HomePageOperationFragment.this.getActivity() == null) {
                // The reply is skipped when the fragment is detached, since the broadcast and the
                // view building need an activity.
                return false;
            }
            switch (msg.what) {
                case GET_HOMEPAGE_OPERATION_DATAS_SUCCESS:
                    sendBroadcastToRefreshComplete();
                    //获取成功后，将数据压入到数组中
                    Map<String, ArrayList<String>> infos = (Map<String, ArrayList<String>>) msg.obj;
                    // All four keys must be present in the map; a missing key leaves a null list,
                    // and size() below throws.
                    arrearageList = infos.get("arrearageList");
                    soonArrearageList = infos.get("soonArrearageList");
                    invalidList = infos.get("invalidList");
                    outdateList = infos.get("outdateList");
                    // Example: sizes 2, 1, 0 and 5 give a total of 8, so the four bars fill 2/8,
                    // 1/8, 0/8 and 5/8.
                    progress_count = arrearageList.size() + soonArrearageList.size() +
                            invalidList.size() + outdateList.size();
                    setDatas();
                    break;
            }
            return false;
        }
    });
    private ArrayList<String> arrearageList; //欠费sim卡
    private ArrayList<String> soonArrearageList; //即将欠费sim卡
    private ArrayList<String> invalidList; //停机sim卡
    private ArrayList<String> outdateList; //服务费到期sim卡
    private int progress_count = 0; //以上四类sim卡的总数量

    /**
     * 通知下拉刷新布局停止刷新
     */
    private void sendBroadcastToRefreshComplete() {
        Intent intent = new Intent();
        intent.setAction("action.ptrClassFrameLayout.refreshComplete");
        getActivity().sendBroadcast(intent);
    }

    /**
     * 设置显示数据
     */
    private void setDatas() {
        TextView tv;
        tv = new TextView(getActivity());
        tv.setText("欠费sim卡(" + arrearageList.size() + ")");
        tv.setPadding(30, 30, 30, 30);
        ll.addView(tv);
        // The bar goes directly under its label; the row's own label is hidden in addProgressBar
        // because the text above already shows the count.
        addProgressBar(arrearageList.size());

        tv = new TextView(getActivity());
        tv.setText("即将欠费sim卡(" + soonArrearageList.size() + ")");
        tv.setPadding(30, 30, 30, 30);
        ll.addView(tv);
        addProgressBar(soonArrearageList.size());

        tv = new TextView(getActivity());
        tv.setText("停机sim卡(" + invalidList.size() + ")");
        tv.setPadding(30, 30, 30, 30);
        ll.addView(tv);
        addProgressBar(invalidList.size());

        tv = new TextView(getActivity());
        tv.setText("服务费到期sim卡(" + outdateList.size() + ")");
        tv.setPadding(30, 30, 30, 30);
        ll.addView(tv);
        addProgressBar(outdateList.size());
    }

    /**
     * 动态添加进度条
     */
    private void addProgressBar(int progress) {
        // Inflates one row per call and appends it to ll, so the bars appear in the order the
        // calls are made.
        View v1 = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_homepage_item_layout, null);
        ProgressBar bar1 = (ProgressBar) v1.findViewById(R.id.fragment_homepage_item_layout_progressBar);
        bar1.setProgressDrawable(getResources().getDrawable(R.drawable.homepageopeartionfragment_progressbar_color));
        // progress_count must already hold the sum of all four list sizes; when every list is
        // empty it is 0.
        bar1.setMax(progress_count);
        ProgressAnimUtils.showProgressAnim(bar1, progress);
        TextView tv1 = (TextView) v1.findViewById(R.id.fragment_homepage_item_layout_tv);
        tv1.setVisibility(View.GONE);
        ll.addView(v1);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_homepage_operation, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ll must be assigned before any reply is handled, since setDatas appends to it.
        ll = (LinearLayout) view.findViewById(R.id.fragment_homepage_operation_ll);
        //请求数据
        String[] keys = {
                ShareParamUtils.getStringParam(getActivity(), "user", ""),
                ShareParamUtils.getStringParam(getActivity(), "session", null),
        };
        OkHttpPostUtils.okHttpPostRequest(getActivity(), Constant.GET_HIGHRISTSIMINFO, keys,
                mHandler, GET_HOMEPAGE_OPERATION_DATAS_SUCCESS, !Constant.IS_ALTHROUGH_PTR_TO_REFRESH);
    }
}
