/*
 * Binds the google_play_services_resolve_dialog layout to a typed holder of its root and its one
 * check box. Each inflate overload inflates the layout unattached and hands the root to bind,
 * which finds the check box by id and builds the holder, or throws when the check box is absent.
 */
package com.lorvirio.alarmmobile.presentation.feature.securityproviderupdate.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

public final class ResolveDialogBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckBox checkBox;

  private ResolveDialogBinding(@NonNull View rootView, @NonNull CheckBox checkBox) {
    this.rootView = rootView;
    this.checkBox = checkBox;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ResolveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResolveDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false lets bind receive the layout's own root; the view is
    // added to parent afterwards, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.google_play_services_resolve_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResolveDialogBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block leaves id set to the view that was not found, so the error below
    // can name it.
    missingId: {
      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      return new ResolveDialogBinding((View) rootView, checkBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
