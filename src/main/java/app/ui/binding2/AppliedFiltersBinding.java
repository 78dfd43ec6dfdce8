/*
 * Holds typed references to the views of an applied-filters layout: a count label, a scrollable
 * chip group, clear, create and manage buttons, a flow helper, a divider, a text label and a
 * spacer. Only bind is offered, so the caller must supply an already inflated tree whose root is a
 * ConstraintLayout. bind looks the children up in a fixed order and stops at the first one not
 * found; otherwise it passes them all to the private constructor. The divider is wrapped in its
 * own nested binding rather than kept as a bare view.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ViewIds;
import app.ui.binding3.DividerBinding;

import com.lorvirio.alarmmobile.commonui.view.GradientTextView;
import com.google.android.material.chip.ChipGroup;

public final class AppliedFiltersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GradientTextView appliedFiltersCount;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final HorizontalScrollView chipGroupScrollView;

  @NonNull
  public final ImageButton clearFiltersButton;

  @NonNull
  public final TextView createQuickFilterButton;

  @NonNull
  public final Flow createQuickFilterLayout;

  /**
   * Nested binding for the divider's sub-tree, built by DividerBinding.bind from the view found
   * under horizontal_divider; the divider's own views are reached through this object.
   */
  @NonNull
  public final DividerBinding horizontalDivider;

  @NonNull
  public final ImageView manageQuickFiltersButton;

  /**
   * Refers to the same ConstraintLayout as the root view, not to a separate child.
   */
  @NonNull
  public final ConstraintLayout quickFiltersLayout;

  @NonNull
  public final TextView quickFiltersText;

  @NonNull
  public final Space spacer;

  private AppliedFiltersBinding(@NonNull ConstraintLayout rootView,
      @NonNull GradientTextView appliedFiltersCount, @NonNull ChipGroup chipGroup,
      @NonNull HorizontalScrollView chipGroupScrollView, @NonNull ImageButton clearFiltersButton,
      @NonNull TextView createQuickFilterButton, @NonNull Flow createQuickFilterLayout,
      @NonNull DividerBinding horizontalDivider, @NonNull ImageView manageQuickFiltersButton,
      @NonNull ConstraintLayout quickFiltersLayout, @NonNull TextView quickFiltersText,
      @NonNull Space spacer) {
    this.rootView = rootView;
    this.appliedFiltersCount = appliedFiltersCount;
    this.chipGroup = chipGroup;
    this.chipGroupScrollView = chipGroupScrollView;
    this.clearFiltersButton = clearFiltersButton;
    this.createQuickFilterButton = createQuickFilterButton;
    this.createQuickFilterLayout = createQuickFilterLayout;
    this.horizontalDivider = horizontalDivider;
    this.manageQuickFiltersButton = manageQuickFiltersButton;
    this.quickFiltersLayout = quickFiltersLayout;
    this.quickFiltersText = quickFiltersText;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppliedFiltersBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // The lookups run in the order below, and that order decides which id is reported when several
    // are absent. With both chip_group and spacer absent, the block exits at chip_group, so only
    // that name appears in the message.
    missingId: {
      id = ViewIds.applied_filters_count;
      GradientTextView appliedFiltersCount = ViewBindings.findChildViewById(rootView, id);
      if (appliedFiltersCount == null) {
        break missingId;
      }

      id = ViewIds.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = ViewIds.chip_group_scroll_view;
      HorizontalScrollView chipGroupScrollView = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupScrollView == null) {
        break missingId;
      }

      id = ViewIds.clear_filters_button;
      ImageButton clearFiltersButton = ViewBindings.findChildViewById(rootView, id);
      if (clearFiltersButton == null) {
        break missingId;
      }

      id = ViewIds.create_quick_filter_button;
      TextView createQuickFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (createQuickFilterButton == null) {
        break missingId;
      }

      id = ViewIds.create_quick_filter_layout;
      // Flow is a ConstraintLayout helper rather than a drawing widget, yet bind requires it like
      // any other child.
      Flow createQuickFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (createQuickFilterLayout == null) {
        break missingId;
      }

      id = ViewIds.horizontal_divider;
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }
      // Runs only after the divider view was found, so this path never passes null to
      // DividerBinding.bind. Exceptions thrown by that call are not caught here and do not produce
      // the message below.
      DividerBinding horizontalDividerBinding = DividerBinding.bind(horizontalDivider);

      id = ViewIds.manage_quick_filters_button;
      ImageView manageQuickFiltersButton = ViewBindings.findChildViewById(rootView, id);
      if (manageQuickFiltersButton == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup, so it can never lead to the missing-view
      // branch. A root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout quickFiltersLayout = (ConstraintLayout) rootView;

      id = ViewIds.quick_filters_text;
      TextView quickFiltersText = ViewBindings.findChildViewById(rootView, id);
      if (quickFiltersText == null) {
        break missingId;
      }

      id = ViewIds.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      return new AppliedFiltersBinding((ConstraintLayout) rootView, appliedFiltersCount, chipGroup,
          chipGroupScrollView, clearFiltersButton, createQuickFilterButton,
          createQuickFilterLayout, horizontalDividerBinding, manageQuickFiltersButton,
          quickFiltersLayout, quickFiltersText, spacer);
    }
    // Reached only through a break, when id still names the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
