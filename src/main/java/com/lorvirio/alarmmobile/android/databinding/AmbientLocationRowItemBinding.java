/*
 * Binds a location row tree, a LinearLayout root holding one radio button, to typed fields. Both
 * inflate overloads lead to bind. The one-argument form supplies no parent and no attaching, and
 * the three-argument form uses the given parent for layout parameters. bind checks that the radio
 * button exists before wrapping it with the root.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.BrandedRadioButton;

public final class AmbientLocationRowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandedRadioButton primaryFenceRadioButton;

  private AmbientLocationRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull BrandedRadioButton primaryFenceRadioButton) {
    this.rootView = rootView;
    this.primaryFenceRadioButton = primaryFenceRadioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmbientLocationRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout parameters from a container. The false value
    // keeps the attach branch, which dereferences parent, from running.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmbientLocationRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ambient_location_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmbientLocationRowItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a failure can report which view is missing.
    int id;
    // If primary_fence_radio_button is absent, the block is left with id holding that id, and the
    // code after the block throws.
    missingId: {
      id = R.id.primary_fence_radio_button;
      BrandedRadioButton primaryFenceRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryFenceRadioButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new AmbientLocationRowItemBinding((LinearLayout) rootView, primaryFenceRadioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
