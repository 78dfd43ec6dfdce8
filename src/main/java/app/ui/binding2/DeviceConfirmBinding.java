/*
 * Holds typed references to the six required child views of a device confirmation layout and its
 * ConstraintLayout root, so callers reach them without repeated lookups. bind walks the given view
 * tree and finds each child by resource ID in a fixed order. It builds an instance only once all
 * six are found, and the private constructor just stores them. getRoot returns the same root that
 * was passed to bind.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;

import com.lorvirio.alarmmobile.android.view.DefaultButton;
import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class DeviceConfirmBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionButton confirmButton;

  @NonNull
  public final AlarmTextView confirmPrompt;

  @NonNull
  public final AlarmTextView confirmTitle;

  @NonNull
  public final ImageView deviceImage;

  @NonNull
  public final AlarmTextView modelName;

  @NonNull
  public final DefaultButton tryAgainButton;

  private DeviceConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionButton confirmButton, @NonNull AlarmTextView confirmPrompt,
      @NonNull AlarmTextView confirmTitle, @NonNull ImageView deviceImage,
      @NonNull AlarmTextView modelName, @NonNull DefaultButton tryAgainButton) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.confirmPrompt = confirmPrompt;
    this.confirmTitle = confirmTitle;
    this.deviceImage = deviceImage;
    this.modelName = modelName;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the first missing ID. If every child is found but rootView
   * is not a ConstraintLayout, the final cast throws ClassCastException instead.
   */
  @NonNull
  public static DeviceConfirmBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to that view's
    // resource, so the code after the block knows which one to report, and later views are not
    // checked. For example, if device_image is absent, the first three lookups pass, id is left at
    // R.id.device_image, and the error names it.
    missingId: {
      id = R.id.confirm_button;
      ActionButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.confirm_device_prompt;
      AlarmTextView confirmPrompt = ViewBindings.findChildViewById(rootView, id);
      if (confirmPrompt == null) {
        break missingId;
      }

      id = R.id.confirm_device_title;
      AlarmTextView confirmTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmTitle == null) {
        break missingId;
      }

      id = R.id.device_image;
      ImageView deviceImage = ViewBindings.findChildViewById(rootView, id);
      if (deviceImage == null) {
        break missingId;
      }

      id = R.id.model_name;
      AlarmTextView modelName = ViewBindings.findChildViewById(rootView, id);
      if (modelName == null) {
        break missingId;
      }

      id = R.id.try_again_button;
      DefaultButton tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only here, after every required child has been found.
      return new DeviceConfirmBinding((ConstraintLayout) rootView, confirmButton, confirmPrompt,
          confirmTitle, deviceImage, modelName, tryAgainButton);
    }
    // getResourceName turns the int ID into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
