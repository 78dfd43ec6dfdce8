/*
 * Binds a dual menu item card: a MaterialCardView root wrapping one included content view, which
 * is bound through SlidingMenuItemDualBinding. inflate creates R.layout.menu_item_dual_card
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

public final class MenuItemDualCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final SlidingMenuItemDualBinding content;

  @NonNull
  public final MaterialCardView menuCard;

  private MenuItemDualCardBinding(@NonNull MaterialCardView rootView,
      @NonNull SlidingMenuItemDualBinding content, @NonNull MaterialCardView menuCard) {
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
  public static MenuItemDualCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the card root is returned rather than parent; attaching is done by
    // hand and then needs a non-null parent.
    View root = inflater.inflate(R.layout.menu_item_dual_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemDualCardBinding bind(@NonNull View rootView) {
    // Records the id being looked up so the exception can name it. Only content is looked up, so a
    // failure here always names content.
    int id;
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // The found view is handed to the included layout's binding class, so the content field
      // exposes that binding rather than a raw view.
      SlidingMenuItemDualBinding binding_content = SlidingMenuItemDualBinding.bind(content);

      // The card is the root itself, taken by cast only after content resolved; a root of another
      // type throws a ClassCastException here.
      MaterialCardView menuCard = (MaterialCardView) rootView;

      return new MenuItemDualCardBinding((MaterialCardView) rootView, binding_content, menuCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
