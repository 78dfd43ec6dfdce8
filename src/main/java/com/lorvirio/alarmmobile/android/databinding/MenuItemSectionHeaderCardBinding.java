/*
 * Binds the menu_item_section_header_card layout, whose root is a MaterialCardView holding a title
 * text view; bind requires the title and throws naming its id when it is absent.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.google.android.material.card.MaterialCardView;

public final class MenuItemSectionHeaderCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as the root: bind assigns the cast root view to both this and rootView.
   */
  @NonNull
  public final MaterialCardView menuCard;

  @NonNull
  public final AlarmTextView menuItemTitle;

  private MenuItemSectionHeaderCardBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView menuCard, @NonNull AlarmTextView menuItemTitle) {
    this.rootView = rootView;
    this.menuCard = menuCard;
    this.menuItemTitle = menuItemTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemSectionHeaderCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the card itself rather than the parent.
    View root = inflater.inflate(R.layout.menu_item_section_header_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemSectionHeaderCardBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the error thrown below.
    MaterialCardView menuCard = (MaterialCardView) rootView;

    int id;
    // The root cast above runs before any lookup, so a root that is not a MaterialCardView throws
    // ClassCastException before a missing title would be reported.
    missingId: {
      id = R.id.menu_item_title;
      AlarmTextView menuItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuItemTitle == null) {
        break missingId;
      }

      return new MenuItemSectionHeaderCardBinding((MaterialCardView) rootView, menuCard,
          menuItemTitle);
    }
    // Only reached when the title lookup failed, so the message always names menu_item_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
