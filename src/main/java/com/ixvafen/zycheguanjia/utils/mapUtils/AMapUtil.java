/*
 * Static helpers that turn AMap search coordinates (LatLonPoint) into map coordinates (LatLng),
 * and that format durations and distances as Chinese text with units. Each formatter picks its
 * precision band by threshold, from the largest unit down.
 */
package com.ixvafen.zycheguanjia.utils.mapUtils;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import java.text.DecimalFormat;

/**
 * AMapUtil
 */

public class AMapUtil {
    /**
     * 把LatLonPoint对象转化为LatLng对象
     */

    public static LatLng convertToLatLng(LatLonPoint latLonPoint) {
        return new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
    }
    public static String getFriendlyTime(int second) {
        // The test is strictly above 3600, so exactly 3600 seconds falls to the minute branch and
        // shows 60分钟, while 3725 gives 1小时2分钟 with the leftover seconds dropped.
        if (second > 3600) {
            int hour = second / 3600;
            int miniate = (second % 3600) / 60;
            return hour + "小时" + miniate + "分钟";
        }
        if (second >= 60) {
            int miniate = second / 60;
            return miniate + "分钟";
        }

        return second + "秒";
    }

    public static String getFriendlyLength(int lenMeter) {
        // Above 10000 m the kilometres are truncated to whole numbers, so 12345 gives 12公里.
        if (lenMeter > 10000) // 10 km
        {
            int dis = lenMeter / 1000;
            return dis + "公里";
        }

        if (lenMeter > 1000) {
            float dis = (float) lenMeter / 1000;
            // From 1001 to 10000 m one decimal is kept, with DecimalFormat's default half-even
            // rounding: 2345 gives 2.3公里.
            DecimalFormat fnum = new DecimalFormat("##0.0");
            String dstr = fnum.format(dis);
            return dstr + "公里";
        }

        if (lenMeter > 100) {
            // From 101 to 1000 m the value rounds down to a multiple of 50, so 437 gives 400米.
            int dis = lenMeter / 50 * 50;
            return dis + "米";
        }

        int dis = lenMeter / 10 * 10;
        // From 0 to 9 m the result shows 10米 rather than 0米, while 57 gives 50米.
        if (dis == 0) {
            dis = 10;
        }

        return dis + "米";
    }
}
