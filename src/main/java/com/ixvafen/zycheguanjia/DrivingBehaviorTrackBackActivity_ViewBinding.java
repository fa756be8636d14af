/*
 * Looks up the six views of DrivingBehaviorTrackBackActivity by id inside a source view and
 * assigns them to the target's package-visible fields, then clears them again on unbind.
 * findRequiredViewAsType checks both that the id is present and that the view has the expected
 * class; the field description string is used in its error message. The target stays referenced
 * until unbind, which may be called only once.
 */
package com.ixvafen.zycheguanjia;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;

public class DrivingBehaviorTrackBackActivity_ViewBinding<T extends DrivingBehaviorTrackBackActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DrivingBehaviorTrackBackActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at once if its view is missing or of another type, so a layout mismatch
    // surfaces when binding, not at first use.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.activity_driving_behavior_track_back_tmv_map, "field 'mMapView'", TextureMapView.class);
    target.pb_play_seek_bar = Utils.findRequiredViewAsType(source, R.id.fragment_trace_replay_pb_play_seek_bar, "field 'pb_play_seek_bar'", ProgressBar.class);
    target.iv_playback_contral = Utils.findRequiredViewAsType(source, R.id.activity_driving_behavior_track_back_iv_playback_contral, "field 'iv_playback_contral'", ImageView.class);
    target.iv_playback_speed = Utils.findRequiredViewAsType(source, R.id.activity_driving_behavior_track_back_iv, "field 'iv_playback_speed'", ImageView.class);
    target.ll_fragment_trace_replay_ll = Utils.findRequiredViewAsType(source, R.id.activity_driving_behavior_track_back_ll, "field 'll_fragment_trace_replay_ll'", LinearLayout.class);
    target.activityDrivingBehaviorTrackBack = Utils.findRequiredViewAsType(source, R.id.activity_driving_behavior_track_back, "field 'activityDrivingBehaviorTrackBack'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMapView = null;
    target.pb_play_seek_bar = null;
    target.iv_playback_contral = null;
    target.iv_playback_speed = null;
    target.ll_fragment_trace_replay_ll = null;
    target.activityDrivingBehaviorTrackBack = null;

    // Dropping the reference lets the activity be collected and marks the bindings as cleared.
    this.target = null;
  }
}
