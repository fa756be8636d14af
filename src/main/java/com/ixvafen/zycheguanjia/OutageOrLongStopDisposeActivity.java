/*
 * Shows one alarm record passed in through the intent, plots its alarm and current positions on
 * the map, and lets the user submit a handling note for it. init reads the "data" parcel and the
 * "flag_type" string and fills the text views. It then sends requests whose replies come back to
 * mHandler under the code each request passed: 70 for the map detail, 5 for existing handling
 * records, 4 for the IMEI lookup and 6 for the save result. For status 3 the chain is 5 then 4;
 * for any other status only 4 runs. onViewClicked builds handlecontent from the chosen reason and
 * the remark and posts it; a 0 reply sets two refresh markers and closes the screen.
 */
package com.ixvafen.zycheguanjia;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.ixvafen.zycheguanjia.base.BaseMapViewActivity;
import com.ixvafen.zycheguanjia.bean.DeviceBean.GetDeviceAlertDetailById;
import com.ixvafen.zycheguanjia.bean.DeviceBean.GetDeviceAlertList;
import com.ixvafen.zycheguanjia.bean.UrlBean.QueryHandles;
import com.ixvafen.zycheguanjia.bean.UrlBean.QueryListBean;
import com.ixvafen.zycheguanjia.utils.Constant;
import com.ixvafen.zycheguanjia.utils.DialogUtils;
import com.ixvafen.zycheguanjia.utils.KeyboardPatchUtils;
import com.ixvafen.zycheguanjia.utils.MapUtils;
import com.ixvafen.zycheguanjia.utils.OkHttpPostUtils;
import com.ixvafen.zycheguanjia.utils.ShareParamUtils;
import com.ixvafen.zycheguanjia.utils.ToastUtils;
import com.ixvafen.zycheguanjia.utils.UrlUtils;

import java.util.HashMap;
import java.util.Map;

public class OutageOrLongStopDisposeActivity extends BaseMapViewActivity {
    KeyboardPatchUtils keyboardPatchUtils;
    @BindView(R.id.activity_outage_dispose_iv_vehicle_state)
    ImageView iv_vehicle_state;
    @BindView(R.id.activity_outage_dispose_iv_vehicle_state2)
    ImageView iv_vehicle_state2;
    @BindView(R.id.activity_outage_dispose_tv_name)
    TextView tv_name;
    @BindView(R.id.activity_outage_dispose_tv_vehicle_number)
    TextView tv_vehicle_number;
    @BindView(R.id.activity_outage_dispose_tv_vehicle_state)
    TextView tv_vehicle_state;
    @BindView(R.id.activity_outage_dispose_tv_imei)
    TextView tv_imei;
    @BindView(R.id.activity_outage_dispose_tv_vehicle_mobile)
    TextView tv_vehicle_moblie;
    @BindView(R.id.activity_outage_dispose_tv_alarm_time)
    TextView tv_alarm_time;
    @BindView(R.id.activity_outage_dispose_tv_alarm_position)
    TextView tv_alarm_position;
    @BindView(R.id.activity_outage_dispose_tv_vehicle_group)
    TextView tv_vehicle_group;
    @BindView(R.id.activity_outage_dispose_ll_outage_reason)
    LinearLayout ll_outage_reason;
    @BindView(R.id.activity_outage_dispose_tv_login_name)
    TextView tv_login_name;
    @BindView(R.id.activity_outage_dispose_ll_disposer)
    LinearLayout ll_disposer;
    @BindView(R.id.activity_outage_dispose_et_remark)
    EditText et_remark;
    @BindView(R.id.activity_outage_dispose_bt_dispose)
    Button bt_dispose;
    @BindView(R.id.activity_outage_dispose)
    RelativeLayout activityOutageDispose;
    @BindView(R.id.activity_outage_dispose_tv_outage_reason)
    TextView tv_outage_reason;
    @BindView(R.id.activity_outage_dispose_ll_remark)
    LinearLayout ll_remark;
    @BindView(R.id.activity_outage_dispose_iv_arrow)
    ImageView iv_arrow;
    @BindView(R.id.activity_outage_dispose_tv_outage_reason2)
    TextView tv_outage_reason2;
    @BindView(R.id.activity_outage_dispose_tv_vin_num)
    TextView tv_vin_num;
    @BindView(R.id.activity_outage_dispose_tv_partner)
    TextView tv_partner;
    @BindView(R.id.activity_outage_dispose_tv_warn_name)
    TextView tv_warn_name;
    private UiSettings mUiSettings;
    private int FLAG_SHOW_DIALOG_CONTENT=1;//标记flag
    /**
     * Entry source read from the "flag_type" extra; comparing it with Constant.FLAG_ALARM_PANDECT
     * hides the reason row and switches submit to remark-only mode.
     */
    private String flag;

    /**
     * Alarm record from the "data" extra; its id, batchnum and status feed every request and every
     * submit check, so it must be set before any request is sent.
     */
    private GetDeviceAlertList.DataBean dataBean;//数据源

    /**
     * Receives the replies that OkHttpPostUtils posts under the code given to each request, and
     * casts message.obj to the bean type for that code, so each code and its type must stay
     * paired.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what){
                //获取详情数据
                case 70:
                    final GetDeviceAlertDetailById getDeviceAlertDetailById= (GetDeviceAlertDetailById) message.obj;
                    Log.e("1511","--------------:"+getDeviceAlertDetailById.getData().toString());
                    // Both coordinates are strings and must be non-empty numbers, since
                    // Double.parseDouble reads them; the camera centres on the alarm point only in
                    // this branch, otherwise the user gets a toast instead.
                    if(!getDeviceAlertDetailById.getData().getAlertLat().equals("")&&!getDeviceAlertDetailById.getData().getAlertLng().equals("")){
                        // 添加marker  设置图标（自定义的）  标题为“告警地点”，并显示
                        aMap.addMarker(new MarkerOptions()
                                .position(new LatLng(Double.parseDouble(getDeviceAlertDetailById.getData().getAlertLat()), Double.parseDouble(getDeviceAlertDetailById.getData().getAlertLng())))
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_alarm_position))
                                .title("告警地点"))
                                .showInfoWindow();// 设置默认显示标题
                        // 将告警地点移到屏幕中央，缩放级别11
                        aMap.moveCamera(CameraUpdateFactory
                                .newLatLngZoom(new LatLng(Double.parseDouble(getDeviceAlertDetailById.getData().getAlertLat()), Double.parseDouble(getDeviceAlertDetailById.getData().getAlertLng())), 11));
                    }else{
                        ToastUtils.showToast(OutageOrLongStopDisposeActivity.this,"没有告警地点");
                    }
                    // The current-position marker gets no info window and leaves the camera alone,
                    // so the view stays on the alarm point when both exist.
                    if(!getDeviceAlertDetailById.getData().getNewLat().equals("")&&!getDeviceAlertDetailById.getData().getNewLng().equals("")){
                        // 添加marker  设置图标（自定义的）  标题为“当前地点”，不显示
                        aMap.addMarker(new MarkerOptions()
                                .position(new LatLng(Double.parseDouble(getDeviceAlertDetailById.getData().getNewLat()), Double.parseDouble(getDeviceAlertDetailById.getData().getNewLng())))
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.fragment_position_query_dingwei_icon_blue))
                                .title("当前地点"));
                    }



                    break;
                //处理结果返回
                case 5:
                    QueryHandles queryHandles= (QueryHandles) message.obj;
                    // When handling records exist the reason row turns read-only: its click
                    // listener is removed, the arrow is hidden, and the first record's
                    // handlecontent is shown in tv_outage_reason2.
                    if (!queryHandles.isListIsNull()){
                        ll_outage_reason.setOnClickListener(null);
                        iv_arrow.setVisibility(View.GONE);
                        tv_outage_reason2.setVisibility(View.VISIBLE);
                        if(queryHandles.getData().size()>0){
                            tv_outage_reason2.setText(queryHandles.getData().get(0).getHandlecontent());
                        }
                    }
                    // The IMEI lookup is chained here, so for a handled alarm it runs only after
                    // the handling records arrive.
                    OkHttpPostUtils.okHttpPostRequest(OutageOrLongStopDisposeActivity.this, UrlUtils.QUERY_LIST, getRequireMap(), mHandler, 4, true);
                    break;
                case 4:
                    QueryListBean queryListBean = (QueryListBean) message.obj;
                    // Replaces the sn that initDatas showed with the first listed item's imei; a
                    // null or empty list leaves the sn in place.
                    if (!queryListBean.isListIsNull() && queryListBean.getData() != null && queryListBean.getData().size() > 0) {
                        tv_imei.setText(queryListBean.getData().get(0).getImei());
                    }
                    break;
                    case 6:
                        // Here message.obj is an int; 0 means the note was saved, and any other
                        // value leaves the screen open with no message.
                        int flag= (int) message.obj;
                        if (flag==0){
                            ToastUtils.showToast(OutageOrLongStopDisposeActivity.this,"提交成功");
                            // Both keys are set to "need" so the alarm list and the home page can
                            // tell that they should reload.
                            ShareParamUtils.putStringParam(OutageOrLongStopDisposeActivity.this, "OutageOrLongStopAlarmActivity_need_refreash", "need");
                            ShareParamUtils.putStringParam(OutageOrLongStopDisposeActivity.this, "HomepageFragment_need_refreash", "need");
                            finish();
                        }
                    break;
            }
            return false;
        }
    });

    @Override
    protected void init(Bundle savedInstanceState) {
        // Both extras are dereferenced right away (dataBean in initDatas and the requests, flag
        // just below), so the intent has to carry them.
        dataBean = getIntent().getParcelableExtra("data");
        flag = getIntent().getStringExtra("flag_type");
        setTitle("报警处理");
        if (flag.equals(Constant.FLAG_ALARM_PANDECT)){//如果是从报警总览进来的，不需要显示断电原因跳转的页面
            ll_outage_reason.setVisibility(View.GONE);
        }
        // Runs after dataBean is set, because the detail request sends dataBean.getId().
        requireMapDatas();
        setBackBtnIsVisible(true);
        initDatas();
        requireData(dataBean.getStatus());

    }

    //请求地图详情的方法
    private void requireMapDatas(){
        Map<String,String> params = new HashMap<>();
        params.put("tokenId", ShareParamUtils.getStringParam(this,"tokenId",""));
        params.put("id",""+dataBean.getId());
        OkHttpPostUtils.okHttpPostRequest(this, UrlUtils.GET_DEVICE_ALERT_DETAIL_BY_ID, params, mHandler, 70, true);
    }
    private void initDatas() {
        tv_name.setText(dataBean.getDevicename());
        tv_imei.setText(dataBean.getSn());
        tv_vehicle_number.setText(dataBean.getCarnumber());
        // Status 1 or 2 counts as unhandled; any other value shows the handled text and icon, e.g.
        // status 3 gives "已处理".
        tv_vehicle_state.setText(dataBean.getStatus()==1|dataBean.getStatus()==2 ? "未处理" : "已处理");
        iv_vehicle_state.setImageResource(dataBean.getStatus()==1|dataBean.getStatus()==2 ? R.drawable.activity_outage_alarm_lv_item_weichuli : R.drawable.activity_outage_alarm_lv_item_yichuli);
        tv_alarm_time.setText(dataBean.getAlerttime());
        tv_alarm_position.setText(dataBean.getAddress());

        tv_vehicle_moblie.setText(dataBean.getMobileno());
        tv_vehicle_group.setText(dataBean.getGroupname());
        // The handler shown is the logged-in user, read from the "user" shared preference.
        tv_login_name.setText(ShareParamUtils.getStringParam(this, "user", ""));

        tv_vin_num.setText(dataBean.getVinnumber());
        tv_partner.setText(dataBean.getPartnername());

        tv_warn_name.setText(dataBean.getTypename());
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_outage_dispose;
    }

    public Map<String, String> getRequireMap() {
        // Common request body: the map from MapUtils.getmap plus tokenId and the alarm's batchnum;
        // the submit path adds handlecontent to it.
        Map<String, String> requireMap = MapUtils.getmap();
        requireMap.put("tokenId", ShareParamUtils.getStringParam(this, "tokenId", ""));
        requireMap.put("batchnum", dataBean.getBatchnum());
        return requireMap;
    }

    /**
     * Status 3 means already handled: the remark box and submit button are hidden and the saved
     * handling record is fetched instead.
     */
    private void requireData(float alerttype) {
        if (alerttype==3){//类型为3时隐藏备注和处理按钮，查询处理记录
            ll_remark.setVisibility(View.GONE);
            bt_dispose.setVisibility(View.GONE);
            OkHttpPostUtils.okHttpPostRequest(OutageOrLongStopDisposeActivity.this, UrlUtils.QUERY_HANDLES, getRequireMap(), mHandler, 5, true);
        } else {//否则只请求imei
            OkHttpPostUtils.okHttpPostRequest(OutageOrLongStopDisposeActivity.this, UrlUtils.QUERY_LIST, getRequireMap(), mHandler, 4, true);
        }
    }


    @OnClick({R.id.activity_outage_dispose_ll_outage_reason, R.id.activity_outage_dispose_ll_disposer, R.id.activity_outage_dispose_bt_dispose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The disposer row is bound to this method too, but only the reason row and the submit
            // button have cases here.
            case R.id.activity_outage_dispose_ll_outage_reason:
                //点击打开断电原因选择对话框
                DialogUtils.showOutageDisposeDialog(this, tv_outage_reason,flag);
                break;
            case R.id.activity_outage_dispose_bt_dispose://点击处理
                // Only unhandled alarms (status 1 or 2) may be submitted.
                if (dataBean.getStatus()==1|dataBean.getStatus()==2){
                    if(!flag.equals(Constant.FLAG_ALARM_PANDECT)){
                        // tv_outage_reason still reading "报警原因" is taken as no reason picked; a
                        // reason or a remark is required, and the second state icon flags the
                        // missing input.
                        if (tv_outage_reason.getText().toString().equals("报警原因")&&et_remark.getText().toString().equals("")){
                            iv_vehicle_state2.setVisibility(View.VISIBLE);
                            ToastUtils.showToast(OutageOrLongStopDisposeActivity.this, "请选择断电原因或添加备注");
                        }else {
                            iv_vehicle_state2.setVisibility(View.GONE);
                            String remark;
                            if (tv_outage_reason.getText().toString().equals("报警原因")){//用户没有选择断电原因
                                remark=et_remark.getText().toString();
                            }else {
                                // Reason and remark are joined with two spaces, e.g. reason "A"
                                // with remark "B" gives "A  B", and reason "A" with an empty
                                // remark gives "A  ".
                                remark=tv_outage_reason.getText()+"  "+et_remark.getText().toString();
                            }
                            Map<String, String> requireMap = getRequireMap();
                            requireMap.put("handlecontent",remark);
                            OkHttpPostUtils.okHttpPostRequest(OutageOrLongStopDisposeActivity.this, UrlUtils.SAVE_HANDLE, requireMap, mHandler, 6, true);
                        }
                    }else {
                        // From the alarm overview the reason row is hidden, so the remark alone
                        // becomes handlecontent and it must not be empty.
                        if (!et_remark.getText().toString().equals("")){
                            Map<String, String> requireMap = getRequireMap();
                            requireMap.put("handlecontent",et_remark.getText().toString());
                            OkHttpPostUtils.okHttpPostRequest(OutageOrLongStopDisposeActivity.this, UrlUtils.SAVE_HANDLE, requireMap, mHandler, 6, true);

                        }else {
                            ToastUtils.showToast(OutageOrLongStopDisposeActivity.this, "备注不能为空");
                        }

                    }
                }else {
                    ToastUtils.showToast(OutageOrLongStopDisposeActivity.this, "该报警已处理");
                }
                break;
        }
    }

    @Override
    protected int getMapViewId() {
        // Map view id that the base activity uses to find the map this screen draws on.
        return R.id.activity_outage_dispose_tmv;
    }
}
