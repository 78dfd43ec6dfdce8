/*
 * Binds the single care recipient ambient card, whose only bound child is the user_info_container
 * include. bind finds that include under the given root, wraps it with WellnessStatusBinding.bind
 * and keeps the result, so the card's status views are reached through userInfoContainer.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding2.WellnessStatusBinding;
import com.lorvirio.alarmmobile.android.R;

/** Binds ambient_card_single_care_recipient: userInfoContainer. */
public final class AmbientCardSingleCareRecipientBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The include's own binding rather than its root view; use getRoot on it to reach the container
   * view itself.
   */
  @NonNull
  public final WellnessStatusBinding userInfoContainer;

  private AmbientCardSingleCareRecipientBinding(@NonNull ConstraintLayout rootView, @NonNull WellnessStatusBinding userInfoContainer) {
    this.rootView = rootView;
    this.userInfoContainer = userInfoContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmbientCardSingleCareRecipientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmbientCardSingleCareRecipientBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ambient_card_single_care_recipient, parent, false);
    // A true flag with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmbientCardSingleCareRecipientBinding bind(@NonNull View rootView) {
    int id;
    // If user_info_container is absent, the block is left before the nested bind runs, and the
    // exception names that id.
    missingId: {
      id = R.id.user_info_container;
      View userInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (userInfoContainer == null) {
        break missingId;
      }
      // Views missing inside the include make WellnessStatusBinding.bind throw here, with that
      // layout's id in the message.
      WellnessStatusBinding userInfoContainerBinding = WellnessStatusBinding.bind(userInfoContainer);

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new AmbientCardSingleCareRecipientBinding((ConstraintLayout) rootView, userInfoContainerBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
