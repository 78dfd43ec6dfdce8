/*
 * Holds typed references to the analytics SwitchCompat and its container view inside
 * protecting_privacy_settings_fragment, plus the root as a plain View. bind looks up the switch,
 * then the container, and throws naming the first one it cannot find; the inflate overloads only
 * create the root and feed it to bind.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

public final class ProtectingPrivacySettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SwitchCompat analyticsSwitch;

  /**
   * Typed only as View, so a view of any class under this ID is accepted.
   */
  @NonNull
  public final View analyticsSwitchContainer;

  private ProtectingPrivacySettingsFragmentBinding(@NonNull View rootView, @NonNull SwitchCompat analyticsSwitch, @NonNull View analyticsSwitchContainer) {
    this.rootView = rootView;
    this.analyticsSwitch = analyticsSwitch;
    this.analyticsSwitchContainer = analyticsSwitchContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProtectingPrivacySettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProtectingPrivacySettingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent false, inflate returns the new root rather than parent; addView below
    // attaches it only on request, and parent must not be null in that case.
    View root = inflater.inflate(R.layout.protecting_privacy_settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProtectingPrivacySettingsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if both children are absent the message names analytics_switch.
      id = R.id.analytics_switch;
      SwitchCompat analyticsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (analyticsSwitch == null) {
        break missingId;
      }

      id = R.id.analytics_switch_container;
      View analyticsSwitchContainer = ViewBindings.findChildViewById(rootView, id);
      if (analyticsSwitchContainer == null) {
        break missingId;
      }

      return new ProtectingPrivacySettingsFragmentBinding((View) rootView, analyticsSwitch, analyticsSwitchContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
