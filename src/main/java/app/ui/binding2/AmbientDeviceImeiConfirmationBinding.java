/*
 * Gives typed access to the views of the IMEI confirmation layout, whose root is a ScrollView.
 * inflate builds the view tree from the layout resource and hands its root to bind. bind looks up
 * each of the five required children by ID and builds the binding only when all are found;
 * otherwise it throws a NullPointerException naming the first absent ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.core.view.RtlImageView;

public final class AmbientDeviceImeiConfirmationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RtlImageView deviceImagePlaceholder;

  @NonNull
  public final AlarmTextView imeiNumber;

  @NonNull
  public final AlarmTextView imeiNumberText;

  @NonNull
  public final AlarmTextView letsGetStartedText;

  @NonNull
  public final AlarmButton nextButton;

  /**
   * Parameter order differs from field order, and three arguments share the AlarmTextView type, so
   * the compiler cannot catch them being passed in swapped positions from bind.
   */
  private AmbientDeviceImeiConfirmationBinding(@NonNull final ScrollView rootView,
      @NonNull final AlarmTextView imeiNumberText,
      @NonNull final RtlImageView deviceImagePlaceholder, @NonNull final AlarmTextView imeiNumber,
      @NonNull final AlarmTextView letsGetStartedText, @NonNull final AlarmButton nextButton) {
    this.rootView = rootView;
    this.deviceImagePlaceholder = deviceImagePlaceholder;
    this.imeiNumber = imeiNumber;
    this.imeiNumberText = imeiNumberText;
    this.letsGetStartedText = letsGetStartedText;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AmbientDeviceImeiConfirmationBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout params from parent
    // without adding the view. When attachToParent is true, parent must be non-null because
    // addView is then called on it directly.
    final View root = inflater.inflate(LayoutIds.ambient_device_imei_confirmation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmbientDeviceImeiConfirmationBinding bind(@NonNull final View rootView) {
    int id;
    // The labeled block sends every failed lookup to a single error path. id always holds the last
    // ID tried, so the exception names the first missing view; for example, it names imei_number
    // when the first two lookups succeeded.
    missingId: {
      id = ViewIds.confirm_imei_number_text;
      final AlarmTextView imeiNumberText = ViewBindings.findChildViewById(rootView, id);
      if (imeiNumberText != null) {
        id = ViewIds.device_image_placeholder;
        final RtlImageView deviceImagePlaceholder = ViewBindings.findChildViewById(rootView, id);
        if (deviceImagePlaceholder != null) {
          id = ViewIds.imei_number;
          final AlarmTextView imeiNumber = ViewBindings.findChildViewById(rootView, id);
          if (imeiNumber != null) {
            id = ViewIds.lets_get_started_text;
            final AlarmTextView letsGetStartedText = ViewBindings.findChildViewById(rootView, id);
            if (letsGetStartedText != null) {
              id = ViewIds.next_button;
              final AlarmButton nextButton = ViewBindings.findChildViewById(rootView, id);
              if (nextButton != null) {
                // The root is cast without a check, so a root that is not a ScrollView fails here
                // with a ClassCastException rather than the missing-view error.
                return new AmbientDeviceImeiConfirmationBinding((ScrollView) rootView, imeiNumberText, deviceImagePlaceholder, imeiNumber, letsGetStartedText, nextButton);
              }
            }
          }
        }
      }
      break missingId;
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
