/*
 * Binds a glyph menu item card: a MaterialCardView root wrapping one included content view, which
 * is bound through SlidingMenuItemGlyphBinding. inflate creates R.layout.menu_item_glyph_card
 * without attaching it and passes it to bind. bind requires the content id and throws a
 * NullPointerException naming it when it is absent.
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
import com.google.android.material.card.MaterialCardView;

public final class MenuItemGlyphCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final SlidingMenuItemGlyphBinding content;

  @NonNull
  public final MaterialCardView menuCard;

  private MenuItemGlyphCardBinding(@NonNull MaterialCardView rootView,
      @NonNull SlidingMenuItemGlyphBinding content, @NonNull MaterialCardView menuCard) {
    this.rootView = rootView;
    this.content = content;
    this.menuCard = menuCard;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemGlyphCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the card root is returned rather than parent; attaching is done by
    // hand and then needs a non-null parent.
    View root = inflater.inflate(R.layout.menu_item_glyph_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemGlyphCardBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the exception below can name the missing view.
    int id;
    missingId: {
      // content is the only child looked up, so any NullPointerException thrown below always names
      // this id.
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // Wraps the found view in the included layout's binding, so callers reach the glyph item's
      // children through the content field.
      SlidingMenuItemGlyphBinding binding_content = SlidingMenuItemGlyphBinding.bind(content);

      // The card is the root itself, taken by cast after content resolved; a root of another type
      // throws a ClassCastException here.
      MaterialCardView menuCard = (MaterialCardView) rootView;

      return new MenuItemGlyphCardBinding((MaterialCardView) rootView, binding_content, menuCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
