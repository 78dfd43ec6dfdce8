/*
 * Binds the welcome-back onboarding screen, whose root is a ScrollView. It holds header and prompt
 * texts, the current device name, a radio group, two branded radio buttons, three divider views,
 * disclaimer texts and a continue button. inflate inflates the layout without attaching it, adds
 * it to the parent only when asked, and then passes the root to bind. bind looks up thirteen IDs
 * in the alphabetical order of their field names. It returns a binding only if every ID is found,
 * and otherwise throws for the first one that is missing.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedRadioButton;

public final class AmbientGartaNiaOnboardingWelcomeBackFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AlarmTextView chooseOneText;

  @NonNull
  public final ActionButton continueButton;

  /**
   * The three dividers are typed as plain View, so a view of any class with this ID satisfies the
   * lookup.
   */
  @NonNull
  public final View continueUseDeviceDivider;

  /**
   * The two radio buttons are found by their own IDs, not through optionsRadioGroup, so callers
   * can use them directly as well as through the group.
   */
  @NonNull
  public final BrandedRadioButton continueUseDeviceRadioButton;

  @NonNull
  public final AlarmTextView currentDeviceName;

  @NonNull
  public final View deviceInUseDivider;

  @NonNull
  public final AlarmTextView deviceInUseText;

  /**
   * A plain RadioGroup, so the checked button can be read or watched through the standard
   * RadioGroup API.
   */
  @NonNull
  public final RadioGroup optionsRadioGroup;

  @NonNull
  public final AlarmTextView useAnotherDeviceDisclaimer;

  @NonNull
  public final AlarmTextView useOnlyOneDevice;

  @NonNull
  public final View useThisDeviceDivider;

  @NonNull
  public final BrandedRadioButton useThisDeviceRadioButton;

  @NonNull
  public final AlarmTextView welcomeBackText;

  /**
   * Parameter order matches the lookup order in bind. Six arguments are AlarmTextView and three
   * are View, so swapping two of the same type would compile and wire the wrong field.
   */
  private AmbientGartaNiaOnboardingWelcomeBackFragmentBinding(@NonNull ScrollView rootView,
      @NonNull AlarmTextView chooseOneText, @NonNull ActionButton continueButton,
      @NonNull View continueUseDeviceDivider,
      @NonNull BrandedRadioButton continueUseDeviceRadioButton,
      @NonNull AlarmTextView currentDeviceName, @NonNull View deviceInUseDivider,
      @NonNull AlarmTextView deviceInUseText, @NonNull RadioGroup optionsRadioGroup,
      @NonNull AlarmTextView useAnotherDeviceDisclaimer, @NonNull AlarmTextView useOnlyOneDevice,
      @NonNull View useThisDeviceDivider,
      @NonNull BrandedRadioButton useThisDeviceRadioButton,
      @NonNull AlarmTextView welcomeBackText) {
    this.rootView = rootView;
    this.chooseOneText = chooseOneText;
    this.continueButton = continueButton;
    this.continueUseDeviceDivider = continueUseDeviceDivider;
    this.continueUseDeviceRadioButton = continueUseDeviceRadioButton;
    this.currentDeviceName = currentDeviceName;
    this.deviceInUseDivider = deviceInUseDivider;
    this.deviceInUseText = deviceInUseText;
    this.optionsRadioGroup = optionsRadioGroup;
    this.useAnotherDeviceDisclaimer = useAnotherDeviceDisclaimer;
    this.useOnlyOneDevice = useOnlyOneDevice;
    this.useThisDeviceDivider = useThisDeviceDivider;
    this.useThisDeviceRadioButton = useThisDeviceRadioButton;
    this.welcomeBackText = welcomeBackText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AmbientGartaNiaOnboardingWelcomeBackFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource name does not match this class name, so renaming either side means
    // updating this reference.
    View root = inflater.inflate(R.layout.ambient_care_receiver_onboarding_welcome_back_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmbientGartaNiaOnboardingWelcomeBackFragmentBinding bind(
      @NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup sets id and breaks out of the block. For example, if
    // options_radio_group is missing, the seven lookups before it succeed, id becomes
    // R.id.options_radio_group, and the five after it are skipped.
    missingId: {
      AlarmTextView chooseOneText = ViewBindings.findChildViewById(rootView, R.id.choose_one_text);
      if (chooseOneText == null) {
        id = R.id.choose_one_text;
        break missingId;
      }

      ActionButton continueButton = ViewBindings.findChildViewById(rootView, R.id.continue_button);
      if (continueButton == null) {
        id = R.id.continue_button;
        break missingId;
      }

      View continueUseDeviceDivider = ViewBindings.findChildViewById(rootView, R.id.continue_use_device_divider);
      if (continueUseDeviceDivider == null) {
        id = R.id.continue_use_device_divider;
        break missingId;
      }

      BrandedRadioButton continueUseDeviceRadioButton = ViewBindings.findChildViewById(rootView, R.id.continue_use_device_radio_button);
      if (continueUseDeviceRadioButton == null) {
        id = R.id.continue_use_device_radio_button;
        break missingId;
      }

      AlarmTextView currentDeviceName = ViewBindings.findChildViewById(rootView, R.id.current_device_name);
      if (currentDeviceName == null) {
        id = R.id.current_device_name;
        break missingId;
      }

      View deviceInUseDivider = ViewBindings.findChildViewById(rootView, R.id.device_in_use_divider);
      if (deviceInUseDivider == null) {
        id = R.id.device_in_use_divider;
        break missingId;
      }

      AlarmTextView deviceInUseText = ViewBindings.findChildViewById(rootView, R.id.device_in_use_text);
      if (deviceInUseText == null) {
        id = R.id.device_in_use_text;
        break missingId;
      }

      RadioGroup optionsRadioGroup = ViewBindings.findChildViewById(rootView, R.id.options_radio_group);
      if (optionsRadioGroup == null) {
        id = R.id.options_radio_group;
        break missingId;
      }

      AlarmTextView useAnotherDeviceDisclaimer = ViewBindings.findChildViewById(rootView, R.id.use_another_device_disclaimer);
      if (useAnotherDeviceDisclaimer == null) {
        id = R.id.use_another_device_disclaimer;
        break missingId;
      }

      AlarmTextView useOnlyOneDevice = ViewBindings.findChildViewById(rootView, R.id.use_only_one_device);
      if (useOnlyOneDevice == null) {
        id = R.id.use_only_one_device;
        break missingId;
      }

      View useThisDeviceDivider = ViewBindings.findChildViewById(rootView, R.id.use_this_device_divider);
      if (useThisDeviceDivider == null) {
        id = R.id.use_this_device_divider;
        break missingId;
      }

      BrandedRadioButton useThisDeviceRadioButton = ViewBindings.findChildViewById(rootView, R.id.use_this_device_radio_button);
      if (useThisDeviceRadioButton == null) {
        id = R.id.use_this_device_radio_button;
        break missingId;
      }

      AlarmTextView welcomeBackText = ViewBindings.findChildViewById(rootView, R.id.welcome_back_text);
      if (welcomeBackText == null) {
        id = R.id.welcome_back_text;
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ScrollView.
      return new AmbientGartaNiaOnboardingWelcomeBackFragmentBinding((ScrollView) rootView,
          chooseOneText, continueButton, continueUseDeviceDivider, continueUseDeviceRadioButton,
          currentDeviceName, deviceInUseDivider, deviceInUseText, optionsRadioGroup,
          useAnotherDeviceDisclaimer, useOnlyOneDevice, useThisDeviceDivider,
          useThisDeviceRadioButton, welcomeBackText);
    }
    // Only one missing ID is ever reported; any views after it in the lookup order were never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
