/*
 * Binds a LinearLayout with a close image and an event text. bind checks close_button and then
 * event_message, stops at the first one missing and throws with its resource name. Otherwise it
 * casts the root and stores both views.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;

/**
 * Binds the message section, a close image and the event text. CynoRelContentBinding binds it
 * from its message_layout include.
 */
public final class CynoRelContentMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView eventMessage;

  private CynoRelContentMessageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeButton, @NonNull TextView eventMessage) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.eventMessage = eventMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CynoRelContentMessageLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.close_button;
      // The assignment to ImageView casts the found view, so a close_button of another view class
      // throws ClassCastException here instead of the missing-view error.
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.event_message;
      TextView eventMessage = ViewBindings.findChildViewById(rootView, id);
      if (eventMessage == null) {
        break missingId;
      }

      // The root is cast only now, so a wrong root type is reported only after both children are
      // known to exist.
      return new CynoRelContentMessageLayoutBinding((LinearLayout) rootView, closeButton,
          eventMessage);
    }
    // Reached only through one of the two breaks; id then names the child that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
