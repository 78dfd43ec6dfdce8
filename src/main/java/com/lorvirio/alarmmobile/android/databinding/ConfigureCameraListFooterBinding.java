/*
 * Binds an existing footer view tree for the camera list, and can be built only through bind. Four
 * views are found by ID among the root's descendants. The container field is the root itself, so
 * getRoot and configureCameraListFooterContainer return the same ConstraintLayout. Lookups run in
 * declaration order, and the first missing ID ends the process with an exception.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.core.view.RtlImageView;

public final class ConfigureCameraListFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View buttonWrapper;

  @NonNull
  public final RtlImageView chevronRight;

  @NonNull
  public final ConstraintLayout configureCameraListFooterContainer;

  @NonNull
  public final TextView footerMessage;

  @NonNull
  public final AlarmTextView installAnotherDeviceText;

  private ConfigureCameraListFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull View buttonWrapper, @NonNull RtlImageView chevronRight,
      @NonNull ConstraintLayout configureCameraListFooterContainer,
      @NonNull TextView footerMessage, @NonNull AlarmTextView installAnotherDeviceText) {
    this.rootView = rootView;
    this.buttonWrapper = buttonWrapper;
    this.chevronRight = chevronRight;
    this.configureCameraListFooterContainer = configureCameraListFooterContainer;
    this.footerMessage = footerMessage;
    this.installAnotherDeviceText = installAnotherDeviceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigureCameraListFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_wrapper;
      View buttonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (buttonWrapper == null) {
        break missingId;
      }

      id = R.id.chevron_right;
      RtlImageView chevronRight = ViewBindings.findChildViewById(rootView, id);
      if (chevronRight == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, because the descendant search never returns
      // the root. This step sets no id and cannot break, so a failure is always reported under one
      // of the other four IDs.
      ConstraintLayout configureCameraListFooterContainer = (ConstraintLayout) rootView;

      id = R.id.footer_message;
      TextView footerMessage = ViewBindings.findChildViewById(rootView, id);
      if (footerMessage == null) {
        break missingId;
      }

      id = R.id.install_another_device_text;
      AlarmTextView installAnotherDeviceText = ViewBindings.findChildViewById(rootView, id);
      if (installAnotherDeviceText == null) {
        break missingId;
      }

      return new ConfigureCameraListFooterBinding((ConstraintLayout) rootView, buttonWrapper,
          chevronRight, configureCameraListFooterContainer, footerMessage, installAnotherDeviceText);
    }
    // For instance, if footer_message is absent, id was set just before its lookup, and the
    // message ends in ":id/footer_message".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
