/*
 * Wraps the FrameLayout-rooted siren overlay and its single tintable image, either inflating it
 * from camera_siren_overlay or binding an existing root. The root itself serves as the layout
 * field, so only the siren image is looked up and only it can cause the missing-view exception.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;
import com.lorvirio.alarmmobile.commonui.view.TintableImageView;

public final class CameraSirenOverlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final TintableImageView sirenImage;

  private CameraSirenOverlayBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layout,
      @NonNull TintableImageView sirenImage) {
    this.rootView = rootView;
    this.layout = layout;
    this.sirenImage = sirenImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraSirenOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.camera_siren_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraSirenOverlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup and stored as layout, so rootView and layout refer to
      // the same object. A root that is not a FrameLayout fails with ClassCastException before any
      // child is searched.
      FrameLayout layout = (FrameLayout) rootView;

      id = R.id.iv_camera_siren;
      TintableImageView sirenImage = ViewBindings.findChildViewById(rootView, id);
      if (sirenImage == null) {
        break missingId;
      }

      return new CameraSirenOverlayBinding((FrameLayout) rootView, layout, sirenImage);
    }
    // Only the siren image lookup can break, so id always equals R.id.iv_camera_siren when this
    // line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
