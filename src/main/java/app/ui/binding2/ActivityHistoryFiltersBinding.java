/*
 * Wraps an inflated filters screen so callers reach its views through typed final fields instead
 * of repeated lookups. The static bind method searches the given root for eleven child ids in a
 * fixed order, wraps two of the found views in nested bindings, and hands everything to the
 * private constructor. If any lookup returns null, control leaves the labeled block with that id
 * still held, and an exception naming the resource is thrown. Because the constructor is private
 * and called only at the end of that block, no partly filled instance is created.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ViewIds;

import com.lorvirio.alarmmobile.android.view.DefaultButton;
import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;
import com.lorvirio.alarmmobile.commonui.view.ToolbarTextView;

public final class ActivityHistoryFiltersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ActionButton applyButton;

  @NonNull
  public final DefaultButton clearButton;

  @NonNull
  public final BrandedProgressBar spinner;

  @NonNull
  public final ToolbarTextView tabletToolbar;

  @NonNull
  public final View tabletToolbarShadow;

  @NonNull
  public final View viewOverlay;

  @NonNull
  public final Barrier barrier;

  /**
   * Holds the nested binding built from the view under edit_quick_filter_time_frame, not the raw
   * view, so callers reach its children through that binding's fields.
   */
  @NonNull
  public final QuickFilterBinding timeFrame;

  @NonNull
  public final RecyclerView featureRecyclerView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Holds the nested binding built from the view under time_frame_content, created the same way as
   * timeFrame.
   */
  @NonNull
  public final FiltersBinding timeFrameContent;

  private ActivityHistoryFiltersBinding(@NonNull final ConstraintLayout root,
      @NonNull final ActionButton applyButton, @NonNull final DefaultButton clearButton,
      @NonNull final BrandedProgressBar spinner,
      @NonNull final ToolbarTextView tabletToolbar,
      @NonNull final View tabletToolbarShadow, @NonNull final View viewOverlay,
      @NonNull final Barrier barrier, @NonNull final QuickFilterBinding timeFrame,
      @NonNull final RecyclerView featureRecyclerView,
      @NonNull final NestedScrollView nestedScrollView,
      @NonNull final FiltersBinding timeFrameContent) {
    this.root = root;
    this.applyButton = applyButton;
    this.clearButton = clearButton;
    this.spinner = spinner;
    this.tabletToolbar = tabletToolbar;
    this.tabletToolbarShadow = tabletToolbarShadow;
    this.viewOverlay = viewOverlay;
    this.barrier = barrier;
    this.timeFrame = timeFrame;
    this.featureRecyclerView = featureRecyclerView;
    this.nestedScrollView = nestedScrollView;
    this.timeFrameContent = timeFrameContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityHistoryFiltersBinding bind(@NonNull final View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed and the code after the block can report it.
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null when
      // nothing matches. Its generic result is cast to the declared type on assignment, so a view
      // of another class fails with ClassCastException rather than null. Lookups run in this
      // order, so when several views are absent only the first is named.
      id = ViewIds.activity_history_filters_apply_button;
      final ActionButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = ViewIds.activity_history_filters_clear_button;
      final DefaultButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = ViewIds.activity_history_filters_spinner;
      final BrandedProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = ViewIds.activity_history_filters_tablet_toolbar;
      final ToolbarTextView tabletToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tabletToolbar == null) {
        break missingId;
      }

      id = ViewIds.activity_history_filters_tablet_toolbar_shadow;
      final View tabletToolbarShadow = ViewBindings.findChildViewById(rootView, id);
      if (tabletToolbarShadow == null) {
        break missingId;
      }

      id = ViewIds.activity_history_filters_view_overlay;
      final View viewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewOverlay == null) {
        break missingId;
      }

      id = ViewIds.barrier;
      final Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ViewIds.edit_quick_filter_time_frame;
      final View timeFrame = ViewBindings.findChildViewById(rootView, id);
      if (timeFrame == null) {
        break missingId;
      }
      // The nested bind runs only after the null check above. Any exception it throws for its own
      // missing views propagates unchanged and is not reported through the missingId path here.
      final QuickFilterBinding binding_timeFrame = QuickFilterBinding.bind(timeFrame);

      id = ViewIds.feature_recycler_view;
      final RecyclerView featureRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (featureRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.nested_scroll_view;
      final NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = ViewIds.time_frame_content;
      final View timeFrameContent = ViewBindings.findChildViewById(rootView, id);
      if (timeFrameContent == null) {
        break missingId;
      }
      final FiltersBinding binding_timeFrameContent = FiltersBinding.bind(timeFrameContent);

      // The cast to ConstraintLayout happens only after every child was found, so a root of
      // another type fails with ClassCastException, not with the missing-view message.
      return new ActivityHistoryFiltersBinding((ConstraintLayout) rootView, applyButton,
          clearButton, spinner, tabletToolbar, tabletToolbarShadow, viewOverlay, barrier,
          binding_timeFrame, featureRecyclerView, nestedScrollView, binding_timeFrameContent);
    }
    // Reached only through a break. The label and this local share a name without conflict because
    // Java keeps labels and variables in separate namespaces.
    String missingId;
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable.
    missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
