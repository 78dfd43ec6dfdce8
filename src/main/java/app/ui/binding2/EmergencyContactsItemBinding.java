/*
 * Binds one emergency contact list row under a ConstraintLayout root: an icon, name, phone number,
 * arrow icon, divider and a constraint Barrier. inflate creates the row from
 * safety_button_emergency_contacts_list_item and delegates to bind. bind fetches all six children
 * by id and throws with the resource name of the first one that is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.core.view.RtlImageView;

public final class EmergencyContactsItemBinding implements ViewBinding {
  private final ConstraintLayout rootLayout;

  /**
   * Kept as a field even though it only positions other views. bind still requires it, so removing
   * it from the layout makes binding fail.
   */
  public final Barrier barrier;

  public final RtlImageView arrowIcon;

  public final View divider;

  public final RtlImageView icon;

  public final AlarmTextView name;

  public final AlarmTextView phoneNumber;

  private EmergencyContactsItemBinding(ConstraintLayout rootLayout, Barrier barrier,
      RtlImageView arrowIcon, View divider, RtlImageView icon, AlarmTextView name,
      AlarmTextView phoneNumber) {
    this.rootLayout = rootLayout;
    this.barrier = barrier;
    this.arrowIcon = arrowIcon;
    this.divider = divider;
    this.icon = icon;
    this.name = name;
    this.phoneNumber = phoneNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static EmergencyContactsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater: parent only supplies layout params here, and
    // attaching is done afterwards with addView.
    View root = inflater.inflate(R.layout.safety_button_emergency_contacts_list_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmergencyContactsItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so that a break leaves the failing id for the message
    // below.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.emergency_contacts_item_arrow_icon;
      RtlImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.emergency_contacts_item_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.emergency_contacts_item_icon;
      RtlImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.emergency_contacts_item_name;
      AlarmTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.emergency_contacts_item_phone_number;
      AlarmTextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      // rootView must be the ConstraintLayout root of the row; any other root type throws
      // ClassCastException here.
      return new EmergencyContactsItemBinding((ConstraintLayout) rootView, barrier, arrowIcon,
          divider, icon, name, phoneNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
