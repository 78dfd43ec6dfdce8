/*
 * Binds a ConstraintLayout holding a background image, an inner pill ConstraintLayout, a
 * SameSelectionBrandedSpinner and an AlarmRTLViewPager. inflate creates the view detached, adds it
 * to parent only when asked, and passes it to bind. bind finds the four children in order and
 * throws with the name of the first id it cannot find.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.view.AlarmRTLViewPager;
import com.lorvirio.alarmmobile.android.view.SameSelectionBrandedSpinner;

public final class LayoutSpinnerSwipeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  /**
   * A ConstraintLayout nested inside the root, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutPill;

  @NonNull
  public final SameSelectionBrandedSpinner spinnerDrop;

  @NonNull
  public final AlarmRTLViewPager viewPager;

  private LayoutSpinnerSwipeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView background, @NonNull ConstraintLayout constraintLayoutPill,
      @NonNull SameSelectionBrandedSpinner spinnerDrop, @NonNull AlarmRTLViewPager viewPager) {
    this.rootView = rootView;
    this.background = background;
    this.constraintLayoutPill = constraintLayoutPill;
    this.spinnerDrop = spinnerDrop;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpinnerSwipeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned root as this layout's ConstraintLayout;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_spinner_swipe_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpinnerSwipeViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Order: background, constraint_layout_pill, spinner_drop, view_pager. If spinner_drop is
    // missing, the exception names it and view_pager is not looked up.
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.constraint_layout_pill;
      // The generic lookup casts to ConstraintLayout, so a view of another type under this id
      // throws ClassCastException instead of reaching the missing-id message.
      ConstraintLayout constraintLayoutPill = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutPill == null) {
        break missingId;
      }

      id = R.id.spinner_drop;
      SameSelectionBrandedSpinner spinnerDrop = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDrop == null) {
        break missingId;
      }

      id = R.id.view_pager;
      AlarmRTLViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new LayoutSpinnerSwipeViewBinding((ConstraintLayout) rootView, background,
          constraintLayoutPill, spinnerDrop, viewPager);
    }
    // id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
