/*
 * Shows one vehicle's details and the devices bound to it, and drives the bind and unbind flows.
 * The vehicle arrives as a Parcelable intent extra in init and fills the header fields, and its id
 * is sent with most requests. Each request passes mHandler and a message code. Code 22 refreshes
 * the device list, 44 opens the bind-device screen, 31 leads to the unbind confirmation dialog,
 * and 29 or 30 report a finished unbind and reload the list. The fields is_bind_vehicle,
 * sn_needUnbind and sn_unBind_vehicleId carry state from one step to the next.
 */
package com.ixvafen.zycheguanjia;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.utils.LogUtils;
import com.ixvafen.zycheguanjia.bean.UrlBean.GetBindUserDevice;
import com.ixvafen.zycheguanjia.bean.UrlBean.GetVehicleDevice;
import com.ixvafen.zycheguanjia.bean.UrlBean.GetVehicls;
import com.ixvafen.zycheguanjia.utils.MapUtils;
import com.ixvafen.zycheguanjia.utils.OkHttpPostUtils;
import com.ixvafen.zycheguanjia.utils.ShareParamUtils;
import com.ixvafen.zycheguanjia.utils.ToastUtils;
import com.ixvafen.zycheguanjia.utils.UrlUtils;

import java.util.ArrayList;
import java.util.Map;

/**
 * 车辆详情（已绑定和未绑定）界面
 */
public class BindVehicleDetailActivity extends TopBaseBarActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.activity_bind_vehicle_detail_tv_carNumber)
    TextView tv_carNumber;
    @BindView(R.id.activity_bind_vehicle_detail_tv_vinNumber)
    TextView tv_vinNumber;
    @BindView(R.id.activity_bind_vehicle_detail_tv_brand_And_carType)
    TextView tv_brand_And_carType;
    @BindView(R.id.activity_bind_vehicle_detail_tv_groupName_And_partnerName)
    TextView tv_groupName_And_partnerName;
    @BindView(R.id.activity_bind_vehicle_detail_vehicle)
    LinearLayout activityAddVehicle;
    @BindView(R.id.activity_bind_vehicle_detail_listview)
    ListView lv_listview;
    @BindView(R.id.activity_bind_vehicle_detail_XRefreshView)
    XRefreshView mXRefreshView;
    @BindView(R.id.activity_bind_vehicle_detail_btn_bind)
    Button btn_bind;

    /**
     * The vehicle being shown, read from the launching intent; initview and every request
     * dereference it without a null check.
     */
    private GetVehicls.DataBean data;

    MyAdapter adapter;
    /**
     * Set when a pull-to-refresh starts and reset when the device-list reply (22) arrives.
     */
    private boolean is_XRefreshView_Refresh = false;
    /**
     * True only when the latest non-empty device-list reply had at least one entry; reply 44 uses
     * it to decide whether the existing binding is passed on. It stays false until the first list
     * reply arrives.
     */
    private boolean is_bind_vehicle = false;
    /**
     * Static, so the last refresh time survives across instances of this screen and is restored
     * into the refresh header in initXRefreshView.
     */
    public static long lastRefreshTime;
    AlertDialog dialog;
    /**
     * Vehicle id of the row whose unbind link was tapped last; it is forwarded to the bind screen
     * and used as vehicleid when unbinding all devices.
     */
    private String sn_unBind_vehicleId;
    /**
     * Serial number of the device chosen for unbinding, handed to MapUtils.getCompileMap when
     * reply 31 arrives.
     */
    private String sn_needUnbind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_bind_vehicle_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("车辆详情");
        setBackBtnIsVisible(true);
        // The launcher must supply this extra, since initview dereferences it straight away.
        data = getIntent().getParcelableExtra("from_vehicleBindListActivity_data");
        // The edit action reopens AddVehicleActivity in update mode with the same vehicle object.
        setTvUpdateVehicleIsVisible(true,new UpdateVehicleListener() {
            @Override
            public void updateVechiclListener() {
                // 去编辑车辆界面
                Intent intent = new Intent(BindVehicleDetailActivity.this, AddVehicleActivity.class);
                intent.putExtra("type", "update");
                intent.putExtra("from_vehicleBindListActivity_data", data);
                BindVehicleDetailActivity.this.startActivity(intent);
            }
        });
        // The refresh view and the adapter must exist before initview, because initview ends with
        // requestDatas, whose reply stops the refresh and fills the adapter.
        initXRefreshView();
        initListview();
        initview(data);

    }

    private void initview(GetVehicls.DataBean data) {
        tv_carNumber.setText(data.getCarNumber());
        tv_vinNumber.setText(data.getVinNumber());
        // Brand and type are joined only when they differ, e.g. brand "A" and type "B" give "A-B",
        // while equal values are shown once; a null brand throws here.
        if (data.getBrand().equals(data.getCarType())){
            brandAndcarType = data.getBrand();
        }else {
            brandAndcarType = data.getBrand()+"-"+data.getCarType();
        }
        tv_brand_And_carType.setText(brandAndcarType);
        // The same rule applies to partner and group: shown once if equal, otherwise separated by
        // a space.
        if (data.getPartnerName().equals(data.getGroupName())){
            tv_groupName_And_partnerName.setText(data.getGroupName());
        }else {
            tv_groupName_And_partnerName.setText(data.getPartnerName()+" "+data.getGroupName());
        }
        requestDatas();
    }

    private void initListview() {
        lv_listview.setOnItemClickListener(this);
        adapter = new MyAdapter();
        lv_listview.setAdapter(adapter);
    }

    /**
     * 初始化下拉刷新控件
     */
    private void initXRefreshView() {
        // 设置是否可以下拉刷新
        mXRefreshView.setPullRefreshEnable(true);
        // 设置是否可以上拉加载
        mXRefreshView.setPullLoadEnable(false);
        // 设置上次刷新的时间
        mXRefreshView.restoreLastRefreshTime(lastRefreshTime);
        // 设置是否可以自动刷新
        mXRefreshView.setAutoRefresh(false);
        // 设置是否可以自动加载更多
        mXRefreshView.setAutoLoadMore(false);
        // A pull-down sets the refresh flag and reloads the device list; load-more is disabled
        // above, so onLoadMore has nothing to do.
        mXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onRefresh() {
                is_XRefreshView_Refresh = true;
                requestDatas();
            }

            @Override
            public void onRelease(float direction) {
                super.onRelease(direction);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
            }
        });
        // 设置滚动监听事件
        mXRefreshView.setOnAbsListViewScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                LogUtils.i("onScrollStateChanged");
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                LogUtils.i("onScroll");
            }
        });
    }

    /**
     * Requests the devices bound to this vehicle, with code 22 so the handler's list case
     * processes the reply; the token falls back to an empty string if none is stored.
     */
    private void requestDatas() {
        Map<String, String> map = MapUtils.getmap();
        map.put("tokenId", ShareParamUtils.getStringParam(this, "tokenId", ""));
        map.put("vehicleid", "" + data.getId());
        OkHttpPostUtils.okHttpPostRequest(this, UrlUtils.GET_VEHICLE_DEVICE, map, mHandler, 22,true);
    }



    /**
     * Fetches the user's binding record for this vehicle; the reply, handled as 44, opens the bind
     * screen using the is_bind_vehicle value from the last list reply.
     */
    @OnClick(R.id.activity_bind_vehicle_detail_btn_bind)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_bind_vehicle_detail_btn_bind:
                Map<String, String> map = MapUtils.getmap();
                map.put("tokenId",ShareParamUtils.getStringParam(this,"tokenId",""));
                map.put("vehicleid",data.getId()+"");
                OkHttpPostUtils.okHttpPostRequest(this, UrlUtils.GET_BIND_USER_DEVICE,map,mHandler,44,true);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts a refresh each time the screen returns to the foreground, for example after the
        // bind or edit screen closes.
        mXRefreshView.startRefresh();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    /**
     * Header text built in initview from brand and car type.
     */
    private String brandAndcarType = "";

    /**
     * Created during field initialisation on the main thread, so messages are handled on the UI
     * thread. Returning false lets Handler's own handleMessage run as well.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 22:    //绑定设备列表
                    // The refresh is stopped and the time recorded before the reply is parsed, so
                    // the header resets even when the list is empty.
                    mXRefreshView.stopRefresh();
                    lastRefreshTime = System.currentTimeMillis();
                    if (is_XRefreshView_Refresh) {
                        is_XRefreshView_Refresh = false;
                    }
                    GetVehicleDevice getVehicleDevice = (GetVehicleDevice) msg.obj;
                    // A reply flagged as empty clears the rows instead of leaving stale ones;
                    // is_bind_vehicle keeps its previous value in that branch.
                    if (!getVehicleDevice.isListIsNull()) {
                        if (getVehicleDevice.getData().size()>0){
                            is_bind_vehicle = true;
                        }else {
                            is_bind_vehicle = false;
                        }
                        // The cast assumes getData returns an ArrayList; notifyData copies its
                        // entries into the adapter's own list.
                        adapter.notifyData((ArrayList<GetVehicleDevice.DataBean>) getVehicleDevice.getData());
                    } else {
                        adapter.notifyData(new ArrayList<GetVehicleDevice.DataBean>());
                    }
                    break;
                case 29:    //解绑成功
                    // This dialog is the one created in showUnbindDialog, whose confirm button
                    // sent the request behind replies 29 and 30. The preference flag marks the
                    // vehicle fragment for reload.
                    dialog.dismiss();
                    ToastUtils.showToast(BindVehicleDetailActivity.this, "解绑成功");
                    ShareParamUtils.putStringParam(BindVehicleDetailActivity.this, "VehicleFragmentNeedRefresht", "true");
                    requestDatas();
                    break;
                case 30:    //解绑全部设备成功
                    ToastUtils.showToast(BindVehicleDetailActivity.this, "解绑成功");
                    dialog.dismiss();
                    ShareParamUtils.putStringParam(BindVehicleDetailActivity.this, "VehicleFragmentNeedRefresht", "true");
                    // Unlike 29, this case also writes a second preference flag, keyed for the
                    // vehicle bind list screen.
                    ShareParamUtils.putStringParam(BindVehicleDetailActivity.this, "VehicleBindListActivity_NeedRefleash", "need");
                    requestDatas();
                    break;
                case 31:    //已绑定的请求返回数据后再弹出解绑确认框
                    GetBindUserDevice getBindUserDevices = (GetBindUserDevice) msg.obj;
                    ArrayList<GetBindUserDevice.DataBean> data_getBindUserDevice = (ArrayList<GetBindUserDevice.DataBean>) getBindUserDevices.getData();
                    // Only the first binding record is used; an empty reply shows a toast and
                    // opens no dialog.
                    if (data_getBindUserDevice.size()>0){
                        GetBindUserDevice.DataBean dataBean = (GetBindUserDevice.DataBean)data_getBindUserDevice.get(0);
                        // getCompileMap builds the unbind parameters from that record and
                        // sn_needUnbind; its "sns" entry chooses the request in showUnbindDialog.
                        Map<String, String> compileMap = MapUtils.getCompileMap(BindVehicleDetailActivity.this, dataBean, sn_needUnbind, true);
                        showUnbindDialog(compileMap);
                    }else {
                        ToastUtils.showToast(BindVehicleDetailActivity.this,"没获取到相关信息");
                    }
                    break;
                case 44:    //跳转到绑定设备界面
                    GetBindUserDevice getBindUserDevice = (GetBindUserDevice)msg.obj;
                    Intent intent = new Intent(BindVehicleDetailActivity.this, VehicleBindSnActivirty.class);
                        // The existing binding and its device list are forwarded only when the
                        // reply has a record and the vehicle currently has bound devices;
                        // otherwise the bind screen gets just the vehicle and the flags.
                        if (getBindUserDevice.getData().size()>0&&is_bind_vehicle){
                            intent.putExtra("getBindUserDevice", (Parcelable)getBindUserDevice.getData().get(0));
                            intent.putParcelableArrayListExtra("devicelistBeanlist",(ArrayList<? extends Parcelable>) (((GetBindUserDevice.DataBean)getBindUserDevice.getData().get(0)).getDevicelist()));
                        }
                    intent.putExtra("vehicle_data",data);
                    intent.putExtra("is_bind_vehicle",is_bind_vehicle);
                    // Null if no unbind link has been tapped on this screen yet.
                    intent.putExtra("sn_unBind_vehicleId",sn_unBind_vehicleId);
                    startActivity(intent);
                    break;
            }
            return false;
        }
    });

    /**
     * Backed by its own list, which notifyData replaces as a whole; getItemId returns 0 for every
     * row.
     */
    class MyAdapter extends BaseAdapter {
        ArrayList<GetVehicleDevice.DataBean> list = new ArrayList<>();

        public void notifyData(ArrayList<GetVehicleDevice.DataBean> getVehicleDevice) {
            list.clear();
            list.addAll(getVehicleDevice);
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
            return 0;
        }

        @Override
        public View getView(final int i, View convertView, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            if (convertView == null) {
                // The holder is cached in the row's tag, so recycled rows skip the view lookups;
                // inflating with a null parent ignores the row root's layout params.
                convertView = LayoutInflater.from(BindVehicleDetailActivity.this).inflate(R.layout.activity_vehicle_bind_detail_lv_item_layout, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // The last row always shows its divider. Other rows restore the visibility the layout
            // gave it, saved in line_visibility, so a recycled former last row does not keep a
            // forced VISIBLE.
            if (i == list.size() - 1) {
                viewHolder.view_line.setVisibility(View.VISIBLE);
            } else {
                viewHolder.view_line.setVisibility(viewHolder.line_visibility);
            }
            viewHolder.tv_sn.setText(list.get(i).getSn());
            viewHolder.tv_device_type.setText("型号：" + list.get(i).getTypecode());
            viewHolder.tv_position.setText("位置：" + list.get(i).getPosition());
            // A new listener is set on each bind and captures position i, so a recycled row always
            // acts on its current item.
            viewHolder.tv_unbundle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tapped row's vehicle id and serial are stored in fields before the
                    // request, because reply 31 and the dialog read them later.
                    sn_unBind_vehicleId = list.get(i).getVehicleid()+"";
                    Log.e("1510","vehicleId:"+sn_unBind_vehicleId);
                    // 发起用户设备信息查询请求
                    Map<String, String> map2 = MapUtils.getmap();
                    map2.put("tokenId", ShareParamUtils.getStringParam(BindVehicleDetailActivity.this, "tokenId", ""));
                    map2.put("vehicleid", "" + list.get(i).getVehicleid());
                    sn_needUnbind = list.get(i).getSn();
                    OkHttpPostUtils.okHttpPostRequest(BindVehicleDetailActivity.this, UrlUtils.GET_BIND_USER_DEVICE, map2, mHandler, 31, true);
                }
            });
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.activity_vehicle_bind_detail_lv_item_tv_sn)
            TextView tv_sn;
            @BindView(R.id.activity_vehicle_bind_detail_lv_item_tv_device_name)
            TextView tv_device_name;
            @BindView(R.id.activity_vehicle_bind_detail_lv_item_tv_device_type)
            TextView tv_device_type;
            @BindView(R.id.activity_vehicle_bind_detail_lv_item_tv_position)
            TextView tv_position;
            @BindView(R.id.activity_vehicle_bind_detail_lv_item_view_line)
            View view_line;
            @BindView(R.id.activity_vehicle_bind_detail_lv_item_tv_unbundle)
            TextView tv_unbundle;
            /**
             * Divider visibility as inflated, captured once per row view.
             */
            int line_visibility;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
                line_visibility = view_line.getVisibility();
            }
        }
    }

    /**
     * Adds this vehicle's id to the parameters and shows a confirmation; nothing is sent until the
     * user confirms. The dialog is kept in a field so replies 29 and 30 can dismiss it.
     */
    private void showUnbindDialog(final Map<String, String> map) {
        Log.e("1510","sns:"+map.get("sns"));
        map.put("id",data.getId()+"");
        Log.e("1510","id:"+data.getId()+" userid:"+data.getUserId()+" vehicleid:"+sn_unBind_vehicleId);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示")
               .setMessage("确认将该设备解除绑定？")
               .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                   public void onClick(DialogInterface dialog, int id) {
                       //发起网络请求
                       if (map.get("sns").equals("-1")){
                           //解绑全部设备
                           map.put("vehicleid",sn_unBind_vehicleId);
                           map.put("userid",data.getUserId());
                           OkHttpPostUtils.okHttpPostRequest(BindVehicleDetailActivity.this,UrlUtils.UN_BIND_USER_VEHICLE_DEVICE,map,mHandler,30,true);
                       }else {
                           //绑定该设备
                           OkHttpPostUtils.okHttpPostRequest(BindVehicleDetailActivity.this,UrlUtils.BIND_USER_VEHICLE_DEVICE,map,mHandler,29,true);
                       }
                   }
               });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        // Stored in the field, replacing any earlier dialog reference.
        dialog = builder.create();
        dialog.show();
    }
}
