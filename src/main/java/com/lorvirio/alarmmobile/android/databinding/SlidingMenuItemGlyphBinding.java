/*
 * Binds a menu item laid out as a LinearLayout holding a glyph and two plain views, a divider and
 * a highlight. bind finds the three children by id in the order divider, glyph, highlight and
 * throws a NullPointerException naming the first one absent. Otherwise it returns an instance with
 * every field set.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;

public final class SlidingMenuItemGlyphBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so a child of any view class with this id passes the lookup without a
   * cast failure.
   */
  @NonNull
  public final View menuItemDivider;

  @NonNull
  public final ImageView menuItemGlyph;

  @NonNull
  public final View menuItemHighlight;

  private SlidingMenuItemGlyphBinding(@NonNull LinearLayout rootView,
      @NonNull View menuItemDivider, @NonNull ImageView menuItemGlyph,
      @NonNull View menuItemHighlight) {
    this.rootView = rootView;
    this.menuItemDivider = menuItemDivider;
    this.menuItemGlyph = menuItemGlyph;
    this.menuItemHighlight = menuItemHighlight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlidingMenuItemGlyphBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.menu_item_divider;
      View menuItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (menuItemDivider == null) {
        break missingId;
      }

      id = R.id.menu_item_glyph;
      ImageView menuItemGlyph = ViewBindings.findChildViewById(rootView, id);
      if (menuItemGlyph == null) {
        break missingId;
      }

      id = R.id.menu_item_highlight;
      View menuItemHighlight = ViewBindings.findChildViewById(rootView, id);
      if (menuItemHighlight == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here; a root of another class throws
      // ClassCastException after all three lookups have passed.
      return new SlidingMenuItemGlyphBinding((LinearLayout) rootView, menuItemDivider, menuItemGlyph,
          menuItemHighlight);
    }
    // If only menu_item_highlight is absent, the first two lookups succeed and this produces a
    // name ending in id/menu_item_highlight for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
