/*
 * Shows one bar chart of five totals for a chosen period, labelled as mileage, oil, hard
 * acceleration, hard deceleration and sharp turns. A period button goes through changeTVColor,
 * which restyles the buttons and calls requireData with the button's tag. requireData posts the
 * period code with message code 12 and sets the legend label. mHandler passes the response to
 * setXYData, which fills yList in the fixed order of xList and calls setBarChart; setBarChartData
 * then builds or updates the single bar data set. xList and colors are filled once in init and
 * stay parallel, one label and one colour per bar.
 */
package com.ixvafen.zycheguanjia;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.ixvafen.zycheguanjia.bean.UrlBean.GetMonthReportForm;
import com.ixvafen.zycheguanjia.ui.MPChartMarkerView;
import com.ixvafen.zycheguanjia.ui.MyValueFormatter;
import com.ixvafen.zycheguanjia.ui.StringAxisValueFormatter;
import com.ixvafen.zycheguanjia.utils.MapUtils;
import com.ixvafen.zycheguanjia.utils.OkHttpPostUtils;
import com.ixvafen.zycheguanjia.utils.ShareParamUtils;
import com.ixvafen.zycheguanjia.utils.UrlUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
public class MonthTotalTableActivity extends TopBaseBarActivity {
    @BindView(R.id.activity_test)
    LinearLayout activityTest;
    @BindView(R.id.activity_month_total_table_tv_today)
    TextView tv_today;
    @BindView(R.id.activity_month_total_table_tv_yesterday)
    TextView tv_yesterday;
    @BindView(R.id.activity_month_total_table_tv_thisWeek)
    TextView tv_thisWeek;
    @BindView(R.id.activity_month_total_table_tv_lastWeek)
    TextView tv_lastWeek;
    @BindView(R.id.activity_month_total_table_tv_thisMonth)
    TextView tv_thisMonth;
    @BindView(R.id.activity_month_total_table_tv_lastMonth)
    TextView tv_lastMonth;


    @BindView(R.id.bar_chart)
    BarChart barChart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("月度总表");

        setBackBtnIsVisible(true);
        xList = new ArrayList<>();
        yList = new ArrayList<>();
        // Bar colours are added below in the same order as the x labels, one per bar;
        // setBarChartData applies the whole list to the single data set.
        colors = new ArrayList<>();

        // Five fixed x labels; their order must match the order setXYData adds values, since bar i
        // takes label i.
        xList.add("里程(m)");
        xList.add("油耗(L)");
        xList.add("急加速(次)");
        xList.add("急减速(次)");
        xList.add("急转弯(次)");
        //设置颜色
        colors.add(Color.parseColor("#C1232B"));
        colors.add(Color.parseColor("#B5C334"));
        colors.add(Color.parseColor("#FCCE10"));
        colors.add(Color.parseColor("#E87C25"));
        colors.add(Color.parseColor("#27727B"));

        // Highlights the first button and starts the first request, so the screen opens on that
        // button's period.
        changeTVColor(tv_today);
    }

    private TextView pre_tv;

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void changeTVColor(TextView tv_today) {
        tv_today.setBackground(getResources().getDrawable(R.drawable.test_juxing_1));
        tv_today.setTextColor(Color.parseColor("#ffffff"));
        // The previous button gets the unselected style back only when its tag differs from the
        // new one's, so pressing the selected button again keeps it highlighted.
        if (pre_tv != null) {
            String preTag = (String) pre_tv.getTag();
            String nowTag = (String) tv_today.getTag();
            preTag = (preTag == nowTag) | preTag.equals(nowTag) ? null : preTag;
            if (preTag != null) {
                pre_tv.setTextColor(Color.parseColor("#1672FB"));
                pre_tv.setBackground(getResources().getDrawable(R.drawable.test_juxing_17));
            }
        }
        pre_tv = tv_today;

        // The button's tag, not its text, chooses the period and legend label in requireData.
        String tag = (String) tv_today.getTag();
        requireData(tag);
    }

    public void requireData(String tag) {
        Map<String, String> map = MapUtils.getmap();
        map.put("tokenId", ShareParamUtils.getStringParam(this, "tokenId", ""));
        // Each known tag sets the period code, 1 for "today" through 6 for "lastMonth", and the
        // legend label; any other tag sends only tokenId and keeps the previous label, which
        // starts as "".
        switch (tag) {
            case "today":
                map.put("period", "1");
                this.tag = "今天";
                break;
            case "yesterday":
                map.put("period", "2");
                this.tag = "昨天";
                break;
            case "thisWeek":
                map.put("period", "3");
                this.tag = "本周";
                break;
            case "lastWeek":
                map.put("period", "4");
                this.tag = "上周";
                break;
            case "thisMonth":
                map.put("period", "5");
                this.tag = "本月";
                break;
            case "lastMonth":
                map.put("period", "6");
                this.tag = "上月";
                break;
        }
        // 12 is the message code mHandler's switch handles.
        OkHttpPostUtils.okHttpPostRequest(this, UrlUtils.GET_MONTH_REPORT_FORM, map, mHandler, 12, true);
    }

    public ArrayList<BarEntry> entries = new ArrayList<>();
    public ArrayList<BarEntry> entries1 = new ArrayList<>();
    public ArrayList<String> labels = new ArrayList<>();
    public BarDataSet dataSet1;
    public BarDataSet dataset;


    List<String> xList;
    List<Float> yList;
    List<Integer> colors;

    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // Matches the code requireData sends with the request.
                case 12:
                    Log.e("1511", "inter GET_MONTH_REPORT_FORM");
                    GetMonthReportForm getMonthReportForm = (GetMonthReportForm) (msg.obj);
                    setXYData(getMonthReportForm);
                    break;
            }
            return false;
        }
    });

    /**
     * Legend label of the current period, set in requireData before the request and read when the
     * response arrives.
     */
    private String tag = "";

    private void setXYData(GetMonthReportForm data) {
        Log.e("1511", "data.tostring:" + data.toString());
        // Values are rebuilt on each response while the x labels stay as built in init.
        yList.clear();
        if (!data.isListIsNull()) {
            // Totals are added in xList order; e.g. a total mileage of "12" and an empty oil total
            // give 12.0 and 0.0 for the first two bars.
            yList.add(changeStringToFloat(data.getData().getTotalMil()));
            yList.add(changeStringToFloat(data.getData().getTotalOil()));
            yList.add(changeStringToFloat(data.getData().getTotalAccCount()));
            yList.add(changeStringToFloat(data.getData().getTotalDecCount()));
            yList.add(changeStringToFloat(data.getData().getTotalShpturnCount()));
        } else {
            // With no data, five zeros keep one bar per label.
            yList.add(0f);
            yList.add(0f);
            yList.add(0f);
            yList.add(0f);
            yList.add(0f);
        }
        //柱状图图
        setBarChart(barChart, xList, yList, tag, 10f, Color.parseColor("#cccccc"));
    }

    /**
     * An empty string counts as 0. Otherwise the text must be a number, for example "12" gives
     * 12.0f and "1.5" gives 1.5f. Null throws.
     */
    private Float changeStringToFloat(String s) {
        if (s.equals("")) {
            return 0f;
        }
        float i = Float.parseFloat(s);
        Log.e("1511", "i:" + i);
        float f = (float) i;
        Log.e("1511", "f:" + f);
        return f;
    }

    /**
     * bar
     *
     * @param barChart
     * @param xValues
     * @param yValues
     * @param unit     图标名，只有一个
     * @param barTextSize
     */
    public void setBarChart(final BarChart barChart, List<String> xValues, List<Float> yValues, String unit, float
            barTextSize, Integer color) {
        barChart.getDescription().setEnabled(false);
        barChart.setPinchZoom(true);

        MPChartMarkerView mv = new MPChartMarkerView(barChart.getContext(), R.layout.custom_marker_view);
        barChart.setMarker(mv);

        final StringAxisValueFormatter formatter = new StringAxisValueFormatter(xValues);
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(formatter);
        xAxis.setTextSize(barTextSize);
        xAxis.setLabelCount(xValues.size());

        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // The axis starts at 0 so bars share a common base; with its labels hidden, values appear
        // on the bars through MyValueFormatter.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(false);//横线

        leftAxis.setDrawLabels(false);//不显示数字
        leftAxis.setDrawAxisLine(true);//竖线

        barChart.getAxisRight().setEnabled(false);//禁用右边Y轴

        Legend legend = barChart.getLegend();
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        legend.setForm(Legend.LegendForm.SQUARE);//图例色块

        // A zero-size legend form leaves only the label text, the period name passed in as unit.
        legend.setFormSize(0f);
        legend.setTextSize(16f);

        setBarChartData(barChart, yValues, unit, color);
        barChart.setExtraBottomOffset(10);
        barChart.setExtraTopOffset(30);
        // Fits the x range to whole bars so the outer bars are not cut at the chart edges.
        barChart.setFitBars(true);

        barChart.animateX(1500);
    }

    private void setBarChartData(BarChart barChart, List<Float> yValues, String unit, Integer color) {
        ArrayList<BarEntry> do_val = new ArrayList<>();
        // Each value becomes a bar at x equal to its index, which the axis formatter maps to the
        // same-index label.
        int count = yValues.size();
        for (int i = 0; i < count; i++) {
            do_val.add(new BarEntry(i, yValues.get(i)));
        }
        // On reuse only values and label change, so the bar colours set when the data set was
        // created stay.
        if (barChart.getData() != null && ((BarData) barChart.getData()).getDataSetCount() > 0) {
            BarDataSet do_dataSet = (BarDataSet) ((BarData) barChart.getData()).getDataSetByIndex(0);
            do_dataSet.setValues(do_val);
            do_dataSet.setLabel(unit);

            ((BarData) barChart.getData()).notifyDataChanged();
            barChart.notifyDataSetChanged();

        } else {
            BarDataSet do_dataSet = new BarDataSet(do_val, unit);//将数据单位放进来
            // A null colour uses the bar colour resource; any non-null colour selects the colors
            // list and its own value is not used. setXYData always passes a non-null grey, so the
            // per-category colours are drawn.
            if (color == null) {
                do_dataSet.setColor(ContextCompat.getColor(barChart.getContext(), R.color.bar));
            } else {
                do_dataSet.setColors(colors);
            }
            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            dataSets.add(do_dataSet);

            BarData do_data = new BarData(dataSets);
            do_data.setValueTextSize(10f);
            // Width 0.9 of the one-unit spacing leaves a 0.1 gap between adjacent bars.
            do_data.setBarWidth(0.9f);
            do_data.setValueFormatter(new MyValueFormatter());
            barChart.setData(do_data);
        }
    }

    @OnClick({R.id.activity_month_total_table_tv_today, R.id.activity_month_total_table_tv_yesterday, R.id.activity_month_total_table_tv_thisWeek,
            R.id.activity_month_total_table_tv_lastWeek, R.id.activity_month_total_table_tv_thisMonth, R.id.activity_month_total_table_tv_lastMonth})
    public void onViewClicked(View view) {
        // Each of the six buttons routes through changeTVColor, which restyles the buttons and
        // reloads the chart.
        switch (view.getId()) {
            case R.id.activity_month_total_table_tv_today:
                changeTVColor(tv_today);
                break;
            case R.id.activity_month_total_table_tv_yesterday:
                changeTVColor(tv_yesterday);
                break;
            case R.id.activity_month_total_table_tv_thisWeek:
                changeTVColor(tv_thisWeek);
                break;
            case R.id.activity_month_total_table_tv_lastWeek:
                changeTVColor(tv_lastWeek);
                break;
            case R.id.activity_month_total_table_tv_thisMonth:
                changeTVColor(tv_thisMonth);
                break;
            case R.id.activity_month_total_table_tv_lastMonth:
                changeTVColor(tv_lastMonth);
                break;
        }
    }


    /**
     * Layout holding the six period buttons and the bar chart bound above.
     */
    @Override
    protected int getContentView() {
        return R.layout.activity_month_total_table;
    }
}
