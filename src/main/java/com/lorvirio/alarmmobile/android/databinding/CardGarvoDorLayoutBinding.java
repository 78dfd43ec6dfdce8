/*
 * Binds a card whose root is a ConstraintLayout, looking up six required children by id in bind
 * and keeping them as final fields alongside the root. The instance holds only these references.
 * The root is cast only when the binding is built, after all six lookups have succeeded. A missing
 * child ends bind with a NullPointerException naming the first absent id in lookup order.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.android.view.BoundedLinearLayout;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;

public final class CardGarvoDorLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoundedLinearLayout baaNotSetUpContainer;

  @NonNull
  public final LinearLayout baaPageIndicatorLayout;

  @NonNull
  public final AlarmTextView baaSupportNotSetUp;

  @NonNull
  public final ActionButton baaSupportNotSetUpButton;

  @NonNull
  public final ViewPager2 cardBaaPager2;

  @NonNull
  public final BrandedProgressBar loadingSpinner;

  /**
   * Private, so bind is the only way to obtain an instance, and every field has been null-checked
   * before it is assigned.
   */
  private CardGarvoDorLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoundedLinearLayout baaNotSetUpContainer,
      @NonNull LinearLayout baaPageIndicatorLayout, @NonNull AlarmTextView baaSupportNotSetUp,
      @NonNull ActionButton baaSupportNotSetUpButton, @NonNull ViewPager2 cardBaaPager2,
      @NonNull BrandedProgressBar loadingSpinner) {
    this.rootView = rootView;
    this.baaNotSetUpContainer = baaNotSetUpContainer;
    this.baaPageIndicatorLayout = baaPageIndicatorLayout;
    this.baaSupportNotSetUp = baaSupportNotSetUp;
    this.baaSupportNotSetUpButton = baaSupportNotSetUpButton;
    this.cardBaaPager2 = cardBaaPager2;
    this.loadingSpinner = loadingSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardGarvoDorLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The block can only be left by its final return or by a break, so the code after it runs only
    // on a miss, with id naming the failed lookup.
    missingId: {
      id = R.id.baa_not_set_up_container;
      BoundedLinearLayout baaNotSetUpContainer = ViewBindings.findChildViewById(rootView, id);
      if (baaNotSetUpContainer == null) {
        break missingId;
      }

      id = R.id.baa_page_indicator_layout;
      LinearLayout baaPageIndicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (baaPageIndicatorLayout == null) {
        break missingId;
      }

      id = R.id.baa_support_not_set_up;
      AlarmTextView baaSupportNotSetUp = ViewBindings.findChildViewById(rootView, id);
      if (baaSupportNotSetUp == null) {
        break missingId;
      }

      id = R.id.baa_support_not_set_up_button;
      ActionButton baaSupportNotSetUpButton = ViewBindings.findChildViewById(rootView, id);
      if (baaSupportNotSetUpButton == null) {
        break missingId;
      }

      id = R.id.card_baa_pager2;
      ViewPager2 cardBaaPager2 = ViewBindings.findChildViewById(rootView, id);
      if (cardBaaPager2 == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      BrandedProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens here, so a root of another type shows up as
      // ClassCastException only after every child was found.
      return new CardGarvoDorLayoutBinding((ConstraintLayout) rootView,
          baaNotSetUpContainer, baaPageIndicatorLayout, baaSupportNotSetUp, baaSupportNotSetUpButton,
          cardBaaPager2, loadingSpinner);
    }
    // If baa_support_not_set_up_button and loading_spinner were both missing, the message names
    // baa_support_not_set_up_button, the earlier of the two lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
