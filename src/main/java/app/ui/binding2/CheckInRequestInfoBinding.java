/*
 * Gives typed access to the date text, description text and bottom divider of one check-in request
 * info row. inflate creates the row from its layout and passes the result to bind. bind fetches
 * each view by ID and throws NullPointerException naming the first one it cannot find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class CheckInRequestInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlarmTextView checkInDate;

  @NonNull
  public final AlarmTextView checkInDescription;

  @NonNull
  public final View divider;

  private CheckInRequestInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AlarmTextView checkInDate, @NonNull AlarmTextView checkInDescription,
      @NonNull View divider) {
    this.rootView = rootView;
    this.checkInDate = checkInDate;
    this.checkInDescription = checkInDescription;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckInRequestInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach (third argument false), but passing parent still lets it
    // build layout params for the root. Attaching is done only by the addView below, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.safety_button_check_in_request_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckInRequestInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.check_in_date;
      AlarmTextView checkInDate = ViewBindings.findChildViewById(rootView, id);
      if (checkInDate == null) {
        break missingId;
      }

      id = R.id.check_in_description;
      AlarmTextView checkInDescription = ViewBindings.findChildViewById(rootView, id);
      if (checkInDescription == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      // The divider is stored as a plain View, so any view type under divider_bottom is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new CheckInRequestInfoBinding((LinearLayout) rootView, checkInDate, checkInDescription,
          divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
