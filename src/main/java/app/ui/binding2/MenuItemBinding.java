/*
 * Binds a menu row: a ConstraintLayout root with a glyph, a title, a FrameLayout container and a
 * secondary glyph. bind finds all four by ID in declaration order and returns the binding only if
 * every one exists. Otherwise it reports the first absent ID in a NullPointerException.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class MenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView menuItemGlyph;

  @NonNull
  public final AlarmTextView menuItemTitle;

  @NonNull
  public final FrameLayout secondaryMenuItemContainer;

  @NonNull
  public final ImageView secondaryMenuItemGlyph;

  private MenuItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView menuItemGlyph,
      @NonNull AlarmTextView menuItemTitle, @NonNull FrameLayout secondaryMenuItemContainer,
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
  public static MenuItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    // A null from any lookup leaves id at that resource and jumps past the return. For example, if
    // only secondary_menu_item_glyph is absent, the first three lookups succeed and the error
    // names secondary_menu_item_glyph.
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

      // findChildViewById searches the whole subtree under rootView, so how these views are nested
      // inside one another does not change the lookup. Container and glyph are each found directly
      // from the root.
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

      // The root cast to ConstraintLayout happens only after all four children are confirmed
      // non-null, so a wrong root type is reported only when the children are all present.
      return new MenuItemBinding((ConstraintLayout) rootView, menuItemGlyph, menuItemTitle,
          secondaryMenuItemContainer, secondaryMenuItemGlyph);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
