/*
 * Builds a binding for a ConstraintLayout-rooted layout containing one RecyclerView, either from
 * LayoutIds.mvtu_reorder_fragment via inflate or from an existing root via bind. Both inflate
 * overloads finish in bind, so the recycler lookup and its failure are handled in one place.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

/**
 * This binding class is used to inflate and bind the view for the MVTU list of cameras.
 */
public final class CamerasListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the id ViewIds.cameras_list_recycler, whose name differs from the field name.
   */
  @NonNull
  public final RecyclerView camerasList;

  private CamerasListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView camerasList) {
    this.rootView = rootView;
    this.camerasList = camerasList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CamerasListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is detached and its root's layout attributes
    // are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamerasListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.mvtu_reorder_fragment, parent, false);
    // A true attachToParent requires a non-null parent; the root is added as the parent's last
    // child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CamerasListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.cameras_list_recycler;
      RecyclerView camerasList = ViewBindings.findChildViewById(rootView, id);
      if (camerasList == null) {
        break missingId;
      }

      return new CamerasListBinding((ConstraintLayout) rootView, camerasList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
