/*
 * Exposes three AmbientSettingsRowItem children of a LinearLayout-rooted layout as final fields,
 * filled once by bind. Both inflate overloads end in bind. bind finds each row by id in turn and
 * throws a NullPointerException with the resource name of the first row it cannot find.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.widgets.AmbientSettingsRowItem;

/** Binds ambient_profile_settings_layout: loginRow, primaryDeviceRow, primaryLocationRow. */
public final class AmbientProfileSettingsLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot as LinearLayout, the type bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AmbientSettingsRowItem loginRow;

  @NonNull
  public final AmbientSettingsRowItem primaryDeviceRow;

  @NonNull
  public final AmbientSettingsRowItem primaryLocationRow;

  /**
   * Private, so every instance comes from bind with all three rows already checked for null.
   */
  private AmbientProfileSettingsLayoutBinding(@NonNull LinearLayout rootView, @NonNull AmbientSettingsRowItem loginRow, @NonNull AmbientSettingsRowItem primaryDeviceRow, @NonNull AmbientSettingsRowItem primaryLocationRow) {
    this.rootView = rootView;
    this.loginRow = loginRow;
    this.primaryDeviceRow = primaryDeviceRow;
    this.primaryLocationRow = primaryLocationRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmbientProfileSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmbientProfileSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view by hand keeps the layout root, not the
    // parent, as the view passed to bind. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.ambient_profile_settings_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmbientProfileSettingsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run login, primary device, then primary location. That order decides which id is
    // reported when several rows are missing.
    missingId: {
      id = R.id.login_row;
      // The declared type drives the generic lookup, so a view with this id that is not an
      // AmbientSettingsRowItem fails with ClassCastException here rather than with the missing-id
      // message.
      AmbientSettingsRowItem loginRow = ViewBindings.findChildViewById(rootView, id);
      if (loginRow == null) {
        break missingId;
      }

      id = R.id.primary_device_row;
      AmbientSettingsRowItem primaryDeviceRow = ViewBindings.findChildViewById(rootView, id);
      if (primaryDeviceRow == null) {
        break missingId;
      }

      id = R.id.primary_location_row;
      AmbientSettingsRowItem primaryLocationRow = ViewBindings.findChildViewById(rootView, id);
      if (primaryLocationRow == null) {
        break missingId;
      }

      return new AmbientProfileSettingsLayoutBinding((LinearLayout) rootView, loginRow, primaryDeviceRow, primaryLocationRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
