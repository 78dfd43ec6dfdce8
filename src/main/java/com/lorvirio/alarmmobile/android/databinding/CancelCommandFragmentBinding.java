/*
 * Binds cancel_command_fragment's two required children, a View and a TextView, to final fields
 * alongside the root. Both inflate overloads end in bind. bind finds the children by id and throws
 * a NullPointerException naming the first one missing.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

/**
 * The root is stored as a plain View, so the layout's root element may be of any type and binding
 * never fails on the root's class.
 */
public final class CancelCommandFragmentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed only as View, so any view with this id satisfies bind, and callers get just the View API
   * without casting.
   */
  @NonNull
  public final View cancelCommandButton;

  @NonNull
  public final TextView cancelCommandDescription;

  private CancelCommandFragmentBinding(@NonNull View rootView, @NonNull View cancelCommandButton, @NonNull TextView cancelCommandDescription) {
    this.rootView = rootView;
    this.cancelCommandButton = cancelCommandButton;
    this.cancelCommandDescription = cancelCommandDescription;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelCommandFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelCommandFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.cancel_command_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelCommandFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is button first, then description, so a layout lacking both reports
    // cancel_command_button.
    missingId: {
      id = R.id.cancel_command_button;
      View cancelCommandButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelCommandButton == null) {
        break missingId;
      }

      id = R.id.cancel_command_description;
      TextView cancelCommandDescription = ViewBindings.findChildViewById(rootView, id);
      if (cancelCommandDescription == null) {
        break missingId;
      }

      return new CancelCommandFragmentBinding((View) rootView, cancelCommandButton, cancelCommandDescription);
    }
    // id holds the value set before the failed lookup, which getResourceName turns into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
