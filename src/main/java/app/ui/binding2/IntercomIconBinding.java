/*
 * Binds a layout that pairs an RtlImageView icon with an AlarmTextView message under a
 * ConstraintLayout root, both required. bind finds the two children by ID, icon first, and builds
 * the instance only when both exist. Otherwise it throws with the name of the first one missing.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.core.view.RtlImageView;

public final class IntercomIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RtlImageView intercomIcon;

  @NonNull
  public final AlarmTextView recipientLimitMessage;

  private IntercomIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull RtlImageView intercomIcon, @NonNull AlarmTextView recipientLimitMessage) {
    this.rootView = rootView;
    this.intercomIcon = intercomIcon;
    this.recipientLimitMessage = recipientLimitMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntercomIconBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    // If intercom_icon is missing, the message lookup is skipped and id still holds
    // R.id.intercom_icon for the error below.
    missingId: {
      id = R.id.intercom_icon;
      RtlImageView intercomIcon = ViewBindings.findChildViewById(rootView, id);
      if (intercomIcon == null) {
        break missingId;
      }

      id = R.id.recipient_limit_reached_message;
      AlarmTextView recipientLimitMessage = ViewBindings.findChildViewById(rootView, id);
      if (recipientLimitMessage == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, since any other type fails this cast with
      // ClassCastException.
      return new IntercomIconBinding((ConstraintLayout) rootView, intercomIcon,
          recipientLimitMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
