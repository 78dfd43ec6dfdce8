/*
 * Binds the timeline date header row: a ConstraintLayout root with a FrameLayout, an expand-all
 * DefaultButton and a date TextView. bind checks the frame, then the button, then the text, and
 * returns a binding only when all three exist. Otherwise it throws with the first absent ID. The
 * button's type is the app's own DefaultButton class, so the view under that ID must be of that
 * class.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.view.DefaultButton;

public final class TimelineDateHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout timelineDateHeaderButtonFrame;

  @NonNull
  public final DefaultButton timelineDateHeaderExpandAllButton;

  @NonNull
  public final TextView timelineDateHeaderText;

  private TimelineDateHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout timelineDateHeaderButtonFrame,
      @NonNull DefaultButton timelineDateHeaderExpandAllButton,
      @NonNull TextView timelineDateHeaderText) {
    this.rootView = rootView;
    this.timelineDateHeaderButtonFrame = timelineDateHeaderButtonFrame;
    this.timelineDateHeaderExpandAllButton = timelineDateHeaderExpandAllButton;
    this.timelineDateHeaderText = timelineDateHeaderText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineDateHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The frame is checked first, so if it is missing, the message names it even when the other
      // views are also absent.
      id = R.id.timeline_date_header_button_frame;
      FrameLayout timelineDateHeaderButtonFrame = ViewBindings.findChildViewById(rootView, id);
      if (timelineDateHeaderButtonFrame == null) {
        break missingId;
      }

      id = R.id.timeline_date_header_expand_all_button;
      // findChildViewById is generic and the result is cast to DefaultButton on assignment; a view
      // of another class under this ID throws ClassCastException here rather than returning null.
      DefaultButton timelineDateHeaderExpandAllButton = ViewBindings.findChildViewById(rootView, id);
      if (timelineDateHeaderExpandAllButton == null) {
        break missingId;
      }

      id = R.id.timeline_date_header_text;
      TextView timelineDateHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (timelineDateHeaderText == null) {
        break missingId;
      }

      // The arguments follow the constructor's order of frame, button and text. The root must be a
      // ConstraintLayout, otherwise the cast throws ClassCastException.
      return new TimelineDateHeaderItemBinding((ConstraintLayout) rootView,
          timelineDateHeaderButtonFrame, timelineDateHeaderExpandAllButton, timelineDateHeaderText);
    }
    // id holds whichever of the three IDs failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
