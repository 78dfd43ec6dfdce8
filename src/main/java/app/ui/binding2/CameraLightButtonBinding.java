/*
 * Binds a camera light control whose FrameLayout root holds an image button and a progress bar.
 * bind is the only factory, so the caller supplies an already inflated view. The root is returned
 * both by getRoot and as container, and the two children are required.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;
import com.lorvirio.alarmmobile.commonui.view.TintableImageView;

public final class CameraLightButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TintableImageView cameraLightButton;

  /**
   * Same object as rootView; the child search does not match the root, so it is cast instead.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final BrandedProgressBar cameraLightProgressBar;

  private CameraLightButtonBinding(@NonNull FrameLayout rootView,
      @NonNull TintableImageView cameraLightButton, @NonNull FrameLayout container,
      @NonNull BrandedProgressBar cameraLightProgressBar) {
    this.rootView = rootView;
    this.cameraLightButton = cameraLightButton;
    this.container = container;
    this.cameraLightProgressBar = cameraLightProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraLightButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.camera_light_button;
      TintableImageView cameraLightButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraLightButton == null) {
        break missingId;
      }

      // This cast sits between the two lookups, so a root that is not a FrameLayout throws
      // ClassCastException only after camera_light_button was found.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.camera_light_progress_bar;
      BrandedProgressBar cameraLightProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (cameraLightProgressBar == null) {
        break missingId;
      }

      return new CameraLightButtonBinding((FrameLayout) rootView, cameraLightButton, container,
          cameraLightProgressBar);
    }
    // id is either camera_light_button or camera_light_progress_bar, whichever lookup returned
    // null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
