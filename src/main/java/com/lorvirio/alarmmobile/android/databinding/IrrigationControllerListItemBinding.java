/*
 * Binds a list row whose root is a LinearLayout holding a controller name text and two status
 * image views. inflate creates the row detached, adds it to parent only on request, and passes it
 * to bind. bind finds the three children in order and fails at the first one that is missing.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class IrrigationControllerListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlarmTextView controllerNameText;

  @NonNull
  public final ImageView doneIconImageView;

  @NonNull
  public final ImageView wateringIconImageView;

  private IrrigationControllerListItemBinding(@NonNull LinearLayout rootView,
      @NonNull AlarmTextView controllerNameText, @NonNull ImageView doneIconImageView,
      @NonNull ImageView wateringIconImageView) {
    this.rootView = rootView;
    this.controllerNameText = controllerNameText;
    this.doneIconImageView = doneIconImageView;
    this.wateringIconImageView = wateringIconImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IrrigationControllerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated row as the return value; addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.irrigation_controller_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IrrigationControllerListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run in the order name text, done icon, watering icon. If done_icon_image_view is
    // absent, the exception names it and the watering icon is never searched for.
    missingId: {
      id = R.id.controller_name_text;
      AlarmTextView controllerNameText = ViewBindings.findChildViewById(rootView, id);
      if (controllerNameText == null) {
        break missingId;
      }

      id = R.id.done_icon_image_view;
      ImageView doneIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (doneIconImageView == null) {
        break missingId;
      }

      id = R.id.watering_icon_image_view;
      ImageView wateringIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (wateringIconImageView == null) {
        break missingId;
      }

      // The two ImageView fields share a type, so only the ids done_icon_image_view and
      // watering_icon_image_view separate them. The root must be a LinearLayout for this cast to
      // succeed.
      return new IrrigationControllerListItemBinding((LinearLayout) rootView, controllerNameText,
          doneIconImageView, wateringIconImageView);
    }
    // id is the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
