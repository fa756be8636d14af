/*
 * Shows the alarm types this account may choose as a list of checkboxes and turns push on or off
 * for one type per tap. init asks for the choosable types, their reply triggers the query for the
 * chosen typeids, and only after that reply is the list redrawn, so every row's box reflects both
 * lists. A tap stores the row's typeid in changingTypeid and sends a delete or save; the matching
 * reply removes it from or adds it to chosenTypeids and redraws. A box's state comes only from
 * chosenTypeids, so it changes only after the server replies.
 */
package com.ixvafen.zycheguanjia;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;

import com.ixvafen.zycheguanjia.adapter.factory_adapter.AbsBaseAdapter;
import com.ixvafen.zycheguanjia.adapter.factory_adapter.ViewHolderHelper;
import com.ixvafen.zycheguanjia.bean.DeviceBean.QueryCanChooseBean;
import com.ixvafen.zycheguanjia.bean.DeviceBean.QueryTypesBean;
import com.ixvafen.zycheguanjia.utils.HandlerConstant;
import com.ixvafen.zycheguanjia.utils.MapUtils;
import com.ixvafen.zycheguanjia.utils.OkHttpPostUtils;
import com.ixvafen.zycheguanjia.utils.ShareParamUtils;
import com.ixvafen.zycheguanjia.utils.ToastUtils;
import com.ixvafen.zycheguanjia.utils.UrlUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 推送设置：本账号接收哪些报警类型的推送
 */
public class JpushSettingActivity extends TopBaseBarActivity implements AdapterView.OnItemClickListener {
    private ListView lv_types;
    private AbsBaseAdapter<QueryCanChooseBean.DataBean> adapter;
    /**
     * 可选的报警类型
     */
    private ArrayList<QueryCanChooseBean.DataBean> canChooseTypes = new ArrayList<>();
    /**
     * 已选（推送）的报警类型 typeid
     */
    private Set<String> chosenTypeids = new HashSet<>();
    /**
     * 正在保存或删除的类型，回复到达后改变勾选
     */
    private String changingTypeid;

    /**
     * 请求依次发出：可选类型 66 到达后再查已选类型 63
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case HandlerConstant.QUERY_CAN_CHOOSE:
                    QueryCanChooseBean queryCanChooseBean = (QueryCanChooseBean) msg.obj;
                    // The list is cleared before refilling so a repeated query never shows
                    // duplicates; a null data list leaves it empty.
                    canChooseTypes.clear();
                    if (queryCanChooseBean.getData() != null) {
                        canChooseTypes.addAll(queryCanChooseBean.getData());
                    }
                    // No typeid is passed, so this query carries only tokenId.
                    requestDatas(UrlUtils.QUERY_TYPES, null, HandlerConstant.QUERY_TYPES);
                    break;
                case HandlerConstant.QUERY_TYPES:
                    QueryTypesBean queryTypesBean = (QueryTypesBean) msg.obj;
                    // The chosen set is rebuilt from the reply, so typeids chosen earlier but
                    // absent now are dropped.
                    chosenTypeids.clear();
                    if (queryTypesBean.getData() != null) {
                        for (QueryTypesBean.DataBean dataBean : queryTypesBean.getData()) {
                            chosenTypeids.add(dataBean.getTypeid());
                        }
                    }
                    // The first redraw happens here, after both replies have arrived.
                    adapter.notifyData(canChooseTypes);
                    break;
                case HandlerConstant.SAVE_TYPES:
                    // The reply does not name a type, so the typeid remembered at tap time is the
                    // one added.
                    chosenTypeids.add(changingTypeid);
                    ToastUtils.showToast(JpushSettingActivity.this, "已开启推送");
                    adapter.notifyData(canChooseTypes);
                    break;
                case HandlerConstant.DEL_TYPES:
                    chosenTypeids.remove(changingTypeid);
                    ToastUtils.showToast(JpushSettingActivity.this, "已关闭推送");
                    adapter.notifyData(canChooseTypes);
                    break;
            }
            return false;
        }
    });

    @Override
    protected int getContentView() {
        return R.layout.activity_jpush_setting;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("推送设置");
        setBackBtnIsVisible(true);
        lv_types = (ListView) findViewById(R.id.activity_jpush_setting_lv);
        // The empty view stays visible until a reply with at least one choosable type fills the
        // list.
        lv_types.setEmptyView(findViewById(R.id.activity_jpush_setting_tv_empty));
        adapter = new AbsBaseAdapter<QueryCanChooseBean.DataBean>(this, R.layout.activity_jpush_setting_lv_item) {
            @Override
            public void setHolderDatas(ViewHolderHelper viewHolderHelper, int position, QueryCanChooseBean.DataBean itemData) {
                // The checkbox state is derived on every bind from chosenTypeids, so redrawing the
                // list is enough to show a change.
                viewHolderHelper.setTextView(R.id.activity_jpush_setting_lv_item_tv_name, itemData.getTypename());
                ((CheckBox) viewHolderHelper.getView(R.id.activity_jpush_setting_lv_item_cb)).setChecked(chosenTypeids.contains(itemData.getTypeid()));
            }
        };
        lv_types.setAdapter(adapter);
        lv_types.setOnItemClickListener(this);
        requestDatas(UrlUtils.QUERY_CAN_CHOOSE, null, HandlerConstant.QUERY_CAN_CHOOSE);
    }

    private void requestDatas(String address, String typeid, int what) {
        Map<String, String> map = MapUtils.getmap();
        map.put("tokenId", ShareParamUtils.getStringParam(this, "tokenId", ""));
        // Only save and delete pass a typeid; both list queries pass null and leave the key out.
        if (typeid != null) {
            map.put("typeid", typeid);
        }
        OkHttpPostUtils.okHttpPostRequest(this, address, map, mHandler, what, true);
    }

    /**
     * 点击一行切换该类型的推送：已选则删除，未选则保存
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position indexes canChooseTypes, the same list handed to the adapter.
        changingTypeid = canChooseTypes.get(position).getTypeid();
        if (chosenTypeids.contains(changingTypeid)) {
            requestDatas(UrlUtils.DEL_TYPES, changingTypeid, HandlerConstant.DEL_TYPES);
        } else {
            requestDatas(UrlUtils.SAVE_TYPES, changingTypeid, HandlerConstant.SAVE_TYPES);
        }
    }
}
