/*
 * Shows one line chart of per-day mileage or oil use for a chosen period, picked by the
 * "Report_type" intent extra read in init. Each of the six period buttons goes through
 * changeTVColor, which restyles the buttons, stores the button text as the legend label and calls
 * requireData with the button's tag. requireData posts the period code to the mileage or oil
 * report URL with message code 9. mHandler turns the response into the shared xList and yList and
 * passes them to setLineChart. That method wraps the single series for setLinesChart, which styles
 * the chart and, when labels exist, builds or updates its data through setLinesChartData.
 */
package com.ixvafen.zycheguanjia;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.ixvafen.zycheguanjia.bean.UrlBean.GetMilWeekReport;
import com.ixvafen.zycheguanjia.ui.MPChartMarkerView;
import com.ixvafen.zycheguanjia.ui.StringAxisValueFormatter;
import com.ixvafen.zycheguanjia.utils.MapUtils;
import com.ixvafen.zycheguanjia.utils.OkHttpPostUtils;
import com.ixvafen.zycheguanjia.utils.ShareParamUtils;
import com.ixvafen.zycheguanjia.utils.StringUtils;
import com.ixvafen.zycheguanjia.utils.UrlUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
public class MileageTotalTableActivity extends TopBaseBarActivity {
    @BindView(R.id.activity_mileage_activity)
    LinearLayout activityMileageActivity;
    @BindView(R.id.activity_mileage_tv_today)
    TextView tv_today;
    @BindView(R.id.activity_mileage_tv_yesterday)
    TextView tv_yesterday;
    @BindView(R.id.activity_mileage_tv_thisWeek)
    TextView tv_thisWeek;
    @BindView(R.id.activity_mileage_tv_lastWeek)
    TextView tv_lastWeek;
    @BindView(R.id.activity_mileage_tv_thisMonth)
    TextView tv_thisMonth;
    @BindView(R.id.activity_mileage_tv_lastMonth)
    TextView tv_lastMonth;


    /**
     * Holds "mileage" or "oil" from the intent extra; it picks the title, the unit caption, the
     * request URL and whether values are drawn on the points instead of on the y axis.
     */
    String reportType;
    @BindView(R.id.activity_mileage_linechart)
    LineChart linechart;

    private TextView pre_tv;
    /**
     * Unit caption built in init and attached to the chart in setLinesChart; its position is given
     * in chart pixels and differs per report type.
     */
    Description description;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        reportType = getIntent().getStringExtra("Report_type");

        description = new Description();
        // Any other extra value leaves the title unset and the caption without text, and
        // requireData then sends no request.
        if (reportType.equals("mileage")) {
            setTitle("里程总表");
            description.setText("单位(KM)");
            description.setPosition(200, 200);
        } else if (reportType.equals("oil")) {
            description.setText("单位(L)");
            description.setPosition(160, 200);
            setTitle("耗油总表");
        }

        setBackBtnIsVisible(true);
        // Highlights the first button and starts the first request, so the screen opens on that
        // button's period.
        changeTVColor(tv_today);

        xList = new ArrayList<>();
        yList = new ArrayList<>();
    }


    /**
     * Adds the period code for the tag, 1 for "today" through 6 for "lastMonth"; a tag outside
     * these six cases sends the request with only tokenId. Code 9 is the message code mHandler's
     * switch handles.
     */
    public void requireData(String tag) {
        Map<String, String> map = MapUtils.getmap();
        map.put("tokenId", ShareParamUtils.getStringParam(this, "tokenId", ""));
        switch (tag) {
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
        if (reportType.equals("mileage")) {
            OkHttpPostUtils.okHttpPostRequest(this, UrlUtils.GET_MIL_WEEK_REPORT, map, mHandler, 9, true);
        } else if (reportType.equals("oil")) {
            OkHttpPostUtils.okHttpPostRequest(this, UrlUtils.GET_OIL_WEEK_REPORT, map, mHandler, 9, true);
        }
    }

    /**
     * Shared x labels and y values, refilled by mHandler on each response and handed to
     * setLineChart.
     */
    List<String> xList;
    List<Float> yList;
    static String linCharYUnit;

    /**
     * 单条折线
     *
     * @param lineChart
     * @param xValues
     * @param yValues
     */
    public void setLineChart(LineChart lineChart, List<String> xValues, List<Float> yValues, String label, boolean forOil) {
        // Wraps the single series and its label in one-element lists with no colours, so
        // setLinesChartData takes colours from LINE_COLORS and, as there is one line, fills the
        // area under it.
        List<List<Float>> yValueLists = new ArrayList<List<Float>>();
        yValueLists.add(yValues);
        List<String> lineNames = new ArrayList<String>();
        lineNames.add(label);
        setLinesChart(lineChart, xValues, yValueLists, lineNames, forOil, null);
    }

    /**
     * @param lineChart
     * @param xValues
     * @param yValueLists (多线条)
     * @param lineNames   (多线条)
     * @param colors      (多线条)
     */
    public void setLinesChart(final LineChart lineChart, List<String> xValues, List<List<Float>> yValueLists,
                              List<String> lineNames, boolean forOil, int[] colors) {

        lineChart.getDescription().setEnabled(true);
        lineChart.setPinchZoom(true);

        // create a custom MarkerView (extend MarkerView) and specify the layout to use for it
        MPChartMarkerView mv = new MPChartMarkerView(lineChart.getContext(), R.layout.custom_marker_view);

        // set the marker to the chart
        lineChart.setMarker(mv);

        // Maps each x index to the xValues entry at that index; granularity 1 and a label count
        // equal to the list size give one label per point.
        final StringAxisValueFormatter formatter = new StringAxisValueFormatter(xValues);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(xValues.size());
        xAxis.setValueFormatter(formatter);


        YAxis yAxis = lineChart.getAxisLeft();
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        lineChart.setDescription(description);
        description.getPosition();
        yAxis.setDrawGridLines(false);//横线
        // Oil values are printed on the points by setLinesChartData, so the y axis labels are
        // turned off.
        if (forOil) {
            yAxis.setDrawLabels(false);
        }

        lineChart.getAxisRight().setEnabled(false);//禁用右边Y轴

        Legend legend = lineChart.getLegend();
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        legend.setForm(Legend.LegendForm.LINE);
        legend.setTextSize(12f);

        // With no labels the data is left untouched; mHandler clears the chart first in that case,
        // so the chart shows empty and the next non-empty response builds fresh data sets.
        if (xValues.size() != 0) {
            setLinesChartData(lineChart, yValueLists, lineNames, forOil, colors);
        }
        lineChart.setExtraOffsets(10, 30, 20, 10);
        // Animates the lines drawing in along the x axis over 1500 ms.
        lineChart.animateX(1500);
    }

    private static void setLinesChartData(LineChart lineChart, List<List<Float>> yValueLists,
                                          List<String> lineNames, boolean forOil, int[] colors) {

        // Each series becomes entries whose x is the list index, e.g. values [3.5, 7] give (0,
        // 3.5) and (1, 7), matching the label indexes used by the x-axis formatter.
        List<List<Entry>> entryLists = new ArrayList<List<Entry>>();
        for (int i = 0; i < yValueLists.size(); i++) {
            List<Entry> entries = new ArrayList<Entry>();
            int count = yValueLists.get(i).size();
            for (int j = 0; j < count; j++) {
                entries.add(new Entry(j, yValueLists.get(i).get(j)));
            }
            entryLists.add(entries);
        }

        // Existing data sets are reused: values and labels are swapped in place by index, so the
        // new lists must hold at least as many series as the chart has, and colours, fill and the
        // oil value formatter keep their first settings.
        if (lineChart.getData() != null && ((LineData) lineChart.getData()).getDataSetCount() > 0) {
            for (int setIndex = 0; setIndex < ((LineData) lineChart.getData()).getDataSetCount(); setIndex++) {
                LineDataSet lineDataSet = (LineDataSet) ((LineData) lineChart.getData()).getDataSetByIndex(setIndex);
                lineDataSet.setValues(entryLists.get(setIndex));
                lineDataSet.setLabel(lineNames.get(setIndex));
            }
            ((LineData) lineChart.getData()).notifyDataChanged();
            lineChart.notifyDataSetChanged();
        } else {
            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            for (int i = 0; i < entryLists.size(); i++) {
                LineDataSet lineDataSet = new LineDataSet(entryLists.get(i), lineNames.get(i));

                if (colors != null) {
                    // Custom colours are picked by series index modulo the series count, so colors
                    // needs at least one entry per series.
                    lineDataSet.setColor(colors[i % entryLists.size()]);
                    lineDataSet.setCircleColor(colors[i % entryLists.size()]);
                    lineDataSet.setCircleColorHole(Color.WHITE);
                } else {
                    // Default colours cycle every three series; e.g. a fourth series (i = 3)
                    // reuses the first colour.
                    lineDataSet.setColor(LINE_COLORS[i % 3]);
                    lineDataSet.setCircleColor(LINE_COLORS[i % 3]);
                    lineDataSet.setCircleColorHole(Color.WHITE);
                }

                // Fill is only drawn for a lone series, which therefore always takes the first
                // fill colour.
                if (entryLists.size() == 1) {
                    lineDataSet.setDrawFilled(true);//折线下面是否填充颜色
                    lineDataSet.setFillColor(LINE_FILL_COLORS[i % 3]);
                }
                dataSets.add(lineDataSet);
            }
            LineData do_data = new LineData(dataSets);
            if (forOil) {
                do_data.setValueTextSize(10f);
                // For oil, each point shows its value as the text StringUtils.double2String
                // returns with 1 as its second argument.
                do_data.setValueFormatter(new IValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                        return StringUtils.double2String(value, 1);
                    }
                });
            } else {
                do_data.setDrawValues(false);//不显示线上数据
            }

            lineChart.setData(do_data);
        }
    }

    /**
     * Line and point colours for up to three series, indexed by i % 3 when no colours are given.
     */
    public final static int[] LINE_COLORS = {
            Color.rgb(140, 210, 118), Color.rgb(159, 143, 186), Color.rgb(233, 197, 23)
    };

    /**
     * Fill colours under a single line; only index 0 is reached, since fill is set only when there
     * is one series.
     */
    public final static int[] LINE_FILL_COLORS = {
            Color.rgb(222, 239, 228), Color.rgb(246, 234, 208), Color.rgb(235, 228, 248)
    };

    /**
     * Legend label for the next chart, set from the pressed button's text before each request.
     */
    private String tag;

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void changeTVColor(TextView tv_today) {
        tv_today.setBackground(getResources().getDrawable(R.drawable.test_juxing_1));
        tv_today.setTextColor(Color.parseColor("#ffffff"));

        // The previous button gets the unselected colour and background back only when its tag
        // differs from the new button's, so pressing the selected button again keeps it
        // highlighted.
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
        // This local shadows the field. The field holds the legend label, the button's own name.
        String tag = (String) tv_today.getTag();
        this.tag = tv_today.getText().toString();
        requireData(tag);
    }


    @OnClick({R.id.activity_mileage_tv_today, R.id.activity_mileage_tv_yesterday, R.id.activity_mileage_tv_thisWeek,
            R.id.activity_mileage_tv_lastWeek, R.id.activity_mileage_tv_thisMonth, R.id.activity_mileage_tv_lastMonth})
    public void onViewClicked(View view) {
        // Each of the six buttons routes through changeTVColor, which both restyles the buttons
        // and reloads the chart.
        switch (view.getId()) {
            case R.id.activity_mileage_tv_today:
                changeTVColor(tv_today);
                break;
            case R.id.activity_mileage_tv_yesterday:
                changeTVColor(tv_yesterday);
                break;
            case R.id.activity_mileage_tv_thisWeek:
                changeTVColor(tv_thisWeek);
                break;
            case R.id.activity_mileage_tv_lastWeek:
                changeTVColor(tv_lastWeek);
                break;
            case R.id.activity_mileage_tv_thisMonth:
                changeTVColor(tv_thisMonth);
                break;
            case R.id.activity_mileage_tv_lastMonth:
                changeTVColor(tv_lastMonth);
                break;

        }
    }

    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Code 9 is the code requireData passes with both report URLs.
            switch (msg.what) {
                case 9:
                    Log.e("1511", "inter GET_MIL_WEEK_REPORT");
                    GetMilWeekReport getMilWeekReport = (GetMilWeekReport) msg.obj;
                    xList.clear();
                    yList.clear();
                    if (!getMilWeekReport.isListIsNull()) {
                        Log.e("1511", "data size:" + getMilWeekReport.getData().size());
                        for (int i = 0; i < getMilWeekReport.getData().size(); i++) {
                            // Each x label is the report date with its first five characters
                            // removed.
                            xList.add(getMilWeekReport.getData().get(i).getReportDate().substring(5, getMilWeekReport.getData().get(i).getReportDate().length()));
                            // The report value is number text, whole or with decimals such as
                            // litres of oil.
                            yList.add(Float.valueOf(getMilWeekReport.getData().get(i).getReportData()));
                        }
                        setLineChart(linechart, xList, yList, tag, reportType.equals("oil"));
                    } else {
                        // Clearing drops the old data, and the following setLineChart call adds
                        // none for empty labels, leaving an empty chart.
                        linechart.clear();
                        setLineChart(linechart, new ArrayList<String>(), new ArrayList<Float>(), tag, reportType.equals("oil"));
                    }
                    break;
            }
            // Returning false lets the Handler run its own handleMessage as well.
            return false;
        }
    });

    /**
     * Layout holding the six period buttons and the line chart bound above.
     */
    @Override
    protected int getContentView() {
        return R.layout.activity_mileage_total_table;
    }
}
