/*
 * Holds the three buttons, two texts and checkmark icon of the Matter commissioning success
 * layout, whose root is a ConstraintLayout. bind takes an already inflated root and looks up the
 * six ids in declaration order. It returns a holder of final references only when all six exist;
 * otherwise it throws a NullPointerException naming the first absent id.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ViewIds;

import com.lorvirio.alarmmobile.android.view.DefaultButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class MatterCommissioningSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both add-another buttons are required ids; a layout without either one makes bind throw.
   */
  @NonNull
  public final DefaultButton addAnotherDeviceButton;

  @NonNull
  public final DefaultButton addAnotherMatterDeviceButton;

  @NonNull
  public final DefaultButton doneButton;

  @NonNull
  public final AlarmTextView successMessage;

  @NonNull
  public final AlarmTextView successTitle;

  @NonNull
  public final ImageView checkmarkIcon;

  private MatterCommissioningSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull DefaultButton addAnotherDeviceButton,
      @NonNull DefaultButton addAnotherMatterDeviceButton, @NonNull DefaultButton doneButton,
      @NonNull AlarmTextView successMessage, @NonNull AlarmTextView successTitle,
      @NonNull ImageView checkmarkIcon) {
    this.rootView = rootView;
    this.addAnotherDeviceButton = addAnotherDeviceButton;
    this.addAnotherMatterDeviceButton = addAnotherMatterDeviceButton;
    this.doneButton = doneButton;
    this.successMessage = successMessage;
    this.successTitle = successTitle;
    this.checkmarkIcon = checkmarkIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatterCommissioningSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Each failed null check breaks out of this block to the throw, so the constructor runs only
    // when no break happened.
    missingId: {
      id = ViewIds.add_another_device_button;
      DefaultButton addAnotherDeviceButton = ViewBindings.findChildViewById(rootView, id);
      if (addAnotherDeviceButton == null) {
        break missingId;
      }

      id = ViewIds.add_another_matter_device_button;
      DefaultButton addAnotherMatterDeviceButton = ViewBindings.findChildViewById(rootView, id);
      if (addAnotherMatterDeviceButton == null) {
        break missingId;
      }

      // done_button is a generic id, so any descendant of the root that carries it satisfies this
      // lookup, taking the first one found in child order.
      id = ViewIds.done_button;
      DefaultButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = ViewIds.matter_commissioning_success_message;
      AlarmTextView successMessage = ViewBindings.findChildViewById(rootView, id);
      if (successMessage == null) {
        break missingId;
      }

      id = ViewIds.matter_commissioning_success_title;
      AlarmTextView successTitle = ViewBindings.findChildViewById(rootView, id);
      if (successTitle == null) {
        break missingId;
      }

      id = ViewIds.matter_success_checkmark_icon;
      ImageView checkmarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkmarkIcon == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException after
      // all lookups have succeeded.
      return new MatterCommissioningSuccessBinding((ConstraintLayout) rootView,
          addAnotherDeviceButton, addAnotherMatterDeviceButton, doneButton, successMessage,
          successTitle, checkmarkIcon);
    }
    // For example, if only the title is absent, id is matter_commissioning_success_title here and
    // the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
