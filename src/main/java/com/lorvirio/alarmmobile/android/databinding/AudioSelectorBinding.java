/*
 * Binds the views of a selector row whose root ConstraintLayout also serves as the item container,
 * exposing the arrow image and the text alongside it. Only bind is offered, so the layout is
 * inflated elsewhere and its root passed in.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class AudioSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView audioItemArrow;

  /**
   * Holds the same object as the root view; bind sets it from the cast root.
   */
  @NonNull
  public final ConstraintLayout audioItemContainer;

  @NonNull
  public final AlarmTextView audioItemText;

  private AudioSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView audioItemArrow, @NonNull ConstraintLayout audioItemContainer,
      @NonNull AlarmTextView audioItemText) {
    this.rootView = rootView;
    this.audioItemArrow = audioItemArrow;
    this.audioItemContainer = audioItemContainer;
    this.audioItemText = audioItemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioSelectorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.audio_item_arrow;
      ImageView audioItemArrow = ViewBindings.findChildViewById(rootView, id);
      if (audioItemArrow == null) {
        break missingId;
      }

      // The root view itself is the container.
      ConstraintLayout audioItemContainer = (ConstraintLayout) rootView;

      id = R.id.audio_item_text;
      AlarmTextView audioItemText = ViewBindings.findChildViewById(rootView, id);
      if (audioItemText == null) {
        break missingId;
      }

      return new AudioSelectorBinding((ConstraintLayout) rootView, audioItemArrow,
          audioItemContainer, audioItemText);
    }
    // Only audio_item_arrow or audio_item_text can be named here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
