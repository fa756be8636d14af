/*
 * An activity with four tab labels above a FrameLayout, each label wired through onClick. A click
 * recolours the labels with ChangeTvColor, making the selected one blue and the others black, then
 * asks ChangeFragment to swap the fragment. Only indexes 1 (position query) and 2 (trace replay)
 * have fragments; indexes 3 and 4 only recolour their labels and leave the current fragment in
 * place. initView opens on tab 1.
 */
package com.ixvafen.zycheguanjia;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixvafen.zycheguanjia.fragment.PositionQueryFragment;
import com.ixvafen.zycheguanjia.fragment.TraceReplayFragment;

public class TrackInfoActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_realTime_rajectory;
    private TextView tv_trace_replay;
    private TextView tv_message_tv;
    private TextView tv_mine;
    private FrameLayout mFrameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_track_info);
        initView();
    }

    private void initView() {
        tv_realTime_rajectory = (TextView) findViewById(R.id.activity_track_tv_realTime_rajectory);
        tv_trace_replay = (TextView) findViewById(R.id.activity_track_tv_trace_replay);
        tv_message_tv = (TextView) findViewById(R.id.activity_track_tv_message);
        tv_mine = (TextView) findViewById(R.id.activity_track_tv_mine);
        mFrameLayout = (FrameLayout) findViewById(R.id.activity_track_frameLayout);
        tv_realTime_rajectory.setOnClickListener(this);
        tv_trace_replay.setOnClickListener(this);
        tv_message_tv.setOnClickListener(this);
        tv_mine.setOnClickListener(this);
        // ChangeFragment(1) already calls ChangeTvColor(1), so the next line sets the same colours
        // again.
        ChangeFragment(1);
        ChangeTvColor(1);
    }

    /**
     * Each call builds a new fragment instance and replaces whatever is in the frame. Nothing is
     * added to the back stack, so Back leaves the activity rather than returning to the previous
     * tab. Any other index leaves the transaction uncommitted.
     */
    private void ChangeFragment(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (index == 1) {//实时定位
            ChangeTvColor(1);
            PositionQueryFragment positionQueryFragment = new PositionQueryFragment();
            transaction.replace(R.id.activity_track_frameLayout,positionQueryFragment);
            transaction.commit();
        } else if (index == 2) {//轨迹回放
            ChangeTvColor(2);
            TraceReplayFragment traceReplayFragment = new TraceReplayFragment();
            transaction.replace(R.id.activity_track_frameLayout,traceReplayFragment);
            transaction.commit();
        }
    }

    /**
     * Index 1 to 4 picks the blue label in the order realtime, replay, message, mine; any other
     * value changes nothing.
     */
    private void ChangeTvColor(int index) {
        if (index == 1) {
            tv_realTime_rajectory.setTextColor(Color.BLUE);
            tv_trace_replay.setTextColor(Color.BLACK);
            tv_message_tv.setTextColor(Color.BLACK);
            tv_mine.setTextColor(Color.BLACK);
        } else if (index == 2) {
            tv_realTime_rajectory.setTextColor(Color.BLACK);
            tv_trace_replay.setTextColor(Color.BLUE);
            tv_message_tv.setTextColor(Color.BLACK);
            tv_mine.setTextColor(Color.BLACK);
        } else if (index == 3) {
            tv_realTime_rajectory.setTextColor(Color.BLACK);
            tv_trace_replay.setTextColor(Color.BLACK);
            tv_message_tv.setTextColor(Color.BLUE);
            tv_mine.setTextColor(Color.BLACK);
        } else if (index == 4) {
            tv_realTime_rajectory.setTextColor(Color.BLACK);
            tv_trace_replay.setTextColor(Color.BLACK);
            tv_message_tv.setTextColor(Color.BLACK);
            tv_mine.setTextColor(Color.BLUE);
        }
    }

    @Override
    public void onClick(View v) {
        // For tabs 1 and 2 the colours are set twice, once here and once inside ChangeFragment;
        // tabs 3 and 4 get colour only.
        switch (v.getId()) {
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
        }
    }
}
