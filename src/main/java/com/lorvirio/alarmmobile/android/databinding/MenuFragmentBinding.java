/*
 * Binds the menu fragment layout, a FrameLayout root, to typed fields. They cover the customer
 * menu's account name, button, icon and recycler container, the feature menu's recycler container
 * and RecyclerView, and three overlay views. inflate inflates R.layout.menu_fragment without
 * attaching it, adds it to the parent only on request, and passes it to bind. bind resolves every
 * id under the root in a fixed order and throws on the first absent one. No field aliases the
 * root, so getRoot is the only way to reach the FrameLayout.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.view.ToolbarTextView;

public final class MenuFragmentBinding implements ViewBinding {
  /**
   * Reached only through getRoot; no public field refers to this FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ToolbarTextView customerMenuAccountName;

  @NonNull
  public final LinearLayout customerMenuButton;

  @NonNull
  public final ImageView customerMenuIcon;

  @NonNull
  public final LinearLayout customerMenuRecyclerContainer;

  @NonNull
  public final LinearLayout featureMenuRecyclerContainer;

  @NonNull
  public final RecyclerView featureMenuRecyclerView;

  @NonNull
  public final View menuDisabledView;

  @NonNull
  public final View menuShadowOverlay;

  @NonNull
  public final View viewOverlay;

  private MenuFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ToolbarTextView customerMenuAccountName, @NonNull LinearLayout customerMenuButton,
      @NonNull ImageView customerMenuIcon,
      @NonNull LinearLayout customerMenuRecyclerContainer,
      @NonNull LinearLayout featureMenuRecyclerContainer,
      @NonNull RecyclerView featureMenuRecyclerView, @NonNull View menuDisabledView,
      @NonNull View menuShadowOverlay, @NonNull View viewOverlay) {
    this.rootView = rootView;
    this.customerMenuAccountName = customerMenuAccountName;
    this.customerMenuButton = customerMenuButton;
    this.customerMenuIcon = customerMenuIcon;
    this.customerMenuRecyclerContainer = customerMenuRecyclerContainer;
    this.featureMenuRecyclerContainer = featureMenuRecyclerContainer;
    this.featureMenuRecyclerView = featureMenuRecyclerView;
    this.menuDisabledView = menuDisabledView;
    this.menuShadowOverlay = menuShadowOverlay;
    this.viewOverlay = viewOverlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since parent.addView is
   * called on it.
   */
  @NonNull
  public static MenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than parent, which
    // bind needs; attachment is done by hand below.
    View root = inflater.inflate(R.layout.menu_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuFragmentBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the exception below can name the missing view.
    int id;
    // Each failed lookup breaks out past the return, so the constructor runs only when all nine
    // children exist. Example: if menu_shadow_overlay is absent, id holds R.id.menu_shadow_overlay
    // at the break, and the exception names it, while view_overlay is never checked.
    missingId: {
      id = R.id.customer_menu_account_name;
      ToolbarTextView customerMenuAccountName = ViewBindings.findChildViewById(rootView, id);
      if (customerMenuAccountName == null) {
        break missingId;
      }

      id = R.id.customer_menu_button;
      LinearLayout customerMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (customerMenuButton == null) {
        break missingId;
      }

      id = R.id.customer_menu_icon;
      ImageView customerMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (customerMenuIcon == null) {
        break missingId;
      }

      id = R.id.customer_menu_recycler_container;
      LinearLayout customerMenuRecyclerContainer = ViewBindings.findChildViewById(rootView, id);
      if (customerMenuRecyclerContainer == null) {
        break missingId;
      }

      id = R.id.feature_menu_recycler_container;
      LinearLayout featureMenuRecyclerContainer = ViewBindings.findChildViewById(rootView, id);
      if (featureMenuRecyclerContainer == null) {
        break missingId;
      }

      id = R.id.feature_menu_recycler_view;
      // Only the view is bound here; nothing in this class sets an adapter or layout manager on
      // it.
      RecyclerView featureMenuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (featureMenuRecyclerView == null) {
        break missingId;
      }

      id = R.id.menu_disabled_view;
      View menuDisabledView = ViewBindings.findChildViewById(rootView, id);
      if (menuDisabledView == null) {
        break missingId;
      }

      id = R.id.menu_shadow_overlay;
      View menuShadowOverlay = ViewBindings.findChildViewById(rootView, id);
      if (menuShadowOverlay == null) {
        break missingId;
      }

      id = R.id.view_overlay;
      View viewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewOverlay == null) {
        break missingId;
      }

      // The FrameLayout cast runs after all lookups, so a root of another type fails with a
      // ClassCastException only once every child has been found.
      return new MenuFragmentBinding((FrameLayout) rootView, customerMenuAccountName,
          customerMenuButton, customerMenuIcon, customerMenuRecyclerContainer,
          featureMenuRecyclerContainer, featureMenuRecyclerView, menuDisabledView, menuShadowOverlay,
          viewOverlay);
    }
    // Only reached by a break; id holds the identifier of the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
