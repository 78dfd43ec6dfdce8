/*
 * Binds a menu row whose ConstraintLayout root holds a glyph, a title and a secondary container
 * with a second glyph. bind is the only factory: it finds the four children by id in order and
 * throws a NullPointerException naming the first absent one. Otherwise it returns an instance
 * whose fields are all non-null. Callers inflate the row themselves and pass its root view to
 * bind.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class SlidingMenuItemDualBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView menuItemGlyph;

  @NonNull
  public final AlarmTextView menuItemTitle;

  /**
   * Typed as FrameLayout; secondaryMenuItemGlyph is looked up from the row root like every other
   * field, not from this container.
   */
  @NonNull
  public final FrameLayout secondaryMenuItemContainer;

  @NonNull
  public final ImageView secondaryMenuItemGlyph;

  private SlidingMenuItemDualBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView menuItemGlyph, @NonNull AlarmTextView menuItemTitle,
      @NonNull FrameLayout secondaryMenuItemContainer,
      @NonNull ImageView secondaryMenuItemGlyph) {
    this.rootView = rootView;
    this.menuItemGlyph = menuItemGlyph;
    this.menuItemTitle = menuItemTitle;
    this.secondaryMenuItemContainer = secondaryMenuItemContainer;
    this.secondaryMenuItemGlyph = secondaryMenuItemGlyph;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlidingMenuItemDualBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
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

      id = R.id.secondary_menu_item_container;
      FrameLayout secondaryMenuItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondaryMenuItemContainer == null) {
        break missingId;
      }

      id = R.id.secondary_menu_item_glyph;
      ImageView secondaryMenuItemGlyph = ViewBindings.findChildViewById(rootView, id);
      if (secondaryMenuItemGlyph == null) {
        break missingId;
      }

      // The ConstraintLayout cast is done last, after all lookups succeed; a root of another class
      // fails here with ClassCastException.
      return new SlidingMenuItemDualBinding((ConstraintLayout) rootView, menuItemGlyph,
          menuItemTitle, secondaryMenuItemContainer, secondaryMenuItemGlyph);
    }
    // For example, when only secondary_menu_item_glyph is absent, the three earlier lookups pass
    // and the message ends with id/secondary_menu_item_glyph.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
