/*
 * Holds typed references to the name text and selection check image of a
 * drone_poi_action_sheet_item row, rooted in a FrameLayout. inflate builds the row from that
 * layout and hands the new view to bind. bind looks up both children by id and throws an exception
 * naming the first one it cannot find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R2;

public final class DronePoiActionSheetItemBinding implements ViewBinding {
  private final FrameLayout rootView;

  @NonNull
  public final TextView poiName;

  @NonNull
  public final ImageView selectionCheck;

  private DronePoiActionSheetItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView poiName, @NonNull ImageView selectionCheck) {
    this.rootView = rootView;
    this.poiName = poiName;
    this.selectionCheck = selectionCheck;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DronePoiActionSheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the parent only supplies layout params. Attaching is done
    // below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R2.LayoutIds.drone_poi_action_sheet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DronePoiActionSheetItemBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error thrown below.
    int id;
    missingId: {
      id = R2.ViewIds.poi_name;;
      TextView poiName = ViewBindings.findChildViewById(rootView, id);
      if (poiName == null) {
        break missingId;
      }

      id = R2.ViewIds.selection_check;;
      ImageView selectionCheck = ViewBindings.findChildViewById(rootView, id);
      if (selectionCheck == null) {
        break missingId;
      }

      // The cast assumes the bound view is a FrameLayout. Any other root type throws
      // ClassCastException here, after both lookups have succeeded.
      return new DronePoiActionSheetItemBinding((FrameLayout) rootView, poiName, selectionCheck);
    }
    // id still holds the lookup that failed. If poi_name was found but selection_check was not,
    // the message ends in id/selection_check, the readable name getResourceName makes from the
    // int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
