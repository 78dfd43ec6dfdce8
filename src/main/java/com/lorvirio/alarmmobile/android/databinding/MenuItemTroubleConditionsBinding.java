/*
 * Binds the menu_item_trouble_conditions layout: a FrameLayout root with a number text and a
 * trouble image. Both children are required; bind looks them up in that order and throws naming
 * the first one missing. The one-argument inflate builds the tree with no parent.
 */
package com.lorvirio.alarmmobile.android.databinding;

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

import com.lorvirio.alarmmobile.android.R;

public final class MenuItemTroubleConditionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final FrameLayout menuItemTroubleConditions;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final ImageView troubleImage;

  private MenuItemTroubleConditionsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout menuItemTroubleConditions, @NonNull TextView numberText,
      @NonNull ImageView troubleImage) {
    this.rootView = rootView;
    this.menuItemTroubleConditions = menuItemTroubleConditions;
    this.numberText = numberText;
    this.troubleImage = troubleImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemTroubleConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemTroubleConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the FrameLayout root that bind casts.
    View root = inflater.inflate(R.layout.menu_item_trouble_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemTroubleConditionsBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the error thrown below.
    FrameLayout menuItemTroubleConditions = (FrameLayout) rootView;

    int id;
    // If both children are missing, only numberText is reported, because its lookup runs first and
    // exits the block.
    missingId: {
      id = R.id.numberText;
      TextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.troubleImage;
      ImageView troubleImage = ViewBindings.findChildViewById(rootView, id);
      if (troubleImage == null) {
        break missingId;
      }

      return new MenuItemTroubleConditionsBinding((FrameLayout) rootView,
          menuItemTroubleConditions, numberText, troubleImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
