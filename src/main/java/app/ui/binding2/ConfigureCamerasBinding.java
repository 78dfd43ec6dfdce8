/*
 * Binds a ConstraintLayout root to its two AlarmTextView children so callers can use them
 * directly. bind finds both by id, add_camera first, builds the binding through the private
 * constructor, and throws a NullPointerException naming the first id it could not find.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R2;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class ConfigureCamerasBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlarmTextView addCamera;

  @NonNull
  public final AlarmTextView configureCameras;

  private ConfigureCamerasBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlarmTextView addCamera, @NonNull AlarmTextView configureCameras) {
    this.rootView = rootView;
    this.addCamera = addCamera;
    this.configureCameras = configureCameras;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigureCamerasBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R2.ViewIds.add_camera;
      // The cast happens before the null check; casting null never throws, but a view of another
      // type under this id throws ClassCastException.
      AlarmTextView addCamera = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (addCamera == null) {
        break missingId;
      }

      id = R2.ViewIds.configure_cameras;
      AlarmTextView configureCameras = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (configureCameras == null) {
        break missingId;
      }

      return new ConfigureCamerasBinding((ConstraintLayout) rootView, addCamera, configureCameras);
    }
    // If both views are absent, only add_camera is reported, because the block is left at the
    // first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
