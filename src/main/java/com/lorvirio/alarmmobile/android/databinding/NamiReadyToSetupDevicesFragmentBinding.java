/*
 * Binds the nami_ready_to_setup_devices_fragment layout to its optimal performance tip TextView
 * and its continue button. bind looks up optimal_performance_tip first and continue_button second,
 * and returns a binding only when both are found. Otherwise it throws NullPointerException naming
 * the first absent id.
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

public final class NamiReadyToSetupDevicesFragmentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView optimalPerformanceTip;

  /**
   * Typed as View rather than Button, so callers reach only View methods on it without a cast.
   */
  @NonNull
  public final View continueButton;

  private NamiReadyToSetupDevicesFragmentBinding(@NonNull View rootView, @NonNull TextView optimalPerformanceTip, @NonNull View continueButton) {
    this.rootView = rootView;
    this.optimalPerformanceTip = optimalPerformanceTip;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NamiReadyToSetupDevicesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NamiReadyToSetupDevicesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Unattached inflation keeps the returned view the layout root; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.nami_ready_to_setup_devices_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NamiReadyToSetupDevicesFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.optimal_performance_tip;
      TextView optimalPerformanceTip = ViewBindings.findChildViewById(rootView, id);
      if (optimalPerformanceTip == null) {
        break missingId;
      }

      // This lookup runs only if the tip was found, so a message naming continue_button means
      // optimal_performance_tip exists.
      id = R.id.continue_button;
      View continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      return new NamiReadyToSetupDevicesFragmentBinding(rootView, optimalPerformanceTip, continueButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view surfaces as this NullPointerException, whose message carries the resource
    // name instead of coming from a null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
