/*
 * Binds the my_circle_link_navigation_error_layout layout, whose root must be a LinearLayout.
 * inflate hands the inflated root to bind, which finds the error message and the logout button and
 * then casts the root. A binding therefore exists only if both views are present and the root has
 * the expected class.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

/** Binds my_circle_link_navigation_error_layout: errorMessage, logoutButton. */
public final class MyCircleLinkNavigationErrorLayoutBinding implements ViewBinding {
  /**
   * Typed as LinearLayout rather than a plain View, so getRoot can return the narrower type
   * without the caller casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final Button logoutButton;

  private MyCircleLinkNavigationErrorLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView errorMessage, @NonNull Button logoutButton) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.logoutButton = logoutButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCircleLinkNavigationErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCircleLinkNavigationErrorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached returns the layout's own root for bind; with attachToParent true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.my_circle_link_navigation_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCircleLinkNavigationErrorLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A missing view is reported before the root cast is attempted, because the cast happens
      // only in the return below.
      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.logout_button;
      Button logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, for example when
      // bind is given a view from a different layout.
      return new MyCircleLinkNavigationErrorLayoutBinding((LinearLayout) rootView, errorMessage, logoutButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
