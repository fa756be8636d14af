/*
 * An abstract activity that gives each subclass a shared top bar with optional buttons above a
 * content area. onCreate inflates the base layout and looks up the bar's views. It then makes the
 * toolbar the action bar, inflates the subclass layout from getContentView() into the middle
 * FrameLayout, binds ButterKnife to that container, and only then calls init. Subclasses turn bar
 * buttons on through the set...Visible methods; each sets visibility and installs a click handler
 * that either opens another activity or forwards to a listener the caller supplies. A receiver
 * registered in onCreate for the "ExitApp" action finishes the activity, and onDestroy unregisters
 * it.
 */
package com.ixvafen.zycheguanjia;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.jaeger.library.StatusBarUtil;
import com.ixvafen.zycheguanjia.lmpl.TopBarEditTextSearchImpl;
import com.ixvafen.zycheguanjia.utils.ActivityManager;
import com.ixvafen.zycheguanjia.utils.ShareParamUtils;
import com.ixvafen.zycheguanjia.utils.SystemBarTintManager;

//顶部工具栏的类，继承的基类
public abstract class TopBaseBarActivity extends AppCompatActivity {
    TextView tv_head;//标题栏
    Toolbar toolbar;//标题栏布局
    TextView tv_back;//返回按钮
    ImageView iv_search;//搜索按钮
    TextView tv_Title;//标题
    EditText et_text;//搜索输入框
    /**
     * Parent of the subclass's own layout; ButterKnife is bound against this container, so bound
     * views are searched only inside the subclass layout, not in the bar.
     */
    FrameLayout activityTopBarBaseViewContent;//中间布局
    LinearLayout ll_search;
    TextView tv_device_bind;//服务绑定
    TextView tv_oil_table;//油耗统计
    TextView tv_mileage_table;//里程统计
    TextView tv_behavior_table;//驾驶行为统计
    /**
     * Set to this in onCreate and handed out by getContext(); it is null before onCreate runs.
     */
    private Context context;
    TextView tv_change_device;
    TextView tv_shaixuan;
    private ImageView iv_require_search;
    MyOnclickListener listener;
    TextView tv_add_vehicle;
    TextView tv_add_vehicle_from_snDataActivity;
    LinearLayout activity_top_base_bar;
    private UpdateVehicleListener updateVehicleListener;
    TextView tv_update_vehicle;//修改车辆
    TextView tv_search_cancel;
    TextView tv_login_out;//退出登录按钮


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base layout must be set before the findViewById calls below, because all of them
        // look inside it.
        setContentView(R.layout.activity_top_base_bar);
        context = this;
        ActivityManager.getAppManager().addActivity(this);
        // Fixes the status bar colour for every subclass here; getStatuBarColor only affects
        // changeStateBarStyle.
        StatusBarUtil.setColorNoTranslucent(this, Color.parseColor("#7168f5"));
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tv_head = (TextView) findViewById(R.id.activity_top_barbase_tv_head);
        tv_back = (TextView) findViewById(R.id.activity_top_barbase_tv_back);
        iv_search = (ImageView) findViewById(R.id.activity_top_base_bar_iv_search);
        ll_search = (LinearLayout) findViewById(R.id.activity_top_bar_base_ll_search);
        et_text = (EditText) findViewById(R.id.activity_top_bar_base_et_search);
        tv_oil_table = (TextView) findViewById(R.id.activity_top_base_bar_tv_oil_total_table);
        iv_require_search = (ImageView) findViewById(R.id.activity_top_bar_base_iv_search_require);
        tv_behavior_table = (TextView) findViewById(R.id.activity_top_base_bar_tv_driving_behavior_table);
        tv_search_cancel = (TextView) findViewById(R.id.activity_top_bar_base_tv_search_cancel);
        tv_mileage_table = (TextView) findViewById(R.id.activity_top_base_bar_tv_mileage_total_table);
        tv_shaixuan = (TextView) findViewById(R.id.activity_top_base_bar_tv_shaixuan);
        activityTopBarBaseViewContent = (FrameLayout) findViewById(R.id.activity_top_bar_base_viewContent);
        tv_device_bind = (TextView) findViewById(R.id.activity_top_barbase_tv_device_bind);
        tv_add_vehicle = (TextView) findViewById(R.id.activity_top_base_bar_tv_add_vehicle);
        tv_add_vehicle_from_snDataActivity = (TextView) findViewById(R.id.activity_top_base_bar_tv_add_vehicle_from_snDataActivity);
        tv_update_vehicle = (TextView) findViewById(R.id.activity_top_base_bar_tv_update_vehicle);
        tv_Title = (TextView) findViewById(R.id.activity_top_bar_base_tv_title);
        tv_change_device = (TextView) findViewById(R.id.activity_top_base_bar_tv_change_device);
        activity_top_base_bar = (LinearLayout) findViewById(R.id.activity_top_base_bar);
        tv_login_out = (TextView) findViewById(R.id.activity_top_base_bar_tv_login_out);
        setSupportActionBar(toolbar);
        // Hides the action bar's default title, so the page title is shown only through tv_Title
        // via setTitle(String).
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Passing the container as root attaches the inflated layout to it; this must follow the
        // container lookup and precede ButterKnife.bind, which needs the views to exist.
        LayoutInflater.from(this).inflate(getContentView(), activityTopBarBaseViewContent);
        ButterKnife.bind(this, activityTopBarBaseViewContent);
        // init runs after binding, so subclasses can use their bound views and call the bar
        // setters here.
        init(savedInstanceState);
        // Any broadcast with action "ExitApp" reaches broadcastReceiver and finishes this
        // activity; the registration lasts until onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction("ExitApp");
        registerReceiver(broadcastReceiver, filter);

    }

    /**
     * Layout resource id for the page body, inflated into the middle container before init is
     * called.
     */
    protected abstract int getContentView();

    /**
     * Subclasses return a colour resource id here; -1 means use R.color.bar_color.
     */
    protected int getStatuBarColor() {
        return -1;
    }

    private void changeStateBarStyle() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 透明状态栏
            setTranslucentStatus(true);
            SystemBarTintManager m = new SystemBarTintManager(this);
            // 通知栏状态栏所需颜色
            m.setStatusBarTintEnabled(true);
            // Example: with no override the call returns -1, so colorRes becomes
            // R.color.bar_color; an override returning a resource id is used as is and resolved
            // through getColor on the next line.
            int colorRes = getStatuBarColor() != -1 ? getStatuBarColor() : R.color.bar_color;
            m.setTintColor(getResources().getColor(colorRes));

        }
    }

    //设置透明和不透明状态栏
    @SuppressLint("InlinedApi")
    private void setTranslucentStatus(boolean on) {
        Window window = getWindow();
        // The flag is added unconditionally first; when on is false the branch below clears it
        // again in the attributes, and setAttributes writes the final state back to the window.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        if (on) {
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        } else {
            layoutParams.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
        window.setAttributes(layoutParams);
    }

    protected abstract void init(Bundle savedInstanceState);


    /**
     * The default back handler pops a fragment only when the back stack is not empty and the
     * shared "StatisticsFragmentItem_is_show" flag is true; otherwise it finishes the activity.
     */
    protected void setBackBtnIsVisible(boolean isVisible) {
        if (isVisible) {
            tv_back.setVisibility(View.VISIBLE);
            tv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //回退栈中有fragment且统计子页面正在显示时，先弹出该fragment，否则关闭页面
                    if (getSupportFragmentManager().getBackStackEntryCount() > 0 && ShareParamUtils.getBooleanParam(TopBaseBarActivity.this, "StatisticsFragmentItem_is_show")) {
                        TopBaseBarActivity.this.getSupportFragmentManager().popBackStack();
                        // After a pop the button stays hidden until a subclass calls this again
                        // with true.
                        setBackBtnIsVisible(false);
                    } else {
                        TopBaseBarActivity.this.finish();
                    }
                }
            });
        } else {
            // INVISIBLE keeps the button's space in the bar, so the neighbouring views do not
            // shift.
            tv_back.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The logout handler finishes this page, deletes the JPush alias with sequence number 1,
     * clears the stored "tokenId", and opens LoginActivity.
     */
    protected void setTv_Login_out_IsVisible(boolean isVisible) {
        if (isVisible) {
            tv_login_out.setVisibility(View.VISIBLE);
            tv_login_out.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // finish() only schedules closing, so the statements below still run on this
                    // activity and the login screen is started from it.
                    finish();
                    JPushInterface.deleteAlias(TopBaseBarActivity.this, 1);
                    ShareParamUtils.putStringParam(TopBaseBarActivity.this, "tokenId", "");
                    startActivity(new Intent(TopBaseBarActivity.this, LoginActivity.class));

                }
            });
        } else {
            // GONE, unlike the INVISIBLE used by most other buttons, frees the button's space in
            // the bar.
            tv_login_out.setVisibility(View.GONE);
        }
    }

    /**
     * Callback used by the back-button overload and by the add-vehicle button on the SN-data
     * screen.
     */
    public interface MyOnclickListener {
        void OnclickListener();
    }

    /**
     * Unlike the one-argument version, the supplied listener fully replaces the default back
     * handling; it must be non-null whenever isVisible is true, because the click dereferences it.
     */
    protected void setBackBtnIsVisible(boolean isVisible, final MyOnclickListener listener) {
        if (isVisible) {
            tv_back.setVisibility(View.VISIBLE);
            tv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.OnclickListener();
                }
            });
        } else {
            tv_back.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 设置服务绑定按钮
     */
    protected void setTvServiceBindIsVisible(boolean isVisible) {
        if (isVisible) {
            tv_device_bind.setVisibility(View.VISIBLE);
            tv_device_bind.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(TopBaseBarActivity.this, VehicleBindListActivity.class));
                }
            });
        } else {
            tv_device_bind.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Receives the clicked button and the toolbar; the change-device and filter buttons both use
     * it.
     */
    public interface ChangeDeviceListener {
        void changeListener(TextView tv_autosis, View toolbar);
    }

    /**
     * Hiding uses GONE, while the filter button below uses INVISIBLE, so the two affect the bar
     * layout differently.
     */
    protected void setTvChangeDeviceIsVisible(boolean isVisible, final ChangeDeviceListener listener) {
        if (isVisible) {
            tv_change_device.setVisibility(View.VISIBLE);
            tv_change_device.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.changeListener(tv_change_device, toolbar);
                }
            });
        } else {
            tv_change_device.setVisibility(View.GONE);
        }
    }

    /**
     * 设置筛选按钮
     */
    protected void setTvShaiXuanIsVisible(boolean isVisible, final ChangeDeviceListener listener) {
        if (isVisible) {
            tv_shaixuan.setVisibility(View.VISIBLE);
            tv_shaixuan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.changeListener(tv_shaixuan, toolbar);
                }
            });
        } else {
            tv_shaixuan.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Opens AddVehicleActivity with extra "type" set to "add".
     */
    protected void setTvaddVehicleIsVisible(boolean isVisible) {
        if (isVisible) {
            tv_add_vehicle.setVisibility(View.VISIBLE);
            tv_add_vehicle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(TopBaseBarActivity.this, AddVehicleActivity.class);
                    intent.putExtra("type", "add");
                    startActivity(intent);
                }
            });
        } else {
            tv_add_vehicle.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The click is forwarded to the listener; hiding keeps the button's space.
     */
    protected void setTvaddVehicleFromSnDataActivityIsVisible(boolean b, final MyOnclickListener listener) {
        if (b) {
            tv_add_vehicle_from_snDataActivity.setVisibility(View.VISIBLE);
            tv_add_vehicle_from_snDataActivity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.OnclickListener();
                }
            });
        } else {
            tv_add_vehicle_from_snDataActivity.setVisibility(View.INVISIBLE);
        }
    }

    //设置自定义的文本
    protected void setTvaddVehicleText(String text) {
        // Shows the button without setting a click handler, so it keeps whatever handler
        // setTvaddVehicleFromSnDataActivityIsVisible installed, if any.
        tv_add_vehicle_from_snDataActivity.setVisibility(View.VISIBLE);
        tv_add_vehicle_from_snDataActivity.setText(text);
    }

    /**
     * 设置修改车辆栏
     *
     * @param isVisible
     * @param updateVehicleListener
     */
    protected void setTvUpdateVehicleIsVisible(boolean isVisible, final UpdateVehicleListener updateVehicleListener) {
        // When isVisible is true, updateVehicleListener must not be null, because the click calls
        // it directly.
        if (isVisible) {
            tv_update_vehicle.setVisibility(View.VISIBLE);
            tv_update_vehicle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateVehicleListener.updateVechiclListener();
                }
            });
        } else {
            tv_update_vehicle.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Package-private, so only classes in this package can implement it for the update-vehicle
     * button.
     */
    interface UpdateVehicleListener {
        void updateVechiclListener();
    }

    /**
     * 设置油耗统计布局
     */
    protected void setTvOilVisible() {
        // There is no hide path; once shown, the oil button stays visible. The oil and mileage
        // buttons open the same MileageTotalTableActivity and differ only in the "Report_type"
        // extra ("oil" or "mileage").
        tv_oil_table.setVisibility(View.VISIBLE);
        tv_oil_table.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TopBaseBarActivity.this, MileageTotalTableActivity.class);
                intent.putExtra("Report_type", "oil");
                startActivity(intent);
            }
        });
    }

    /**
     * 设置里程统计
     */
    protected void setTvMileageVisible() {
        tv_mileage_table.setVisibility(View.VISIBLE);
        tv_mileage_table.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TopBaseBarActivity.this, MileageTotalTableActivity.class);
                intent.putExtra("Report_type", "mileage");
                startActivity(intent);
            }
        });
    }

    /**
     * 设置驾驶行为统计
     */
    protected void setTvBehaviorTableVisible() {
        // Opens DrivingBehaviorTotalTableActivity with no extras.
        tv_behavior_table.setVisibility(View.VISIBLE);
        tv_behavior_table.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(TopBaseBarActivity.this, DrivingBehaviorTotalTableActivity.class));
            }
        });
    }

    /**
     * 设置toolbar背景
     */
    protected void setToolbarBackground(int colorId) {
        // colorId is used as an ARGB colour value, not a resource id, because setBackgroundColor
        // takes the colour directly; the header view gets the same colour.
        toolbar.setBackgroundColor(colorId);
        tv_head.setBackgroundColor(colorId);
    }

    /**
     * This overloads Activity.setTitle for String arguments; a null or empty title is ignored and
     * the previous text stays.
     */
    protected void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            tv_Title.setText(title);
        }
    }

    interface SearchClickListener {
        void onclick();
    }

    /**
     * 设置搜索布局
     */
    protected void setIvSearchVisible(boolean isVisible, final TopBarEditTextSearchImpl listener) {
        // Turns on a toggle between title mode and search mode. The search icon hides the title
        // and opens the search row, and cancel reverses this and clears the text. Each call with
        // true registers a further TextWatcher alongside any earlier ones.
        if (isVisible) {
            // Resets to title mode so the bar starts with the search row closed.
            if (ll_search.getVisibility() == View.VISIBLE) {
                ll_search.setVisibility(View.GONE);
            }
            tv_Title.setVisibility(View.VISIBLE);
            iv_search.setVisibility(View.VISIBLE);
            iv_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ll_search.setVisibility(View.VISIBLE);
                    tv_Title.setVisibility(View.GONE);
                    iv_search.setVisibility(View.GONE);
                }
            });
            tv_search_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ll_search.setVisibility(View.GONE);
                    tv_Title.setVisibility(View.VISIBLE);
                    iv_search.setVisibility(View.VISIBLE);
                    // Clearing the text fires the watchers, so the listener also receives a change
                    // to empty text.
                    et_text.setText("");
                }
            });
            et_text.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // Each TextWatcher callback is forwarded unchanged to the
                    // TopBarEditTextSearchImpl supplied by the caller.
                    listener.etBeforeTextChanged(s, start, count, after);
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    listener.etOnTextChanged(s, start, before, count);
                }

                @Override
                public void afterTextChanged(Editable s) {
                    listener.etAfterTextChanged(s);
                }
            });
            iv_require_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The confirm icon inside the search row is the only path to ivSearchRequire;
                    // typing alone never calls it.
                    listener.ivSearchRequire();
                }
            });
        } else {
            // Hides both the icon and the search row but leaves tv_Title as it is.
            iv_search.setVisibility(View.GONE);
            ll_search.setVisibility(View.GONE);
        }
    }

    /**
     * Finishes this activity on any broadcast it is registered for, which here is only "ExitApp".
     */
    protected BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the registerReceiver call in onCreate; without it the receiver would stay
        // registered to a destroyed activity.
        unregisterReceiver(broadcastReceiver);
    }

    /**
     * Returns the header view tv_head, not the Toolbar.
     */
    public View getTitleBar(){
        return tv_head;
    }

    public Context getContext(){
        return context;
    }
}
