/*
 * Hosts a screen with four text tabs over a frame that shows a fragment chosen by the tapped tab.
 * Taps go to onClick, which highlights the tab in blue through ChangeTvColor and asks
 * ChangeFragment to swap the frame's content. Tab 1 is shown at startup. The tab TextViews are
 * looked up once in initView, and ChangeTvColor dereferences all four, so they must be set before
 * either helper runs.
 */
package com.ixvafen.zycheguanjia;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixvafen.zycheguanjia.fragment.PositionQueryFragment;
import com.ixvafen.zycheguanjia.fragment.TraceReplayFragment;

public class CarSelectActivity extends AppCompatActivity implements View.OnClickListener{
    private TextView tv_realTime_rajectory;
    private TextView tv_trace_replay;
    private TextView tv_message_tv;
    private TextView tv_mine;
    private FrameLayout mFrameLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_track);
        initView();
    }

    /**
     * Finds the four tabs and the frame, routes their clicks to this activity's onClick, then
     * shows tab 1. The lookups must come first because ChangeTvColor writes to every tab field.
     */
    private void initView() {
        tv_realTime_rajectory = (TextView) findViewById(R.id.activity_track_tv_realTime_rajectory);
        tv_trace_replay =(TextView) findViewById(R.id.activity_track_tv_trace_replay);
        tv_message_tv=(TextView) findViewById(R.id.activity_track_tv_message);
        tv_mine=(TextView)findViewById(R.id.activity_track_tv_mine);
        mFrameLayout = (FrameLayout)findViewById(R.id.activity_track_frameLayout);
        tv_realTime_rajectory.setOnClickListener(this);
        tv_trace_replay.setOnClickListener(this);
        tv_message_tv.setOnClickListener(this);
        tv_mine.setOnClickListener(this);
        ChangeFragment(1);
        ChangeTvColor(1);

    }
    /**
     * Replaces whatever sits in the frame with a new fragment instance each time, so tapping the
     * active tab again rebuilds it. Only 1 (PositionQueryFragment) and 2 (TraceReplayFragment) are
     * mapped. For 3, 4 or any other number nothing is replaced and the frame keeps its current
     * fragment.
     */
    private void ChangeFragment(int TempNum){
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction Transaction = fm.beginTransaction();
        if (TempNum==1){
            ChangeTvColor(1);
            Transaction.replace(R.id.activity_track_frameLayout, new PositionQueryFragment());
            Transaction.commit();
        }else if(TempNum==2){
            ChangeTvColor(2);
            Transaction.replace(R.id.activity_track_frameLayout, new TraceReplayFragment());
            Transaction.commit();
        }
    }
    /**
     * Paints the tab numbered TempNum blue and the other three black. The numbering is 1
     * real-time, 2 trace replay, 3 message, 4 mine, so 3 makes only tv_message_tv blue. Numbers
     * outside 1–4 leave every color as it was.
     */
    private void ChangeTvColor(int TempNum){
        if(TempNum==1){
            tv_realTime_rajectory.setTextColor(Color.BLUE);
            tv_trace_replay.setTextColor(Color.BLACK);
            tv_message_tv.setTextColor(Color.BLACK);
            tv_mine.setTextColor(Color.BLACK);
        }else if (TempNum==2){
            tv_realTime_rajectory.setTextColor(Color.BLACK);
            tv_trace_replay.setTextColor(Color.BLUE);
            tv_message_tv.setTextColor(Color.BLACK);
            tv_mine.setTextColor(Color.BLACK);
        }else if(TempNum==3){
            tv_realTime_rajectory.setTextColor(Color.BLACK);
            tv_trace_replay.setTextColor(Color.BLACK);
            tv_message_tv.setTextColor(Color.BLUE);
            tv_mine.setTextColor(Color.BLACK);
        }else if(TempNum==4){
            tv_realTime_rajectory.setTextColor(Color.BLACK);
            tv_trace_replay.setTextColor(Color.BLACK);
            tv_message_tv.setTextColor(Color.BLACK);
            tv_mine.setTextColor(Color.BLUE);
        }

    }

    @Override
    public void onClick(View v) {
        // Maps each tab's view id to its number, recolors first, then swaps the fragment. The
        // message and mine tabs (3 and 4) therefore move the highlight but keep the previous
        // fragment.
        switch (v.getId()){
            case R.id.activity_track_tv_realTime_rajectory:
                ChangeTvColor(1);
                ChangeFragment(1);
                break;
            case R.id.activity_track_tv_trace_replay:
                ChangeTvColor(2);
                ChangeFragment(2);
                break;
            case R.id.activity_track_tv_message:
                ChangeTvColor(3);
                ChangeFragment(3);
                break;
            case R.id.activity_track_tv_mine:
                ChangeTvColor(4);
                ChangeFragment(4);
                break;
            default:
                break;
        }

    }
}
