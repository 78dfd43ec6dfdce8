/*
 * Wraps an already-inflated ConstraintLayout and exposes its single AlarmTextView child, which
 * bind finds by id. If that child is missing, bind throws a NullPointerException whose message
 * names the id.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class AudioNoFavoritesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlarmTextView audioFavoritesText;

  private AudioNoFavoritesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlarmTextView audioFavoritesText) {
    this.rootView = rootView;
    this.audioFavoritesText = audioFavoritesText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioNoFavoritesBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Breaking out of this labeled block skips the return. Reaching the lines below therefore
    // means the lookup for id returned null.
    missingId: {
      id = R.id.audio_favorites_text;
      AlarmTextView audioFavoritesText = ViewBindings.findChildViewById(rootView, id);
      if (audioFavoritesText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new AudioNoFavoritesBinding((ConstraintLayout) rootView, audioFavoritesText);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
