/*
 * Shows a paged, pull-to-refresh list of device alerts for the alarm category given in the
 * starting intent, and opens a disposal screen for a tapped alert. init reads the category, sets
 * the title and requests page 1, then sets up the refresh view and the list. Every request goes
 * through requireData, and its reply arrives as message 68 on mHandler. The handler stops the
 * refresh animations, replaces or extends data depending on page, and pushes the result into
 * absBaseAdapter. page, query and data are state shared by the refresh listener, the search click,
 * the handler and item clicks.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.utils.LogUtils;
import com.ixvafen.zycheguanjia.adapter.factory_adapter.AbsBaseAdapter;
import com.ixvafen.zycheguanjia.adapter.factory_adapter.ViewHolderHelper;
import com.ixvafen.zycheguanjia.bean.DeviceBean.GetDeviceAlertList;
import com.ixvafen.zycheguanjia.bean.UrlBean.QueryAlertListBean;
import com.ixvafen.zycheguanjia.utils.Constant;
import com.ixvafen.zycheguanjia.utils.MapUtils;
import com.ixvafen.zycheguanjia.utils.OkHttpPostUtils;
import com.ixvafen.zycheguanjia.utils.ShareParamUtils;
import com.ixvafen.zycheguanjia.utils.UrlUtils;

import java.util.ArrayList;
import java.util.Map;

public class OutageOrLongStopAlarmActivity extends TopBaseBarActivity  implements AdapterView.OnItemClickListener {

    private String TAG = this.getClass().getSimpleName();
    @BindView(R.id.activity_outage_alarm_tv_device_choice)
    TextView tv_device_choice;
    @BindView(R.id.activity_outage_alarm_et_search)
    EditText et_search;
    @BindView(R.id.activity_outage_alarm_ll_search_icon)
    LinearLayout ll_search_icon;
    @BindView(R.id.activity_outage_alarm_ll_search)
    LinearLayout ll_search;
    @BindView(R.id.activity_outage_alarm_listview)
    ListView lv_listview;
    @BindView(R.id.activity_outage_alarm_tv_empty)
    TextView tv_empty;
    @BindView(R.id.activity_outage_alarm_XRefreshView)
    XRefreshView mXRefreshView;
    @BindView(R.id.activity_outage_alarm_tv_empty2)
    TextView tv_empty2;

    private OutageAlarmLvAdapter adapter;
    /**
     * The category key from the "flag_type" extra picks the title and the request filter, and it
     * is forwarded to the disposal screen.
     */
    private String flag;
    /**
     * Only the exact string "true" adds timeType=1 to requests; null or any other value leaves it
     * out.
     */
    private String isFromHomePage2Fragment;
    /**
     * Static, so the time of the last reply outlives this screen and is restored into the refresh
     * header the next time the screen is created.
     */
    public static long lastRefreshTime;

    /**
     * Alerts from all pages loaded so far; list positions index into it directly.
     */
    ArrayList<GetDeviceAlertList.DataBean> data=new ArrayList<>();

    /**
     * A 1-based page number sent as curPage. It is reset to 1 on refresh and incremented on
     * load-more, and the handler reads it to choose between replacing and appending.
     */
    private int page=1;
    /**
     * Search text sent with every request. It changes only when the search icon is tapped, so
     * typing alone has no effect, and it stays in force for later refreshes and load-mores.
     */
    private String query="";
    private AbsBaseAdapter<GetDeviceAlertList.DataBean> absBaseAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_outage_alarm;
    }

    /**
     * Created on the main thread when the activity is built, so replies queued to it run on the UI
     * thread, where views and adapters may be touched.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                //设备告警列表
                case 68:

                    // Both animations are stopped on every reply, from a pull-down or a pull-up,
                    // so neither keeps spinning.
                    mXRefreshView.stopRefresh();
                    lastRefreshTime = System.currentTimeMillis();
                    mXRefreshView.stopLoadMore();
                    GetDeviceAlertList geta= (GetDeviceAlertList) msg.obj;

                    Log.e(TAG,"page:"+page+"  size:"+(geta != null ? geta.getData().size() : 0));

                    // Example: a refresh sets page to 1, so the 10 old rows are dropped and
                    // replaced by the reply's rows. A load-more at page 2 keeps them and appends,
                    // so a reply of 4 more gives 14 rows.
                    if (page==1){
                        data.clear();
                    }

                    //加载更多
                    if (geta != null) {
                        // The whole accumulated list, not just the new page, goes to the adapter,
                        // so the list shows every page loaded so far.
                        data.addAll(geta.getData());
                            absBaseAdapter.notifyData(data);
                    } else {
                        //数据为空
                        absBaseAdapter.notifyData(new ArrayList<GetDeviceAlertList.DataBean>());
                    }
                        // The second empty notice appears only when no alerts have been
                        // accumulated.
                        if (data.size()>0){
                            tv_empty2.setVisibility(View.GONE);
                        }else{
                            tv_empty2.setVisibility(View.VISIBLE);
                        }

                    break;


                //QUERY_ALERT_LIST
                case  3:
                    // Case 3 stops the animations and logs the reply's size, but it does not touch
                    // data or the adapter.
                    Log.e("1511","inter QUERY_ALERT_LIST");

                    mXRefreshView.stopRefresh();
                    lastRefreshTime = System.currentTimeMillis();
                    mXRefreshView.stopLoadMore();
                    //调用数据
                    QueryAlertListBean beanlist = (QueryAlertListBean) msg.obj;
                    Log.e(TAG,"beanlist.size:"+beanlist.getData().size() +"  page:"+page);

                    break;
            }


            // Returning false lets the Handler fall through to its own handleMessage, which does
            // nothing here.
            return false;
        }
    });

    @Override
    protected void init(Bundle savedInstanceState) {
        // getStringExtra returns null when the extra is absent, and flag is dereferenced just
        // below, so callers must supply "flag_type".
        flag = getIntent().getStringExtra("flag_type");
        isFromHomePage2Fragment = getIntent().getStringExtra("from_homepage_2fragment");
        if (isFromHomePage2Fragment==null){
            Log.e("1511","flag:is null");
        }else{
            Log.e("1511","flag:   "+isFromHomePage2Fragment);
        }
        // Only these categories set a title and load data. With an unknown flag the refresh view
        // is still set up, and a later pull-down requests with no type filter.
        if (flag.equals(Constant.FLAG_OUTAGE_DISPOSE)) {
            setTitle("断电报警");
            // This runs before initListview creates absBaseAdapter. Messages queued to mHandler
            // run only after init returns, when the adapter exists.
            requireData(Constant.FLAG_OUTAGE_DISPOSE);
        } else if (flag.equals(Constant.FLAG_LONG_STOP)) {
            setTitle("五天无行驶");
            requireData(Constant.FLAG_LONG_STOP);
        }  else if (flag.equals(Constant.FLAG_24_HOUR_NO_CONNECT)) {
            setTitle("24小时无连接");
            requireData(Constant.FLAG_24_HOUR_NO_CONNECT);
        }else if (flag.equals(Constant.FLAG_ALARM_PANDECT)) {
            setTitle("告警总览");
            requireData(Constant.FLAG_ALARM_PANDECT);
        }else if (flag.equals(Constant.FLAG_ER_YA)) {
            setTitle("二押报警");
            requireData(flag);
        }else if (flag.equals(Constant.FLAG_DISPLACEMENT_NO)) {
            setTitle("位移报警");
            requireData(flag);
        }else if (flag.equals(Constant.FLAG_DISASSE_MBLIE_NO)) {
            setTitle("拆卸报警");
            requireData(flag);
        }
        setBackBtnIsVisible(true);
        initXRefreshView();
        initListview();
    }



    @OnClick({R.id.activity_outage_alarm_ll_search_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_outage_alarm_ll_search_icon:
                // query is read only here. startRefresh goes through onRefresh, which resets page
                // to 1 and requests with the new text.
                query = et_search.getText().toString();

                mXRefreshView.startRefresh();
                break;

        }
    }

    private void requireData(final String flag) {
        Map<String, String> map = MapUtils.getmap();
        // The token comes from shared preferences, or an empty string if it was never stored.
        map.put("tokenId", ShareParamUtils.getStringParam(OutageOrLongStopAlarmActivity.this, "tokenId", ""));
        // Pages hold 10 items and are numbered from 1; alertstatus is always "0".
        map.put("curPage",page + "");
        map.put("pageSize","10");
        map.put("alertstatus","0");
        map.put("query",query);
        //来自首页时传 timeType 1
        if (isFromHomePage2Fragment!=null&& isFromHomePage2Fragment.equals("true")){
            map.put("timeType","1");
        }


        // Each known category sets exactly one of typeid (a single code) or typeids (a comma
        // list), and an unknown category sends neither.
        if (flag.equals(Constant.FLAG_OUTAGE_DISPOSE)) {
            map.put("typeid","101019");
        } else if (flag.equals(Constant.FLAG_LONG_STOP)) {
            map.put("typeids","5");
        }  else if (flag.equals(Constant.FLAG_24_HOUR_NO_CONNECT)) {
            //24小时无连接
            map.put("typeid","103020");
        } else if (flag.equals(Constant.FLAG_ALARM_PANDECT)) {
            //报警总览
            map.put("typeids","1,2,3,5,101021,101022,101025,101027,102004,102005,103018,103019,103021,103022,103023,103024,103025,103026,103027,103028,103029,103030,103031,103032,103033,103034,103035,103036");
        }else if (flag.equals(Constant.FLAG_ER_YA)) {
            //二压报警
            map.put("typeids","103037,103038,103039");
        }else if (flag.equals(Constant.FLAG_DISASSE_MBLIE_NO)) {
            //拆卸报警
            map.put("typeids","103040");
        }else if (flag.equals(Constant.FLAG_DISPLACEMENT_NO)) {
            //位移报警
            map.put("typeids","103025");
        }
        //调用接口
        OkHttpPostUtils.okHttpPostRequest(OutageOrLongStopAlarmActivity.this, UrlUtils.GET_DEVICE_ALERT_LIST,map, mHandler,68,true,mXRefreshView);

    }

    /**
     * Rows come from absBaseAdapter over the same row layout, and taps go to onItemClick.
     */
    private void initListview() {
        lv_listview.setOnItemClickListener(this);

        adapter = new OutageAlarmLvAdapter(this);

        // Fills one row from an alert. Status 1 or 2 gets the unprocessed label and icon; any
        // other status gets the processed ones.
        absBaseAdapter=new AbsBaseAdapter<GetDeviceAlertList.DataBean>(OutageOrLongStopAlarmActivity.this,R.layout.activity_outage_alarm_lv_item_layout) {
            @Override
            public void setHolderDatas(ViewHolderHelper helper, int position, GetDeviceAlertList.DataBean item) {

                helper.setTextView(R.id.activity_outage_alarm_lv_item_tv_name,item.getDevicename());

                helper.setTextView(R.id.activity_outage_alarm_lv_item_tv_vehicle_number, item.getCarnumber());
                // The single | evaluates both comparisons but gives the same result as ||.
                helper.setTextView(R.id.activity_outage_alarm_lv_item_tv_vehicle_state,(item.getStatus()==1|item.getStatus()==2)?"未处理":"已处理");
                helper.setImageView(R.id.activity_outage_alarm_lv_item_iv_vehicle_state,(item.getStatus()==1|item.getStatus()==2)?R.drawable.activity_outage_alarm_lv_item_weichuli:R.drawable.activity_outage_alarm_lv_item_yichuli);
                helper.setTextView(R.id.activity_outage_alarm_lv_item_tv_alarm_time,item.getAlerttime());
                helper.setTextView(R.id.activity_outage_alarm_lv_item_tv_alarm_position, item.getAddress());
                helper.setTextView(R.id.activity_outage_alarm_lv_item_tv_typename, item.getTypename());
            }

        };

        lv_listview.setAdapter(absBaseAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A stored value of "need" asks for one reload when the screen resumes, and a missing key
        // counts as "neednot". It is reset before refreshing, so each "need" triggers exactly one
        // reload.
        if (ShareParamUtils.getStringParam(OutageOrLongStopAlarmActivity.this,"OutageOrLongStopAlarmActivity_need_refreash","neednot").equals("need")){
            ShareParamUtils.putStringParam(OutageOrLongStopAlarmActivity.this,"OutageOrLongStopAlarmActivity_need_refreash","neednot");
            mXRefreshView.startRefresh();
        }
    }

    private void initXRefreshView() {
        // 设置是否可以下拉刷新
        mXRefreshView.setPullRefreshEnable(true);
        // 设置是否可以上拉加载
        mXRefreshView.setPullLoadEnable(true);
        // Restores the static time so the header shows when the last reply arrived.
        mXRefreshView.restoreLastRefreshTime(lastRefreshTime);
        //首次加载不自动刷新
        mXRefreshView.setAutoRefresh(false);
        // Loading more needs an explicit pull-up and does not start on reaching the bottom.
        mXRefreshView.setAutoLoadMore(false);
        // tv_empty is managed by the refresh view, while the handler toggles tv_empty2 separately.
        mXRefreshView.setEmptyView(tv_empty);

        mXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                Log.e("1511","inter onrefresh");
                // Resetting page before the request makes the reply replace data instead of
                // appending to it.
                page = 1;
                requireData(flag);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // page moves on before the request, so the reply is treated as the next page and
                // appended.
                page++;
                requireData(flag);
            }

            @Override
            public void onRelease(float direction) {
                super.onRelease(direction);
            }
        });

        //设置ListView滚动监听
        mXRefreshView.setOnAbsListViewScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // Both scroll callbacks only log.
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

        Intent intent = new Intent(OutageOrLongStopAlarmActivity.this, OutageOrLongStopDisposeActivity.class);
        // position indexes data directly, since no header rows are added to the list here. The
        // alert goes out as "data" and the category as "flag_type".
        intent.putExtra("data", data.get(position));
        intent.putExtra("flag_type", flag);
        startActivity(intent);
    }

    /**
     * Outage
     */
    class OutageAlarmLvAdapter extends BaseAdapter {

        /**
         * A BaseAdapter over QueryAlertListBean items, using the same row layout and status rule.
         * Its list is separate from data.
         */
        private Context context;
        ArrayList<QueryAlertListBean.DataBean> list = new ArrayList<>();

        public OutageAlarmLvAdapter(Context context) {
            this.context = context;
        }

        /**
         * Copies the given items into its own list, so later changes to the caller's list show
         * only after the next call.
         */
        public void notifyData(ArrayList<QueryAlertListBean.DataBean> list) {
            this.list.clear();
            this.list.addAll(list);

            this.notifyDataSetChanged();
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
            // Every row reports id 0.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A view is inflated only when none is recycled. The holder is stored in the tag so
            // recycled rows skip the view lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.activity_outage_alarm_lv_item_layout, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.tv_name.setText(list.get(position).getUsername());

            holder.tv_vehicle_number.setText(list.get(position).getCarnumber());
            // Status 1 or 2 shows the unprocessed label and icon; anything else shows the
            // processed ones.
            holder.tv_vehicle_state.setText((list.get(position).getStatus()==1|list.get(position).getStatus()==2)?"未处理":"已处理");
            holder.iv_vehicle_state.setImageResource((list.get(position).getStatus()==1|list.get(position).getStatus()==2)?R.drawable.activity_outage_alarm_lv_item_weichuli:R.drawable.activity_outage_alarm_lv_item_yichuli);
            holder.tv_alarm_time.setText(list.get(position).getAlerttime());
            holder.tv_alarm_position.setText(list.get(position).getAddress());
            holder.tv_typename.setText(list.get(position).getTypename());
            return convertView;
        }

        /**
         * Holds one row's views, found once when the row is inflated.
         */
        class ViewHolder {
            @BindView(R.id.activity_outage_alarm_lv_item_tv_name)
            TextView tv_name;
            @BindView(R.id.activity_outage_alarm_lv_item_tv_vehicle_number)
            TextView tv_vehicle_number;
            @BindView(R.id.activity_outage_alarm_lv_item_iv_vehicle_state)
            ImageView iv_vehicle_state;
            @BindView(R.id.activity_outage_alarm_lv_item_tv_vehicle_state)
            TextView tv_vehicle_state;
            @BindView(R.id.activity_outage_alarm_lv_item_tv_alarm_time)
            TextView tv_alarm_time;
            @BindView(R.id.activity_outage_alarm_lv_item_tv_alarm_position)
            TextView tv_alarm_position;
            @BindView(R.id.activity_outage_alarm_lv_item_tv_typename)
            TextView tv_typename;

            ViewHolder(View view) {
                // bind fills the annotated fields from the row view. The returned Unbinder is not
                // kept, so the fields stay set for the row's lifetime.
                ButterKnife.bind(this, view);
            }
        }


    }
}
