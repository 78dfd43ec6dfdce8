/*
 * Gives typed access to a form laid out in a LinearLayout root that holds two linear layouts, two
 * text views, an edit text and an image. Callers either inflate the layout resource, which passes
 * the new root to bind, or call bind on a view they already have. bind checks the six children in
 * the order they are declared. It throws a NullPointerException naming the first missing id, so a
 * returned binding has no null fields.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedEditText;

public final class CreateActionSetMainLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionSetDevicesLinearLayoutMain;

  @NonNull
  public final AlarmTextView actionSetNoDevices;

  @NonNull
  public final AlarmTextView changeIcon;

  @NonNull
  public final LinearLayout changeIconLinearLayout;

  @NonNull
  public final BrandedEditText editActionName;

  @NonNull
  public final ImageView sceneImage;

  /**
   * Private; only bind calls it, and only after every lookup has returned non-null.
   */
  private CreateActionSetMainLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionSetDevicesLinearLayoutMain,
      @NonNull AlarmTextView actionSetNoDevices, @NonNull AlarmTextView changeIcon,
      @NonNull LinearLayout changeIconLinearLayout, @NonNull BrandedEditText editActionName,
      @NonNull ImageView sceneImage) {
    this.rootView = rootView;
    this.actionSetDevicesLinearLayoutMain = actionSetDevicesLinearLayoutMain;
    this.actionSetNoDevices = actionSetNoDevices;
    this.changeIcon = changeIcon;
    this.changeIconLinearLayout = changeIconLinearLayout;
    this.editActionName = editActionName;
    this.sceneImage = sceneImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateActionSetMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is neither attached nor given layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateActionSetMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the inflated root, not the parent; a
    // parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.create_action_set_main_layout, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateActionSetMainLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported after the block.
    int id;
    // Only the code after this block, reached by a break, reports a missing view; a full run
    // returns from inside it.
    missingId: {
      id = R.id.action_set_devices_linear_layout_main;
      LinearLayout actionSetDevicesLinearLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (actionSetDevicesLinearLayoutMain == null) {
        break missingId;
      }

      id = R.id.action_set_no_devices;
      AlarmTextView actionSetNoDevices = ViewBindings.findChildViewById(rootView, id);
      if (actionSetNoDevices == null) {
        break missingId;
      }

      id = R.id.change_icon;
      AlarmTextView changeIcon = ViewBindings.findChildViewById(rootView, id);
      if (changeIcon == null) {
        break missingId;
      }

      id = R.id.change_icon_linear_layout;
      LinearLayout changeIconLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeIconLinearLayout == null) {
        break missingId;
      }

      id = R.id.edit_action_name;
      BrandedEditText editActionName = ViewBindings.findChildViewById(rootView, id);
      if (editActionName == null) {
        break missingId;
      }

      id = R.id.scene_image;
      ImageView sceneImage = ViewBindings.findChildViewById(rootView, id);
      if (sceneImage == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A root that is not a LinearLayout therefore
      // passes every lookup and then fails with a ClassCastException.
      return new CreateActionSetMainLayoutBinding((LinearLayout) rootView,
          actionSetDevicesLinearLayoutMain, actionSetNoDevices, changeIcon, changeIconLinearLayout,
          editActionName, sceneImage);
    }
    // Turns the id of the failed lookup into its resource name for the message. For example, if
    // the first two lookups succeed and change_icon is absent, the message names change_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
