/*
 * Binds a filters screen with a ConstraintLayout root. The root holds a barrier, a feature list, a
 * scroll view, apply and clear-all buttons, a progress bar, an overlay view, and an included time
 * frame section wrapped in a nested FiltersBinding. bind checks eight ids in alphabetical order
 * and throws with the first missing one's name. The nested binding is built only after its
 * container is found, and the root is cast last.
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

import com.lorvirio.alarmmobile.android.view.DefaultButton;
import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;

import app.resources2.R2;

public final class ZalnoZaFiltersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier helper, looked up and held like any other child.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Bound from saved_clips_filters_apply_button; the clear-all, spinner and overlay fields below
   * also come from saved_clips_filters ids.
   */
  @NonNull
  public final ActionButton clearApplyActionButton;

  @NonNull
  public final DefaultButton clearAllButton;

  @NonNull
  public final RecyclerView featureRecyclerView;

  @NonNull
  public final FiltersBinding filterTimeFrameContent;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final BrandedProgressBar progressBar;

  /**
   * Typed as a plain View, so a view of any class with the overlay id satisfies the lookup.
   */
  @NonNull
  public final View viewOverlay;

  private ZalnoZaFiltersBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ActionButton clearApplyActionButton, @NonNull DefaultButton clearAllButton,
      @NonNull RecyclerView featureRecyclerView,
      @NonNull FiltersBinding filterTimeFrameContent, @NonNull NestedScrollView nestedScrollView,
      @NonNull BrandedProgressBar progressBar, @NonNull View viewOverlay) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.clearApplyActionButton = clearApplyActionButton;
    this.clearAllButton = clearAllButton;
    this.featureRecyclerView = featureRecyclerView;
    this.filterTimeFrameContent = filterTimeFrameContent;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.viewOverlay = viewOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZalnoZaFiltersBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R2.ViewIds.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R2.ViewIds.feature_recycler_view;
      RecyclerView featureRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (featureRecyclerView == null) {
        break missingId;
      }

      id = R2.ViewIds.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // Checked after nested_scroll_view because lookups follow id order, not field order.
      id = R2.ViewIds.saved_clips_filters_apply_button;
      ActionButton clearApplyActionButton = ViewBindings.findChildViewById(rootView, id);
      if (clearApplyActionButton == null) {
        break missingId;
      }

      id = R2.ViewIds.saved_clips_filters_clear_all_button;
      DefaultButton clearAllButton = ViewBindings.findChildViewById(rootView, id);
      if (clearAllButton == null) {
        break missingId;
      }

      id = R2.ViewIds.saved_clips_filters_spinner;
      BrandedProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R2.ViewIds.saved_clips_filters_view_overlay;
      View viewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewOverlay == null) {
        break missingId;
      }

      // time_frame_content is checked last, so its nested bind runs only after all seven other
      // children have been found.
      id = R2.ViewIds.time_frame_content;
      View filterTimeFrameContent = ViewBindings.findChildViewById(rootView, id);
      if (filterTimeFrameContent == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method unchanged, before the
      // root cast is reached.
      FiltersBinding binding_filterTimeFrameContent = FiltersBinding.bind(filterTimeFrameContent);

      // The ConstraintLayout cast throws ClassCastException for another root type, but only once
      // every lookup and the nested bind have succeeded.
      return new ZalnoZaFiltersBinding((ConstraintLayout) rootView, barrier,
          clearApplyActionButton, clearAllButton, featureRecyclerView,
          binding_filterTimeFrameContent, nestedScrollView, progressBar, viewOverlay);
    }
    // Turns the numeric id of the first missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
