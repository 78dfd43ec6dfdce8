/*
 * Binds a MaterialCardView that wraps one included menu item layout. bind finds the include under
 * content, binds it with MenuItemBinding2.bind, and exposes both the nested binding and the card.
 * A missing include throws a NullPointerException naming its id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources2.R2;
import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MenuItemGlyphCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MenuItemBinding2 content;

  /**
   * Same object as getRoot(), because bind casts the root itself rather than searching for it.
   */
  @NonNull
  public final MaterialCardView cardView;

  private MenuItemGlyphCardBinding(@NonNull MaterialCardView rootView,
      @NonNull MenuItemBinding2 content, @NonNull MaterialCardView cardView) {
    this.rootView = rootView;
    this.content = content;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * The only inflate form here. A true attachToParent needs a non-null parent, or addView throws.
   */
  @NonNull
  public static MenuItemGlyphCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R2.LayoutIds.menu_item_glyph_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemGlyphCardBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out of the block with its id.
    int id;
    missingId: {
      id = R2.ViewIds.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      MenuItemBinding2 binding_content = MenuItemBinding2.bind(content);

      // If the root is not a MaterialCardView, this throws ClassCastException, after the include
      // was already found and bound.
      MaterialCardView cardView = (MaterialCardView) rootView;

      return new MenuItemGlyphCardBinding((MaterialCardView) rootView, binding_content, cardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
