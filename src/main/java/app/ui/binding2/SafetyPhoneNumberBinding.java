/*
 * Binds a ConstraintLayout root to a title, a description, a phone number text, two buttons, a
 * scroll view and a toolbar. bind looks up the seven ids in order. For the toolbar it builds a
 * nested ToolbarBinding from the view it found, so the toolbar's own children are reached through
 * that nested object. A missing id makes bind throw NullPointerException naming that id.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import resources.R;

import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class SafetyPhoneNumberBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AlarmTextView description;

  /**
   * The two buttons differ in type: this one is an ActionButton and notMyPhoneNumberButton is an
   * AlarmButton.
   */
  @NonNull
  public final ActionButton myPhoneNumberButton;

  @NonNull
  public final AlarmButton notMyPhoneNumberButton;

  @NonNull
  public final AlarmTextView phoneNumber;

  /**
   * Filled from the view with id safety_button_scroll_view; the field name and the id differ, so
   * trace it in the layout by that id, not by the field name.
   */
  @NonNull
  public final ScrollView pelreRelScrollView;

  @NonNull
  public final AlarmTextView title;

  /**
   * Holds the binding built from the toolbar view rather than the view itself.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private SafetyPhoneNumberBinding(@NonNull ConstraintLayout root,
      @NonNull AlarmTextView description, @NonNull ActionButton myPhoneNumberButton,
      @NonNull AlarmButton notMyPhoneNumberButton, @NonNull AlarmTextView phoneNumber,
      @NonNull ScrollView pelreRelScrollView, @NonNull AlarmTextView title,
      @NonNull ToolbarBinding toolbar) {
    this.root = root;
    this.description = description;
    this.myPhoneNumberButton = myPhoneNumberButton;
    this.notMyPhoneNumberButton = notMyPhoneNumberButton;
    this.phoneNumber = phoneNumber;
    this.pelreRelScrollView = pelreRelScrollView;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SafetyPhoneNumberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.description;
      AlarmTextView description = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.my_phone_number_button;
      ActionButton myPhoneNumberButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (myPhoneNumberButton == null) {
        break missingId;
      }

      id = R.id.not_my_phone_number_button;
      AlarmButton notMyPhoneNumberButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (notMyPhoneNumberButton == null) {
        break missingId;
      }

      id = R.id.phone_number;
      AlarmTextView phoneNumber = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.safety_button_scroll_view;
      ScrollView pelreRelScrollView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pelreRelScrollView == null) {
        break missingId;
      }

      id = R.id.title;
      AlarmTextView title = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View, because only the nested binding needs its type; this check
      // proves only that the id exists.
      View toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar id is found; any exception thrown by ToolbarBinding.bind
      // propagates unchanged instead of going through the missing-id message below.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast throws ClassCastException when the root is not a ConstraintLayout; the ScrollView
      // is a child here, not the root.
      return new SafetyPhoneNumberBinding((ConstraintLayout) rootView, description,
          myPhoneNumberButton, notMyPhoneNumberButton, phoneNumber, pelreRelScrollView, title,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
