/*
 * Provides typed access to an LED tutorial screen's text, image and header. inflate builds the
 * tree detached, optionally adds it to parent, and then calls bind. bind resolves three ids in
 * order, wraps the header's root in its own binding, and only then builds the holder.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;

/**
 * Binds R.layout.led_tutorial_fragment: a ConstraintLayout root with a TextView, an ImageView and
 * an included header. The header is bound through TorriDexHeaderBinding.
 */
public final class LedTutorialFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView additionalLedInformation;

  @NonNull
  public final ImageView ledGif;

  /**
   * Filled from the id led_tutorial_camera_installations_header_view, not from an id matching this
   * field's name, so the field and that id must be changed together.
   */
  @NonNull
  public final TorriDexHeaderBinding ledTutorialTorriDexHeaderView;

  private LedTutorialFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView additionalLedInformation, @NonNull ImageView ledGif,
      @NonNull TorriDexHeaderBinding ledTutorialTorriDexHeaderView) {
    this.rootView = rootView;
    this.additionalLedInformation = additionalLedInformation;
    this.ledGif = ledGif;
    this.ledTutorialTorriDexHeaderView = ledTutorialTorriDexHeaderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LedTutorialFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; with attachToParent true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.led_tutorial_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LedTutorialFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Order: additional_led_information, led_gif, then the header. If led_gif is missing, the
    // exception names it and the header is neither looked up nor bound.
    missingId: {
      id = R.id.additional_led_information;
      TextView additionalLedInformation = ViewBindings.findChildViewById(rootView, id);
      if (additionalLedInformation == null) {
        break missingId;
      }

      id = R.id.led_gif;
      ImageView ledGif = ViewBindings.findChildViewById(rootView, id);
      if (ledGif == null) {
        break missingId;
      }

      id = R.id.led_tutorial_camera_installations_header_view;
      // Kept as plain View because TorriDexHeaderBinding.bind takes a View.
      View ledTutorialTorriDexHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (ledTutorialTorriDexHeaderView == null) {
        break missingId;
      }
      // If this nested bind throws, its exception propagates as is rather than through the
      // missing-id message below.
      TorriDexHeaderBinding binding_ledTutorialTorriDexHeaderView = TorriDexHeaderBinding.bind(ledTutorialTorriDexHeaderView);

      // The root must be a ConstraintLayout; the header is stored as its binding, not as the raw
      // view.
      return new LedTutorialFragmentBinding((ConstraintLayout) rootView, additionalLedInformation,
          ledGif, binding_ledTutorialTorriDexHeaderView);
    }
    // Reached only by a break; id names the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
