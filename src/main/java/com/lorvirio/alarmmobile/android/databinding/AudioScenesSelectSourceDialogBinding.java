/*
 * Binds the views of the audio_scenes_select_source_dialog layout, whose root is a ScrollView, and
 * exposes its source container and divider as typed fields. Either inflate overload builds the
 * layout and passes its root to bind. bind finds both children or throws, naming the first one
 * that is missing.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;

public final class AudioScenesSelectSourceDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout audioSourcesContainer;

  @NonNull
  public final View divider;

  private AudioScenesSelectSourceDialogBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout audioSourcesContainer, @NonNull View divider) {
    this.rootView = rootView;
    this.audioSourcesContainer = audioSourcesContainer;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioScenesSelectSourceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a view that has no parent yet: nothing is attached, and no parent is
    // used to build the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioScenesSelectSourceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below rather than by the inflater, so the returned root is the
    // ScrollView that bind expects. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.audio_scenes_select_source_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioScenesSelectSourceDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.audio_sources_container;
      LinearLayout audioSourcesContainer = ViewBindings.findChildViewById(rootView, id);
      if (audioSourcesContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ScrollView.
      return new AudioScenesSelectSourceDialogBinding((ScrollView) rootView, audioSourcesContainer,
          divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
