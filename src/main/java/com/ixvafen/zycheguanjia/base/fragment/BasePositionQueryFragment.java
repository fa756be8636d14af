/*
 * Lets a position-query fragment switch which of a device's reported fixes (GPS, Wi-Fi or base
 * station) is shown. showOtherGpsInfoPopupWindow builds a popup with one row for each location
 * type found in the list it is given. Tapping a row copies the matching entry into
 * cur_NeedShowData, records its type per device SN in map_storage_type, saves the type under the
 * shared parameter "locationType", then calls the caller's listener and dismisses the popup.
 * Callers read cur_NeedShowData once the listener fires, because that is when the new selection is
 * in place.
 */
package com.ixvafen.zycheguanjia.base.fragment;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvafen.zycheguanjia.R;
import com.ixvafen.zycheguanjia.bean.DeviceBean.GetVehicles2;
import com.ixvafen.zycheguanjia.utils.ShareParamUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class BasePositionQueryFragment extends BaseFenceFragment {

    private PopupWindow mOtherGpsInfoPopWindow;

    /**
     * Holds the fix currently chosen for display, with every value kept as a string exactly as it
     * came from the entry copied in by setCurNeedShowData.
     */
    class CurNeedShowData {
        private String sn;
        private String cur_location_time;
        private String cur_signal_time;
        private String cur_LocationType = ""; //1 GPS定位   2 Wifi定位    0 基站定位
        private String cur_LocationLat; //实时定位发布回来的纬度
        private String cur_LocationLng; //实时定位发布回来的经度

        public String getCur_LocationType() {
            return cur_LocationType;
        }

        public void setCur_LocationType(String cur_LocationType) {
            this.cur_LocationType = cur_LocationType;
        }

        public String getCur_LocationLat() {
            return cur_LocationLat;
        }

        public void setCur_LocationLat(String cur_LocationLat) {
            this.cur_LocationLat = cur_LocationLat;
        }

        public String getCur_LocationLng() {
            return cur_LocationLng;
        }

        public void setCur_LocationLng(String cur_LocationLng) {
            this.cur_LocationLng = cur_LocationLng;
        }

        public String getCur_location_time() {
            return cur_location_time;
        }

        public void setCur_location_time(String cur_location_time) {
            this.cur_location_time = cur_location_time;
        }

        public String getCur_signal_time() {
            return cur_signal_time;
        }

        public void setCur_signal_time(String cur_signal_time) {
            this.cur_signal_time = cur_signal_time;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }
    }

    /**
     * Created once with the fragment and overwritten field by field on each selection, so it keeps
     * the last chosen fix until another row is tapped.
     */
    protected CurNeedShowData cur_NeedShowData = new CurNeedShowData();
    //设备的定位方式缓存    key：设备SN      value：locationType定位状态：1 GPS定位   2 Wifi定位    0 基站定位
    protected Map<String, String> map_storage_type = new HashMap<>();

    /**
     * Copies the entry's time, type, latitude and longitude into cur_NeedShowData and caches its
     * type under the entry's SN; a second call for the same SN replaces the cached type.
     */
    private void setCurNeedShowData(GetVehicles2.DataBean.DevicelistBean.OtherGpsInfoBean otherGpsInfoBean) {
        cur_NeedShowData.setCur_location_time(otherGpsInfoBean.getGpstime());
        cur_NeedShowData.setCur_LocationType(otherGpsInfoBean.getLocationType());
        cur_NeedShowData.setCur_LocationLat(otherGpsInfoBean.getLat());
        cur_NeedShowData.setCur_LocationLng(otherGpsInfoBean.getLng());
        map_storage_type.put(otherGpsInfoBean.getSn(), otherGpsInfoBean.getLocationType());
    }

    /**
     * Callback fired after a row is tapped, once the chosen data and the saved "locationType" have
     * been updated, so the implementer can redraw from cur_NeedShowData.
     */
    public interface changeLocationTypeListener {
        void changeLocationTypeListener();
    }

    /**
     * 显示选择其他定位方式的PopupWindow
     */
    protected void showOtherGpsInfoPopupWindow(View parentView, final ArrayList<GetVehicles2.DataBean.DevicelistBean.OtherGpsInfoBean> otherGpsInfoList, final changeLocationTypeListener listener) {
        // Inflated with no parent, so the root's layout parameters are not applied; the popup's
        // own WRAP_CONTENT size is set further down.
        View popuview = LayoutInflater.from(getContext()).inflate(R.layout.popwindow_other_gps_info_layout, null);
        LinearLayout other_gps_info_linearLayout = (LinearLayout) popuview.findViewById(R.id.popwindow_other_gps_info_ll);

        // The rows are built in code rather than in the layout; padding values are in pixels, and
        // text size 12 is in scaled pixels.
        TextView wifi_textView = new TextView(getActivity());
        wifi_textView.setTextSize(12);
        wifi_textView.setPadding(40, 20, 40, 20);
        wifi_textView.setText("WIFI定位");
        wifi_textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (otherGpsInfoList != null) {
                    // Every entry whose type is "2" is applied in turn, so if several match, the
                    // last one in the list is what remains shown.
                    for (int i = 0; i < otherGpsInfoList.size(); i++) {
                        if (otherGpsInfoList.get(i).getLocationType().equals("2")) {
                            //实时定位发布回来的数据中，有WIFI定位的数据  则采用WIFI定位的数据
                            setCurNeedShowData(otherGpsInfoList.get(i));
                            // The choice is saved each time a match is applied; if nothing
                            // matches, the saved type and the shown data stay as they were, yet
                            // the listener below still fires.
                            ShareParamUtils.putStringParam(getActivity(), "locationType", "2");
                        }
                    }
                }
                // The listener is called before the popup closes, so the caller sees the updated
                // data while the popup is still up.
                listener.changeLocationTypeListener();
                mOtherGpsInfoPopWindow.dismiss();
            }
        });

        TextView gps_textView = new TextView(getActivity());
        gps_textView.setTextSize(12);
        gps_textView.setPadding(40, 20, 40, 20);
        gps_textView.setText("GPS定位");
        gps_textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same last-match-wins rule as the Wi-Fi row, here for type "1".
                for (int i = 0; i < otherGpsInfoList.size(); i++) {
                    if (otherGpsInfoList.get(i).getLocationType().equals("1")) {
                        //实时定位发布回来的数据中，有GPS定位的数据  则采用GPS定位的数据
                        setCurNeedShowData(otherGpsInfoList.get(i));
                        ShareParamUtils.putStringParam(getActivity(), "locationType", "1");
                    }
                }
                listener.changeLocationTypeListener();
                mOtherGpsInfoPopWindow.dismiss();
            }
        });

        TextView base_station_textView = new TextView(getActivity());
        base_station_textView.setTextSize(12);
        base_station_textView.setPadding(40, 20, 40, 20);
        base_station_textView.setText("基站定位");
        base_station_textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same last-match-wins rule, here for type "0".
                for (int i = 0; i < otherGpsInfoList.size(); i++) {
                    if (otherGpsInfoList.get(i).getLocationType().equals("0")) {
                        //实时定位发布回来的数据中，有基站定位的数据  则采用基站定位的数据
                        setCurNeedShowData(otherGpsInfoList.get(i));
                        ShareParamUtils.putStringParam(getActivity(), "locationType", "0");
                    }
                }
                listener.changeLocationTypeListener();
                mOtherGpsInfoPopWindow.dismiss();
            }
        });


        gps_textView.setBackgroundColor(Color.parseColor("#ffffff"));
        wifi_textView.setBackgroundColor(Color.parseColor("#ffffff"));
        base_station_textView.setBackgroundColor(Color.parseColor("#ffffff"));
        // Rows are added in the fixed order GPS, Wi-Fi, base station, whatever order the list has.
        other_gps_info_linearLayout.addView(gps_textView);
        other_gps_info_linearLayout.addView(wifi_textView);
        other_gps_info_linearLayout.addView(base_station_textView);
        // All rows start hidden, and the loop below reveals only the types present; with an empty
        // list every row stays hidden and the popup opens with no rows.
        base_station_textView.setVisibility(View.GONE);
        gps_textView.setVisibility(View.GONE);
        wifi_textView.setVisibility(View.GONE);
        Log.e("1611", "-----------------otherGpsInfoList.size:" + otherGpsInfoList.size());
        for (int i = 0; i < otherGpsInfoList.size(); i++) {
            if (otherGpsInfoList.get(i).getLocationType().equals("0")) {
                base_station_textView.setVisibility(View.VISIBLE);
            }
            if (otherGpsInfoList.get(i).getLocationType().equals("1")) {
                gps_textView.setVisibility(View.VISIBLE);
            }
            if (otherGpsInfoList.get(i).getLocationType().equals("2")) {
                wifi_textView.setVisibility(View.VISIBLE);
            }
        }

        // A focusable popup that sizes itself to its content.
        mOtherGpsInfoPopWindow = new PopupWindow(popuview, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mOtherGpsInfoPopWindow.setContentView(popuview);
        // A background drawable together with outside-touchable lets a touch outside the popup
        // close it.
        mOtherGpsInfoPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mOtherGpsInfoPopWindow.setOutsideTouchable(true);
        // Measuring with 0 for both specs (unspecified mode) gives the content's natural size,
        // which is needed before the popup is laid out.
        popuview.measure(0, 0);
        int width = popuview.getMeasuredWidth();
        int height = popuview.getMeasuredHeight();
        // Shifts the popup left by its own width and up by the anchor's height, so its top-right
        // corner meets the anchor's top-left; for example, with a 200px-wide popup and an
        // 80px-tall anchor, it is drawn 200px left of and 80px above the drop-down spot.
        mOtherGpsInfoPopWindow.showAsDropDown(parentView, -width, -parentView.getHeight());
    }

}
