package app.ui.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding of the included watering progress wheel that its parent binding binds by id: its root and
 * the progress ring (irrigation_progress_bar, as the older irrigation card looked it up).
 */
public final class WateringProgressWheelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar progressView;

  private WateringProgressWheelBinding(@NonNull View rootView, @NonNull ProgressBar progressView) {
    this.rootView = rootView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WateringProgressWheelBinding bind(@NonNull View rootView) {
    int id = app.resources2.R2.ViewIds.irrigation_progress_bar;
    ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
    if (progressView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new WateringProgressWheelBinding(rootView, progressView);
  }
}
