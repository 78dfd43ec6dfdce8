/*
 * Holds the alarm-canceled layout's root, cancel button and description text: inflate builds the
 * view tree and hands it to bind, which looks up both children by id and throws at once when
 * either is not found, so the public fields are never null.
 */
package com.lorvirio.alarmmobile.feature.pelrerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

public final class PelreRelAlarmCanceledFragmentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View cancelButton;

  @NonNull
  public final TextView descriptionText;

  private PelreRelAlarmCanceledFragmentBinding(@NonNull View rootView, @NonNull View cancelButton, @NonNull TextView descriptionText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PelreRelAlarmCanceledFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PelreRelAlarmCanceledFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params without attaching;
    // the view is then added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.safety_button_alarm_canceled_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PelreRelAlarmCanceledFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after the break, it still names the view that was
      // not found.
      id = R.id.cancel_button;
      View cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      return new PelreRelAlarmCanceledFragmentBinding((View) rootView, cancelButton, descriptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of that id, such as one ending in
    // "cancel_button".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
