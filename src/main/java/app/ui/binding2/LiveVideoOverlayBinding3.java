/*
 * Wraps the root of the live_video_overlay_mvtu_grid layout with no child fields, so the binding
 * only inflates that layout and exposes its ConstraintLayout root. inflate builds the view, adds
 * it to the parent on request, then passes it to bind, which checks it for null and casts it.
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

public final class LiveVideoOverlayBinding3 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LiveVideoOverlayBinding3(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveVideoOverlayBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here; the view is added explicitly below only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.live_video_overlay_mvtu_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveVideoOverlayBinding3 bind(@NonNull View rootView) {
    // With no child lookups there is no id to report, so the null check names the parameter
    // instead; a root that is not a ConstraintLayout throws ClassCastException on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LiveVideoOverlayBinding3((ConstraintLayout) rootView);
  }
}
