/*
 * Binds the toolbar layout that the other check-in bindings include: the toolbar view, its title
 * text and close, cancel and refresh controls. It can be inflated on its own from
 * R.layout.safety_button_check_in_toolbar. The bindings shown reach it through bind on an included
 * view, so bind is the entry that every one of them relies on.
 */
package com.lorvirio.alarmmobile.feature.pelrerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

public final class PelreRelToolbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final View closeButton;

  @NonNull
  public final View cancelButton;

  @NonNull
  public final View refreshButton;

  /**
   * Private, so instances come only from bind, after all five lookups have succeeded.
   */
  private PelreRelToolbarBinding(@NonNull View rootView, @NonNull View toolbar, @NonNull TextView tvToolbarTitle, @NonNull View closeButton, @NonNull View cancelButton, @NonNull View refreshButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
    this.closeButton = closeButton;
    this.cancelButton = cancelButton;
    this.refreshButton = refreshButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PelreRelToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PelreRelToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching; when attachToParent is true the root is added by hand, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.safety_button_check_in_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires all five ids under rootView, so any layout that includes this toolbar must keep every
   * one of them.
   */
  @NonNull
  public static PelreRelToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.close_button;
      View closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      View cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.refresh_button;
      View refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      return new PelreRelToolbarBinding((View) rootView, toolbar, tvToolbarTitle, closeButton, cancelButton, refreshButton);
    }
    // Reached only through a break; the message names the first of the five ids that was not
    // found, checked in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
