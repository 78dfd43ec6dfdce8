/*
 * Holds typed references to the views of a check-in confirmation layout whose root is a
 * ScrollView. Instances come only from the static bind method. It looks up each child by resource
 * ID in a fixed order and stops at the first one that is absent. The toolbar child is passed on to
 * ToolbarBinding.bind, so the toolbar's own children must be present too. Callers read the public
 * fields directly and use getRoot when they need the whole layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import app.pelrerel.res.IdResources;

import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckInConfirmationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AlarmTextView confirmationDate;

  @NonNull
  public final AlarmTextView confirmationDescription1;

  @NonNull
  public final AlarmTextView confirmationDescription2;

  @NonNull
  public final AlarmTextView confirmationDescription3;

  @NonNull
  public final AlarmTextView confirmationTitle;

  @NonNull
  public final ActionButton doneButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View iconBackground;

  @NonNull
  public final ToolbarBinding toolbarBinding;

  /**
   * Private so every instance comes from bind, which has already checked each argument for null.
   */
  private CheckInConfirmationBinding(@NonNull ScrollView rootView,
      @NonNull AlarmTextView confirmationDate, @NonNull AlarmTextView confirmationDescription1,
      @NonNull AlarmTextView confirmationDescription2,
      @NonNull AlarmTextView confirmationDescription3, @NonNull AlarmTextView confirmationTitle,
      @NonNull ActionButton doneButton, @NonNull ImageView icon, @NonNull View iconBackground,
      @NonNull ToolbarBinding toolbarBinding) {
    this.rootView = rootView;
    this.confirmationDate = confirmationDate;
    this.confirmationDescription1 = confirmationDescription1;
    this.confirmationDescription2 = confirmationDescription2;
    this.confirmationDescription3 = confirmationDescription3;
    this.confirmationTitle = confirmationTitle;
    this.doneButton = doneButton;
    this.icon = icon;
    this.iconBackground = iconBackground;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckInConfirmationBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // break missingId jumps past the return to the error code below, giving all nine lookups one
    // shared failure exit.
    missingId: {
      id = IdResources.check_in_confirmation_date;
      // findChildViewById searches below rootView and returns null when no view has this ID; the
      // result is cast to the local's declared type.
      AlarmTextView confirmationDate = ViewBindings.findChildViewById(rootView, id);
      if (confirmationDate == null) {
        break missingId;
      }

      id = IdResources.check_in_confirmation_description_1;
      AlarmTextView confirmationDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (confirmationDescription1 == null) {
        break missingId;
      }

      id = IdResources.check_in_confirmation_description_2;
      AlarmTextView confirmationDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (confirmationDescription2 == null) {
        break missingId;
      }

      id = IdResources.check_in_confirmation_description_3;
      AlarmTextView confirmationDescription3 = ViewBindings.findChildViewById(rootView, id);
      if (confirmationDescription3 == null) {
        break missingId;
      }

      id = IdResources.check_in_confirmation_title;
      AlarmTextView confirmationTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmationTitle == null) {
        break missingId;
      }

      id = IdResources.check_in_done_button;
      ActionButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = IdResources.check_in_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = IdResources.check_in_icon_bg;
      View iconBackground = ViewBindings.findChildViewById(rootView, id);
      if (iconBackground == null) {
        break missingId;
      }

      id = IdResources.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // If the toolbar lacks one of its own children, this call throws with that child's ID
      // instead of an ID from this layout.
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);

      // The cast throws ClassCastException if the view passed to bind is not a ScrollView.
      return new CheckInConfirmationBinding((ScrollView) rootView, confirmationDate,
          confirmationDescription1, confirmationDescription2, confirmationDescription3,
          confirmationTitle, doneButton, icon, iconBackground, toolbarBinding);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
