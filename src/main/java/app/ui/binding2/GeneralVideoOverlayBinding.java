/*
 * Wraps a layout whose root view is itself the DynamicWidthSpinner, so no child lookups are
 * needed. inflate builds general_video_overlay and forwards the root to bind, which checks it for
 * null and casts it.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources2.R2;
import com.lorvirio.alarmmobile.android.view.wrapper.DynamicWidthSpinner;
import androidx.viewbinding.ViewBinding;

public final class GeneralVideoOverlayBinding implements ViewBinding {
  @NonNull
  private final DynamicWidthSpinner root;

  /**
   * Refers to the same object as root; both fields are set from the one rootView.
   */
  @NonNull
  public final DynamicWidthSpinner spinner;

  private GeneralVideoOverlayBinding(@NonNull DynamicWidthSpinner root,
      @NonNull DynamicWidthSpinner spinner) {
    this.root = root;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public DynamicWidthSpinner getRoot() {
    return root;
  }

  @NonNull
  public static GeneralVideoOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R2.LayoutIds.general_video_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneralVideoOverlayBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently in Java, so this check is what keeps a null root out of
    // the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with a ClassCastException.
    DynamicWidthSpinner spinner = (DynamicWidthSpinner) rootView;

    return new GeneralVideoOverlayBinding((DynamicWidthSpinner) rootView, spinner);
  }
}
