/*
 * Binds a FrameLayout whose single required child is the RecyclerView customers_lists, failing
 * with that ID's name when it is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.pelrerel.res.IdResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CustomersListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child this binding checks; other children of the root are not reached through it.
   */
  @NonNull
  public final RecyclerView customersLists;

  private CustomersListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView customersLists) {
    this.rootView = rootView;
    this.customersLists = customersLists;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomersListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below.
    int id;
    missingId: {
      id = IdResources.customers_lists;
      RecyclerView customersLists = ViewBindings.findChildViewById(rootView, id);
      if (customersLists == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new CustomersListBinding((FrameLayout) rootView, customersLists);
    }
    // getResourceName gives the readable name of the ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
