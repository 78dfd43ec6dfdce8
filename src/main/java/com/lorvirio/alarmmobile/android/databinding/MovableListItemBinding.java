/*
 * Binds the movable_list_item layout, a ConstraintLayout row with an icon and its button frame, a
 * drag handle, a title and a type icon. inflate builds the row and bind looks up all five
 * children. It throws on the first missing one and otherwise fills the final fields once.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class MovableListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addRemoveIcon;

  /**
   * A separate view from addRemoveIcon, found under its own id add_remove_icon_button.
   */
  @NonNull
  public final FrameLayout addRemoveIconButton;

  @NonNull
  public final ImageView dragHandle;

  @NonNull
  public final AlarmTextView title;

  @NonNull
  public final ImageView typeIcon;

  private MovableListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addRemoveIcon, @NonNull FrameLayout addRemoveIconButton,
      @NonNull ImageView dragHandle, @NonNull AlarmTextView title, @NonNull ImageView typeIcon) {
    this.rootView = rootView;
    this.addRemoveIcon = addRemoveIcon;
    this.addRemoveIconButton = addRemoveIconButton;
    this.dragHandle = dragHandle;
    this.title = title;
    this.typeIcon = typeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MovableListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false so the inflated row, not the parent, is returned and bound.
    View root = inflater.inflate(R.layout.movable_list_item, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovableListItemBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the error thrown below.
    int id;
    // Lookups run in field order; e.g. with drag_handle and title both missing, the first break
    // leaves id as R.id.drag_handle, so that is the id reported.
    missingId: {
      id = R.id.add_remove_icon;
      ImageView addRemoveIcon = ViewBindings.findChildViewById(rootView, id);
      if (addRemoveIcon == null) {
        break missingId;
      }

      id = R.id.add_remove_icon_button;
      FrameLayout addRemoveIconButton = ViewBindings.findChildViewById(rootView, id);
      if (addRemoveIconButton == null) {
        break missingId;
      }

      id = R.id.drag_handle;
      ImageView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.title;
      AlarmTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type_icon;
      ImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; anything else throws ClassCastException here.
      return new MovableListItemBinding((ConstraintLayout) rootView, addRemoveIcon,
          addRemoveIconButton, dragHandle, title, typeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
