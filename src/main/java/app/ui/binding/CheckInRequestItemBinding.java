/*
 * inflate builds a check-in row from its layout and passes it to bind, which finds the date view
 * and then the description view by id and keeps both with the root as final fields. A failed
 * lookup ends in one thrown NullPointerException, so a binding either holds every view or is never
 * created.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.pelrerel.res.IdResources;
import app.pelrerel.res.LayoutResources;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout file safety_button_check_in_list_item: one check-in
 * request's date and description.
 */
public final class CheckInRequestItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlarmTextView checkInItemDate;

  @NonNull
  public final AlarmTextView checkInItemDescription;

  private CheckInRequestItemBinding(@NonNull LinearLayout rootView, @NonNull AlarmTextView checkInItemDate,
      @NonNull AlarmTextView checkInItemDescription) {
    this.rootView = rootView;
    this.checkInItemDate = checkInItemDate;
    this.checkInItemDescription = checkInItemDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckInRequestItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the shared throw below, and id still holds the last id tried,
    // so a row with a date but no description yields a message naming check_in_item_description.
    missingId: {
      id = IdResources.check_in_item_date;
      AlarmTextView checkInItemDate = ViewBindings.findChildViewById(rootView, id);
      if (checkInItemDate == null) {
        break missingId;
      }

      id = IdResources.check_in_item_description;
      AlarmTextView checkInItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (checkInItemDescription == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new CheckInRequestItemBinding((LinearLayout) rootView, checkInItemDate, checkInItemDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CheckInRequestItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the inflater returns the row itself rather than the parent, and bind
    // needs the row; attachToParent true calls addView on parent, so parent must then be non-null.
    View root = inflater.inflate(LayoutResources.safety_button_check_in_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
