/*
 * Binds a FrameLayout root that holds a RecyclerView for tiles. Only bind is provided, so callers
 * inflate the layout themselves and pass its root. bind requires the RecyclerView by id and throws
 * a NullPointerException naming it when absent.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;

public final class TileRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final RecyclerView tileRecyclerView;

  private TileRecyclerViewBinding(
      @NonNull FrameLayout root,
      @NonNull FrameLayout frame,
      @NonNull RecyclerView tileRecyclerView) {
    this.root = root;
    this.frame = frame;
    this.tileRecyclerView = tileRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static TileRecyclerViewBinding bind(@NonNull View rootView) {
    // The root is cast first, so a root that is not a FrameLayout fails with ClassCastException
    // before the RecyclerView is searched.
    FrameLayout frame = (FrameLayout) rootView;

    int id = R.id.tile_recycler_view;
    RecyclerView tileRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (tileRecyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // frame and root are the same object.
    return new TileRecyclerViewBinding((FrameLayout) rootView, frame, tileRecyclerView);
  }
}
