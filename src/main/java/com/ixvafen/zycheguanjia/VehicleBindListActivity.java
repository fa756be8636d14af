/*
 * Shows one of two paged vehicle lists fetched from the server, chosen by a pair of tab views, and
 * lets the user either pick a vehicle for a caller or open its details. Every request goes out
 * through OkHttpPostUtils with mHandler, and the reply comes back as a Message whose what code
 * picks the branch: 21 for a list page, 44 for the devices on a picked vehicle, 28 for a bind
 * result. requireMode, cur_page and the two per-tab page counters are shared by the tab handler,
 * the refresh listener and the reply handler, and together decide whether a page replaces or
 * extends the rows. The adapter copies each shown list into lv_show_List, which the item click and
 * the bind dialog index by row position.
 */
package com.ixvafen.zycheguanjia;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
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
import com.ixvafen.zycheguanjia.bean.DeviceBean.GetDeviceById;
import com.ixvafen.zycheguanjia.bean.TrackInfo;
import com.ixvafen.zycheguanjia.bean.UrlBean.BindUserVehicleDevice;
import com.ixvafen.zycheguanjia.bean.UrlBean.GetBindUserDevice;
import com.ixvafen.zycheguanjia.bean.UrlBean.GetVehicls;
import com.ixvafen.zycheguanjia.utils.CommonHelper;
import com.ixvafen.zycheguanjia.utils.MapUtils;
import com.ixvafen.zycheguanjia.utils.OkHttpPostUtils;
import com.ixvafen.zycheguanjia.utils.ShareParamUtils;
import com.ixvafen.zycheguanjia.utils.ToastUtils;
import com.ixvafen.zycheguanjia.utils.UrlUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VehicleBindListActivity extends TopBaseBarActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.activity_vehicle_bind_list_tv_had_bind)
    TextView tv_had_bind;
    @BindView(R.id.activity_vehicle_bind_list_tv_no_bind)
    TextView tv_no_bind;
    @BindView(R.id.activity_vehicle_bind_list_listview)
    ListView lv_listview;
    @BindView(R.id.activity_vehicle_bind_list_tv_empty)
    TextView tv_empty;
    @BindView(R.id.activity_vehicle_bind_list_XRefreshView)
    XRefreshView mXRefreshView;
    @BindView(R.id.activity_vehicle_bind_list)
    LinearLayout activityVehicleBindList;
    private int requireMode = 0;//0:have bind vehicle list  1:have not bind vehicle list
    private ArrayList<GetVehicls.DataBean> qryDeviceDataList = new ArrayList<>();
    private ArrayList<GetVehicls.DataBean> qryDeviceDataHadBindList = new ArrayList<>();
    private ArrayList<GetVehicls.DataBean> qryDeviceDataNoBindList = new ArrayList<>();
    private ArrayList<GetVehicls.DataBean> searchList = new ArrayList<>();
    /**
     * Each list accumulates every page of the current refresh for one mode. Page 1 empties them
     * and later pages append, so the rows shown are the sum of the pages loaded so far.
     */
    private ArrayList<GetVehicls.DataBean> hadBindList = new ArrayList<>();
    private ArrayList<GetVehicls.DataBean> noBindList = new ArrayList<>();
    /**
     * Rebuilt from hadBindList or noBindList on every list reply and handed to the adapter, which
     * copies it.
     */
    private ArrayList<GetVehicls.DataBean> adapterDatas = new ArrayList<>();
    private MyAdapter adapter;
    /**
     * Static, so a new instance of this screen can show the time of the last list reply in its
     * refresh header.
     */
    public static long lastRefreshTime;
    /**
     * Page of the request in flight. Callers set it before calling requestDatas, and the list
     * reply compares it with 1 to decide whether to start over.
     */
    private int cur_page = 1;
    /**
     * Per-tab page counters. Refreshes and tab switches reset them to 1, and load-more increments
     * them.
     */
    private int had_bind_page = 1;
    private int no_bind_page = 1;
    /**
     * Set only when the launching intent carries a partner_name extra. When non-null, a row tap
     * picks the vehicle and returns it instead of opening its details.
     */
    private String partner_name;
    private RequireType cur_type;
    /**
     * Created on the thread that builds the activity and bound to its looper, so replies are
     * handled there and may touch views.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 21://车辆列表
                    CommonHelper.closeProgress();
                    mXRefreshView.stopLoadMore();
                    mXRefreshView.stopRefresh();
                    lastRefreshTime = System.currentTimeMillis();
                    GetVehicls bean = (GetVehicls) msg.obj;
                    // When a list is present, page 1 first clears all accumulators, then the page
                    // is appended to the current mode's list and the adapter gets the whole
                    // accumulated list. Example in mode 0: page 1 with 10 rows shows 10; page 2
                    // with 4 rows makes hadBindList 14 and shows 14.
                    if (!bean.isListIsNull()) {
                        qryDeviceDataList.clear();
                        // The reply's own list replaces the field. The clear above empties the
                        // previous reply's list, not this one.
                        qryDeviceDataList = (ArrayList<GetVehicls.DataBean>) bean.getData();
                        if (cur_page == 1) {
                            searchList.clear();
                            hadBindList.clear();
                            noBindList.clear();
                            adapterDatas.clear();
                        }
                        if (requireMode == 0) {//add had bind data
                            hadBindList.addAll(qryDeviceDataList);
                            adapterDatas.clear();
                            adapterDatas.addAll(hadBindList);
                        } else {//add noBind data
                            noBindList.addAll(qryDeviceDataList);
                            adapterDatas.clear();
                            adapterDatas.addAll(noBindList);
                        }
                        // INVISIBLE rather than GONE keeps tv_empty's place in the layout while it
                        // is hidden.
                        if (adapterDatas.size() == 0) {
                            tv_empty.setVisibility(View.VISIBLE);
                        } else {
                            tv_empty.setVisibility(View.INVISIBLE);
                        }
                        adapter.notifyData(adapterDatas);
                    } else if (cur_page == 1) {
                        // An empty later page keeps the rows already shown.
                        adapterDatas.clear();
                        tv_empty.setVisibility(View.VISIBLE);
                        adapter.notifyData(adapterDatas);
                    }
                    break;
                case 28://绑定结果
                    BindUserVehicleDevice bindUserVehicleDevice = (BindUserVehicleDevice) msg.obj;
                    // Any other return code leaves the dialog open and shows nothing.
                    if (bindUserVehicleDevice.getRetCode() == 0) {
                        ToastUtils.showToast(VehicleBindListActivity.this, "绑定成功");
                        // Writes a preference flag with the value "true"; this screen itself never
                        // reads this key.
                        ShareParamUtils.putStringParam(VehicleBindListActivity.this, "PositionQueryFragmentNeedRefresh", "true");
                        // editTextDialog is the static dialog that showMyDialog created last, so
                        // this dismisses that one.
                        editTextDialog.dismiss();
                        Intent intent = new Intent(VehicleBindListActivity.this, RealTimeTrajectoryActivity.class);
                        // The trajectory screen is started with both of its lists empty.
                        intent.putParcelableArrayListExtra("trackInfos", new ArrayList<TrackInfo>());
                        intent.putParcelableArrayListExtra("snList", new ArrayList<GetVehicls.DataBean.snDataBean>());
                        startActivity(intent);
                    }
                    break;
                case 44://车辆已绑设备
                    // The picker finishes on the tap itself; a reply that comes after it is destroyed
                    // has no window for the dialog.
                    if (isDestroyed()) {
                        break;
                    }
                    GetBindUserDevice getBindUserDevice = (GetBindUserDevice) msg.obj;
                    Intent intent1 = new Intent();
                    // position_lv_show_list was stored by onItemClick when this request was sent,
                    // and it indexes lv_show_List, the rows shown at that time.
                    intent1.putExtra("vehicle_data", (Parcelable) lv_show_List.get(position_lv_show_list));
                    // Only the first data entry is used; when the reply has no entries, no dialog
                    // is shown.
                    if (getBindUserDevice.getData().size() > 0) {
                        intent1.putExtra("getBindUserDevice", (Parcelable) getBindUserDevice.getData().get(0));
                        intent1.putParcelableArrayListExtra("devicelistBeanlist", (ArrayList<GetBindUserDevice.DataBean.DevicelistBean>) getBindUserDevice.getData().get(0).getDevicelist());
                        showMyDialog(lv_show_List.get(position_lv_show_list), getBindUserDevice.getData().get(0), getBindUserDevice.getData().get(0).getDevicelist());
                    }
                    break;
            }
            // Returning false lets the Handler also run its own handleMessage, which is the
            // default no-op because the Handler is not subclassed.
            return false;
        }
    });
    /**
     * Device from the launching intent; its serial is what the bind dialog sends.
     */
    GetDeviceById.DataBean getDeviceByIdBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Mirror of the adapter's rows, refilled by notifyData; row positions from clicks index into
     * it.
     */
    private List<GetVehicls.DataBean> lv_show_List = new ArrayList<>();

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("已绑列表");
        setTvaddVehicleIsVisible(true);
        setBackBtnIsVisible(true);
        partner_name = getIntent().getStringExtra("partner_name");
        getDeviceByIdBean = (GetDeviceById.DataBean) getIntent().getParcelableExtra("GetDeviceByIdGetData");
        initXRefreshView();
        initListview();
        requestDatas(1, RequireType.HAD_BIND_DATA);
    }

    private void initListview() {
        lv_listview.setOnItemClickListener(this);
        adapter = new MyAdapter();
        lv_listview.setAdapter(adapter);
    }

    enum RequireType {
        HAD_BIND_DATA, NO_BIND_DATA
    }

    /**
     * @param cur_page       :从1开始
     */
    private void requestDatas(int cur_page, RequireType RequireDataTpe) {
        // Builds one page request of 10 rows. The cur_page parameter shadows the field and does
        // not set it. isOnlinevIds is 3 for HAD_BIND_DATA and 4 for NO_BIND_DATA. Credentials come
        // from shared preferences and default to empty strings.
        Map<String, String> map = MapUtils.getmap();
        map.put("curPage", "" + cur_page);
        map.put("pageSize", "10");
        map.put("tokenId", ShareParamUtils.getStringParam(this, "tokenId", ""));
        map.put("userid", ShareParamUtils.getStringParam(this, "userid", ""));
        map.put("partnerid", ShareParamUtils.getStringParam(this, "partnerid", ""));
        switch (RequireDataTpe) {
            case HAD_BIND_DATA:
                map.put("isOnlinevIds", "3");
                break;
            case NO_BIND_DATA:
                map.put("isOnlinevIds", "4");
                break;
        }
        // The reply comes back to mHandler as message 21.
        OkHttpPostUtils.okHttpPostRequest(this, UrlUtils.GET_VEHICLS, map, mHandler, 21, true, mXRefreshView);
    }

    private void initXRefreshView() {
        mXRefreshView.setPullRefreshEnable(true);//是否允许下拉刷新操作
        mXRefreshView.setPullLoadEnable(true);//是否允许拖动limview最底部时自动加载更多
        mXRefreshView.restoreLastRefreshTime(lastRefreshTime);//上次刷新时间
        mXRefreshView.setAutoRefresh(false);
        mXRefreshView.setAutoLoadMore(false);//自动加载更多
        // Each callback works only on the current tab's counter. Example in mode 0: two load-mores
        // after a refresh raise had_bind_page from 1 to 3, so the request asks for curPage 3, and
        // the reply appends because cur_page is not 1.
        mXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                if (requireMode == 0) {//刷新的是已绑列表，就从1开始
                    had_bind_page = 1;
                    cur_page = had_bind_page;
                    requestDatas(cur_page, RequireType.HAD_BIND_DATA);
                } else {//刷新的是未绑列表，就从1开始
                    no_bind_page = 1;
                    cur_page = no_bind_page;
                    requestDatas(cur_page, RequireType.NO_BIND_DATA);
                }
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                if (requireMode == 0) {//刷新的是已绑列表，就从had_bind_page开始
                    had_bind_page++;
                    cur_page = had_bind_page;
                    requestDatas(cur_page, RequireType.HAD_BIND_DATA);
                } else {//刷新的是未绑列表，就从no_bind_page开始
                    no_bind_page++;
                    cur_page = no_bind_page;
                    requestDatas(cur_page, RequireType.NO_BIND_DATA);
                }
            }

            @Override
            public void onRelease(float direction) {
                super.onRelease(direction);
            }
        });
        mXRefreshView.setOnAbsListViewScrollListener(new AbsListView.OnScrollListener() {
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
    protected void onResume() {
        super.onResume();
        // A one-shot flag: it is reset to needn't before refreshing, so later resumes do not
        // refresh again until the flag is set to need once more.
        if (ShareParamUtils.getStringParam(this, "VehicleBindListActivity_NeedRefleash", "needn't").equals("need")) {
            ShareParamUtils.putStringParam(this, "VehicleBindListActivity_NeedRefleash", "needn't");
            mXRefreshView.startRefresh();
        }
    }

    /**
     * True in tab 1 and false in tab 2. In the dialog it chooses whether the request extends the
     * vehicle's existing device lists or sends only the new device.
     */
    private boolean is_bind = true;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With partner_name set, the screen acts as a picker: it asks for the vehicle's devices,
        // returns the vehicle with result code 2 and finishes at once. Otherwise it opens the
        // vehicle's detail screen.
        if (partner_name != null) {
            Map<String, String> map = MapUtils.getmap();
            map.put("tokenId", ShareParamUtils.getStringParam(this, "tokenId", ""));
            map.put("vehicleid", "" + lv_show_List.get(position).getId());
            OkHttpPostUtils.okHttpPostRequest(this, UrlUtils.GET_BIND_USER_DEVICE, map, mHandler, 44, true);
            // Kept for the message 44 reply, which reads the same row again.
            position_lv_show_list = position;
            Intent intent = new Intent();
            intent.putExtra("vehicle_data", lv_show_List.get(position));
            setResult(2, intent);
            finish();
        } else {
            GetVehicls.DataBean dataBeen = lv_show_List.get(position);
            Intent intent = new Intent(this, BindVehicleDetailActivity.class);
            intent.putExtra("from_vehicleBindListActivity_data", dataBeen);
            startActivity(intent);
        }
    }

    int position_lv_show_list;

    /**
     * The commit button rejects empty text. Otherwise it takes the params MapUtils.getCompileMap
     * builds from the given device data and posts them as message 28. In bind mode each list param
     * gets one more comma-separated entry, e.g. devicepositions "front" with input "rear" becomes
     * "front,rear", and id is set to the vehicle. In rebind mode the position, remarks and serial
     * fields carry only the new device.
     */
    private void showMyDialog(final GetVehicls.DataBean dataBean, final GetBindUserDevice.DataBean getBindUserDevice, final List<GetBindUserDevice.DataBean.DevicelistBean> devicelistBeenlist) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_edittext_layout, null);
        final EditText et = (EditText) view.findViewById(R.id.dialog_edittext_layout_et);
        view.findViewById(R.id.dialog_edittext_layout_btn_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editTextDialog.dismiss();
            }
        });
        view.findViewById(R.id.dialog_edittext_layout_btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (et.getText().toString().equals("")) {
                    et.setError("安装位置不能为空");
                } else {
                    Map<String, String> params = MapUtils.getCompileMap(VehicleBindListActivity.this, getBindUserDevice, devicelistBeenlist, "", false);
                    if (is_bind) {//绑定安装车辆
                        params.put("devicepositions", params.get("devicepositions") + "," + et.getText().toString());
                        // An empty remarks value becomes " , ", and any other value gets ",null"
                        // appended, so the remarks list gains an entry alongside the new position
                        // and serial.
                        if (params.get("deviceremarks").equals("")) {
                            params.put("deviceremarks", " , ");
                        } else {
                            params.put("deviceremarks", params.get("deviceremarks") + ",null");
                        }
                        params.put("sns", params.get("sns") + "," + getDeviceByIdBean.getSn());
                        params.put("id", dataBean.getId() + "");//要绑定的vehicleid
                    } else {//重新绑定车辆
                        params.put("devicepositions", et.getText().toString());
                        params.put("deviceremarks", "");
                        params.put("tokenId", ShareParamUtils.getStringParam(VehicleBindListActivity.this, "tokenId", ""));
                        params.put("sns", getDeviceByIdBean.getSn());//要绑定的设备编号
                    }
                    OkHttpPostUtils.okHttpPostRequest(VehicleBindListActivity.this, UrlUtils.BIND_USER_VEHICLE_DEVICE, params, mHandler, 28, true);
                }
            }
        });
        builder.setView(view);
        editTextDialog = builder.create();
        editTextDialog.show();
    }

    /**
     * Static, so it is shared by every instance of this screen and refers to the dialog shown
     * last.
     */
    private static AlertDialog editTextDialog;

    @Override
    protected int getContentView() {
        return R.layout.activity_vehicle_bind_list;
    }

    @OnClick({R.id.activity_vehicle_bind_list_tv_had_bind, R.id.activity_vehicle_bind_list_tv_no_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_vehicle_bind_list_tv_had_bind:
                setTitle("未绑列表");
                changeTextAndBackgroundColor(2);
                break;
            case R.id.activity_vehicle_bind_list_tv_no_bind:
                setTitle("已绑列表");
                changeTextAndBackgroundColor(1);
                break;
        }
    }

    /**
     * Any value other than 1 or 2 does nothing. Each tab resets its page counter and cur_page to 1
     * before requesting, so the list reply clears the accumulated rows of both modes before adding
     * the new page.
     */
    private void changeTextAndBackgroundColor(int tab) {
        switch (tab) {
            case 1://显示已绑列表
                is_bind = true;
                requireMode = 0;//tab 1 和 请求数据的模式都为 0
                tv_no_bind.setBackgroundResource(R.drawable.button_left_side_circular_shape_have_stroke);
                tv_no_bind.setTextColor(Color.rgb(255, 255, 255));
                tv_had_bind.setBackgroundResource(R.drawable.button_right_side_circular_shape_have_stroke2);
                tv_had_bind.setTextColor(Color.parseColor("#1672FB"));
                had_bind_page = 1;
                cur_page = had_bind_page;
                requestDatas(cur_page, RequireType.HAD_BIND_DATA);
                break;
            case 2://显示的是未绑列表
                is_bind = false;
                requireMode = 1;//tab2 和 请求数据的模式都为1
                tv_no_bind.setBackgroundResource(R.drawable.button_left_side_circular_shape_have_stroke2);
                tv_no_bind.setTextColor(Color.parseColor("#1672FB"));
                tv_had_bind.setBackgroundResource(R.drawable.button_right_side_circular_shape_have_stroke);
                tv_had_bind.setTextColor(Color.rgb(255, 255, 255));
                no_bind_page = 1;
                cur_page = no_bind_page;
                requestDatas(cur_page, RequireType.NO_BIND_DATA);
                break;
        }
    }

    class MyAdapter extends BaseAdapter {

        List<GetVehicls.DataBean> list = new ArrayList<>();

        /**
         * Copies the given rows into the adapter's list, searchList and lv_show_List. Because
         * these are copies, later changes to adapterDatas leave the rows unchanged until the next
         * call.
         */
        public void notifyData(ArrayList<GetVehicls.DataBean> list) {
            this.list.clear();
            searchList.clear();
            searchList.addAll(list);
            lv_show_List.clear();
            lv_show_List.addAll(list);
            this.list.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Every row reports id 0; the click handler uses the position, not the id.
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            // Rows are recycled through the view's tag, so every visibility below is reset on each
            // bind. Otherwise a reused row would keep the state of the row it showed before.
            ViewHolder holder = null;
            if (view == null) {
                view = LayoutInflater.from(VehicleBindListActivity.this).inflate(R.layout.activity_main_lv_item, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.ll_idNum.setVisibility(View.GONE);
            // iv_state is hidden here and neither branch below shows it, so it stays invisible in
            // every row.
            holder.iv_state.setVisibility(View.INVISIBLE);
            holder.tv_state.setVisibility(View.INVISIBLE);
            // tv_time is gone, so the text set on it below is never seen.
            holder.tv_time.setVisibility(View.GONE);
            holder.ll_partner_name.setVisibility(View.VISIBLE);
            holder.tv_partner_name.setText("账号名称：" + list.get(position).getPartnerName());
            holder.tv_mileage.setText(list.get(position).getCarNumber());
            holder.tv.setText(list.get(position).getUserName());
            holder.tv_idNum.setText(list.get(position).getCarNumber());
            String state = list.get(position).getVehicleState();
            Log.e("1511", "state(" + position + "):" + state);
            // An empty state hides the label; any other value is shown as text.
            if (state.equals("")) {
                holder.iv_state.setVisibility(View.INVISIBLE);
                holder.tv_state.setVisibility(View.INVISIBLE);
            } else {
                Log.e("1511", "inter state");
                holder.tv_state.setVisibility(View.VISIBLE);
                holder.tv_state.setText(state);
            }
            holder.tv_time.setText("信号时间：" + list.get(position).getCreatetime());
            // The action label follows the current mode: mode 0 gets the red background with white
            // text, and mode 1 the blue background drawable with blue text.
            if (requireMode == 0) {
                holder.tv_is_attention.setBackgroundResource(R.drawable.tv_circle_background_red);
                holder.tv_is_attention.setText("解绑");
                holder.tv_is_attention.setTextColor(Color.parseColor("#ffffff"));
            } else {
                holder.tv_is_attention.setText("去绑定");
                holder.tv_is_attention.setTextColor(Color.parseColor("#1672FB"));
                holder.tv_is_attention.setBackgroundResource(R.drawable.textview_bcg_circle_blue);
            }
            return view;
        }

        class ViewHolder {
            @BindView(R.id.activity_main_lv_tv)
            TextView tv;
            @BindView(R.id.activity_main_lv_tv_idNum)
            TextView tv_idNum;
            @BindView(R.id.activity_main_lv_iv_state)
            ImageView iv_state;
            @BindView(R.id.activity_main_lv_tv_state)
            TextView tv_state;
            @BindView(R.id.activity_main_lv_tv_mileage)
            TextView tv_mileage;
            @BindView(R.id.activity_main_lv_tv_time)
            TextView tv_time;
            @BindView(R.id.activity_main_lv_tv_is_attention)
            TextView tv_is_attention;
            @BindView(R.id.activity_main_lv_ll_idNum)
            LinearLayout ll_idNum;
            @BindView(R.id.activity_main_lv_ll_partner_name)
            LinearLayout ll_partner_name;
            @BindView(R.id.activity_main_lv_tv_partner_name)
            TextView tv_partner_name;

            /**
             * ButterKnife.bind finds the generated binding class for this holder and fills the
             * annotated fields from the row view.
             */
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
