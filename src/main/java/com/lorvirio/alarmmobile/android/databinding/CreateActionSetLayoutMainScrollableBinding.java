/*
 * Binds a layout whose root is a CoordinatorLayout holding a ScrollView and a floating action
 * button. inflate builds the layout from its resource and hands the new root to bind. bind
 * resolves the two children by id and throws a NullPointerException naming the first one that is
 * absent.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.view.BrandedAnimatedFloatingActionButton;

public final class CreateActionSetLayoutMainScrollableBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView: bind assigns the cast root here rather than looking it up.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ScrollView createActionSetScrollView;

  @NonNull
  public final BrandedAnimatedFloatingActionButton fabButton;

  private CreateActionSetLayoutMainScrollableBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ScrollView createActionSetScrollView,
      @NonNull BrandedAnimatedFloatingActionButton fabButton) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.createActionSetScrollView = createActionSetScrollView;
    this.fabButton = fabButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so any layout params the root declares are not
   * applied.
   */
  @NonNull
  public static CreateActionSetLayoutMainScrollableBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateActionSetLayoutMainScrollableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new root itself rather than the parent, while a
    // non-null parent still supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.create_action_set_layout_main_scrollable, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateActionSetLayoutMainScrollableBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported after the block.
    int id;
    missingId: {
      // Runs before any lookup, so a root that is not a CoordinatorLayout throws a
      // ClassCastException even when both children exist.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.create_action_set_scroll_view;
      ScrollView createActionSetScrollView = ViewBindings.findChildViewById(rootView, id);
      if (createActionSetScrollView == null) {
        break missingId;
      }

      id = R.id.fabButton;
      BrandedAnimatedFloatingActionButton fabButton = ViewBindings.findChildViewById(rootView, id);
      if (fabButton == null) {
        break missingId;
      }

      return new CreateActionSetLayoutMainScrollableBinding((CoordinatorLayout) rootView,
          coordinatorLayout, createActionSetScrollView, fabButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
