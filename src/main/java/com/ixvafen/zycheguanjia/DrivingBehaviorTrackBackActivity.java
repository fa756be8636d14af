/*
 * Replays a recorded driving trace on an AMap map. The intent's TrackInfo list becomes LatLng
 * points, which are drawn as a textured polyline with start and end markers and animated by a
 * SmoothMoveMarker car icon. Play, pause and stop are posted as mHandler messages. These update
 * the control icon and the CAR_STATE and IS_CAR_MOVE_FINISH flags, which onClick reads to pick the
 * next message. The marker's move listener maps the remaining distance onto the progress bar and
 * posts the stop message at zero. With an empty list, the activity instead shows the phone's own
 * position through the LocationSource callbacks.
 */
package com.ixvafen.zycheguanjia;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.util.Log;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.ixvafen.zycheguanjia.bean.TrackInfo;
import com.ixvafen.zycheguanjia.utils.TimeUtils;
import com.ixvafen.zycheguanjia.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 *         回放轨迹界面
 */
public class DrivingBehaviorTrackBackActivity extends TopBaseBarActivity implements View.OnClickListener, LocationSource,
        AMapLocationListener, View.OnTouchListener {

    private static final String TAG = "TraceReplayFragment";
    /**
     * Listener handed in by the map in activate; location fixes are forwarded to it, and it is
     * null after deactivate.
     */
    LocationSource.OnLocationChangedListener mListener;
    /**
     * Rebuilt by every successful showMarkerPosition; onClick ignores clicks while it is still
     * null.
     */
    SmoothMoveMarker smoothMarker  = null;
    private ArrayList<TrackInfo> trackInfos;
    private String curChooseDate = TimeUtils.getCurrentSystemTime();
    private String sn;
    private String sn2;
    private int GET_CURCHOOSEDATE_YEAR = 1;
    private int GET_CURCHOOSEDATE_MONTH = 2;
    private int GET_CURCHOOSEDATE_DAY_OF_MONTH = 3;
    /**
     * Message codes handled by mHandler; onClick and the move listener post them instead of acting
     * directly.
     */
    private static final int TYPE_DRIVED_WAY_STOP = 4;
    private static final int TYPE_DRIVED_WAY_PAUSE = 5;
    private static final int TYPE_DRIVED_WAY_PLAY = 6;
    private static final int REQUER_TRACE_REPLAY_DATAS_SUCCESS = 7;
    AMapLocationClient mlocationClient;
    AMapLocationClientOption mLocationOption;
    private AMap aMap;
    private UiSettings mUiSettings;
    /**
     * Value passed to setTotalDuration: the point count divided by the current speed factor.
     */
    private int car_Run_Duration;
    /**
     * True while the car is playing; onClick sends PAUSE when it is true and PLAY when it is
     * false.
     */
    private boolean CAR_STATE = false;
    /**
     * Set by the stop message; the next play click first rebuilds the replay from the first point.
     */
    private boolean IS_CAR_MOVE_FINISH = false;
    /**
     * Remaining distance reported by the first move callback; it becomes the progress bar maximum.
     */
    private double init_distance;
    /**
     * Reset to true whenever a replay restarts, so the next first callback captures the full
     * distance again.
     */
    private boolean IS_FIRST_INTER_MOVE = true;
    private Marker starMarker;
    private Marker endMarker;
    private List<LatLng> points;
    /**
     * Offset in points where the marker's current sub-list starts; it accumulates across pauses
     * and is reset by initSmoothMarker.
     */
    private int index;
    private float rotate;

    /**
     * 处理消息队列
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        // The Handler is created while the activity is constructed, so these cases run on the main
        // thread and may touch views.
        @Override
        public boolean handleMessage(Message msg) {
            if (this != null) {
                switch (msg.what) {
                    case TYPE_DRIVED_WAY_PLAY:
                        iv_playback_contral.setImageResource(R.mipmap.sound_stop_n);
                        smoothMarker.startSmoothMove();
                        CAR_STATE = true;
                        break;
                    case TYPE_DRIVED_WAY_PAUSE:
                        iv_playback_contral.setImageResource(R.mipmap.sound_play_n);
                        // getIndex counts within the current sub-list, so the earlier offset plus
                        // it plus one gives a position in the full list, e.g. offset 10 and marker
                        // index 4 give 15.
                        index = index + smoothMarker.getIndex() + 1;
                        // Clamps a pause on the last point back into range, e.g. 50 points and
                        // index 50 becomes 49.
                        if (points.size() == index) {
                            index = index - 1;
                        }
                        // Keeps the marker's current angle, taken as 360 minus getRotateAngle, so
                        // it can be reapplied after the points are reset below.
                        rotate = 360 - smoothMarker.getMarker().getRotateAngle();
                        smoothMarker.destroy();
                        smoothMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.drawable.icon_car));
                        Log.e("1511", "points.size:" + points.size() + " index:" + index);
                        LatLng realPoint = points.get(index);
                        // Writes the paused point into its nearest list slot, so the remaining
                        // sub-list starts exactly where the car stopped; the next PLAY moves only
                        // over that rest.
                        Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(points, realPoint);
                        points.set(pair.first, realPoint);
                        List<LatLng> passedPoints = points.subList(pair.first, points.size()); //获取从最近点到终点的坐标集合
                        smoothMarker.setPoints(passedPoints);

                        smoothMarker.setRotate(rotate);

                        CAR_STATE = false;
                        break;

                    case TYPE_DRIVED_WAY_STOP:
                        iv_playback_contral.setImageResource(R.mipmap.sound_play_n);
                        smoothMarker.stopMove();
                        CAR_STATE = false;
                        IS_CAR_MOVE_FINISH = true;
                        break;
                    // New trace data: progress and icon are reset, and msg.obj must be an
                    // ArrayList of TrackInfo, which replaces the field before redrawing.
                    case REQUER_TRACE_REPLAY_DATAS_SUCCESS:
                        IS_FIRST_INTER_MOVE = true;
                        pb_play_seek_bar.setProgress(0);
                        iv_playback_contral.setImageResource(R.mipmap.sound_play_n);
                        trackInfos = (ArrayList<TrackInfo>) msg.obj;
                        Log.e("1511", "trackInfos.size:" + trackInfos.size());
                        showMarkerPosition(trackInfos);
                        break;
                    default:
                        break;
                }
            } else {
                Log.e("1511", "inter tracereplayfragment activity");
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_driving_behavior_track_back;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("驾驶详情回放");
        setBackBtnIsVisible(true);
        initView(savedInstanceState);
    }

    /**
     * These fields are filled by DrivingBehaviorTrackBackActivity_ViewBinding, so they stay
     * package-visible rather than private.
     */
    @BindView(R.id.activity_driving_behavior_track_back_tmv_map)
    TextureMapView mMapView;
    @BindView(R.id.activity_driving_behavior_track_back_iv)
    ImageView iv_playback_speed;
    @BindView(R.id.activity_driving_behavior_track_back_iv_playback_contral)
    ImageView iv_playback_contral;
    @BindView(R.id.fragment_trace_replay_pb_play_seek_bar)
    ProgressBar pb_play_seek_bar;
    @BindView(R.id.activity_driving_behavior_track_back_ll)
    LinearLayout ll_fragment_trace_replay_ll;
    private Calendar mCalendar;
    @BindView(R.id.activity_driving_behavior_track_back)
    RelativeLayout activityDrivingBehaviorTrackBack;

    private void initView(Bundle savedInstanceState) {
        iv_playback_speed.setOnClickListener(this);
        iv_playback_contral.setOnClickListener(this);
        // The extra must be present: a null list would throw at the size check below.
        trackInfos = getIntent().getParcelableArrayListExtra("trackInfos");
        // The map view must get onCreate before getMap; the other lifecycle methods below forward
        // the remaining events.
        mMapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mMapView.getMap();
            mUiSettings = aMap.getUiSettings();
            mUiSettings.setZoomControlsEnabled(false);
            mUiSettings.setLogoBottomMargin(-50);// 去除logo
        }
        // With no points, the map follows the device location and the playback bar is hidden;
        // otherwise the trace is drawn at once.
        if (trackInfos.size() == 0) {
            startLocation();
            ToastUtils.showToast(DrivingBehaviorTrackBackActivity.this, "当前没有数据");
            ll_fragment_trace_replay_ll.setVisibility(View.INVISIBLE);
        } else {
            ll_fragment_trace_replay_ll.setVisibility(View.VISIBLE);
            Log.e("1511", "trackInfos.size:" + trackInfos.size());
            showMarkerPosition(trackInfos);
        }
        mCalendar = Calendar.getInstance();
    }

    /**
     * 展示行车轨迹的位置
     *
     * @param list
     */
    public void showMarkerPosition(ArrayList<TrackInfo> list) {
        // The size check reads the parameter, but the camera and points come from the trackInfos
        // field; every caller here passes that field or sets it first.
        if (list.size() < 2) {
            ToastUtils.showToast(this, "当前时段没有轨迹");
        } else {
            if (ll_fragment_trace_replay_ll.getVisibility() == View.INVISIBLE) {
                ll_fragment_trace_replay_ll.setVisibility(View.VISIBLE);
            }

            if (smoothMarker != null) {
                smoothMarker.destroy();
            }
            // Centers the map on the first point at zoom 12; a latitude or longitude string that
            // does not parse makes Double.valueOf throw.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.valueOf(trackInfos.get(0).getLat()),
                    Double.valueOf(trackInfos.get(0).getLng())), 12));
            smoothMarker = new SmoothMoveMarker(aMap);
            initSmoothMarker();
            // The polyline is drawn from a fresh list, so it always shows the full trace even
            // after pauses have rewritten points.
            addPolylineInPlayGround();

        }

    }

    /**
     * 每次调用方法重新初始化运动Marker的点对列表
     */
    private void initSmoothMarker() {

        // Each call rebuilds points from trackInfos and restarts the offset at 0, so pause
        // arithmetic begins at the first point again.
        points = readLatLngs();
        index = 0;
        Log.e("1511", "points.size:" + points.size());
        smoothMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.drawable.icon_car));// 设置平滑移动的图标

        LatLng drivePoint = points.get(0);

        // Removing the old start and end markers keeps repeated replays from stacking markers on
        // the map.
        if (starMarker != null) {
            starMarker.remove();
        }
        if (endMarker != null) {
            endMarker.remove();
        }
        starMarker = aMap.addMarker(new MarkerOptions().position(points.get(0))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.amap_start)));

        endMarker = aMap.addMarker(new MarkerOptions().position(points.get(points.size() - 1))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.amap_end)));
        // Because drivePoint is points[0], the nearest slot is normally 0, and the sub-list is the
        // whole trace.
        Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(points, drivePoint);
        points.set(pair.first, drivePoint);
        List<LatLng> passedPoints = points.subList(pair.first, points.size());// 获取运动Marker的点对集合

        smoothMarker.setPoints(passedPoints); // 设置平滑移动的点集合
        smoothMarker.setMoveListener(new SmoothMoveMarker.MoveListener() {
            @Override
            public void move(final double v) {
                // The callback's work is moved onto the UI thread before it touches the progress
                // bar.
                DrivingBehaviorTrackBackActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (IS_FIRST_INTER_MOVE) {
                            IS_FIRST_INTER_MOVE = false;
                            // The code treats v as remaining distance: with a first v of 5000, the
                            // maximum is 5000, and a later v of 1200 shows progress 3800.
                            pb_play_seek_bar.setMax((int) v);
                            init_distance = v;
                        }
                        pb_play_seek_bar.setProgress((int) (init_distance - v));
                        // Only an exact 0.0 ends playback, through the stop message.
                        if (v == 0.0) {
                            mHandler.sendEmptyMessage(TYPE_DRIVED_WAY_STOP);
                        }
                    }
                });
            }
        });
        // 设置滑动的总时间
        // The speed tag ("1", "2" or "3") divides the point count, as changeCarSpeed does.
        car_Run_Duration = points.size() / Integer.parseInt((String) iv_playback_speed.getTag());
        // For example, 90 points at tag "3" give 30.
        smoothMarker.setTotalDuration(car_Run_Duration);
        smoothMarker.setVisible(true);

    }

    private Polyline mPolyline;

    /**
     * Replaces any previous polyline, so only one trace line is on the map.
     */
    private void addPolylineInPlayGround() {
        List<LatLng> list = readLatLngs();
        if (mPolyline != null) {
            mPolyline.remove();
        }
        mPolyline = aMap.addPolyline(new PolylineOptions()
                .setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.custtexture))
                .addAll(list)
                .useGradient(true)
                .width(28));
    }


    /**
     * Returns a new list with one LatLng per TrackInfo, in order; callers may modify it without
     * affecting trackInfos.
     */
    private List<LatLng> readLatLngs() {
        List<LatLng> points = new ArrayList<LatLng>();
        for (int i = 0; i < trackInfos.size(); i++) {
            points.add(new LatLng(Double.valueOf(trackInfos.get(i).getLat()),
                    Double.valueOf(trackInfos.get(i).getLng())));
        }
        return points;
    }

    /**
     * 默认显示手机当前定位对应的高德地图的位置
     */
    private void startLocation() {
        // Drops any earlier listener and client, so the next activate builds a fresh client.
        if (mListener != null) {
            mListener = null;
        }
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
        aMap.moveCamera(CameraUpdateFactory.zoomTo(12));
        // Registering this activity as the source makes the map call activate and deactivate when
        // the location layer is shown or hidden.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        // 设置定位的类型为定位模式
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);

    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        mListener = listener;
        // The client is created only once; a repeated activate just swaps in the new listener.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            // 设置定位监听
            mlocationClient.setLocationListener(this);
            // 设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();// 开启定位

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    /**
     * Both save overloads forward the bundle to the map view so it can restore its own state.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (mListener != null && aMapLocation != null) {
            // Error code 0 means success, and only then is the fix passed to the map; a failure is
            // logged with its code and text.
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
            } else {
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                Log.e("AmapErr", errText);

            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }


    @Override
    public void onClick(View v) {
        // Clicks do nothing until a trace has been shown and the marker exists.
        if (smoothMarker == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.activity_driving_behavior_track_back_iv:
                changeCarSpeed();
                break;
            case R.id.activity_driving_behavior_track_back_iv_playback_contral:
                Log.e("1512", "time:" + car_Run_Duration);
                // After a finished run, the replay is rebuilt from the start, and because the stop
                // left CAR_STATE false, the same click then sends PLAY.
                if (IS_CAR_MOVE_FINISH) {
                    IS_CAR_MOVE_FINISH = false;
                    IS_FIRST_INTER_MOVE = true;
                    smoothMarker.destroy();
                    showMarkerPosition(trackInfos);
                }
                if (!CAR_STATE) {
                    mHandler.sendEmptyMessage(TYPE_DRIVED_WAY_PLAY);
                } else {
                    mHandler.sendEmptyMessage(TYPE_DRIVED_WAY_PAUSE);
                }
                break;
        }
    }

    /**
     * 改变小车移动的速度
     */
    private void changeCarSpeed() {
        // Traces with fewer than 3 points keep their duration, and the speed icon and tag do not
        // change.
        if (trackInfos.size() < 3) {
            smoothMarker.setTotalDuration(car_Run_Duration);
        } else {
            // Cycles the tag 1→2→3→1, with durations n/2, n/3 and n, e.g. 120 points give 60, 40
            // and 120.
            if (iv_playback_speed.getTag().equals("1")) {
                car_Run_Duration = (trackInfos.size()) / 2;
                smoothMarker.setTotalDuration(car_Run_Duration);
                iv_playback_speed.setTag("2");
                iv_playback_speed.setImageResource(R.mipmap.jiabeier);
            } else if (iv_playback_speed.getTag().equals("2")) {
                car_Run_Duration = (trackInfos.size()) / 3;
                smoothMarker.setTotalDuration(car_Run_Duration);
                iv_playback_speed.setTag("3");
                iv_playback_speed.setImageResource(R.mipmap.jiabeisan);
            } else {
                car_Run_Duration = trackInfos.size();
                smoothMarker.setTotalDuration(car_Run_Duration);
                iv_playback_speed.setTag("1");
                iv_playback_speed.setImageResource(R.mipmap.jiabei1);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // Stops location updates and drops queued messages, so no handler case runs against
        // destroyed views.
        deactivate();
        mHandler.removeCallbacksAndMessages(null);
    }
}
