/*
 * Inflates or binds a layout whose root LinearLayout is also its only exposed view, container;
 * there are no child lookups.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources2.LayoutIds;

/**
 * Binding for the root LinearLayout element.
 */
public final class WifiCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, so views added to it go straight into the root.
   */
  @NonNull
  public final LinearLayout container;

  private WifiCardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned root is this layout's and not the parent.
    View root = inflater.inflate(LayoutIds.card_wifi_container, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiCardBinding bind(@NonNull View rootView) {
    // Guards against null, since the cast below would let null through to the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout container = (LinearLayout) rootView;

    return new WifiCardBinding((LinearLayout) rootView, container);
  }
}
