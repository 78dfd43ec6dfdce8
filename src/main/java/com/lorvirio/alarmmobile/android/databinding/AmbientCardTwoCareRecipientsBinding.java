/*
 * Binds the two care recipients ambient card, which holds two copies of the same wellness status
 * include, one on each side. bind finds the left include, wraps it with
 * WellnessStatusBinding.bind, and then does the same for the right include. The card is built only
 * when both sides resolve. Callers reach each recipient's status views through the matching field.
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

/** Binds ambient_card_two_care_recipients: leftUserInfoContainer, rightUserInfoContainer. */
public final class AmbientCardTwoCareRecipientsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both fields use the same binding type, so the same code can fill either side; only the
   * container id differs.
   */
  @NonNull
  public final WellnessStatusBinding leftUserInfoContainer;

  @NonNull
  public final WellnessStatusBinding rightUserInfoContainer;

  private AmbientCardTwoCareRecipientsBinding(@NonNull ConstraintLayout rootView, @NonNull WellnessStatusBinding leftUserInfoContainer, @NonNull WellnessStatusBinding rightUserInfoContainer) {
    this.rootView = rootView;
    this.leftUserInfoContainer = leftUserInfoContainer;
    this.rightUserInfoContainer = rightUserInfoContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmbientCardTwoCareRecipientsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmbientCardTwoCareRecipientsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ambient_card_two_care_recipients, parent, false);
    // Passing true with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmbientCardTwoCareRecipientsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A missing container breaks out with id naming it. For example, with the left include
      // present and the right one absent, the left is bound first, and then the exception names
      // right_user_info_container.
      id = R.id.left_user_info_container;
      View leftUserInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftUserInfoContainer == null) {
        break missingId;
      }
      // The left include is fully bound before the right one is looked up, so a fault inside the
      // left include is reported even when the right container is also missing.
      WellnessStatusBinding leftUserInfoContainerBinding = WellnessStatusBinding.bind(leftUserInfoContainer);

      id = R.id.right_user_info_container;
      View rightUserInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightUserInfoContainer == null) {
        break missingId;
      }
      WellnessStatusBinding rightUserInfoContainerBinding = WellnessStatusBinding.bind(rightUserInfoContainer);

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new AmbientCardTwoCareRecipientsBinding((ConstraintLayout) rootView, leftUserInfoContainerBinding, rightUserInfoContainerBinding);
    }
    // Reached only by a break; getResourceName gives the package:type/name form of the missing id
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
