/*
 * Wraps a card from menu_item_dual_card whose only looked-up child is an included menu item at
 * content, exposed as a MenuItemBinding. The root card is exposed twice: as rootView through
 * getRoot, and as card.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;

import com.google.android.material.card.MaterialCardView;

public final class MenuItemDualCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MenuItemBinding content;

  @NonNull
  public final MaterialCardView card;

  private MenuItemDualCardBinding(@NonNull MaterialCardView rootView,
      @NonNull MenuItemBinding content, @NonNull MaterialCardView card) {
    this.rootView = rootView;
    this.content = content;
    this.card = card;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching so bind gets the card itself, then adds it to parent by hand when
   * asked.
   */
  @NonNull
  public static MenuItemDualCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_item_dual_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemDualCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // MenuItemBinding.bind may throw its own missing-view exception for views inside the item.
      MenuItemBinding binding_content = MenuItemBinding.bind(content);

      // The card is the root itself, so it needs no lookup and can never be the id reported; only
      // content can produce the missing-view message.
      MaterialCardView card = (MaterialCardView) rootView;

      return new MenuItemDualCardBinding((MaterialCardView) rootView, binding_content, card);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
