/*
 * Binds the security_fragment layout, whose root is itself the only bound view. bind does no child
 * lookup. It casts the root to AlarmSwipeRefreshLayout and stores that same object as both the
 * root and securitySwipeRefreshLayout, so both references always point to one view.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmSwipeRefreshLayout;

public final class SecurityFragmentBinding implements ViewBinding {
  @NonNull
  private final AlarmSwipeRefreshLayout rootView;

  @NonNull
  public final AlarmSwipeRefreshLayout securitySwipeRefreshLayout;

  private SecurityFragmentBinding(@NonNull AlarmSwipeRefreshLayout rootView,
      @NonNull AlarmSwipeRefreshLayout securitySwipeRefreshLayout) {
    this.rootView = rootView;
    this.securitySwipeRefreshLayout = securitySwipeRefreshLayout;
  }

  @Override
  @NonNull
  public AlarmSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecurityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.security_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecurityFragmentBinding bind(@NonNull View rootView) {
    // Checked explicitly because no lookup follows that would fail on null. Without this check, a
    // null root would pass the cast and yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws a ClassCastException here.
    AlarmSwipeRefreshLayout securitySwipeRefreshLayout = (AlarmSwipeRefreshLayout) rootView;

    return new SecurityFragmentBinding((AlarmSwipeRefreshLayout) rootView,
        securitySwipeRefreshLayout);
  }
}
