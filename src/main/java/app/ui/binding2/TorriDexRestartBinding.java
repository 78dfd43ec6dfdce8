/*
 * Binds a LinearLayout page holding a restart button and an error image. inflate builds the layout
 * and passes its root to bind. bind checks both ids in order and returns a binding only if both
 * exist; otherwise it throws a NullPointerException naming the first missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;

public final class TorriDexRestartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind stores the root view itself here, so this field and getRoot return
   * the same object.
   */
  @NonNull
  public final LinearLayout restartContainer;

  @NonNull
  public final Button restartButton;

  @NonNull
  public final ImageView errorImage;

  private TorriDexRestartBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout restartContainer, @NonNull Button restartButton,
      @NonNull ImageView errorImage) {
    this.rootView = rootView;
    this.restartContainer = restartContainer;
    this.restartButton = restartButton;
    this.errorImage = errorImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TorriDexRestartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is camera_installations_restart_page, whose name differs from the class name.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.camera_installations_restart_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TorriDexRestartBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any missing-id check.
      LinearLayout restartContainer = (LinearLayout) rootView;

      id = R.id.camera_installations_restart_button;
      Button restartButton = ViewBindings.findChildViewById(rootView, id);
      if (restartButton == null) {
        break missingId;
      }

      id = R.id.error_image;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      return new TorriDexRestartBinding((LinearLayout) rootView, restartContainer,
          restartButton, errorImage);
    }
    // Example: if camera_installations_restart_button is absent, id holds it and the error_image
    // lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
