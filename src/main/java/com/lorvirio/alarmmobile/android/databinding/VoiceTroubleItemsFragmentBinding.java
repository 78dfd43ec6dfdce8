/*
 * Gives typed access to a RecyclerView, two TextViews and an ImageView in
 * voice_trouble_items_fragment, under a LinearLayout root. Either inflate overload inflates the
 * layout, optionally attaches the root and calls bind. bind resolves list,
 * permission_importance_description, success_icon and success_message in that order and only then
 * builds the binding. The fields are final and set once in the private constructor, so each
 * binding keeps the same views for its whole life.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

/** Binds voice_trouble_items_fragment: list, permissionImportanceDescription, successIcon, successMessage. */
public final class VoiceTroubleItemsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView permissionImportanceDescription;

  @NonNull
  public final ImageView successIcon;

  @NonNull
  public final TextView successMessage;

  private VoiceTroubleItemsFragmentBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list, @NonNull TextView permissionImportanceDescription, @NonNull ImageView successIcon, @NonNull TextView successMessage) {
    this.rootView = rootView;
    this.list = list;
    this.permissionImportanceDescription = permissionImportanceDescription;
    this.successIcon = successIcon;
    this.successMessage = successMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceTroubleItemsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation without a parent, so the root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceTroubleItemsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here so that addView below is the single place where the root joins
    // parent; attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.voice_trouble_items_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceTroubleItemsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup, control breaks here with id still at that view; a layout missing
    // success_icon reports success_icon, and success_message is never looked up.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.permission_importance_description;
      TextView permissionImportanceDescription = ViewBindings.findChildViewById(rootView, id);
      if (permissionImportanceDescription == null) {
        break missingId;
      }

      id = R.id.success_icon;
      ImageView successIcon = ViewBindings.findChildViewById(rootView, id);
      if (successIcon == null) {
        break missingId;
      }

      id = R.id.success_message;
      TextView successMessage = ViewBindings.findChildViewById(rootView, id);
      if (successMessage == null) {
        break missingId;
      }

      // The LinearLayout cast throws if the root is of another type.
      return new VoiceTroubleItemsFragmentBinding((LinearLayout) rootView, list, permissionImportanceDescription, successIcon, successMessage);
    }
    // The integer ID becomes its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
