/*
 * Wraps an already-inflated FrameLayout and gives typed access to its change-source image and its
 * polling overlay. The class has no inflate method, so callers pass an existing root to bind. bind
 * looks up both child ids in order and wraps the overlay in its own binding. It then either
 * returns a complete binding or throws, naming the first id it could not find.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;

public final class AudioContentExpandedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView audioChangeSourceButton;

  @NonNull
  public final AudioPollingOverlayBinding audioPollingOverlayExpanded;

  private AudioContentExpandedBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView audioChangeSourceButton,
      @NonNull AudioPollingOverlayBinding audioPollingOverlayExpanded) {
    this.rootView = rootView;
    this.audioChangeSourceButton = audioChangeSourceButton;
    this.audioPollingOverlayExpanded = audioPollingOverlayExpanded;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioContentExpandedBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return. The lines after
    // the block therefore run only on failure, with id still holding the missing view.
    missingId: {
      id = R.id.audio_change_source_button;
      ImageView audioChangeSourceButton = ViewBindings.findChildViewById(rootView, id);
      if (audioChangeSourceButton == null) {
        break missingId;
      }

      id = R.id.audio_polling_overlay_expanded;
      View audioPollingOverlayExpanded = ViewBindings.findChildViewById(rootView, id);
      if (audioPollingOverlayExpanded == null) {
        break missingId;
      }
      // The overlay view goes through AudioPollingOverlayBinding.bind, whose cast requires it to
      // be a FrameLayout.
      AudioPollingOverlayBinding binding_audioPollingOverlayExpanded = AudioPollingOverlayBinding.bind(audioPollingOverlayExpanded);

      // This cast throws ClassCastException unless the layout's top view is a FrameLayout.
      return new AudioContentExpandedBinding((FrameLayout) rootView, audioChangeSourceButton,
          binding_audioPollingOverlayExpanded);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
