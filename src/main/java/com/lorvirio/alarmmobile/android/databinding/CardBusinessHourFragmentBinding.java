/*
 * Binds a card whose root view is itself a BusinessHourLayout. It exposes that root under two
 * names plus one required LinearLayout child found by id.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.businesshour.ui.view.BusinessHourLayout;

public final class CardBusinessHourFragmentBinding implements ViewBinding {
  @NonNull
  private final BusinessHourLayout rootView;

  @NonNull
  public final BusinessHourLayout businessHourLayout;

  @NonNull
  public final LinearLayout cardBusinessHourRoot;

  private CardBusinessHourFragmentBinding(@NonNull BusinessHourLayout rootView,
      @NonNull BusinessHourLayout businessHourLayout, @NonNull LinearLayout cardBusinessHourRoot) {
    this.rootView = rootView;
    this.businessHourLayout = businessHourLayout;
    this.cardBusinessHourRoot = cardBusinessHourRoot;
  }

  @Override
  @NonNull
  public BusinessHourLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBusinessHourFragmentBinding bind(@NonNull View rootView) {
    // The root is cast, not searched for, so businessHourLayout and getRoot return the same
    // object, and a root of another type throws ClassCastException here.
    BusinessHourLayout businessHourLayout = (BusinessHourLayout) rootView;

    // With a single lookup there is no labelled block; a miss is reported at once, by resource
    // name, in a NullPointerException.
    int id = R.id.card_business_hour_root;
    LinearLayout cardBusinessHourRoot = ViewBindings.findChildViewById(rootView, id);
    if (cardBusinessHourRoot == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: "
          .concat(missingId));
    }

    return new CardBusinessHourFragmentBinding((BusinessHourLayout) rootView, businessHourLayout,
        cardBusinessHourRoot);
  }
}
