/*
 * Binds the views of the ambient_device_setup_completed_fragment layout to typed fields. inflate
 * builds the view tree from the layout resource and hands its root to bind. bind looks up four
 * children by id, checks that each was found, and passes them with the root to the private
 * constructor. A tree inflated elsewhere can be bound by calling bind directly. The fields are
 * final and set once, so a binding refers to the exact views it was built from.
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
import com.lorvirio.alarmmobile.android.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.core.view.RtlImageView;

public final class AmbientDeviceSetupCompletedFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ActionButton backToDashboardButton;

  @NonNull
  public final AlarmTextView confirmImeiNumberText;

  @NonNull
  public final RtlImageView deviceImagePlaceholder;

  @NonNull
  public final AlarmTextView letsGetStartedText;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private AmbientDeviceSetupCompletedFragmentBinding(@NonNull ScrollView rootView,
      @NonNull ActionButton backToDashboardButton, @NonNull AlarmTextView confirmImeiNumberText,
      @NonNull RtlImageView deviceImagePlaceholder, @NonNull AlarmTextView letsGetStartedText) {
    this.rootView = rootView;
    this.backToDashboardButton = backToDashboardButton;
    this.confirmImeiNumberText = confirmImeiNumberText;
    this.deviceImagePlaceholder = deviceImagePlaceholder;
    this.letsGetStartedText = letsGetStartedText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AmbientDeviceSetupCompletedFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater give the root layout
    // parameters from the parent without adding it. Attaching is then done by hand, so bind sees
    // the same tree either way. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.ambient_device_setup_completed_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmbientDeviceSetupCompletedFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a failure can report which view is missing.
    int id;
    // The labeled block is left by break at the first missing view, which skips the return.
    // Reaching the code after the block therefore means a lookup failed, and id holds that
    // lookup's id. Lookups run in field order, so only the first absent view is reported.
    missingId: {
      id = R.id.back_to_dashboard_button;
      ActionButton backToDashboardButton = ViewBindings.findChildViewById(rootView, id);
      if (backToDashboardButton == null) {
        break missingId;
      }

      id = R.id.confirm_imei_number_text;
      AlarmTextView confirmImeiNumberText = ViewBindings.findChildViewById(rootView, id);
      if (confirmImeiNumberText == null) {
        break missingId;
      }

      id = R.id.device_image_placeholder;
      RtlImageView deviceImagePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (deviceImagePlaceholder == null) {
        break missingId;
      }

      id = R.id.lets_get_started_text;
      AlarmTextView letsGetStartedText = ViewBindings.findChildViewById(rootView, id);
      if (letsGetStartedText == null) {
        break missingId;
      }

      // After all four lookups succeed, this cast throws ClassCastException if the layout root is
      // not a ScrollView.
      return new AmbientDeviceSetupCompletedFragmentBinding((ScrollView) rootView,
          backToDashboardButton, confirmImeiNumberText, deviceImagePlaceholder,
          letsGetStartedText);
    }
    // getResourceName gives the package:type/entry form. For example, if confirm_imei_number_text
    // is absent, the message reads "Missing required view with ID:
    // <package>:id/confirm_imei_number_text". The String shares the label's name without a clash
    // because labels and variables use separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
