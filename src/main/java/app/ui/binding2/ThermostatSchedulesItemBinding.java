/*
 * Gives typed access to a thermostat schedule row: its ConstraintLayout root, exposed a second
 * time as container, plus a divider, an arrow, an icon, a title and a status text. inflate builds
 * the row from its layout and calls bind. bind takes the root as container, then finds the five
 * children by id in order and throws a NullPointerException naming the first absent one.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R2;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.core.view.RtlImageView;

public final class ThermostatSchedulesItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout container;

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

  private ThermostatSchedulesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull View divider, @NonNull RtlImageView itemArrow,
      @NonNull ImageView itemIcon, @NonNull TextView itemTitle, @NonNull AlarmTextView statusText) {
    this.rootView = rootView;
    this.container = container;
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
  public static ThermostatSchedulesItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R2.LayoutIds.thermostat_schedules_single_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThermostatSchedulesItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // before any child is checked; findChildViewById could not supply the root anyway, since it
      // searches only descendants.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R2.ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R2.ViewIds.item_arrow;
      // The view is cast to RtlImageView here, so a view of another type under item_arrow throws
      // ClassCastException instead of reaching the null check.
      RtlImageView itemArrow = (RtlImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemArrow == null) {
        break missingId;
      }

      id = R2.ViewIds.item_icon;
      ImageView itemIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R2.ViewIds.item_title;
      TextView itemTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // status_text is checked last; if it is the only absent id, the views found before it are
      // dropped along with the thrown exception.
      id = R2.ViewIds.status_text;
      AlarmTextView statusText = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      return new ThermostatSchedulesItemBinding((ConstraintLayout) rootView, container, divider,
          itemArrow, itemIcon, itemTitle, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
