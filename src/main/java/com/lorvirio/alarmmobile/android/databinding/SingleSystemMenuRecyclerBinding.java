/*
 * Wraps a layout whose root is itself the RecyclerView, so getRoot and customerMenuRecyclerView
 * return the same view object. inflate creates R.layout.single_system_menu_recycler and passes it
 * to bind, which does no child lookup and only checks for null and casts.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvirio.alarmmobile.android.R;

public final class SingleSystemMenuRecyclerBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView customerMenuRecyclerView;

  private SingleSystemMenuRecyclerBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView customerMenuRecyclerView) {
    this.rootView = rootView;
    this.customerMenuRecyclerView = customerMenuRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleSystemMenuRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_system_menu_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleSystemMenuRecyclerBinding bind(@NonNull View rootView) {
    // The explicit check makes a null argument fail with a message naming the parameter, before
    // the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed since the root is the recycler itself; a root of any other type
    // fails with ClassCastException here.
    RecyclerView customerMenuRecyclerView = (RecyclerView)rootView;

    return new SingleSystemMenuRecyclerBinding((RecyclerView) rootView, customerMenuRecyclerView);
  }
}
