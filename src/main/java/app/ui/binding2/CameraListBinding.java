/*
 * Wraps an existing view tree for a camera list: bind finds three children of the root by id and
 * turns one of them into its own nested binding. It throws with the name of the first id it cannot
 * find. There is no inflate method, so callers must supply a root that is already inflated.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.commonui.view.BrandedEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CameraListBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding built from the found container view, not the view itself.
   */
  public final CameraListContainerBinding cameraListContainer;

  public final LinearLayout searchBarContainer;

  public final BrandedEditText searchQuery;

  private CameraListBinding(ConstraintLayout rootView,
      CameraListContainerBinding cameraListContainer, LinearLayout searchBarContainer,
      BrandedEditText searchQuery) {
    this.rootView = rootView;
    this.cameraListContainer = cameraListContainer;
    this.searchBarContainer = searchBarContainer;
    this.searchQuery = searchQuery;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CameraListBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.camera_list_container;
      View cameraListContainer = ViewBindings.findChildViewById(rootView, id);
      if (cameraListContainer == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the search bar and query
      // are checked.
      CameraListContainerBinding binding_cameraListContainer = CameraListContainerBinding.bind(cameraListContainer);

      id = ViewIds.search_bar_container;
      LinearLayout searchBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchBarContainer == null) {
        break missingId;
      }

      id = ViewIds.search_query;
      BrandedEditText searchQuery = ViewBindings.findChildViewById(rootView, id);
      if (searchQuery == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups pass, so a root that is not a
      // ConstraintLayout fails with ClassCastException instead of the missing-view error.
      return new CameraListBinding((ConstraintLayout) rootView, binding_cameraListContainer,
          searchBarContainer, searchQuery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
