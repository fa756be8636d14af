/*
 * Hosts the home page: a pull-to-refresh container whose frame shows one child fragment at a time,
 * picked by changeFragment. View setup wires up three things: a broadcast that ends the pull
 * animation, a hidden four-tab bar that swaps child fragments, and a touch listener on
 * MainActivity that records horizontal drags so checkCanDoRefresh can refuse a pull during one. A
 * Handler chains timed network requests: first the summary, then high-risk alarms, whose results
 * go into the arguments bundle before the default child is rebuilt. onPause stops the timer, and
 * onDestroyView drops the receiver and blocks later pull refreshes.
 */
package com.ixvafen.zycheguanjia.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.ixvafen.zycheguanjia.MainActivity;
import com.ixvafen.zycheguanjia.R;
import com.ixvafen.zycheguanjia.bean.SummaryInfo;
import com.ixvafen.zycheguanjia.fragment.home_page_fragment.HomePageManageFragment;
import com.ixvafen.zycheguanjia.fragment.home_page_fragment.HomePageOperationFragment;
import com.ixvafen.zycheguanjia.fragment.home_page_fragment.HomePageStatisticsFragment;
import com.ixvafen.zycheguanjia.fragment.home_page_fragment.HomePageSummarizingFragment;
import com.ixvafen.zycheguanjia.lmpl.ReceiveOnlineOrOutlinTvListener;
import com.ixvafen.zycheguanjia.utils.Constant;
import com.ixvafen.zycheguanjia.utils.OkHttpPostUtils;
import com.ixvafen.zycheguanjia.utils.ShareParamUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Child fragments are never kept between switches; every changeFragment call builds a fresh
 * instance and replaces the frame content.
 */
public class HomePageFragment extends Fragment {
    //声明控件
    private PtrClassicFrameLayout mPtrClassicFrameLayout;
    private ScrollView rotate_header_scroll_view;
    private FrameLayout mFrameLayout;
    private TabLayout mTabLayout;
    /**
     * Holds the bundle returned by getArguments() in initView; the Handler writes summary and
     * alarm results into it under fixed keys.
     */
    private Bundle data_bundle;
    private SummaryInfo summaryInfo;
    private String TAG = "HomePageFragment";
    /**
     * Static, so it is shared by every instance and visible to other classes. It is 1 at rest and
     * set to 2 once a drag moves at least 50 px sideways; ACTION_UP puts it back to 1.
     */
    public static int flag = 1;

    private ArrayList<String> mTitleList = new ArrayList<String>();
    private List<View> mViewList = new ArrayList<View>();
    private TimerTask outTimeTask;
    private Timer timer;

    /**
     * Message codes for mHandler: the values 1 to 5 and 100 are all distinct, so each switch case
     * matches exactly one code.
     */
    private final int AUTO_REFERASH_DATAS = 0x001;
    private final int AUTO_REFERASH_DATAS_SUCCESS = 0x002;
    private final int GET_GET_DEVICESTATINFO_DATAS_SUCCESS = 0x003;
    private final int GET_HOMEPAGE_OPERATION_DATAS_SUCCESS = 100;
    private final int GET_HIGHRISKALARMINFO_DATAS_SUCCESS = 0x0004;
    private final int GET_HOMEPAGEMANAGEFRAGMENT_DATAS_SUCCESS = 0X0005;
    /**
     * Last tab chosen in the tab bar, 0 to 3; the pull handler reads it to decide which child to
     * reload.
     */
    private int tabPosition = 0;


    /**
     * Only the first summarizing child built by changeFragment(0) receives this fragment's
     * arguments; later ones get none.
     */
    private boolean HomePageFragment_First_Created = true;
    /**
     * Set false when the view is inflated and true in onDestroyView, so a pull that begins after
     * the view is gone only logs.
     */
    private boolean HomePageFragment_is_destory = false;
    ReceiveOnlineOrOutlinTvListener listener;
    private HomePage_2Fragment mHomePage_2Fragment;

    /**
     * The listener is stored and handed to each new HomePage_2Fragment in changeFragment(4);
     * setting it later only reaches children built afterwards.
     */
    public void setOnlineOrOutlineTvListener(ReceiveOnlineOrOutlinTvListener listener){
        this.listener = listener;

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_page, container, false);
        HomePageFragment_is_destory = false;
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run before the touch listener is registered, because it creates the pull
        // layout and scroll view that the refresh check reads.
        initView(view, savedInstanceState);

        MainActivity.MyTouchListener myTouchListener = new MainActivity.MyTouchListener() {
            @Override
            public void onTouchEvent(MotionEvent event) {
                // Records where the finger went down; ACTION_MOVE compares against it. For
                // example, down at x=100 and move to x=160 gives 60 ≥ 50, so flag becomes 2; a
                // move to x=130 leaves flag at 1.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    x1 = event.getX();
                    y1 = event.getY();
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    x2 = event.getX();
                    y2 = event.getY();
                    if (x2 - x1 >= 50)
                        flag = 2;
                    else if (x1 - x2 >= 50)
                        flag = 2;

                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Lifting the finger clears every piece of swipe state, including the pull
                    // latch alreadly_move, so the next gesture starts fresh.
                    HomePageSummarizingFragment.IS_CLICK_HORIZONTALSCROLLVIEW=false;
                    flag = 1;
                    alreadly_move = 0;
                }
            }


        };
        ((MainActivity) getActivity()).registerMyTouchListener(myTouchListener);
    }

    private BroadcastReceiver PtrClassicFrameLayoutRefreshComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only this action is registered in initBroadCast. The activity check drops broadcasts
            // that arrive after detachment, and refreshComplete is only called while a refresh is
            // running.
            if (intent.getAction().equals("action.ptrClassFrameLayout.refreshComplete")) {
                if (HomePageFragment.this.getActivity() != null) {
                    if (mPtrClassicFrameLayout.isRefreshing()) {
                        mPtrClassicFrameLayout.refreshComplete();
                        // Cleared here because onRefreshBegin sets it true when a reload is
                        // started by a pull rather than by a tab or resume.
                        Constant.IS_ALTHROUGH_PTR_TO_REFRESH = false;
                    }
                } else {
                    Log.e("1511", "Activity has been destroyed");
                }
            }
        }
    };



    /**
     * Any earlier task is cancelled before a new one is made; a TimerTask can be scheduled only
     * once, so each cycle needs a fresh task.
     */
    public void resetTimeTask() {
        if (outTimeTask != null)
            outTimeTask.cancel();

        outTimeTask = new TimerTask() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(AUTO_REFERASH_DATAS);
            }
        };
    }

    /**
     * The callback returns false, so after handling, the Handler's own handleMessage also runs.
     * Every message is ignored once getActivity() is null.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            if (HomePageFragment.this.getActivity() != null) {
                switch (msg.what) {
                    case AUTO_REFERASH_DATAS:
                        Log.e("1512", "定时器");
                        // Each tick builds a new task and a new daemon Timer, queues the next tick
                        // 15000 ms later, and then posts the summary request. Because onPause
                        // cancels both the timer and the task, the cycle stops while paused.
                        resetTimeTask();
                        timer = new Timer(true);
                        timer.schedule(outTimeTask, 15000);
                        // The user name defaults to an empty string and the session to null when
                        // they are not stored; the reply comes back to this Handler as
                        // AUTO_REFERASH_DATAS_SUCCESS.
                        OkHttpPostUtils.okHttpPostRequest(HomePageFragment.this.getActivity(), Constant.GET_SUMMARY_INFO, new String[]{ShareParamUtils.getStringParam(HomePageFragment.this.getActivity(), "user", ""), ShareParamUtils.getStringParam(HomePageFragment.this.getActivity(), "session", null)}, mHandler, AUTO_REFERASH_DATAS_SUCCESS, false);
                        break;
                    case AUTO_REFERASH_DATAS_SUCCESS:
                        // Second step of the chain: the summary is saved, and only then are
                        // high-risk alarms requested, so the rebuild below sees both results.
                        data_bundle.putParcelable("summary_info", (Parcelable) msg.obj);
                        OkHttpPostUtils.okHttpPostRequest(HomePageFragment.this.getActivity(), Constant.GET_HIGHRISKALARMINFO, new String[]{ShareParamUtils.getStringParam(HomePageFragment.this.getActivity(), "user", ""), ShareParamUtils.getStringParam(HomePageFragment.this.getActivity(), "session", null)}, mHandler, GET_HIGHRISKALARMINFO_DATAS_SUCCESS, false);
                        break;
                    case GET_HIGHRISKALARMINFO_DATAS_SUCCESS:
                        Map map = (Map) msg.obj;
                        // The map is expected to hold four lists under these keys. Each list is
                        // copied into data_bundle under the same name, and then the default child
                        // is rebuilt.
                        data_bundle.putParcelableArrayList("cutOffList", (ArrayList) map.get("cutOffList"));
                        data_bundle.putParcelableArrayList("outOfFenceList", (ArrayList) map.get("outOfFenceList"));
                        data_bundle.putParcelableArrayList("repeatPledgeList", (ArrayList) map.get("repeatPledgeList"));
                        data_bundle.putParcelableArrayList("longStopList", (ArrayList) map.get("longStopList"));

                        changeFragment(4);
                        break;
                    case GET_GET_DEVICESTATINFO_DATAS_SUCCESS:
                        Bundle bundle2 = new Bundle();
                        bundle2.putParcelableArrayList("DeviceStatisticsInfo", (ArrayList<? extends Parcelable>) msg.obj);
                        break;
                    case GET_HOMEPAGE_OPERATION_DATAS_SUCCESS:
                        Map map_arrearage = (Map) msg.obj;
                        Bundle bundlee = new Bundle();
                        bundlee.putStringArrayList("arrearageList", (ArrayList) map_arrearage.get("arrearageList"));
                        bundlee.putStringArrayList("soonArrearageList", (ArrayList) map_arrearage.get("soonArrearageList"));
                        bundlee.putStringArrayList("invalidList", (ArrayList) map_arrearage.get("invalidList"));
                        bundlee.putStringArrayList("outdateList", (ArrayList) map_arrearage.get("outdateList"));
                        break;
                    case GET_HOMEPAGEMANAGEFRAGMENT_DATAS_SUCCESS:
                        ArrayList map_operation = (ArrayList) msg.obj;
                        new Bundle().putParcelableArrayList("OperationInfo", (ArrayList<? extends Parcelable>) msg.obj);
                        break;
                    default:
                        break;
                }
            }
            return false;
        }
    });
    private void initView(View view, Bundle savedInstanceState) {
        // data_bundle is the arguments bundle itself, so values written to it are seen by anything
        // that later reads getArguments().
        data_bundle = getArguments();

        initBroadCast();
        mTabLayout = (TabLayout) view.findViewById(R.id.fragment_home_page_tablayout);
        // The tab bar is hidden, so its listener fires only if a tab is selected from code.
        mTabLayout.setVisibility(View.GONE);
        mPtrClassicFrameLayout = (PtrClassicFrameLayout) view.findViewById(R.id.fragment_home_page_ptrClassicFrameLayout);

        mFrameLayout = (FrameLayout) view.findViewById(R.id.fragment_home_page_frameLayout);

        rotate_header_scroll_view = (ScrollView) view.findViewById(R.id.rotate_header_scroll_view);
        rotate_header_scroll_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return false;
            }
        });
        initmTabLayout();
        setPtrClassicFrameLayout();
        // Starts with the default child (case 4), not the summary tab.
        changeFragment(4);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is reset to "neednot" before the reload, so a single "need" request causes
        // exactly one rebuild; a missing value counts as "neednot".
        if (ShareParamUtils.getStringParam(getActivity(), "HomepageFragment_need_refreash", "neednot").equals("need")) {
            ShareParamUtils.putStringParam(getActivity(), "HomepageFragment_need_refreash", "neednot");
            changeFragment(4);
        }
    }

    private void setPtrClassicFrameLayout() {
        mPtrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Tab 0 reloads the default child (case 4), not the summarizing child built when
                // tab 0 is selected; tabs 1 to 3 reload their own children.
                if (!HomePageFragment_is_destory) {

                    Constant.IS_ALTHROUGH_PTR_TO_REFRESH = true;
                    if (tabPosition == 0) {
                        changeFragment(4);
                    } else if (tabPosition == 1) {
                        changeFragment(1);
                    } else if (tabPosition == 2) {
                        changeFragment(2);
                    } else if (tabPosition == 3) {
                        changeFragment(3);
                    }
                } else {
                    Log.e("1513", "homepagefragment is destory");
                }

            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Once a pull has been allowed, the latch keeps allowing it until ACTION_UP, so
                // sideways drift during an active pull does not cancel it.
                if (alreadly_move == 1)
                    return true;
                // A pull is refused while a horizontal drag (flag 2) is going on in the
                // summarizing child's scroll view; otherwise it is allowed only when the scroll
                // view is at its top.
                if (flag == 2 && HomePageSummarizingFragment.IS_CLICK_HORIZONTALSCROLLVIEW)
                    return false;
                if (rotate_header_scroll_view.getScrollY() == 0) {
                    alreadly_move = 1;
                    return true;
                } else {
                    return false;
                }
            }
        });
        mPtrClassicFrameLayout.setLastUpdateTimeRelateObject(this);
        // The header moves at 1/1.7 of finger travel and must be pulled to 1.2 times its height to
        // trigger a refresh. With pull-to-refresh off, the refresh starts on release, and the
        // header stays visible while refreshing.
        mPtrClassicFrameLayout.setResistance(1.7f);
        mPtrClassicFrameLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        mPtrClassicFrameLayout.setDurationToClose(200);
        mPtrClassicFrameLayout.setDurationToCloseHeader(1000);
        mPtrClassicFrameLayout.setPullToRefresh(false);
        mPtrClassicFrameLayout.setActivated(false);
        mPtrClassicFrameLayout.setPressed(false);
        mPtrClassicFrameLayout.setKeepHeaderWhenRefresh(true);
        mPtrClassicFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 150);
        // Hook called last in pull setup; it does nothing here, and subclasses may override it.
        setupViews(mPtrClassicFrameLayout);
    }

    private void initmTabLayout() {
        mTitleList.add("汇总");
        mTitleList.add("统计");
        mTitleList.add("运营");
        mTitleList.add("管理");
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.addTab(mTabLayout.newTab().setText(mTitleList.get(0)));
        mTabLayout.addTab(mTabLayout.newTab().setText(mTitleList.get(1)));
        mTabLayout.addTab(mTabLayout.newTab().setText(mTitleList.get(2)));
        mTabLayout.addTab(mTabLayout.newTab().setText(mTitleList.get(3)));
        mTabLayout.setTabTextColors(Color.parseColor("#A7A8A8"), Color.parseColor("#11A0FF"));
        // Selecting a tab stores its index for later pull refreshes and shows that tab's child;
        // reselecting does nothing.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.e("1511", "selected position:" + tab.getPosition());
                tabPosition = tab.getPosition();
                if (tab.getPosition() == 0) {
                    changeFragment(0);
                } else if (tab.getPosition() == 1) {
                    changeFragment(1);
                } else if (tab.getPosition() == 2) {
                    changeFragment(2);
                } else if (tab.getPosition() == 3) {
                    changeFragment(3);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Log.e("1511", "unselected position:" + tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * n values 0 to 3 are the tab children and 4 is the default child; any other value builds no
     * fragment and commits nothing.
     */
    private void changeFragment(int n) {
        HomePageSummarizingFragment mHomePageSummarizingFragment;
        HomePageManageFragment mHomePageManageFragment;
        HomePageOperationFragment mHomePageOperationFragment;
        HomePageStatisticsFragment mHomePageStatisticsFragment;

        FragmentTransaction mFragmentTransaction = getChildFragmentManager().beginTransaction();
        switch (n) {
            case 4:
                mHomePage_2Fragment = new HomePage_2Fragment();
                mHomePage_2Fragment.setOnlineOrOutlineTvListener(listener);
                // commit() is asynchronous, so the swap happens on a later main-thread pass and
                // not within this call.
                mFragmentTransaction.replace(R.id.fragment_home_page_frameLayout, mHomePage_2Fragment).commit();

                break;
            case 0:
                mHomePageSummarizingFragment = new HomePageSummarizingFragment();
                if (HomePageFragment_First_Created) {
                    mHomePageSummarizingFragment.setArguments(getArguments());
                    HomePageFragment_First_Created = false;
                }
                mFragmentTransaction.replace(R.id.fragment_home_page_frameLayout, mHomePageSummarizingFragment).commit();
                break;
            case 1:
                mHomePageStatisticsFragment = new HomePageStatisticsFragment();
                mFragmentTransaction.replace(R.id.fragment_home_page_frameLayout, mHomePageStatisticsFragment).commit();
                break;
            case 2:
                mHomePageOperationFragment = new HomePageOperationFragment();
                mFragmentTransaction.replace(R.id.fragment_home_page_frameLayout, mHomePageOperationFragment).commit();
                break;
            case 3:
                mHomePageManageFragment = new HomePageManageFragment();
                mFragmentTransaction.replace(R.id.fragment_home_page_frameLayout, mHomePageManageFragment).commit();
                break;
            default:
                break;
        }
    }


    protected void setupViews(PtrClassicFrameLayout mPtrFrame) {

    }

    public void toast(String text) {
        Toast.makeText(this.getActivity(), text, Toast.LENGTH_SHORT).show();
    }

    private void initBroadCast() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.ptrClassFrameLayout.refreshComplete");
        // Registered on the activity each time the view is created and unregistered in
        // onDestroyView, so registrations stay paired across view rebuilds.
        this.getActivity().registerReceiver(PtrClassicFrameLayoutRefreshComplete, intentFilter);
    }

    /**
     * Touch coordinates and the pull latch updated by the MainActivity touch listener and read by
     * checkCanDoRefresh; alreadly_move is 1 once a pull has been allowed and 0 after ACTION_UP.
     */
    float x1 = 0;
    float x2 = 0;
    float y1 = 0;
    float y2 = 0;
    private int alreadly_move = 0;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Setting this before unregistering makes a pull that begins during teardown only log
        // instead of touching fragments.
        HomePageFragment_is_destory = true;
        this.getActivity().unregisterReceiver(PtrClassicFrameLayoutRefreshComplete);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling stops both the queued tick and the Timer thread; the next AUTO_REFERASH_DATAS
        // message creates new ones.
        if (timer != null)
            timer.cancel();
        if (outTimeTask != null) {
            outTimeTask.cancel();
        }
    }

}
