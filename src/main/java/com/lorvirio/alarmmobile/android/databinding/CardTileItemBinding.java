/*
 * Inflates or wraps a tile view whose root is a ConstraintLayout and exposes its icon container,
 * icon image and title. inflate builds the tree from R.layout.card_tile_item and hands it to bind,
 * which checks the three child ids in order and throws NullPointerException for the first one
 * absent, so both entry paths end in the same checks.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class CardTileItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so a view of any class carrying this id is accepted.
   */
  @NonNull
  public final View tileIconContainer;

  @NonNull
  public final ImageView tileIconView;

  @NonNull
  public final AlarmTextView tileTitle;

  private CardTileItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View tileIconContainer, @NonNull ImageView tileIconView,
      @NonNull AlarmTextView tileTitle) {
    this.rootView = rootView;
    this.tileIconContainer = tileIconContainer;
    this.tileIconView = tileIconView;
    this.tileTitle = tileTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardTileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can give the root layout params suited to it, but
    // attaching is always left false here and done below only when asked.
    View root = inflater.inflate(R.layout.card_tile_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardTileItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tile_icon_container;
      View tileIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (tileIconContainer == null) {
        break missingId;
      }

      id = R.id.tile_icon_view;
      ImageView tileIconView = ViewBindings.findChildViewById(rootView, id);
      if (tileIconView == null) {
        break missingId;
      }

      id = R.id.tile_title;
      AlarmTextView tileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tileTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new CardTileItemBinding((ConstraintLayout) rootView, tileIconContainer, tileIconView,
          tileTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
