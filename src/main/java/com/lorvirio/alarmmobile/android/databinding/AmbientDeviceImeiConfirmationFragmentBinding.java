/*
 * Holds typed references to the five views of the IMEI confirmation layout, whose root is a
 * ScrollView. inflate inflates the layout without attaching it, adds it to the parent only when
 * asked, and then passes the root to bind. bind can also be called directly on a view that is
 * already inflated. It looks up each child by ID in a fixed order and either returns a fully
 * populated binding or throws, so a constructed instance never holds a missing view.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.core.view.RtlImageView;

public final class AmbientDeviceImeiConfirmationFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed from View to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AlarmTextView confirmImeiNumberText;

  @NonNull
  public final RtlImageView deviceImagePlaceholder;

  @NonNull
  public final AlarmTextView imeiNumber;

  @NonNull
  public final AlarmTextView letsGetStartedText;

  @NonNull
  public final AlarmButton nextButton;

  /**
   * Private, so every instance comes from bind, which calls this only after all five lookups have
   * returned a view.
   */
  private AmbientDeviceImeiConfirmationFragmentBinding(@NonNull ScrollView rootView,
      @NonNull AlarmTextView confirmImeiNumberText, @NonNull RtlImageView deviceImagePlaceholder,
      @NonNull AlarmTextView imeiNumber, @NonNull AlarmTextView letsGetStartedText,
      @NonNull AlarmButton nextButton) {
    this.rootView = rootView;
    this.confirmImeiNumberText = confirmImeiNumberText;
    this.deviceImagePlaceholder = deviceImagePlaceholder;
    this.imeiNumber = imeiNumber;
    this.letsGetStartedText = letsGetStartedText;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AmbientDeviceImeiConfirmationFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params; attaching,
    // when requested, is done as a separate addView step before binding.
    View root = inflater.inflate(R.layout.ambient_device_imei_confirmation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmbientDeviceImeiConfirmationFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup records its ID and breaks out of this labeled block, skipping the
    // constructor and reaching the shared throw. For example, if imei_number is absent, the first
    // two lookups succeed, id becomes R.id.imei_number, and the last two lookups never run.
    missingId: {
      AlarmTextView confirmImeiNumberText = ViewBindings.findChildViewById(rootView, R.id.confirm_imei_number_text);
      if (confirmImeiNumberText == null) {
        id = R.id.confirm_imei_number_text;
        break missingId;
      }

      RtlImageView deviceImagePlaceholder = ViewBindings.findChildViewById(rootView, R.id.device_image_placeholder);
      if (deviceImagePlaceholder == null) {
        id = R.id.device_image_placeholder;
        break missingId;
      }

      AlarmTextView imeiNumber = ViewBindings.findChildViewById(rootView, R.id.imei_number);
      if (imeiNumber == null) {
        id = R.id.imei_number;
        break missingId;
      }

      AlarmTextView letsGetStartedText = ViewBindings.findChildViewById(rootView, R.id.lets_get_started_text);
      if (letsGetStartedText == null) {
        id = R.id.lets_get_started_text;
        break missingId;
      }

      AlarmButton nextButton = ViewBindings.findChildViewById(rootView, R.id.next_button);
      if (nextButton == null) {
        id = R.id.next_button;
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ScrollView.
      return new AmbientDeviceImeiConfirmationFragmentBinding((ScrollView) rootView,
          confirmImeiNumberText, deviceImagePlaceholder, imeiNumber, letsGetStartedText,
          nextButton);
    }
    // Turns the numeric ID into its full resource name, in package:type/entry form, so the
    // exception message identifies which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
