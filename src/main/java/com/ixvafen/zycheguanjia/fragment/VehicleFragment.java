/*
 * Shows a paged list of tracked devices split into five tabs (all, online, offline, alarm,
 * followed), each with its own cached rows, remembered page number and stale flag. Every list
 * request goes through requestDatas, which posts to QRY_DEVICE_DATA with reply code 39. The
 * handler then files the returned rows under whichever tab cur_Type names at that moment,
 * highlights that tab and pushes the rows into MyAdapter. A tab click shows its cached rows unless
 * the cache is empty or flagged stale, in which case page 1 is fetched again. Department,
 * device-type and search filters change the shared request fields, mark tabs stale and reload,
 * while a row tap either opens an action dialog or fetches the latest position and opens the
 * tracking screen.
 */
package com.ixvafen.zycheguanjia.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixvafen.zycheguanjia.R;
import com.ixvafen.zycheguanjia.RealTimeTrajectoryActivity;
import com.ixvafen.zycheguanjia.SnDataActivity;
import com.ixvafen.zycheguanjia.TopBaseBarActivity;
import com.ixvafen.zycheguanjia.VehicleSettingActivity;
import com.ixvafen.zycheguanjia.adapter.SimpleTreeListViewAdapter;
import com.ixvafen.zycheguanjia.base.BaseXRefreshViewFragment;
import com.ixvafen.zycheguanjia.bean.DeviceBean.GetDeviceById;
import com.ixvafen.zycheguanjia.bean.DeviceBean.QryDeviceData;
import com.ixvafen.zycheguanjia.bean.TrackInfo;
import com.ixvafen.zycheguanjia.bean.UrlBean.GetPartnerDeviceTree;
import com.ixvafen.zycheguanjia.bean.UrlBean.GetVehicls;
import com.ixvafen.zycheguanjia.bean.UrlBean.QryPartnerUserByPId;
import com.ixvafen.zycheguanjia.bean.VehicleInfo;
import com.ixvafen.zycheguanjia.bean.tree.TreeBean;
import com.ixvafen.zycheguanjia.lmpl.TopBarEditTextSearchImpl;
import com.ixvafen.zycheguanjia.utils.CommonHelper;
import com.ixvafen.zycheguanjia.utils.Constant;
import com.ixvafen.zycheguanjia.utils.MapUtils;
import com.ixvafen.zycheguanjia.utils.OkHttpPostUtils;
import com.ixvafen.zycheguanjia.utils.ShareParamUtils;
import com.ixvafen.zycheguanjia.utils.ToastUtils;
import com.ixvafen.zycheguanjia.utils.UrlUtils;
import com.ixvafen.zycheguanjia.utils.tree.Node;
import com.ixvafen.zycheguanjia.utils.tree.treeadapter.TreeListViewAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 车辆列表界面
 */
public class VehicleFragment extends BaseXRefreshViewFragment implements AdapterView.OnItemClickListener,TopBarEditTextSearchImpl, TopBaseBarActivity.ChangeDeviceListener {
    /**
     * Reply code for the single-device query sent from onItemClick; the handler turns the first
     * returned row into a tracking-screen launch.
     */
    private final int REQUEST_TRACK=111;  // 跳转跟踪页的
    /**
     * Message code that etCancelBtn posts to the handler when the top bar cancels a search.
     */
    private final int RECEIVE_TOPBARACTIVITY_SEARCH_CLICK=4;  // 取消搜索
    /**
     * Reply code whose branch stores the followed-vehicle string and then chains a vehicle-list
     * request.
     */
    private final int REQUEST_GET_FAVORITESVEHICLE_SUCCESS=3;  // 关注车辆信息接收成功
    /**
     * Reply code for the vehicle list chained from the REQUEST_GET_FAVORITESVEHICLE_SUCCESS
     * branch; its result replaces vehicleInfos.
     */
    private final int REQUEST__VEHICLELIST_SUCCESS=20;  // 车辆信息接收成功
    /**
     * Message code posted once per second by outTimeTask to drive the countdown that removes the
     * result-count banner.
     */
    private final int CLEAR_LL_ALL_VIEW=10;  //  移除视图
    /**
     * Remaining ticks before the banner is removed; addTvToLinearLayout resets it to 4 and each
     * tick decrements it until it reaches 0.
     */
    private int time_CLEAR_LL_ALL_VIEW=4;  // 倒计时，从4开始
    @BindView(R.id.fragment_vehicle_tv_default) TextView tv_default;
    @BindView(R.id.fragment_vehicle_tv_online) TextView tv_online;
    @BindView(R.id.fragment_vehicle_tv_outline) TextView tv_outline;
    @BindView(R.id.fragment_vehicle_tv_alarm) TextView tv_alarm;
    @BindView(R.id.fragment_vehicle_tv_my_attention) TextView tv_my_attention;
    /**
     * Container for the result-count banner that addTvToLinearLayout builds after each list reply.
     */
    @BindView(R.id.fragment_vehicle_ll_add_view) LinearLayout ll_add_view;
    /**
     * Shown by MyAdapter.notifyData when the list it receives is empty, hidden otherwise.
     */
    @BindView(R.id.fragment_vehicle_tv_empty) TextView tv_empty;
    @BindView(R.id.fragment_vehicle_tv_device_choice) TextView tv_device_choice;
    /**
     * Its text goes out as devicename in every normal requestDatas call, so it filters reloads as
     * well; each tab click clears it first.
     */
    @BindView(R.id.fragment_vehicle_et_search) TextView et_search;
    @BindView(R.id.fragment_vehicle_ll_search) LinearLayout ll_search;
    Unbinder unbinder;
    /**
     * Filter label passed in by changeListener; the list reply writes the chosen department name
     * into it.
     */
    private  TextView tv_shaixuan;
    private boolean BTN_CANCLE_IS_SHOWING=false;  // 取消搜索按钮是否显示
    private ListView lv_vehicle;  // 车辆lv
    private ArrayList<VehicleInfo> vehicleInfos=new ArrayList<>();  // 车辆信息集合
    private String get_favoritesVehicle;
    private List<GetVehicls.DataBean> qryDeviceDataList= new ArrayList<>();  // 车辆信息 获取的是数据list
    private ArrayList<QryDeviceData.DataBean> qryDeviceDataList2= new ArrayList<>();  // 车辆信息信息(请求QRY_DEVICE_DATA) 获取的是数据list
    private Dialog MyDialog;
    private PopupWindow mPopWindow;
    private TimerTask outTimeTask;
    private Timer timer;
    private AlertDialog dialog;
    private PopupWindow popupWindowShowDeviceChoice;
    private MyAdapter myAdapter;
    ArrayList<GetVehicls.DataBean.snDataBean> snList;
    private List<GetVehicls.DataBean> show_list = new ArrayList<>();  // 显示在lv的list【所有设备】
    private List<QryDeviceData.DataBean> show_Device_list = new ArrayList<>();  // 显示在lv的list【所有设备】
    /**
     * Every page that comes back for code 39 is appended here, across all tabs and refreshes.
     */
    private ArrayList<GetVehicls.DataBean> adapterDatas = new ArrayList<>();  // 所有设备列表数据
    private ArrayList<QryDeviceData.DataBean> adapterDatas2 = new ArrayList<>();  // 所有设备列表数据
    private ArrayList<QryDeviceData.DataBean> modifyDatas=new ArrayList<>();
    /**
     * Per-tab row caches: a page-1 reply clears the matching cache, later pages append to it, and
     * a tab click shows a cache directly when it is non-empty and not flagged stale.
     */
    private ArrayList<QryDeviceData.DataBean> data_all = new ArrayList<>();  // 全部
    private ArrayList<QryDeviceData.DataBean> data_online = new ArrayList<>();  // 在线
    private ArrayList<QryDeviceData.DataBean> data_outline = new ArrayList<>();  // 离线
    private ArrayList<QryDeviceData.DataBean> data_alarm = new ArrayList<>();  // 告警
    private ArrayList<QryDeviceData.DataBean> data_isfllow = new ArrayList<>();  // 已关注
    private ArrayList<TrackInfo> trackInfos = new ArrayList<>();
    private Dialog dialog_device_choice;
    /**
     * Read from the fragment arguments in init; "online_click" and "outline_click" choose the
     * opening tab, and any other value opens the online tab.
     */
    private String show_vehicle_type="";  // 传递值，如果不为空为 online_click或者outline_click；
    LayoutAnimationController controller;
    /**
     * Page number of the request for the current tab; refresh sets it to 1 and load-more
     * increments it.
     */
    private int page=1;  //页码
    /**
     * Last page requested for each tab, copied from page by requestDatas and copied back when that
     * tab is reselected, so load-more continues where that tab left off.
     */
    private int page_all=1;  //页码
    private int page_online=1;  //页码
    private int page_outline=1;  //页码
    private int page_alarm=1;  //页码
    private int page_isfllow=1;  //页码
    /**
     * Stale flags per tab. They are set when following, the device type, the department or a
     * search changes what a tab should hold, and on the next click on that tab they are cleared
     * and force a page-1 reload.
     */
    private boolean ISFLLOW_NEED_TO_REFRESH_ALL=false;  //是否需要刷新
    private boolean ISFLLOW_NEED_TO_REFRESH_ONLINE=false;  //是否需要刷新
    private boolean ISFLLOW_NEED_TO_REFRESH_OUTLINE=false;  //是否需要刷新
    private boolean ISFLLOW_NEED_TO_REFRESH_ISFLLOW=false;  //是否需要刷新
    private boolean ISFLLOW_NEED_TO_REFRESH_ALARM =false;  //是否需要刷新
    private Dialog dialogT;
    /**
     * Device-type filter sent by requestDatas; empty means all types, otherwise it holds one of
     * the values set in showTvDeviceChoiceDialog.
     */
    private String devicetype="";
    /**
     * Device id saved when the info button is pressed, because the intent built for reply 54 needs
     * the id alongside the returned device data.
     */
    private String id_toSnDataActivity ="";
    /**
     * Name of the department picked in the tree dialog; the list reply writes it into the filter
     * label.
     */
    private String partnerName;
    /**
     * Owner filters sent with every list request; they start from shared preferences and are
     * replaced by the node picked in the tree dialog.
     */
    private String userid,partnerid;
    private  SimpleTreeListViewAdapter<TreeBean> adapter;
    private  ListView dialog_lv;
    /**
     * Online filter code of the last request (5 all, 0 online, 1 offline, 2 alarm, 3 followed),
     * saved to preferences when a row is tapped.
     */
    private String cur_isOnlinevIds="5";
    /**
     * Tab whose cache receives the next list reply; set by requestDatas, by tab clicks and by
     * initData.
     */
    private RequireType cur_Type;
    private ArrayList<TreeBean> treeList = new ArrayList<>();
    ArrayList<GetVehicls.DataBean.snDataBean> list = new ArrayList<>();
    private List<GetVehicls.DataBean> lv_show_List = new ArrayList<>();
    /**
     * Mirror of the adapter's rows, filled by notifyData so that onItemClick can read a position
     * without going through the adapter.
     */
    private List<QryDeviceData.DataBean> lv_show_Device_List = new ArrayList<>();  // 当前列表显示的数据
    //刷新类型：全部，在线，离线，报警，已关注
    enum RequireType {
        /**
         * Each constant maps in requestDatas to an isOnlinevIds code, and in the handler to its
         * own cache, page field and stale flag.
         */
        QRY_DEVICEDATA_ALL,
        QRY_DEVICEDATA_ONLINE,
        QRY_DEVICEDATA_OUTLINE,
        QRY_DEVICEDATA_ALARM,
        QRY_DEVICEDATA_ISFLLOW
    }
    // 移除addView里的全部view
    private void removeLlAddViewAllView() {
        ll_add_view.removeAllViews();
        // Stopping both the timer and the task ends the once-a-second ticks, so the countdown does
        // not keep running after the banner is gone.
        if (timer!=null) {
            timer.cancel();
        }
        if (outTimeTask!=null) {
            outTimeTask.cancel();
        }
    }

        // 重置计时器
    public  void resetTimeTask() {
        if (outTimeTask!=null) {
            outTimeTask.cancel();
        }
        // A new task is needed because a TimerTask can be scheduled only once; addTvToLinearLayout
        // schedules this fresh instance right after this call.
        outTimeTask = new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(CLEAR_LL_ALL_VIEW);
            }
        };
    }
    /**
     * Receives every network reply and timer tick by message code. It is built when the fragment
     * is constructed, so its callback runs on that thread's Looper, normally the main thread, even
     * when the ticks come from the Timer thread.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // A reply that arrives after the fragment has left its activity skips every branch;
            // only the progress indicator is closed.
            if(getActivity()!=null) {
               switch (msg.what) {
                   case CLEAR_LL_ALL_VIEW:
                       // 倒计时结束后移除搜索结果提示
                       Log.e("15111","time:"+time_CLEAR_LL_ALL_VIEW);
                       // Worked example: after a reset to 4, the ticks at 1, 2, 3 and 4 seconds
                       // count down to 0, and the tick at 5 seconds removes the banner and stops
                       // the timer.
                       if (time_CLEAR_LL_ALL_VIEW==0) {
                           removeLlAddViewAllView();
                       }else {
                           time_CLEAR_LL_ALL_VIEW--;
                       }
                       break;
                   // Reply to the serial-number query from onItemClick. Only the first row is used
                   // to build one TrackInfo point; a null reply shows a toast, and an empty list
                   // opens nothing.
                   case REQUEST_TRACK:
                       // 跳转跟踪页
                       QryDeviceData deviceData1 = (QryDeviceData) msg.obj;
                       if (deviceData1!=null) {
                           ArrayList<QryDeviceData.DataBean> arrayListData1 = deviceData1.getData();
                           if (arrayListData1.size() > 0) {
                               ArrayList<TrackInfo> trackInfos=new ArrayList<TrackInfo>();
                               TrackInfo trackInfo=new TrackInfo();
                               Log.e("1555","----------vid:"+arrayListData1.get(0).getvId());
                               // The device's vId is stored in shared preferences for the tracking
                               // screen to read.
                               ShareParamUtils.putStringParam(getActivity(),"vId",arrayListData1.get(0).getvId());
                               trackInfo.setLat(arrayListData1.get(0).getLat());
                               trackInfo.setLng(arrayListData1.get(0).getLng());
                               trackInfo.setTime(arrayListData1.get(0).getGpstime());
                               trackInfo.setSpeed(arrayListData1.get(0).getSpeed());
                               trackInfo.setConnectedtype(arrayListData1.get(0).getConnectedtype());
                               trackInfo.setCreateTime(arrayListData1.get(0).getCommunicationTime());
                               trackInfos.add(trackInfo); //把数据添加到列表里
                               Intent intent = new Intent(getActivity(), RealTimeTrajectoryActivity.class);  // 跳转跟踪页
                               intent.putParcelableArrayListExtra("trackInfos", trackInfos);
                               // The tracking screen is given one starting point and an empty
                               // serial-number list.
                               intent.putParcelableArrayListExtra("snList",new ArrayList<GetVehicls.DataBean.snDataBean>());
                               startActivity(intent);
                           }
                       } else {
                           ToastUtils.showToast(getActivity(),"暂无数据");
                       }
                       break;
                   case REQUEST_GET_FAVORITESVEHICLE_SUCCESS:
                       // 关注车辆信息接收成功信息
                       get_favoritesVehicle=(String) msg.obj;
                       OkHttpPostUtils.okHttpPostRequest(getActivity(),Constant.GET_VEHICLELIST, new String[]{ShareParamUtils.getStringParam(getActivity(),"user",null),ShareParamUtils.getStringParam(getActivity(),"session",null)}, handler,REQUEST__VEHICLELIST_SUCCESS,false);
                       break;
                   case REQUEST__VEHICLELIST_SUCCESS:
                       // 车辆信息接收成功信息 [data] 接收的是数据list
                       vehicleInfos= (ArrayList<VehicleInfo>) msg.obj;
                       break;
                   // Paged GetVehicls reply: page 1 clears show_list, and a non-empty reply is
                   // appended to both show_list and adapterDatas; the adapter is not updated in
                   // this branch.
                   case 8:
                       getmXRefreshView().stopRefresh();
                       getmXRefreshView().stopLoadMore();
                       GetVehicls qryDeviceData = (GetVehicls) msg.obj;
                       if (page==1) {
                           show_list.clear();
                       }
                       if (!qryDeviceData.isListIsNull()) {
                           // 车辆信息接收成功信息 [data] 接收的是数据list
                           qryDeviceDataList = qryDeviceData.getData();
                           for (int i = 0; i < qryDeviceDataList.size(); i++) {
                               adapterDatas.add(qryDeviceDataList.get(i));
                           }
                           show_list.addAll(qryDeviceDataList);
                       }
                       break;
                   // A follow or unfollow succeeded, so page 1 of the current tab is reloaded to
                   // show the new state.
                   case 24:
                       // 关注/取消关注设备成功【刷新列表】
                       onXRefreshViewRefresh();
                       break;
                   // Reply to every requestDatas call. Order matters: dialogs are closed and the
                   // banner is shown first, then the refresh view stops its animations, then the
                   // rows are filed under cur_Type.
                   case 39:
                       // 所有数据接收成功 [data] 接收的是数据list
                       CommonHelper.closeProgress();
                       // The device-type dialog stays open while its choice loads and is closed
                       // here, once the reply arrives.
                       if (dialog_device_choice!=null) {
                           if (dialog_device_choice.isShowing()) {
                                               dialog_device_choice.dismiss();
                                           }
                       }
                       // A showing tree dialog means this reply answers a department pick. The
                       // label takes the new name, and every tab is marked stale because its cache
                       // was built for the previous department.
                       if (dialogT !=null) {
                           if (dialogT.isShowing()) {
                               if (partnerName!=null&&!partnerName.equals("")) {
                                   tv_shaixuan.setText(partnerName);
                               }
                               dialogT.dismiss();
                               ISFLLOW_NEED_TO_REFRESH_ALL = true;
                                               ISFLLOW_NEED_TO_REFRESH_ONLINE = true;
                                               ISFLLOW_NEED_TO_REFRESH_OUTLINE = true;
                                               ISFLLOW_NEED_TO_REFRESH_ISFLLOW = true;
                                               ISFLLOW_NEED_TO_REFRESH_ALARM = true;
                                               }
                                       }
                      QryDeviceData datass = (QryDeviceData) msg.obj;  // 车辆信息
                       // The banner shows the server's total count, not the number of rows on this
                       // page.
                       if (datass!=null) {
                       Log.e("1511", "    is null:"+(datass==null)+"----datass.getdata is null:"
                               +datass.getData().size()+"count:"+datass.getPage().getCounts());
                      addTvToLinearLayout(
                               ""+datass.getPage().getCounts());
                       }
                       getmXRefreshView().stopRefresh();
                       getmXRefreshView().stopLoadMore();
                       // A page-1 reply starts show_Device_list afresh before this page's rows are
                       // added.
                       if (page==1) {
                           show_Device_list.clear();
                           show_Device_list.clear();
                       }
                       if (datass!=null) {
                           // 车辆信息接收成功信息 [data] 接收的是数据list
                           qryDeviceDataList2 = datass.getData();
                           for (int i = 0; i < qryDeviceDataList2.size(); i++) {
                               adapterDatas2.add(qryDeviceDataList2.get(i));
                           }
                           show_Device_list.addAll(qryDeviceDataList2);
                           switch (cur_Type) {
                               case QRY_DEVICEDATA_ALL:
                                   // A first page replaces the tab's cache and a later page
                                   // appends to it; the other four tabs follow the same pattern.
                                   if (page == 1) {
                                       data_all.clear();
                                   }
                                   // An empty later page steps page back, so the next load-more
                                   // asks for the same page again. For example, if page 3 returns
                                   // nothing, page goes back to 2 and the next load-more requests
                                   // 3 again.
                                   if (qryDeviceDataList2.size()==0) {
                                       if (page!=1) {
                                           page--;
                                       }
                                   }
                                   data_all.addAll(qryDeviceDataList2);
                                   // Code 1 highlights the all tab; the other branches use 2 for
                                   // online, 3 for offline, 5 for alarm and 4 for followed.
                                   changeTextAndBackgroundColor(1);
                                   // notifyData copies the rows, so later appends to data_all
                                   // reach the list only through another notifyData call.
                                   myAdapter.notifyData(data_all);
                                   break;
                               case QRY_DEVICEDATA_ONLINE:
                                   // 在线
                                   if (page == 1) {
                                       data_online.clear();
                                   }
                                   if (qryDeviceDataList2.size()==0) {
                                       if (page!=1) {
                                           page--;
                                       }
                                   }
                                   data_online.addAll(qryDeviceDataList2);
                                   changeTextAndBackgroundColor(2);
                                   myAdapter.notifyData(data_online);
                                   break;
                               case QRY_DEVICEDATA_OUTLINE:
                                   // 离线
                                   if (page == 1) {
                                       data_outline.clear();
                                   }
                                   if (qryDeviceDataList2.size()==0) {
                                       if (page!=1) {
                                           page--;
                                       }
                                   }
                                   data_outline.addAll(qryDeviceDataList2 );
                                   changeTextAndBackgroundColor(3);
                                   myAdapter.notifyData(data_outline);
                                   break;
                               case QRY_DEVICEDATA_ALARM:
                                   // 告警
                                   if (page == 1) {
                                       data_alarm.clear();
                                   }
                                   if (qryDeviceDataList2.size()==0) {
                                       if (page!=1) {
                                           page--;
                                       }
                                   }
                                   data_alarm.addAll(qryDeviceDataList2);
                                   changeTextAndBackgroundColor(5);
                                   myAdapter.notifyData(data_alarm);
                                   break;
                               case QRY_DEVICEDATA_ISFLLOW:
                                   // 关注
                                   if (page == 1) {
                                       data_isfllow.clear();
                                   }
                                   if (qryDeviceDataList2.size()==0) {
                                       if (page!=1) {
                                           page--;
                                       }
                                   }
                                   data_isfllow.addAll(qryDeviceDataList2);
                                   changeTextAndBackgroundColor(4);
                                   myAdapter.notifyData(data_isfllow);
                                   break;
                               default:
                                   break;
                           }
                       } else {
                           // A null reply redraws the list from show_Device_list, which has just
                           // been cleared if this was a page-1 request.
                           myAdapter.notifyData((ArrayList<QryDeviceData.DataBean>) show_Device_list);
                       }
                       break;
                   // Reply to the info button in showMyDialog. MyDialog was created there and is
                   // dismissed here, after the info screen has been started with the saved id.
                   case 54:
                       // 跳转资料页时返回的数据
                       GetDeviceById gdbiData = (GetDeviceById) msg.obj;
                           Intent intent = new Intent(getActivity(), SnDataActivity.class);
                           intent.putExtra("id_from_SnDataActivity", id_toSnDataActivity);
                        intent.putExtra("GetDeviceByIdGetData", gdbiData.getData());
                           startActivity(intent);
                       MyDialog.dismiss();
                       break;
                   // Department users become tree nodes keyed by pId and parentid; this branch
                   // only refills treeList and opens no dialog.
                   case 61:
                       // 部门信息
                       QryPartnerUserByPId QryPartnerUserByPIdData = (QryPartnerUserByPId) msg.obj;
                       ArrayList<QryPartnerUserByPId.DataBean> data_ = QryPartnerUserByPIdData.getData();
                       treeList.clear();
                       for(int i = 0;i<data_.size();i++){
                           TreeBean treeBean             = new TreeBean(data_.get(i).getPId(), ""+data_.get(i).getParentid(), data_.get(i).getName());
                           treeList.add(treeBean);
                       }
                       break;
                   // Reply to changeListener: it rebuilds treeList from the department device tree
                   // and then opens the tree dialog.
                   case 62:
                       // 部门设备树信息
                       GetPartnerDeviceTree GetPartnerDeviceTreeData = (GetPartnerDeviceTree) msg.obj;
                       List<GetPartnerDeviceTree.DataBean> data3 = GetPartnerDeviceTreeData.getData();
                       treeList.clear();
                       // The admin account gets an extra root node with id 0 and parent -2, placed
                       // ahead of the departments.
                       if (ShareParamUtils.getStringParam(getActivity(),"user",null).equals("admin")){
                           TreeBean treeBeanA             = new TreeBean("0", "-2", "管理员");
                           treeBeanA.setTotalNum(0);
                           treeBeanA.setOnlineNum(0);
                           treeBeanA.setUserid("2");
                            treeList.add(treeBeanA);
                       }
                       for(int i = 0;i<data3.size();i++){
                           // Each department becomes a node that carries its total and online
                           // counts and its user id; a node click later uses these as the request
                           // filters.
                           TreeBean treeBean             = new TreeBean(""+data3.get(i).getPartnerid(), ""+data3.get(i).getParentid(), data3.get(i).getPartnername());
                           treeBean.setTotalNum(data3.get(i).getTotalNum());
                           treeBean.setOnlineNum(data3.get(i).getOnlineNum());
                           treeBean.setUserid(""+data3.get(i).getUserid());
                            treeList.add(treeBean);
                       }
                       try {
                           showTreeDialog(1);
                                       } catch (IllegalAccessException e) {
                           e.printStackTrace();
                                       }
                       break;
                   default:
                       break;
               }
            }else {
                Log.e("1511", "页面已经销毁");
                Log.e("1511", "close progress");
                CommonHelper.closeProgress();
            }
            // Returning false lets the Handler also call its own handleMessage, which does nothing
            // for a plain Handler.
            return false;
        }
    });
    /**
     * Replaces the banner with one count line and restarts its removal countdown.
     */
    private void addTvToLinearLayout(String count) {
        ll_add_view.removeAllViews();
        TextView textView1=new TextView(getActivity());
        LinearLayout.LayoutParams layoutParamsTV1 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParamsTV1.setMargins(10,10,10,0);
        textView1.setLayoutParams(layoutParamsTV1);
        textView1.setGravity(Gravity.CENTER);
        textView1.setBackgroundColor(Color.parseColor("#cccccc"));
        // 用 HTML 标签显示带颜色的数量
        String text = "<font color=\"Blue\">"  + count + "</font> 个相关结果" ;
        // Html.fromHtml renders the count in the font tag's colour and the rest as plain text; for
        // example, a count of 12 shows 已为您找到:12 个相关结果.
        textView1.setText(Html.fromHtml("已为您找到:" + text));
        ll_add_view.addView(textView1);
        // The countdown restarts from 4 on every reply, so the banner stays up while replies keep
        // coming.
        time_CLEAR_LL_ALL_VIEW=4;
        resetTimeTask();
        // The old timer is cancelled so that only one timer ever posts ticks.
        if (timer!=null) {
            timer.cancel();
        }
        // A new daemon Timer runs the fresh task after one second and then every second, and each
        // run posts CLEAR_LL_ALL_VIEW to the handler.
        timer = new Timer(true);
        timer.schedule(outTimeTask, 1000, 1000);
    }
    @Override
    protected void init(View inflateView, @Nullable Bundle savedInstanceState) {
        // Binding must happen before initView, because initData uses the bound views.
        unbinder = ButterKnife.bind(this, inflateView);
        // The arguments must carry show_vehicle_type, since initData calls equals on it.
        show_vehicle_type=getArguments().getString("show_vehicle_type");
        initView(inflateView);
    }
    @Override
    public void onResume() {
        super.onResume();
        // One-shot flag in shared preferences: it is reset before the refresh starts, so each
        // request to refresh causes one reload, not one on every resume.
        if (ShareParamUtils.getStringParam(getActivity(),"VehicleFragmentNeedRefresht","false").equals("true")){
            ShareParamUtils.putStringParam(getActivity(),"VehicleFragmentNeedRefresht","false");
            getmXRefreshView().startRefresh();
        }
    }
    @Override
    protected void onXRefreshViewRefresh() {
        //加载第一页
        page = 1;
        // Reloads the current tab from page 1; the reply then clears that tab's cache before
        // filling it.
        requestDatas(cur_Type);
    }
    @Override
    protected void onXRefreshViewLoadMore(boolean isSilence) {
        //加载更多
        page++;
        // If this page comes back empty, the handler steps page back, so repeated pulls at the end
        // of the list keep asking for the same page.
        requestDatas(cur_Type);
    }
    private void initView(View inflateView) {
        // The starting owner filters come from the saved login; the tree dialog replaces them
        // later.
        userid = ShareParamUtils.getStringParam(getActivity(),"userid","");
        partnerid = ShareParamUtils.getStringParam(getActivity(),"partnerid","");

        lv_vehicle= (ListView) inflateView.findViewById(R.id.fragment_vehicle_listview);  // 车辆listview
        // Row taps go to onItemClick, which reads lv_show_Device_List.
        lv_vehicle.setOnItemClickListener(this);  // lv条目点击监听
        // 初始化车辆数据
        initData();
    }
    // 初始化车辆数据
    private void initData() {
        // 给listview绑定适配器
        myAdapter = new MyAdapter();
        // The adapter must exist before any request is sent, because the reply handler calls
        // myAdapter.notifyData.
        lv_vehicle.setAdapter(myAdapter);
        initAnimation();
        // The opening tab comes from the arguments. If that tab's cache already holds rows, for
        // example when the view is recreated on the same fragment instance, they are shown without
        // a request.
        if (show_vehicle_type.equals("online_click")) {
            changeTextAndBackgroundColor(2);
            page=1;
            cur_Type=RequireType.QRY_DEVICEDATA_ONLINE;
            if (data_online.size() == 0) {
                // 请求在线设备数据
                requestDatas(cur_Type);
            }else {
                myAdapter.notifyData(data_online);
                changeTextAndBackgroundColor(2);
            }
        }else if (show_vehicle_type.equals("outline_click")) {
            changeTextAndBackgroundColor(3);
            page=1;
            cur_Type=RequireType.QRY_DEVICEDATA_OUTLINE;
            if (data_outline.size() == 0) {
                // 请求离线设备数据
                requestDatas(cur_Type);
            }else {
                myAdapter.notifyData(data_outline);
                changeTextAndBackgroundColor(3);
            }
        }else {
            // Any other argument value opens the online tab; on the request path the highlight is
            // applied by the reply handler when the first page arrives.
            page=1;
            cur_Type=RequireType.QRY_DEVICEDATA_ONLINE;
            if (data_online.size() == 0) {
                // 请求在线设备数据
                requestDatas(cur_Type);
            }else {
                myAdapter.notifyData(data_online);
                changeTextAndBackgroundColor(2);
            }
        }
    }
    private void initAnimation() {
        // Builds a layout animation from anim_item for list items.
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_item);
        controller = new LayoutAnimationController(animation);
        // The delay is a fraction of the animation's duration between successive items, and
        // ORDER_NORMAL animates the items in list order.
        controller.setDelay(0.5f);//延迟
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL);//顺序
    }
    /**
     * Called by the top bar. It keeps the bar's label for the department name and requests the
     * department device tree; the reply (62) opens the tree dialog.
     */
    @Override
    public void changeListener(TextView tv, View target) {
        tv_shaixuan = tv;
        Map<String,String> map= MapUtils.getmap();
        map.put("tokenId", ShareParamUtils.getStringParam(getActivity(),"tokenId",""));
        // 请求部门信息
        OkHttpPostUtils.okHttpPostRequest(getActivity(), UrlUtils.GET_PARTNER_DEVICE_TREE, map, handler, 62,true,getmXRefreshView());

    }
    /**
     * Creates the tree dialog once and reuses it, so the list reply can test whether it is
     * showing.
     */
    public Dialog getDialogT() {
        if (dialogT == null) {
            dialogT= new Dialog(getActivity());
        }
        return dialogT;
    }
    private void showTreeDialog(int tag) throws IllegalAccessException {
        // showTreeDialog relies on this call to make dialogT non-null before it is used.
        getDialogT();
        new AlertDialog.Builder(getActivity());
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.tree_lv_dialog_layout, null);
        // The content is inflated anew on each call, with a fresh adapter over the current
        // treeList.
        dialogT.setContentView(inflate);
        dialog_lv = inflate.findViewById(R.id.tree_lv_dialog_layout_lv);
        adapter = new SimpleTreeListViewAdapter<>(dialog_lv, getActivity(),
                treeList, 1);
        dialog_lv.setAdapter(adapter);
        // 取消
        TextView tv_dismiss = inflate.findViewById(R.id.tree_lv_dialog_layout_tv_dismiss);
        tv_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogT.dismiss();
            }
        });
        adapter.setOnTreeNodeClickListener(new TreeListViewAdapter.OnTreeNodeClickListener() {

            @Override
            public void onClick(Node node, int position) {
                // Picking a node makes its user id and department id the request filters and
                // reloads page 1 of the current tab; the reply then relabels the filter and closes
                // this dialog.
                userid=node.getUserid();
                partnerid=node.getId();
                partnerName=node.getName();
                // 请求数据
                page = 1;
                requestDatas(cur_Type);
                if (node.isLeaf()) {
                    //没有子节点

                }
            }
        });

        // 自定义弹窗尺寸
        WindowManager.LayoutParams params = dialogT.getWindow().getAttributes();
        // The dialog spans the full screen width and 70% of its height, for example 1344 px on a
        // 1920 px display.
        params.width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        params.height = (int) (getActivity().getWindowManager().getDefaultDisplay().getHeight() * 0.7);
        dialogT.getWindow().setAttributes(params);  // 设置尺寸
        dialogT.show();
        // Closes the progress indicator shown for the tree request.
        CommonHelper.closeProgress();
    }
    /**
     * 打开设备选择popupWindow
     */
    private void showTvDeviceChoiceWindow(View clickView) {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_vehicle_device_choice_layout, null);
        // A focusable popup sized to its content, shown directly under the clicked view.
        popupWindowShowDeviceChoice = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindowShowDeviceChoice.setContentView(contentView);  // 设置视图
        // 设置弹出窗体的背景
        popupWindowShowDeviceChoice.setBackgroundDrawable(new BitmapDrawable());
        // With a background drawable set, a touch outside closes the popup.
        popupWindowShowDeviceChoice.setOutsideTouchable(true); // 点击外部区域时消失
        popupWindowShowDeviceChoice.showAsDropDown(clickView);  // 将弹出框显示在控件下方
    }
    /**
     * Offers two map modes in a popup and writes the chosen label into tv.
     */
    private void showPopupWindow(final TextView tv, View clickView) {
        View popupView = LayoutInflater.from(getContext()).inflate(R.layout.popwindow_layout, null);
        LinearLayout contentView = (LinearLayout) popupView.findViewById(R.id.pop_layout);
        TextView placeHolderTextView = new TextView(getActivity());
        placeHolderTextView.setTextSize(12);
        placeHolderTextView.setPadding(40, 20, 40, 20);
        // The first option has empty text, yet tapping it sets the label to 普通地图.
        placeHolderTextView.setText("");
        placeHolderTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                tv.setText("普通地图");
            }
        });
        TextView queryHolderTextView = new TextView(getActivity());
        queryHolderTextView.setTextSize(12);
        queryHolderTextView.setPadding(40, 20, 40, 20);
        queryHolderTextView.setText("卫星地图");
        queryHolderTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                tv.setText("卫星地图");
            }
        });
        placeHolderTextView.setBackgroundColor(Color.parseColor("#ffffff"));
        queryHolderTextView.setBackgroundColor(Color.parseColor("#ffffff"));
        contentView.addView(placeHolderTextView);
        contentView.addView(queryHolderTextView);
        mPopWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(popupView);  // 设置视图
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true); // 点击外部区域时消失
        // popupView has not been laid out yet, so its width is 0 here and the x offset becomes the
        // clicked view's width minus 50, for example 250 for a 300 px view.
        int popupWidth = popupView.getWidth();
        int w = clickView.getWidth()-popupWidth-50;
        int h = 0 ;
        mPopWindow.showAsDropDown(clickView, w, h);
    }
    /**
     * 请求网络
     */
    private void requestDatas(RequireType requireType) {
        // The tab is stored first so that the reply handler files the rows under it.
        cur_Type=requireType;
        Map<String,String> map= MapUtils.getmap();
        // Common fields: ten rows per page, the login token, the department filters, the
        // search-box text and the device type.
        map.put("pageSize","10");
        map.put("tokenId", ShareParamUtils.getStringParam(getActivity(),"tokenId",""));
        map.put("userid", userid);
        map.put("partnerid", partnerid);
        map.put("devicename", et_search.getText().toString());
        map.put("devicetype", devicetype);
        // Each tab sends its own isOnlinevIds code and records the page in its own page field;
        // every branch replies with code 39.
        switch (cur_Type) {
            case QRY_DEVICEDATA_ALL:
                cur_isOnlinevIds="5";
                map.put("isOnlinevIds", cur_isOnlinevIds);
                page_all=page;
                map.put("curPage", page_all+"");
                OkHttpPostUtils.okHttpPostRequest(getActivity(), UrlUtils.QRY_DEVICE_DATA, map, handler, 39,true,getmXRefreshView());
                break;
            case QRY_DEVICEDATA_ONLINE:
                cur_isOnlinevIds="0";
                map.put("isOnlinevIds", cur_isOnlinevIds);
                page_online=page;
                map.put("curPage", page_online+"");
                OkHttpPostUtils.okHttpPostRequest(getActivity(), UrlUtils.QRY_DEVICE_DATA, map, handler, 39,true,getmXRefreshView());
                break;
            case QRY_DEVICEDATA_OUTLINE:
                cur_isOnlinevIds="1";
                map.put("isOnlinevIds", cur_isOnlinevIds);
                page_outline=page;
                map.put("curPage", page_outline+"");
                OkHttpPostUtils.okHttpPostRequest(getActivity(), UrlUtils.QRY_DEVICE_DATA, map, handler, 39,true,getmXRefreshView());
                break;
            case QRY_DEVICEDATA_ALARM:
                cur_isOnlinevIds="2";
                map.put("isOnlinevIds", cur_isOnlinevIds);
                page_alarm=page;
                map.put("curPage", page_alarm+"");
                OkHttpPostUtils.okHttpPostRequest(getActivity(), UrlUtils.QRY_DEVICE_DATA, map, handler, 39,true,getmXRefreshView());
                break;
            case QRY_DEVICEDATA_ISFLLOW:
                cur_isOnlinevIds="3";
                map.put("isOnlinevIds", cur_isOnlinevIds);
                page_isfllow=page;
                map.put("curPage", page_isfllow+"");
                OkHttpPostUtils.okHttpPostRequest(getActivity(), UrlUtils.QRY_DEVICE_DATA, map, handler, 39,true,getmXRefreshView());
                break;
            default:
                break;
        }
    }
    /**
     * 请求文字搜索网络
     */
    private void requestDatas(RequireType requireType,String searchText) {
        // Search variant: it takes the text from the top bar instead of et_search, sends no device
        // type and always requests page 1.
        cur_Type=requireType;
        Map<String,String> map= MapUtils.getmap();
        map.put("pageSize","10");
        map.put("tokenId", ShareParamUtils.getStringParam(getActivity(),"tokenId",""));
        map.put("userid", userid);
        map.put("partnerid", partnerid);
        map.put("devicename", searchText);
        // page is reset before the switch, so the tab's own page field is also set back to 1.
        page=1;
        switch (cur_Type) {
            case QRY_DEVICEDATA_ALL:
                cur_isOnlinevIds="5";
                map.put("isOnlinevIds", "5");
                page_all=page;
                map.put("curPage", page_all+"");
                OkHttpPostUtils.okHttpPostRequest(getActivity(), UrlUtils.QRY_DEVICE_DATA, map, handler, 39,true,getmXRefreshView());
                break;
            case QRY_DEVICEDATA_ONLINE:
                cur_isOnlinevIds="0";
                map.put("isOnlinevIds", "0");
                page_online=page;
                map.put("curPage", page_online+"");
                OkHttpPostUtils.okHttpPostRequest(getActivity(), UrlUtils.QRY_DEVICE_DATA, map, handler, 39,true,getmXRefreshView());
                break;
            case QRY_DEVICEDATA_OUTLINE:
                cur_isOnlinevIds="1";
                map.put("isOnlinevIds", "1");
                page_outline=page;
                map.put("curPage", page_outline+"");
                OkHttpPostUtils.okHttpPostRequest(getActivity(), UrlUtils.QRY_DEVICE_DATA, map, handler, 39,true,getmXRefreshView());
                break;
            case QRY_DEVICEDATA_ALARM:
                cur_isOnlinevIds="2";
                map.put("isOnlinevIds", "2");
                page_alarm=page;
                map.put("curPage", page_alarm+"");
                OkHttpPostUtils.okHttpPostRequest(getActivity(), UrlUtils.QRY_DEVICE_DATA, map, handler, 39,true,getmXRefreshView());
                break;
            case QRY_DEVICEDATA_ISFLLOW:
                cur_isOnlinevIds="3";
                map.put("isOnlinevIds", "3");
                page_isfllow=page;
                map.put("curPage", page_isfllow+"");
                OkHttpPostUtils.okHttpPostRequest(getActivity(), UrlUtils.QRY_DEVICE_DATA, map, handler, 39,true,getmXRefreshView());
                break;
            default:
                break;
        }
    }
    /**
     * Shows the rows of the selected tab; it keeps its own copy and mirrors it into
     * lv_show_Device_List for row taps.
     */
    class MyAdapter extends BaseAdapter {
        List<QryDeviceData.DataBean> list = new ArrayList<>();

        /**
         * Replaces the rows with a copy of results, so later changes to the passed cache do not
         * appear until the next call.
         */
        public void notifyData(ArrayList<QryDeviceData.DataBean> results) {
            list.clear();
            lv_show_Device_List.clear();
            list.addAll(results);
            lv_show_Device_List.addAll(list);
            // An empty input shows tv_empty in place of the list.
            if (list.size() == 0) {
                tv_empty.setVisibility(View.VISIBLE);
            }else {
                tv_empty.setVisibility(View.GONE);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0; callers use the position instead.
            return 0;
        }

        /**
         * Holds one row's views, bound by ButterKnife through the generated
         * ViewHolder_ViewBinding.
         */
        class ViewHolder {

            @BindView(R.id.activity_main_lv_tv) TextView tv;
            @BindView(R.id.activity_main_lv_tv_idNum) TextView tv_idNum;
            @BindView(R.id.activity_main_lv_iv_state) ImageView iv_state;
            @BindView(R.id.activity_main_lv_tv_state) TextView tv_state;
            @BindView(R.id.activity_main_lv_tv_mileage) TextView tv_mileage;
            @BindView(R.id.activity_main_lv_tv_time) TextView tv_time;
            @BindView(R.id.activity_main_lv_tv_is_attention) TextView tv_is_attention;
            @BindView(R.id.activity_main_lv_tv_location_type) TextView tv_location_type;
            @BindView(R.id.activity_main_lv_tv_type) TextView tv_type;
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder viewHolder;
            // A recycled row keeps its ViewHolder in the tag, so views are looked up only when the
            // row is first inflated.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_main_lv_item, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // 给Item的各View赋值
            String locationType = list.get(position).getLocationType();
            // Location codes 0, 1 and 2 map to base-station, GPS and WiFi labels; an empty code
            // clears the label.
            if (locationType.equals("0")) {
                viewHolder.tv_location_type.setText("基站定位");
            }else if (locationType.equals("1")) {
                viewHolder.tv_location_type.setText("GPS定位");
            }else if (locationType.equals("2")) {
                viewHolder.tv_location_type.setText("WIFI定位");
            }else if (locationType.equals("")) {
                viewHolder.tv_location_type.setText("");
            }
            // A row without a device name falls back to its serial number.
            if (list.get(position).getDevicename().equals("")) {
                viewHolder.tv.setText(list.get(position).getSn());
            }else {
                viewHolder.tv.setText(list.get(position).getDevicename());
            }
            if (list.get(position).getGpstime().equals("")) {
                viewHolder.tv_mileage.setText("定位时间：设备未上传");
            }else {
                viewHolder.tv_mileage.setText("定位时间：" + list.get(position).getGpstime());
            }
            if (list.get(position).getCommunicationTime().equals("")){
                viewHolder.tv_time.setText("信号时间：设备未上传" );
            }else {
                viewHolder.tv_time.setText("信号时间：" + list.get(position).getCommunicationTime());
            }
            // Type letter: M when isObd is 1, else V when connectedtype is 0, otherwise T.
            if (list.get(position).getIsObd() == 1) {
                viewHolder.tv_type.setText("M");
            } else if (list.get(position).getConnectedtype().equals("0")) {
                viewHolder.tv_type.setText("V");
            } else {
                viewHolder.tv_type.setText("T");
            }
            String vehicleState = list.get(position).getVehicleState();  // 离线等
            String objectStete = list.get(position).getObjectStete(); //  1 绿色  2 蓝色  3 黑色  4 灰色

            // objectStete picks the dot image and the text colour; any value other than 1 to 4
            // uses the same dark style as 3.
            if (objectStete.equals("4")) {
                viewHolder.iv_state.setImageResource(R.drawable.activity_main_lv_item_circle_gray);
                viewHolder.tv_state.setTextColor(Color.GRAY);
            }else if (objectStete.equals("3")) {
                viewHolder.tv_state.setTextColor(Color.parseColor("#50505B"));
                viewHolder.iv_state.setImageResource(R.drawable.activity_main_lv_item_circle_black);
            } else if (objectStete.equals("2")) {
                viewHolder.tv_state.setTextColor(Color.BLUE);
                viewHolder.iv_state.setImageResource(R.drawable.activity_main_lv_item_circle_blue);
            }else if (objectStete.equals("1")){
                viewHolder.tv_state.setTextColor(Color.GREEN);
                viewHolder.iv_state.setImageResource(R.drawable.activity_main_lv_item_circle_green);
            } else {
                viewHolder.tv_state.setTextColor(Color.parseColor("#50505B"));
                viewHolder.iv_state.setImageResource(R.drawable.activity_main_lv_item_circle_black);
            }
            // vehicleState then decides visibility: an empty state hides the dot and the text, and
            // the driving state forces the green dot whatever objectStete chose.
            if (vehicleState.equals("")) {
                viewHolder.iv_state.setVisibility(View.INVISIBLE);
                viewHolder.tv_state.setVisibility(View.INVISIBLE);
            }else if (vehicleState.equals("行驶")) {
                viewHolder.iv_state.setImageResource(R.drawable.activity_main_lv_item_circle_green);
                viewHolder.iv_state.setVisibility(View.VISIBLE);
                viewHolder.tv_state.setVisibility(View.VISIBLE);
            }else {
                viewHolder.iv_state.setVisibility(View.VISIBLE);
                viewHolder.tv_state.setVisibility(View.VISIBLE);
            }
            viewHolder.tv_state.setText(vehicleState);
            // An isFllow of 0 means the device is already followed, drawn as a filled button with
            // white text.
            if (list.get(position).getIsFllow().equals("0")) {
                viewHolder.tv_is_attention.setBackgroundResource(R.drawable.test_juxing_1);
                viewHolder.tv_is_attention.setText("已关注");
                viewHolder.tv_is_attention.setTextColor(Color.parseColor("#ffffff"));
            }else {
                viewHolder.tv_is_attention.setText("关注");
                viewHolder.tv_is_attention.setTextColor(Color.parseColor("#1672FB"));

                viewHolder.tv_is_attention.setBackgroundResource(R.drawable.test_juxing_17);

            }
            // 点击关注/取消
            viewHolder.tv_is_attention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A follow change can alter every tab, so all tabs are marked stale before the
                    // request; reply 24 then reloads the current tab.
                    ISFLLOW_NEED_TO_REFRESH_ALL = true;
                    ISFLLOW_NEED_TO_REFRESH_ONLINE = true;
                    ISFLLOW_NEED_TO_REFRESH_OUTLINE = true;
                    ISFLLOW_NEED_TO_REFRESH_ALARM = true;
                    ISFLLOW_NEED_TO_REFRESH_ISFLLOW = true;
                    Map<String,String> map= MapUtils.getmap();
                    map.put("tokenId", ShareParamUtils.getStringParam(getActivity(),"tokenId",""));
                    // Type 1 unfollows a followed device, and type 0 follows an unfollowed one;
                    // the id and serial number identify the device.
                    if (list.get(position).getIsFllow().equals("0")) {
                        // 取消关注
                        map.put("type", "1");
                    }else {
                        // 关注
                        map.put("type", "0");
                    }
                    map.put("id", list.get(position).getId());
                    map.put("sn", list.get(position).getSn());
                    OkHttpPostUtils.okHttpPostRequest(getActivity(), UrlUtils.FOLLOW_DEVICE, map, handler, 24,false);
                }
            });
            return convertView;
        }
    }
    /**
     * Handles the five tab buttons, the device-type button and the search icon.
     */
    @OnClick({R.id.fragment_vehicle_tv_alarm, R.id.fragment_vehicle_tv_default, R.id.fragment_vehicle_tv_online, R.id.fragment_vehicle_tv_outline, R.id.fragment_vehicle_tv_my_attention, R.id.fragment_vehicle_tv_device_choice,R.id.fragment_vehicle_ll_search_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.fragment_vehicle_tv_online:
                // 在线
                et_search.setText("");
                // Restores where this tab's paging stopped, so load-more continues from there.
                page = page_online;
                cur_Type = RequireType.QRY_DEVICEDATA_ONLINE;
                // Fetch when the cache is empty, reload from page 1 when it is flagged stale,
                // otherwise show the cache without a request and drop the banner, which counted an
                // earlier reply.
                if (data_online.size()==0) {
                    // 如果list为空，则请求网络
                    requestDatas(cur_Type);
                }else {
                    // 如果不为空，则直接刷新，切换缓存时需要刷新时刷新
                    if (ISFLLOW_NEED_TO_REFRESH_ONLINE) {
                                               ISFLLOW_NEED_TO_REFRESH_ONLINE = false;
                                               page=1;
                        requestDatas(cur_Type);
                    }else {
                        removeLlAddViewAllView();
                        myAdapter.notifyData( data_online);
                        changeTextAndBackgroundColor(2);
                    }
                }
                break;
            case R.id.fragment_vehicle_tv_outline:
                // 离线
                et_search.setText("");
                // The offline tab follows the same pattern, with highlight code 3.
                page=page_outline;
                cur_Type=RequireType.QRY_DEVICEDATA_OUTLINE;
                if (data_outline.size()==0) {
                    // 如果list为空，则请求网络
                    requestDatas(cur_Type);
                }else {
                    // 如果不为空，则直接刷新，切换缓存时需要刷新时刷新
                    if (ISFLLOW_NEED_TO_REFRESH_OUTLINE) {
                                               ISFLLOW_NEED_TO_REFRESH_OUTLINE = false;
                                               page=1;
                        requestDatas(cur_Type);
                    }else {
                        removeLlAddViewAllView();
                        myAdapter.notifyData( data_outline);
                        changeTextAndBackgroundColor(3);
                    }
                }
                break;
            case R.id.fragment_vehicle_tv_alarm:
                // 告警
                et_search.setText("");
                // The alarm tab follows the same pattern, with highlight code 5.
                page=page_alarm;
                cur_Type=RequireType.QRY_DEVICEDATA_ALARM;
                if (data_alarm.size()==0) {
                    // 如果list为空，则请求网络
                    requestDatas(cur_Type);
                }else {
                    // 如果不为空，则直接刷新，切换缓存时需要刷新时刷新
                    if (ISFLLOW_NEED_TO_REFRESH_ALARM) {
                        ISFLLOW_NEED_TO_REFRESH_ALARM = false;
                        page=1;
                        requestDatas(cur_Type);
                    }else {
                        removeLlAddViewAllView();
                        myAdapter.notifyData( data_alarm);
                        changeTextAndBackgroundColor(5);
                    }
                }
                break;
            case R.id.fragment_vehicle_tv_my_attention:
                // 关注
                et_search.setText("");
                // The followed tab follows the same pattern, with highlight code 4.
                page=page_isfllow;
                cur_Type=RequireType.QRY_DEVICEDATA_ISFLLOW;
                if (data_isfllow.size()==0) {
                    // 如果list为空，则请求网络
                    requestDatas(cur_Type);
                }else {
                    // 如果不为空，则直接刷新，切换缓存时需要刷新时刷新
                    if (ISFLLOW_NEED_TO_REFRESH_ISFLLOW) {
                        ISFLLOW_NEED_TO_REFRESH_ISFLLOW = false;
                        page=1;
                        requestDatas(cur_Type);
                    }else {
                        removeLlAddViewAllView();
                        myAdapter.notifyData( data_isfllow);
                        changeTextAndBackgroundColor(4);
                    }
                }
                break;
            case R.id.fragment_vehicle_tv_default:
                // The all tab removes the banner before choosing a path, so a fetch puts up a new
                // one.
                removeLlAddViewAllView();
                page=page_all;
                cur_Type=RequireType.QRY_DEVICEDATA_ALL;
                et_search.setText("");
                if (data_all.size()==0) {
                    // 如果list为空，则请求网络
                    requestDatas(cur_Type);
                }else {
                    // 如果不为空，则直接刷新，切换缓存时需要刷新时刷新
                    if (ISFLLOW_NEED_TO_REFRESH_ALL) {
                        ISFLLOW_NEED_TO_REFRESH_ALL = false;
                        page=1;
                        requestDatas(cur_Type);
                    }else {
                        myAdapter.notifyData( data_all);
                        changeTextAndBackgroundColor(1);
                    }
                }
                break;
            case R.id.fragment_vehicle_tv_device_choice:
                showTvDeviceChoiceDialog();
                break;
            case R.id.fragment_vehicle_ll_search_icon:
                // The search icon marks only the current tab stale and starts a refresh; the
                // reload sends et_search's text as devicename.
                if (cur_Type== RequireType.QRY_DEVICEDATA_ALL) {
                    ISFLLOW_NEED_TO_REFRESH_ALL = true;
                }else if (cur_Type== RequireType.QRY_DEVICEDATA_ONLINE) {
                    ISFLLOW_NEED_TO_REFRESH_ONLINE = true;
                }else if (cur_Type== RequireType.QRY_DEVICEDATA_OUTLINE) {
                    ISFLLOW_NEED_TO_REFRESH_OUTLINE = true;
                }else if (cur_Type== RequireType.QRY_DEVICEDATA_ALARM) {
                    ISFLLOW_NEED_TO_REFRESH_ALARM = true;
                }else if (cur_Type== RequireType.QRY_DEVICEDATA_ISFLLOW) {
                    ISFLLOW_NEED_TO_REFRESH_ISFLLOW = true;
                }
                getmXRefreshView().startRefresh();
                break;
            default:
                break;
        }
    }

    /**
     * Device-type picker: each option sets the label and devicetype, marks every tab stale and
     * starts a refresh. The dialog is closed when the list reply arrives, or by its own dismiss
     * button.
     */
    private void showTvDeviceChoiceDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_vehicle_device_choice_layout, null);
        // 选择全部设备
        TextView fragment_vehicle_device_choice_tv_all = inflate.findViewById(R.id.fragment_vehicle_device_choice_tv_all);
        fragment_vehicle_device_choice_tv_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_device_choice.setText("设备");
                        // An empty type removes the device-type filter.
                        devicetype="";
                allLvToRefresh();
                // 更新数据
                getmXRefreshView().startRefresh();
            }
        });
        // 选择T设备
        TextView fragment_vehicle_device_choice_tv_T = inflate.findViewById(R.id.fragment_vehicle_device_choice_tv_T);
        fragment_vehicle_device_choice_tv_T.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_device_choice.setText("ZY-T");
                        devicetype="ZY-T";
                allLvToRefresh();
                // 更新数据
                getmXRefreshView().startRefresh();
            }
        });
        // 选择V设备
        TextView fragment_vehicle_device_choice_tv_V = inflate.findViewById(R.id.fragment_vehicle_device_choice_tv_V);
        fragment_vehicle_device_choice_tv_V.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_device_choice.setText("ZY-V");
                        devicetype="ZY-V";
                allLvToRefresh();
                // 更新数据
                getmXRefreshView().startRefresh();
            }
        });
        // 选择M设备
        TextView fragment_vehicle_device_choice_tv_M = inflate.findViewById(R.id.fragment_vehicle_device_choice_tv_M);
        fragment_vehicle_device_choice_tv_M.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_device_choice.setText("ZY-M");
                        devicetype="ZY-M";
                allLvToRefresh();
                // 更新数据
                getmXRefreshView().startRefresh();
            }
        });
        // 点击确定隐藏dialog
        TextView fragment_vehicle_device_choice_tv_dismiss = inflate.findViewById(R.id.fragment_vehicle_device_choice_tv_dismiss);
        fragment_vehicle_device_choice_tv_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_device_choice.dismiss();
            }
        });
        builder.setView(inflate); //  给dialog设置视图
        // Kept in a field so the reply handler can close it.
        dialog_device_choice = builder.create();  // 利用builder创建dialog
        dialog_device_choice.show();  // 显示dialog
    }

    /**
     * Marks all five caches stale, so each tab fetches again on its next click instead of showing
     * rows built under the old filter.
     */
    private void allLvToRefresh() {
        ISFLLOW_NEED_TO_REFRESH_ALL = true;
                                ISFLLOW_NEED_TO_REFRESH_ONLINE = true;
                                ISFLLOW_NEED_TO_REFRESH_OUTLINE = true;
                                ISFLLOW_NEED_TO_REFRESH_ISFLLOW = true;
                                ISFLLOW_NEED_TO_REFRESH_ALARM = true;
    }

    // 切换顶部按钮字体颜色及背景
    private void changeTextAndBackgroundColor(int type) {
        // Highlights one tab and resets the other four: 1 all, 2 online, 3 offline, 4 followed, 5
        // alarm; any other value changes nothing.
        switch (type) {
            // 全部
            case 1:
                // 全部
                tv_default.setBackgroundResource(R.drawable.button_right_side_circular_shape);
                tv_default.setTextColor(Color.rgb(255, 255, 255));
                // 在线
                tv_online.setBackgroundResource(R.drawable.button_stroke_red_shape2);
                tv_online.setTextColor(Color.parseColor("#1672FB"));
                // 离线
                tv_outline.setBackgroundResource(R.drawable.button_stroke_red_shape2);
                tv_outline.setTextColor(Color.parseColor("#1672FB"));
                // 告警
                tv_alarm.setBackgroundResource(R.drawable.button_stroke_red_shape2);
                tv_alarm.setTextColor(Color.parseColor("#1672FB"));
                // 关注
                tv_my_attention.setBackgroundResource(R.drawable.button_stroke_red_shape2);
                tv_my_attention.setTextColor(Color.parseColor("#1672FB"));
                break;
            // 在线
            case 2:
                // 全部
                tv_default.setBackgroundResource(R.drawable.button_right_side_circular_shape2);
                tv_default.setTextColor(Color.parseColor("#1672FB"));
                // 在线
                tv_online.setBackgroundResource(R.drawable.button_left_side_circular_shape);
                tv_online.setTextColor(Color.rgb(255, 255, 255));
                // 离线
                tv_outline.setBackgroundResource(R.drawable.button_stroke_red_shape2);
                tv_outline.setTextColor(Color.parseColor("#1672FB"));
                // 告警
                tv_alarm.setBackgroundResource(R.drawable.button_stroke_red_shape2);
                tv_alarm.setTextColor(Color.parseColor("#1672FB"));
                // 关注
                tv_my_attention.setBackgroundResource(R.drawable.button_stroke_red_shape2);
                tv_my_attention.setTextColor(Color.parseColor("#1672FB"));
                break;
            // 离线
            case 3:
                // 全部
                tv_default.setBackgroundResource(R.drawable.button_right_side_circular_shape2);
                tv_default.setTextColor(Color.parseColor("#1672FB"));
                // 在线
                tv_online.setBackgroundResource(R.drawable.button_stroke_red_shape2);
                tv_online.setTextColor(Color.parseColor("#1672FB"));
                // 离线
                tv_outline.setBackgroundResource(R.drawable.button_stroke_red_shape);
                tv_outline.setTextColor(Color.parseColor("#ffffff"));
                // 告警
                tv_alarm.setBackgroundResource(R.drawable.button_stroke_red_shape2);
                tv_alarm.setTextColor(Color.parseColor("#1672FB"));
                // 关注
                tv_my_attention.setBackgroundResource(R.drawable.button_stroke_red_shape2);
                tv_my_attention.setTextColor(Color.parseColor("#1672FB"));
                break;
            // 关注
            case 4:
                // 全部
                tv_default.setBackgroundResource(R.drawable.button_right_side_circular_shape2);
                tv_default.setTextColor(Color.parseColor("#1672FB"));
                // 在线
                tv_online.setBackgroundResource(R.drawable.button_stroke_red_shape2);
                tv_online.setTextColor(Color.parseColor("#1672FB"));
                // 离线
                tv_outline.setBackgroundResource(R.drawable.button_stroke_red_shape2);
                tv_outline.setTextColor(Color.parseColor("#1672FB"));
                // 告警
                tv_alarm.setBackgroundResource(R.drawable.button_stroke_red_shape2);
                tv_alarm.setTextColor(Color.parseColor("#1672FB"));
                // 关注
                tv_my_attention.setBackgroundResource(R.drawable.button_stroke_red_shape);
                tv_my_attention.setTextColor(Color.parseColor("#ffffff"));
                break;
            // 告警
            case 5:
                // 全部
                tv_default.setBackgroundResource(R.drawable.button_right_side_circular_shape2);
                tv_default.setTextColor(Color.parseColor("#1672FB"));
                // 在线
                tv_online.setBackgroundResource(R.drawable.button_stroke_red_shape2);
                tv_online.setTextColor(Color.parseColor("#1672FB"));
                // 离线
                tv_outline.setBackgroundResource(R.drawable.button_stroke_red_shape2);
                tv_outline.setTextColor(Color.parseColor("#1672FB"));
                // 告警
                tv_alarm.setBackgroundResource(R.drawable.button_stroke_red_shape);
                tv_alarm.setTextColor(Color.parseColor("#ffffff"));
                // 关注
                tv_my_attention.setBackgroundResource(R.drawable.button_stroke_red_shape2);
                tv_my_attention.setTextColor(Color.parseColor("#1672FB"));
                break;
        }
    }
    /**
     * 显示设备操作对话框（设置、资料、取消）
     */
    private void showMyDialog(final String id, final String connectType) {
        // Row action dialog, shown when a device has no GPS time or is not activated.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_vehiclefragment_layout, null);

        // 1.设置按钮
        inflate.findViewById(R.id.dialog_vehiclefragment_layout_btn_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), VehicleSettingActivity.class);
                intent.putExtra("connectType", connectType);
                startActivity(intent);
                // MyDialog is the field assigned below, so these listeners close whichever dialog
                // was built last.
                MyDialog.dismiss();
            }
        });
        // 2.资料按钮
        inflate.findViewById(R.id.dialog_vehiclefragment_layout_btn_ziliao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String,String> map= MapUtils.getmap();
                map.put("tokenId", ShareParamUtils.getStringParam(getActivity(),"tokenId",""));
                map.put("id", id);
                // The id is saved before the request so that the reply handler (54) can put it
                // into the info screen's intent.
                id_toSnDataActivity = id;
                OkHttpPostUtils.okHttpPostRequest(getActivity(), UrlUtils.GET_DEVUCE_BY_ID, map, handler, 54,true);
            }
        });
        // 3.点击取消隐藏dialog
        inflate.findViewById(R.id.dialog_vehiclefragment_layout_btn_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyDialog.dismiss();
            }
        });
        builder.setView(inflate); //  给dialog设置视图
        MyDialog = builder.create();  // 利用builder创建dialog
        MyDialog.show();  // 显示dialog

    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //1.根据position取出对应的数据
        ShareParamUtils.putStringParam(getActivity(),"sn",lv_show_Device_List.get(position).getSn());
        // The serial number, vId and connectType are saved for every tap, before the method
        // decides which path to take.
        ShareParamUtils.putStringParam(getActivity(),"vId",lv_show_Device_List.get(position).getvId());
        ShareParamUtils.putStringParam(getActivity(),"connectType",lv_show_Device_List.get(position).getConnectedtype());
        // 没有定位时间或设备未激活时只弹出操作对话框
        if (lv_show_Device_List.get(position).getGpstime().equals("")|lv_show_Device_List.get(position).getVehicleState().equals("设备未激活")){
            // No GPS time, or the not-activated state, opens only the action dialog; both tests
            // run because | does not short-circuit.
            showMyDialog(lv_show_Device_List.get(position).getId(),lv_show_Device_List.get(position).getConnectedtype());
            return;
        }
        // Display name for the tracking screen: the device name, or the serial number when it has
        // none.
        if (lv_show_Device_List.get(position).getDevicename().equals("")){
            ShareParamUtils.putStringParam(getActivity(),"nameAndIdnum",lv_show_Device_List.get(position).getSn());
        }else {
            ShareParamUtils.putStringParam(getActivity(),"nameAndIdnum",lv_show_Device_List.get(position).getDevicename());
        }
        // 请求跟踪图路线网络
        Map<String, String> map2 = MapUtils.getmap();
        map2.put("tokenId", ShareParamUtils.getStringParam(getActivity(), "tokenId", ""));
        map2.put("sn",lv_show_Device_List.get(position).getSn());
        // Asks for this device's latest data by serial number; reply 111 opens the tracking
        // screen.
        OkHttpPostUtils.okHttpPostRequest(getActivity(), UrlUtils.QRY_DEVICE_DATA, map2, handler, 111, true);
         ShareParamUtils.putIntParam(getActivity(),"IsObd",lv_show_Device_List.get(position).getIsObd());
         ShareParamUtils.putStringParam(getActivity(),"gpstime",lv_show_Device_List.get(position).getGpstime());
         ShareParamUtils.putStringParam(getActivity(),"Sn_id",lv_show_Device_List.get(position).getId());
         // Records which tab the tap came from, using the same code the list request sent.
         ShareParamUtils.putStringParam(getActivity(),"cur_isOnlinevIds",cur_isOnlinevIds);
        String locationType = lv_show_Device_List.get(position).getLocationType();
            ShareParamUtils.putStringParam(getActivity(),"locationType",locationType);
            ShareParamUtils.putStringParam(getActivity(),"defenceid",lv_show_Device_List.get(position).getDeFenceid());
            // 设备所处状态
            ShareParamUtils.putStringParam(getActivity(),"objectState",lv_show_Device_List.get(position).getVehicleState());
            ShareParamUtils.putStringParam(getActivity(),"objectStateColor",lv_show_Device_List.get(position).getObjectStete());
    }
    /**
     * Appends the rows of the last received page whose name or serial number contains s; rows
     * without a name are matched on the serial number only.
     */
    private void getDataSub(String s) {
        for (int i=0;i<qryDeviceDataList2.size();i++) {

            if (!qryDeviceDataList2.get(i).getDevicename().equals("")) {
                if (qryDeviceDataList2.get(i).getDevicename().contains(s)|qryDeviceDataList2.get(i).getSn().contains(s)) {
                    adapterDatas2.add(qryDeviceDataList2.get(i));
                }
            }else {
                if (qryDeviceDataList2.get(i).getSn().contains(s)) {
                    adapterDatas2.add(qryDeviceDataList2.get(i));
                }
            }
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stopping the timer, the task and any queued tick keeps the countdown from touching
        // ll_add_view after the views are unbound.
        if (timer!=null) {
            timer.cancel();
        }
        if (outTimeTask!=null) {
            outTimeTask.cancel();
        }
        handler.removeMessages(CLEAR_LL_ALL_VIEW);
        // 解除butterknife绑定
        unbinder.unbind();
    }
    @Override
    protected int getContentView() {
        return R.layout.fragment_vehicle;
    }

    @Override
    protected int getXRefreshViewId() {
        return R.id.fragment_vehicle_XRefreshView;
    }

    @Override
    public void etBeforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void etOnTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Latest text from the top bar's search box, kept until the search icon is pressed.
     */
    String s_searchText="";
    @Override
    public void etAfterTextChanged(Editable s) {
        //获取Edittext内容
        s_searchText=s.toString();
    }

    @Override
    public void ivSearchRequire() {
        // Searches the current tab from page 1 with that text.
        requestDatas(cur_Type, s_searchText);
    }

    @Override
    public void etCancelBtn() {
        // 收到取消搜索信息
        handler.sendEmptyMessage(RECEIVE_TOPBARACTIVITY_SEARCH_CLICK);
    }
}
