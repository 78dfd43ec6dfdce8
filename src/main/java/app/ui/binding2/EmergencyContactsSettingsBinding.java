/*
 * Gives typed access to a settings screen made of three AlarmTextView labels, a RecyclerView and
 * three WelbenorSettingsItemView rows under a ScrollView root. There is no inflate here, so a
 * caller that already has the view tree passes its root to bind. bind looks up the seven children
 * in a fixed order and stops at the first absent one, throwing an exception that names it. When
 * all seven are present, it returns a binding whose final fields never change afterwards.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R2;
import com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.ui.customview.WelbenorSettingsItemView;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class EmergencyContactsSettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object that was passed to bind, only cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AlarmTextView settingsContactInformation;

  @NonNull
  public final AlarmTextView settingsEmergencyContacts;

  /**
   * This binding only holds the RecyclerView and sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView settingsEmergencyContactsRecyclerView;

  @NonNull
  public final AlarmTextView settingsInitialsText;

  /**
   * The three settings items are WelbenorSettingsItemView. A view with one of these ids but
   * another class makes the typed lookup throw ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final WelbenorSettingsItemView settingsItemMobile;

  @NonNull
  public final WelbenorSettingsItemView settingsItemName;

  @NonNull
  public final WelbenorSettingsItemView settingsItemPin;

  /**
   * Private, so bind is the only way to build one, and bind passes it only non-null views.
   */
  private EmergencyContactsSettingsBinding(@NonNull ScrollView rootView,
      @NonNull AlarmTextView settingsContactInformation,
      @NonNull AlarmTextView settingsEmergencyContacts,
      @NonNull RecyclerView settingsEmergencyContactsRecyclerView,
      @NonNull AlarmTextView settingsInitialsText,
      @NonNull WelbenorSettingsItemView settingsItemMobile,
      @NonNull WelbenorSettingsItemView settingsItemName,
      @NonNull WelbenorSettingsItemView settingsItemPin) {
    this.rootView = rootView;
    this.settingsContactInformation = settingsContactInformation;
    this.settingsEmergencyContacts = settingsEmergencyContacts;
    this.settingsEmergencyContactsRecyclerView = settingsEmergencyContactsRecyclerView;
    this.settingsInitialsText = settingsInitialsText;
    this.settingsItemMobile = settingsItemMobile;
    this.settingsItemName = settingsItemName;
    this.settingsItemPin = settingsItemPin;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmergencyContactsSettingsBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error thrown below.
    int id;
    // findChildViewById searches the root's descendants, not the root itself, and returns null
    // when nothing with the id exists.
    missingId: {
      id = R2.ViewIds.settings_contact_information;;
      AlarmTextView settingsContactInformation = ViewBindings.findChildViewById(rootView, id);
      if (settingsContactInformation == null) {
        break missingId;
      }

      id = R2.ViewIds.settings_emergency_contacts;;
      AlarmTextView settingsEmergencyContacts = ViewBindings.findChildViewById(rootView, id);
      if (settingsEmergencyContacts == null) {
        break missingId;
      }

      id = R2.ViewIds.settings_emergency_contacts_recycler_view;;
      RecyclerView settingsEmergencyContactsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (settingsEmergencyContactsRecyclerView == null) {
        break missingId;
      }

      id = R2.ViewIds.settings_initials_text;;
      AlarmTextView settingsInitialsText = ViewBindings.findChildViewById(rootView, id);
      if (settingsInitialsText == null) {
        break missingId;
      }

      id = R2.ViewIds.settings_item_mobile;;
      WelbenorSettingsItemView settingsItemMobile = ViewBindings.findChildViewById(rootView, id);
      if (settingsItemMobile == null) {
        break missingId;
      }

      id = R2.ViewIds.settings_item_name;;
      WelbenorSettingsItemView settingsItemName = ViewBindings.findChildViewById(rootView, id);
      if (settingsItemName == null) {
        break missingId;
      }

      id = R2.ViewIds.settings_item_pin;;
      WelbenorSettingsItemView settingsItemPin = ViewBindings.findChildViewById(rootView, id);
      if (settingsItemPin == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views. The ScrollView cast throws
      // ClassCastException if the root is some other container.
      return new EmergencyContactsSettingsBinding((ScrollView) rootView,
          settingsContactInformation, settingsEmergencyContacts,
          settingsEmergencyContactsRecyclerView, settingsInitialsText, settingsItemMobile,
          settingsItemName, settingsItemPin);
    }
    // id holds the last id assigned before the break. For example, when the first four views exist
    // but settings_item_mobile does not, the message names settings_item_mobile and the later ids
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
