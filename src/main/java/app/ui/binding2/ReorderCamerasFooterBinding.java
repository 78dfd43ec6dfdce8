/*
 * Inflates the mvtu_reorder_cameras_footer layout and exposes its ConstraintLayout root, with no
 * child views bound. inflate creates the view, adds it to the parent only on request, and hands
 * the root to bind, which checks it for null and casts it.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.R;
import androidx.viewbinding.ViewBinding;

public final class ReorderCamerasFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ReorderCamerasFooterBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReorderCamerasFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding it explicitly below keeps the value
    // passed to bind the footer's own root rather than the parent.
    View root = inflater.inflate(R.layout.mvtu_reorder_cameras_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReorderCamerasFooterBinding bind(@NonNull View rootView) {
    // No ids are looked up, so this null check is the only failure bind reports by message; a root
    // of any other type fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ReorderCamerasFooterBinding((ConstraintLayout) rootView);
  }
}
