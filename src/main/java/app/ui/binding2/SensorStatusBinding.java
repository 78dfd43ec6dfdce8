/*
 * Wraps a layout whose root is a SensorStatusView and has no child lookups, so bind only
 * null-checks and casts the root.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorvirio.alarmmobile.android.feature.security.view.SensorStatusView;

/**
 * Binding for the root SensorStatusView element.
 */
public final class SensorStatusBinding implements ViewBinding {
  @NonNull
  private final SensorStatusView rootView;

  private SensorStatusBinding(@NonNull SensorStatusView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SensorStatusView getRoot() {
    return rootView;
  }

  @NonNull
  public static SensorStatusBinding bind(@NonNull View rootView) {
    // Casting null does not fail, so this check is what keeps a null root out of the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException if the root is not a SensorStatusView.
    return new SensorStatusBinding((SensorStatusView) rootView);
  }
}
