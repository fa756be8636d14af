/*
 * Shows a paged, searchable list of fuel figures per vehicle. init sets up the pull view and the
 * list, then requests page 1. requireData posts the token, page, page size and query, and mHandler
 * handles the reply as message 10. The handler merges the page into adapterDatas, tracks the last
 * page that held rows, toggles the empty label and hands the rows to OilLvAdapter, which formats
 * each row. Pull-to-refresh goes back to page 1, pull-up asks for the page after the last loaded
 * one, and the search icon saves the query before starting a refresh.
 */
package com.ixvafen.zycheguanjia;

import android.content.Context;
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
import com.ixvafen.zycheguanjia.bean.UrlBean.GetObdMilOil;
import com.ixvafen.zycheguanjia.utils.CommonHelper;
import com.ixvafen.zycheguanjia.utils.MapUtils;
import com.ixvafen.zycheguanjia.utils.OkHttpPostUtils;
import com.ixvafen.zycheguanjia.utils.ShareParamUtils;
import com.ixvafen.zycheguanjia.utils.UrlUtils;

import java.util.ArrayList;
import java.util.Map;

public class OilActivity extends TopBaseBarActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.activity_oil_lv_listview)
    ListView lv_listview;
    @BindView(R.id.activity_oil_xrv_XRefreshView)
    XRefreshView xrv_XRefreshView;
    @BindView(R.id.activity_oil_tv_empty)
    TextView tv_empty;
    private OilLvAdapter adapter;
    /**
     * All rows loaded so far across pages. The adapter copies it on every reply.
     */
    ArrayList<GetObdMilOil.DataBean> adapterDatas = new ArrayList<>();
    /**
     * Static, so the time survives between instances of this screen and can be restored into the
     * pull view when it is set up.
     */
    public static long lastRefreshTime;
    @BindView(R.id.activity_oil)
    RelativeLayout activityOil;
    @BindView(R.id.activity_oid_tv_device_choice)
    TextView tv_device_choice;
    @BindView(R.id.activity_oid_et_search)
    EditText et_search;
    @BindView(R.id.activity_oid_ll_search_icon)
    LinearLayout ll_search_icon;
    @BindView(R.id.activity_oid_ll_search)
    LinearLayout ll_search;
    /**
     * Created with the activity, so it handles messages on the looper of the activity's thread,
     * where views can be updated.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 10:
                    // Both pull states are stopped because the same reply answers either a refresh
                    // or a load-more.
                    xrv_XRefreshView.stopRefresh();
                    lastRefreshTime = System.currentTimeMillis();
                    xrv_XRefreshView.stopLoadMore();
                    GetObdMilOil obj = (GetObdMilOil) msg.obj;
                    // A reply to page 1 replaces everything: earlier pages are dropped and the
                    // page counter restarts, even if page 1 came back empty.
                    if(cur_page==1){
                        adapterDatas.clear();
                        loaded_page=1;
                    }
                    ArrayList<GetObdMilOil.DataBean>  data = (ArrayList<GetObdMilOil.DataBean>) obj.getData();
                    // loaded_page only moves forward when the page had rows, so an empty page is
                    // asked for again on the next pull-up. Example: with pages 1 and 2 loaded,
                    // pull-up asks for 3; if page 3 is empty, loaded_page stays 2 and the next
                    // pull-up asks for 3 again.
                    if(!obj.isListIsNull()){
                        adapterDatas.addAll(data);
                        loaded_page=cur_page;
                    }

                    // INVISIBLE hides the label but keeps its layout space.
                    if(adapterDatas.size()==0){
                        tv_empty.setVisibility(View.VISIBLE);
                    }else{
                        tv_empty.setVisibility(View.INVISIBLE);
                    }
                    adapter.notifyData(adapterDatas);
                    CommonHelper.closeProgress();
                    break;
            }
            return false;
        }
    });
    /**
     * Page of the latest request. The handler reads it to choose between replacing and appending.
     */
    private int cur_page=1;
    /**
     * Highest page that returned rows. Pull-up requests the page after it.
     */
    private int loaded_page=1;
    /**
     * Search text sent with every request, so load-more pages stay filtered by the same query.
     */
    private String query="";

    @Override
    protected int getContentView() {
        return R.layout.activity_oil;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setBackBtnIsVisible(true);
        setTitle("耗油");
        setTvOilVisible();
        initXRefreshView();
        initListview();
        requireData();
    }
    /**
     * Asks for page cur_page with ten rows per page and the saved query. It passes mHandler with
     * code 10, the only code the handler acts on, along with the pull view.
     */
    public void requireData() {
        Map<String, String> map = MapUtils.getmap();
        map.put("tokenId", ShareParamUtils.getStringParam(OilActivity.this, "tokenId", ""));
        map.put("curPage",""+cur_page);
        map.put("pageSize", "10");
        map.put("query", query);
        OkHttpPostUtils.okHttpPostRequest(this, UrlUtils.GET_OBD_MIL_OIl, map, mHandler, 10, true,xrv_XRefreshView);
    }
    private void initListview() {
        lv_listview.setOnItemClickListener(this);
        adapter = new OilLvAdapter(this);
        lv_listview.setAdapter(adapter);
    }

    /**
     * Auto refresh and auto load-more are off, so requests start from init, a user pull or the
     * search icon.
     */
    private void initXRefreshView() {
        xrv_XRefreshView.setPullRefreshEnable(true);
        xrv_XRefreshView.setPullLoadEnable(true);
        xrv_XRefreshView.restoreLastRefreshTime(lastRefreshTime);
        xrv_XRefreshView.setAutoRefresh(false);
        xrv_XRefreshView.setAutoLoadMore(false);
        xrv_XRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                Log.e("1511", "inter onrefresh");
                cur_page=1;
                requireData();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Counts from loaded_page rather than cur_page, so an empty page is retried
                // instead of skipped.
                cur_page=loaded_page+1;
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

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * Row adapter over its own copy of the data. notifyData replaces that copy and redraws.
     */
    class OilLvAdapter extends BaseAdapter {
        ArrayList<GetObdMilOil.DataBean> list = new ArrayList<>();
        private Context context;
        public OilLvAdapter(Context context) {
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

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
           ViewHolder holder;
            // Recycled rows reuse the holder stored in the view's tag, so views are looked up only
            // when a row is inflated.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.activity_oil_lv_item_layout, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tv_total_oil_text.setText("总耗油：");
            // A null or empty device name shows a placeholder instead of a blank.
            if(list.get(position).getDevicename()==null||list.get(position).getDevicename().equals("")){
                holder.tv_name.setText("未知");
            }else{
                holder.tv_name.setText(list.get(position).getDevicename());
            }
            holder.tv_vehicle_number.setText(list.get(position).getCarnumber());
            // values are in thousandths of a litre
            holder.tv_total_oil.setText((Integer.parseInt(list.get(position).getTotalOil())/1000)+"."+String.format("%03d", Integer.parseInt(list.get(position).getTotalOil())%1000)+" L");
            // Uses the same split into whole litres and a three-digit fraction as the total, but
            // from an int. Example: 7 gives 0 and 007, shown as 0.007L, and 12345 shows as
            // 12.345L. The total above is a string parsed with Integer.parseInt, which throws
            // NumberFormatException if it is not a whole number.
            holder.tv_day_average.setText((list.get(position).getDailyOil()/1000)+"."+String.format("%03d", list.get(position).getDailyOil()%1000)+"L");
            holder.tv_alarm_time.setText(list.get(position).getActiveTime());
            return convertView;
        }

        /**
         * Copies the given list instead of keeping it, so later changes to the activity's list are
         * not shown until the next call.
         */
        public void notifyData(ArrayList<GetObdMilOil.DataBean> list) {
            Log.e("1511", "databean.size:" + list.size());
            this.list.clear();
            this.list.addAll(list);
            notifyDataSetChanged();
        }

        class ViewHolder {
           @BindView(R.id.activity_oil_lv_item_tv_total_oil_text)
            TextView tv_total_oil_text;
            @BindView(R.id.activity_oil_lv_item_tv_name)
            TextView tv_name;
            @BindView(R.id.activity_oil_lv_item_tv_vehicle_number)
            TextView tv_vehicle_number;
            @BindView(R.id.activity_oil_lv_item_tv_total_oil)
            TextView tv_total_oil;
            @BindView(R.id.activity_oil_lv_item_tv_alarm_time)
            TextView tv_alarm_time;
            @BindView(R.id.activity_oil_lv_item_tv_day_average)
            TextView tv_day_average;

            /**
             * ButterKnife.bind fills the fields through the row binding class, which throws if a
             * view id is missing.
             */
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    @OnClick({R.id.activity_oid_ll_search_icon})
    public void onViewClicked(View view) {
        // The query is saved before the refresh starts, so the request made for the refresh
        // carries the new text.
        if(view.getId()==R.id.activity_oid_ll_search_icon){
            query = et_search.getText().toString();
            xrv_XRefreshView.startRefresh();
        }
    }
}
