/*
 * Wraps app_setting_migration_name_device_layout, holding its root, an EditText and two children
 * typed only as View. inflate builds the tree and delegates to bind. bind requires all three ids
 * to be found below the root and otherwise throws a NullPointerException naming the first one
 * absent.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

/**
 * The root is kept as a plain View and passed to the constructor without a cast, so bind accepts a
 * layout whose root is any kind of view.
 */
public final class AppSettingMigrationNameDeviceLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as View, so callers can set listeners or visibility but need their own cast for anything
   * specific to a button.
   */
  @NonNull
  public final View continueButton;

  @NonNull
  public final EditText appMigrationDeviceNameEditText;

  @NonNull
  public final View emptyNameWarning;

  private AppSettingMigrationNameDeviceLayoutBinding(@NonNull View rootView, @NonNull View continueButton, @NonNull EditText appMigrationDeviceNameEditText, @NonNull View emptyNameWarning) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.appMigrationDeviceNameEditText = appMigrationDeviceNameEditText;
    this.emptyNameWarning = emptyNameWarning;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppSettingMigrationNameDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppSettingMigrationNameDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens below, and attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.app_setting_migration_name_device_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppSettingMigrationNameDeviceLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so when a lookup returns null the break leaves id at the
    // missing view. With all three absent, continue_button is reported.
    missingId: {
      id = R.id.continue_button;
      View continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.app_migration_device_name_edit_text;
      EditText appMigrationDeviceNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (appMigrationDeviceNameEditText == null) {
        break missingId;
      }

      id = R.id.empty_name_warning;
      View emptyNameWarning = ViewBindings.findChildViewById(rootView, id);
      if (emptyNameWarning == null) {
        break missingId;
      }

      return new AppSettingMigrationNameDeviceLayoutBinding(rootView, continueButton, appMigrationDeviceNameEditText, emptyNameWarning);
    }
    // Converts the saved id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
