/*
 * Gives typed access to a layout whose top-level view is a LinearLayout holding one RecyclerView.
 * inflate builds R.layout.pelre_rel_widget_customers_fragment and passes it to bind. bind finds
 * customers_lists and then casts the root to LinearLayout.
 */
package com.lorvirio.alarmmobile.feature.pelrerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

/** Binds pelre_rel_widget_customers_fragment: customersLists. */
public final class PelreRelWidgetCustomersFragmentBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, unlike the other bindings shown, so getRoot can return LinearLayout and
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView customersLists;

  private PelreRelWidgetCustomersFragmentBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView customersLists) {
    this.rootView = rootView;
    this.customersLists = customersLists;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PelreRelWidgetCustomersFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PelreRelWidgetCustomersFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.pelre_rel_widget_customers_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PelreRelWidgetCustomersFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.customers_lists;
      RecyclerView customersLists = ViewBindings.findChildViewById(rootView, id);
      if (customersLists == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a LinearLayout,
      // even when customers_lists is present.
      return new PelreRelWidgetCustomersFragmentBinding((LinearLayout) rootView, customersLists);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only when customers_lists is missing, the only id this binding checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
