/*
 * Binds the restart overlay: a replay button, a background view, a timeout text and a
 * ConstraintLayout Group, all found under an existing root View passed to bind. Each is looked up
 * in turn, and the first missing id aborts binding with an exception naming it. Otherwise one
 * binding with final fields holds all four.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class VideoModalRestartLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AlarmButton btnReplayButton;

  /**
   * Typed only as View, so any widget carrying the replay_background id satisfies the lookup.
   */
  @NonNull
  public final View replayBackground;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so the
   * replay elements can be shown or hidden through this one field.
   */
  @NonNull
  public final Group replayLayoutElements;

  @NonNull
  public final AlarmTextView timeoutInfo;

  private VideoModalRestartLayoutBinding(@NonNull View rootView,
      @NonNull AlarmButton btnReplayButton, @NonNull View replayBackground,
      @NonNull Group replayLayoutElements, @NonNull AlarmTextView timeoutInfo) {
    this.rootView = rootView;
    this.btnReplayButton = btnReplayButton;
    this.replayBackground = replayBackground;
    this.replayLayoutElements = replayLayoutElements;
    this.timeoutInfo = timeoutInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoModalRestartLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_replay_button;
      AlarmButton btnReplayButton = ViewBindings.findChildViewById(rootView, id);
      if (btnReplayButton == null) {
        break missingId;
      }

      id = R.id.replay_background;
      View replayBackground = ViewBindings.findChildViewById(rootView, id);
      if (replayBackground == null) {
        break missingId;
      }

      id = R.id.replay_layout_elements;
      Group replayLayoutElements = ViewBindings.findChildViewById(rootView, id);
      if (replayLayoutElements == null) {
        break missingId;
      }

      id = R.id.timeout_info;
      AlarmTextView timeoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (timeoutInfo == null) {
        break missingId;
      }

      // No cast is made on rootView, so a root of any View type that holds these children can be
      // bound.
      return new VideoModalRestartLayoutBinding(rootView, btnReplayButton, replayBackground,
          replayLayoutElements, timeoutInfo);
    }
    // Only a break reaches here. With the button and background present but no Group, id is
    // R.id.replay_layout_elements, and timeout_info is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
