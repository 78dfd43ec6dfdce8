/*
 * Binds a ConstraintLayout root that holds one required RecyclerView. bind looks the list up by id
 * and throws, naming the id, when it is absent; otherwise it stores the list with the cast root.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ViewIds;

public final class NoiseSensorsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private NoiseSensorsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoiseSensorsBinding bind(@NonNull View rootView) {
    // With a single child there is no labeled block, and the failure is thrown right where the
    // lookup comes back null.
    int id = ViewIds.noise_sensors_recycler_view;
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new NoiseSensorsBinding((ConstraintLayout) rootView, recyclerView);
  }
}
