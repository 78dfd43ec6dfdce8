/*
 * Gives typed access to the views of a device naming screen rooted in a ConstraintLayout: title,
 * model name, image, a name input with its container, label, length and error texts, a progress
 * bar, a constraint Group and a next button. Only bind is offered, so the layout must already be
 * inflated and its root passed in. bind checks all eleven children in a fixed order and fails on
 * the first absent one with a NullPointerException naming its resource. Nothing is built unless
 * every child is present.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;
import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedEditText;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;

public final class DeviceNameBinding2 implements ViewBinding {
  private final ConstraintLayout rootLayout;

  public final AlarmTextView errorMessage;

  public final BrandedEditText nameInput;

  public final LinearLayoutCompat nameInputContainer;

  public final AlarmTextView nameLabel;

  public final AlarmTextView nameLength;

  public final BrandedProgressBar loadingIcon;

  public final AlarmTextView modelName;

  /**
   * Looked up like any other view, but typed as a ConstraintLayout Group so callers can change the
   * visibility of its referenced views as one.
   */
  public final Group nameDeviceGroup;

  public final ActionButton nextButton;

  public final AlarmTextView title;

  public final ImageView videoDeviceImage;

  private DeviceNameBinding2(ConstraintLayout rootLayout, AlarmTextView errorMessage,
      BrandedEditText nameInput, LinearLayoutCompat nameInputContainer, AlarmTextView nameLabel,
      AlarmTextView nameLength, BrandedProgressBar loadingIcon, AlarmTextView modelName,
      Group nameDeviceGroup, ActionButton nextButton, AlarmTextView title,
      ImageView videoDeviceImage) {
    this.rootLayout = rootLayout;
    this.errorMessage = errorMessage;
    this.nameInput = nameInput;
    this.nameInputContainer = nameInputContainer;
    this.nameLabel = nameLabel;
    this.nameLength = nameLength;
    this.loadingIcon = loadingIcon;
    this.modelName = modelName;
    this.nameDeviceGroup = nameDeviceGroup;
    this.nextButton = nextButton;
    this.title = title;
    this.videoDeviceImage = videoDeviceImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DeviceNameBinding2 bind(@NonNull View rootView) {
    // Records the id currently sought. Every break leaves it pointing at the missing view, which
    // the code after the block then reports.
    int id;
    missingId: {
      // Lookups run in this order, so if several views are absent only the first one reached here
      // is named in the error.
      id = R.id.device_name_error_message;
      AlarmTextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.device_name_input;
      BrandedEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.device_name_input_container;
      LinearLayoutCompat nameInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (nameInputContainer == null) {
        break missingId;
      }

      id = R.id.device_name_label;
      AlarmTextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.device_name_length;
      AlarmTextView nameLength = ViewBindings.findChildViewById(rootView, id);
      if (nameLength == null) {
        break missingId;
      }

      id = R.id.loading_icon;
      BrandedProgressBar loadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (loadingIcon == null) {
        break missingId;
      }

      id = R.id.model_name;
      AlarmTextView modelName = ViewBindings.findChildViewById(rootView, id);
      if (modelName == null) {
        break missingId;
      }

      id = R.id.name_device_view_group;
      Group nameDeviceGroup = ViewBindings.findChildViewById(rootView, id);
      if (nameDeviceGroup == null) {
        break missingId;
      }

      id = R.id.next_button;
      ActionButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.title;
      AlarmTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video_device_image;
      ImageView videoDeviceImage = ViewBindings.findChildViewById(rootView, id);
      if (videoDeviceImage == null) {
        break missingId;
      }

      // rootView must be the ConstraintLayout root; any other type makes this cast throw
      // ClassCastException even after all children were found.
      return new DeviceNameBinding2((ConstraintLayout) rootView, errorMessage, nameInput,
          nameInputContainer, nameLabel, nameLength, loadingIcon, modelName, nameDeviceGroup,
          nextButton, title, videoDeviceImage);
    }
    // Example: if device_name_label is absent, the first three lookups succeed, id holds
    // R.id.device_name_label, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
