/*
 * Binds a header view tree for the camera list. bind finds the included view with ID
 * installation_header among the root's descendants and wraps it in a TorriDexHeaderBinding, so
 * callers reach the nested views through installationHeader.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;

public final class ConfigureCameraListHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding object rather than a view, built by TorriDexHeaderBinding.bind from the child
   * that was found.
   */
  @NonNull
  public final TorriDexHeaderBinding installationHeader;

  private ConfigureCameraListHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TorriDexHeaderBinding installationHeader) {
    this.rootView = rootView;
    this.installationHeader = installationHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigureCameraListHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.installation_header;
      View installationHeader = ViewBindings.findChildViewById(rootView, id);
      if (installationHeader == null) {
        break missingId;
      }
      // The lookup above only checks that the included view exists; binding its contents is passed
      // on to TorriDexHeaderBinding.bind.
      TorriDexHeaderBinding binding_installationHeader = TorriDexHeaderBinding.bind(installationHeader);

      return new ConfigureCameraListHeaderBinding((ConstraintLayout) rootView,
          binding_installationHeader);
    }
    // Only the installation_header lookup can break out, so a missing include fails with a message
    // ending in ":id/installation_header".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
