/*
 * Connects five views of a TraceReplayFragment. The start and end time texts and their layouts are
 * only looked up and stored. The location-type text is also kept here and given a debounced
 * listener that calls the fragment's onViewClicked(View); unbind() removes that listener, clears
 * the five fields, and fails if it is called a second time.
 */
package com.ixvafen.zycheguanjia.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.zycheguanjia.R;

public class TraceReplayFragment_ViewBinding<T extends TraceReplayFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the location-type view only so that unbind() can remove its click listener.
   */
  private View view2131296968;

  @UiThread
  public TraceReplayFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.fragment_trace_replay_tv_start_time, "field 'tv_start_time'", TextView.class);
    target.ll_start_time = Utils.findRequiredViewAsType(source, R.id.fragment_trace_replay_ll_start_time, "field 'll_start_time'", LinearLayout.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.fragment_trace_replay_tv_end_time, "field 'tv_end_time'", TextView.class);
    // Fetched as a plain View so the same reference can be cast into the field, kept above and
    // given the listener. If the id is absent from source, this throws an IllegalStateException.
    view = Utils.findRequiredView(source, R.id.fragment_trace_replay_tv_changeLocationType, "field 'tv_changeLocationType' and method 'onViewClicked'");
    target.tv_changeLocationType = Utils.castView(view, R.id.fragment_trace_replay_tv_changeLocationType, "field 'tv_changeLocationType'", TextView.class);
    view2131296968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_end_time = Utils.findRequiredViewAsType(source, R.id.fragment_trace_replay_ll_end_time, "field 'll_end_time'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_start_time = null;
    target.ll_start_time = null;
    target.tv_end_time = null;
    target.tv_changeLocationType = null;
    target.ll_end_time = null;

    // Removing the listener drops the anonymous object that captured target, so the view no longer
    // keeps the fragment reachable.
    view2131296968.setOnClickListener(null);
    view2131296968 = null;

    this.target = null;
  }
}
