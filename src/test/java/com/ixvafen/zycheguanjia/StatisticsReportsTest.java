/*
 * Drives the statistics screens end to end under Robolectric. Each test signs in through
 * LoginActivity with password 123456, opens the 统计 tab, taps one of its rows and follows the
 * screens that open. Rendered text is read through AppRun.screen, and chart contents through the
 * MPAndroidChart data sets. Replies arrive later, so every check that depends on them waits in
 * AppRun.idleUntil, and the statisticsTab and dataSet helpers return only after their own
 * condition has held. The "demo" account supplies filled lists and charts, while "south" covers
 * periods that carry no data.
 */
package com.ixvafen.zycheguanjia;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.Marker;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.ixvafen.zycheguanjia.bean.TrackInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.LocalDate;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Mileage, oil and driving behaviour lists and the period charts, from the 统计 tab and the home page. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsReportsTest {

    /** Signs in and opens the 统计 tab. */
    private static Activity statisticsTab(String user) {
        AppRun.server();
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.activity_login_et_userName)).setText(user);
        ((EditText) login.findViewById(R.id.activity_login_et_passWord)).setText("123456");
        AppRun.tap(login, "登录");
        // The main screen is whatever the login screen started. The wait ends once the tab text
        // shows 里程统计, so callers can tap its rows right away.
        Activity main = AppRun.next(login);
        main.findViewById(R.id.activity_main_iv_statistics).performClick();
        AppRun.idleUntil(() -> AppRun.screen(main).contains("里程统计"));
        return main;
    }

    private static Activity openRow(Activity main, int rowId) {
        main.findViewById(rowId).performClick();
        return AppRun.next(main);
    }

    /** The chart's one data set once a reply has set it. */
    private static IDataSet<?> dataSet(Activity activity, int chartId) {
        Chart<?> chart = activity.findViewById(chartId);
        // The chart view exists before its data, so the wait covers both a null ChartData and one
        // without sets. Only the set at index 0 is returned.
        AppRun.idleUntil(() -> chart.getData() != null && chart.getData().getDataSetCount() > 0);
        return chart.getData().getDataSetByIndex(0);
    }

    private static void assertAllZero(IDataSet<?> set, int bars) {
        // The bar count is checked first, so a chart with the wrong number of bars fails before
        // the loop. Each bar's Y must then be exactly 0, with a delta of 0.
        assertEquals(bars, set.getEntryCount());
        for (int i = 0; i < bars; i++) {
            assertEquals(0f, set.getEntryForIndex(i).getY(), 0f);
        }
    }

    @Test
    public void mileageListSearchAndChart() {
        Activity main = statisticsTab("demo");
        Activity mileage = openRow(main, R.id.framgnet_statistics_ll_mileage);
        AppRun.idleUntil(() -> AppRun.screen(mileage).contains("京A12345无线"));
        // Exactly one message under log tag 1511 that starts with 前一天 must have been logged by the
        // time the list shows its first row.
        assertEquals(1, ShadowLog.getLogsForTag("1511").stream().filter(l -> l.msg.startsWith("前一天")).count());

        ListView list = mileage.findViewById(R.id.activity_mileage_lv_listview);
        // Expands the first row through its show-or-hide icon. The wait looks for the
        // getOldDate(-9) line, and the regex needs the getOldDate(0) line to end in whole
        // kilometres, e.g. " : 125KM".
        list.getChildAt(0).findViewById(R.id.activity_oil_lv_item_iv_show_or_hide_more).performClick();
        AppRun.idleUntil(() -> AppRun.screen(mileage).contains(MileageActivity.getOldDate(-9) + " : "));
        assertTrue(AppRun.screen(mileage).matches("(?s).*" + MileageActivity.getOldDate(0) + " : \\d+KM\n.*"));

        ((EditText) mileage.findViewById(R.id.activity_mileage_et_search)).setText("京B");
        // After searching 京B, the 京A row must be gone and 京B23456 OBD must still be shown.
        mileage.findViewById(R.id.activity_mileage_ll_search_icon).performClick();
        AppRun.idleUntil(() -> !AppRun.screen(mileage).contains("京A12345无线"));
        assertTrue(AppRun.screen(mileage).contains("京B23456 OBD"));

        AppRun.tap(mileage, "里程报表");
        Activity chart = AppRun.next(mileage);
        assertTrue(AppRun.screen(chart).contains("里程总表"));
        // The chart opens on the 今天 period, and the data set's label names the period shown.
        assertEquals("今天", dataSet(chart, R.id.activity_mileage_linechart).getLabel());
        AppRun.tap(chart, "本周");
        AppRun.idleUntil(() -> "本周".equals(dataSet(chart, R.id.activity_mileage_linechart).getLabel()));
        // The week chart has one entry per day up to today. LocalDate counts Monday as 1, so on a
        // Wednesday the set holds 3 entries.
        assertEquals(LocalDate.now().getDayOfWeek().getValue(), dataSet(chart, R.id.activity_mileage_linechart).getEntryCount());
        AppRun.tap(chart, "本月");
        AppRun.idleUntil(() -> "本月".equals(dataSet(chart, R.id.activity_mileage_linechart).getLabel()));
    }

    @Test
    public void oilListAndChart() {
        Activity main = statisticsTab("demo");
        Activity oil = openRow(main, R.id.framgnet_statistics_ll_oil_consumption);
        AppRun.idleUntil(() -> AppRun.screen(oil).contains("京D45678 OBD"));
        // Both totals need exactly three decimals, e.g. 12.345 L and 4.115L. The daily figure has
        // no space before L.
        assertTrue(AppRun.screen(oil).matches("(?s).*总耗油：\n\\d+\\.\\d{3} L\n日均：\n\\d+\\.\\d{3}L\n.*"));

        AppRun.tap(oil, "油耗报表");
        Activity chart = AppRun.next(oil);
        assertTrue(AppRun.screen(chart).contains("耗油总表"));
        // Index 0 is today's entry. Its Y must stay 4.19 within 0.001, while the data's value
        // formatter prints it as 4.2, so rounding happens only in the displayed text.
        Entry today = dataSet(chart, R.id.activity_mileage_linechart).getEntryForIndex(0);
        Chart<?> view = chart.findViewById(R.id.activity_mileage_linechart);
        assertTrue(view.getData().isDrawValuesEnabled());
        // today's litres keep their decimals on the chart
        assertEquals(4.19f, today.getY(), 0.001f);
        assertEquals("4.2", view.getData().getValueFormatter().getFormattedValue(today.getY(), today, 0, null));
    }

    @Test
    public void drivingBehaviourDayTripAndReplay() {
        Activity main = statisticsTab("demo");
        Activity days = openRow(main, R.id.framgnet_statistics_ll_driving_behavior);
        ListView dayList = days.findViewById(R.id.activity_driving_behavior_lv_listview);
        // Rows are created after the reply arrives, so the wait is on child views before the first
        // day is clicked at position 0.
        AppRun.idleUntil(() -> dayList.getChildCount() > 0);
        dayList.performItemClick(dayList.getChildAt(0), 0, 0);

        Activity detail = AppRun.next(days);
        ListView trips = detail.findViewById(R.id.activity_driving_behavior_detail_lv_listview);
        AppRun.idleUntil(() -> trips.getChildCount() > 0);
        assertTrue(AppRun.screen(detail).contains("行程数：4次"));
        // A trip from 07:30:00 to 08:10:00 lasts 40 minutes, shown with two decimals as 40.00分钟.
        // The leading spaces are part of the row text.
        assertTrue(AppRun.screen(detail).contains(" 07:30:00- 08:10:00\n  行驶：40.00分钟"));
        trips.performItemClick(trips.getChildAt(0), 0, 0);

        Activity replay = AppRun.next(detail);
        assertTrue(AppRun.screen(replay).contains("驾驶详情回放"));
        // The replay screen receives its points as the trackInfos parcelable list. The first point
        // is the trip start, and a map marker must sit exactly at the last point's latitude,
        // parsed from its string.
        ArrayList<TrackInfo> track = replay.getIntent().getParcelableArrayListExtra("trackInfos");
        assertTrue(track.size() > 1);
        assertTrue(track.get(0).getTime().endsWith("07:30:00"));
        AMap map = ((TextureMapView) replay.findViewById(R.id.activity_driving_behavior_track_back_tmv_map)).getMap();
        double lat = Double.parseDouble(track.get(track.size() - 1).getLat());
        assertTrue(map.getMapScreenMarkers().stream().map(Marker::getPosition).anyMatch(p -> p.latitude == lat));
    }

    @Test
    public void drivingBehaviourTotalsAndMonthReport() {
        Activity main = statisticsTab("demo");
        Activity days = openRow(main, R.id.framgnet_statistics_ll_driving_behavior);
        AppRun.tap(days, "驾驶行为报表");
        Activity totals = AppRun.next(days);
        // The behaviour totals chart has 6 bars. After 上月 its label changes, and for demo the bar
        // at index 3 must be positive.
        assertEquals(6, dataSet(totals, R.id.bar_chart).getEntryCount());
        AppRun.tap(totals, "上月");
        AppRun.idleUntil(() -> "上月".equals(dataSet(totals, R.id.bar_chart).getLabel()));
        assertTrue(dataSet(totals, R.id.bar_chart).getEntryForIndex(3).getY() > 0);

        main.findViewById(R.id.activity_main_iv_homePage).performClick();
        // The monthly-table row exists only once the home page fragment is shown, hence the wait
        // before openRow. Its bar chart holds 5 entries.
        AppRun.idleUntil(() -> main.findViewById(R.id.fragment_home_page_2_ll_monthly_table) != null);
        Activity month = openRow(main, R.id.fragment_home_page_2_ll_monthly_table);
        assertTrue(AppRun.screen(month).contains("月度总表"));
        IDataSet<?> set = dataSet(month, R.id.bar_chart);
        assertEquals(5, set.getEntryCount());
        assertTrue(set.getEntryForIndex(0).getY() > 0);
    }

    /** An account without OBD devices: the period charts show zero bars and the list its empty hint. */
    @Test
    public void periodsWithoutDataShowZeros() {
        Activity main = statisticsTab("south");
        Activity days = openRow(main, R.id.framgnet_statistics_ll_driving_behavior);
        // For south, the day list shows the 暂无数据 hint, yet both period charts still hold their
        // full 6 and 5 bars, each at 0.
        AppRun.idleUntil(() -> AppRun.screen(days).contains("暂无数据"));
        AppRun.tap(days, "驾驶行为报表");
        Activity totals = AppRun.next(days);
        assertAllZero(dataSet(totals, R.id.bar_chart), 6);

        main.findViewById(R.id.activity_main_iv_homePage).performClick();
        AppRun.idleUntil(() -> main.findViewById(R.id.fragment_home_page_2_ll_monthly_table) != null);
        Activity month = openRow(main, R.id.fragment_home_page_2_ll_monthly_table);
        assertAllZero(dataSet(month, R.id.bar_chart), 5);
    }
}
