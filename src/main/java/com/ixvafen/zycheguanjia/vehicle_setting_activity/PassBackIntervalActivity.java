/*
 * Shows one device-command form, chosen by the "flag" string extra, and posts that command to the
 * server. init reads the GetDevOrderBean parcel, reveals the matching section and preloads its
 * controls from the bean's state, time_span, track_time and option lists. The commit button then
 * dispatches on the same flag and builds a request from getMap plus that section's values. Spinner
 * listeners and checkbox scans keep chosen values in the string fields string_pass_back_interval,
 * string_trace_time and time_span until commit. Every request goes through requestDatas, and
 * mHandler handles the reply with what code 52: it toasts, then either shows the result text
 * (work-pattern query) or closes the screen.
 */
package com.ixvafen.zycheguanjia.vehicle_setting_activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvafen.zycheguanjia.R;
import com.ixvafen.zycheguanjia.TopBaseBarActivity;
import com.ixvafen.zycheguanjia.adapter.absadapter.AbsBaseAdapter2;
import com.ixvafen.zycheguanjia.adapter.absadapter.ViewHolderHelper2;
import com.ixvafen.zycheguanjia.adapter.factory_adapter.AbsBaseAdapter;
import com.ixvafen.zycheguanjia.adapter.factory_adapter.ViewHolderHelper;
import com.ixvafen.zycheguanjia.bean.DeviceBean.GetDevOrderBean;
import com.ixvafen.zycheguanjia.utils.Constant;
import com.ixvafen.zycheguanjia.utils.OkHttpPostUtils;
import com.ixvafen.zycheguanjia.utils.ShareParamUtils;
import com.ixvafen.zycheguanjia.utils.ToastUtils;
import com.ixvafen.zycheguanjia.utils.UrlUtils;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Butter Knife binds every annotated view field and routes the commit button to onViewClicked;
 * init reads and changes bound views, so binding must be in place before it runs.
 */
public class PassBackIntervalActivity extends TopBaseBarActivity {
    @BindView(R.id.activity_pass_back_interval)
    LinearLayout activityPassBackInterval;
    @BindView(R.id.activity_pass_back_interval_ll_rouse_dormant_pass_back_interval)
    LinearLayout ll_rouse_dormant_pass_back_interval;//休眠唤醒--回传间隔
    @BindView(R.id.activity_pass_back_interval_sp_rouse_dormant_pass_back_interval)
    Spinner sp_rouse_dormant_pass_back_interval;//回传间隔
    @BindView(R.id.activity_pass_back_interval_et_rouse_dormant_pass_back_interval)
    EditText et_rouse_dormant_pass_back_interval;//唤醒  回传间隔
    @BindView(R.id.activity_pass_back_interval_et_pass_back_interval)
    EditText et_pass_back_interval;//回传间隔
    @BindView(R.id.activity_pass_back_interval_tv_remind)
    TextView tv_remind;
    @BindView(R.id.activity_pass_back_interval_ll_pass_back_interval)
    LinearLayout ll_pass_back_interval;//回传间隔
    @BindView(R.id.activity_pass_back_interval_ll_fuel_cut_and_outage)
    LinearLayout ll_fuel_cut_and_outage;//断油断电
    @BindView(R.id.activity_pass_back_interval_rg)
    RadioGroup radioGroup;//断油断电 RadioGroup
    @BindView(R.id.activity_pass_back_interval_rb_outage)
    RadioButton rb_outage;//断油断电
    @BindView(R.id.activity_pass_back_interval_rb_recover)
    RadioButton rb_recover;//恢复供电
    @BindView(R.id.activity_pass_back_interval_bt_commit)
    Button bt_commit;
    @BindView(R.id.activity_pass_back_interval_et_multipoint_param_setting)
    EditText et_multipoint_param_setting;
    @BindView(R.id.activity_pass_back_interval_ll_multipoint_param_setting)
    LinearLayout ll_multipoint_param_setting;
    @BindView(R.id.activity_pass_back_interval_ll_multipoint_param)
    LinearLayout ll_multipoint_param;
    @BindView(R.id.activity_pass_back_interval_rg_multipoint_param)
    RadioGroup rg_multipoint_param;
    @BindView(R.id.activity_pass_back_interval_rb_multipoint_param_open)
    RadioButton rb_multipoint_param_open;
    @BindView(R.id.activity_pass_back_interval_rb_multipoint_param_close)
    RadioButton rb_multipoint_param_close;
    @BindView(R.id.activity_pass_back_interval_ll_weekend_mode_cb1)
    CheckBox ll_weekend_mode_cb1;
    @BindView(R.id.activity_pass_back_interval_ll_weekend_mode_cb2)
    CheckBox ll_weekend_mode_cb2;
    @BindView(R.id.activity_pass_back_interval_ll_weekend_mode_cb3)
    CheckBox ll_weekend_mode_cb3;
    @BindView(R.id.activity_pass_back_interval_ll_weekend_mode_cb4)
    CheckBox ll_weekend_mode_cb4;
    @BindView(R.id.activity_pass_back_interval_ll_weekend_mode_cb5)
    CheckBox ll_weekend_mode_cb5;
    @BindView(R.id.activity_pass_back_interval_ll_weekend_mode_cb6)
    CheckBox ll_weekend_mode_cb6;
    @BindView(R.id.activity_pass_back_interval_ll_weekend_mode_cb7)
    CheckBox ll_weekend_mode_cb7;
    @BindView(R.id.activity_pass_back_interval_ll_weekend_mode)
    LinearLayout ll_weekend_mode;
    @BindView(R.id.activity_pass_back_interval_ll_weekend_mode_et_time)
    EditText ll_weekend_mode_et_time;
    @BindView(R.id.activity_pass_back_interval_ll_currency_rb)
    LinearLayout ll_currency_rb;
    @BindView(R.id.activity_pass_back_interval_ll_currency)
    LinearLayout ll_currency;
    @BindView(R.id.activity_pass_back_interval_rg_currency)
    RadioGroup rg_currency;
    @BindView(R.id.activity_pass_back_interval_rb_currency_open)
    RadioButton rb_currency_open;
    @BindView(R.id.activity_pass_back_interval_rb_currency_close)
    RadioButton rb_currency_close;
    @BindView(R.id.activity_pass_back_interval_rg_trace_pattern)
    RadioGroup rg_trace_pattern;
    @BindView(R.id.activity_pass_back_interval_rb_trace_pattern_open)
    RadioButton rb_trace_pattern_open;
    @BindView(R.id.activity_pass_back_interval_rb_trace_pattern_close)
    RadioButton rb_trace_pattern_close;
    @BindView(R.id.activity_pass_back_interval_ll_trace_pattern)
    LinearLayout ll_trace_pattern;
    @BindView(R.id.activity_pass_back_interval_et_trace_pattern_trace_time)
    EditText et_trace_pattern_trace_time;
    @BindView(R.id.activity_pass_back_interval_et_trace_pattern_pass_back_interval)
    EditText et_trace_pattern_pass_back_interval;
    @BindView(R.id.activity_pass_back_interval_rb_rouse)
    RadioButton rb_rouse;
    @BindView(R.id.activity_pass_back_interval_rb_dormant)
    RadioButton rb_dormant;
    @BindView(R.id.activity_pass_back_interval_rg_rouse_dormant)
    RadioGroup rg_rouse_dormant;
    @BindView(R.id.activity_pass_back_interval_iv_search)
    ImageView iv_search;
    @BindView(R.id.activity_pass_back_interval_ll_rouse_dormant)
    LinearLayout ll_rouse_dormant; //休眠唤醒
    @BindView(R.id.activity_pass_back_interval_ll_trace_pattern_param_layout)
    LinearLayout ll_trace_pattern_param_layout;
    @BindView(R.id.activity_pass_back_interval_ll_currency_result)
    LinearLayout ll_currency_result;
    @BindView(R.id.activity_pass_back_interval_ll_currency_result_cache)
    LinearLayout ll_currency_result_cache;
    @BindView(R.id.activity_pass_back_interval_tv_currency_result)
    TextView tv_currency_result;
    @BindView(R.id.activity_pass_back_interval_tv_currency_result_cache)
    TextView tv_currency_result_cache;
    /**
     * Device settings parcel from the intent; read by every init path and again at commit by the
     * rouse/dormant branch (for its id) and by commitTracePattern (for track_type).
     */
    private GetDevOrderBean data;
    /**
     * Selects which section init shows, which command onViewClicked builds and what mHandler does
     * after success; all three call flag.equals, so it must be set in init before any click or
     * reply.
     */
    private String flag;
    private int select_id;
    /**
     * Option lists from the parcel: time_span_arrs feeds both time-span spinners and the
     * rouse/dormant picker dialog, track_time_arrs feeds the trace-time spinner, and spinner
     * positions index straight into them.
     */
    ArrayList<GetDevOrderBean.DataBean.TimeSpanArrsBean> time_span_arrs;
    ArrayList<GetDevOrderBean.DataBean.TrackTimeArrsBean> track_time_arrs;//追踪模式
    /**
     * Rebuilt on every opening of the picker dialog by showRoudDormantDialog, together with
     * dialog_rous_dormant.
     */
    AbsBaseAdapter adapter_rous_dormant;//休眠唤醒弹出时间间隔值dialog的适配器
    Dialog dialog_rous_dormant;
    @BindView(R.id.activity_pass_back_interval_sp_trace_pattern_trace_time)
    Spinner sp_trace_pattern_trace_time;
    @BindView(R.id.activity_pass_back_interval_ll_trace_pattern_param_layout_ll_time_span)
    LinearLayout ll_trace_pattern_param_layout_ll_time_span;
    @BindView(R.id.activity_pass_back_interval_ll_trace_pattern_param_layout_ll_track_span)
    LinearLayout ll_trace_pattern_param_layout_ll_track_span;
    @BindView(R.id.activity_pass_back_interval_sp_trace_pattern_trace_time2)
    Spinner sp_trace_pattern_trace_time2;
    @BindView(R.id.activity_pass_back_interval_sp_trace_pattern_pass_back_interval)
    Spinner sp_trace_pattern_pass_back_interval;
    /**
     * Created with the constructing thread's looper, so replies to posted commands are handled on
     * that thread and may touch views directly.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // 52 is the what code requestDatas hands to the post helper; messages with any other
            // code are ignored.
            if (msg.what == 52) {
                ToastUtils.showToast(PassBackIntervalActivity.this, "发送成功");
                // For the work-pattern query the screen stays open and the reply object, cast to
                // String, replaces the shown result; after any other command succeeds the screen
                // closes.
                if (flag.equals(Constant.FLAG_WORK_PATTERN_SEARCH)) {
                    tv_currency_result.setText((String) msg.obj);
                } else {
                    finish();
                }
            }
            return false;
        }
    });

    @Override
    protected int getContentView() {
        return R.layout.activity_pass_back_interval;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The parcel must be present; a null track_type becomes "" so the later track_type.equals
        // calls in initTracePattern and commitTracePattern never see null.
        data = getIntent().getParcelableExtra("GetDevOrderBean");
        if (data.getData().getTrack_type() == null) {
            data.getData().setTrack_type("");
        }
        // The getters' results are cast to ArrayList, so these lines succeed only if the parcel
        // produced ArrayList instances.
        time_span_arrs = (ArrayList<GetDevOrderBean.DataBean.TimeSpanArrsBean>) data.getData().getTime_span_arrs();
        track_time_arrs = (ArrayList<GetDevOrderBean.DataBean.TrackTimeArrsBean>) data.getData().getTrack_time_arrs();
        // Debug logging of both option lists; it does not affect the UI.
        for (int i = 0; i < time_span_arrs.size(); i++) {
            Log.e("1511", "time_span_arrs:" + time_span_arrs.get(i).toString());
        }
        for (int i = 0; i < track_time_arrs.size(); i++) {
            Log.e("1511", "track_time_arrs:" + track_time_arrs.get(i).toString());
        }
        flag = getIntent().getStringExtra("flag");

        // Each branch sets the title and reveals and preloads its own section; single call and
        // restart only show a hint because their commands carry no parameters. An unrecognized
        // flag gets only the back button.
        if (flag.equals(Constant.FLAG_PASS_BACK_INTERVAL)) {
            setTitle("回传间隔");
            ll_pass_back_interval.setVisibility(View.VISIBLE);
            initTracePattern2();
        } else if (flag.equals(Constant.FLAG_FUEL_CUT_AND_OUTAGE)) {
            setTitle("断油断电");
            initFuelCutAndOutage();
        } else if (flag.equals(Constant.FLAG_SINGLE_CALL_THE_ROLL)) {
            setTitle("单次点名");
            tv_remind.setText("提示：单次点名直接点击发送即可");
        } else if (flag.equals(Constant.FLAG_RESTART_DEVICE)) {
            setTitle("重启设备");
            tv_remind.setText("提示：重启设备直接点击发送即可");
        } else if (flag.equals(Constant.FLAG_ROUSE_DORMANT)) {
            setTitle("休眠唤醒");
            ll_rouse_dormant.setVisibility(View.VISIBLE);
            initRouseDormant();
        } else if (flag.equals(Constant.FLAG_TRACE_PATTERN)) {
            setTitle("追踪模式");
            ll_trace_pattern.setVisibility(View.VISIBLE);
            ll_trace_pattern_param_layout.setVisibility(View.VISIBLE);
            initTracePattern();
        } else if (flag.equals(Constant.FLAG_MULTIPOINT_PASS_BACK_PARM_SETTING)) {
            setTitle("多点回传参数设置");
            initMultiPointPassBackParmSetting();
        } else if (flag.equals(Constant.FLAG_WEEKEND_MODE)) {
            setTitle("星期模式");
            initWeekendModeLayout();
        } else if (flag.equals(Constant.FLAG_GPS_LOCATION_SWITCH)) {
            setTitle("GPS定位开关");
            initCurrencyLayout();
        } else if (flag.equals(Constant.FLAG_WIFI_LOCATION_SWITCH)) {
            setTitle("wifi定位开关");
            initCurrencyLayout();
        } else if (flag.equals(Constant.FLAG_WORK_PATTERN_SEARCH)) {
            setTitle("工作模式查询");
            // The work-pattern query shows the stored result and cached result from the parcel,
            // and hides both the commit button and the open/close radio row.
            ll_currency.setVisibility(View.VISIBLE);
            ll_currency_result.setVisibility(View.VISIBLE);
            ll_currency_result_cache.setVisibility(View.VISIBLE);
            tv_currency_result.setText(data.getData().getResult());
            tv_currency_result_cache.setText(data.getData().getResult_cache());
            bt_commit.setVisibility(View.GONE);
            ll_currency_rb.setVisibility(View.GONE);
        } else if (flag.equals(Constant.FLAG_ANTI_DISMANTLE_MODE_SETTING)) {
            setTitle("防拆模式设置");
            initCurrencyLayout();
        }
        setBackBtnIsVisible(true);
    }

    /**
     * State "1" checks open and shows the day/time block, anything else checks close and hides it;
     * the listener keeps the block in step with later toggles. track_time fills the time box and
     * time_span is read as comma-separated day numbers.
     */
    private void initWeekendModeLayout() {
        ll_currency.setVisibility(View.VISIBLE);
        String state = data.getData().getState();
        String track_time = data.getData().getTrack_time();
        String time_span = data.getData().getTime_span();
        // This local time_span shadows the field of the same name; null values become "" so split
        // and setText always get a string.
        if (time_span == null) {
            time_span = "";
        }
        if (track_time == null) {
            track_time = "";
        }
        if (state.equals("1")) {//开启
            rb_currency_open.setChecked(true);
            ll_weekend_mode.setVisibility(View.VISIBLE);
        } else {//关闭
            rb_currency_close.setChecked(true);
            ll_weekend_mode.setVisibility(View.GONE);
        }
        rg_currency.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.activity_pass_back_interval_rb_currency_close)
                    ll_weekend_mode.setVisibility(View.GONE);
                else if (checkedId == R.id.activity_pass_back_interval_rb_currency_open)
                    ll_weekend_mode.setVisibility(View.VISIBLE);
            }
        });
        ll_weekend_mode_et_time.setText(track_time);
        // An empty time_span splits into a single empty entry, which fails parsing and checks
        // nothing.
        String[] days = time_span.split(",");
        ArrayList<CheckBox> list = new ArrayList<>();//下标0占位，使星期1-7直接对应下标
        list.add(new CheckBox(this));
        list.add(ll_weekend_mode_cb1);
        list.add(ll_weekend_mode_cb2);
        list.add(ll_weekend_mode_cb3);
        list.add(ll_weekend_mode_cb4);
        list.add(ll_weekend_mode_cb5);
        list.add(ll_weekend_mode_cb6);
        list.add(ll_weekend_mode_cb7);
        // Each entry is parsed as a day number and that box checked, e.g. "1,3,7" checks cb1, cb3
        // and cb7. A non-number, or an index outside 0..7, throws and is swallowed by the empty
        // catch, so it is skipped; 0 checks only the placeholder, which is never added to the
        // layout.
        for (int i = 0; i < days.length; i++) {
            try {
                int index = Integer.parseInt(days[i]);
                if (index <= list.size())
                    list.get(index).setChecked(true);
            } catch (Exception e) {
            }
        }
    }

    /**
     * The stored time_span goes into the box as is; commitMultipointSetting later reads the box as
     * HHmm groups run together.
     */
    private void initMultiPointPassBackParmSetting() {
        ll_multipoint_param_setting.setVisibility(View.VISIBLE);
        et_multipoint_param_setting.setText(data.getData().getTime_span());
    }

    /**
     * Shared by the GPS, wifi and anti-dismantle flags: stored state "1" checks open, anything
     * else checks close, and the matching commit methods read rg_currency back.
     */
    private void initCurrencyLayout() {
        ll_currency.setVisibility(View.VISIBLE);
        if (data.getData().getState().equals("1"))
            rb_currency_open.setChecked(true);
        else
            rb_currency_close.setChecked(true);
    }

    /**
     * Stored state "1" checks recover and anything else checks outage; onViewClicked maps these
     * buttons back to "1" and "0".
     */
    private void initFuelCutAndOutage() {
        ll_fuel_cut_and_outage.setVisibility(View.VISIBLE);

        if (data.getData().getState().equals("1")) {
            rb_recover.setChecked(true);
        } else {
            rb_outage.setChecked(true);
        }
    }

    /**
     * Pass-back interval needs only the time-span spinner; the chosen key lands in
     * string_pass_back_interval.
     */
    private void initTracePattern2() {
        setTimeSpanAdapter(sp_trace_pattern_trace_time2);
    }

    private void initTracePattern() {
        String state = data.getData().getState();
        String track_type = data.getData().getTrack_type();
        // track_type picks the parameter rows: "1" shows both the time-span and track-span rows,
        // "2" only the track-span row, "3" only the time-span row and also relabels the two radio
        // buttons. Other values, including the "" set in init, leave the rows as laid out.
        if (track_type != null) {
            if (track_type.equals("1")) {
                ll_trace_pattern_param_layout_ll_time_span.setVisibility(View.VISIBLE);
                ll_trace_pattern_param_layout_ll_track_span.setVisibility(View.VISIBLE);
            } else if (track_type.equals("2")) {
                ll_trace_pattern_param_layout_ll_time_span.setVisibility(View.GONE);
                ll_trace_pattern_param_layout_ll_track_span.setVisibility(View.VISIBLE);
            } else if (track_type.equals("3")) {
                ll_trace_pattern_param_layout_ll_time_span.setVisibility(View.VISIBLE);
                ll_trace_pattern_param_layout_ll_track_span.setVisibility(View.GONE);
                rb_trace_pattern_close.setText("智能省点");
                rb_trace_pattern_open.setText("实时追踪");
            }
        }

        // Open always shows the parameter block; close hides it except for type "3", whose
        // parameters are still sent with state "0" by commitTracePattern. The listener applies the
        // same rule on later toggles.
        if (state.equals("1")) {
            rb_trace_pattern_open.setChecked(true);
            ll_trace_pattern_param_layout.setVisibility(View.VISIBLE);
        } else {
            rb_trace_pattern_close.setChecked(true);
            if (!track_type.equals("3"))
                ll_trace_pattern_param_layout.setVisibility(View.GONE);
        }
        rg_trace_pattern.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.activity_pass_back_interval_rb_trace_pattern_close) {
                    if (!track_type.equals("3"))
                        ll_trace_pattern_param_layout.setVisibility(View.GONE);
                } else if (checkedId == R.id.activity_pass_back_interval_rb_trace_pattern_open) {
                    ll_trace_pattern_param_layout.setVisibility(View.VISIBLE);
                }
            }
        });
        // Both spinners are filled whatever the track_type, so their string fields can be set even
        // when a row is hidden.
        setTrackTimeAdapter(sp_trace_pattern_trace_time);
        setTimeSpanAdapter(sp_trace_pattern_pass_back_interval);
    }

    /**
     * Scratch buffer for commitWeekendMode: reset there and then extended by checkCheckBox. Locals
     * named time_span in other methods shadow it.
     */
    String time_span = "";

    /**
     * Fills the spinner from track_time_arrs, showing each timeValue, and preselects the entry
     * whose timeKey equals the device's current track_time, seeding string_trace_time with it.
     * With no match nothing is preselected here; with several matches the last one wins. The
     * listener then stores the timeKey of each position the spinner reports, which
     * commitTracePattern sends.
     */
    private void setTrackTimeAdapter(Spinner spinner) {
        String track_time = data.getData().getTrack_time();
        Log.e("1511", "---------------------------tracktime:" + track_time);
        AbsBaseAdapter2<GetDevOrderBean.DataBean.TrackTimeArrsBean> spinnerAdapter = new AbsBaseAdapter2<GetDevOrderBean.DataBean.TrackTimeArrsBean>(this, R.layout.spinner_adapter_track_time_layout) {
            @Override
            protected void setHolderDatas(ViewHolderHelper2 helper, ArrayList<GetDevOrderBean.DataBean.TrackTimeArrsBean> datas, int position, ArrayList<Boolean> itemsChecked) {
                helper.setText(R.id.spinner_adapter_track_time_item_layout_tv_text, datas.get(position).getTimeValue());
            }
        };
        spinnerAdapter.notifyDatas(1, track_time_arrs, new ArrayList<Boolean>());
        spinner.setAdapter(spinnerAdapter);
        for (int i = 0; i < track_time_arrs.size(); i++) {
            if (track_time_arrs.get(i).getTimeKey().equals(track_time)) {
                spinner.setSelection(i);
                string_trace_time = track_time;
            }
        }
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                string_trace_time = track_time_arrs.get(position).getTimeKey();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Keys chosen in the spinners, sent as time_span and track_time; they start as "" and are sent
     * as "" if nothing ever sets them.
     */
    String string_pass_back_interval = "";
    String string_trace_time = "";

    /**
     * Same pattern as setTrackTimeAdapter but over time_span_arrs, seeding and updating
     * string_pass_back_interval. It serves both the pass-back interval spinner and the
     * trace-pattern interval spinner; the if/else chain in init runs only one of these per screen.
     */
    private void setTimeSpanAdapter(Spinner spinner) {
        // The device's current key; this local shadows the weekend-mode field.
        String time_span = data.getData().getTime_span();
        AbsBaseAdapter2<GetDevOrderBean.DataBean.TimeSpanArrsBean> spinnerAdapter = new AbsBaseAdapter2<GetDevOrderBean.DataBean.TimeSpanArrsBean>(this, R.layout.spinner_adapter_time_span_item_layout) {
            @Override
            protected void setHolderDatas(ViewHolderHelper2 helper, ArrayList<GetDevOrderBean.DataBean.TimeSpanArrsBean> datas, int position, ArrayList<Boolean> itemsChecked) {
                helper.setText(R.id.spinner_adapter_time_span_item_layout_tv_text, datas.get(position).getTimeValue());
            }
        };
        spinnerAdapter.notifyDatas(1, time_span_arrs, new ArrayList<Boolean>());
        spinner.setAdapter(spinnerAdapter);
        for (int i = 0; i < time_span_arrs.size(); i++) {
            if (time_span_arrs.get(i).getTimeKey().equals(time_span)) {
                spinner.setSelection(i);
                string_pass_back_interval = time_span;
            }
        }
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                string_pass_back_interval = time_span_arrs.get(position).getTimeKey();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * State "1" checks wake and shows the interval row, anything else checks sleep and hides it;
     * the text box is prefilled with time_span. The row follows later toggles, and the search icon
     * opens a picker that writes a chosen key into the same box, which commit then validates.
     */
    private void initRouseDormant() {
        String state = data.getData().getState();
        String time_span = data.getData().getTime_span();
        if (state.equals("1")) {
            rb_rouse.setChecked(true);
            ll_rouse_dormant_pass_back_interval.setVisibility(View.VISIBLE);
        } else {
            rb_dormant.setChecked(true);
            ll_rouse_dormant_pass_back_interval.setVisibility(View.GONE);
        }
        et_rouse_dormant_pass_back_interval.setText(time_span);

        rg_rouse_dormant.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.activity_pass_back_interval_rb_dormant)
                    ll_rouse_dormant_pass_back_interval.setVisibility(View.GONE);
                else
                    ll_rouse_dormant_pass_back_interval.setVisibility(View.VISIBLE);
            }
        });
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRoudDormantDialog(time_span_arrs);
            }
        });
    }

    /**
     * Reads tokenId, sn and connectType through ShareParamUtils with "" as the fallback;
     * connectType is sent as device_type. state defaults to "1" and the other parameters to "", so
     * a command that adds nothing, or a radio group with nothing checked, still sends these
     * defaults.
     */
    private Map<String, String> getMap(String workPattern) {//获取到请求中需要用到的公共部分
        Map<String, String> map = new HashMap<>();
        map.put("tokenId", ShareParamUtils.getStringParam(this, "tokenId", ""));
        map.put("sn", ShareParamUtils.getStringParam(this, "sn", ""));
        map.put("device_type", ShareParamUtils.getStringParam(this, "connectType", ""));
        map.put("work_pattern", workPattern);
        map.put("state", "1");//默认值为1
        map.put("time_span", "");
        map.put("track_time", "");
        map.put("result", "");
        return map;
    }

    /**
     * Posts to BASE_URL2 with mHandler and what code 52, the only code the handler acts on.
     */
    private void requestDatas(Map<String, String> map) {
        OkHttpPostUtils.okHttpPostRequest2(this, UrlUtils.BASE_URL2, map, mHandler, 52, true);
    }

    /**
     * Dispatches on flag, the same value init used, so the controls read here are the ones init
     * set up. work_pattern codes repeat across flags, e.g. "1" for both pass-back interval and
     * rouse/dormant; those requests differ only in their other fields, such as the id added for
     * rouse/dormant.
     */
    @OnClick(R.id.activity_pass_back_interval_bt_commit)
    public void onViewClicked() {
        if (flag.equals(Constant.FLAG_PASS_BACK_INTERVAL)) {
            Map<String, String> map = getMap("1");
            map.put("time_span", string_pass_back_interval);
            requestDatas(map);
        } else if (flag.equals(Constant.FLAG_FUEL_CUT_AND_OUTAGE)) {
            RadioButton rb = findViewById(radioGroup.getCheckedRadioButtonId());
            select_id = radioGroup.getCheckedRadioButtonId();
            String state_string = rb.getText().toString();
            Map<String, String> map = getMap("2");
            // Outage sends state "0" and recover "1", matching how initFuelCutAndOutage read the
            // stored state.
            switch (radioGroup.getCheckedRadioButtonId()) {
                case R.id.activity_pass_back_interval_rb_outage:
                    map.put("state", "0");
                    break;
                case R.id.activity_pass_back_interval_rb_recover:
                    map.put("state", "1");
                    break;
            }
            requestDatas(map);
        } else if (flag.equals(Constant.FLAG_SINGLE_CALL_THE_ROLL)) {
            // Single call and restart send only the common fields with the default state "1".
            Map<String, String> map = getMap("3");
            requestDatas(map);
        } else if (flag.equals(Constant.FLAG_RESTART_DEVICE)) {
            Map<String, String> map = getMap("4");
            requestDatas(map);
        } else if (flag.equals(Constant.FLAG_ROUSE_DORMANT)) {
            // Wake requires a non-empty interval of at most 999 and sends it with state "1"; sleep
            // sends state "0" with the default empty time_span. BigInteger compares digit strings
            // of any length without overflow, e.g. "1000" is refused and "999" is sent.
            Map<String, String> map = getMap("1");
            map.put("id", data.getData().getId());
            switch (rg_rouse_dormant.getCheckedRadioButtonId()) {
                case R.id.activity_pass_back_interval_rb_rouse:
                    if (et_rouse_dormant_pass_back_interval.getText().toString().equals("")) {
                        ToastUtils.showToast(this, "回传间隔不能为空");
                    } else {
                        if (new BigInteger(et_rouse_dormant_pass_back_interval.getText().toString()).compareTo(BigInteger.valueOf(999)) > 0) {
                            ToastUtils.showToast(this, "回传间隔返回只能在0-999之间");
                        } else {
                            map.put("state", "1");
                            map.put("time_span", et_rouse_dormant_pass_back_interval.getText().toString());
                            requestDatas(map);
                        }
                    }
                    break;
                case R.id.activity_pass_back_interval_rb_dormant:
                    map.put("state", "0");
                    requestDatas(map);
                    break;
                // With neither button checked nothing is sent.
                default:
                    break;
            }
        } else if (flag.equals(Constant.FLAG_TRACE_PATTERN)) {
            commitTracePattern();
        } else if (flag.equals(Constant.FLAG_MULTIPOINT_PASS_BACK_PARM_SETTING)) {//多点回传参数设置
            commitMultipointSetting();
        } else if (flag.equals(Constant.FLAG_WEEKEND_MODE)) {//星期模式
            commitWeekendMode();
        } else if (flag.equals(Constant.FLAG_GPS_LOCATION_SWITCH)) {//gps定位开关
            commitGPSLocationSwitch();
        } else if (flag.equals(Constant.FLAG_WIFI_LOCATION_SWITCH)) {//wifi定位开关
            commitWiFiLocationSwitch();
        } else if (flag.equals(Constant.FLAG_WORK_PATTERN_SEARCH)) {//工作模式查询
            commitWorkPatternSearch();
        } else if (flag.equals(Constant.FLAG_ANTI_DISMANTLE_MODE_SETTING)) {//防拆模式设置
            commitAntiDismantleAlarmTrace();
        }
    }

    /**
     * Code "8"; like the other rg_currency commits it takes state from the checked button, and
     * with neither checked the default "1" from getMap is sent.
     */
    private void commitAntiDismantleAlarmTrace() {
        Map<String, String> map = getMap("8");
        switch (rg_currency.getCheckedRadioButtonId()) {
            case R.id.activity_pass_back_interval_rb_currency_open://开启
                map.put("state", "1");
                break;
            case R.id.activity_pass_back_interval_rb_currency_close://关闭
                map.put("state", "0");
                break;
        }
        requestDatas(map);
    }

    /**
     * Code "7", the same shape as the other rg_currency commits; this reply's text is what
     * mHandler shows in tv_currency_result.
     */
    private void commitWorkPatternSearch() {
        Map<String, String> map = getMap("7");
        switch (rg_currency.getCheckedRadioButtonId()) {
            case R.id.activity_pass_back_interval_rb_currency_open://开启
                map.put("state", "1");
                break;
            case R.id.activity_pass_back_interval_rb_currency_close://关闭
                map.put("state", "0");
                break;
        }
        requestDatas(map);
    }

    /**
     * Code "6"; state comes from rg_currency as in the other switch commits.
     */
    private void commitWiFiLocationSwitch() {
        Map<String, String> map = getMap("6");
        switch (rg_currency.getCheckedRadioButtonId()) {
            case R.id.activity_pass_back_interval_rb_currency_open://开启
                map.put("state", "1");
                break;
            case R.id.activity_pass_back_interval_rb_currency_close://关闭
                map.put("state", "0");
                break;
        }
        requestDatas(map);
    }

    /**
     * Code "5"; state comes from rg_currency as in the other switch commits.
     */
    private void commitGPSLocationSwitch() {
        Map<String, String> map = getMap("5");
        switch (rg_currency.getCheckedRadioButtonId()) {
            case R.id.activity_pass_back_interval_rb_currency_open://开启
                map.put("state", "1");
                break;
            case R.id.activity_pass_back_interval_rb_currency_close://关闭
                map.put("state", "0");
                break;
        }
        requestDatas(map);
    }


    /**
     * Code "4". Rebuilds the time_span field from the seven boxes; when open it needs at least one
     * day and a valid HHmm time. E.g. boxes labelled "2" and "5" checked with time "0830" send
     * state "1", time_span "2,5" and track_time "0830".
     */
    private void commitWeekendMode() {
        Map<String, String> map = getMap("4");
        boolean closing = rg_currency.getCheckedRadioButtonId() == R.id.activity_pass_back_interval_rb_currency_close;
        // Reset first, since checkCheckBox appends to whatever the field already holds.
        time_span = "";
        checkCheckBox(ll_weekend_mode_cb1);
        checkCheckBox(ll_weekend_mode_cb2);
        checkCheckBox(ll_weekend_mode_cb3);
        checkCheckBox(ll_weekend_mode_cb4);
        checkCheckBox(ll_weekend_mode_cb5);
        checkCheckBox(ll_weekend_mode_cb6);
        checkCheckBox(ll_weekend_mode_cb7);
        if (!closing && time_span.equals("")) {
            ToastUtils.showToast(PassBackIntervalActivity.this, "星期至少选择一项");
            return;
        } else {
            String time = ll_weekend_mode_et_time.getText().toString();
            // The bitwise | evaluates all three tests. The length test rejects three-digit times
            // such as "830" that isTime accepts, and any length other than 4 already fails the
            // pattern, so only a single four-digit HHmm passes.
            if (!closing && (time.equals("") | !isTime(time) | time.length() % 4 != 0)) {
                ToastUtils.showToast(PassBackIntervalActivity.this, "时间格式不对，请重新设置，格式为：HHmm");
                return;
            } else {
                // When closed, only state "0" is sent, and the day and time checks above are
                // skipped.
                switch (rg_currency.getCheckedRadioButtonId()) {
                    case R.id.activity_pass_back_interval_rb_currency_open://开启
                        map.put("state", "1");
                        map.put("time_span", time_span);
                        map.put("track_time", time);
                        break;
                    case R.id.activity_pass_back_interval_rb_currency_close://关闭
                        map.put("state", "0");
                        break;
                }
                requestDatas(map);
            }
        }
    }

    /**
     * Appends the box's label text, not its position, to time_span, comma-separated; calling it
     * for cb1 through cb7 in order keeps the list in box order.
     */
    private void checkCheckBox(CheckBox checkBox) {
        if (checkBox.isChecked()) {
            if (time_span.equals(""))
                time_span = checkBox.getText().toString();
            else
                time_span = time_span + "," + checkBox.getText().toString();
        }
    }

    /**
     * Accepts an hour of 0..23 with an optional leading zero, followed by a minute whose first
     * digit is optional, matched against the whole string. The explicit checks refuse "0000" and
     * accept "2400", the opposite of what the pattern alone gives. "0830" passes as hour 08 and
     * minute 30; "1230" passes after backtracking from hour 1 to hour 12; "2460" fails. The
     * pattern also accepts "" and three-digit input, so callers check length themselves.
     */
    public boolean isTime(String time) {
        Pattern pattern = Pattern.compile("((((0?[0-9])|([1][0-9])|([2][0-3]))([0-5]?[0-9])))?$");

        if (time.equals("0000"))
            return false;
        if (time.equals("2400"))
            return true;
        Boolean df = pattern.matcher(time).matches();
        return df;

    }


    /**
     * Code "3". The box must hold one or more HHmm groups run together, each checked by isTime;
     * e.g. "08001730" is checked as "0800" and "1730" and sent unchanged with state "1", while a
     * "0000" group or a length not a multiple of 4 shows an error instead.
     */
    private void commitMultipointSetting() {
        Map<String, String> map = getMap("3");
        String mp = et_multipoint_param_setting.getText().toString();
        Boolean qualified = true;
        int a = mp.length() % 4;
        Log.e("1511", "a:" + a);
        if (a == 0 && mp.length() > 0) {
            for (int i = 0; i < mp.length(); i = i + 4) {
                if (i + 4 > mp.length())
                    break;
                Log.e("1511", "i:" + i + " :" + mp.substring(i, i + 4));
                if (!isTime(mp.substring(i, i + 4))) {
                    qualified = false;
                    break;
                }
            }
            if (qualified) {
                map.put("time_span", et_multipoint_param_setting.getText().toString());
                map.put("state", "1");
                requestDatas(map);
            } else
                ToastUtils.showToast(this, "输入参数有误请检查");
        } else
            ToastUtils.showToast(this, "输入参数长度有误请检查");
    }

    /**
     * Code "2". Open sends state "1" with both spinner keys; close sends state "0" and, only for
     * track_type "3", the same keys as well, matching initTracePattern keeping the block visible
     * for that type. With neither button checked nothing is sent.
     */
    private void commitTracePattern() {
        Map<String, String> map = getMap("2");
        switch (rg_trace_pattern.getCheckedRadioButtonId()) {
            case R.id.activity_pass_back_interval_rb_trace_pattern_open:
                map.put("state", "1");
                map.put("time_span", string_pass_back_interval);
                map.put("track_time", string_trace_time);
                Log.e("1511", "----------------input time_span:" + string_pass_back_interval + "    input track_time:" + string_trace_time);
                requestDatas(map);
                break;
            case R.id.activity_pass_back_interval_rb_trace_pattern_close:
                map.put("state", "0");
                if (data.getData().getTrack_type().equals("3")) {//智能省点的时候
                    map.put("time_span", string_pass_back_interval);
                    map.put("track_time", string_trace_time);
                }
                requestDatas(map);
                break;
        }
    }

    /**
     * Builds a fresh Dialog on each call, listing spArrs by timeValue; tapping a row writes that
     * entry's timeKey into the wake interval box and dismisses the dialog, leaving the value to be
     * checked at commit.
     */
    private void showRoudDormantDialog(final ArrayList<GetDevOrderBean.DataBean.TimeSpanArrsBean> spArrs) {
        dialog_rous_dormant = new Dialog(PassBackIntervalActivity.this);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(PassBackIntervalActivity.this).inflate(R.layout.activity_pass_back_interval_rous_dormant_dialog_item_layout, null);
        dialog_rous_dormant.setContentView(view);
        ListView lv = (ListView) view.findViewById(R.id.activity_pass_back_interval_rous_dormant_dialog_lv);
        adapter_rous_dormant = new AbsBaseAdapter<GetDevOrderBean.DataBean.TimeSpanArrsBean>(this, R.layout.spinner_adapter_time_span_item_layout) {
            @Override
            public void setHolderDatas(ViewHolderHelper helper, int position, GetDevOrderBean.DataBean.TimeSpanArrsBean getDevOrderBean) {
                helper.setTextView(R.id.spinner_adapter_time_span_item_layout_tv_text, getDevOrderBean.getTimeValue());
            }
        };
        adapter_rous_dormant.notifyData(spArrs);
        lv.setAdapter(adapter_rous_dormant);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                et_rouse_dormant_pass_back_interval.setText(spArrs.get(position).getTimeKey());
                dialog_rous_dormant.dismiss();
            }
        });
        // The window takes the full display width and 70% of its height, e.g. a 1920 px tall
        // display gives (int)(1920 * 0.7) = 1344.
        WindowManager.LayoutParams lp = dialog_rous_dormant.getWindow().getAttributes();
        lp.width = getWindowManager().getDefaultDisplay().getWidth(); //设置宽度
        lp.height = (int) (getWindowManager().getDefaultDisplay().getHeight() * 0.7); //设置高度
        dialog_rous_dormant.getWindow().setAttributes(lp);
        dialog_rous_dormant.show();
    }
}
