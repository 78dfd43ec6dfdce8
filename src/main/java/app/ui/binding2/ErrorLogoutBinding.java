/*
 * Wraps an already-inflated error screen whose ConstraintLayout root holds an error message text
 * and a logout action button. Callers supply the inflated root to bind, which checks for both
 * children and builds a holder whose fields never change.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resources.R;

public final class ErrorLogoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AlarmTextView errorMessage;

  public final ActionButton logoutButton;

  private ErrorLogoutBinding(ConstraintLayout rootView,
      AlarmTextView errorMessage, ActionButton logoutButton) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.logoutButton = logoutButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ErrorLogoutBinding bind(View rootView) {
    // Each break leaves with the ID of the first required view that is missing.
    int id;
    // The message is checked before the button, so when both are absent the exception names
    // error_message.
    missingId: {
      id = R.id.error_message;
      AlarmTextView errorMessage = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.logout_button;
      ActionButton logoutButton = (ActionButton) ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      // Casting the root last means a root that is not a ConstraintLayout throws
      // ClassCastException only after both lookups succeed.
      return new ErrorLogoutBinding((ConstraintLayout) rootView, errorMessage, logoutButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
