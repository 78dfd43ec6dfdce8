/*
 * Binds the play/pause button layout, whose root FrameLayout is itself the button, to typed
 * fields. Only bind is offered, so the caller passes an already inflated root, and bind checks for
 * the one icon child and throws if it is absent.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;

public final class PlayPauseButtonViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as the root; bind sets both from the cast root view.
   */
  @NonNull
  public final FrameLayout timelineScrubberPlayPauseButton;

  @NonNull
  public final ImageView timelineScrubberPlayPauseButtonIcon;

  private PlayPauseButtonViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout timelineScrubberPlayPauseButton,
      @NonNull ImageView timelineScrubberPlayPauseButtonIcon) {
    this.rootView = rootView;
    this.timelineScrubberPlayPauseButton = timelineScrubberPlayPauseButton;
    this.timelineScrubberPlayPauseButtonIcon = timelineScrubberPlayPauseButtonIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayPauseButtonViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The button is the root itself and needs no lookup; a root of another type fails here with
      // a ClassCastException before the icon is searched for.
      FrameLayout timelineScrubberPlayPauseButton = (FrameLayout) rootView;

      id = R.id.timeline_scrubber_play_pause_button_icon;
      ImageView timelineScrubberPlayPauseButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (timelineScrubberPlayPauseButtonIcon == null) {
        break missingId;
      }

      return new PlayPauseButtonViewBinding((FrameLayout) rootView,
          timelineScrubberPlayPauseButton, timelineScrubberPlayPauseButtonIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
