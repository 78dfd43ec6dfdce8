/*
 * Holds the views of the alarm canceled screen: the LinearLayout root, its cancel button and the
 * description text. inflate builds the layout and hands its root to bind, which looks up the two
 * children in a fixed order and fails on the first one that is absent.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

/** Binds welbenor_alarm_canceled_fragment: setCancelButton, welbenorCancelDescription. */
public final class WelbenorAlarmCanceledFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button setCancelButton;

  @NonNull
  public final TextView welbenorCancelDescription;

  private WelbenorAlarmCanceledFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button setCancelButton, @NonNull TextView welbenorCancelDescription) {
    this.rootView = rootView;
    this.setCancelButton = setCancelButton;
    this.welbenorCancelDescription = welbenorCancelDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelbenorAlarmCanceledFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates with no parent and attaches nothing, so the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelbenorAlarmCanceledFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.welbenor_alarm_canceled_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelbenorAlarmCanceledFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so with both ids missing the message names set_cancel_button,
      // not the description.
      id = R.id.set_cancel_button;
      Button setCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (setCancelButton == null) {
        break missingId;
      }

      id = R.id.welbenor_cancel_description;
      TextView welbenorCancelDescription = ViewBindings.findChildViewById(rootView, id);
      if (welbenorCancelDescription == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the bound root is not a LinearLayout, for example
      // a root inflated from another layout.
      return new WelbenorAlarmCanceledFragmentBinding((LinearLayout) rootView, setCancelButton, welbenorCancelDescription);
    }
    // Reached only through a break; getResourceName turns the integer id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
