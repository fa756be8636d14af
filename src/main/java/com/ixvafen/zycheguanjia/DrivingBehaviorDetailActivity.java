/*
 * Shows one daily driving report passed in through the starting Intent, lists that report's trips,
 * and opens a track replay for a tapped trip. init fills the summary text views from the
 * parcelable, creates the list adapter, then posts a request for the trip details, whose reply
 * reaches the shared mHandler as message 19 and is appended to the list. Tapping a row posts a
 * track request built from that trip's times and sn; its reply arrives as message 18 and starts
 * DrivingBehaviorTrackBackActivity with the track list. The adapter's rows and the activity's data
 * list are filled together, so one row position indexes both.
 */
package com.ixvafen.zycheguanjia;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvafen.zycheguanjia.bean.UrlBean.GetDetailsListById;
import com.ixvafen.zycheguanjia.bean.UrlBean.GetObdTotalTripsList;
import com.ixvafen.zycheguanjia.utils.MapUtils;
import com.ixvafen.zycheguanjia.utils.OkHttpPostUtils;
import com.ixvafen.zycheguanjia.utils.ShareParamUtils;
import com.ixvafen.zycheguanjia.utils.UrlUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 驾驶行为详情（日报界面）
 */
public class DrivingBehaviorDetailActivity extends TopBaseBarActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.activity_driving_behavior_detail_tv_name)
    TextView tv_name;
    @BindView(R.id.activity_driving_behavior_detail_tv_vehicle_number)
    TextView tv_vehicle_number;
    @BindView(R.id.activity_driving_behavior_detail_tv_detailCount)
    TextView tv_detailCount;
    @BindView(R.id.activity_driving_behavior_detail_tv_tripFuelConsum)
    TextView tv_tripFuelConsum;
    @BindView(R.id.activity_driving_behavior_detail_tv_dccTotalCount)
    TextView tv_dccTotalCount;
    @BindView(R.id.activity_driving_behavior_detail_tv_overspdTotalDur)
    TextView tv_overspdTotalDur;
    @BindView(R.id.activity_driving_behavior_detail_tv_accTotalCount)
    TextView tv_accTotalCount;
    @BindView(R.id.activity_driving_behavior_detail_tv_idlespdTotalDur)
    TextView tv_idlespdTotalDur;
    @BindView(R.id.activity_driving_behavior_detail_tv_accOffTime)
    TextView tv_accOffTime;
    @BindView(R.id.activity_driving_behavior_detail_tv_createTime)
    TextView tv_createTime;
    @BindView(R.id.activity_driving_behavior_detail_lv_listview)
    ListView lv_listview;
    @BindView(R.id.activity_driving_behavior_detail)
    LinearLayout activityDrivingBehaviorDetail;
    @BindView(R.id.activity_driving_behavior_detail_tv_tripObdMil)
    TextView tv_tripObdMil;
    @BindView(R.id.activity_driving_behavior_detail_tv_tripDurTotal)
    TextView tv_tripDurTotal;

    /**
     * Set once in init from the Intent extra; the extra must be present, since initData
     * dereferences it straight away.
     */
    GetObdTotalTripsList.DataBean getObdTotalTripsDataBean;
    private MyAdapter adapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_driving_behavior_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("驾驶详情");
        setBackBtnIsVisible(true);
        getObdTotalTripsDataBean = getIntent().getParcelableExtra("getObdTotalTripsDataBean");
        // initData runs first because it creates the adapter that the message-19 reply writes
        // into.
        initData(getObdTotalTripsDataBean);
        requireData(getObdTotalTripsDataBean);
    }

    /**
     * 保留两位小数，最后一位四舍五入
     */
    public static String format5(double number) {
        // Formatter rounds to two places and uses the default locale's decimal separator, e.g.
        // 125/60 = 2.0833… gives "2.08" and 90/60 gives "1.50".
        return String.format("%.2f", number).toString();
    }

    private void initData(GetObdTotalTripsList.DataBean dataBean) {
        tv_name.setText(dataBean.getUsername());
        tv_vehicle_number.setText(dataBean.getCarnumber());
        tv_detailCount.setText("行程数：" + dataBean.getDetailCount() + "次");
        // The value is divided by 1000 and concatenated without formatting, so "1500" shows as
        // 1.5L; a null or non-numeric string throws from parseDouble, as it does for every parsed
        // field below.
        tv_tripFuelConsum.setText("总耗油：" + Double.parseDouble(dataBean.getTripFuelConsum()) / 1000 + "L");
        tv_dccTotalCount.setText("急刹车：" + dataBean.getDccTotalCount() + "次");
        // Divided by 60 before the minutes label and rounded to two places, e.g. 90 gives "1.50".
        tv_overspdTotalDur.setText("超速时长：" + format5(Double.parseDouble(dataBean.getOverspdTotalDur()) / 60) + "分钟");
        tv_accTotalCount.setText("急加速：" + dataBean.getAccTotalCount() + "次");
        new DecimalFormat("#.00").format(Float.parseFloat(dataBean.getIdlespdTotalDur()) / 60);
        format5(Double.parseDouble(dataBean.getIdlespdTotalDur()) / 60);
        Log.e("6666", "getObdTotalTripsDataBean.getIdlespdTotalDur():" + dataBean.getIdlespdTotalDur());
        tv_idlespdTotalDur.setText("怠速时长：" + format5(Double.parseDouble(dataBean.getIdlespdTotalDur()) / 60) + "分钟");
        tv_createTime.setText("日报时间：" + dataBean.getCreateTime());

        // Divided by 1000 before the km label, e.g. 12340 gives "12.34".
        tv_tripObdMil.setText("总里程：" + format5(Double.parseDouble(dataBean.getTripObdMil()) / 1000) + "km");
        tv_tripDurTotal.setText("行驶时间：" + format5(Double.parseDouble(dataBean.getTripDurTotal()) / 60) + "分钟");
        initListview();
    }

    private void initListview() {
        // The activity handles row clicks itself and reads its own data list rather than the
        // adapter's.
        lv_listview.setOnItemClickListener(this);
        adapter = new MyAdapter();
        lv_listview.setAdapter(adapter);
    }

    /**
     * Asks for the details of the trips whose ids the report carries; tokenId comes from saved
     * preferences, defaulting to an empty string, and the reply reaches mHandler with what 19.
     */
    private void requireData(GetObdTotalTripsList.DataBean dataBean) {
        Map<String, String> param = MapUtils.getmap();
        param.put("tripDetailIds", dataBean.getTripDetailIds());
        param.put("tokenId", ShareParamUtils.getStringParam(this, "tokenId", ""));
        OkHttpPostUtils.okHttpPostRequest(this, UrlUtils.GET_DETAILS_LIST_BY_ID, param, mHandler, 19, true);
    }

    /**
     * Runs once per row click and requests the track between the trip's on and off times for its
     * sn; the reply reaches mHandler with what 18.
     */
    private void requestTrackInfoDatas(GetDetailsListById.DataBean dataBean) {
        Map<String, String> param = MapUtils.getmap();
        param.put("tokenId", ShareParamUtils.getStringParam(this, "tokenId", ""));
        param.put("sTime", dataBean.getAccOnTime());
        param.put("eTime", dataBean.getAccOffTime());
        param.put("sn", dataBean.getSn());
        OkHttpPostUtils.okHttpPostRequest(this, UrlUtils.FIND_TRACK_HIS, param, mHandler, 18, true);
    }

    /**
     * Rows arrive only through notifyData, which appends and never clears, so every call adds to
     * what is shown.
     */
    class MyAdapter extends BaseAdapter {
        ArrayList<GetDetailsListById.DataBean> list = new ArrayList<>();

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0; click handling uses the position instead.
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            // A holder is created and tagged only for a freshly inflated row; recycled views reuse
            // the holder kept in their tag.
            if (view == null) {
                view = LayoutInflater.from(DrivingBehaviorDetailActivity.this).inflate(R.layout.activity_driving_behavior_detail_lv_item_layout, null);
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            // Shows the start time, a dash, then the end time from index 10 on, so a 19-character
            // end time contributes its last 9 characters; an end time shorter than 10 characters
            // throws.
            viewHolder.tv1.setText(list.get(i).getAccOnTime() + "-" + list.get(i).getAccOffTime().substring(10, list.get(i).getAccOffTime().length()));
            // The "#.00" pattern drops a leading zero, so 45 gives ".75" minutes while 90 gives
            // "1.50".
            viewHolder.tv2.setText("  行驶：" + new DecimalFormat("#.00").format(Float.parseFloat(list.get(i).getDurTotal()) / 60) + "分钟");
            return view;
        }

        /**
         * Appends to the adapter's list and the activity's data list in the same order, which
         * keeps onItemClick's position lookup aligned with the displayed rows.
         */
        public void notifyData(ArrayList<GetDetailsListById.DataBean> getDetailsListByIdlist) {
            list.addAll(getDetailsListByIdlist);
            data.addAll(getDetailsListByIdlist);
            notifyDataSetChanged();
        }

        class ViewHolder {
            @BindView(R.id.activity_driving_behavior_detail_lv_item_tv1)
            TextView tv1;
            @BindView(R.id.activity_driving_behavior_detail_lv_item_tv2)
            TextView tv2;

            /**
             * Fills tv1 and tv2 through the generated ViewHolder binding.
             */
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Created along with the activity, so it is bound to that thread's looper and handles both
     * network replies there; returning false lets the Handler's own handleMessage run afterwards.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Message 19 carries a GetDetailsListById for the trip list; message 18 carries the
            // track list as an ArrayList.
            switch (msg.what) {
                case 19:
                    Log.e("1511", "intenr GET_DETAILS_LIST_BY_ID");
                    GetDetailsListById json = (GetDetailsListById) msg.obj;
                    if (!json.isListIsNull()) {
                        List<GetDetailsListById.DataBean> data = json.getData();
                        adapter.notifyData((ArrayList<GetDetailsListById.DataBean>) data);
                    } else {
                        // An empty reply still goes through notifyData so the list refreshes.
                        adapter.notifyData(new ArrayList<>());
                    }
                    break;
                case 18:
                    ArrayList trackInfos = (ArrayList) msg.obj;
                    Intent intent = new Intent(DrivingBehaviorDetailActivity.this, DrivingBehaviorTrackBackActivity.class);
                    // The list travels as a Serializable extra, so its elements must be
                    // serializable for the Intent to carry them.
                    intent.putExtra("trackInfos", trackInfos);
                    startActivity(intent);
                    break;
            }
            return false;
        }
    });

    /**
     * Mirrors the adapter's rows and is filled only through notifyData.
     */
    private ArrayList<GetDetailsListById.DataBean> data = new ArrayList<>();

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // i is the clicked row's position, valid here because data and the adapter's list grow
        // together.
        requestTrackInfoDatas(data.get(i));
    }
}
