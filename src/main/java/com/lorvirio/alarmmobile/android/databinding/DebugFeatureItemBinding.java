/*
 * Wraps a layout whose root is itself the single switch. bind casts the root to BrandedSwitch and
 * stores the same object as both rootView and featureToggle, so there are no child lookups and no
 * missing-id error.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.BrandedSwitch;

public final class DebugFeatureItemBinding implements ViewBinding {
  @NonNull
  private final BrandedSwitch rootView;

  @NonNull
  public final BrandedSwitch featureToggle;

  private DebugFeatureItemBinding(@NonNull BrandedSwitch rootView,
      @NonNull BrandedSwitch featureToggle) {
    this.rootView = rootView;
    this.featureToggle = featureToggle;
  }

  @Override
  @NonNull
  public BrandedSwitch getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugFeatureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.debug_feature_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugFeatureItemBinding bind(@NonNull View rootView) {
    // Gives a NullPointerException labelled rootView before the cast is tried; a non-null root
    // that is not a BrandedSwitch throws ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    BrandedSwitch featureToggle = (BrandedSwitch) rootView;

    return new DebugFeatureItemBinding((BrandedSwitch) rootView, featureToggle);
  }
}
