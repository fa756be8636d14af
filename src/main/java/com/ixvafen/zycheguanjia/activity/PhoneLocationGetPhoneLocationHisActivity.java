/*
 * Shows a paged list of a phone's past locations and opens a detail screen for a tapped entry. The
 * phone number and user name arrive as intent extras, and the name is reused in the title and
 * passed to the next screen. Each page is requested with requireDatas, and the reply comes back
 * through mHandler under the code 77. The handler fills the shared datas list that both the
 * adapter and onItemClick index. The cur_page field decides whether a reply replaces the list or
 * is appended to it.
 */
package com.ixvafen.zycheguanjia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.ixvafen.zycheguanjia.R;
import com.ixvafen.zycheguanjia.adapter.factory_adapter.AbsBaseAdapter;
import com.ixvafen.zycheguanjia.adapter.factory_adapter.ViewHolderHelper;
import com.ixvafen.zycheguanjia.base.BaseXRefreshViewActivity;
import com.ixvafen.zycheguanjia.bean.DeviceBean.GetPhoneLocationHis;
import com.ixvafen.zycheguanjia.utils.MapUtils;
import com.ixvafen.zycheguanjia.utils.OkHttpPostUtils;
import com.ixvafen.zycheguanjia.utils.ShareParamUtils;
import com.ixvafen.zycheguanjia.utils.ToastUtils;
import com.ixvafen.zycheguanjia.utils.UrlUtils;

import java.util.ArrayList;
import java.util.Map;

public class PhoneLocationGetPhoneLocationHisActivity extends BaseXRefreshViewActivity implements AdapterView.OnItemClickListener{
    /**
     * Current page number, starting at 1: pull-to-refresh resets it to 1 and load-more adds one,
     * so after a refresh and two load-mores it is 3.
     */
    int cur_page = 1;

    @BindView(R.id.activity_phone_location_get_phone_location_his_lv_listview)
    ListView lv_listview;
    /**
     * Holds every loaded row in page order, so a ListView position is also an index into this
     * list.
     */
    private ArrayList<GetPhoneLocationHis.DataBean> datas = new ArrayList<>();
    private AbsBaseAdapter<GetPhoneLocationHis.DataBean> absBaseAdapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_phone_location_get_phone_location_his;
    }

    @Override
    protected int getXRefreshViewId() {
        return R.id.activity_phone_location_get_phone_location_his_xrv_XRefreshView;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The title is the "username" extra plus a fixed suffix; a missing extra gives the text
        // "null" before the suffix.
        setBackBtnIsVisible(true);
        setTitle(getIntent().getStringExtra("username")+"历史定位");
        // The adapter is built before the first request so the handler has an adapter to notify
        // when the reply arrives.
        initListView();
        requireDatas(cur_page);
    }

    private void initListView(){
        // Each row shows the record's creation time and location, each after a fixed label.
        absBaseAdapter = new AbsBaseAdapter<GetPhoneLocationHis.DataBean>(getContext(),R.layout.activity_get_phone_location_lv_item) {
            @Override
            public void setHolderDatas(ViewHolderHelper viewHolderHelper, int position, GetPhoneLocationHis.DataBean itemData) {
                viewHolderHelper.setTextView(R.id.activity_get_phone_location_lv_item_tv_time,"时间："+itemData.getCreatetime());
                viewHolderHelper.setTextView(R.id.activity_get_phone_location_lv_item_tv_address,"地址："+itemData.getLocation());
            }
        };
        lv_listview.setAdapter(absBaseAdapter);
        lv_listview.setOnItemClickListener(this);
    }
    @Override
    protected void onXRefreshViewRefresh() {
        // Going back to page 1 makes the handler clear the old rows before adding the new reply.
        cur_page = 1;
        requireDatas(cur_page);
    }

    @Override
    protected void onXRefreshViewLoadMore(boolean isSilence) {
        // The page is increased before the request, and the handler appends the reply because
        // cur_page is no longer 1.
        cur_page++;
        requireDatas(cur_page);
    }
    /**
     * Acts only on messages whose what is 77, the code requireDatas passes to the request helper.
     * It stops both the refresh and load-more spinners, then treats msg.obj as the parsed reply.
     * Returning false leaves the message unconsumed, so Handler's own handleMessage still runs.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 77) {
                getmXRefreshView().stopRefresh();
                getmXRefreshView().stopLoadMore();
                GetPhoneLocationHis getPhoneLocationHis = (GetPhoneLocationHis) msg.obj;
                // Replacing rather than appending on page 1 keeps a refresh from duplicating rows
                // already shown.
                if(cur_page==1){
                    datas.clear();
                }
                datas.addAll(getPhoneLocationHis.getData());
                // The toast checks the whole list, not the reply, so an empty later page adds
                // nothing and shows no toast.
                if(datas.size()==0){
                    ToastUtils.showToast(getContext(),"没有数据");
                }
                absBaseAdapter.notifyData(datas);
            }
            return false;
        }
    });
    /**
     * The parameter has the same name as the field it is called with, so inside this method
     * cur_page is the argument. The request sends the stored tokenId (empty if none), the "phone"
     * extra and the page number as a string.
     */
    private void requireDatas(int cur_page){
        Map map = MapUtils.getmap();
        map.put("tokenId", ShareParamUtils.getStringParam(this,"tokenId",""));
        map.put("phone",getIntent().getStringExtra("phone"));
        map.put("curPage",""+cur_page);
        Log.e("1511","page:"+cur_page);
        OkHttpPostUtils.okHttpPostRequest( this, UrlUtils.GET_PHONE_LOCATION_HIS, map,mHandler, 77, false);

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes datas directly, which lines up because the adapter is handed the
        // same list.
        GetPhoneLocationHis.DataBean dataBean = datas.get(position);
        Intent intent = new Intent(getContext(),GetPhoneLocationItemClickActivity.class);
        intent.putExtra("username",getIntent().getStringExtra("username"));
        intent.putExtra("GetPhoneLocationHis.DataBean",dataBean);
        startActivity(intent);
    }
}
