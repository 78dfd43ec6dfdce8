/*
 * Binds a camera selection screen whose root must be a MotionLayout, collecting nine required
 * children, one of them an included layout wrapped in its own binding. bind looks the ids up in
 * alphabetical order of id name, which is not the constructor's parameter order, so the view
 * reported as missing is the first absent one in id order. The root is cast only at the end, after
 * every lookup passes.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;

import app.resources2.R2;

public final class CameraListContainerBinding implements ViewBinding {
  /**
   * This is the same object bind received, typed as MotionLayout so callers can use MotionLayout
   * methods on it without a cast.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final RecyclerView cameraModelsRecyclerView;

  @NonNull
  public final TextView errorMessageField;

  @NonNull
  public final EnterMacBinding includeEnterMac;

  @NonNull
  public final ActionButton onvifDiscoverCamerasButton;

  @NonNull
  public final LinearLayout onvifDiscoverLayout;

  /**
   * Bound from the content_loading_spinner id, not from an id named after the field.
   */
  @NonNull
  public final BrandedProgressBar progressBar;

  @NonNull
  public final TextView selectCameraText;

  @NonNull
  public final AlarmTextView supportsOnvifText;

  /**
   * Bound from the onvif_best_practices_text id.
   */
  @NonNull
  public final AlarmTextView textView4;

  private CameraListContainerBinding(@NonNull MotionLayout rootView,
      @NonNull RecyclerView cameraModelsRecyclerView, @NonNull TextView errorMessageField,
      @NonNull EnterMacBinding includeEnterMac,
      @NonNull ActionButton onvifDiscoverCamerasButton,
      @NonNull LinearLayout onvifDiscoverLayout, @NonNull BrandedProgressBar progressBar,
      @NonNull TextView selectCameraText, @NonNull AlarmTextView supportsOnvifText,
      @NonNull AlarmTextView textView4) {
    this.rootView = rootView;
    this.cameraModelsRecyclerView = cameraModelsRecyclerView;
    this.errorMessageField = errorMessageField;
    this.includeEnterMac = includeEnterMac;
    this.onvifDiscoverCamerasButton = onvifDiscoverCamerasButton;
    this.onvifDiscoverLayout = onvifDiscoverLayout;
    this.progressBar = progressBar;
    this.selectCameraText = selectCameraText;
    this.supportsOnvifText = supportsOnvifText;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraListContainerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R2.ViewIds.camera_models_recycler_view;
      RecyclerView cameraModelsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cameraModelsRecyclerView == null) {
        break missingId;
      }

      // Checked second because lookups follow id order: if both this spinner and
      // error_message_field are absent, content_loading_spinner is the one reported.
      id = R2.ViewIds.content_loading_spinner;
      BrandedProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R2.ViewIds.enter_mac_container;
      View includeEnterMac = ViewBindings.findChildViewById(rootView, id);
      if (includeEnterMac == null) {
        break missingId;
      }
      // Wraps the included layout's root view. The nested bind runs before error_message_field and
      // the later ids are checked, so its exceptions surface first.
      EnterMacBinding binding_includeEnterMac = EnterMacBinding.bind(includeEnterMac);

      id = R2.ViewIds.error_message_field;
      TextView errorMessageField = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageField == null) {
        break missingId;
      }

      id = R2.ViewIds.onvif_best_practices_text;
      // The lookup returns null only when no view below the root has this id; a match of another
      // class fails the cast in the assignment instead.
      AlarmTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R2.ViewIds.onvif_discover_cameras_button;
      ActionButton onvifDiscoverCamerasButton = ViewBindings.findChildViewById(rootView, id);
      if (onvifDiscoverCamerasButton == null) {
        break missingId;
      }

      id = R2.ViewIds.onvif_discover_layout;
      LinearLayout onvifDiscoverLayout = ViewBindings.findChildViewById(rootView, id);
      if (onvifDiscoverLayout == null) {
        break missingId;
      }

      id = R2.ViewIds.select_camera_text;
      TextView selectCameraText = ViewBindings.findChildViewById(rootView, id);
      if (selectCameraText == null) {
        break missingId;
      }

      id = R2.ViewIds.supports_onvif_text;
      AlarmTextView supportsOnvifText = ViewBindings.findChildViewById(rootView, id);
      if (supportsOnvifText == null) {
        break missingId;
      }

      // Arguments go in constructor order, not lookup order. The MotionLayout cast throws
      // ClassCastException for any other root, but only after every child has been found.
      return new CameraListContainerBinding((MotionLayout) rootView, cameraModelsRecyclerView,
          errorMessageField, binding_includeEnterMac, onvifDiscoverCamerasButton,
          onvifDiscoverLayout, progressBar, selectCameraText, supportsOnvifText, textView4);
    }
    // At this point id is the last id assigned before the break, which is the first required view
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
