/*
 * Binds the selector, a ConstraintLayout holding an arrow image and a text view;
 * AudioPlaybackFragmentBinding uses it as a nested binding. It offers two inflate forms and bind.
 * The root is exposed both through getRoot and as the public container field.
 */
package app.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import audiores.R;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class AudioSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AlarmTextView text;

  private AudioSelectorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull ConstraintLayout container, @NonNull AlarmTextView text) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.container = container;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching, the same as calling the three-argument
   * inflate with null and false.
   */
  @NonNull
  public static AudioSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.audio_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.audio_item_arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // The container is the root itself, so it is cast rather than looked up. The cast sits
      // between the two lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException before a missing text view would be noticed.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.audio_item_text;
      AlarmTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new AudioSelectorBinding((ConstraintLayout) rootView, arrow, container, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
