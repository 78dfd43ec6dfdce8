/*
 * Binds a place-editing card on a ConstraintLayout root: cancel and edit buttons, an icon, name
 * and radius texts, and a divider. bind resolves six ids in declaration order and gives up at the
 * first id with no view. Otherwise it fills the final fields through the private constructor, so
 * every field is non-null once bind returns.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;

import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmButton;

public final class EditPlaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlarmButton btnCancel;

  @NonNull
  public final ActionButton btnEditPlace;

  @NonNull
  public final ImageView placeIcon;

  @NonNull
  public final TextView placeName;

  @NonNull
  public final TextView placeRadius;

  /**
   * Typed as plain View, so any view class at view_divider is accepted without a cast failure.
   */
  @NonNull
  public final View viewDivider;

  private EditPlaceBinding(@NonNull ConstraintLayout rootView, @NonNull AlarmButton btnCancel,
      @NonNull ActionButton btnEditPlace, @NonNull ImageView placeIcon,
      @NonNull TextView placeName, @NonNull TextView placeRadius, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnEditPlace = btnEditPlace;
    this.placeIcon = placeIcon;
    this.placeName = placeName;
    this.placeRadius = placeRadius;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditPlaceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is written before its lookup so that a break leaves the failing id in place for
      // the message after the block.
      id = R.id.btn_cancel;
      AlarmButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_edit_place;
      // btn_edit_place must be an ActionButton while btn_cancel must be an AlarmButton. The
      // assignment casts, so swapping the classes in the layout throws ClassCastException here.
      ActionButton btnEditPlace = ViewBindings.findChildViewById(rootView, id);
      if (btnEditPlace == null) {
        break missingId;
      }

      id = R.id.place_icon;
      ImageView placeIcon = ViewBindings.findChildViewById(rootView, id);
      if (placeIcon == null) {
        break missingId;
      }

      id = R.id.place_name;
      TextView placeName = ViewBindings.findChildViewById(rootView, id);
      if (placeName == null) {
        break missingId;
      }

      id = R.id.place_radius;
      TextView placeRadius = ViewBindings.findChildViewById(rootView, id);
      if (placeRadius == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Only the root is cast explicitly; it must be a ConstraintLayout.
      return new EditPlaceBinding((ConstraintLayout) rootView, btnCancel, btnEditPlace, placeIcon,
          placeName, placeRadius, viewDivider);
    }
    // Reached only after a break. For example, a layout without place_radius fails after four
    // successful lookups and reports place_radius.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
