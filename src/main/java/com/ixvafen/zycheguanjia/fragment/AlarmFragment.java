/*
 * Shows the current vehicle's alerts as a paged timeline list and turns each alert's coordinates
 * into an address. requestDatas reads the vehicle id from shared preferences, clears the list and
 * asks for page 1. Each reply arrives in the handler, which appends it, splits the timestamps and
 * starts one reverse-geocode per entry; the scroll listener asks for the next page once the last
 * row shows. Addresses come back asynchronously in onRegeocodeSearched, which fills matching
 * entries of alarmInfos and refreshes the adapter. The scroll listener and the handler share
 * hasMore, isLoading and pageNum, which stop the listener from asking again while a page is
 * loading.
 */
package com.ixvafen.zycheguanjia.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.ixvafen.zycheguanjia.R;
import com.ixvafen.zycheguanjia.adapter.AlarmFragmentAdapter;
import com.ixvafen.zycheguanjia.bean.AlarmByVehicleInfo;
import com.ixvafen.zycheguanjia.utils.CommonHelper;
import com.ixvafen.zycheguanjia.utils.Constant;
import com.ixvafen.zycheguanjia.utils.OkHttpPostUtils;
import com.ixvafen.zycheguanjia.utils.ShareParamUtils;

import java.util.ArrayList;

/**
 * 报警（RealTimeTrajectoryActivity 的报警页）：当前车辆的报警按时间线显示
 */
public class AlarmFragment extends Fragment implements GeocodeSearch.OnGeocodeSearchListener {
    private static final int GET_ALARM_BY_VEHICLE_ID = 82;
    /**
     * Sent to the server as the page size, and also used to test for more pages: a reply of
     * exactly 10 rows means another page may exist, while 7 rows means the end.
     */
    private static final int PAGE_SIZE = 10;

    private ListView lv_alarm;
    private AlarmFragmentAdapter adapter;
    /**
     * Accumulates every loaded page. requestDatas swaps in a new list instead of clearing this
     * one, and the adapter is handed the current list on each refresh.
     */
    private ArrayList<AlarmByVehicleInfo> alarmInfos = new ArrayList<>();
    private GeocodeSearch geocodeSearch;
    /**
     * 已请求报警的车辆，切换设备后再显示时重新请求
     */
    private String requestedVehicleId = "";
    private int pageNum = 1;
    /**
     * 上一页取满时还有下一页；请求未返回前不再翻页
     */
    private boolean hasMore = false;
    private boolean isLoading = false;

    /**
     * Runs on the thread that created the fragment; returning false lets the message fall through
     * to any default handling.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // A reply that lands after the fragment has detached still closes the progress dialog
            // but touches no view.
            if (getActivity() == null) {
                CommonHelper.closeProgress();
                return false;
            }
            switch (msg.what) {
                case GET_ALARM_BY_VEHICLE_ID:
                    CommonHelper.closeProgress();
                    // The reply must carry a non-null list of AlarmByVehicleInfo, because
                    // page.size() is read right away.
                    ArrayList<AlarmByVehicleInfo> page = (ArrayList<AlarmByVehicleInfo>) msg.obj;
                    isLoading = false;
                    // A full page of 10 keeps paging on; 9 or fewer turns it off until a later
                    // reply.
                    hasMore = page.size() == PAGE_SIZE;
                    alarmInfos.addAll(page);
                    for (AlarmByVehicleInfo info : page) {
                        // createTime 形如 "yyyy-MM-dd HH:mm:ss"，拆成日期和时间两行显示
                        String createTime = info.getCreateTime().trim();
                        // space > 0 needs at least one character before the first space. Text
                        // before it becomes the date line and the rest the time line; with no
                        // space, the whole text is the date and the time shows as 00:00:00.
                        int space = createTime.indexOf(" ");
                        if (space > 0) {
                            info.setYearAndMonth(createTime.substring(0, space));
                            info.setDay_time(createTime.substring(space + 1));
                        } else {
                            info.setYearAndMonth(createTime);
                            info.setDay_time("00:00:00");
                        }
                        // Each entry starts its own asynchronous lookup, so a page of 10 located
                        // alerts sends 10 requests.
                        getAddress(info);
                    }
                    // Refreshes before any address arrives; onRegeocodeSearched refreshes again as
                    // each address lands.
                    adapter.notifyDatas(alarmInfos);
                    break;
            }
            return false;
        }
    });

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_alarm_timeline, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lv_alarm = (ListView) view.findViewById(R.id.fragment_alarm_timeline_lv);
        // The empty view shows while the adapter has no rows, including the gap between
        // requestDatas clearing the list and the first reply.
        lv_alarm.setEmptyView(view.findViewById(R.id.fragment_alarm_timeline_tv_empty));
        adapter = new AlarmFragmentAdapter(getActivity());
        lv_alarm.setAdapter(adapter);
        // 滑到最后一条时加载下一页
        lv_alarm.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Fires once the last row is visible. For example, with 10 rows and rows 4 to 9
                // showing, 4 + 6 >= 10. isLoading blocks repeat calls while scrolling continues,
                // and totalItemCount > 0 skips an empty list.
                if (hasMore && !isLoading && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    requestPage(pageNum + 1);
                }
            }
        });
        // The geocoder must exist before requestDatas runs, since each reply calls getAddress on
        // it.
        geocodeSearch = new GeocodeSearch(getActivity());
        geocodeSearch.setOnGeocodeSearchListener(this);
        requestDatas();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only when the stored vId differs from the one already requested, so showing the
        // page again for the same vehicle keeps the pages already loaded.
        if (!hidden && !requestedVehicleId.equals(ShareParamUtils.getStringParam(getActivity(), "vId", ""))) {
            requestDatas();
        }
    }

    /**
     * 当前车辆从第一页重新请求
     */
    private void requestDatas() {
        // Captured once here, so later page requests keep using this vehicle even if the stored
        // vId changes in between.
        requestedVehicleId = ShareParamUtils.getStringParam(getActivity(), "vId", "");
        alarmInfos = new ArrayList<>();
        adapter.notifyDatas(alarmInfos);
        requestPage(1);
    }

    /**
     * 旧接口：user、session、车辆id、页码、每页条数
     */
    private void requestPage(int page) {
        // pageNum records the page asked for; the next scroll request adds one to it.
        pageNum = page;
        isLoading = true;
        // The reply is posted to handler tagged GET_ALARM_BY_VEHICLE_ID, the only message tag the
        // handler acts on.
        OkHttpPostUtils.okHttpPostRequest(getActivity(), Constant.GET_ALARMBYVEHICLEID, new String[]{ShareParamUtils.getStringParam(getActivity(), "user", ""), ShareParamUtils.getStringParam(getActivity(), "session", ""), requestedVehicleId, pageNum + "", PAGE_SIZE + ""}, handler, GET_ALARM_BY_VEHICLE_ID, true);
    }

    /**
     * 报警位置转地址，结果在 onRegeocodeSearched 中填回
     */
    private void getAddress(AlarmByVehicleInfo info) {
        try {
            // Latitude and longitude arrive as strings; an empty or non-numeric one throws
            // NumberFormatException, which is caught below, so no lookup is sent.
            LatLonPoint point = new LatLonPoint(Double.parseDouble(info.getLat()), Double.parseDouble(info.getLng()));
            // Reverse-geocodes within a 200-metre radius using AMap coordinates; the result comes
            // back to the listener set in onViewCreated.
            geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(point, 200, GeocodeSearch.AMAP));
        } catch (NumberFormatException e) {
            // 无位置的报警不显示地址
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int code) {
        // Failed results, and results that arrive after detaching, are dropped, so those entries
        // keep no address.
        if (getActivity() == null || code != AMapException.CODE_AMAP_SUCCESS || regeocodeResult == null) {
            return;
        }
        LatLonPoint point = regeocodeResult.getRegeocodeQuery().getPoint();
        // A result carries no link to the entry that asked for it, so entries are matched by exact
        // coordinate equality, and every alert at the same point gets the same address.
        for (AlarmByVehicleInfo info : alarmInfos) {
            try {
                if (Double.parseDouble(info.getLat()) == point.getLatitude() && Double.parseDouble(info.getLng()) == point.getLongitude()) {
                    info.setAddress(regeocodeResult.getRegeocodeAddress().getFormatAddress());
                }
            } catch (NumberFormatException e) {
                // 无位置的报警跳过
            }
        }
        // Refreshes once for each returned address.
        adapter.notifyDatas(alarmInfos);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int code) {

    }
}
