/*
 * Gives typed access to the ConstraintLayout root of plug_in_device_fragment_v2 and its
 * ActionButton with ID continue_button. bind either returns a binding holding both or throws with
 * the resource name of continue_button, its only required child.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.ActionButton;

/**
 * The plug-in step of the camera installation with its continue button.
 */
public final class PlugInDeviceFragmentV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionButton continueButton;

  private PlugInDeviceFragmentV2Binding(@NonNull ConstraintLayout rootView, @NonNull ActionButton continueButton) {
    this.rootView = rootView;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlugInDeviceFragmentV2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlugInDeviceFragmentV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.plug_in_device_fragment_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlugInDeviceFragmentV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.continue_button;
      // The ActionButton type comes from this assignment, so a view with this ID but of another
      // class throws ClassCastException instead of reaching the null check.
      ActionButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root class fails here even though the
      // button was found.
      return new PlugInDeviceFragmentV2Binding((ConstraintLayout) rootView, continueButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
