/*
 * Lists the user's tracked phones page by page, and each row can query the phone's current
 * position, open its location history, or switch tracking on or off. Pull to refresh and load more
 * set cur_page and call requireDatas. The list replies and the per-phone requests all come back
 * through one Handler keyed by HandlerConstant codes. Page 1 replaces the held list, later pages
 * append to it, and the whole list is then handed to the adapter. Switching tracking reloads page
 * 1 so the row states follow the server.
 */
package com.ixvafen.zycheguanjia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvafen.zycheguanjia.R;
import com.ixvafen.zycheguanjia.adapter.factory_adapter.AbsBaseAdapter;
import com.ixvafen.zycheguanjia.adapter.factory_adapter.ViewHolderHelper;
import com.ixvafen.zycheguanjia.base.BaseXRefreshViewActivity;
import com.ixvafen.zycheguanjia.bean.DeviceBean.GetPhoneList;
import com.ixvafen.zycheguanjia.bean.DeviceBean.PhoneLocationQuery;
import com.ixvafen.zycheguanjia.utils.HandlerConstant;
import com.ixvafen.zycheguanjia.utils.MapUtils;
import com.ixvafen.zycheguanjia.utils.OkHttpPostUtils;
import com.ixvafen.zycheguanjia.utils.ShareParamUtils;
import com.ixvafen.zycheguanjia.utils.ToastUtils;
import com.ixvafen.zycheguanjia.utils.UrlUtils;

import java.util.ArrayList;
import java.util.Map;

/**
 * 个人中心：定位手机列表，每个手机可查询位置、查看历史定位、开启或关闭定位
 */
public class PersonalPositionActivity extends BaseXRefreshViewActivity {
    /**
     * 最近一次请求的页码，1 时替换列表，其余追加
     */
    private int cur_page = 1;
    private ListView lv_listview;
    private TextView tv_point;
    private TextView tv_empty;
    /**
     * All rows loaded so far across pages; the adapter copies this list on each notifyData, so
     * changing it alone does not alter what is shown.
     */
    private ArrayList<GetPhoneList.DataBean> datas = new ArrayList<>();
    private AbsBaseAdapter<GetPhoneList.DataBean> absBaseAdapter;
    /**
     * 正在查询位置的手机用户名，作为位置界面的标题
     */
    private String query_username;

    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case HandlerConstant.GET_PHONE_LIST:
                    // Both spinners are stopped whichever one started the request, since refresh
                    // and load more share this reply.
                    getmXRefreshView().stopRefresh();
                    getmXRefreshView().stopLoadMore();
                    GetPhoneList getPhoneList = (GetPhoneList) msg.obj;
                    // cur_page is the page last requested. After a refresh and two load mores it
                    // is 3 and this reply is appended; a refresh resets it to 1, so the list is
                    // cleared first.
                    if (cur_page == 1) {
                        datas.clear();
                    }
                    if (getPhoneList.getData() != null) {
                        datas.addAll(getPhoneList.getData());
                    }
                    // The empty hint follows the accumulated list, so a later page that returns
                    // nothing does not show it while earlier rows remain.
                    tv_empty.setVisibility(datas.size() == 0 ? View.VISIBLE : View.GONE);
                    absBaseAdapter.notifyData(datas);
                    break;
                case HandlerConstant.PHONE_LOCATION_QUERY:
                    PhoneLocationQuery phoneLocationQuery = (PhoneLocationQuery) msg.obj;
                    // Null or empty data shows a toast and opens nothing.
                    if (phoneLocationQuery.getData() == null || phoneLocationQuery.getData().size() == 0) {
                        ToastUtils.showToast(PersonalPositionActivity.this, "没有定位数据");
                        break;
                    }
                    // 查询位置会消耗点数，设置页回到前台时刷新点数
                    ShareParamUtils.putBooleanParam(PersonalPositionActivity.this, "PersonalPositionActivity_Need_Refresh", true);
                    Intent intent = new Intent(PersonalPositionActivity.this, PhoneLocationQueryActivity.class);
                    // putParcelableArrayListExtra needs an ArrayList, so the returned data is
                    // copied into one; query_username is the name stored when the query button was
                    // pressed.
                    intent.putParcelableArrayListExtra("phone_location_query_bean", new ArrayList<>(phoneLocationQuery.getData()));
                    intent.putExtra("username", query_username);
                    startActivity(intent);
                    break;
                case HandlerConstant.PHONE_LOCATION_OPEN:
                case HandlerConstant.PHONE_LOCATION_CLOSE:
                    // For open and close, msg.obj is the text to show; reloading from page 1
                    // refreshes every row's status and button label.
                    ToastUtils.showToast(PersonalPositionActivity.this, (String) msg.obj);
                    cur_page = 1;
                    requireDatas(cur_page);
                    break;
            }
            return false;
        }
    });

    @Override
    protected int getContentView() {
        return R.layout.activity_personal_position;
    }

    @Override
    protected int getXRefreshViewId() {
        return R.id.activity_personal_position_xrv_XRefreshView;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("个人中心");
        setBackBtnIsVisible(true);
        lv_listview = (ListView) findViewById(R.id.activity_personal_position_lv_listview);
        tv_point = (TextView) findViewById(R.id.activity_personal_position_tv_point);
        tv_empty = (TextView) findViewById(R.id.activity_personal_position_tv_empty);
        // Points are read once from stored preferences under "point_by_user", with 0 as fallback;
        // nothing on this screen updates the label afterwards.
        tv_point.setText("点数：" + ShareParamUtils.getIntParam(this, "point_by_user", 0) + "点");
        initListView();
        requireDatas(cur_page);
    }

    private void initListView() {
        absBaseAdapter = new AbsBaseAdapter<GetPhoneList.DataBean>(this, R.layout.activity_personal_position_lv_item) {
            @Override
            public void setHolderDatas(ViewHolderHelper viewHolderHelper, int position, final GetPhoneList.DataBean itemData) {
                // Status "1" means tracking is on; the flag picks the labels and which request the
                // switch button sends. Rows are recycled, so every listener is set anew on each
                // bind and captures the current item.
                final boolean isOpen = "1".equals(itemData.getStatus());
                viewHolderHelper.setTextView(R.id.activity_personal_position_lv_item_tv_username, itemData.getUsername());
                viewHolderHelper.setTextView(R.id.activity_personal_position_lv_item_tv_phone, "手机号：" + itemData.getPhone());
                viewHolderHelper.setTextView(R.id.activity_personal_position_lv_item_tv_state, isOpen ? "定位已开启" : "定位已关闭");
                Button btn_switch = (Button) viewHolderHelper.getView(R.id.activity_personal_position_lv_item_btn_switch);
                btn_switch.setText(isOpen ? "关闭定位" : "开启定位");
                btn_switch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requirePhone(isOpen ? UrlUtils.PHONE_LOCATION_CLOSE : UrlUtils.PHONE_LOCATION_OPEN, itemData.getPhone(),
                                isOpen ? HandlerConstant.PHONE_LOCATION_CLOSE : HandlerConstant.PHONE_LOCATION_OPEN);
                    }
                });
                viewHolderHelper.getView(R.id.activity_personal_position_lv_item_btn_query).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stored before the request so the PHONE_LOCATION_QUERY reply can use it
                        // as the title of the position screen.
                        query_username = itemData.getUsername();
                        requirePhone(UrlUtils.PHONE_LOCATION_QUERY, itemData.getPhone(), HandlerConstant.PHONE_LOCATION_QUERY);
                    }
                });
                viewHolderHelper.getView(R.id.activity_personal_position_lv_item_btn_his).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The history screen is given only the phone number and the name to show
                        // as its title.
                        Intent intent = new Intent(PersonalPositionActivity.this, PhoneLocationGetPhoneLocationHisActivity.class);
                        intent.putExtra("phone", itemData.getPhone());
                        intent.putExtra("username", itemData.getUsername());
                        startActivity(intent);
                    }
                });
            }
        };
        lv_listview.setAdapter(absBaseAdapter);
    }

    @Override
    protected void onXRefreshViewRefresh() {
        // Resetting to 1 makes the reply replace the list rather than append.
        cur_page = 1;
        requireDatas(cur_page);
    }

    @Override
    protected void onXRefreshViewLoadMore(boolean isSilence) {
        // Advanced before the request, so the reply handler sees the new page number and appends.
        cur_page++;
        requireDatas(cur_page);
    }

    /**
     * The cur_page parameter shadows the field, and both callers pass the field's value; the token
     * is read from stored preferences and is empty if absent.
     */
    private void requireDatas(int cur_page) {
        Map<String, String> map = MapUtils.getmap();
        map.put("tokenId", ShareParamUtils.getStringParam(this, "tokenId", ""));
        map.put("curPage", "" + cur_page);
        OkHttpPostUtils.okHttpPostRequest(this, UrlUtils.GET_PHONE_LIST, map, mHandler, HandlerConstant.GET_PHONE_LIST, false);
    }

    /**
     * 对一个手机的请求：位置查询、开启定位、关闭定位
     */
    private void requirePhone(String address, String phone, int what) {
        // The URL and the reply code are passed together, so each request type lands in its own
        // Handler case.
        Map<String, String> map = MapUtils.getmap();
        map.put("tokenId", ShareParamUtils.getStringParam(this, "tokenId", ""));
        map.put("phone", phone);
        OkHttpPostUtils.okHttpPostRequest(this, address, map, mHandler, what, true);
    }
}
