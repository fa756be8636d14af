/*
 * Shows six driving-behaviour totals for one chosen period as a bar chart, with six period tabs to
 * choose from. Picking a tab highlights it and calls requireData, which posts the token and a
 * period code. The response returns to mHandler as message 15, and setXYData turns it into yList.
 * setBarChart then styles the chart, and setBarChartData either creates the single dataset or
 * swaps the values inside it. The lists, tag and pre_tv are shared across these calls, and init
 * must create the lists before any tab click or response arrives.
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
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.ixvafen.zycheguanjia.bean.UrlBean.GetTotalReportForm;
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
public class DrivingBehaviorTotalTableActivity extends TopBaseBarActivity {
    @BindView(R.id.bar_chart)
    BarChart barChart;
    @BindView(R.id.activity_month_total_table_tv_today)
    TextView tv_today;
    @BindView(R.id.activity_month_total_table_tv_yesterday)
    TextView tv_yesterday;
    @BindView(R.id.activity_month_total_table_tv_thisWeek)
    TextView tv_thisWeek;
    @BindView(R.id.activity_month_total_table_tv_lastWeek)
    TextView tv_lastWeek;
    @BindView(R.id.activity_driving_behavior_total_table_tv_thisMonth)
    TextView tv_thisMonth;
    @BindView(R.id.activity_driving_behavior_total_table_tv_lastMonth)
    TextView tv_lastMonth;
    @BindView(R.id.activity_driving_behavior_total_table)
    LinearLayout activityDrivingBehaviorTotalTable;

    /**
     * Bar captions in display order, one per bar index; setXYData fills yList in the same order.
     */
    List<String> xList;
    List<Float> yList;
    /**
     * One colour per bar, index-aligned with xList; applied only when the dataset is first
     * created.
     */
    List<Integer> colors;

    /**
     * Built with the looper of the thread that constructs the activity, so setXYData and the chart
     * updates run on that thread; messages with any other what value are ignored.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // 15 is the same code that requireData passes to the POST helper.
            if (message.what == 15) {
                Log.e("1511","inter GET_TOTAL_REPORT_FORM");
                GetTotalReportForm temp = (GetTotalReportForm) message.obj;
                setXYData(temp);
            }
            return false;
        }
    });

    /**
     * Clears yList first so each response replaces the six values instead of appending past them;
     * an empty result still yields six zero bars so the chart keeps its six labelled slots.
     */
    private void setXYData(GetTotalReportForm temp) {
        yList.clear();
        if (!temp.isListIsNull()) {
            yList.add(changeStringToFloat(temp.getData().getTotalOverspdDur()));
            yList.add(changeStringToFloat(temp.getData().getTotalOverspdCount()));
            yList.add(changeStringToFloat(temp.getData().getTotalIdleDur()));
            yList.add(changeStringToFloat(temp.getData().getTotalAccCount()));
            yList.add(changeStringToFloat(temp.getData().getTotalDecCount()));
            yList.add(changeStringToFloat(temp.getData().getTotalShpturnCount()));
        } else {
            yList.add(0F);
            yList.add(0F);
            yList.add(0F);
            yList.add(0F);
            yList.add(0F);
            yList.add(0F);
        }

        // tag holds the caption set by the most recent requireData call and becomes the dataset
        // label.
        Log.e("1511","tag:"+tag);
        // A non-null colour makes setBarChartData use the colors list rather than the single
        // default bar colour.
        setBarChart(barChart, xList, yList, tag, 10F, Color.parseColor("#cccccc"));
    }

    /**
     * Empty text maps to 0; other text must be a decimal integer, e.g. "42" becomes 42.0F,
     * otherwise parseInt throws NumberFormatException.
     */
    private Float changeStringToFloat(String string) {
        if (string.equals("")){
            return 0F;
        }else {
            int i=Integer.parseInt(string);
            Log.e("1511","i:"+i);
            Float f=  i*1F;
            Log.e("1511","f:"+f);
            return  f;
        }

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_driving_behavior_total_table;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Fills the six captions and six colours, then selects the today tab, which also sends the
     * first request.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("驾驶行为总表");
        setBackBtnIsVisible(true);
        xList = new ArrayList<>();
        yList = new ArrayList<>();
        colors = new ArrayList<>();
        xList.add("超速时长(秒)");
        xList.add("超速(次)");
        xList.add("怠速时长(秒)");
        xList.add("急加速(次)");
        xList.add("急减速(次)");
        xList.add("急转弯(次)");
        colors.add(Color.parseColor("#C1232B"));
        colors.add(Color.parseColor("#B5C334"));
        colors.add(Color.parseColor("#FCCE10"));
        colors.add(Color.parseColor("#E87C25"));
        colors.add(Color.parseColor("#27727B"));
        colors.add(Color.parseColor("#cccccc"));
        changeTVColor(tv_today);
    }

    /**
     * Currently highlighted tab; null until the first selection.
     */
    private TextView pre_tv;

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void changeTVColor(TextView view) {
        // Applies the selected style to the new tab before any earlier one is reset.
        view.setBackground(getResources().getDrawable(R.drawable.test_juxing_1));
        view.setTextColor(Color.parseColor("#ffffff"));

        // 取消上一个选中项的高亮（同一项时不取消）
        if (pre_tv != null && !(pre_tv.getTag().toString()).equals(view.getTag().toString())) {
            pre_tv.setTextColor(Color.parseColor("#1672FB"));
            pre_tv.setBackground(getResources().getDrawable(R.drawable.test_juxing_17));
        }
        pre_tv = view;
        // Runs even when the same tab is picked again, so re-tapping a tab refreshes its data.
        requireData(view.getTag().toString());
    }

    /**
     * Period caption, such as "本周" for thisWeek, shown as the chart legend text.
     */
    private String tag;

    @OnClick({R.id.activity_month_total_table_tv_today, R.id.activity_month_total_table_tv_yesterday, R.id.activity_month_total_table_tv_thisWeek, R.id.activity_month_total_table_tv_lastWeek, R.id.activity_driving_behavior_total_table_tv_thisMonth, R.id.activity_driving_behavior_total_table_tv_lastMonth})
    public void onViewClicked(View view) {
        // Maps each clicked view id to its bound field so changeTVColor receives the matching
        // TextView.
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
            case R.id.activity_driving_behavior_total_table_tv_thisMonth:
                changeTVColor(tv_thisMonth);
                break;
            case R.id.activity_driving_behavior_total_table_tv_lastMonth:
                changeTVColor(tv_lastMonth);
                break;
        }
    }

    /**
     * Turns a tab tag into a period code from 1 to 6 plus a caption; e.g. "lastWeek" gives period
     * "4" and tag "上周". An unknown tag adds no period, keeps the old caption and still sends the
     * request.
     */
    public void requireData(String string) {
        Map<String, String> map = MapUtils.getmap();
        map.put("tokenId", ShareParamUtils.getStringParam(DrivingBehaviorTotalTableActivity.this, "tokenId", ""));
        switch (string) {
            case "today":
                map.put("period", "1");
                tag = "今天";
                break;
            case "yesterday":
                map.put("period", "2");
                tag = "昨天";
                break;
            case "thisWeek":
                map.put("period", "3");
                tag = "本周";
                break;
            case "lastWeek":
                map.put("period", "4");
                tag = "上周";
                break;
            case "thisMonth":
                map.put("period", "5");
                tag = "本月";
                break;
            case "lastMonth":
                map.put("period", "6");
                tag = "上月";
                break;
        }
        // The reply is delivered to mHandler with what = 15.
        OkHttpPostUtils.okHttpPostRequest(DrivingBehaviorTotalTableActivity.this, UrlUtils.GET_TOTAL_REPORT_FORM, map, mHandler, 15, true);
    }

    /**
     * Re-applies all axis and legend settings on every call, then loads data and animates; the
     * label count equals xValues.size(), six here, so each bar gets its caption.
     */
    public void setBarChart(BarChart mBarChart, List<String> xValues,
                            List<Float> yValues, String label,
                            float titleSize, Integer color) {
        mBarChart.getDescription().setEnabled(false);
        // 可以同时缩放 x和y轴
        mBarChart.setPinchZoom(true);

        MPChartMarkerView markerView = new MPChartMarkerView(mBarChart.getContext(), R.layout.custom_marker_view);
        mBarChart.setMarker(markerView);

        // x轴标签文字
        StringAxisValueFormatter xAxisFormatter = new StringAxisValueFormatter(xValues);

        XAxis xAxis = mBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);// 设置x轴的显示位置
        xAxis.setDrawGridLines(false);// 不绘制格网线
        // Entries sit at whole x positions 0..5, so a step of 1 gives one label per bar.
        xAxis.setGranularity(1f);// 设置最小间隔，防止当放大时，出现重复标签。
        xAxis.setValueFormatter(xAxisFormatter);
        xAxis.setTextSize(titleSize);
        xAxis.setLabelCount(xValues.size());

        YAxis leftAxis = mBarChart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);// 设置y轴的显示位置
        leftAxis.setAxisMinimum(0f);// 设置y轴的最小值
        leftAxis.setDrawGridLines(false);// 不绘制格网线
        // 不绘制Y轴上的标签
        leftAxis.setDrawLabels(false);
        leftAxis.setDrawAxisLine(true);// 绘制轴线
        mBarChart.getAxisRight().setEnabled(false);// 右侧的y轴不显示
        Legend l = mBarChart.getLegend();

        // 图例显示在图表上方居中
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);

        l.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);

        l.setForm(Legend.LegendForm.SQUARE);
        // A zero form size hides the legend square, leaving only the period caption text.
        l.setFormSize(0);
        l.setTextSize(16);

        setBarChartData(mBarChart, yValues, label, color);

        // Extra top offset leaves room for the legend and value labels above the tallest bar.
        mBarChart.setExtraBottomOffset(10F);
        mBarChart.setExtraTopOffset(30F);

        mBarChart.setFitBars(true);// make the x-axis fit exactly all bars
        // The animation also redraws the chart after the data update.
        mBarChart.animateX(1500);
    }

    /**
     * 设置BarChart显示数据
     */
    private void setBarChartData(BarChart mBarChart, List<Float> yValues, String label, Integer color) {
        ArrayList<BarEntry> entries = new ArrayList<>();
        final int count = yValues.size();
        for (int index = 0; index < count; index++) {
            entries.add(new BarEntry(index, yValues.get(index)));
        }

        if (mBarChart.getData() != null && mBarChart.getData().getDataSetCount() > 0) {
            BarDataSet set = (BarDataSet) mBarChart.getData().getDataSetByIndex(0);
            set.setValues(entries);
            set.setLabel(label);
            mBarChart.getData().notifyDataChanged();
            mBarChart.notifyDataSetChanged();
        } else {
            BarDataSet set = new BarDataSet(entries, label);

            // A null colour gives one uniform colour from resources; any non-null colour makes
            // each bar take its own entry from colors.
            if (color == null) {
                set.setColor(ContextCompat.getColor(mBarChart.getContext(), R.color.bar));
            } else {
                set.setColors(colors);
            }

            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            dataSets.add(set);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            // Bars are one x unit apart, so a width of 0.9 leaves a 0.1 gap between neighbours.
            data.setBarWidth(0.9f);
            data.setValueFormatter(new MyValueFormatter());
            mBarChart.setData(data);
        }
    }
}
