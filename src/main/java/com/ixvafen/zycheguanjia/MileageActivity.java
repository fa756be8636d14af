/*
 * Shows a paged list of devices with their mileage for the last ten days, and each row can expand
 * to show the older days. requireData posts the current page and the search text to the trip-list
 * URL, and the reply arrives in mHandler. On page 1 the handler replaces the list, on later pages
 * it appends to it, and then it passes the list to the adapter. Pull-to-refresh resets cur_page to
 * 1 and raises a static flag that makes the adapter forget which rows are expanded. Load-more
 * raises cur_page, and a failed reply lowers it again.
 */
package com.ixvafen.zycheguanjia;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvafen.zycheguanjia.adapter.factory_adapter.AbsBaseAdapter;
import com.ixvafen.zycheguanjia.adapter.factory_adapter.ViewHolderHelper;
import com.ixvafen.zycheguanjia.base.BaseXRefreshViewActivity;
import com.ixvafen.zycheguanjia.bean.DeviceBean.QueryTripList;
import com.ixvafen.zycheguanjia.utils.MapUtils;
import com.ixvafen.zycheguanjia.utils.OkHttpPostUtils;
import com.ixvafen.zycheguanjia.utils.ShareParamUtils;
import com.ixvafen.zycheguanjia.utils.UrlUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MileageActivity extends BaseXRefreshViewActivity implements AdapterView.OnItemClickListener {

    private static final String TAG = "MileageActivity";
    /**
     * Pull-to-refresh sets this, and the adapter's next prepareAdapter clears it after emptying
     * its expanded-row map, so open rows don't carry over to the new list. Being static, it is
     * shared by every instance of this activity.
     */
    private static boolean PULL_REFREASH_AND_MAP_NEED_REFRESH;
    public static long lastRefreshTime;
    @BindView(R.id.activity_mileage_lv_listview)
    ListView lv_listview;
    @BindView(R.id.activity_mileage_tv_empty)
    TextView tv_empty;
    @BindView(R.id.activity_mileage)
    RelativeLayout activityMileage;
    @BindView(R.id.activity_mileage_et_search)
    EditText et_search;
    @BindView(R.id.activity_mileage_ll_search_icon)
    LinearLayout ll_search_icon;
    @BindView(R.id.activity_mileage_ll_search)
    LinearLayout ll_search;
    @BindView(R.id.activity_mileage_tv_device_choice)
    TextView tv_device_choice;
    //设备里程 bean
    ArrayList<QueryTripList.DataBean> adapterDatas = new ArrayList<>();
    private AbsBaseAdapter<QueryTripList.DataBean> adapter;
    /**
     * The 67 passed to okHttpPostRequest comes back here as the success case. The other codes
     * handled here end the refresh and load-more spinners and step a load-more page back.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 67://设备里程请求成功
                    getmXRefreshView().stopRefresh();//结束刷新
                    getmXRefreshView().stopLoadMore();
                    QueryTripList bean = (QueryTripList) msg.obj;
                    // Page 1 means a first load or a pull-to-refresh, so the old rows are dropped.
                    // From page 2 on, the new rows are appended after the ones already shown.
                    if (cur_page == 1) {
                        adapterDatas.clear();
                    }
                    List<QueryTripList.DataBean> listInData = bean.getData();

                    adapterDatas.addAll(listInData);
                    // The empty text is checked against the combined list, so an empty later page
                    // leaves it hidden while earlier rows are still shown.
                    if(adapterDatas.size() == 0)tv_empty.setVisibility(View.VISIBLE);
                    else tv_empty.setVisibility(View.INVISIBLE);
                    adapter.notifyData(adapterDatas, cur_page);
                    break;
                case 53:
                    getmXRefreshView().stopRefresh();//结束刷新
                    getmXRefreshView().stopLoadMore();
                    // Stepping back keeps the next load-more on the page that failed. If page 3
                    // fails, cur_page returns to 2 and the next load-more asks for 3 again. The
                    // guard keeps a failed first page at 1.
                    if (cur_page > 1) cur_page--;
                    break;
                case 7:
                    getmXRefreshView().stopRefresh();//结束刷新
                    getmXRefreshView().stopLoadMore();
                    if (cur_page > 1) cur_page--;
                    break;
            }
            return false;
        }
    });
    /**
     * 1-based page number sent as curPage. Pull-to-refresh sets it to 1, load-more raises it and a
     * failed reply lowers it.
     */
    private int cur_page = 1;

    @Override
    protected int getContentView() {
        return R.layout.activity_mileage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setBackBtnIsVisible(true);
        setTitle("里程");
        setTvMileageVisible();
        // initListview has to come before requireData, because the success case calls
        // adapter.notifyData and adapter is only created in initListview.
        initListview();
        requireData();
    }

    /**
     * Search text sent with every request. It stays empty until the search icon is clicked, and it
     * is then kept for later pages and refreshes.
     */
    private String query = "";

    //请求里程接口
    public void requireData() {
        // The request carries the tokenId saved in shared preferences, the page number, a fixed
        // page size of 10 and the current search text.
        Map<String, String> map = MapUtils.getmap();
        String tokenId = ShareParamUtils.getStringParam(this, "tokenId", "");
        map.put("tokenId", tokenId);
        map.put("curPage", "" + cur_page);
        map.put("pageSize", "10");
        map.put("query", query);


        Log.e("1511", "前一天：" + getOldDate(0) + "　　" + getOldDate(-1) + " " + getOldDate(-2));
        //请求设备里程
        OkHttpPostUtils.okHttpPostRequest(this, UrlUtils.TRIP_QUERY_TRIP_LIST,
                map, mHandler, 67,
                true,
                getmXRefreshView());
    }

    /**
     * Returns today's date moved by distanceDay days, formatted as yyyy-MM-dd, and negative values
     * go back in time. Calendar is lenient by default, so a DATE outside the month rolls over. On
     * March 1, a distanceDay of -1 sets DATE to 0, which becomes the last day of February.
     */
    public static String getOldDate(int distanceDay) {
        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd");
        Date beginDate = new Date();
        Calendar date = Calendar.getInstance();
        date.setTime(beginDate);
        date.set(Calendar.DATE, date.get(Calendar.DATE) + distanceDay);
        Date endDate = null;
        try {
            endDate = dft.parse(dft.format(date.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dft.format(endDate);
    }

    private void initListview() {
        lv_listview.setOnItemClickListener(this);

        // Each row shows ten dated mileage labels and a section that can be collapsed. map records
        // for each position whether that section is open, and cur_show_more_position holds the
        // last position opened.
        adapter = new AbsBaseAdapter<QueryTripList.DataBean>(this, R.layout.activity_mileage_lv_item_layout) {
            private int cur_show_more_position = -1;//当前展开的item的位置
            private Map<Integer, Boolean> map = new HashMap<>();

            @Override
            public void prepareAdapter(int itemCount) {
                super.prepareAdapter(itemCount);
                if (PULL_REFREASH_AND_MAP_NEED_REFRESH) {
                    map.clear();
                    PULL_REFREASH_AND_MAP_NEED_REFRESH = false;
                }
                for (int i = 0; i < itemCount; i++) {
                    if (!map.containsKey(i)) {
                        map.put(i, false);
                    }

                }
                Log.e("1511", "map.size:" + map.size());
            }

            @Override
            public void setHolderDatas(ViewHolderHelper helper, int position, QueryTripList.DataBean model) {

                Log.e("1511", "inter position1:" + position + "    :" + String.valueOf(map.get(position)) + "   devicename:" + getList().get(position).getDevicename());
                helper.setTextView(R.id.activity_oil_lv_item_tv_name, getList().get(position).getDevicename());
                helper.setTextView(R.id.activity_oil_lv_item_tv_vehicle_number, getList().get(position).getCarnumber());
                // An empty total is shown as 0KM, and a total of "125" is shown as 125KM.
                helper.setTextView(R.id.activity_oil_lv_item_tv_total_oil,
                        (getList().get(position).getTotalMiles().equals("") ? "0" : getList().get(position).getTotalMiles()) + "KM");
                helper.setTextView(R.id.activity_oil_lv_item_tv_imei, getList().get(position).getSn());
                final List<QueryTripList.DataBean.DatasBean> datas = getList().get(position).getDatas();

                // 最近10天的里程，默认离线，键9为今天
                Map<Integer, String> weekMap = new HashMap<>();
                // Key i takes datas entry i, so datas is read oldest first. With ten entries,
                // entry 9 is shown against today and entry 0 against nine days ago. With only
                // three entries, keys 0 to 2 are filled and today back through six days ago stay
                // offline.
                for (int i = 0; i < 10; i++) {
                    weekMap.put(i, "离线");
                }

                if (datas != null) {
                    // Walking backwards fills the same keys as a forward loop would. A report of
                    // -1 is shown as offline, and any other value is shown with a KM suffix.
                    for (int i = datas.size() - 1; i >= 0; i--) {
                        if (getList().get(position).getDevicename().equals("示例设备")) {
                            Log.e(TAG, "datas.get(i).getReportData(): i:" + datas.get(i).getReportData() + " size:" + datas.size());
                        }
                        weekMap.put(i, datas.get(i).getReportData() == -1 ? "离线" : (datas.get(i).getReportData() + "KM"));
                        Log.e("1511", "data[" + i + "]:-------------" + datas.get(i).getReportData());
                    }
                }

                // Each label pairs a date from getOldDate with the weekMap key counted back from 9
                // by the same number of days.
                helper.setTextView(R.id.activity_oil_lv_item_tv_today_mil, getOldDate(0) + " : " + weekMap.get(9));
                helper.setTextView(R.id.activity_oil_lv_item_tv_yesterday_mil, getOldDate(-1) + " : " + weekMap.get(8));
                helper.setTextView(R.id.activity_oil_lv_item_tv_qiantian_mil, getOldDate(-2) + " : " + weekMap.get(7));
                helper.setTextView(R.id.activity_oil_lv_item_tv_before_3, getOldDate(-3) + " : " + weekMap.get(6));
                helper.setTextView(R.id.activity_oil_lv_item_tv_before_4, getOldDate(-4) + " : " + weekMap.get(5));
                helper.setTextView(R.id.activity_oil_lv_item_tv_before_5, getOldDate(-5) + " : " + weekMap.get(4));
                helper.setTextView(R.id.activity_oil_lv_item_tv_before_6, getOldDate(-6) + " : " + weekMap.get(3));
                helper.setTextView(R.id.activity_oil_lv_item_tv_before_7, getOldDate(-7) + " : " + weekMap.get(2));
                helper.setTextView(R.id.activity_oil_lv_item_tv_before_8, getOldDate(-8) + " : " + weekMap.get(1));
                helper.setTextView(R.id.activity_oil_lv_item_tv_before_9, getOldDate(-9) + " : " + weekMap.get(0));
                final ImageView iv_show_or_hide_more = (ImageView) helper.getView(R.id.activity_oil_lv_item_iv_show_or_hide_more);
                final LinearLayout ll_show_or_hide_layout = (LinearLayout) helper.getView(R.id.activity_oil_lv_item_ll_show_or_hide_layout);


                ll_show_or_hide_layout.setVisibility(View.GONE);
                // Opening a row first sets the map entry of the row opened before to false.
                // notifyDataSetChanged then rebinds the rows so the views follow the map, which
                // keeps at most one row open. A new listener capturing this row's position is set
                // on every bind, because the list reuses its views.
                iv_show_or_hide_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ll_show_or_hide_layout.getVisibility() == View.VISIBLE) {
                            //隐藏
                            ll_show_or_hide_layout.setVisibility(View.GONE);
                            map.put(position, false);
                            iv_show_or_hide_more.setImageResource(R.mipmap.arrow_down_icon);
                        } else {
                            ll_show_or_hide_layout.setVisibility(View.VISIBLE);

                            // cur_show_more_position starts at -1, which is never a key, so the
                            // first opening skips this step.
                            if (map.containsKey(cur_show_more_position)) {
                                map.put(cur_show_more_position, false);
                            }
                            map.put(position, true);
                            iv_show_or_hide_more.setImageResource(R.mipmap.arrow_up_icon);
                            cur_show_more_position = position;
                        }
                        notifyDataSetChanged();
                    }
                });

                Log.e("1511", "position:" + position + " map.size:" + map.size());
                // The open or closed state is set again from map on every bind. Without this, a
                // reused view would keep the state of the row it showed last.
                if (map.get(position)) {
                    ll_show_or_hide_layout.setVisibility(View.VISIBLE);
                    iv_show_or_hide_more.setImageResource(R.mipmap.arrow_up_icon);
                } else {
                    ll_show_or_hide_layout.setVisibility(View.GONE);
                    iv_show_or_hide_more.setImageResource(R.mipmap.arrow_down_icon);
                }
            }
        };
        lv_listview.setAdapter(adapter);
    }

    //lv点击事件
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }


    @Override
    protected int getXRefreshViewId() {
        return R.id.activity_mileage_xrv_XRefreshView;
    }

    @Override
    protected void onXRefreshViewRefresh() {
        PULL_REFREASH_AND_MAP_NEED_REFRESH = true;
        cur_page = 1;
        requireData();
    }

    @Override
    protected void onXRefreshViewLoadMore(boolean isSilence) {
        cur_page++;
        requireData();
    }

    @OnClick({R.id.activity_mileage_ll_search_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_mileage_ll_search_icon:
                // The edit text is read only here, so typing alone doesn't change the results.
                // From now on, every requireData call sends the stored text.
                query = et_search.getText().toString();
                getmXRefreshView().startRefresh();
                break;
        }
    }
}
