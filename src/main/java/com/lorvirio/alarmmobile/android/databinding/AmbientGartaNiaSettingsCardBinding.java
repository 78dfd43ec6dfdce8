/*
 * Binds a settings card whose root is a LinearLayout, holding a settings action button and a
 * message text. There is no inflate method, so callers pass a view that is already inflated. bind
 * checks ambient_settings_button and then card_message, and throws for the first one missing.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class AmbientGartaNiaSettingsCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionButton ambientSettingsButton;

  @NonNull
  public final AlarmTextView cardMessage;

  /**
   * Private, so instances come only from bind after both lookups succeed.
   */
  private AmbientGartaNiaSettingsCardBinding(@NonNull LinearLayout rootView,
      @NonNull ActionButton ambientSettingsButton, @NonNull AlarmTextView cardMessage) {
    this.rootView = rootView;
    this.ambientSettingsButton = ambientSettingsButton;
    this.cardMessage = cardMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmbientGartaNiaSettingsCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If both IDs are missing, only ambient_settings_button is reported, because the first failure
    // breaks out before card_message is looked up.
    missingId: {
      ActionButton ambientSettingsButton = ViewBindings.findChildViewById(rootView, R.id.ambient_settings_button);
      if (ambientSettingsButton == null) {
        id = R.id.ambient_settings_button;
        break missingId;
      }

      AlarmTextView cardMessage = ViewBindings.findChildViewById(rootView, R.id.card_message);
      if (cardMessage == null) {
        id = R.id.card_message;
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new AmbientGartaNiaSettingsCardBinding((LinearLayout) rootView,
          ambientSettingsButton, cardMessage);
    }
    // Reports the missing view by its full resource name, not its numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
