/*
 * Shows the FenceAlarmInfo list passed in the "FenceAlarmInfos" argument, or an empty-text view
 * when the list has no rows. While its view exists it keeps the shared flag
 * StatisticsFragmentItem_is_show set to true. It sets the flag in onCreateView and clears it in
 * onDestroyView.
 */
package com.ixvafen.zycheguanjia.fragment.statistics_fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ixvafen.zycheguanjia.R;
import com.ixvafen.zycheguanjia.adapter.StatisticsGetFenceFragmentAdapter;
import com.ixvafen.zycheguanjia.bean.FenceAlarmInfo;
import com.ixvafen.zycheguanjia.utils.ShareParamUtils;

import java.util.ArrayList;

/**
 * 区域报警列表，数据由StatisticsFragment通过参数"FenceAlarmInfos"传入
 */
public class StatisticsGetFenceFragment extends Fragment {
    private ListView lv_alarm;
    private ArrayList<FenceAlarmInfo> datas;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_statistics_get_fence, container, false);
        // 子页面显示期间，返回键先弹出本页面
        ShareParamUtils.putBooleanParam(getActivity(), "StatisticsFragmentItem_is_show", true);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lv_alarm = (ListView) view.findViewById(R.id.fragment_statistics_get_fence_lv);
        // The fragment must be created with arguments, because getArguments is dereferenced
        // directly; a missing key only yields null, which becomes an empty list so the adapter
        // still gets one.
        datas = getArguments().getParcelableArrayList("FenceAlarmInfos");
        if (datas == null) {
            datas = new ArrayList<>();
        }
        // The empty view must be set before the adapter, and the ListView shows it whenever the
        // adapter reports no rows.
        lv_alarm.setEmptyView(view.findViewById(R.id.fragment_statistics_get_fence_tv_empty));
        lv_alarm.setAdapter(new StatisticsGetFenceFragmentAdapter(getActivity(), datas));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the true set in onCreateView, so the flag is false once this list's view is
        // gone.
        ShareParamUtils.putBooleanParam(getActivity(), "StatisticsFragmentItem_is_show", false);
    }
}
