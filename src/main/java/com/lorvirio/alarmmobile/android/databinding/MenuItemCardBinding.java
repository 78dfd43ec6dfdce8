/*
 * Binds a menu item card whose MaterialCardView root holds a glyph ImageView and an AlarmTextView
 * title. inflate creates it from R.layout.menu_item_card without attaching it and passes it to
 * bind. bind checks both children in order and throws on the first absent id.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.google.android.material.card.MaterialCardView;

public final class MenuItemCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView; bind fills both from the one root view.
   */
  @NonNull
  public final MaterialCardView menuCard;

  @NonNull
  public final ImageView menuItemGlyph;

  @NonNull
  public final AlarmTextView menuItemTitle;

  private MenuItemCardBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView menuCard, @NonNull ImageView menuItemGlyph,
      @NonNull AlarmTextView menuItemTitle) {
    this.rootView = rootView;
    this.menuCard = menuCard;
    this.menuItemGlyph = menuItemGlyph;
    this.menuItemTitle = menuItemTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, LayoutInflater returns the card itself, which bind casts;
    // attaching to parent is done by hand afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.menu_item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemCardBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the exception below can name the missing view.
    int id;
    missingId: {
      // This cast runs first and unconditionally, so a root that is not a MaterialCardView throws
      // a ClassCastException before any child is checked. No break can occur before id is
      // assigned, which keeps id definitely assigned at the throw.
      MaterialCardView menuCard = (MaterialCardView) rootView;

      // The glyph is checked before the title, so when both are missing the exception names only
      // menu_item_glyph.
      id = R.id.menu_item_glyph;
      ImageView menuItemGlyph = ViewBindings.findChildViewById(rootView, id);
      if (menuItemGlyph == null) {
        break missingId;
      }

      id = R.id.menu_item_title;
      AlarmTextView menuItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuItemTitle == null) {
        break missingId;
      }

      return new MenuItemCardBinding((MaterialCardView) rootView, menuCard, menuItemGlyph,
          menuItemTitle);
    }
    // Only reached by a break; id holds whichever of the two child ids was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
