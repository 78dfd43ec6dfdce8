/*
 * Collects the views of the edit settings screen: the LinearLayout root, the emergency contacts
 * header and its RecyclerView, the initials text, and three WelbenorSettingsItemView rows for
 * mobile, name and PIN. Callers inflate or bind, and bind resolves all six children by id before
 * constructing the holder, so a holder never exists with a view missing. Every field is final and
 * set once in the private constructor.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.ui.customview.WelbenorSettingsItemView;

/** Binds welbenor_edit_settings_fragment: settingsEmergencyContacts, settingsEmergencyContactsRecyclerView, settingsInitialsText, settingsItemMobile, settingsItemName, settingsItemPin. */
public final class WelbenorEditSettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so callers get only View methods on it, such as visibility or click
   * listeners.
   */
  @NonNull
  public final View settingsEmergencyContacts;

  @NonNull
  public final RecyclerView settingsEmergencyContactsRecyclerView;

  @NonNull
  public final TextView settingsInitialsText;

  @NonNull
  public final WelbenorSettingsItemView settingsItemMobile;

  @NonNull
  public final WelbenorSettingsItemView settingsItemName;

  @NonNull
  public final WelbenorSettingsItemView settingsItemPin;

  /**
   * Private: instances come only from bind, which has already checked every argument for null.
   */
  private WelbenorEditSettingsFragmentBinding(@NonNull LinearLayout rootView, @NonNull View settingsEmergencyContacts, @NonNull RecyclerView settingsEmergencyContactsRecyclerView, @NonNull TextView settingsInitialsText, @NonNull WelbenorSettingsItemView settingsItemMobile, @NonNull WelbenorSettingsItemView settingsItemName, @NonNull WelbenorSettingsItemView settingsItemPin) {
    this.rootView = rootView;
    this.settingsEmergencyContacts = settingsEmergencyContacts;
    this.settingsEmergencyContactsRecyclerView = settingsEmergencyContactsRecyclerView;
    this.settingsInitialsText = settingsInitialsText;
    this.settingsItemMobile = settingsItemMobile;
    this.settingsItemName = settingsItemName;
    this.settingsItemPin = settingsItemPin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelbenorEditSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater take the root's layout params from it even when the root is
   * not attached.
   */
  @NonNull
  public static WelbenorEditSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.welbenor_edit_settings_fragment, parent, false);
    // With attachToParent true, a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelbenorEditSettingsFragmentBinding bind(@NonNull View rootView) {
    // Holds whichever id was looked up last; after a break it is the missing one.
    int id;
    missingId: {
      // The order of the six lookups decides which id the error names: if both
      // settings_item_mobile and settings_item_pin are absent, the message names
      // settings_item_mobile, since it is checked first.
      id = R.id.settings_emergency_contacts;
      View settingsEmergencyContacts = ViewBindings.findChildViewById(rootView, id);
      if (settingsEmergencyContacts == null) {
        break missingId;
      }

      id = R.id.settings_emergency_contacts_recycler_view;
      RecyclerView settingsEmergencyContactsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (settingsEmergencyContactsRecyclerView == null) {
        break missingId;
      }

      id = R.id.settings_initials_text;
      TextView settingsInitialsText = ViewBindings.findChildViewById(rootView, id);
      if (settingsInitialsText == null) {
        break missingId;
      }

      id = R.id.settings_item_mobile;
      // findChildViewById returns the view typed as the declared variable, so a view with this id
      // that is not a WelbenorSettingsItemView fails with a ClassCastException rather than at this
      // null check.
      WelbenorSettingsItemView settingsItemMobile = ViewBindings.findChildViewById(rootView, id);
      if (settingsItemMobile == null) {
        break missingId;
      }

      id = R.id.settings_item_name;
      WelbenorSettingsItemView settingsItemName = ViewBindings.findChildViewById(rootView, id);
      if (settingsItemName == null) {
        break missingId;
      }

      id = R.id.settings_item_pin;
      WelbenorSettingsItemView settingsItemPin = ViewBindings.findChildViewById(rootView, id);
      if (settingsItemPin == null) {
        break missingId;
      }

      return new WelbenorEditSettingsFragmentBinding((LinearLayout) rootView, settingsEmergencyContacts, settingsEmergencyContactsRecyclerView, settingsInitialsText, settingsItemMobile, settingsItemName, settingsItemPin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
