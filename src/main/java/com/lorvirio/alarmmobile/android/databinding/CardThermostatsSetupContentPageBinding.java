/*
 * Wraps an already-inflated setup page whose root is a LinearLayout and exposes its single
 * ActionButton child. bind looks up that one id and either builds the instance or throws
 * NullPointerException naming the absent id; as no inflate is offered, the caller inflates the
 * tree itself.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.view.ActionButton;

public final class CardThermostatsSetupContentPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionButton thermostatSetupButton;

  private CardThermostatsSetupContentPageBinding(@NonNull LinearLayout rootView,
      @NonNull ActionButton thermostatSetupButton) {
    this.rootView = rootView;
    this.thermostatSetupButton = thermostatSetupButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardThermostatsSetupContentPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.thermostat_setup_button;
      ActionButton thermostatSetupButton = ViewBindings.findChildViewById(rootView, id);
      if (thermostatSetupButton == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the supplied view is not a LinearLayout.
      return new CardThermostatsSetupContentPageBinding((LinearLayout) rootView,
          thermostatSetupButton);
    }
    // With only one lookup in the block, id here is always R.id.thermostat_setup_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
