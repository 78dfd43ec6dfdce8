/*
 * Holds typed references to the views of a welcome-back screen whose root is a ScrollView, so
 * callers reach its texts, radio buttons, dividers and continue button without their own id
 * lookups. A caller either uses inflate, which builds the view tree from the layout and hands it
 * to bind, or passes an already inflated tree straight to bind. bind finds thirteen children by id
 * in a fixed order and builds the holder only when every one is present. Otherwise it throws a
 * NullPointerException naming the first id it could not find. Every reference is final, so an
 * instance never points at different views after construction.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedRadioButton;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class AmbientCareWelcomeBackBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to ScrollView so
   * callers need no cast.
   */
  private final ScrollView rootView;

  public final AlarmTextView chooseOneText;

  public final ActionButton continueButton;

  public final View continueUseDeviceDivider;

  public final BrandedRadioButton continueUseDeviceRadioButton;

  public final AlarmTextView currentDeviceName;

  public final View deviceInUseDivider;

  public final AlarmTextView deviceInUseText;

  public final RadioGroup optionsRadioGroup;

  public final AlarmTextView useAnotherDeviceDisclaimer;

  public final AlarmTextView useOnlyOneDevice;

  public final View useThisDeviceDivider;

  public final BrandedRadioButton useThisDeviceRadioButton;

  public final AlarmTextView welcomeBackText;

  /**
   * Only bind calls this, and only after every argument has passed its null check, which is what
   * makes the NonNull annotations hold.
   */
  private AmbientCareWelcomeBackBinding(@NonNull ScrollView rootView,
      @NonNull AlarmTextView chooseOneText, @NonNull ActionButton continueButton,
      @NonNull View continueUseDeviceDivider,
      @NonNull BrandedRadioButton continueUseDeviceRadioButton,
      @NonNull AlarmTextView currentDeviceName, @NonNull View deviceInUseDivider,
      @NonNull AlarmTextView deviceInUseText, @NonNull RadioGroup optionsRadioGroup,
      @NonNull AlarmTextView useAnotherDeviceDisclaimer, @NonNull AlarmTextView useOnlyOneDevice,
      @NonNull View useThisDeviceDivider, @NonNull BrandedRadioButton useThisDeviceRadioButton,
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
  public static AmbientCareWelcomeBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot forced to false, so the parent only supplies layout parameters
    // for the root. LayoutInflater would return the parent instead of the layout root if it
    // attached here, and bind needs the layout root.
    View root = inflater.inflate(LayoutIds.ambient_care_receiver_onboarding_welcome_back_fragment, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; with a null parent this call throws a
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    // Freshly inflated views go through the same checks as any other tree, so a layout lacking one
    // of the ids fails here too.
    return bind(root);
  }

  /**
   * The root must be a ScrollView because it is cast at construction. That cast comes after every
   * child lookup, so a wrong root type shows up as ClassCastException only when all thirteen
   * children were found.
   */
  @NonNull
  public static AmbientCareWelcomeBackBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that was
      // missing. For example, with choose_one_text present and continue_button absent, the error
      // names continue_button.
      id = ViewIds.choose_one_text;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no descendant has the id.
      AlarmTextView chooseOneText = ViewBindings.findChildViewById(rootView, id);
      if (chooseOneText == null) {
        break missingId;
      }

      id = ViewIds.continue_button;
      ActionButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = ViewIds.continue_use_device_divider;
      View continueUseDeviceDivider = ViewBindings.findChildViewById(rootView, id);
      if (continueUseDeviceDivider == null) {
        break missingId;
      }

      id = ViewIds.continue_use_device_radio_button;
      BrandedRadioButton continueUseDeviceRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (continueUseDeviceRadioButton == null) {
        break missingId;
      }

      id = ViewIds.current_device_name;
      AlarmTextView currentDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (currentDeviceName == null) {
        break missingId;
      }

      id = ViewIds.device_in_use_divider;
      View deviceInUseDivider = ViewBindings.findChildViewById(rootView, id);
      if (deviceInUseDivider == null) {
        break missingId;
      }

      id = ViewIds.device_in_use_text;
      AlarmTextView deviceInUseText = ViewBindings.findChildViewById(rootView, id);
      if (deviceInUseText == null) {
        break missingId;
      }

      id = ViewIds.options_radio_group;
      RadioGroup optionsRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionsRadioGroup == null) {
        break missingId;
      }

      id = ViewIds.use_another_device_disclaimer;
      AlarmTextView useAnotherDeviceDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (useAnotherDeviceDisclaimer == null) {
        break missingId;
      }

      id = ViewIds.use_only_one_device;
      AlarmTextView useOnlyOneDevice = ViewBindings.findChildViewById(rootView, id);
      if (useOnlyOneDevice == null) {
        break missingId;
      }

      id = ViewIds.use_this_device_divider;
      View useThisDeviceDivider = ViewBindings.findChildViewById(rootView, id);
      if (useThisDeviceDivider == null) {
        break missingId;
      }

      id = ViewIds.use_this_device_radio_button;
      BrandedRadioButton useThisDeviceRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (useThisDeviceRadioButton == null) {
        break missingId;
      }

      id = ViewIds.welcome_back_text;
      AlarmTextView welcomeBackText = ViewBindings.findChildViewById(rootView, id);
      if (welcomeBackText == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view, so no constructor argument is null.
      return new AmbientCareWelcomeBackBinding((ScrollView) rootView, chooseOneText, continueButton,
          continueUseDeviceDivider, continueUseDeviceRadioButton, currentDeviceName,
          deviceInUseDivider, deviceInUseText, optionsRadioGroup, useAnotherDeviceDisclaimer,
          useOnlyOneDevice, useThisDeviceDivider, useThisDeviceRadioButton, welcomeBackText);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message says
    // which view is missing instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // When several ids are missing, only the first one in lookup order is reported; fixing it may
    // reveal the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
