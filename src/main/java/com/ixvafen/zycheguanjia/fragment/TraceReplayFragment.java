/*
 * Replays a device's recorded track for a chosen day or date range on an AMap map: a
 * SmoothMoveMarker car moves along the points, a textured polyline draws the route, start and end
 * markers are added, and a shared info window shows speed, heading, time and a reverse-geocoded
 * address. The first track comes from the fragment arguments in initView. Later tracks are
 * requested through OkHttpPostUtils from requestDatas or onHiddenChanged, and the response comes
 * back to mHandler as REQUER_TRACE_REPLAY_DATAS_SUCCESS, which stores trackInfos and calls
 * showMarkerPosition. Playback is driven by PLAY, PAUSE and STOP messages on mHandler, which share
 * the index, CAR_STATE, IS_CAR_MOVE_FINISH and IS_FIRST_INTER_MOVE fields with the marker's move
 * listener. A screen wake lock is held from onResume to onPause.
 */
package com.ixvafen.zycheguanjia.fragment;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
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
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.ixvafen.zycheguanjia.R;
import com.ixvafen.zycheguanjia.TopBaseBarActivity;
import com.ixvafen.zycheguanjia.bean.TrackInfo;
import com.ixvafen.zycheguanjia.utils.MapUtils;
import com.ixvafen.zycheguanjia.utils.OkHttpPostUtils;
import com.ixvafen.zycheguanjia.utils.ShareParamUtils;
import com.ixvafen.zycheguanjia.utils.TimeUtils;
import com.ixvafen.zycheguanjia.utils.ToastUtils;
import com.ixvafen.zycheguanjia.utils.UrlUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * Acts as the click listener for its own views, the map's location source and location listener,
 * the reverse-geocode listener and the host activity's device-change listener.
 */
public class TraceReplayFragment extends Fragment implements View.OnClickListener, LocationSource, AMapLocationListener, View.OnTouchListener, TopBaseBarActivity.ChangeDeviceListener, GeocodeSearch.OnGeocodeSearchListener {

    /**
     * Result code given to OkHttpPostUtils; the handler treats message.obj of this message as an
     * ArrayList<TrackInfo>.
     */
    private static final int REQUER_TRACE_REPLAY_DATAS_SUCCESS = 0x7;
    private static final String TAG = "TraceReplayFragment";
    /**
     * Info window text views; they stay null until getInfoWindowView inflates the window layout
     * for the first time.
     */
    TextView tv_name, tv_speed, tv_imei, tv_locationType, tv_time, tv_position;
    TextureMapView mMapView = null;
    LinearLayout infoWindowLayout;
    private AMap aMap;
    private TextView tv_forward_day;
    private TextView tv_current_day;
    private TextView tv_after_day;
    private ImageView iv_playback_contral;
    private ImageView iv_playback_speed;
    private ProgressBar pb_play_seek_bar;
    /**
     * Points of the track on screen, set from the arguments in initView and replaced by each
     * successful response; marker titles and the car's index are positions in this list.
     */
    private ArrayList<TrackInfo> trackInfos;
    private Button btn_showPopWindow;
    private TextView tv_search;
    private Calendar mCalendar;
    /**
     * Date that the day-step buttons and the date pickers start from, kept as text that TimeUtils
     * parses.
     */
    private String curChooseDate = TimeUtils.getCurrentSystemTime();
    /**
     * Selector passed to TimeUtils.getYearOrMonthOrDay to pick the year out of curChooseDate; the
     * next two pick the month and the day.
     */
    private int GET_CURCHOOSEDATE_YEAR = 1;
    private int GET_CURCHOOSEDATE_MONTH = 2;
    private int GET_CURCHOOSEDATE_DAY_OF_MONTH = 3;
    private LinearLayout ll_fragment_trace_replay_ll;
    private PopupWindow mPopWindow;
    private String sn;
    private String sn2;
    @BindView(R.id.fragment_trace_replay_ll_start_time)
    LinearLayout ll_start_time;
    @BindView(R.id.fragment_trace_replay_tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.fragment_trace_replay_ll_end_time)
    LinearLayout ll_end_time;
    @BindView(R.id.fragment_trace_replay_tv_end_time)
    TextView tv_end_time;
    /**
     * Handler message codes for playback; they share mHandler with the track response code.
     */
    private static final int TYPE_DRIVED_WAY_STOP = 0x4;//停止
    private static final int TYPE_DRIVED_WAY_PAUSE = 0x5;//暂停
    private static final int TYPE_DRIVED_WAY_PLAY = 0x6;//播放
    /**
     * True while the car is moving: set by PLAY, cleared by PAUSE and STOP, and read to decide
     * whether the play button pauses or plays.
     */
    private boolean CAR_STATE = false;
    /**
     * Set by STOP when the car reaches the end; PAUSE is ignored while it is set, and the play
     * button rebuilds the whole track before playing again.
     */
    private boolean IS_CAR_MOVE_FINISH = false;
    /**
     * Makes the first move callback record the remaining distance as the progress bar maximum;
     * reset for each new track and each replay.
     */
    private boolean IS_FIRST_INTER_MOVE = true;
    /**
     * 当前车辆行驶到的位置的索引
     */
    private int index = 0;
    /**
     * Time the fragment was opened for, from the arguments or the "gpstime" preference; its first
     * ten characters are used as the date label.
     */
    private String gpstime;
    PowerManager pManager;
    PowerManager.WakeLock mWakeLock;
    /**
     * Camera zoom used when a track is drawn; replay stores the current camera zoom here so
     * rebuilding keeps the user's zoom.
     */
    private float zoom = 12f;
    private boolean first_index_is_1 = true;


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            if ((smoothMarker != null)) {
                if (ShareParamUtils.getStringParam(getActivity(), "connectType", "").equals("0")) {
                    mHandler.sendEmptyMessage(TYPE_DRIVED_WAY_PAUSE);
                }
            }

        } else {
            gpstime = ShareParamUtils.getStringParam(getActivity(), "gpstime", "");
            sn = ShareParamUtils.getStringParam(getActivity(), "sn", null);
            // An empty gpstime falls back to the current time so the pickers and day buttons
            // always have a date to start from.
            curChooseDate = gpstime.equals("") ? TimeUtils.getCurrentSystemTime() : gpstime;
            // These views exist only after the info window has been inflated once; they are
            // refreshed only while trackInfos holds at least one point.
            if (tv_imei != null && tv_name != null && tv_locationType != null && !trackInfos.isEmpty()) {
                tv_imei.setText("设备号:" + ShareParamUtils.getStringParam(getActivity(), "sn", ""));
                tv_name.setText("名称：" + ShareParamUtils.getStringParam(getActivity(), "nameAndIdnum", "未知设备"));
                tv_locationType.setText("定位方式：" + getLocationType() + "  卫星：" + trackInfos.get(0).getSatelliteNum() + "颗");
            }
            Log.e("1511", "pgstime:" + gpstime);

            // Installs the shared adapter again so markers keep using the fragment's own info
            // window view.
            aMap.setInfoWindowAdapter(infoWindowAdapter);
            if (gpstime.equals("")) {
                tv_start_time.setText(TimeUtils.getCurrentSystemTime());
                tv_end_time.setText(TimeUtils.getCurrentSystemTime());
            } else {
                // Keeps the first ten characters, the date part of a value such as yyyy-MM-dd
                // HH:mm:ss; a gpstime shorter than ten characters throws here.
                tv_start_time.setText(gpstime.substring(0, 10));
                tv_end_time.setText(gpstime.substring(0, 10));
            }
            try {
                Map<String, String> map = MapUtils.getmap();
                map.put("tokenId", ShareParamUtils.getStringParam(getActivity(), "tokenId", ""));
                // An empty gpstime is replaced by the current time so the request below always
                // names a day.
                if (gpstime.equals("")) {
                    gpstime = TimeUtils.getCurrentSystemTime();
                }
                // The start and end times span the whole day of gpstime, from 00:00:00 to
                // 23:59:59.
                map.put("sTime", TimeUtils.changeDateFormat(gpstime) + " 00:00:00");
                map.put("eTime", TimeUtils.changeDateFormat(gpstime) + " 23:59:59");
                map.put("sn", ShareParamUtils.getStringParam(getActivity(), "sn", ""));
                map.put("locationType", map_location_type);
                // The response is posted to mHandler with REQUER_TRACE_REPLAY_DATAS_SUCCESS and
                // drawn by showMarkerPosition.
                OkHttpPostUtils.okHttpPostRequest(getActivity(), UrlUtils.FIND_TRACK_HIS, map, mHandler, REQUER_TRACE_REPLAY_DATAS_SUCCESS, true);
                // Sets the filter label from the stored filter: "" is all, "0" base station, "1"
                // GPS, "2" WIFI; any other value leaves the label unchanged.
                if (map_location_type.equals("")) {
                    tv_changeLocationType.setText("全部");
                } else if (map_location_type.equals("0")) {
                    tv_changeLocationType.setText("基站");
                } else if (map_location_type.equals("1")) {
                    tv_changeLocationType.setText("GPS");
                } else if (map_location_type.equals("2")) {
                    tv_changeLocationType.setText("WIFI");
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Maps the "locationType" preference to a label: "0" gives base station, "2" gives WIFI, and
     * "", "1" and any other value give GPS; the non-short-circuit | evaluates both tests but
     * yields the same result as ||.
     */
    private String getLocationType() {
        if (ShareParamUtils.getStringParam(getActivity(), "locationType", "").equals("0")) {
            return "基站定位";
        } else if (ShareParamUtils.getStringParam(getActivity(), "locationType", "").equals("") | ShareParamUtils.getStringParam(getActivity(), "locationType", "").equals("1")) {
            return "GPS定位";
        } else if (ShareParamUtils.getStringParam(getActivity(), "locationType", "").equals("2")) {
            return "WIFI定位";
        } else {
            return "GPS定位";
        }
    }

    /**
     * Marker whose info window is current; set on marker clicks and to the car when a track is
     * built, and hidden by a map click.
     */
    private Marker cur_marker;

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
        if (smoothMarker != null && CAR_STATE) {
            mHandler.sendEmptyMessage(TYPE_DRIVED_WAY_PAUSE);
        }
        if (mWakeLock != null) {
            mWakeLock.release();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * Location source state: the map's listener, the location client and its options, created in
     * activate and cleared in deactivate.
     */
    LocationSource.OnLocationChangedListener mListener;
    AMapLocationClient mlocationClient;
    AMapLocationClientOption mLocationOption;
    /**
     * Runs playback and response messages on the looper of the thread that builds the fragment;
     * messages that arrive after the fragment is detached from its activity are ignored, and the
     * callback always returns false.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (getActivity() != null)
                switch (message.what) {
                    case TYPE_DRIVED_WAY_PAUSE:
                        // After the car has finished, pausing would move index past the track, so
                        // the message is dropped.
                        if (IS_CAR_MOVE_FINISH) {//移动已完成时不再进行暂停操作
                            return false;
                        }
                        // Adds the car's current segment plus one to index, so lookups of index +
                        // getIndex() keep pointing into trackInfos; with index 0 and getIndex() 3,
                        // index becomes 4.
                        index = index + (smoothMarker.getIndex() + 1);
                        iv_playback_contral.setImageResource(R.mipmap.bofang);
                        smoothMarker.stopMove();
                        CAR_STATE = false;
                        break;
                    // Arrival at the end: the icon returns to play, index restarts at 0 and
                    // IS_CAR_MOVE_FINISH makes the next play rebuild the track.
                    case TYPE_DRIVED_WAY_STOP:
                        iv_playback_contral.setImageResource(R.mipmap.bofang);
                        smoothMarker.stopMove();
                        index = 0;
                        CAR_STATE = false;
                        IS_CAR_MOVE_FINISH = true;
                        break;
                    case TYPE_DRIVED_WAY_PLAY:
                        iv_playback_contral.setImageResource(R.mipmap.zanting);
                        smoothMarker.startSmoothMove();
                        CAR_STATE = true;
                        break;
                    // A new track resets the progress bar, the index and the play icon before the
                    // list is stored and drawn.
                    case REQUER_TRACE_REPLAY_DATAS_SUCCESS:
                        IS_FIRST_INTER_MOVE = true;
                        index = 0;
                        pb_play_seek_bar.setProgress(0);
                        iv_playback_contral.setImageResource(R.mipmap.bofang);
                        trackInfos = (ArrayList<TrackInfo>) message.obj;
                        Log.e("1511", "datas.size:" + trackInfos.size());
                        showMarkerPosition(trackInfos);
                        break;
                }
            return false;
        }
    });

    private String position_Cur_MarkerId;

    private float rotate;

    /**
     * Builds the car's path from trackInfos, adds start and end markers titled "0" and the last
     * index so the click handler can find their TrackInfo, sets the click and move listeners and
     * the move duration. trackInfos must hold at least two points; both callers call it only then.
     * With which 0 it also adds a marker for each intermediate point.
     */
    private void initSmoothMarker(int which) {

        // readLatLngs returns a new list, so the set call below changes only this copy, not
        // trackInfos.
        points = readLatLngs();

        smoothMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.drawable.icon_car));
        LatLng drivePoint = points.get(0);
        starMarker = aMap.addMarker(new MarkerOptions().position(points.get(0)).icon(BitmapDescriptorFactory.fromResource(R.mipmap.amap_start)).title("0"));
        endMarker = aMap.addMarker(new MarkerOptions().position(points.get(points.size() - 1)).icon(BitmapDescriptorFactory.fromResource(R.mipmap.amap_end)).title(points.size() - 1 + ""));

        // Finds the point of the list nearest to the first point; the car path starts at that
        // index and that point is replaced by the first point itself.
        Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(points, drivePoint);
        points.set(pair.first, drivePoint);
        final List<LatLng> subList = points.subList(pair.first, points.size());
        // Intermediate markers cover positions 1 to size - 2, leaving the ends to the start and
        // end markers; each title is its index in trackInfos and the snippet is "DefaultMarker".
        // They are added on a new thread.
        if (which == 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    for (int i = 1; i < subList.size() - 1; i++) {
                        aMap.addMarker(new MarkerOptions().position(readLatLngs().get(i)).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_alarm_fragment_location)).title(i + "").snippet("DefaultMarker"));
                    }
                }
            }).start();
        }

        Log.e("1515", "points.size:" + points.size() + " sublist.size:" + subList.size() + " lastlat:" + subList.get(subList.size() - 1).latitude + " lastlng:" + subList.get(subList.size() - 1).longitude + " starlat:" + subList.get(0).latitude + " startlng:" + subList.get(0) + "2222:" + subList.get(subList.size() - 2));
        // For the car, the info values come from index + getIndex(); for any other marker the
        // title is parsed as a position in trackInfos, so every marker added here must carry a
        // numeric title. Returning false lets the map's default click handling run.
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                position_Cur_MarkerId = marker.getId();
                cur_marker = marker;
                if (currentPositionIsSmoothMarker()) {
                    tv_speed.setText("速度：" + trackInfos.get(index + smoothMarker.getIndex()).getSpeed() + "km/h");
                    tv_time.setText("时间：" + trackInfos.get(index + smoothMarker.getIndex()).getTime());
                } else {
                    tv_speed.setText("速度：" + trackInfos.get(Integer.parseInt(marker.getTitle())).getSpeed() + "km/h");
                    tv_time.setText("时间：" + trackInfos.get(Integer.parseInt(marker.getTitle())).getTime());
                }
                return false;
            }
        });
        // A click on the map hides the window of the last selected marker; cur_marker is set just
        // below, before any click can arrive.
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                if (cur_marker.isInfoWindowShown()) {
                    cur_marker.hideInfoWindow();
                }
            }
        });
        // The path is set before the window is shown and the id stored, so the car starts as the
        // selected marker and the move listener updates its window.
        smoothMarker.setPoints(subList);
        smoothMarker.getMarker().showInfoWindow();
        position_Cur_MarkerId = smoothMarker.getMarker().getId();
        cur_marker = smoothMarker.getMarker();
        // Receives the distance left to the end of the path; the UI work is posted to the main
        // thread with runOnUiThread.
        smoothMarker.setMoveListener(
                new SmoothMoveMarker.MoveListener() {
                    @Override
                    public void move(final double distance) {
                        Log.e("1515", "距离终点还有： " + (int) distance + "米  lat:" + smoothMarker.getPosition().latitude + " lng:" + smoothMarker.getPosition().longitude + " index:" + smoothMarker.getIndex() + " tralat:" + trackInfos.get(smoothMarker.getIndex()).getLat() + "stralng:" + trackInfos.get(smoothMarker.getIndex()).getLng() + " speedtime:" + trackInfos.get(smoothMarker.getIndex()).getSpeed() + " trasize:" + trackInfos.size() + " index:" + smoothMarker.getIndex());

                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The first callback fixes the progress scale: if it reports 1200
                                // left, the maximum becomes 1200, and a later report of 300 left
                                // sets the progress to 900.
                                if (IS_FIRST_INTER_MOVE) {
                                    IS_FIRST_INTER_MOVE = false;
                                    pb_play_seek_bar.setMax((int) distance);
                                    init_distance = distance;
                                }
                                // With no distance at the start the bar is set straight to 100.
                                if (init_distance == 0) {
                                    pb_play_seek_bar.setProgress(100);
                                } else {
                                    pb_play_seek_bar.setProgress((int) (init_distance - distance));

                                    Log.e("15133", "index:" + index + " distance:" + distance);
                                    // Distance left other than zero means the car is still moving;
                                    // the window text changes only while the car is the selected
                                    // marker.
                                    if (distance != 0) {
                                        if (currentPositionIsSmoothMarker()) {
                                            String direction = trackInfos.get(index + smoothMarker.getIndex()).getDirection();
                                            if (direction.equals("")) {
                                                tv_speed.setText("速度：" + trackInfos.get(index + smoothMarker.getIndex()).getSpeed() + "km/h  航向：北");
                                            } else {
                                                // The heading text is parsed as degrees; a
                                                // non-numeric value throws NumberFormatException.
                                                float rotate = Float.parseFloat(direction);
                                                // The loop limit shrinks as rotate does: 725 becomes
                                                // 365 and then 5, while 400 becomes 40 and stops.
                                                if (rotate > 360) {
                                                    for (int i = 0; i < rotate / 360; i++) {
                                                        rotate -= 360;
                                                    }
                                                }
                                                // Sectors: 0 to 10 and above 350 are north, then
                                                // (10,80] NE, (80,100] E, (100,170] SE, (170,190] S,
                                                // (190,260] SW, (260,280] W and (280,350) NW; any
                                                // value matching none of them, such as exactly 350
                                                // or a negative one, falls to north.
                                                String str = (rotate >= 0F && ((rotate <= 10F) | (rotate > 350F))) ? "北" : (rotate > 10F && rotate <= 80F) ? "东北" : (rotate > 80F && rotate <= 100F) ? "东" : (rotate > 100F && rotate <= 170F) ? "东南" : (rotate > 170F && rotate <= 190F) ? "南" : (rotate > 190F && rotate <= 260F) ? "西南" : (rotate > 260F && rotate <= 280F) ? "西" : (rotate > 280F && rotate < 350F) ? "西北" : "北";
                                                Log.e("1511", "航向：" + str);
                                                tv_speed.setText("速度：" + trackInfos.get(index + smoothMarker.getIndex()).getSpeed() + "km/h  航向：" + str);
                                            }
                                            Log.e("1513", "index:" + smoothMarker.getIndex());
                                            tv_time.setText("时间：" + trackInfos.get(index + smoothMarker.getIndex()).getTime());
                                            // Starts a reverse geocode for the car's point; the
                                            // address arrives later in onRegeocodeSearched, which
                                            // writes tv_position.
                                            getAddressByLatlng(new LatLng(Double.parseDouble(trackInfos.get(index + smoothMarker.getIndex()).getLat()), Double.parseDouble(trackInfos.get(index + smoothMarker.getIndex()).getLng())));
                                        }
                                    } else {
                                        // Zero distance left means arrival: STOP is posted and,
                                        // for the car's window, the last point's speed and heading
                                        // are shown; its time and address are shown only when that
                                        // point has a heading.
                                        is_from_autu_stop = true;
                                        mHandler.sendEmptyMessage(TYPE_DRIVED_WAY_STOP);
                                        if (currentPositionIsSmoothMarker()) {
                                            String direction = trackInfos.get(trackInfos.size() - 1).getDirection();
                                            if (direction.equals("")) {
                                                tv_speed.setText("速度：" + trackInfos.get(trackInfos.size() - 1).getSpeed() + "km/h  航向：北");
                                            } else {
                                                float rotate = Float.parseFloat(direction);
                                                if (rotate > 360) {
                                                    for (int i = 0; i < rotate / 360; i++) {
                                                        rotate -= 360;
                                                    }
                                                }
                                                String str = (rotate >= 0F && ((rotate <= 10F) | (rotate > 350F))) ? "北" : (rotate > 10F && rotate <= 80F) ? "东北" : (rotate > 80F && rotate <= 100F) ? "东" : (rotate > 100F && rotate <= 170F) ? "东南" : (rotate > 170F && rotate <= 190F) ? "南" : (rotate > 190F && rotate <= 260F) ? "西南" : (rotate > 260F && rotate <= 280F) ? "西" : (rotate > 280F && rotate < 350F) ? "西北" : "北";
                                                Log.e("1511", "航向：" + str);
                                                tv_speed.setText("速度：" + trackInfos.get(trackInfos.size() - 1).getSpeed() + "km/h  航向：" + str);
                                                tv_time.setText("时间：" + trackInfos.get(trackInfos.size() - 1).getTime());
                                                getAddressByLatlng(new LatLng(Double.parseDouble(trackInfos.get(trackInfos.size() - 1).getLat()), Double.parseDouble(trackInfos.get(trackInfos.size() - 1).getLng())));
                                            }
                                        }
                                    }
                                }
                            }
                        });
                    }
                });
        // Duration is a third of the point count, at least 2: 30 points give 10, while 5 points
        // give 1 and so use 2.
        smoothMarker.setTotalDuration(points.size() / 3 > 1 ? points.size() / 3 : 2);
        smoothMarker.setVisible(true);
    }

    /**
     * Distance left at the first move callback, the baseline for the progress bar.
     */
    private double init_distance;

    /**
     * Compared with the marker id in getInfoWindowView before an address is requested.
     */
    private String position_marker_id = "-9";

    private String start_time;
    private String end_time;

    /**
     * Duration last chosen by changeCarSpeed; reused when the track has fewer than three points,
     * and 0 until a speed is chosen.
     */
    private int car_Run_Duration;
    private boolean is_from_autu_stop = true;
    private List<LatLng> points;
    private Polyline mPolyline;
    private Marker endMarker;
    /**
     * Number of device buttons built by showPopupWindow(); its branches set tags for the first
     * two.
     */
    int popupButtonCount = 2;
    int icon_id;
    private Marker starMarker;
    /**
     * Location-type filter sent with each request as "locationType": "" for all, "1" GPS, "0" base
     * station, "2" WIFI, set from the filter popup.
     */
    private String map_location_type = "";

    /**
     * Clears the map and draws datas. When "connectType" is not "0", one point gets a plain marker
     * and two or more get the car, start, end and intermediate markers and the polyline; an empty
     * list shows a toast. When it is "0", one point gets a plain marker, an empty list draws
     * nothing, and two or more get the track without intermediate markers. initSmoothMarker reads
     * trackInfos, so callers pass trackInfos itself.
     */
    public void showMarkerPosition(ArrayList<TrackInfo> datas) {
        // Removes the overlays of the last track before the old car, line and end markers are
        // released below.
        aMap.clear();
        for (int i = 0; i < aMap.getMapScreenMarkers().size(); i++) {//清除地图上多余的标点
            aMap.getMapScreenMarkers().get(i).remove();
        }
        if (!ShareParamUtils.getStringParam(getActivity(), "connectType", "").equals("0")) {
            if (smoothMarker != null) {
                smoothMarker.destroy();
            }
            if (mPolyline != null) {
                mPolyline.remove();
            }
            if (starMarker != null) {
                starMarker.destroy();
            }
            if (endMarker != null) {
                endMarker.destroy();
            }
            ll_fragment_trace_replay_ll.setVisibility(View.INVISIBLE);
            // Zero or one point leaves the playback panel hidden, since there is nothing to
            // replay.
            if (datas.size() <= 1) {
                for (int i = 0; i < datas.size(); i++) {
                    LatLng position = new LatLng(Double.valueOf(datas.get(i).getLat()), Double.valueOf(datas.get(i).getLng()));
                    aMap.addMarker(new MarkerOptions().position(position).icon(BitmapDescriptorFactory.fromResource(R.mipmap.dingwei_position)).title("0"));
                }
            } else {
                if (ll_fragment_trace_replay_ll.getVisibility() == View.INVISIBLE) {
                    ll_fragment_trace_replay_ll.setVisibility(View.VISIBLE);
                }
                if (smoothMarker != null) {
                    smoothMarker.destroy();
                }
                // The camera moves to the first point before the new car is created on the map.
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.valueOf(trackInfos.get(0).getLat()), Double.valueOf(trackInfos.get(0).getLng())), zoom));
                smoothMarker = new SmoothMoveMarker(aMap);
                initSmoothMarker(0);//同时显示所有途经点标点
                addPolylineInPlayGround();
            }
            // An empty result gets a toast instead of a camera move, since there is no first
            // point.
            if (datas.size() > 0) {
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.valueOf(datas.get(0).getLat()), Double.valueOf(datas.get(0).getLng())), zoom));

            } else {
                ToastUtils.showToast(getActivity(), "当前时段没有轨迹");
            }
        } else {
            // Fewer than two points: the panel is hidden and the previous track's car, line and
            // end markers are released.
            if (datas.size() < 2) {
                ll_fragment_trace_replay_ll.setVisibility(View.INVISIBLE);
                if (smoothMarker != null) {
                    smoothMarker.destroy();
                }
                if (mPolyline != null) {
                    mPolyline.remove();
                }
                if (starMarker != null) {
                    starMarker.destroy();
                }
                if (endMarker != null) {
                    endMarker.destroy();
                }
                // A single point gets a plain marker and the camera centres on it.
                if (datas.size() == 1) {

                    LatLng position = new LatLng(Double.valueOf(datas.get(0).getLat()), Double.valueOf(datas.get(0).getLng()));
                    aMap.addMarker(new MarkerOptions().position(position).icon(BitmapDescriptorFactory.fromResource(R.mipmap.dingwei_position)).title("0"));
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, zoom));
                }
            } else {
                // Two or more points: everything of the last track is released before the car is
                // rebuilt.
                for (int i = 0; i < aMap.getMapScreenMarkers().size(); i++) {//清除地图上多余的标点
                    aMap.getMapScreenMarkers().get(i).remove();
                }
                if (smoothMarker != null) {//清除上次加载的线段 小车
                    smoothMarker.destroy();
                }
                if (mPolyline != null) {
                    mPolyline.remove();
                }
                if (starMarker != null) {
                    starMarker.destroy();
                }
                if (endMarker != null) {
                    endMarker.destroy();
                }
                if (ll_fragment_trace_replay_ll.getVisibility() == View.INVISIBLE) {
                    ll_fragment_trace_replay_ll.setVisibility(View.VISIBLE);
                }
                if (smoothMarker != null) {
                    smoothMarker.destroy();
                }
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.valueOf(trackInfos.get(0).getLat()), Double.valueOf(trackInfos.get(0).getLng())), zoom));
                smoothMarker = new SmoothMoveMarker(aMap);
                // Passing 1 skips the intermediate markers in this mode.
                initSmoothMarker(1);

                addPolylineInPlayGround();
            }

        }
    }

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
     * Parses each TrackInfo's lat and lng strings into a new list on each call; a value that is
     * not a number throws NumberFormatException.
     */
    private List<LatLng> readLatLngs() {
        List<LatLng> points = new ArrayList<LatLng>();
        for (int i = 0; i < trackInfos.size(); i++) {
            points.add(new LatLng(Double.valueOf(trackInfos.get(i).getLat()), Double.valueOf(trackInfos.get(i).getLng())));
        }
        return points;
    }

    /**
     * True when the last selected marker is the car; needs smoothMarker and position_Cur_MarkerId
     * set, which initSmoothMarker does.
     */
    private boolean currentPositionIsSmoothMarker() {
        if (position_Cur_MarkerId.equals(smoothMarker.getMarker().getId())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Created in onViewCreated before initView, since drawing the first track asks for an address.
     */
    private GeocodeSearch geocodeSearch;

    /**
     * The address comes back asynchronously in onRegeocodeSearched; calls made while the car moves
     * each send their own query.
     */
    private void getAddressByLatlng(LatLng latLng) {
        //逆地理编码查询条件：逆地理编码查询的地理坐标点、查询范围、坐标类型。
        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500f, GeocodeSearch.AMAP);
        //异步查询
        geocodeSearch.getFromLocationAsyn(query);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int i) {
        if (i != AMapException.CODE_AMAP_SUCCESS || result == null || result.getRegeocodeAddress() == null || result.getRegeocodeAddress().getFormatAddress() == null) {
            return;
        }
        String formatAddress = result.getRegeocodeAddress().getFormatAddress();
        if (formatAddress.isEmpty()) {
            Log.e("1511", "formatAddress is empty");
        }
        if (formatAddress.length() > 9) {
            formatAddress = formatAddress.substring(9);
        }
        tv_position.setText("位置：" + formatAddress);
    }

    /**
     * Bound by ButterKnife in onCreateView; clicks reach onViewClicked.
     */
    @BindView(R.id.fragment_trace_replay_tv_changeLocationType)
    TextView tv_changeLocationType;
    /**
     * Released in onDestroyView along with the view.
     */
    Unbinder unbinder;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trace_replay, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        gpstime = getArguments().getString("gpstime");
        curChooseDate = gpstime.equals("") ? TimeUtils.getCurrentSystemTime() : gpstime;
        Log.e("1511", "pgstime:" + gpstime);
        if (gpstime.equals("")) {
            tv_start_time.setText(TimeUtils.getCurrentSystemTime());
            tv_end_time.setText(TimeUtils.getCurrentSystemTime());
        } else {
            tv_start_time.setText(gpstime.substring(0, 10));
            tv_end_time.setText(gpstime.substring(0, 10));
        }
        // The first track is drawn in initView, and its info window asks for an address at once.
        geocodeSearch = new GeocodeSearch(getActivity());
        geocodeSearch.setOnGeocodeSearchListener(this);
        initView(view, savedInstanceState);
    }

    /**
     * Car marker; null until a track of two or more points is drawn, and recreated for each
     * redraw.
     */
    SmoothMoveMarker smoothMarker = null;

    /**
     * Finds the views, registers this fragment for clicks, creates the map view and its settings
     * once, then draws the "trackInfos" argument list, which must be present. An empty list shows
     * a toast and hides the playback panel.
     */
    private void initView(View view, Bundle savedInstanceState) {
        mMapView = (TextureMapView) view.findViewById(R.id.fragment_trace_replay_map);
        tv_forward_day = (TextView) view.findViewById(R.id.fragment_traqce_replay_tv_forward_day);
        tv_current_day = (TextView) view.findViewById(R.id.fragment_traqce_replay_tv_current_day);
        tv_after_day = (TextView) view.findViewById(R.id.fragment_traqce_replay_tv_after_day);
        iv_playback_contral = (ImageView) view.findViewById(R.id.fragment_trace_replay_iv_playback_contral);
        pb_play_seek_bar = (ProgressBar) view.findViewById(R.id.fragment_trace_replay_pb_play_seek_bar);
        btn_showPopWindow = (Button) view.findViewById(R.id.fragment_trace_replay_popWindow);
        tv_search = (TextView) view.findViewById(R.id.fragment_trace_replay_tv_search);
        if (!TextUtils.isEmpty(ShareParamUtils.getStringParam(getActivity(), "sn2", null)) && !ShareParamUtils.getStringParam(getActivity(), "sn2", null).equals(null) && !ShareParamUtils.getStringParam(getActivity(), "sn2", null).equals("null")) {
            btn_showPopWindow.setVisibility(View.INVISIBLE);
        } else {
            btn_showPopWindow.setVisibility(View.INVISIBLE);
        }
        iv_playback_speed = (ImageView) view.findViewById(R.id.playback_speed_iv);
        ll_fragment_trace_replay_ll = (LinearLayout) view.findViewById(R.id.fragment_trace_replay_ll);

        iv_playback_speed.setOnClickListener(this);
        btn_showPopWindow.setOnClickListener(this);
        tv_forward_day.setOnClickListener(this);
        tv_current_day.setOnClickListener(this);
        tv_after_day.setOnClickListener(this);
        iv_playback_contral.setOnClickListener(this);
        ll_start_time.setOnClickListener(this);
        ll_end_time.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        sn = ShareParamUtils.getStringParam(getActivity(), "sn", null);
        try {
            tv_current_day.setText(TimeUtils.changeDateFormat(curChooseDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The map view must get onCreate before getMap is called below.
        mMapView.onCreate(savedInstanceState);
        // Settings and the adapter are applied only when aMap is first obtained.
        if (aMap == null) {
            aMap = mMapView.getMap();
            mUiSettings = aMap.getUiSettings();
            mUiSettings.setZoomControlsEnabled(true);
            mUiSettings.setZoomPosition(AMapOptions.ZOOM_POSITION_RIGHT_CENTER);
            mUiSettings.setLogoBottomMargin(-50);//隐藏logo
            aMap.setInfoWindowAdapter(infoWindowAdapter);
        }
        trackInfos = getArguments().getParcelableArrayList("trackInfos");
        if (trackInfos.size() == 0) {
            ToastUtils.showToast(getActivity(), "当前没有数据");
            ll_fragment_trace_replay_ll.setVisibility(View.INVISIBLE);
        } else {
            ll_fragment_trace_replay_ll.setVisibility(View.VISIBLE);
            showMarkerPosition(trackInfos);
        }
        // Calendar instance kept in mCalendar; the date pickers below are built from curChooseDate
        // instead.
        mCalendar = Calendar.getInstance();

    }

    private UiSettings mUiSettings;
    TextView snippet;

    /**
     * Both callbacks return the same layout, so every marker shares one window view whose text
     * views are rewritten by the move listener, the click handler, onHiddenChanged and the geocode
     * callback.
     */
    AMap.InfoWindowAdapter infoWindowAdapter = new AMap.InfoWindowAdapter() {

        @Override
        public View getInfoWindow(Marker arg0) {
            Log.e("1512", "inter getinfowindow:" + arg0.getId() + " lat:" + arg0.getPosition().latitude + " lng:" + arg0.getPosition().longitude);
            return getInfoWindowView(arg0);
        }

        @Override
        public View getInfoContents(Marker marker) {
            return getInfoWindowView(marker);

        }

    };

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mMapView.onDestroy();//实现地图生命周期管理
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();//实现地图生命周期管理
        pManager = (PowerManager) getActivity().getSystemService(android.content.Context.POWER_SERVICE);
        mWakeLock = pManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, TAG);
        mWakeLock.acquire();
    }


    /**
     * ButterKnife click binding for the location-type label; it opens the filter popup.
     */
    @OnClick(R.id.fragment_trace_replay_tv_changeLocationType)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_trace_replay_tv_changeLocationType:
                showLocationTypePopupWindow();
                break;
        }
    }

    /**
     * Builds a popup of four filter options; each one dismisses the popup, stores its filter,
     * updates the label and requests data. The argument given to requestDatas is not part of the
     * request, whose range comes from the start and end labels.
     */
    private void showLocationTypePopupWindow() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_trace_replace_location_type_pop_layout, null);
        LinearLayout linearLayout = (LinearLayout) contentView.findViewById(R.id.fragment_trace_replay_location_type_pop_ll);
        TextView btn = new TextView(getActivity());
        btn.setTextSize(12f);
        btn.setPadding(40, 20, 40, 20);
        btn.setText("全部");
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                map_location_type = "";
                tv_changeLocationType.setText("全部");
                requestDatas("");
            }
        });
        TextView btn2 = new TextView(getActivity());
        btn2.setTextSize(12f);
        btn2.setPadding(40, 20, 40, 20);
        btn2.setText("GPS");
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                map_location_type = "1";
                tv_changeLocationType.setText("GPS");
                requestDatas("");
            }
        });
        TextView btn3 = new TextView(getActivity());
        btn3.setTextSize(12f);
        btn3.setPadding(40, 20, 40, 20);
        btn3.setText("基站");
        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                map_location_type = "0";
                tv_changeLocationType.setText("基站");
                requestDatas("");
            }
        });

        TextView btn4 = new TextView(getActivity());
        btn4.setTextSize(12f);
        btn4.setPadding(40, 20, 40, 20);
        btn4.setText("WIFI");
        btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                map_location_type = "2";
                tv_changeLocationType.setText("WIFI");
                requestDatas("");
            }
        });
        btn.setBackgroundColor(Color.parseColor("#ffffff"));
        btn2.setBackgroundColor(Color.parseColor("#ffffff"));
        btn3.setBackgroundColor(Color.parseColor("#ffffff"));
        btn4.setBackgroundColor(Color.parseColor("#ffffff"));
        linearLayout.addView(btn);
        linearLayout.addView(btn2);
        linearLayout.addView(btn3);
        linearLayout.addView(btn4);

        // A focusable popup with a background drawable, so a touch outside dismisses it.
        mPopWindow = new PopupWindow(contentView,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(contentView);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);// 设置同意在外点击消失
        // Places the popup to the right of the label by shifting it the label's width right and
        // its height up.
        mPopWindow.showAsDropDown(tv_changeLocationType, tv_changeLocationType.getWidth(), -tv_changeLocationType.getHeight());
    }

    /**
     * Inflates the window layout once and fills it from the first track point; later calls return
     * the same view unchanged. An address is requested only on that first inflation, when the
     * marker id differs from position_marker_id.
     */
    private View getInfoWindowView(Marker arg0) {
        Log.e("1512", "inter init title");
        if (infoWindowLayout == null) {
            infoWindowLayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.infowindow_layout_trace_replay, null);
            tv_name = (TextView) infoWindowLayout.findViewById(R.id.infowindow_layout_trace_replay_tv_name);
            tv_speed = (TextView) infoWindowLayout.findViewById(R.id.infowindow_layout_trace_replay_tv_speed);
            tv_imei = (TextView) infoWindowLayout.findViewById(R.id.infowindow_layout_trace_replay_tv_imei);
            tv_locationType = (TextView) infoWindowLayout.findViewById(R.id.infowindow_layout_trace_replay_tv_locationType);
            tv_time = (TextView) infoWindowLayout.findViewById(R.id.infowindow_layout_trace_replay_tv_time);
            tv_position = (TextView) infoWindowLayout.findViewById(R.id.infowindow_layout_trace_replay_tv_position);
            tv_imei.setText("设备号:" + ShareParamUtils.getStringParam(getActivity(), "sn", ""));
            tv_name.setText("名称：" + ShareParamUtils.getStringParam(getActivity(), "nameAndIdnum", "未知设备"));
            tv_locationType.setText("定位方式：" + getLocationType() + "  卫星：" + trackInfos.get(0).getSatelliteNum() + "颗");
            String direction = trackInfos.get(0).getDirection();
            if (direction.equals("")) {
                tv_speed.setText("速度：" + trackInfos.get(0).getSpeed() + "km/h" + "  航向：北");
            } else {
                float rotate = Float.parseFloat(direction);
                if (rotate > 360) {
                    for (int i = 0; i < rotate / 360; i++) {
                        rotate -= 360;
                    }
                }
                String str = (rotate >= 0F && ((rotate <= 10F) | (rotate > 350F))) ? "北" : (rotate > 10F && rotate <= 80F) ? "东北" : (rotate > 80F && rotate <= 100F) ? "东" : (rotate > 100F && rotate <= 170F) ? "东南" : (rotate > 170F && rotate <= 190F) ? "南" : (rotate > 190F && rotate <= 260F) ? "西南" : (rotate > 260F && rotate <= 280F) ? "西" : (rotate > 280F && rotate < 350F) ? "西北" : "北";
                Log.e("1511", "航向：" + str);
                tv_speed.setText("速度：" + trackInfos.get(0).getSpeed() + "km/h" + "  航向：" + str);
            }
            tv_time.setText("时间：" + trackInfos.get(0).getTime());
            if (arg0.getId() != position_marker_id) {
                getAddressByLatlng(new LatLng(arg0.getPosition().latitude, arg0.getPosition().longitude));
            }
        }
        return infoWindowLayout;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.playback_speed_iv:
                changeCarSpeed();
                break;
            case R.id.fragment_trace_replay_ll_start_time:
                // The start picker opens on the start label's date; a pick updates only
                // curChooseDate and the start label, and data is requested by the search button.
                curChooseDate = tv_start_time.getText() + " 00:00:00";
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        String monthString;
                        String dayOfMonthString;
                        // DatePicker months start at 0, so one is added and single digits are
                        // padded: month 2 becomes "03", and day 7 becomes "07".
                        monthString = ((month + 1) < 10 ? ("0" + (month + 1)) : (month + 1) + "");
                        dayOfMonthString = (dayOfMonth < 10 ? ("0" + dayOfMonth) : dayOfMonth + "");
                        curChooseDate = year + "-" + monthString + "-" + dayOfMonthString + " 00:00:00";
                        tv_start_time.setText(year + "-" + monthString + "-" + dayOfMonthString);
                    }
                }, TimeUtils.getYearOrMonthOrDay(curChooseDate, GET_CURCHOOSEDATE_YEAR), TimeUtils.getYearOrMonthOrDay(curChooseDate, GET_CURCHOOSEDATE_MONTH), TimeUtils.getYearOrMonthOrDay(curChooseDate, GET_CURCHOOSEDATE_DAY_OF_MONTH));
                datePickerDialog.show();
                break;
            case R.id.fragment_trace_replay_ll_end_time:
                // The end picker opens on the end label's date and, like the start picker, only
                // updates the label until search is pressed.
                curChooseDate = tv_end_time.getText() + " 23:59:59";
                DatePickerDialog datePickerDialog1 = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        String monthString;
                        String dayOfMonthString;
                        monthString = ((month + 1) < 10 ? ("0" + (month + 1)) : (month + 1) + "");
                        dayOfMonthString = (dayOfMonth < 10 ? ("0" + dayOfMonth) : dayOfMonth + "");
                        curChooseDate = year + "-" + monthString + "-" + dayOfMonthString + " 00:00:00";
                        tv_end_time.setText(year + "-" + monthString + "-" + dayOfMonthString);
                    }
                }, TimeUtils.getYearOrMonthOrDay(curChooseDate, GET_CURCHOOSEDATE_YEAR), TimeUtils.getYearOrMonthOrDay(curChooseDate, GET_CURCHOOSEDATE_MONTH), TimeUtils.getYearOrMonthOrDay(curChooseDate, GET_CURCHOOSEDATE_DAY_OF_MONTH));
                datePickerDialog1.show();
                break;
            case R.id.fragment_traqce_replay_tv_forward_day:
                // Steps curChooseDate one day back, shows it and requests that whole day.
                curChooseDate = TimeUtils.chooseLastOrNextDay(curChooseDate, -1);
                try {
                    tv_current_day.setText(TimeUtils.changeDateFormat(curChooseDate));
                    // requestDatas reads the range labels, so they are set to the day asked for.
                    tv_start_time.setText(TimeUtils.changeDateFormat(curChooseDate));
                    tv_end_time.setText(TimeUtils.changeDateFormat(curChooseDate));
                    requestDatas(TimeUtils.changeDateFormat(curChooseDate));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.fragment_traqce_replay_tv_current_day:
                // Picking a date sets both range labels to it and requests that whole day at once.
                DatePickerDialog datePickerDialog2 = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        String monthString;
                        String dayOfMonthString;
                        monthString = ((month + 1) < 10 ? ("0" + (month + 1)) : (month + 1) + "");
                        dayOfMonthString = (dayOfMonth < 10 ? ("0" + dayOfMonth) : dayOfMonth + "");
                        curChooseDate = year + "-" + monthString + "-" + dayOfMonthString + " 00:00:00";
                        try {
                            tv_start_time.setText(TimeUtils.changeDateFormat(curChooseDate));
                            tv_end_time.setText(TimeUtils.changeDateFormat(curChooseDate));
                            requestDatas(TimeUtils.changeDateFormat(curChooseDate));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        tv_current_day.setText(year + "-" + monthString + "-" + dayOfMonthString);
                    }
                }, TimeUtils.getYearOrMonthOrDay(curChooseDate, GET_CURCHOOSEDATE_YEAR), TimeUtils.getYearOrMonthOrDay(curChooseDate, GET_CURCHOOSEDATE_MONTH), TimeUtils.getYearOrMonthOrDay(curChooseDate, GET_CURCHOOSEDATE_DAY_OF_MONTH));
                datePickerDialog2.show();
                break;

            case R.id.fragment_traqce_replay_tv_after_day:
                curChooseDate = TimeUtils.chooseLastOrNextDay(curChooseDate, 1);
                try {
                    tv_current_day.setText(TimeUtils.changeDateFormat(curChooseDate));
                    // requestDatas reads the range labels, so they are set to the day asked for.
                    tv_start_time.setText(TimeUtils.changeDateFormat(curChooseDate));
                    tv_end_time.setText(TimeUtils.changeDateFormat(curChooseDate));
                    requestDatas(TimeUtils.changeDateFormat(curChooseDate));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;

            // After the car has finished, the track is rebuilt at the current zoom before play, so
            // the car starts again from the first point.
            case R.id.fragment_trace_replay_iv_playback_contral:
                Log.e("1512", "time:" + car_Run_Duration);
                if (IS_CAR_MOVE_FINISH) {
                    is_from_autu_stop = false;
                    IS_CAR_MOVE_FINISH = false;
                    IS_FIRST_INTER_MOVE = true;
                    smoothMarker.destroy();
                    zoom = aMap.getCameraPosition().zoom;
                    showMarkerPosition(trackInfos);
                }
                // Toggles between play and pause by the moving state.
                if (!CAR_STATE) {// 没有在移动状态
                    mHandler.sendEmptyMessage(TYPE_DRIVED_WAY_PLAY);
                } else {
                    mHandler.sendEmptyMessage(TYPE_DRIVED_WAY_PAUSE);
                }
                break;
            case R.id.fragment_trace_replay_tv_search:
                // Both labels are parsed to times at midnight; a start after the end shows a
                // toast, and equal days pass, which requests one whole day.
                if (Long.parseLong(TimeUtils.getTime(tv_start_time.getText().toString() + " 00:00:00")) - Long.parseLong(TimeUtils.getTime(tv_end_time.getText().toString() + " 00:00:00")) > 0) {
                    ToastUtils.showToast(getActivity(), "开始时间不能大于结束时间");
                } else {
                    requestDatas(gpstime);
                }
                break;
            case R.id.fragment_trace_replay_popWindow:
                // Only relabels the button; the device popup is opened through changeListener.
                btn_showPopWindow.setText("切换设备");
                break;
        }
    }

    /**
     * 在 1、2、3 三档回放速度之间循环切换
     */
    private void changeCarSpeed() {
        // Cycles the tag "1" to "2" to "3" and back, setting the duration to size / 2, size / 3
        // and size: 60 points give 30, 20 and 60. The view must carry a String tag, and tracks of
        // fewer than three points reuse car_Run_Duration.
        if (trackInfos.size() < 3) {
            smoothMarker.setTotalDuration(car_Run_Duration);
        } else {
            if (iv_playback_speed.getTag().equals("1")) {
                car_Run_Duration = trackInfos.size() / 2;//每个间隔的点的运行速率
                smoothMarker.setTotalDuration(car_Run_Duration);
                iv_playback_speed.setTag("2");
                iv_playback_speed.setImageResource(R.mipmap.jiabeier);
            } else if (iv_playback_speed.getTag().equals("2")) {
                car_Run_Duration = trackInfos.size() / 3;//每个间隔的点的运行速率
                smoothMarker.setTotalDuration(car_Run_Duration);
                iv_playback_speed.setTag("3");
                iv_playback_speed.setImageResource(R.mipmap.jiabeisan);
            } else {
                car_Run_Duration = trackInfos.size();//每个间隔的点的运行速率
                smoothMarker.setTotalDuration(car_Run_Duration);
                iv_playback_speed.setTag("1");
                iv_playback_speed.setImageResource(R.mipmap.jiabei1);
            }
        }
    }

    /**
     * Builds one button per device, tagged "sn" and "sn2" and sized like btn_showPopWindow. The
     * first reloads sn and requests the chosen day; the second does so with the "sn2" preference
     * only while sn holds a value, and otherwise shows a toast.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void showPopupWindow() {
        //设置contentView
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popwindow_layout, null);
        LinearLayout linearLayout = (LinearLayout) contentView.findViewById(R.id.pop_layout);
        for (int i = 0; i < popupButtonCount; i++) {
            Button btn = new Button(getActivity());
            if (i == 0) {
                btn.setText("设备1");
                btn.setTag("sn");
            } else if (i == 1) {
                btn.setTag("sn2");
                btn.setText("设备2");
            }
            btn.setWidth(btn_showPopWindow.getWidth());
            btn.setHeight(btn_showPopWindow.getHeight());
            btn.setBackgroundColor(Color.argb(30, 121, 120, 116));
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btn_showPopWindow.setText("设备1");
                    mPopWindow.dismiss();
                    if (v.getTag().equals("sn")) {
                        sn = ShareParamUtils.getStringParam(getActivity(), "sn", null);
                        try {
                            requestDatas(TimeUtils.changeDateFormat(curChooseDate));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    } else if (v.getTag().equals("sn2")) {
                        if (!TextUtils.isEmpty(sn) && !sn.equals(null) && !sn.equals("null")) {
                            try {
                                btn_showPopWindow.setText("设备2");
                                sn = ShareParamUtils.getStringParam(getActivity(), "sn2", null);
                                requestDatas(TimeUtils.changeDateFormat(curChooseDate));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        } else {
                            ToastUtils.showToast(getActivity(), "没有sn2");
                            btn_showPopWindow.setText("设备1");
                        }
                    }
                }
            });
            linearLayout.addView(btn);
        }
        mPopWindow = new PopupWindow(contentView,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(contentView);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);// 设置同意在外点击消失
        mPopWindow.showAsDropDown(btn_showPopWindow);
    }

    /**
     * Stops a moving car first, then requests the span of the start and end labels, each widened
     * to a full day, with the stored token, the "sn" preference and the location-type filter. The
     * parameter is not used; the response reaches mHandler as REQUER_TRACE_REPLAY_DATAS_SUCCESS.
     */
    private void requestDatas(String gpstime) {
        // Pausing before the request stops the car before the response replaces the track.
        if ((smoothMarker != null) && CAR_STATE) {
            mHandler.sendEmptyMessage(TYPE_DRIVED_WAY_PAUSE);
        }
        Log.e("1512", "s:" + tv_start_time.getText().toString() + " 00:00:00 end:" + tv_end_time.getText().toString() + " 23:59:59");
        Map<String, String> map = MapUtils.getmap();
        map.put("tokenId", ShareParamUtils.getStringParam(getActivity(), "tokenId", ""));
        map.put("sTime", tv_start_time.getText().toString() + " 00:00:00");
        map.put("eTime", tv_end_time.getText().toString() + " 23:59:59");
        map.put("sn", ShareParamUtils.getStringParam(getActivity(), "sn", ""));
        map.put("locationType", map_location_type);
        OkHttpPostUtils.okHttpPostRequest(getActivity(), UrlUtils.FIND_TRACK_HIS, map, mHandler, REQUER_TRACE_REPLAY_DATAS_SUCCESS, true);
    }


    /**
     * 定位开始。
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
        aMap.moveCamera(CameraUpdateFactory.zoomTo(zoom)); // 设置打开定位时显示地图的缩放大小
        aMap.setLocationSource(this);// 设置定位监听
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);//设置定位的类型为定位模式
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(getActivity());
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        }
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
    public void onLocationChanged(AMapLocation amapLocation) {
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
            } else {
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    @Override
    public void changeListener(TextView top_playback_tv_sn, View v) {
        showPopupWindow(top_playback_tv_sn, v);
    }

    /**
     * Shows the popwindow_layout content as a dismissable popup below v; no buttons are added to
     * it here.
     */
    private void showPopupWindow(TextView top_playback_tv_sn, View v) {
        //设置contentView
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popwindow_layout, null);
        LinearLayout linearLayout = (LinearLayout) contentView.findViewById(R.id.pop_layout);
        mPopWindow = new PopupWindow(contentView,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(contentView);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);// 设置同意在外点击消失
        // The x offset is the anchor's width minus the content's width minus 50 pixels.
        mPopWindow.showAsDropDown(v, (v.getWidth() - contentView.getWidth() - 50), 0);
    }
}
