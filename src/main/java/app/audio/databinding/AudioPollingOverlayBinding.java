/*
 * Wraps a FrameLayout overlay that has no child views to resolve, so bind only checks for null and
 * casts; AudioControllersBinding uses it as a nested binding.
 */
package app.audio.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AudioPollingOverlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private AudioPollingOverlayBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioPollingOverlayBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AudioPollingOverlayBinding((FrameLayout) rootView);
  }
}
