/*
 * Binds the svr_controls_view layout, whose root must be a RelativeLayout, to six typed child
 * references: a calendar layout, a controls container, two radio-button layouts, a buttons view
 * and a timeline. inflate inflates the layout without attaching it, optionally adds the root to
 * the parent and hands it to bind. bind looks up each id in order and builds the instance only
 * when all six views exist; otherwise it throws a NullPointerException that names the first
 * missing id.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.video.svr.view.SVRButtonsView;
import com.lorvirio.alarmmobile.android.feature.video.svr.view.SVRCalendarLayout;
import com.lorvirio.alarmmobile.android.feature.video.svr.view.SVRRadioButtonLayout;
import com.lorvirio.alarmmobile.android.feature.video.svr.view.SVRTimelineView;

public final class SvrControlsViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SVRCalendarLayout calendarLayout;

  @NonNull
  public final LinearLayout controls;

  /**
   * playbackSpeedLayout and svrScaleLayout have the same SVRRadioButtonLayout type and differ only
   * by id. Swapping their ids in the layout would still bind without error.
   */
  @NonNull
  public final SVRRadioButtonLayout playbackSpeedLayout;

  @NonNull
  public final SVRButtonsView svrButtons;

  @NonNull
  public final SVRRadioButtonLayout svrScaleLayout;

  @NonNull
  public final SVRTimelineView svrTimeline;

  /**
   * Only bind calls this constructor, with references it has already found, so every public field
   * is set once and never null.
   */
  private SvrControlsViewBinding(@NonNull RelativeLayout rootView,
      @NonNull SVRCalendarLayout calendarLayout, @NonNull LinearLayout controls,
      @NonNull SVRRadioButtonLayout playbackSpeedLayout, @NonNull SVRButtonsView svrButtons,
      @NonNull SVRRadioButtonLayout svrScaleLayout, @NonNull SVRTimelineView svrTimeline) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.controls = controls;
    this.playbackSpeedLayout = playbackSpeedLayout;
    this.svrButtons = svrButtons;
    this.svrScaleLayout = svrScaleLayout;
    this.svrTimeline = svrTimeline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SvrControlsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned binding always wraps the inflated root, not the parent. When attachToParent is
    // true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.svr_controls_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SvrControlsViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block while id still holds the view that was missing, and
    // the message below reports that id.
    missingId: {
      id = R.id.calendar_layout;
      SVRCalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.controls;
      LinearLayout controls = ViewBindings.findChildViewById(rootView, id);
      if (controls == null) {
        break missingId;
      }

      id = R.id.playback_speed_layout;
      SVRRadioButtonLayout playbackSpeedLayout = ViewBindings.findChildViewById(rootView, id);
      if (playbackSpeedLayout == null) {
        break missingId;
      }

      id = R.id.svr_buttons;
      SVRButtonsView svrButtons = ViewBindings.findChildViewById(rootView, id);
      if (svrButtons == null) {
        break missingId;
      }

      id = R.id.svr_scale_layout;
      SVRRadioButtonLayout svrScaleLayout = ViewBindings.findChildViewById(rootView, id);
      if (svrScaleLayout == null) {
        break missingId;
      }

      id = R.id.svr_timeline;
      SVRTimelineView svrTimeline = ViewBindings.findChildViewById(rootView, id);
      if (svrTimeline == null) {
        break missingId;
      }

      // The RelativeLayout cast runs last, so a missing child is reported before a wrong root type
      // would be.
      return new SvrControlsViewBinding((RelativeLayout) rootView, calendarLayout, controls,
          playbackSpeedLayout, svrButtons, svrScaleLayout, svrTimeline);
    }
    // getResourceName turns the id into its package:id/entry name, for example one ending in
    // id/svr_timeline when the timeline is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
