/*
 * Binds an existing ConstraintLayout root that holds a RecyclerView and a BrandedProgressBar.
 * There is no inflate method, so the root must be created elsewhere. bind finds the recycler under
 * manage_quick_filter_recycler_view and the progress bar under manage_quick_filters_spinner, in
 * that order, and builds the binding only when both are present.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;

import app.resources2.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ManageQuickFiltersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView manageQuickFilterRecyclerView;

  @NonNull
  public final BrandedProgressBar manageQuickFiltersSpinner;

  private ManageQuickFiltersBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView manageQuickFilterRecyclerView,
      @NonNull BrandedProgressBar manageQuickFiltersSpinner) {
    this.rootView = rootView;
    this.manageQuickFilterRecyclerView = manageQuickFilterRecyclerView;
    this.manageQuickFiltersSpinner = manageQuickFiltersSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Both children are required. A missing one throws NullPointerException carrying its resource
   * name, rather than producing a binding with a null field. If both are missing, the recycler's
   * id is the one named, since it is looked up first. The cast to ConstraintLayout happens only
   * after both lookups succeed.
   */
  @NonNull
  public static ManageQuickFiltersBinding bind(@NonNull View rootView) {
    // On the first missing required view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.manage_quick_filter_recycler_view;
      RecyclerView manageQuickFilterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (manageQuickFilterRecyclerView == null) {
        break missingId;
      }

      id = R.id.manage_quick_filters_spinner;
      BrandedProgressBar manageQuickFiltersSpinner = ViewBindings.findChildViewById(rootView, id);
      if (manageQuickFiltersSpinner == null) {
        break missingId;
      }

      return new ManageQuickFiltersBinding((ConstraintLayout) rootView,
          manageQuickFilterRecyclerView, manageQuickFiltersSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
