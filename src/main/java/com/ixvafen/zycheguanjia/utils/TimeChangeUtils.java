/*
 * Turns counts of minutes or seconds into short Chinese display strings.
 */
package com.ixvafen.zycheguanjia.utils;

import com.andview.refreshview.utils.Utils;

import java.text.DecimalFormat;

public class TimeChangeUtils {
    String refreshTimeText;
    public void updateRefreshTimeText(int diff)
    {
        // The thresholds treat diff as minutes: 150 gives "2小时" because 150 / 60 truncates to 2.
        // The text lands in refreshTimeText rather than being returned.
        if (diff < 1)
            refreshTimeText="刚刚刷新";
        else if (diff< 60)
            refreshTimeText=Utils.format("%1s分钟", diff);
        else if (diff< 60 * 24)
            refreshTimeText=Utils.format("%1s小时", diff / 60);
        else
            refreshTimeText=Utils.format("%1s天", diff / 60 / 24);
    }

    public static String changeSecToMin(String min) {
        String result = null;
        try {
            int a = Integer.valueOf(min);
            if (a < 60) {
                result = a + " 秒";
            } else {
                DecimalFormat df = new DecimalFormat("0.00");
                // For example, 90 seconds becomes 1.5 and prints as "1.50分钟".
                float time = a / (float)60;
                result = df.format(time) + "分钟";
            }
        } catch (Exception e) {
            // Unparseable input, including null, is echoed back with the seconds suffix instead of
            // throwing.
            result = min + " 秒";
        }
        return result;
    }
    public static String format5(double number) {
        StringBuilder stringBuilder = new StringBuilder();
        // The decimal separator follows the default locale. For example, 1.5 becomes "1.50".
        String str = String.format("%.2f", number);
        stringBuilder.append(str);
        return stringBuilder.toString();
    }
    public static String changeSecToMin2(String min) {

        // Unlike changeSecToMin, a non-numeric string throws here. An input of 90 gives "1.50".
        double time = Double.parseDouble(min) / 60.0;
        String result = format5(time);

        return result;
    }
}
