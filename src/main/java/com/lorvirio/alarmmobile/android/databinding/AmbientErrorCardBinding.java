/*
 * Wraps an already inflated error card tree in typed fields: a LinearLayout root with an error
 * message text and a login information button. This binding has no inflate, so bind is the only
 * way to create one and the caller must supply the view tree.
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

public final class AmbientErrorCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlarmTextView errorMsg;

  @NonNull
  public final ActionButton loginInformationButton;

  private AmbientErrorCardBinding(@NonNull LinearLayout rootView, @NonNull AlarmTextView errorMsg,
      @NonNull ActionButton loginInformationButton) {
    this.rootView = rootView;
    this.errorMsg = errorMsg;
    this.loginInformationButton = loginInformationButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmbientErrorCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a failure can report which view is missing.
    int id;
    // If error_msg is absent, the block is left before login_information_button is tried, so id
    // still holds error_msg's id for the message.
    missingId: {
      id = R.id.error_msg;
      AlarmTextView errorMsg = ViewBindings.findChildViewById(rootView, id);
      if (errorMsg == null) {
        break missingId;
      }

      id = R.id.login_information_button;
      ActionButton loginInformationButton = ViewBindings.findChildViewById(rootView, id);
      if (loginInformationButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a LinearLayout.
      return new AmbientErrorCardBinding((LinearLayout) rootView, errorMsg, loginInformationButton);
    }
    // The resource name, such as <package>:id/login_information_button, is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
