/*
 * Wraps the edit_button_fragment layout, whose root is a FrameLayout holding one required Button.
 * inflate builds the tree and passes its root to bind, which finds the button by id and stores it
 * with the root in a new instance.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;

public final class EditButtonFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button editDashboardButton;

  private EditButtonFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull Button editDashboardButton) {
    this.rootView = rootView;
    this.editDashboardButton = editDashboardButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditButtonFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root. When attachToParent is true the
    // root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.edit_button_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditButtonFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.edit_dashboard_button;
      Button editDashboardButton = ViewBindings.findChildViewById(rootView, id);
      if (editDashboardButton == null) {
        break missingId;
      }

      // Reached only if the button was found. The cast throws ClassCastException if the root is
      // not a FrameLayout.
      return new EditButtonFragmentBinding((FrameLayout) rootView, editDashboardButton);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
