/*
 * Shows a paged list of per-device driving statistics fetched from the server, with
 * pull-to-refresh, load-more and a text search. Each request goes through requireData with the
 * current page and query. The reply comes back to mHandler, which replaces or extends adapter_show
 * and pushes it into the adapter. cur_page is the shared state: refresh resets it to 1, load-more
 * raises it, and a message with what 14 lowers it again. Tapping a row opens a detail screen with
 * the matching item from datas, which the adapter keeps in step with its own list.
 */
package com.ixvafen.zycheguanjia;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.utils.LogUtils;
import com.ixvafen.zycheguanjia.bean.UrlBean.GetObdTotalTripsList;
import com.ixvafen.zycheguanjia.utils.MapUtils;
import com.ixvafen.zycheguanjia.utils.OkHttpPostUtils;
import com.ixvafen.zycheguanjia.utils.ShareParamUtils;
import com.ixvafen.zycheguanjia.utils.UrlUtils;

import java.util.ArrayList;
import java.util.Map;

public class DrivingBehaviorActivity extends TopBaseBarActivity implements AdapterView.OnItemClickListener {
    @BindView(R.id.activity_driving_behavior_lv_listview)
    ListView lv_listview;
    @BindView(R.id.activity_driving_behavior_xrv_XRefreshView)
    XRefreshView xrv_XRefreshView;
    @BindView(R.id.activity_driving_behavior_tv_empty)
    TextView tv_empty;
    @BindView(R.id.activity_driving_behavior)
    RelativeLayout activityDrivingBehavior;
    @BindView(R.id.activity_driving_behavior_tv_device_choice)
    TextView tv_device_choice;
    @BindView(R.id.activity_driving_behavior_et_search)
    EditText et_search;
    @BindView(R.id.activity_driving_behavior_ll_search_icon)
    LinearLayout ll_search_icon;
    @BindView(R.id.activity_driving_behavior_ll_search)
    LinearLayout ll_search;
    /**
     * Created in initListview, which init runs before requireData, so the handler can call
     * notifyData on it.
     */
    DrivingBehaviorLvAdapter adapter;
    /**
     * Empty until the search icon is tapped; it is sent with every page request.
     */
    String query = "";
    /**
     * Static, so the last refresh time outlives this activity and is shown again by the next
     * instance in initXRefreshView.
     */
    public static long lastRefreshTime;
    /**
     * One-based number of the page last asked for; each page holds up to ten rows.
     */
    private int cur_page = 1;

    @Override
    protected void init(Bundle savedInstanceState) {
        setBackBtnIsVisible(true);
        setTitle("驾驶行为");
        setTvBehaviorTableVisible();
        initXRefreshView();
        initListview();
        requireData();
    }


    /**
     * Rows gathered across pages: page 1 replaces them and later pages append.
     */
    private ArrayList<GetObdTotalTripsList.DataBean> adapter_show = new ArrayList<>();

    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // 13 is the what that requireData passes to okHttpPostRequest, so the parsed reply
                // arrives here as msg.obj.
                case 13:
                    xrv_XRefreshView.stopLoadMore();
                    xrv_XRefreshView.stopRefresh();
                    lastRefreshTime = System.currentTimeMillis();
                    // On page 1 the old rows are dropped, so a refresh replaces the list instead
                    // of adding to it; after pages 1 to 3 (30 rows), a refresh leaves only the new
                    // first page.
                    if (cur_page == 1) {
                        adapter_show.clear();
                    }
                    GetObdTotalTripsList tBean = (GetObdTotalTripsList) msg.obj;
                    // When the list flag is set nothing is appended, so an empty later page leaves
                    // the earlier pages in place.
                    if (!tBean.isListIsNull()) {
                        adapter_show.addAll(tBean.getData());
                    }
                    if (adapter_show.size() == 0) {
                        tv_empty.setVisibility(View.VISIBLE);
                    } else {
                        tv_empty.setVisibility(View.INVISIBLE);
                    }
                    // notifyData copies the rows into the adapter's own list, so later changes to
                    // adapter_show appear only after the next call.
                    adapter.notifyData(adapter_show);
                    break;
                case 14:
                    Log.e("1511", "intenr GET_OBD_TRIPS_LIST");
                    xrv_XRefreshView.stopLoadMore();
                    xrv_XRefreshView.stopRefresh();
                    // Stepping back one page lets the next load-more ask for the same page again:
                    // if page 3 was requested, cur_page returns to 2 and the next load-more
                    // requests 3. Page 1 is never lowered.
                    if (cur_page > 1) {
                        cur_page -= 1;
                    }
                    break;
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });

    /**
     * Builds the request from the stored token, cur_page, a fixed page size of 10 and query, so
     * callers must set cur_page before calling.
     */
    private void requireData() {
        Map map = MapUtils.getmap();
        //获取缓存
        map.put("tokenId", ShareParamUtils.getStringParam(this, "tokenId", ""));
        map.put("curPage", cur_page + "");
        map.put("pageSize", "10");
        map.put("query", query);
        OkHttpPostUtils.okHttpPostRequest(this, UrlUtils.GET_OBD_TRIPS_LIST, map, mHandler, 13, true);

    }

    private void initListview() {
        lv_listview.setOnItemClickListener(this);
        adapter = new DrivingBehaviorLvAdapter(this);
        lv_listview.setAdapter(adapter);
    }

    /**
     * Auto refresh and auto load-more are both off, so data is fetched only from init, a pull, a
     * load-more swipe or a search.
     */
    private void initXRefreshView() {
        //设置是否可以下拉刷新
        xrv_XRefreshView.setPullRefreshEnable(true);
        //设置是否可以上拉加载
        xrv_XRefreshView.setPullLoadEnable(true);
        //设置上次刷新的时间
        xrv_XRefreshView.restoreLastRefreshTime(lastRefreshTime);
        //设置是否可以自动刷新
        xrv_XRefreshView.setAutoRefresh(false);
        xrv_XRefreshView.setAutoLoadMore(false);
        xrv_XRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                Log.e("1511", "inter onrefresh");
                // Resetting to 1 makes the handler clear the old rows when the reply arrives.
                cur_page = 1;
                requireData();
            }

            @Override
            public void onLoadMore(boolean isSlience) {
                // The page is raised before the request; if the handler receives what 14, it
                // lowers the page again.
                cur_page += 1;
                requireData();
            }

            @Override
            public void onRelease(float direction) {
                super.onRelease(direction);
            }
        });
        xrv_XRefreshView.setOnAbsListViewScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                LogUtils.i("onScrollStateChanged");
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                LogUtils.i("onScroll");
            }
        });
    }

    @OnClick(R.id.activity_driving_behavior_ll_search_icon)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_driving_behavior_ll_search_icon:
                // The query is read only here, so text typed into the search box has no effect
                // until the icon is tapped.
                query = et_search.getText().toString();
                // Enters the refresh state; the new query goes out with the next request.
                xrv_XRefreshView.startRefresh();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes datas, which notifyData fills with the same items in the same order as
        // the adapter's list.
        GetObdTotalTripsList.DataBean bean = datas.get(position);
        Log.e("1511", "bean.toString():" + bean.toString());
        Intent intent = new Intent(this, DrivingBehaviorDetailActivity.class);
        // The whole bean goes into the intent, and the detail screen reads it back under this key.
        intent.putExtra("getObdTotalTripsDataBean", bean);
        startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_driving_behavior;
    }

    /**
     * Lists its own copy of the rows and reuses row views through a ViewHolder stored as each
     * view's tag.
     */
    class DrivingBehaviorLvAdapter extends BaseAdapter {
        private Context context;

        public DrivingBehaviorLvAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        ArrayList<GetObdTotalTripsList.DataBean> list = new ArrayList<>();

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder vh;
            // A row is inflated only when no recycled view is given; a recycled view carries its
            // holder in the tag, so the view lookups are not repeated.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.activity_driving_behavior_lv_item_layout, null);
                vh = new ViewHolder(convertView);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }
            vh.tv_name.setText(list.get(position).getDevicename());
            vh.tv_vehicle_number.setText(list.get(position).getCarnumber());
            // Counts are shown with the 次 suffix appended.
            vh.tv_dcc_total_count.setText(list.get(position).getDccTotalCount() + "次");
            vh.tv_acc_total_count.setText(list.get(position).getAccTotalCount() + "次");
            // durations arrive in seconds and are shown in minutes
            vh.tv_over_spd_total_dur.setText(String.format("%.2f", Double.parseDouble(list.get(position).getOverspdTotalDur()) / 60).toString() + "分钟");
            // For example, a value of "150" gives 150 / 60 = 2.5, which is formatted as "2.50" and
            // shown with 分钟; the value string must parse as a number.
            vh.tv_id_lespd_total_dur.setText(String.format("%.2f", Double.parseDouble(list.get(position).getIdlespdTotalDur()) / 60).toString() + "分钟");

            // Logs the raw and the formatted value of both durations.
            Log.e("6666", "getOverspdTotalDur:" + list.get(position).getOverspdTotalDur() + " format:" + String.format("%.2f", Double.parseDouble(list.get(position).getOverspdTotalDur()) / 60).toString());
            Log.e("6666", "getIdlespdTotalDur:" + list.get(position).getIdlespdTotalDur() + " format:" + String.format("%.2f", Double.parseDouble(list.get(position).getIdlespdTotalDur()) / 60).toString());

            // The two time strings are shown as received, without formatting.
            vh.tv_accOff_time.setText(list.get(position).getAccOffTime());
            vh.tv_active_time.setText(list.get(position).getActiveTime());

            return convertView;
        }

        /**
         * Clears and refills both the adapter's list and the activity's datas from the same
         * source, so row positions match the items that onItemClick looks up.
         */
        public void notifyData(ArrayList<GetObdTotalTripsList.DataBean> list) {
            this.list.clear();
            datas.clear();
            this.list.addAll(list);
            datas.addAll(list);
            notifyDataSetChanged();
        }

        class ViewHolder {
            @BindView(R.id.activity_driving_behavior_lv_item_tv_name)
            TextView tv_name;
            @BindView(R.id.activity_driving_behavior_lv_item_tv_vehicle_number)
            TextView tv_vehicle_number;
            @BindView(R.id.activity_oil_lv_item_tv_dcc_total_count)
            TextView tv_dcc_total_count;
            @BindView(R.id.activity_oil_lv_item_tv_over_spd_total_dur)
            TextView tv_over_spd_total_dur;
            @BindView(R.id.aactivity_driving_behavior_lv_item_tv_acc_total_count_text)
            TextView aactivityDrivingBehaviorLvItemTvAccTotalCountText;
            @BindView(R.id.activity_oil_lv_item_tv_acc_total_count)
            TextView tv_acc_total_count;
            @BindView(R.id.activity_oil_lv_item_tv_id_lespd_total_dur)
            TextView tv_id_lespd_total_dur;
            @BindView(R.id.aactivity_driving_behavior_lv_item_tv_alarm_time_text)
            TextView aactivityDrivingBehaviorLvItemTvAlarmTimeText;
            @BindView(R.id.activity_oil_lv_item_tv_active_time)
            TextView tv_active_time;
            @BindView(R.id.activity_oil_lv_item_tv_accOff_time)
            TextView tv_accOff_time;

            /**
             * Binding fills the holder's fields from the row view through the binding class for
             * this holder.
             */
            ViewHolder(View convertView) {
                ButterKnife.bind(this, convertView);
            }
        }
    }

    /**
     * Mirror of the adapter's rows, used to look up the tapped item.
     */
    private ArrayList<GetObdTotalTripsList.DataBean> datas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
