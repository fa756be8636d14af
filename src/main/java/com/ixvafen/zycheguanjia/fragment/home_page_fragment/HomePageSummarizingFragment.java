/*
 * Shows a home-page summary of vehicle counts and four high-risk alarm lists: cut-off,
 * out-of-fence, repeat-pledge and long-stop. Five tappable tabs switch between the totals view and
 * per-category detail rows. When the launch flag is set and arguments are present, the data comes
 * from the fragment arguments and is drawn at once. Otherwise a summary request is posted; its
 * reply reaches mHandler, which chains a request for the alarm lists, and that second reply stores
 * the lists, broadcasts refresh completion and calls setDatas. summaryInfo, the four lists and
 * alarm_count are shared state, written by those paths and read by setDatas and addAlarmDatas.
 */
package com.ixvafen.zycheguanjia.fragment.home_page_fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.ixvafen.zycheguanjia.R;
import com.ixvafen.zycheguanjia.bean.FenceAlarmInfo;
import com.ixvafen.zycheguanjia.bean.ReportAlarmInfo;
import com.ixvafen.zycheguanjia.bean.StatisticsAlarmInfo;
import com.ixvafen.zycheguanjia.bean.SummaryInfo;
import com.ixvafen.zycheguanjia.utils.Constant;
import com.ixvafen.zycheguanjia.utils.OkHttpPostUtils;
import com.ixvafen.zycheguanjia.utils.ShareParamUtils;

import java.util.ArrayList;
import java.util.Map;

/**
 * 首页汇总子Fragment
 */
public class HomePageSummarizingFragment extends Fragment implements View.OnClickListener {

	private String TAG = "HomePageSummarizingFragment";
	private String[] categoryNames = {"A类事物", "B类事物", "C类事物"};

	private PieChart fragment_homepage_summarizing_CarCount_PieChart;
	private PieChart fragment_homepage_summarizing_Alarm_PieChart;
	private HorizontalScrollView mHorizontalScrollView;
	private TextView tv_alarm_no_data;
	private LinearLayout ll_alarm_show_detail_data;

	/**
	 * Assigned from the arguments or from the summary reply. setDatas reads it without a null
	 * check, so setDatas must only run after this has been assigned.
	 */
	private SummaryInfo summaryInfo;//汇总信息
	/**
	 * Sum of the four list sizes, computed in setDatas; for example 2 cut-off, 1 out-of-fence, 0
	 * repeat-pledge and 3 long-stop give 6. addAlarmDatas(GET_ALL) reads it to choose between the
	 * totals panel and the no-data text, and it stays 0 until setDatas runs with a non-null
	 * cutOffList.
	 */
	private int alarm_count;
	private LinearLayout ll_vehicle_show_data;
	private LinearLayout ll_alarm_show_data;
	private LinearLayout ll_alarm_all,ll_outage,ll_border_crossing,ll_erya,ll_long_stop;
	/**
	 * The four alarm lists stay null until the arguments or the alarm reply fill them;
	 * addAlarmDatas treats null the same as an empty list.
	 */
	private ArrayList<ReportAlarmInfo> cutOffList;
	private ArrayList<FenceAlarmInfo> outOfFenceList;
	private ArrayList<FenceAlarmInfo> repeatPledgeList;
	private ArrayList<StatisticsAlarmInfo> longStopList;
	private TextView tv_vehicleCount;
	private TextView tv_onlineVehicleCount;
	private TextView tv_offlineVehicleCount;
	private TextView tv_invalidVehicleCount;
	private TextView tv_outage;
	private TextView tv_border_crossing;
	private TextView tv_erya;
	private TextView tv_alarm_outage;
	private TextView tv_alarm_border_crossing;
	private TextView tv_alarm_erya;
	private TextView tv_alarm_longstop;
	private TextView tv_alarm_all;
	private TextView tv_long_stop;
	/**
	 * Codes passed to OkHttpPostUtils so each reply comes back to mHandler under the same what
	 * value: 2 for the summary reply, which starts the alarm request, and 4 for the alarm reply,
	 * which draws the screen.
	 */
	private final int GET_HIGHRISKALARMINFO_DATAS_SUCCESS = 4;
	private final int AUTO_REFERASH_DATAS_SUCCESS = 2;
	/**
	 * Set true on finger down or move over the tab strip and on any tab click, and set back to
	 * false on finger up. Being public static, it can be read from outside this fragment.
	 */
	public static boolean IS_CLICK_HORIZONTALSCROLLVIEW = false;
	/**
	 * Set in onCreateView when the argument data is taken, then read and cleared in initView, so
	 * the arguments are drawn once and later view creations fetch from the network.
	 */
	private boolean is_first_created = false;
	String test;
	/**
	 * True between onPause and onResume.
	 */
	private boolean Activity_is_onPause = false;

	//主线程Handler
	private Handler mHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			// A reply can arrive after the fragment has left its activity; both branches need the
			// activity for preferences and the broadcast, so such messages are dropped.
			if(getActivity() != null){
				switch (msg.what) {
					case AUTO_REFERASH_DATAS_SUCCESS:
						// The summary is kept but not drawn yet; drawing waits for the alarm reply
						// so setDatas sees both the summary and the lists.
						summaryInfo = (SummaryInfo) msg.obj;
						// The user name and session are read from shared preferences, each
						// defaulting to an empty string.
						OkHttpPostUtils.okHttpPostRequest(getActivity(), Constant.GET_HIGHRISKALARMINFO, new String[]{ShareParamUtils.getStringParam(getActivity(), "user", ""),
								ShareParamUtils.getStringParam(getActivity(), "session", "")}
								, mHandler, GET_HIGHRISKALARMINFO_DATAS_SUCCESS, false);
						break;
					case GET_HIGHRISKALARMINFO_DATAS_SUCCESS:
						// The reply is a map keyed by list name, cast without type checking; a key
						// that is missing leaves the matching field null.
						Map<String, ArrayList> hashmap = (Map<String, ArrayList>) msg.obj;
						cutOffList = hashmap.get("cutOffList");
						outOfFenceList = hashmap.get("outOfFenceList");
						repeatPledgeList = hashmap.get("repeatPledgeList");
						longStopList = hashmap.get("longStopList");
						// Refresh completion is broadcast before drawing, so the pull-to-refresh
						// indicator is released even if drawing fails.
						sendBroadcastToRefreshComplete();
						setDatas();
						break;
				}
			}
			// Returning false lets the Handler go on to its own handleMessage after this callback.
			return false;
		}
	});

	/**
	 * 发送广播使下拉刷新完毕
	 */
	private void sendBroadcastToRefreshComplete() {
		// The action string must match the one the pull-to-refresh receiver listens for. Callers
		// reach this only after mHandler has confirmed getActivity() is non-null.
		Intent intent = new Intent();
		intent.setAction("action.ptrClassFrameLayout.refreshComplete");
		getActivity().sendBroadcast(intent);
	}

	/**
	 * 设置数据
	 */
	private void setDatas() {
		// Both panels are shown and the vehicle counts filled first. The alarm part runs only when
		// cutOffList is non-null, and it then also needs the other three lists to be non-null.
		ll_vehicle_show_data.setVisibility(View.VISIBLE);
		ll_alarm_show_data.setVisibility(View.VISIBLE);
		tv_vehicleCount.setText("车辆总数(" + summaryInfo.getVehicleCount() + ")");
		tv_onlineVehicleCount.setText("在线（" + summaryInfo.getOnlineVehicleCount() + ")");
		tv_offlineVehicleCount.setText("离线（" + summaryInfo.getOfflineVehicleCount() + ")");
		tv_invalidVehicleCount.setText("无效（" + summaryInfo.getInvalidVehicleCount() + ")");

		if(cutOffList != null){
			Log.e("1511","inter cutofflist in not null");
			//高风险报警汇总显示
			alarm_count = cutOffList.size() + outOfFenceList.size() + repeatPledgeList.size() + longStopList.size();
			// Each count is wrapped in coloured, twice-enlarged HTML followed by the unit
			// character; Html.fromHtml turns that into styled text. For example, 3 cut-offs render
			// as a large coloured 3 followed by the unit.
			tv_outage.setText(Html.fromHtml("<html><font color=\"#15A0F5\"><big><big>"+cutOffList.size()+"</big></big></font></html>次"));
			tv_alarm_all.setText(Html.fromHtml("<html><font color=\"#15A0F5\"><big><big>"+(cutOffList.size()+outOfFenceList.size()+repeatPledgeList.size()+longStopList.size())+"</big></big></font></html>次"));
			tv_border_crossing.setText(Html.fromHtml("<html><font color=\"#15A0F5\"><big><big>"+outOfFenceList.size()+"</big></big></font></html>次"));
			tv_erya.setText(Html.fromHtml("<html><font color=\"#15A0F5\"><big><big>"+repeatPledgeList.size()+"</big></big></font></html>次"));
			tv_long_stop.setText(Html.fromHtml("<html><font color=\"#15A0F5\"><big><big>"+longStopList.size()+"</big></big></font></html>次"));
			tv_alarm_longstop.setText("长停("+longStopList.size()+")");
			tv_alarm_erya.setText("二押("+repeatPledgeList.size()+")");
			tv_alarm_border_crossing.setText("越界("+outOfFenceList.size()+")");
			tv_alarm_outage.setText("断电("+cutOffList.size()+")");
			// With zero alarms, the totals panel and the pie chart are hidden and the no-data text
			// is shown instead.
			if(alarm_count > 0){
				ll_alarm_show_data.setVisibility(View.VISIBLE);
				fragment_homepage_summarizing_Alarm_PieChart.setVisibility(View.VISIBLE);
				tv_alarm_no_data.setVisibility(View.GONE);
			}else{
				ll_alarm_show_data.setVisibility(View.GONE);
				fragment_homepage_summarizing_Alarm_PieChart.setVisibility(View.GONE);
				tv_alarm_no_data.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Tab codes shared by onClick, changeLlBackground and addAlarmDatas. They are compared only
	 * with one another, not with the handler message codes.
	 */
	private final int GET_ALL = 1;
	private final int GET_OUTOFF = 4;
	private final int GET_OUTOFFFENCE = 2;
	private final int GET_REPEATPLEDGE = 3;
	private final int GET_LONGSTOP = 5;

	private float[] pieValues = new float[]{10, 60, 30};



	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Arguments are used only when the launch flag in preferences is also true. The flag is
		// cleared right away, so any later creation of this view fetches fresh data instead of
		// reusing the launch data.
		View view = inflater.inflate(R.layout.fragment_homepage_summarizing, container, false);
		Bundle bundle = getArguments();
		Boolean is_launchActivity = ShareParamUtils.getBooleanParam(getActivity(),"is_launchActivity");
		if(bundle != null && is_launchActivity){
			ShareParamUtils.putBooleanParam(getActivity(),"is_launchActivity",false);
			is_first_created = true;
			summaryInfo = getArguments().getParcelable("summary_info");
			cutOffList = getArguments().getParcelableArrayList("cutOffList");
			outOfFenceList = getArguments().getParcelableArrayList("outOfFenceList");
			repeatPledgeList = getArguments().getParcelableArrayList("repeatPledgeList");
			longStopList = getArguments().getParcelableArrayList("longStopList");
		}
		return view;

	}


	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// initView runs here because findViewById needs the inflated view returned by
		// onCreateView.
		initView(view, savedInstanceState);
	}

	/**
	 * 初始化控件
	 *
	 * @param view
	 * @param savedInstanceState
	 */
	private void initView(View view, @Nullable Bundle savedInstanceState) {

		fragment_homepage_summarizing_CarCount_PieChart = (PieChart) view.findViewById(R.id.fragment_homepage_summarizing_CarCount_PieChart);
		fragment_homepage_summarizing_Alarm_PieChart = (PieChart) view.findViewById(R.id.fragment_homepage_summarizing_Alarm_PieChart);
		mHorizontalScrollView = (HorizontalScrollView) view.findViewById(R.id.fragment_homepage_summarizing_horizontalScrollView);
		tv_alarm_no_data = (TextView) view.findViewById(R.id.fragment_homepage_summarizing_Alarm_tv_nodata);
		ll_alarm_show_detail_data = (LinearLayout) view.findViewById(R.id.fragment_homepage_summarizing_ll_show_alarm_detail_data);
		ll_alarm_all = (LinearLayout) view.findViewById(R.id.fragment_homapage_summarizing_ll_alarm_all);
		ll_alarm_show_data = (LinearLayout) view.findViewById(R.id.fragment_homepage_summarizing_ll_alarm_show_data);
		ll_border_crossing = (LinearLayout) view.findViewById(R.id.fragment_homapage_summarizing_ll_border_crossing);
		ll_erya = (LinearLayout) view.findViewById(R.id.fragment_homapage_summarizing_ll_erya);
		ll_long_stop = (LinearLayout) view.findViewById(R.id.fragment_homapage_summarizing_long_stop);
		ll_vehicle_show_data = (LinearLayout) view.findViewById(R.id.fragment_homepage_summarizing_ll_vehicle_show_data);
		ll_outage = (LinearLayout) view.findViewById(R.id.fragment_homapage_summarizing_ll_outage);
		tv_vehicleCount = (TextView) view.findViewById(R.id.fragment_homepage_summarizing_tv_vehicleCount);
		tv_onlineVehicleCount = (TextView) view.findViewById(R.id.fragment_homepage_summarizing_tv_onlineVehicleCount);
		tv_offlineVehicleCount = (TextView) view.findViewById(R.id.fragment_homepage_summarizing_tv_offlineVehicleCount);
		tv_invalidVehicleCount = (TextView) view.findViewById(R.id.fragment_homepage_summarizing_tv_invalidVehicleCount);
		tv_alarm_erya = (TextView) view.findViewById(R.id.fragment_homepage_summarizing_tv_alarm_erya);
		tv_alarm_border_crossing = (TextView) view.findViewById(R.id.fragment_homepage_summarizing_tv_alarm_border_crossing);
		tv_alarm_longstop = (TextView) view.findViewById(R.id.fragment_homepage_summarizing_tv_alarm_long_stop);
		tv_alarm_outage = (TextView) view.findViewById(R.id.fragment_homepage_summarizing_tv_alarm_outage);

		ll_alarm_all.setOnClickListener(this);
		ll_border_crossing.setOnClickListener(this);
		ll_erya.setOnClickListener(this);
		ll_long_stop.setOnClickListener(this);
		ll_outage.setOnClickListener(this);

		tv_alarm_all = (TextView) view.findViewById(R.id.fragment_homapage_summarizing_tv_alarm_all);
		tv_border_crossing = (TextView) view.findViewById(R.id.fragment_homapage_summarizing_tv_border_crossing);
		tv_erya = (TextView) view.findViewById(R.id.fragment_homapage_summarizing_tv_erya);
		tv_long_stop = (TextView) view.findViewById(R.id.fragment_homapage_summarizing_tv_long_stop);
		tv_outage = (TextView) view.findViewById(R.id.fragment_homapage_summarizing_tv_outage);

		// The totals tab starts selected, matching the totals panel that setDatas shows.
		changeLlBackground(GET_ALL);

		// Every tab count starts as a styled zero until setDatas replaces it.
		test = "<html><font color=\"#15A0F5\"><big><big>0</big></big></font></html>次";
		tv_alarm_all.setText(Html.fromHtml(test));
		tv_border_crossing.setText(Html.fromHtml(test));
		tv_erya.setText(Html.fromHtml(test));
		tv_long_stop.setText(Html.fromHtml(test));
		tv_outage.setText(Html.fromHtml(test));

		//监听手指触摸后的行为
		mHorizontalScrollView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					IS_CLICK_HORIZONTALSCROLLVIEW = true;
				}
				//水平滑动
				if(event.getAction() == MotionEvent.ACTION_MOVE){
					IS_CLICK_HORIZONTALSCROLLVIEW = true;
				}
				//手指抬起
				if(event.getAction() == MotionEvent.ACTION_UP){
					IS_CLICK_HORIZONTALSCROLLVIEW = false;
				}
				return false;
			}
		});

		//根据屏幕的宽度设置布局中各个子View的宽度和高度
		setDefaultWidthAndHeight();
		getArguments();

		//第一次创建时直接使用传入的数据，否则从网络获取
		if(is_first_created){
			// The launch data is drawn directly, with no request, and the one-shot flag is reset.
			setDatas();
			is_first_created = false;
		}else{
			// The network path posts the user and session; here the session defaults to null
			// rather than an empty string. The reply comes back to mHandler as
			// AUTO_REFERASH_DATAS_SUCCESS.
			OkHttpPostUtils.okHttpPostRequest(getActivity(), Constant.GET_SUMMARY_INFO, new String[]{ShareParamUtils.getStringParam(getActivity(), "user", ""),
					ShareParamUtils.getStringParam(getActivity(), "session", null)}
					, mHandler, AUTO_REFERASH_DATAS_SUCCESS, !Constant.IS_ALTHROUGH_PTR_TO_REFRESH);
		}
	}

	/**
	 * 根据屏幕的宽度设置布局中各个子View的宽度和高度
	 */
	private void setDefaultWidthAndHeight() {

		// Each of the five tabs is set to a quarter of the display width, so together they span
		// 5/4 of the screen. For example, on a 1080-pixel-wide display each tab is 270 pixels, for
		// 1350 in total.
		Display d = getActivity().getWindowManager().getDefaultDisplay();//为获取屏幕宽、高

		int width = d.getWidth();//屏幕宽度（像素）
		ViewGroup.LayoutParams temp;

		temp = ll_alarm_all.getLayoutParams();
		// Integer division drops the remainder, so a 1081-pixel width still gives 270 per tab.
		temp.width = width / 4;//宽度为屏幕的1/4
		Log.e("1511", "d.getHeight:" + d.getHeight() + "    width:" + d.getWidth());
		ll_alarm_all.setLayoutParams(temp);
		ll_alarm_all.setGravity(Gravity.CENTER_HORIZONTAL);

		temp = ll_outage.getLayoutParams();
		temp.width = width / 4;//宽度为屏幕的1/4
		ll_outage.setLayoutParams(temp);
		ll_outage.setGravity(Gravity.CENTER_HORIZONTAL);

		temp = ll_border_crossing.getLayoutParams();
		temp.width = width / 4;//宽度为屏幕的1/4
		ll_border_crossing.setLayoutParams(temp);
		ll_border_crossing.setGravity(Gravity.CENTER_HORIZONTAL);

		temp = ll_erya.getLayoutParams();
		temp.width = width / 4;//宽度为屏幕的1/4
		ll_erya.setLayoutParams(temp);
		ll_erya.setGravity(Gravity.CENTER_HORIZONTAL);

		temp = ll_long_stop.getLayoutParams();
		temp.width = width / 4;//宽度为屏幕的1/4
		ll_long_stop.setLayoutParams(temp);
		ll_long_stop.setGravity(Gravity.CENTER_HORIZONTAL);

	}

	@Override
	public void onClick(View v) {
		// The flag is set true here and not cleared; only a finger-up on the tab strip resets it.
		// changeLlBackground and addAlarmDatas touch different views, so the order in which each
		// case calls them does not change the result.
		IS_CLICK_HORIZONTALSCROLLVIEW = true;
		switch (v.getId()) {
			case R.id.fragment_homapage_summarizing_ll_alarm_all:
				//将控件改变颜色
				changeLlBackground(GET_ALL);
				//根据选择的显示相应的数据
				addAlarmDatas(GET_ALL);
				break;
			case R.id.fragment_homapage_summarizing_ll_outage:
				addAlarmDatas(GET_OUTOFF);
				changeLlBackground(GET_OUTOFF);
				break;
			case R.id.fragment_homapage_summarizing_ll_border_crossing:
				changeLlBackground(GET_OUTOFFFENCE);
				addAlarmDatas(GET_OUTOFFFENCE);
				break;
			case R.id.fragment_homapage_summarizing_ll_erya:
				changeLlBackground(GET_REPEATPLEDGE);
				addAlarmDatas(GET_REPEATPLEDGE);
				break;
			case R.id.fragment_homapage_summarizing_long_stop:
				addAlarmDatas(GET_LONGSTOP);
				changeLlBackground(GET_LONGSTOP);
				break;
		}
	}

	/**
	 * 根据选择的类型显示相应的数据
	 *
	 * @param alarmType
	 */
	private void addAlarmDatas(int alarmType) {
		// The totals tab toggles between the totals panel and the no-data text by alarm_count, and
		// hides the detail container.
		if(alarmType == GET_ALL){
			//当所有数据都为0时，显示无数据
			if(alarm_count > 0){
				ll_alarm_show_data.setVisibility(View.VISIBLE);
				tv_alarm_no_data.setVisibility(View.GONE);
			}else{
				ll_alarm_show_data.setVisibility(View.GONE);
				tv_alarm_no_data.setVisibility(View.VISIBLE);
			}
			ll_alarm_show_detail_data.setVisibility(View.GONE);
		}else{

			// The detail container is cleared before rows are added, so tapping the same tab again
			// does not duplicate rows.
			ll_alarm_show_detail_data.removeAllViews();
			ll_alarm_show_data.setVisibility(View.GONE);
			//显示相应的子数据，如果没有数据显示"无数据"
			ll_alarm_show_detail_data.setVisibility(View.VISIBLE);
			// A list that has not been loaded yet is shown as having no data.
			if(alarmType == GET_OUTOFFFENCE){//越界报警
				if(outOfFenceList == null || outOfFenceList.size() == 0){
					tv_alarm_no_data.setVisibility(View.VISIBLE);
				}else{
					tv_alarm_no_data.setVisibility(View.GONE);
					initOutOfFenceOrRepeatPledgeDatas(outOfFenceList);
				}

			}else if (alarmType == GET_REPEATPLEDGE){//二押报警
				if(repeatPledgeList == null || repeatPledgeList.size() == 0){
					tv_alarm_no_data.setVisibility(View.VISIBLE);
				}else{
					tv_alarm_no_data.setVisibility(View.GONE);
					initOutOfFenceOrRepeatPledgeDatas(repeatPledgeList);
				}
			}else if(alarmType == GET_OUTOFF){/*断电*/
				if(cutOffList == null || cutOffList.size() == 0){
					tv_alarm_no_data.setVisibility(View.VISIBLE);
				}else{
					tv_alarm_no_data.setVisibility(View.GONE);
					initOutOfDatas(cutOffList);
				}
			}else if(alarmType == GET_LONGSTOP){/*长停*/
				if(longStopList == null || longStopList.size() == 0){
					tv_alarm_no_data.setVisibility(View.VISIBLE);
				}else{
					tv_alarm_no_data.setVisibility(View.GONE);
					initLongStopDatas(longStopList);
				}
			}
		}
	}

	/**
	 * 初始化长停数据并放入布局中
	 *
	 * @param longStopList
	 */
	private void initLongStopDatas(ArrayList<StatisticsAlarmInfo> longStopList) {
		// One row is inflated and appended per item, in list order. The numeric type string is
		// mapped to a label, and an unknown type is shown with its raw value after a prefix.
		for(int i = 0;i < longStopList.size();i++){
			View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_get_statistics_alarm_lv_layout, null);
			TextView ff_tv_alarm_time = (TextView) inflate.findViewById(R.id.fragment_get_statistics_alarm_lv_tv_alarm_time);
			TextView ff_tv_device_name = (TextView) inflate.findViewById(R.id.fragment_get_statistics_alarm_lv_tv_device_name);
			TextView ff_tv_type = (TextView) inflate.findViewById(R.id.fragment_get_statistics_alarm_lv_tv_type);
			View reported_view_line = inflate.findViewById(R.id.fragment_get_reported_view_line);
			// The divider line is turned on for every row, so each entry is separated from the
			// next.
			reported_view_line.setVisibility(View.VISIBLE);
			ff_tv_device_name.setText(longStopList.get(i).getName());
			ff_tv_alarm_time.setText(longStopList.get(i).getCreateTime());
			if(longStopList.get(i).getType().equals("13")){
				ff_tv_type.setText("13天");
			}else if(longStopList.get(i).getType().equals("7")){
				ff_tv_type.setText("7天不在线");
			}else if(longStopList.get(i).getType().equals("3")){
				ff_tv_type.setText("停车超时");
			}else if(longStopList.get(i).getType().equals("9")){
				ff_tv_type.setText("无GPS信号");
			}else if(longStopList.get(i).getType().equals("24")){
				ff_tv_type.setText("24小时无连接");
			}else{
				ff_tv_type.setText("未知类型："+longStopList.get(i).getType());
			}
			ll_alarm_show_detail_data.addView(inflate);
		}

	}
	/**
	 * 初始化越界和二押数据并放入布局中
	 *
	 * @param list
	 */
	private void initOutOfFenceOrRepeatPledgeDatas(ArrayList<FenceAlarmInfo> list) {
		// Used for both out-of-fence and repeat-pledge lists, because both hold FenceAlarmInfo
		// items. The fence type "1", "2" or "3" picks a label, and any other value is shown raw
		// after a prefix.
		for(int i = 0;i < list.size();i++){
			View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_get_fence_alarm_lv_layout, null);
			TextView ff_tv_alarm_time = (TextView) inflate.findViewById(R.id.fragment_get_fence_alarm_lv_tv_alarm_time);
			TextView ff_tv_device_name = (TextView) inflate.findViewById(R.id.fragment_get_fence_alarm_lv_tv_device_name);
			TextView ff_tv_fence_time = (TextView) inflate.findViewById(R.id.fragment_get_fence_alarm_lv_tv_fence_time);
			View reported_view_line = inflate.findViewById(R.id.fragment_get_reported_view_line);
			reported_view_line.setVisibility(View.VISIBLE);
			ff_tv_device_name.setText(list.get(i).getName());
			ff_tv_alarm_time.setText(list.get(i).getAlarmTime());
			if(list.get(i).getElectricFenceType().equals("1")){
				ff_tv_fence_time.setText("驶入驶出报警");
			}else if(list.get(i).getElectricFenceType().equals("2")){
				ff_tv_fence_time.setText("驶入报警");
			}else if(list.get(i).getElectricFenceType().equals("3")){
				ff_tv_fence_time.setText("驶出报警");
			}else{
				ff_tv_fence_time.setText("未知类型："+list.get(i).getElectricFenceType());
			}
			ll_alarm_show_detail_data.addView(inflate);
		}
	}

	/**
	 * 初始化断电数据并放入布局中
	 *
	 * @param list
	 */
	private void initOutOfDatas(ArrayList<ReportAlarmInfo> list) {
		// Builds one row per cut-off record. Alarm types "0" to "9" map to labels; any other value
		// gets a generic unknown label without the raw value, unlike the other two row builders.
		for(int i = 0;i < list.size();i++){
			View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_get_reported_lv_layout, null);
			TextView tv_alarm_time = (TextView) inflate.findViewById(R.id.fragment_get_reported_lv_tv_alarm_time);
			TextView tv_device_name = (TextView) inflate.findViewById(R.id.fragment_get_reported_lv_tv_device_name);
			TextView tv_alarm_type = (TextView) inflate.findViewById(R.id.fragment_get_reported_lv_tv_alarm_type);
			View reported_view_line = inflate.findViewById(R.id.fragment_get_reported_view_line);
			reported_view_line.setVisibility(View.VISIBLE);
			tv_device_name.setText(list.get(i).getName());
			tv_alarm_time.setText(list.get(i).getCreateTime());
			if(list.get(i).getAlarmType().equals("0")){
				tv_alarm_type.setText("按钮报警");
			}else if(list.get(i).getAlarmType().equals("1")){
				tv_alarm_type.setText("断电报警");
			}else if(list.get(i).getAlarmType().equals("2")){
				tv_alarm_type.setText("驶入围栏");
			}else if (list.get(i).getAlarmType().equals("3")){
				tv_alarm_type.setText("驶出围栏");
			}else if(list.get(i).getAlarmType().equals("4")){
				tv_alarm_type.setText("盗警");
			}else if(list.get(i).getAlarmType().equals("5")){
				tv_alarm_type.setText("劫警");
			}else if(list.get(i).getAlarmType().equals("6")){
				tv_alarm_type.setText("电池电压过低");
			}else if(list.get(i).getAlarmType().equals("7")){
				tv_alarm_type.setText("超速报警");
			}else if(list.get(i).getAlarmType().equals("8")){
				tv_alarm_type.setText("停车超时报警");
			}else if(list.get(i).getAlarmType().equals("9")){
				tv_alarm_type.setText("GPS开路");
			}else{
				tv_alarm_type.setText("未知类型");
			}
			ll_alarm_show_detail_data.addView(inflate);
		}
	}

	/**
	 * 将选中的控件改变颜色
	 */
	private void changeLlBackground(int alarmType) {
		// The selected tab gets one background colour and the other four get another. A code that
		// matches no branch leaves all backgrounds unchanged.
		if(alarmType == GET_ALL){
			ll_alarm_all.setBackgroundColor(Color.parseColor("#F8F8F8"));
			ll_border_crossing.setBackgroundColor(Color.parseColor("#EAEAEA"));
			ll_erya.setBackgroundColor(Color.parseColor("#EAEAEA"));
			ll_outage.setBackgroundColor(Color.parseColor("#EAEAEA"));
			ll_long_stop.setBackgroundColor(Color.parseColor("#EAEAEA"));
		}else if(alarmType == GET_OUTOFFFENCE){
			ll_border_crossing.setBackgroundColor(Color.parseColor("#F8F8F8"));
			ll_alarm_all.setBackgroundColor(Color.parseColor("#EAEAEA"));
			ll_erya.setBackgroundColor(Color.parseColor("#EAEAEA"));
			ll_outage.setBackgroundColor(Color.parseColor("#EAEAEA"));
			ll_long_stop.setBackgroundColor(Color.parseColor("#EAEAEA"));
		}else if(alarmType == GET_REPEATPLEDGE){
			ll_erya.setBackgroundColor(Color.parseColor("#F8F8F8"));
			ll_border_crossing.setBackgroundColor(Color.parseColor("#EAEAEA"));
			ll_alarm_all.setBackgroundColor(Color.parseColor("#EAEAEA"));
			ll_outage.setBackgroundColor(Color.parseColor("#EAEAEA"));
			ll_long_stop.setBackgroundColor(Color.parseColor("#EAEAEA"));
		}else if(alarmType == GET_OUTOFF){
			ll_outage.setBackgroundColor(Color.parseColor("#F8F8F8"));
			ll_erya.setBackgroundColor(Color.parseColor("#EAEAEA"));
			ll_border_crossing.setBackgroundColor(Color.parseColor("#EAEAEA"));
			ll_alarm_all.setBackgroundColor(Color.parseColor("#EAEAEA"));
			ll_long_stop.setBackgroundColor(Color.parseColor("#EAEAEA"));
		}else if(alarmType == GET_LONGSTOP){
			ll_long_stop.setBackgroundColor(Color.parseColor("#F8F8F8"));
			ll_outage.setBackgroundColor(Color.parseColor("#EAEAEA"));
			ll_erya.setBackgroundColor(Color.parseColor("#EAEAEA"));
			ll_border_crossing.setBackgroundColor(Color.parseColor("#EAEAEA"));
			ll_alarm_all.setBackgroundColor(Color.parseColor("#EAEAEA"));
		}
	}

	@Override
	public void onPause() {
		// Marks the fragment as paused when another screen takes over.
		super.onPause();
		//界面跳转到另一个时
		Activity_is_onPause = true;
	}

	@Override
	public void onResume() {
		// Clears the paused mark when the fragment returns to the foreground.
		super.onResume();
		//界面回到前台时
		Activity_is_onPause = false;
	}
}
