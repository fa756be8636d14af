/*
 * Fuel summary screen with period labels and a line chart. init only sets the title and the back
 * button. Clicking the this-week label reads that label's tag, and requireData turns the tag into
 * a period code and posts it with the token under message code 11. mHandler logs each reply and
 * returns false without touching any view.
 */
package com.ixvafen.zycheguanjia;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.ixvafen.zycheguanjia.utils.MapUtils;
import com.ixvafen.zycheguanjia.utils.OkHttpPostUtils;
import com.ixvafen.zycheguanjia.utils.ShareParamUtils;
import com.ixvafen.zycheguanjia.utils.UrlUtils;

import java.util.Map;

public class OilTotalTableActivity extends TopBaseBarActivity {
    @BindView(R.id.activity_mileage_tv_today)
    TextView activityMileageTvToday;
    @BindView(R.id.activity_mileage_tv_yesterday)
    TextView activityMileageTvYesterday;
    @BindView(R.id.activity_mileage_tv_thisWeek)
    TextView tv_thisWeek;
    @BindView(R.id.activity_mileage_tv_lastWeek)
    TextView tv_lastWeek;
    @BindView(R.id.activity_mileage_tv_thisMonth)
    TextView activityMileageTvThisMonth;
    @BindView(R.id.activity_mileage_tv_lastMonth)
    TextView activityMileageTvLastMonth;
    @BindView(R.id.activity_mileage_linechart)
    LineChart activityMileageLinechart;
    @BindView(R.id.activity_mileage_activity)
    LinearLayout activityMileageActivity;


    @Override
    protected int getContentView() {
        return R.layout.activity_mileage_total_table;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setBackBtnIsVisible(true);
        setTitle("耗油总表");
    }
    /**
     * Returning false means the message is not treated as consumed.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            Log.e("1511","inter oilhandler");
            return false;
        }
    });
    /**
     * Clicks on both week labels reach this method. A last-week click falls through without
     * sending a request.
     */
    @OnClick({R.id.activity_mileage_tv_thisWeek, R.id.activity_mileage_tv_lastWeek})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.activity_mileage_tv_thisWeek) {
            String tag = (String) tv_thisWeek.getTag();
            requireData(tag);
        }
    }
    /**
     * Maps a tag to a period code; for example, thisWeek becomes 3 and lastMonth becomes 6. An
     * unknown tag adds no period, but the request is still sent. A null tag throws
     * NullPointerException from the string switch.
     */
    public void requireData(String level_start_end) {
        Map<String, String> map = MapUtils.getmap();
        map.put("tokenId", ShareParamUtils.getStringParam(this, "tokenId", ""));
        switch (level_start_end) {
            case "today":
                map.put("period", "1");
                break;
            case "yesterday":
                map.put("period", "2");
                break;
            case "thisWeek":
                map.put("period", "3");
                break;
            case "lastWeek":
                map.put("period", "4");
                break;
            case "thisMonth":
                map.put("period", "5");
                break;
            case "lastMonth":
                map.put("period", "6");
                break;
        }
        // Code 11 is passed along with mHandler, but the handler ignores the code and only logs.
        OkHttpPostUtils.okHttpPostRequest(this, UrlUtils.GET_OIL_WEEK_REPORT, map,mHandler, 11, true);
    }
}
