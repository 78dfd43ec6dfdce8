/*
 * Binds a device network screen whose root ConstraintLayout carries a title, descriptions, a page
 * icon, an image container, paired green and red LED status rows, a progress bar and primary and
 * secondary buttons. bind resolves sixteen IDs in sequence. The first, an included step, is
 * wrapped by DeviceNetworkStepBinding.bind, so its inner views come back as a nested binding in
 * includedStep. The root itself fills both rootView and contentLayout, while
 * deviceNetworkConstraintLayout is a separate child found by ID. Any absent ID ends the sequence
 * and raises a NullPointerException naming it, so a binding exists only when the whole layout
 * matches.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding3.DeviceNetworkStepBinding;
import com.lorvirio.alarmmobile.android.view.DefaultButton;
import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;
import app.resources2.ViewIds;

public final class DeviceNetworkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding, not a view; it is built from the view found under ID
   * device_network_connect_ble_installation_step.
   */
  @NonNull
  public final DeviceNetworkStepBinding includedStep;

  /**
   * A child found by its own ID, distinct from the root; contrast contentLayout.
   */
  @NonNull
  public final ConstraintLayout deviceNetworkConstraintLayout;

  /**
   * The same object as rootView, taken by casting the root in bind, so it needs no ID and can
   * never be reported missing.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AlarmTextView greenLedStatusDescription;

  @NonNull
  public final LinearLayout greenLedStatusDescriptionLayout;

  @NonNull
  public final ImageView greenLedStatusIcon;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final AlarmTextView mainDescription;

  @NonNull
  public final AppCompatImageView pageIcon;

  @NonNull
  public final ActionButton primaryButton;

  @NonNull
  public final BrandedProgressBar progressBar;

  @NonNull
  public final AlarmTextView redLedStatusDescription;

  @NonNull
  public final LinearLayout redLedStatusDescriptionLayout;

  @NonNull
  public final ImageView redLedStatusIcon;

  @NonNull
  public final DefaultButton secondaryButton;

  @NonNull
  public final AlarmTextView secondaryDescription;

  @NonNull
  public final AlarmTextView title;

  private DeviceNetworkBinding(@NonNull ConstraintLayout rootView,
      @NonNull DeviceNetworkStepBinding includedStep,
      @NonNull ConstraintLayout deviceNetworkConstraintLayout,
      @NonNull ConstraintLayout contentLayout,
      @NonNull AlarmTextView greenLedStatusDescription,
      @NonNull LinearLayout greenLedStatusDescriptionLayout, @NonNull ImageView greenLedStatusIcon,
      @NonNull FrameLayout imageContainer, @NonNull AlarmTextView mainDescription,
      @NonNull AppCompatImageView pageIcon, @NonNull ActionButton primaryButton,
      @NonNull BrandedProgressBar progressBar,
      @NonNull AlarmTextView redLedStatusDescription,
      @NonNull LinearLayout redLedStatusDescriptionLayout, @NonNull ImageView redLedStatusIcon,
      @NonNull DefaultButton secondaryButton, @NonNull AlarmTextView secondaryDescription,
      @NonNull AlarmTextView title) {
    this.rootView = rootView;
    this.includedStep = includedStep;
    this.deviceNetworkConstraintLayout = deviceNetworkConstraintLayout;
    this.contentLayout = contentLayout;
    this.greenLedStatusDescription = greenLedStatusDescription;
    this.greenLedStatusDescriptionLayout = greenLedStatusDescriptionLayout;
    this.greenLedStatusIcon = greenLedStatusIcon;
    this.imageContainer = imageContainer;
    this.mainDescription = mainDescription;
    this.pageIcon = pageIcon;
    this.primaryButton = primaryButton;
    this.progressBar = progressBar;
    this.redLedStatusDescription = redLedStatusDescription;
    this.redLedStatusDescriptionLayout = redLedStatusDescriptionLayout;
    this.redLedStatusIcon = redLedStatusIcon;
    this.secondaryButton = secondaryButton;
    this.secondaryDescription = secondaryDescription;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that also backs contentLayout.
    return rootView;
  }

  @NonNull
  public static DeviceNetworkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.device_network_connect_ble_installation_step;
      View deviceNetworkConnectBleInstallationStep = ViewBindings.findChildViewById(rootView, id);
      if (deviceNetworkConnectBleInstallationStep == null) {
        break missingId;
      }
      // Whatever this nested bind throws propagates straight out of bind, before
      // device_network_constraint_layout or any later ID is checked.
      DeviceNetworkStepBinding binding_includedStep = DeviceNetworkStepBinding.bind(deviceNetworkConnectBleInstallationStep);

      id = ViewIds.device_network_constraint_layout;
      ConstraintLayout deviceNetworkConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceNetworkConstraintLayout == null) {
        break missingId;
      }

      // Placed between lookups but doing none itself, so id still holds
      // device_network_constraint_layout here; a ClassCastException from this cast is not routed
      // through the missing-ID report.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The green and red LED rows are checked as separate groups of description, layout and icon,
      // so all six of those IDs must exist for bind to succeed.
      id = ViewIds.green_led_status_description;
      AlarmTextView greenLedStatusDescription = ViewBindings.findChildViewById(rootView, id);
      if (greenLedStatusDescription == null) {
        break missingId;
      }

      id = ViewIds.green_led_status_description_layout;
      LinearLayout greenLedStatusDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (greenLedStatusDescriptionLayout == null) {
        break missingId;
      }

      id = ViewIds.green_led_status_icon;
      ImageView greenLedStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (greenLedStatusIcon == null) {
        break missingId;
      }

      id = ViewIds.image_container;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = ViewIds.main_description;
      AlarmTextView mainDescription = ViewBindings.findChildViewById(rootView, id);
      if (mainDescription == null) {
        break missingId;
      }

      id = ViewIds.page_icon;
      // Declared as AppCompatImageView; if a view of a different class carries page_icon, this
      // assignment fails with ClassCastException rather than with the missing-view message.
      AppCompatImageView pageIcon = ViewBindings.findChildViewById(rootView, id);
      if (pageIcon == null) {
        break missingId;
      }

      id = ViewIds.primary_button;
      ActionButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ViewIds.progress_bar;
      BrandedProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.red_led_status_description;
      AlarmTextView redLedStatusDescription = ViewBindings.findChildViewById(rootView, id);
      if (redLedStatusDescription == null) {
        break missingId;
      }

      id = ViewIds.red_led_status_description_layout;
      LinearLayout redLedStatusDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (redLedStatusDescriptionLayout == null) {
        break missingId;
      }

      id = ViewIds.red_led_status_icon;
      ImageView redLedStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (redLedStatusIcon == null) {
        break missingId;
      }

      id = ViewIds.secondary_button;
      DefaultButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ViewIds.secondary_description;
      AlarmTextView secondaryDescription = ViewBindings.findChildViewById(rootView, id);
      if (secondaryDescription == null) {
        break missingId;
      }

      id = ViewIds.title;
      AlarmTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list; with many same-typed
      // neighbours, such as the several AlarmTextView values, a swapped pair would still compile
      // and bind the wrong views.
      return new DeviceNetworkBinding((ConstraintLayout) rootView, binding_includedStep, deviceNetworkConstraintLayout, contentLayout, greenLedStatusDescription, greenLedStatusDescriptionLayout, greenLedStatusIcon, imageContainer, mainDescription, pageIcon, primaryButton, progressBar, redLedStatusDescription, redLedStatusDescriptionLayout, redLedStatusIcon, secondaryButton, secondaryDescription, title);
    }
    // id holds the last ID assigned before the break, for example title when only the title is
    // absent, and getResourceName turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
