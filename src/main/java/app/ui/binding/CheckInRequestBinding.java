/*
 * Holds typed references to a check-in request form whose root is a ConstraintLayout. The form has
 * cancel and save buttons, a notes input with its label and length text, request date and time
 * labels with their values, an include-contacts switch with its label, description and group, a
 * divider, a scroll view and a nested toolbar. bind fills every field by looking up sixteen IDs in
 * order and throws on the first that is absent. The toolbar's own views are resolved by
 * ToolbarBinding.bind, so a gap there fails this bind as well.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.pelrerel.res.IdResources;

import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedEditText;
import com.lorvirio.alarmmobile.commonui.view.BrandedSwitch;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckInRequestBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout; unlike the confirmation layout, the scroll view here is
   * a child field, not the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlarmButton cancelButton;

  @NonNull
  public final View dateTimeDivider;

  @NonNull
  public final AlarmTextView includeContactsDescription;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to the views it references, so
   * hiding this group can hide the include-contacts views it lists together.
   */
  @NonNull
  public final Group includeContactsGroup;

  @NonNull
  public final AlarmTextView includeContactsLabel;

  @NonNull
  public final BrandedSwitch includeContactsSwitch;

  @NonNull
  public final BrandedEditText notesInput;

  @NonNull
  public final AlarmTextView notesLabel;

  @NonNull
  public final AlarmTextView notesLength;

  @NonNull
  public final AlarmTextView requestDateLabel;

  @NonNull
  public final AlarmTextView requestDateValue;

  @NonNull
  public final AlarmTextView requestTimeLabel;

  @NonNull
  public final AlarmTextView requestTimeValue;

  /**
   * Bound from the safety_button_scroll_view ID, so the field name and the ID differ; searching
   * the layout for the field name will not find it.
   */
  @NonNull
  public final ScrollView pelreRelScrollView;

  @NonNull
  public final ActionButton saveButton;

  /**
   * The toolbar arrives as a full ToolbarBinding, built inside bind before this constructor runs.
   */
  @NonNull
  public final ToolbarBinding toolbarBinding;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private CheckInRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlarmButton cancelButton, @NonNull View dateTimeDivider,
      @NonNull AlarmTextView includeContactsDescription, @NonNull Group includeContactsGroup,
      @NonNull AlarmTextView includeContactsLabel, @NonNull BrandedSwitch includeContactsSwitch,
      @NonNull BrandedEditText notesInput, @NonNull AlarmTextView notesLabel,
      @NonNull AlarmTextView notesLength, @NonNull AlarmTextView requestDateLabel,
      @NonNull AlarmTextView requestDateValue, @NonNull AlarmTextView requestTimeLabel,
      @NonNull AlarmTextView requestTimeValue, @NonNull ScrollView pelreRelScrollView,
      @NonNull ActionButton saveButton, @NonNull ToolbarBinding toolbarBinding) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.dateTimeDivider = dateTimeDivider;
    this.includeContactsDescription = includeContactsDescription;
    this.includeContactsGroup = includeContactsGroup;
    this.includeContactsLabel = includeContactsLabel;
    this.includeContactsSwitch = includeContactsSwitch;
    this.notesInput = notesInput;
    this.notesLabel = notesLabel;
    this.notesLength = notesLength;
    this.requestDateLabel = requestDateLabel;
    this.requestDateValue = requestDateValue;
    this.requestTimeLabel = requestTimeLabel;
    this.requestTimeValue = requestTimeValue;
    this.pelreRelScrollView = pelreRelScrollView;
    this.saveButton = saveButton;
    this.toolbarBinding = toolbarBinding;
  }

  /**
   * The covariant return type lets callers use ConstraintLayout methods on the root without a
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckInRequestBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // A labeled block: any break missingId skips the return and reaches the exception code below.
    missingId: {
      id = IdResources.cancel_button;
      AlarmButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = IdResources.date_time_divider;
      View dateTimeDivider = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeDivider == null) {
        break missingId;
      }

      id = IdResources.include_contacts_description;
      AlarmTextView includeContactsDescription = ViewBindings.findChildViewById(rootView, id);
      if (includeContactsDescription == null) {
        break missingId;
      }

      id = IdResources.include_contacts_group;
      // A Group is a View in the hierarchy, so it is found by ID like the other children even
      // though it draws nothing itself.
      Group includeContactsGroup = ViewBindings.findChildViewById(rootView, id);
      if (includeContactsGroup == null) {
        break missingId;
      }

      id = IdResources.include_contacts_label;
      AlarmTextView includeContactsLabel = ViewBindings.findChildViewById(rootView, id);
      if (includeContactsLabel == null) {
        break missingId;
      }

      id = IdResources.include_contacts_switch;
      BrandedSwitch includeContactsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (includeContactsSwitch == null) {
        break missingId;
      }

      id = IdResources.notes_input;
      BrandedEditText notesInput = ViewBindings.findChildViewById(rootView, id);
      if (notesInput == null) {
        break missingId;
      }

      id = IdResources.notes_label;
      AlarmTextView notesLabel = ViewBindings.findChildViewById(rootView, id);
      if (notesLabel == null) {
        break missingId;
      }

      id = IdResources.notes_length;
      AlarmTextView notesLength = ViewBindings.findChildViewById(rootView, id);
      if (notesLength == null) {
        break missingId;
      }

      id = IdResources.request_date_label;
      AlarmTextView requestDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (requestDateLabel == null) {
        break missingId;
      }

      id = IdResources.request_date_value;
      AlarmTextView requestDateValue = ViewBindings.findChildViewById(rootView, id);
      if (requestDateValue == null) {
        break missingId;
      }

      id = IdResources.request_time_label;
      AlarmTextView requestTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (requestTimeLabel == null) {
        break missingId;
      }

      id = IdResources.request_time_value;
      AlarmTextView requestTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (requestTimeValue == null) {
        break missingId;
      }

      id = IdResources.safety_button_scroll_view;
      // The declared local type sets the cast; if the view at this ID is not a ScrollView, a
      // ClassCastException is thrown instead of the missing-view error.
      ScrollView pelreRelScrollView = ViewBindings.findChildViewById(rootView, id);
      if (pelreRelScrollView == null) {
        break missingId;
      }

      id = IdResources.save_button;
      ActionButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = IdResources.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // May throw with one of the toolbar's child IDs, such as the close button, if the included
      // toolbar is incomplete.
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);

      // Casting the root throws ClassCastException if bind was handed a view that is not a
      // ConstraintLayout.
      return new CheckInRequestBinding((ConstraintLayout) rootView, cancelButton, dateTimeDivider,
          includeContactsDescription, includeContactsGroup, includeContactsLabel,
          includeContactsSwitch, notesInput, notesLabel, notesLength, requestDateLabel,
          requestDateValue, requestTimeLabel, requestTimeValue, pelreRelScrollView, saveButton,
          toolbarBinding);
    }
    // Reached only by a break, with id still set to the failed lookup; the numeric ID becomes a
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
