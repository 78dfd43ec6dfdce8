/*
 * Binds the camera model picker screen: a search bar frame, its query EditText, and an included
 * list layout wrapped in its own binding. Only bind is offered, so the view tree must be inflated
 * elsewhere and passed in. bind resolves the included list first by delegating to
 * SelectCameraModelListBinding.bind, then the search views. It fails with NullPointerException
 * naming the first id not found.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

/**
 * Typed views of select_camera_model_fragment: the views its screen reads, looked up by id.
 */
public final class SelectCameraModelFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is a nested binding rather than a view. Its root is the child with id
   * camera_list_container, and its own views are reached through it.
   */
  @NonNull
  public final SelectCameraModelListBinding cameraListContainer;

  @NonNull
  public final FrameLayout searchBarContainer;

  @NonNull
  public final EditText searchQuery;

  private SelectCameraModelFragmentBinding(@NonNull FrameLayout rootView, @NonNull SelectCameraModelListBinding cameraListContainer, @NonNull FrameLayout searchBarContainer, @NonNull EditText searchQuery) {
    this.rootView = rootView;
    this.cameraListContainer = cameraListContainer;
    this.searchBarContainer = searchBarContainer;
    this.searchQuery = searchQuery;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectCameraModelFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.camera_list_container;
      View cameraListContainer = ViewBindings.findChildViewById(rootView, id);
      if (cameraListContainer == null) {
        break missingId;
      }
      // Any view missing inside the included list throws from the nested bind with that inner id,
      // before search_bar_container is checked.
      SelectCameraModelListBinding binding_cameraListContainer = SelectCameraModelListBinding.bind(cameraListContainer);

      id = R.id.search_bar_container;
      FrameLayout searchBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchBarContainer == null) {
        break missingId;
      }

      id = R.id.search_query;
      EditText searchQuery = ViewBindings.findChildViewById(rootView, id);
      if (searchQuery == null) {
        break missingId;
      }

      return new SelectCameraModelFragmentBinding((FrameLayout) rootView, binding_cameraListContainer, searchBarContainer, searchQuery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
