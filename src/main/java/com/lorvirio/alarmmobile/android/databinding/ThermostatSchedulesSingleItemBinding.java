/*
 * Binds a schedules list row whose ConstraintLayout root is itself the clickable area, exposed
 * both as rootView and as coolingScheduleSettingsClick. inflate builds the row from its layout,
 * optionally adds it to a parent, and then binds it. bind resolves the divider, arrow, icon, title
 * and status text in order, throwing a NullPointerException that names the first id not found.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.core.view.RtlImageView;

/** A view binding for layout R.layout.thermostat_schedules_single_item. */
public final class ThermostatSchedulesSingleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout coolingScheduleSettingsClick;

  /**
   * Typed as plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RtlImageView itemArrow;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final AlarmTextView statusText;

  private ThermostatSchedulesSingleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout coolingScheduleSettingsClick, @NonNull View divider,
      @NonNull RtlImageView itemArrow, @NonNull ImageView itemIcon, @NonNull TextView itemTitle,
      @NonNull AlarmTextView statusText) {
    this.rootView = rootView;
    this.coolingScheduleSettingsClick = coolingScheduleSettingsClick;
    this.divider = divider;
    this.itemArrow = itemArrow;
    this.itemIcon = itemIcon;
    this.itemTitle = itemTitle;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThermostatSchedulesSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the inflated row itself, while passing parent
    // still lets the inflater build the row's layout params from it; with true the call would
    // return parent, which bind cannot use as the row.
    View root = inflater.inflate(R.layout.thermostat_schedules_single_item, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is then called on it;
    // the row is added as the last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a missing child still throws even though the row is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static ThermostatSchedulesSingleItemBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the exception below can name the one that failed.
    int id;
    // The root cast runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException before any child id is checked; the root needs no id lookup because it is
    // the view passed in.
    missingId: {
      // The root view itself is the clickable row.
      ConstraintLayout coolingScheduleSettingsClick = (ConstraintLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.item_arrow;
      RtlImageView itemArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemArrow == null) {
        break missingId;
      }

      id = R.id.item_icon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.status_text;
      AlarmTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Casts the same object again, so rootView and coolingScheduleSettingsClick always refer to
      // one view, and a listener set on either lands on getRoot.
      return new ThermostatSchedulesSingleItemBinding((ConstraintLayout) rootView,
          coolingScheduleSettingsClick, divider, itemArrow, itemIcon, itemTitle, statusText);
    }
    // Gives an id in package:type/entry form; for example, a row without status_text ends here
    // with id at R.id.status_text after four lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
