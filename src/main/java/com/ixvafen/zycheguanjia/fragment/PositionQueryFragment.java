/*
 * Shows a tracked device's latest position on an AMap map, refreshes it on a countdown, and can
 * switch to following the phone's own location. A Timer posts a tick to mHandler every second.
 * When the countdown runs out, requestDatas asks the server for the device's data, and the reply
 * comes back through mHandler, which fills the info panel, status icons and markers, then chains
 * requests for the device's fence and for the other devices on the same vehicle. Fields filled
 * from each reply (speed, times, state, address) are shared by the handler, setVehicleDatas and
 * showMarkerPosition. The address arrives later through onRegeocodeSearched. The lifecycle methods
 * stop and restart the timer, location client, wake lock and sensor helper together.
 */
package com.ixvafen.zycheguanjia.fragment;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.LatLonSharePoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.share.ShareSearch;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ixvafen.zycheguanjia.BaiduQuanjingActivity;
import com.ixvafen.zycheguanjia.R;
import com.ixvafen.zycheguanjia.SnDataActivity;
import com.ixvafen.zycheguanjia.TopBaseBarActivity;
import com.ixvafen.zycheguanjia.base.fragment.BasePositionQueryFragment;
import com.ixvafen.zycheguanjia.bean.DeviceBean.GetDeviceById;
import com.ixvafen.zycheguanjia.bean.DeviceBean.GetVehicles2;
import com.ixvafen.zycheguanjia.bean.DeviceBean.QryDeviceData;
import com.ixvafen.zycheguanjia.bean.DeviceBean.SearchFenceBean;
import com.ixvafen.zycheguanjia.bean.TrackInfo;
import com.ixvafen.zycheguanjia.utils.CommonHelper;
import com.ixvafen.zycheguanjia.utils.Constant;
import com.ixvafen.zycheguanjia.utils.DialogUtils;
import com.ixvafen.zycheguanjia.utils.MapUtils;
import com.ixvafen.zycheguanjia.utils.OkHttpPostUtils;
import com.ixvafen.zycheguanjia.utils.ShareParamUtils;
import com.ixvafen.zycheguanjia.utils.TimeUtils;
import com.ixvafen.zycheguanjia.utils.ToastUtils;
import com.ixvafen.zycheguanjia.utils.UrlUtils;
import com.ixvafen.zycheguanjia.utils.mapUtils.SensorEventHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Serves as the map's LocationSource for the phone's position and listens for location fixes,
 * clicks, reverse-geocoding results, share-URL results and the host bar's device button; every
 * timer tick and every network reply is handled on mHandler.
 */
public class PositionQueryFragment extends BasePositionQueryFragment implements LocationSource, AMapLocationListener, View.OnClickListener, GeocodeSearch.OnGeocodeSearchListener, TopBaseBarActivity.ChangeDeviceListener, ShareSearch.OnShareSearchListener {

    /**
     * Set by activate and cleared by deactivate and startLocation; onLocationChanged ignores fixes
     * while it is null.
     */
    LocationSource.OnLocationChangedListener mListener;

    /**
     * Built in activate only when null; startLocation and deactivate destroy it and null it, so
     * the next activation builds a fresh client.
     */
    AMapLocationClient mlocationClient;
    AMapLocationClientOption mLocationOption;

    /**
     * Map-type menu, built anew each time showPopupWindow runs.
     */
    private PopupWindow mPopWindow;
    private Button btn_showPopWindow;
    /**
     * Request code passed to requestPermissions in quanxian when fine-location permission is
     * missing.
     */
    private static final int LOCATION_CODE = 1;  //定位权限请求
    @BindView(R.id.fragment_real_time_rajectory_tv_type)
    TextView tv_type;
    @BindView(R.id.fragment_real_time_rajectory_iv_gposition)
    ImageView iv_gposition;
    @BindView(R.id.fragment_real_time_rajectory_iv_voltage)
    ImageView iv_voltage;
    @BindView(R.id.fragment_real_time_rajectory_iv_signalgsm)
    ImageView iv_signalgsm;
    LinearLayout infoWindowLayout;
    /**
     * Current device fix, always read through index 0; it starts as the "trackInfos" argument list
     * and is refilled by the REQUEST_TRACKINFO_SUCCESS case.
     */
    private ArrayList<TrackInfo> trackInfos = new ArrayList<>();
    @BindView(R.id.fragment_real_time_rajectory_tv_otherGpsInfo)
    TextView tv_otherGpsInfo;
    /**
     * Alternative fixes of the selected device from the latest vehicle reply; cleared on each such
     * reply and offered in the popup opened from tv_otherGpsInfo.
     */
    private ArrayList<GetVehicles2.DataBean.DevicelistBean.OtherGpsInfoBean> OtherGpsInfoList;
    private Circle mCircle;
    private Marker marker;
    private Marker marker2;
    /**
     * Reverse geocoder created in initView; its answers go to onRegeocodeSearched, which sets
     * tv_address.
     */
    private GeocodeSearch geocodeSearch;
    /**
     * Address from the latest accurate phone fix, shown in the panel in my-location mode.
     */
    private String mLocationAddress;

    /**
     * Vehicle position last drawn; sharing uses it, and the vehicle button geocodes it again.
     */
    private LatLng mLatLng;
    /**
     * Latest reverse-geocoded vehicle address; shown in the panel and used as the description of a
     * shared WeChat message.
     */
    private String tv_address;
    private String tv_speed;
    private String tv_time;
    private String tv_createTime;
    private String tv_location_type;
    /**
     * Object-state code: "1" to "4" each pick a marker icon and a text colour, and any other value
     * is drawn like "3".
     */
    String iv_state;
    private String sn;

    //pop_window自定义的组件
    TextView pop_window_tv_title;
    TextView pop_window_tv_speed;
    TextView pop_window_tv_sn;
    TextView pop_window_tv_time;
    TextView pop_window_tv_createTime;
    TextView pop_window_tv_address;
    TextView pop_window_tv_location_type;
    TextView pop_window_tv_object_state;
    private LinearLayout ll_info;
    private LinearLayout ll_time;

    /**
     * Zoom used for every camera move; it is read back from the camera before each refresh, so a
     * zoom the user chose survives the next refresh.
     */
    private float zoom = 15;
    private LatLng oldLatLng;
    /**
     * Points collected by drawLine for the track polyline.
     */
    private ArrayList<LatLng> lineList;
    /**
     * True while the my-location button is selected; the panel then shows phone data, and
     * redrawing the vehicle marker leaves the camera where it is.
     */
    private boolean is_MyPosition_click = false;
    /**
     * what code of the once-a-second timer tick; 1 and 3 are codes for messages posted inside this
     * class.
     */
    private static final int REQUEST_DATAS_TIME = 2;
    private static final int REQUEST_TRACKINFO_SUCCESS = 1;
    private static final int REQUER_TRACK_SUCCESS = 3;
    private Polyline mPolyImaginaryLine;
    private String tv_name;
    /**
     * Latest phone position from a fix that was not counted as weak; in mode 1 the camera returns
     * here on each refresh.
     */
    private LatLng mMyLocationPoint;
    private boolean isFirstLatLng;
    /**
     * Fence id whose shape is drawn now; a reply carrying the same id skips the fence request,
     * while a different id clears the fence and reloads it.
     */
    private String deFenceid = "";
    @BindView(R.id.fragment_real_time_rajectory_tv_share_location)
    TextView tv_ShareLocation;
    /**
     * 1 while the phone's location is followed, 2 while the vehicle's is; it is static, so every
     * instance of this fragment shares the value.
     */
    private static int Refresh_MyLocation_Or_TrackLocation = 2;
    private static final String TAG = "PositionQueryFragment";
    private ImageView iv_location;
    private ImageView iv_carLocation;
    /**
     * Seconds left until the next refresh; a value of 0 or 1 makes the next tick refresh at once,
     * so code that wants an immediate refresh sets it to 0.
     */
    int time;
    private Timer timer;
    private TimerTask outTimeTask;
    private Polyline mPolyline;
    /**
     * Screen-bright wake lock acquired in onResume and released in onPause, so the screen stays on
     * while the map is in front.
     */
    PowerManager.WakeLock mWakeLock;
    /**
     * Turns a position into a shareable URL; the answer arrives at the listener set in init.
     */
    private ShareSearch mShareSearch;
    PowerManager pManager;
    private TextView tv_show_time;
    private String vehicleState;
    @BindView(R.id.fragment_real_time_rajectory_tv_changeMapType)
    TextView tv_changeMapType;
    @BindView(R.id.custom_info_window_address2)
    TextView tv_address2;
    private IWXAPI wxapi;
    /**
     * Device id that changeListener sends to fetch the device profile; it starts from the "Sn_id"
     * preference and is replaced by each data reply.
     */
    private String SnDataActivityNeedId = "";
    private String jiejingLat = "";//传递给百度全景的lat
    private String jiejingLng = "";//传递给百度全景的lng
    /**
     * Created in initView, nulled in onPause and rebuilt in onResume; it is handed mLocMarker.
     */
    private SensorEventHelper mSensorHelper;
    /**
     * Arrow marker for the phone, created once by addMarker.
     */
    private Marker mLocMarker;
    public static final String LOCATION_MARKER_FLAG = "mylocation";
    private LocationManager lm;//定位管理器
    /**
     * Vehicle id from the latest data reply; when it is non-empty, the reply takes the vehicle
     * path through requireOtherDevice instead of reading the device's own fix.
     */
    private String vId = "";
    /**
     * Starts true and is changed only in onHiddenChanged; it is static, so it is shared across
     * instances.
     */
    private static boolean isHidden = true;
    /**
     * A value of 1 makes tv_type show "M"; read once in init, with -1 as the default.
     */
    private int IsObd;
    /**
     * Runs on the looper of the thread that created the fragment, so timer ticks and network
     * replies are processed one at a time there; 16, 54, 72 and 43 are the reply codes this class
     * passes to OkHttpPostUtils.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            // Messages that arrive after the fragment has lost its Activity are dropped, because
            // every case needs it for preferences, toasts or intents.
            if (getActivity() != null) {
                switch (msg.what) {
                    case 16: // 实时数据
                        // Markers from the previous cycle, both the device's own marker and those
                        // of other devices on the vehicle, are removed at the start of each data
                        // reply rather than when they are replaced.
                        for (int i = 0; i < markers.size(); i++) {
                            if (markers.get(i) != null)
                                markers.get(i).destroy();
                        }
                        markers.clear();
                        QryDeviceData bean = (QryDeviceData) msg.obj;
                        // A null body only shows a no-data toast; an empty data list does nothing
                        // further.
                        if (bean != null) {
                            ArrayList<QryDeviceData.DataBean> beanList = bean.getData();
                            if (beanList != null && beanList.size() > 0) {

                                Log.e("1611", "bean.tostring:" + beanList.get(0).toString() + " voltag:" + beanList.get(0).getVoltage() + " is null:" + beanList.get(0).getSignalgsm().equals(""));
                                Log.e("1611", "typeid:" + beanList.get(0).getTypeid());
                                ShareParamUtils.putStringParam(getActivity(), "typeid", beanList.get(0).getTypeid());
                                vId = beanList.get(0).getvId();
                                ShareParamUtils.putStringParam(getActivity(), "vId", vId);
                                // A device attached to a vehicle takes the vehicle path: its fix
                                // comes from the 72 reply, which lists every device on the
                                // vehicle. Only a standalone device is read straight from this
                                // reply.
                                if (!vId.equals("")) {
                                    Log.e("1611", "------------");
                                    requireOtherDevice(vId);
                                } else {

                                    // Builds a one-element list from the first entry, so the
                                    // standalone device is drawn by the same
                                    // REQUEST_TRACKINFO_SUCCESS case as the vehicle path.
                                    ArrayList<TrackInfo> trackInfos = new ArrayList<TrackInfo>();
                                    TrackInfo trackInfo = new TrackInfo();
                                    trackInfo.setLat(beanList.get(0).getLat());
                                    jiejingLat = beanList.get(0).getLat();
                                    jiejingLng = beanList.get(0).getLng();
                                    trackInfo.setLng(beanList.get(0).getLng());
                                    trackInfo.setTime(beanList.get(0).getGpstime());
                                    trackInfo.setSpeed(beanList.get(0).getSpeed());
                                    trackInfo.setConnectedtype(beanList.get(0).getConnectedtype());
                                    trackInfo.setCreateTime(beanList.get(0).getCommunicationTime());
                                    trackInfo.setSn(beanList.get(0).getSn());
                                    trackInfos.add(trackInfo);

                                    SnDataActivityNeedId = beanList.get(0).getId();

                                    tv_speed = trackInfos.get(0).getSpeed();
                                    tv_time = trackInfos.get(0).getTime();
                                    tv_createTime = trackInfos.get(0).getCreateTime();
                                    vehicleState = beanList.get(0).getVehicleState();
                                    //voltage locationType signalgsm type
                                    setImgState(beanList.get(0).getVoltage(), beanList.get(0).getLocationType(), beanList.get(0).getSignalgsm(), beanList.get(0).getObjectStete(), beanList.get(0).getConnectedtype());
                                    tv_name = beanList.get(0).getDevicename();
                                    // Fills the panel now with the previous address; the new
                                    // address is filled in when reverse geocoding answers.
                                    setVehicleDatas();
                                    // The marker is drawn from a posted message rather than
                                    // directly, so the drawing runs after this case has finished.
                                    Message message = mHandler.obtainMessage();
                                    message.what = REQUEST_TRACKINFO_SUCCESS;
                                    message.obj = trackInfos;
                                    mHandler.sendMessage(message);
                                    ShareParamUtils.putStringParam(getActivity(), "defenceid", beanList.get(0).getDeFenceid());

                                    // Same fence as last time, so no fence request is made; vId is
                                    // empty on this path, so isNeedRequireOtherDevice only closes
                                    // the progress indicator.
                                    if (deFenceid.equals(beanList.get(0).getDeFenceid())) {
                                        Log.e("1611", "11111111111111111111");
                                        isNeedRequireOtherDevice();
                                    } else {
                                        // Any new fence id, including a change to an empty one,
                                        // clears the drawn fence in requireDeFenceData, and the
                                        // progress indicator closes at the end of that chain.
                                        deFenceid = beanList.get(0).getDeFenceid();
                                        requireDeFenceData(deFenceid);
                                    }
                                }
                            }
                        } else {
                            ToastUtils.showToast(getActivity(), "暂无数据");
                        }
                        break;
                    case REQUEST_TRACKINFO_SUCCESS:
                        ArrayList<TrackInfo> trackInfo = (ArrayList<TrackInfo>) msg.obj;

                        // Replaces the list's contents rather than the list itself, and falls back
                        // to a new list when the argument list was null.
                        if (PositionQueryFragment.this.trackInfos != null) {
                            PositionQueryFragment.this.trackInfos.clear();
                        } else {
                            PositionQueryFragment.this.trackInfos = new ArrayList<>();
                        }
                        PositionQueryFragment.this.trackInfos.addAll(trackInfo);
                        // showMarkerPosition reads the field that was just refilled.
                        showMarkerPosition(PositionQueryFragment.this.trackInfos);
                        break;
                    case REQUEST_DATAS_TIME:
                        Log.e("1511", "time:" + time);
                        // Countdown example: with refresh_map_time at 10, a refresh sets time to
                        // 10, the next ticks show 09 down to 01, and the tick that finds time at 1
                        // refreshes again, ten ticks (about ten seconds) later. Values below 10
                        // are padded to two digits.
                        if (time > 1) {
                            time--;
                            if (time >= 10) {
                                tv_show_time.setText(time + "秒");
                            } else {
                                tv_show_time.setText("0" + time + "秒");
                            }
                            Log.e("1511", "time:" + time);
                        } else {
                            // Reading the zoom before refreshing keeps the user's zoom for the
                            // camera moves that follow.
                            zoom = aMap.getCameraPosition().zoom;
                            time = ShareParamUtils.getIntParam(getActivity(), "refresh_map_time", 10);
                            tv_show_time.setText(time + "秒");
                            // In my-location mode the panel's time line shows the phone's clock,
                            // updated once per refresh cycle.
                            if (is_MyPosition_click) {
                                pop_window_tv_time.setText("时间：" + TimeUtils.getCurrentSystemTime());
                            }
                            // Both modes fetch the vehicle data; mode 1 first recentres the camera
                            // on the phone.
                            if (Refresh_MyLocation_Or_TrackLocation == 1) {
                                if (mMyLocationPoint != null) {
                                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mMyLocationPoint, zoom));
                                }
                                requestDatas();
                            } else {
                                requestDatas();
                            }
                        }
                        break;
                    // Device profile reply to changeListener's request; it opens SnDataActivity
                    // with the profile data.
                    case 54: // 设备资料
                        GetDeviceById deviceById = (GetDeviceById) msg.obj;
                        Intent intent = new Intent(getActivity(), SnDataActivity.class);
                        intent.putExtra("GetDeviceByIdGetData", deviceById.getData());
                        startActivity(intent);
                        break;
                    // Vehicle reply: the alternative-fix list is rebuilt from scratch, and only
                    // the first vehicle in the reply is used.
                    case 72: // 同车其他设备
                        CommonHelper.closeProgress();
                        GetVehicles2 vehicles2 = (GetVehicles2) msg.obj;
                        OtherGpsInfoList.clear();
                        if (vehicles2.getData() != null && vehicles2.getData().size() > 0)
                            setCurRequireDatas(vehicles2.getData().get(0));
                        break;
                    // Fence reply: only the first fence is drawn, then the vehicle's devices are
                    // requested again when vId is set. This is how a fence change found in
                    // setCurRequireDatas leads to a second vehicle request, whose reply finds the
                    // fence id unchanged and stops the chain.
                    case 43: // 围栏数据
                        SearchFenceBean fenceBean = (SearchFenceBean) msg.obj;
                        List<SearchFenceBean.DataBean> dataBeanList = fenceBean.getData();
                        if (dataBeanList != null && dataBeanList.size() > 0) {
                            addRoundFence2(dataBeanList.get(0));
                        }
                        isNeedRequireOtherDevice();
                        break;
                }
            }

            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });
    private boolean is_first_inter_positionQueryFragment = true;

    /**
     * Splits the vehicle's devices. Each device whose sn differs from the stored "sn" preference
     * gets markers through addOtherMarker. For the selected device, every alternative fix goes
     * into OtherGpsInfoList, and the fix whose location type matches map_storage_type for that sn
     * becomes the displayed fix. Example: with "1" stored and fixes of types "0" and "1", both
     * enter the list but only the type "1" fix is drawn and shown.
     */
    private void setCurRequireDatas(GetVehicles2.DataBean dataBean) {
        List<GetVehicles2.DataBean.DevicelistBean> beanList = dataBean.getDevicelist();
        if (beanList != null && beanList.size() > 0) {
            for (int i = 0; i < beanList.size(); i++) {
                GetVehicles2.DataBean.DevicelistBean bean = beanList.get(i);
                if (!bean.getSn().equals(ShareParamUtils.getStringParam(getActivity(), "sn", ""))) {
                    bean.getGpsinfo();
                    addOtherMarker(bean);
                } else {
                    if (bean.getOtherGpsInfo().size() > 0) {
                        List<GetVehicles2.DataBean.DevicelistBean.OtherGpsInfoBean> otherGpsInfos = bean.getOtherGpsInfo();
                        for (int j = 0; j < otherGpsInfos.size(); j++) {
                            Log.e("1611", "J:" + j + "beanList.get(j).getLocationType(:" + otherGpsInfos.get(j).getLocationType() + "   lll:" + ShareParamUtils.getStringParam(getActivity(), "locationType", ""));
                            OtherGpsInfoList.add(otherGpsInfos.get(j));
                            // map_storage_type holds the location type chosen for each sn; it is
                            // written in preInitData, on marker clicks and in addOtherMarker.
                            if (otherGpsInfos.get(j).getLocationType().equals(map_storage_type.get(ShareParamUtils.getStringParam(getActivity(), "sn", "")))) {
                                Log.e("1611", "beanList.get(j).getLocationType():" + otherGpsInfos.get(j).getLocationType() + "   locationType:" + ShareParamUtils.getStringParam(getActivity(), "locationType", ""));
                                GetVehicles2.DataBean.DevicelistBean.OtherGpsInfoBean otherGpsInfoBean = otherGpsInfos.get(j);

                                ArrayList<TrackInfo> trackInfos = new ArrayList<TrackInfo>();
                                TrackInfo trackInfo = new TrackInfo();
                                jiejingLat = otherGpsInfoBean.getLat();
                                jiejingLng = otherGpsInfoBean.getLng();
                                trackInfo.setLat(otherGpsInfoBean.getLat());
                                trackInfo.setLng(otherGpsInfoBean.getLng());
                                trackInfo.setTime(otherGpsInfoBean.getGpstime());
                                trackInfo.setSpeed(otherGpsInfoBean.getSpeed());
                                trackInfo.setConnectedtype(bean.getConnectedtype());
                                trackInfo.setCreateTime(bean.getCommunicationTime());
                                trackInfo.setSn(bean.getSn());
                                trackInfos.add(trackInfo);

                                // Makes the same field updates as the standalone path of case 16,
                                // so the panel looks the same whichever path the data took.
                                SnDataActivityNeedId = bean.getId() + "";
                                tv_speed = trackInfos.get(0).getSpeed();
                                tv_time = trackInfos.get(0).getTime();
                                tv_createTime = trackInfos.get(0).getCreateTime();
                                vehicleState = bean.getVehicleState();
                                //voltage locationType signalgsm type
                                String voltage = bean.getVoltage();
                                String locationType = otherGpsInfoBean.getLocationType();
                                String signalgsm = bean.getSignalgsm();
                                setImgState(bean.getVoltage(), otherGpsInfoBean.getLocationType(), bean.getSignalgsm(), bean.getObjectState(), bean.getConnectedtype());
                                tv_name = bean.getDevicename();
                                setVehicleDatas();

                                // Posted, so the device's own marker is drawn after this loop;
                                // showMarkerPosition then moves the camera away from the other
                                // devices' markers unless my-location mode is on.
                                Message message = mHandler.obtainMessage();
                                message.what = REQUEST_TRACKINFO_SUCCESS;
                                message.obj = trackInfos;
                                mHandler.sendMessage(message);
                                ShareParamUtils.putStringParam(getActivity(), "defenceid", bean.getDeFenceid());

                                // Only a changed fence id triggers a fence request; an unchanged
                                // id needs no follow-up, because this reply already is the vehicle
                                // reply.
                                if (!deFenceid.equals(bean.getDeFenceid())) {
                                    deFenceid = bean.getDeFenceid();
                                    requireDeFenceData(deFenceid);
                                }
                            }
                        }

                    }
                }

            }
        }

    }

    /**
     * Ends a request chain: with a vehicle id it fetches the vehicle's devices (reply 72),
     * otherwise it only closes the progress indicator.
     */
    private void isNeedRequireOtherDevice() {
        if (!vId.equals(""))
            requireOtherDevice(vId);
        else
            CommonHelper.closeProgress();
    }

    /**
     * Always clears the drawn fence first. A non-empty id fetches that fence for the current sn
     * with reply code 43; an empty id goes straight to isNeedRequireOtherDevice.
     */
    private void requireDeFenceData(String deFenceid) {
        clearGeoFence();
        if (!deFenceid.equals("")) {
            Map<String, String> requestMap = MapUtils.getmap();
            requestMap.put("tokenId", ShareParamUtils.getStringParam(getActivity(), "tokenId", ""));
            requestMap.put("sn", sn);
            requestMap.put("fenceid", deFenceid);
            OkHttpPostUtils.okHttpPostRequest(getActivity(), UrlUtils.SEARCH_FENCE, requestMap, mHandler, 43, false);
        } else {
            isNeedRequireOtherDevice();
        }
    }

    /**
     * Requests the devices of the given vehicle ids, with isOnlinevIds fixed at "5"; the reply
     * arrives as message 72.
     */
    private void requireOtherDevice(String vIds) {
        Log.e("1611", "inter require");
        Map<String, String> requestMap = MapUtils.getmap();
        requestMap.put("tokenId", ShareParamUtils.getStringParam(getActivity(), "tokenId", ""));
        requestMap.put("isOnlinevIds", "5");
        requestMap.put("vIds", vIds);
        OkHttpPostUtils.okHttpPostRequest(getActivity(), UrlUtils.GET_VEHICLS2, requestMap, mHandler, 72, false);
    }

    /**
     * Sets the location, signal and voltage icons and the location-type text from the device's
     * string codes, and stores state in iv_state. Location types "0", "1" and "2" give the
     * base-station, GPS and WIFI labels, and any other value falls back to GPS; an unknown signal
     * code shows the full-signal icon.
     */
    private void setImgState(String voltage, String locationType, String signalgsm, String state, String connectType) {
        iv_state = state;
        if (locationType.equals("0")) {
            iv_gposition.setImageResource(R.drawable.fragment_real_time_rajectory_lbs01);
            tv_location_type = "基站定位";
            tv_otherGpsInfo.setText(tv_location_type);
        } else if (locationType.equals("1")) {
            iv_gposition.setImageResource(R.drawable.fragment_real_time_rajectory_gposition01);
            tv_location_type = "GPS定位";
        } else if (locationType.equals("2")) {
            iv_gposition.setImageResource(R.drawable.fragment_real_time_rajectory_wifi);
            tv_location_type = "WIFI定位";
        } else {
            iv_gposition.setImageResource(R.drawable.fragment_real_time_rajectory_gposition01);
            tv_location_type = "GPS定位";
        }
        tv_otherGpsInfo.setText(tv_location_type);
        if (signalgsm.equals("0")) {
            iv_signalgsm.setImageResource(R.drawable.fragment_real_time_rajectory_signalgsm_0);
        } else if (signalgsm.equals("1")) {
            iv_signalgsm.setImageResource(R.drawable.fragment_real_time_rajectory_signalgsm_1);
        } else if (signalgsm.equals("2")) {
            iv_signalgsm.setImageResource(R.drawable.fragment_real_time_rajectory_signalgsm_2);
        } else if (signalgsm.equals("3")) {
            iv_signalgsm.setImageResource(R.drawable.fragment_real_time_rajectory_signalgsm_3);
        } else if (signalgsm.equals("4")) {
            iv_signalgsm.setImageResource(R.drawable.fragment_real_time_rajectory_signalgsm_4);
        } else {
            iv_signalgsm.setImageResource(R.drawable.fragment_real_time_rajectory_signalgsm_4);
        }
        // connectType "0" uses the youyuan icon set, which needs an exact string match of 0, 5,
        // 10, 30, 50, 80 or 100; any other string shows the 100 icon.
        if (connectType.equals("0")) {
            if (voltage.equals("0")) {
                iv_voltage.setImageResource(R.drawable.fragment_real_time_rajectory_voltage_youyuan_0);
            } else if (voltage.equals("5")) {
                iv_voltage.setImageResource(R.drawable.fragment_real_time_rajectory_voltage_youyuan_5);
            } else if (voltage.equals("10")) {
                iv_voltage.setImageResource(R.drawable.fragment_real_time_rajectory_voltage_youyuan_10);
            } else if (voltage.equals("30")) {
                iv_voltage.setImageResource(R.drawable.fragment_real_time_rajectory_voltage_youyuan_30);
            } else if (voltage.equals("50")) {
                iv_voltage.setImageResource(R.drawable.fragment_real_time_rajectory_voltage_youyuan_50);
            } else if (voltage.equals("80")) {
                iv_voltage.setImageResource(R.drawable.fragment_real_time_rajectory_voltage_youyuan_80);
            } else if (voltage.equals("100")) {
                iv_voltage.setImageResource(R.drawable.fragment_real_time_rajectory_voltage_youyuan_100);
            } else {
                iv_voltage.setImageResource(R.drawable.fragment_real_time_rajectory_voltage_youyuan_100);
            }
        } else {
            // Other connect types sort the number into ranges: 0, 1–5, 6–15, 16–30, 31–50, 51–99
            // and exactly 100. For example, "12" falls in 6–15 and shows the 10 icon. Negative
            // numbers and numbers above 100 match no branch and leave the previous icon in place.
            try {
                int intvoltage = Integer.parseInt(voltage);
                if (intvoltage == 0) {
                    iv_voltage.setImageResource(R.drawable.fragment_real_time_rajectory_voltage_0);
                } else if (intvoltage > 0 && intvoltage <= 5) {
                    iv_voltage.setImageResource(R.drawable.fragment_real_time_rajectory_voltage_5);
                } else if (intvoltage > 5 && intvoltage <= 15) {
                    iv_voltage.setImageResource(R.drawable.fragment_real_time_rajectory_voltage_10);
                } else if (intvoltage > 15 && intvoltage <= 30) {
                    iv_voltage.setImageResource(R.drawable.fragment_real_time_rajectory_voltage_30);
                } else if (intvoltage > 30 && intvoltage <= 50) {
                    iv_voltage.setImageResource(R.drawable.fragment_real_time_rajectory_voltage_50);
                } else if (intvoltage > 50 && intvoltage < 100) {
                    iv_voltage.setImageResource(R.drawable.fragment_real_time_rajectory_voltage_80);
                } else if (intvoltage == 100) {
                    iv_voltage.setImageResource(R.drawable.fragment_real_time_rajectory_voltage_100);
                }
            } catch (Exception e) {
                if (voltage.equals("0")) {
                    iv_voltage.setImageResource(R.drawable.fragment_real_time_rajectory_voltage_0);
                } else if (voltage.equals("5")) {
                    iv_voltage.setImageResource(R.drawable.fragment_real_time_rajectory_voltage_5);
                } else if (voltage.equals("10")) {
                    iv_voltage.setImageResource(R.drawable.fragment_real_time_rajectory_voltage_10);
                } else if (voltage.equals("30")) {
                    iv_voltage.setImageResource(R.drawable.fragment_real_time_rajectory_voltage_30);
                } else if (voltage.equals("50")) {
                    iv_voltage.setImageResource(R.drawable.fragment_real_time_rajectory_voltage_50);
                } else if (voltage.equals("80")) {
                    iv_voltage.setImageResource(R.drawable.fragment_real_time_rajectory_voltage_80);
                } else if (voltage.equals("100")) {
                    iv_voltage.setImageResource(R.drawable.fragment_real_time_rajectory_voltage_100);
                } else {
                    iv_voltage.setImageResource(R.drawable.fragment_real_time_rajectory_voltage_100);
                }
            }

        }
    }

    /**
     * Restores the selected device's sn, state text, state colour code and location type from
     * preferences before any data has arrived.
     */
    @Override
    protected void preInitData() {
        super.preInitData();
        iv_state = ShareParamUtils.getStringParam(getActivity(), "objectStateColor", "");
        // A countdown of zero makes the first timer tick refresh at once.
        time = 0;
        isFirstLatLng = true;
        vehicleState = ShareParamUtils.getStringParam(getActivity(), "objectState", "");
        sn = ShareParamUtils.getStringParam(getActivity(), "sn", "");
        ShareParamUtils.putStringParam(getActivity(), "sn", sn);
        if (ShareParamUtils.getStringParam(getActivity(), "locationType", "").equals("0")) {
            tv_location_type = "基站定位";
        } else if (ShareParamUtils.getStringParam(getActivity(), "locationType", "").equals("") | ShareParamUtils.getStringParam(getActivity(), "locationType", "").equals("1")) {
            tv_location_type = "GPS定位";
        } else if (ShareParamUtils.getStringParam(getActivity(), "locationType", "").equals("2")) {
            tv_location_type = "WIFI定位";
        }
        // Seeds map_storage_type so the first vehicle reply picks this sn's fix by its stored
        // location type.
        map_storage_type.put(ShareParamUtils.getStringParam(getActivity(), "sn", ""), ShareParamUtils.getStringParam(getActivity(), "locationType", ""));
    }


    /**
     * 请求实时数据
     */
    private void requestDatas() {
        // Requests the latest data for the current sn, handled as message 16; marker clicks change
        // sn, so the next refresh follows the clicked device.
        Map<String, String> requestMap = MapUtils.getmap();
        requestMap.put("tokenId", ShareParamUtils.getStringParam(getActivity(), "tokenId", ""));
        requestMap.put("sn", sn);
        Log.e("1611", "sn:" + sn);
        OkHttpPostUtils.okHttpPostRequest(getActivity(), UrlUtils.QRY_DEVICE_DATA, requestMap, mHandler, 16, true);
    }

    @Override
    protected void init(View view, @Nullable Bundle savedInstanceState) {
        // The first fix comes from the "trackInfos" argument; initView handles both the empty and
        // the non-empty case.
        trackInfos = getArguments().getParcelableArrayList("trackInfos");
        mShareSearch = new ShareSearch(getContext());
        mShareSearch.setOnShareSearchListener(this);
        // On a successful share-URL lookup, wraps the URL in a WeChat webpage message titled with
        // the device name and described by the last address, adds a 150×150 thumbnail scaled from
        // the launcher icon, and sends it to a chat session. A failed lookup returns without
        // sending.
        mShareSearch.setOnShareSearchListener(new ShareSearch.OnShareSearchListener() {
            @Override
            public void onPoiShareUrlSearched(String s, int i) {
                Log.e(TAG, "onPoiShareUrlSearched: " + s);
            }

            @Override
            public void onLocationShareUrlSearched(String s, int i) {
                Log.e(TAG, "onLocationShareUrlSearched: " + s);
                if (i != AMapException.CODE_AMAP_SUCCESS) {
                    return;
                }
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = s;
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = tv_name + "的位置";
                msg.description = tv_address;
                Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.launch_icon2);
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
                bmp.recycle();
                msg.setThumbImage(thumbBmp);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = tv_name;
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneSession;
                wxapi.sendReq(req);
            }

            @Override
            public void onNaviShareUrlSearched(String s, int i) {
                Log.e(TAG, "onNaviShareUrlSearched: " + s);
            }

            @Override
            public void onBusRouteShareUrlSearched(String s, int i) {

            }

            @Override
            public void onDrivingRouteShareUrlSearched(String s, int i) {

            }

            @Override
            public void onWalkRouteShareUrlSearched(String s, int i) {

            }
        });
        wxapi = WXAPIFactory.createWXAPI(getContext(), Constant.WXAPP_ID, false);
        SnDataActivityNeedId = ShareParamUtils.getStringParam(getActivity(), "Sn_id", "");
        tv_name = ShareParamUtils.getStringParam(getActivity(), "nameAndIdnum", "未知设备");
        // The default -1 is treated by setVehicleDatas like any value other than 1.
        IsObd = ShareParamUtils.getIntParam(getActivity(), "IsObd", -1);
        OtherGpsInfoList = new ArrayList<>();
        initView(view, savedInstanceState);
        initIcon();
        //选中另一个 Marker 时候 重置计数时间， 使各Marker状态得到 刷新
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // 只有其他设备的 Marker 携带设备数据
                if (!(marker.getObject() instanceof GetVehicles2.DataBean.DevicelistBean)) {
                    return false;
                }
                GetVehicles2.DataBean.DevicelistBean bean = (GetVehicles2.DataBean.DevicelistBean) marker.getObject();
                // Saves the outgoing device's chosen location type under its sn before sn
                // switches, so selecting that device again restores its choice.
                map_storage_type.put(ShareParamUtils.getStringParam(getActivity(), "sn", ""), ShareParamUtils.getStringParam(getActivity(), "locationType", ""));
                ShareParamUtils.putStringParam(getActivity(), "sn", bean.getSn()); //供本地储存的locationType查询用
                sn = bean.getSn();
                ShareParamUtils.putStringParam(getActivity(), "locationType", bean.getGpsinfo().getLocationType());
                ShareParamUtils.putStringParam(getActivity(), "connectType", bean.getConnectedtype());
                // A countdown of zero plus a zero-delay schedule gives an immediate refresh for
                // the newly selected device.
                time = 0;
                resetTimeTask();
                timer = new Timer(true);
                timer.schedule(outTimeTask, 0, 1000);
                // Returning false keeps the map's default marker-click handling.
                return false;
            }
        });
    }

    /**
     * Sets the location and voltage icons from stored preferences, so the panel has icons before
     * the first data reply; an unknown location type leaves the layout's icon.
     */
    public void initIcon() {
        String locationType = ShareParamUtils.getStringParam(getActivity(), "locationType", "");
        if (locationType.equals("1")) {
            iv_gposition.setImageResource(R.drawable.fragment_real_time_rajectory_gposition01);
        } else if (locationType.equals("2")) {
            iv_gposition.setImageResource(R.drawable.fragment_real_time_rajectory_wifi);
        } else if (locationType.equals("0")) {
            iv_gposition.setImageResource(R.drawable.fragment_real_time_rajectory_lbs01);
        }
        if (ShareParamUtils.getStringParam(getActivity(), "connectType", "").equals("0")) {
            iv_voltage.setImageResource(R.drawable.fragment_real_time_rajectory_voltage_youyuan_100);
        } else {
            iv_voltage.setImageResource(R.drawable.fragment_real_time_rajectory_voltage_100);
        }
    }

    private void initView(View view, Bundle savedInstanceState) {
        btn_showPopWindow = view.findViewById(R.id.btn_show_popWindow);
        ll_time = view.findViewById(R.id.fragment_real_time_rajectory_ll_time);
        tv_show_time = view.findViewById(R.id.fragment_real_time_rajectory_tv_show_time);
        tv_show_time.setText("0" + time + "秒");
        iv_location = view.findViewById(R.id.fragment_real_time_rajectory_iv_location);
        iv_carLocation = view.findViewById(R.id.fragment_real_time_rajectory_iv_CarLocation);
        //pop_window自定义的组件
        pop_window_tv_title = view.findViewById(R.id.custom_info_window_title);
        pop_window_tv_speed = view.findViewById(R.id.custom_info_window_speed);
        pop_window_tv_sn = view.findViewById(R.id.custom_info_window_sn);
        pop_window_tv_time = view.findViewById(R.id.custom_info_window_time);
        pop_window_tv_createTime = view.findViewById(R.id.custom_info_window_createTime);
        pop_window_tv_address = view.findViewById(R.id.custom_info_window_address);
        pop_window_tv_location_type = view.findViewById(R.id.custom_info_window_location_type);
        pop_window_tv_object_state = view.findViewById(R.id.custom_info_window_object_state);
        ll_info = view.findViewById(R.id.fragment_real_time_rajectory_ll_info);
        iv_carLocation.setOnClickListener(this);
        lineList = new ArrayList<>();
        tv_changeMapType.setOnClickListener(this);
        tv_ShareLocation.setOnClickListener(this);
        iv_location.setOnClickListener(this);
        btn_showPopWindow.setOnClickListener(this);
        tv_otherGpsInfo.setOnClickListener(this);
        //定时刷新
        resetTimeTask();
        timer = new Timer(true);
        timer.schedule(outTimeTask, 0, 1000);

        // An empty argument list switches straight to the phone's location; a null list takes
        // neither branch.
        if (trackInfos != null && trackInfos.size() == 0) {
            startLocation();
            ToastUtils.showToast(getActivity(), "当前没有数据");
        } else if (trackInfos != null && trackInfos.size() > 0) {
            jiejingLat = trackInfos.get(0).getLat();
            jiejingLng = trackInfos.get(0).getLng();
            tv_speed = trackInfos.get(0).getSpeed();
            tv_time = trackInfos.get(0).getTime();
            tv_createTime = trackInfos.get(0).getCreateTime();
            setVehicleDatas();
        }
        mSensorHelper = new SensorEventHelper(getActivity());
        if (mSensorHelper != null) {
            mSensorHelper.registerSensorListener();
        }
        // Each tick only triggers an asynchronous request whose reply comes back through mHandler,
        // so geocodeSearch is set here before showMarkerPosition can use it.
        geocodeSearch = new GeocodeSearch(getActivity());
        geocodeSearch.setOnGeocodeSearchListener(this);
    }

    /**
     * Draws markers for another device on the vehicle. The first time an sn is seen, its current
     * gpsinfo location type is remembered, and only fixes of that type are drawn. Each marker
     * carries the device bean, which the marker-click listener checks, and is kept in markers so
     * the next data reply removes it.
     */
    private void addOtherMarker(GetVehicles2.DataBean.DevicelistBean bean) {
        if (map_storage_type.get(bean.getSn()) == null) {
            map_storage_type.put(bean.getSn(), bean.getGpsinfo().getLocationType());
        }
        List<GetVehicles2.DataBean.DevicelistBean.OtherGpsInfoBean> otherGpsInfos = bean.getOtherGpsInfo();
        if (otherGpsInfos == null) {
            return;
        }
        for (int j = 0; j < otherGpsInfos.size(); j++) {
            if (otherGpsInfos.get(j).getLocationType().equals(map_storage_type.get(bean.getSn()))) {
                LatLng latLng = new LatLng(Double.parseDouble(otherGpsInfos.get(j).getLat()), Double.parseDouble(otherGpsInfos.get(j).getLng()));
                Marker marker = aMap.addMarker(new MarkerOptions().position(latLng));
                if (bean.getObjectState().equals("4")) {
                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.fragment_position_query_dingwei_icon_gray));
                } else if (bean.getObjectState().equals("3")) {
                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.fragment_position_query_dingwei_icon_black));
                } else if (bean.getObjectState().equals("2")) {
                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.fragment_position_query_dingwei_icon_blue));
                } else if (bean.getObjectState().equals("1")) {
                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.fragment_position_query_dingwei_icon_green));
                } else {
                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.fragment_position_query_dingwei_icon_black));
                }
                marker.setObject(bean);
                // The camera moves to each device drawn here; the selected device's marker, drawn
                // later from a posted message, moves it again unless my-location mode is on.
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));

                markers.add(marker);
            }
        }

    }

    /**
     * Every marker drawn in a refresh cycle; all are destroyed at the start of the next message
     * 16.
     */
    private ArrayList<Marker> markers = new ArrayList<>();
    private int pendingCount = 2;

    /**
     * Draws the selected device's marker from the field this.trackInfos; the argument is not read.
     * It colours the icon and the state text by iv_state, opens the info window, starts reverse
     * geocoding for the address, and saves the position as the circle.lat and circle.lng
     * preferences. Empty coordinates or an empty list only show a toast.
     */
    private void showMarkerPosition(ArrayList<TrackInfo> trackInfos) {
        if (this.trackInfos.size() > 0) {

            if (!this.trackInfos.get(0).getLat().equals("") && !this.trackInfos.get(0).getLng().equals("")) {
                mLatLng = new LatLng(Double.valueOf(this.trackInfos.get(0).getLat()), Double.valueOf(this.trackInfos.get(0).getLng()));
                ShareParamUtils.putStringParam(getActivity(), "circle.lng", this.trackInfos.get(0).getLng());
                ShareParamUtils.putStringParam(getActivity(), "circle.lat", this.trackInfos.get(0).getLat());
                Log.e("1511", "-----------------------------mLatlng:" + mLatLng.latitude + " lng:" + mLatLng.longitude);
                getAddressByLatlng(mLatLng);
                marker = aMap.addMarker(new MarkerOptions().position(mLatLng));
                marker.setObject(this.trackInfos.get(0).getSn());
                markers.add(marker);
                if (iv_state.equals("4")) {
                    pop_window_tv_object_state.setTextColor(Color.GRAY);
                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.fragment_position_query_dingwei_icon_gray));
                } else if (iv_state.equals("3")) {
                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.fragment_position_query_dingwei_icon_black));
                    pop_window_tv_object_state.setTextColor(Color.BLACK);
                } else if (iv_state.equals("2")) {
                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.fragment_position_query_dingwei_icon_blue));
                    pop_window_tv_object_state.setTextColor(Color.BLUE);
                } else if (iv_state.equals("1")) {
                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.fragment_position_query_dingwei_icon_green));
                    pop_window_tv_object_state.setTextColor(Color.GREEN);
                } else {
                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.fragment_position_query_dingwei_icon_black));
                    pop_window_tv_object_state.setTextColor(Color.BLACK);
                }
                marker.showInfoWindow();
                if (!is_MyPosition_click) {
                    // In my-location mode the marker is still drawn, but the camera stays on the
                    // phone.
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mLatLng, zoom));
                }
            } else {
                ToastUtils.showToast(getActivity(), "没有数据");
            }

        } else {
            ToastUtils.showToast(getActivity(), "没有数据");
        }
    }

    /**
     * Drops the current client and listener, so that when the map activates this source again
     * after setMyLocationEnabled(true), activate builds a fresh client.
     */
    private void startLocation() {
        if (mListener != null) {
            mListener = null;
        }
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
        aMap.setLocationSource(this);// 设置定位监听
        aMap.setMyLocationEnabled(true);
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);// 定位一次，且将视角移动到地图中心点。

    }

    /**
     * Restarts what onPause stopped: the timer (when the fragment is not hidden), the wake lock,
     * the location client and the sensor helper.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.e("1511", "isHidden:" + isHidden());
        // isHidden stays true until onHiddenChanged runs, so on the first resume the timer started
        // in initView keeps running untouched.
        if (!isHidden) {
            Log.e("1511", "inter ishidden");
            resetTimeTask();
            timer = new Timer(true);
            timer.schedule(outTimeTask, 1000, 1000);
        }
        // A "true" value forces an immediate refresh and is cleared; "need_and_dont_reseat"
        // restarts the timer but keeps the countdown. resetTimeTask cancels any timer started
        // above, so only one stays scheduled.
        if (ShareParamUtils.getStringParam(getActivity(), "PositionQueryFragmentNeedRefresh", "false").equals("true")) {
            ShareParamUtils.putStringParam(getActivity(), "PositionQueryFragmentNeedRefresh", "false");
            time = 0;
            resetTimeTask();
            timer = new Timer(true);
            timer.schedule(outTimeTask, 1000, 1000);
        } else if (ShareParamUtils.getStringParam(getActivity(), "PositionQueryFragmentNeedRefresh", "false").equals("need_and_dont_reseat")) {
            resetTimeTask();
            timer = new Timer(true);
            timer.schedule(outTimeTask, 1000, 1000);
        }
        pManager = (PowerManager) getActivity().getSystemService(Context
                .POWER_SERVICE);
        // A new lock is made on every resume and released in onPause, keeping the screen bright
        // while the fragment is in front.
        mWakeLock = pManager.newWakeLock((PowerManager.SCREEN_BRIGHT_WAKE_LOCK |
                PowerManager.ON_AFTER_RELEASE), TAG);
        mWakeLock.acquire();
        if (mlocationClient != null) {
            mlocationClient.startLocation();
        }
        // onPause nulls the helper, so a resume after a pause takes the else branch, rebuilds the
        // helper and reattaches the phone marker if one exists.
        if (mSensorHelper != null) {
            mSensorHelper.registerSensorListener();
        } else {
            mSensorHelper = new SensorEventHelper(getActivity());
            if (mSensorHelper != null) {
                mSensorHelper.registerSensorListener();
                if (mSensorHelper.getCurrentMarker() == null && mLocMarker != null) {
                    mSensorHelper.setCurrentMarker(mLocMarker);
                }
            }
        }
    }


    /**
     * Stops the timer, wake lock, sensor listener and location updates; a cancelled Timer cannot
     * be reused, so every restart goes through resetTimeTask and a new Timer.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (timer != null) {
            timer.cancel();
        }
        if (outTimeTask != null) {
            outTimeTask.cancel();
        }
        if (mWakeLock != null) {
            mWakeLock.release();
        }
        if (mSensorHelper != null) {
            mSensorHelper.unRegisterSensorListener();
            mSensorHelper.setCurrentMarker(null);
            mSensorHelper = null;
        }
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
        }
    }

    /**
     * Hiding stops the timer and location updates; showing restarts them with a one-second delay
     * and keeps the countdown value, so the countdown carries on from where it stopped.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isHidden = hidden;
        if (hidden) {
            if (timer != null) {
                timer.cancel();
            }
            if (outTimeTask != null) {
                outTimeTask.cancel();
            }
            if (mlocationClient != null) {
                mlocationClient.stopLocation();
            }
        } else {
            if (mlocationClient != null) {
                mlocationClient.startLocation();
            }
            resetTimeTask();
            timer = new Timer(true);
            timer.schedule(outTimeTask, 1000, 1000);
        }
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        // The map calls this when the phone's location layer is turned on; a client is built only
        // when none exists, in high-accuracy mode with a one-second interval.
        mListener = listener;
        if (mlocationClient == null) {

            mlocationClient = new AMapLocationClient(getActivity());
            mLocationOption = new AMapLocationClientOption();

            //初始化定位参数
            mlocationClient.setLocationListener(this);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//高精度定位

            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            mLocationOption.setOnceLocationLatest(true);
            mLocationOption.setInterval(1000);

            //显示我的位置
            MyLocationStyle myLocationStyle;
            myLocationStyle = new MyLocationStyle();
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_down));
            // A transparent stroke and fill hide the accuracy circle, leaving only the custom
            // icon.
            myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
            myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
            aMap.setMyLocationStyle(myLocationStyle);
            aMap.moveCamera(CameraUpdateFactory.zoomTo(zoom));

            //启动定位
            mlocationClient.startLocation();

        }

    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Destroys the client, so the next activate builds a new one.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    /**
     * Stays true until a fix more accurate than 50 m arrives; until then each good fix checks
     * accuracy again and reattaches the phone marker to the sensor helper.
     */
    private boolean is_first_location = true;

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Fixes are ignored unless the map has activated this source.
        if (mListener != null && aMapLocation != null) {

            Log.e("1514", "accuracy:" + aMapLocation.getAccuracy() + "  type:" + aMapLocation.getLocationType() + " lat:" + aMapLocation.getLatitude() + " lng:" + aMapLocation.getLongitude());
            if (aMapLocation != null
                    && aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                // A successful fix re-arms the network-error toast, so that toast shows once per
                // run of failures.
                if (!showLocationErrorToast) {
                    showLocationErrorToast = true;
                }
                LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());

                // A fix of location type 6 with accuracy above 50 m counts as weak. xinhao_times
                // counts down, and a warning is due whenever it is below 1, after which it resets
                // to 3. Starting from 3, that warns on every fourth weak fix; the my-location
                // button sets it to -1, so the first weak fix warns at once. The toast itself
                // shows only in my-location mode, and a weak fix redraws the vehicle marker
                // without moving the phone markers.
                if (aMapLocation.getLocationType() == 6 && aMapLocation.getAccuracy() > 50) {
                    if (xinhao_times < 1) {
                        if (is_need_show_locationchange_toast) {
                            ToastUtils.showToast(getActivity(), "当前GPS信号弱，请移动到开阔地带或检查GPS是否打开");
                        }
                        xinhao_times = 3;
                    } else {
                        xinhao_times--;
                    }
                    showMarkerPosition(trackInfos);

                } else {
                    mLocationAddress = aMapLocation.getAddress();
                    // 显示系统小蓝点
                    mListener.onLocationChanged(aMapLocation);

                    mMyLocationPoint = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    // The vehicle marker is drawn once an accurate fix exists, so the first view
                    // shows both; addMarker does nothing after its first call.
                    if (is_first_location) {
                        if (aMapLocation.getAccuracy() < 50) {
                            is_first_location = false;
                            oldLatLng = mMyLocationPoint;
                            showMarkerPosition(trackInfos);
                        }
                        addMarker(latLng);
                        mSensorHelper.setCurrentMarker(mLocMarker);
                    } else if (oldLatLng != mMyLocationPoint) {
                        Log.e("Amap", aMapLocation.getLatitude() + "," + aMapLocation.getLongitude());
                        oldLatLng = mMyLocationPoint;
                        mLocMarker.setPosition(latLng);
                        marker2.setPosition(latLng);
                    }
                }


            } else {
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                // Code 12 opens the permission or GPS-settings prompt in quanxian, but only when
                // DialogUtils has no dialog or reports its authorization dialog dismissed. Code 4
                // shows a network toast once until a success re-arms it. Other codes are only
                // logged.
                if (aMapLocation.getErrorCode() == 12) {
                    //手动提示开启定位权限
                    Log.e("1511", "dialog is null?" + (DialogUtils.getDialog() == null));
                    if (DialogUtils.getDialog() == null || DialogUtils.authorizationDialogIsDismiss()) {
                        Log.e("1511", "inter show dialog");
                        quanxian();
                    }
                } else if (aMapLocation.getErrorCode() == 4) {
                    if (showLocationErrorToast) {
                        ToastUtils.showToast(getActivity(), "定位失败，请检查您的网络！");
                        showLocationErrorToast = false;
                    }
                } else {
                    Log.e("AmapErr", errText);
                }

            }
        }

    }

    //打开地址与权限设置
    public void quanxian() {
        // With GPS on, asks for fine-location permission if it is not yet granted, using request
        // code LOCATION_CODE; with GPS off, shows a toast and opens the system location settings
        // with request code 1315.
        FragmentActivity activity = getActivity();
        lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        //判断GPS是否正常启动
        if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                Log.e("BRG", "没有权限");
                //没有权限，请求权限
                ActivityCompat.requestPermissions(getActivity(), new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION
                }, LOCATION_CODE);
            }
        } else {
            Log.e("BRG", "系统检测到未开启GPS定位服务");
            Toast.makeText(getContext(), "系统检测到未开启GPS定位服务", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, 1315);
        }
    }

    /**
     * Weak-signal countdown: it runs from 3 down to 0 between warnings, and -1 forces the next
     * warning.
     */
    private int xinhao_times = 3;
    /**
     * True only in my-location mode; gates the weak-signal toast.
     */
    private boolean is_need_show_locationchange_toast = false;
    /**
     * True while the network-error toast may be shown; cleared after the toast shows and set again
     * by a successful fix.
     */
    private boolean showLocationErrorToast = true;
    int i = 1;

    /**
     * Adds the two phone markers at the point, both centred on it: an arrow (mLocMarker, which is
     * later given to the sensor helper) and a person icon. Once they exist this returns at once,
     * and onLocationChanged moves them instead.
     */
    private void addMarker(LatLng latLng) {
        if (null != mLocMarker) {
            return;
        }
        Bitmap bMap = BitmapFactory.decodeResource(this.getResources(),
                R.drawable.my_location_arror);
        BitmapDescriptor des = BitmapDescriptorFactory.fromBitmap(bMap);

        MarkerOptions options = new MarkerOptions();
        options.icon(des);
        options.anchor(0.5f, 0.5f);
        options.position(latLng);
        mLocMarker = aMap.addMarker(options);

        Bitmap bMap2 = BitmapFactory.decodeResource(this.getResources(),
                R.drawable.my_location_people);
        BitmapDescriptor des2 = BitmapDescriptorFactory.fromBitmap(bMap2);

        MarkerOptions options2 = new MarkerOptions();
        options2.icon(des2);
        options2.anchor(0.5f, 0.5f);
        options2.position(latLng);
        marker2 = aMap.addMarker(options2);

    }

    /**
     * 设置 vehicle数据
     */
    private void setVehicleDatas() {
        // Fills the info panel from the shared fields. tv_type shows M for IsObd 1 and otherwise V
        // or T according to the stored connectType, and the state text colour follows iv_state.
        // My-location mode shows the phone model and address and hides the speed, while the
        // refresh tick sets the time line. Vehicle mode shows the device fields and saves gpstime
        // to preferences.
        if (IsObd == 1) {
            tv_type.setText("M");
        } else if (ShareParamUtils.getStringParam(getActivity(), "connectType", "").equals("0")) {  //若有源设备标志为 V
            tv_type.setText("V");
        } else {
            tv_type.setText("T");
        }
        Log.e("1511", "ivstate:" + iv_state);
        if (iv_state.equals("4")) {
            pop_window_tv_object_state.setTextColor(Color.GRAY);
        } else if (iv_state.equals("3")) {
            pop_window_tv_object_state.setTextColor(Color.parseColor("#50505B"));
        } else if (iv_state.equals("2")) {
            pop_window_tv_object_state.setTextColor(Color.BLUE);
        } else if (iv_state.equals("1")) {
            pop_window_tv_object_state.setTextColor(Color.GREEN);
        } else {
            pop_window_tv_object_state.setTextColor(Color.parseColor("#50505B"));
        }
        pop_window_tv_speed.setText("速度：" + tv_speed + "km/h");
        if (is_MyPosition_click) {
            pop_window_tv_speed.setVisibility(View.INVISIBLE);
            pop_window_tv_address.setText("地址：" + mLocationAddress);
            pop_window_tv_title.setText("手机(我的位置)");
            pop_window_tv_sn.setText("手机型号：" + Build.MODEL);
            pop_window_tv_location_type.setText("");
            pop_window_tv_object_state.setText("");

        } else {
            pop_window_tv_speed.setVisibility(View.VISIBLE);
            pop_window_tv_time.setText("定位时间：" + tv_time);
            ShareParamUtils.putStringParam(getActivity(), "gpstime", tv_time);
            pop_window_tv_createTime.setText("信号时间：" + tv_createTime);
            pop_window_tv_address.setText("地址：" + tv_address);
            pop_window_tv_title.setText(tv_name);
            pop_window_tv_location_type.setText(tv_location_type);
            pop_window_tv_object_state.setText(vehicleState);
            pop_window_tv_sn.setText("设备号：" + ShareParamUtils.getStringParam(getActivity(), "sn", ""));
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_real_time_rajectory;
    }

    @Override
    protected int getaMapView() {
        return R.id.fragment_real_time_rajectory_map;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Toggles between the normal and satellite map, then calls addFence.
            case R.id.btn_show_popWindow:
                if (aMap.getMapType() == AMap.MAP_TYPE_NORMAL) {
                    aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
                } else if (aMap.getMapType() == AMap.MAP_TYPE_SATELLITE) {
                    aMap.setMapType(AMap.MAP_TYPE_NORMAL);
                }
                addFence();
                break;
            case R.id.fragment_real_time_rajectory_iv_location:  //我的位置
                // Rebuilds the location client, then switches to refresh mode 1; setting
                // xinhao_times to -1 makes the first weak fix warn at once.
                startLocation();
                Refresh_MyLocation_Or_TrackLocation = 1;
                is_need_show_locationchange_toast = true;
                xinhao_times = -1;
                is_MyPosition_click = true;
                iv_location.setImageResource(R.mipmap.location_select);
                iv_carLocation.setImageResource(R.mipmap.jichedingwei_unselect);
                if (mMyLocationPoint != null) {
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mMyLocationPoint, zoom));
                }
                break;
            case R.id.fragment_real_time_rajectory_iv_CarLocation:  //车辆位置
                // Vehicle mode: turns off the phone location layer, redraws the vehicle marker,
                // requests its address again and refills the panel with device data.
                Refresh_MyLocation_Or_TrackLocation = 2;
                is_MyPosition_click = false;
                is_need_show_locationchange_toast = false;
                iv_location.setImageResource(R.mipmap.location_unselect);
                iv_carLocation.setImageResource(R.mipmap.jichedingwei_select);
                aMap.setMyLocationEnabled(false);
                showMarkerPosition(trackInfos);
                if (mLatLng != null) {
                    getAddressByLatlng(mLatLng);
                }
                setVehicleDatas();
                break;
            case R.id.fragment_real_time_rajectory_tv_changeMapType:
                showPopupWindow();
                break;
            case R.id.fragment_real_time_rajectory_tv_share_location:
                // Asks for confirmation, then requests an AMap share URL for the vehicle's last
                // drawn position; the listener set in init sends the URL to WeChat.
                DialogUtils.ShowSelectDialog(getContext(), "提醒", "即将分享地址给微信好友", new DialogUtils.PositiveButtonClicked() {
                    @Override
                    public void clicked(DialogInterface dialog, int which) {
                        if (mLatLng == null) {
                            ToastUtils.showToast(getActivity(), "无位置点");
                            return;
                        }
                        LatLonSharePoint latLonSharePoint = new LatLonSharePoint(mLatLng.latitude, mLatLng.longitude, tv_name + "的位置");
                        mShareSearch.searchLocationShareUrlAsyn(latLonSharePoint);
                    }
                });
                break;
            case R.id.fragment_real_time_rajectory_tv_otherGpsInfo:
                // The callback restarts the timer at zero, so the newly chosen location type is
                // fetched at once.
                showOtherGpsInfoPopupWindow(tv_otherGpsInfo, OtherGpsInfoList, new BasePositionQueryFragment.changeLocationTypeListener() {
                    @Override
                    public void changeLocationTypeListener() {
                        time = 0;
                        resetTimeTask();
                        timer = new Timer(true);
                        timer.schedule(outTimeTask, 0, 1000);
                    }
                });
                break;
        }
    }

    /**
     * Builds a three-item menu: normal map, satellite map, and street view. Street view opens
     * BaiduQuanjingActivity with the last known device coordinates as strings, or shows a toast
     * when none are known.
     */
    private void showPopupWindow() {
        View view1 = LayoutInflater.from(getContext()).inflate(R.layout.popwindow_layout, null);
        LinearLayout pop_layout = view1.findViewById(R.id.pop_layout);
        TextView tv1 = new TextView(getActivity());
        tv1.setTextSize(12);
        tv1.setPadding(40, 20, 40, 20);
        tv1.setText("普通地图");
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dismiss();
                aMap.setMapType(AMap.MAP_TYPE_NORMAL);
            }
        });

        TextView tv2 = new TextView(getActivity());
        tv2.setTextSize(12);
        tv2.setPadding(40, 20, 40, 20);
        tv2.setText("卫星地图");
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dismiss();
                aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
            }
        });

        TextView tv3 = new TextView(getActivity());
        tv3.setTextSize(12);
        tv3.setPadding(40, 20, 40, 20);
        tv3.setText("街景地图");
        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dismiss();
                Intent intent = new Intent(getActivity(), BaiduQuanjingActivity.class);
                if (!jiejingLat.equals("") && !jiejingLng.equals("")) {
                    intent.putExtra("lat", jiejingLat);
                    intent.putExtra("lng", jiejingLng);
                    getActivity().startActivity(intent);
                } else {
                    ToastUtils.showToast(getActivity(), "无位置点");
                }

            }
        });

        tv1.setBackgroundColor(Color.parseColor("#ffffff"));
        tv2.setBackgroundColor(Color.parseColor("#ffffff"));
        tv3.setBackgroundColor(Color.parseColor("#ffffff"));
        pop_layout.addView(tv1);
        pop_layout.addView(tv2);
        pop_layout.addView(tv3);
        // Made focusable, with a background drawable and outside touch enabled, so a tap outside
        // closes it. The offsets place its top-left corner at the top-right corner of
        // tv_changeMapType: x moves by the anchor's width and y moves up by its height.
        mPopWindow = new PopupWindow(view1, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(view1);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);//控制pop窗口消失
        mPopWindow.showAsDropDown(tv_changeMapType, tv_changeMapType.getWidth(),
                -tv_changeMapType.getHeight());
    }


    /**
     * Starts an asynchronous reverse geocode within 500 m, using AMap coordinates; the result
     * arrives in onRegeocodeSearched.
     */
    private void getAddressByLatlng(LatLng latLng) {
        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500f, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);

    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // A failed lookup keeps the previous address. An empty formatted address is still stored,
        // and setVehicleDatas then refreshes the panel.
        if (i != AMapException.CODE_AMAP_SUCCESS) {
            return;
        }

        Log.e("1511", "inter onRegeocodeSearched: lat:" + regeocodeResult.getRegeocodeQuery().getPoint().getLatitude() + "      lng:" + regeocodeResult.getRegeocodeQuery().getPoint().getLongitude() + "    i:" + i);
        String formatAddress = regeocodeResult.getRegeocodeAddress().getFormatAddress();
        if (formatAddress.isEmpty()) {
            Log.e("1511", "formatAddress is empty");
        }
        tv_address = formatAddress;
        setVehicleDatas();
    }

    /**
     * A cancelled TimerTask cannot be scheduled again, so each restart builds a new task, and
     * callers pair it with a new Timer; the old Timer is cancelled here so that only one runs.
     * The task only posts to mHandler, which keeps UI work off the timer thread.
     */
    public void resetTimeTask() {
        if (timer != null) {
            timer.cancel();
        }
        if (outTimeTask != null) {
            outTimeTask.cancel();
        }
        outTimeTask = new TimerTask() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(REQUEST_DATAS_TIME);
            }
        };
    }

    /**
     * Appends a point to lineList, skipping a point whose coordinates both equal the last point's.
     * From the second distinct point on, each addition draws a new polyline through all the points
     * so far.
     */
    public void drawLine(LatLng newPoint) {
        if (lineList.size() > 0) {
            if (lineList.get(lineList.size() - 1).latitude == newPoint.latitude && lineList.get(lineList.size() - 1).longitude == newPoint.longitude) {
                Log.e("1511", "轨迹点相同");

            } else {
                lineList.add(newPoint);
                addPolylineInPlayGround();
            }
        } else {
            lineList.add(newPoint);
        }
    }

    /**
     * 绘制轨迹
     */
    private void addPolylineInPlayGround() {
        // Draws a textured gradient line of width 28 through every point in lineList.
        mPolyline = aMap.addPolyline(new PolylineOptions().setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.custtexture))
                .addAll(lineList).useGradient(true).width(28));
    }

    /**
     * Draws a textured geodesic line between two points at z-index 1.
     */
    private void setUpMap(LatLng latlngA, LatLng latlngB) {
        // 绘制一个大地曲线
        aMap.addPolyline(new PolylineOptions()
                .setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.custtexture))
                .add(latlngA, latlngB)
                .width(15).geodesic(true)).setZIndex(1);
    }

    public synchronized LatLng getLocationLatLng(AMapLocation location) {
        return new LatLng(location.getLatitude(), location.getLongitude());
    }


    @Override
    public void changeListener(TextView tv_left, View line_left) {
        // Host-bar callback: relabels the left item and requests the selected device's profile by
        // SnDataActivityNeedId; message 54 then opens SnDataActivity.
        tv_left.setText("资料");
        Map<String, String> map = MapUtils.getmap();
        map.put("tokenId", ShareParamUtils.getStringParam(getActivity(), "tokenId", ""));
        map.put("id", SnDataActivityNeedId);
        OkHttpPostUtils.okHttpPostRequest(getActivity(), UrlUtils.GET_DEVUCE_BY_ID, map, mHandler, 54, true);
    }

    @Override
    public void onPoiShareUrlSearched(String s, int i) {

    }

    @Override
    public void onLocationShareUrlSearched(String s, int i) {
        // Only logs the result of a location share lookup; nothing is sent from here.
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            Log.e(TAG, "onLocationShareUrlSearched: " + s);
        } else {
            Log.e(TAG, "错误的string " + s);

        }

    }

    @Override
    public void onNaviShareUrlSearched(String s, int i) {

    }

    @Override
    public void onBusRouteShareUrlSearched(String s, int i) {

    }

    @Override
    public void onDrivingRouteShareUrlSearched(String s, int i) {

    }

    @Override
    public void onWalkRouteShareUrlSearched(String s, int i) {

    }
}
