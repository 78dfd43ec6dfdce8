/*
 * Binds a LinearLayout that holds an error message text and an action button. bind looks up
 * error_msg, then login_information_button, and builds the binding only if both exist. A missing
 * one ends in a NullPointerException carrying its resource name.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import app.resources2.ViewIds;

public final class LoginInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the ID error_msg, which differs from the field name, so searching the layout for
   * error_message will not find it.
   */
  @NonNull
  public final AlarmTextView errorMessage;

  @NonNull
  public final ActionButton loginInformationButton;

  private LoginInformationBinding(@NonNull LinearLayout rootView,
      @NonNull AlarmTextView errorMessage, @NonNull ActionButton loginInformationButton) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.loginInformationButton = loginInformationButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginInformationBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = ViewIds.error_msg;
      AlarmTextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = ViewIds.login_information_button;
      ActionButton loginInformationButton = ViewBindings.findChildViewById(rootView, id);
      if (loginInformationButton == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout. This is checked only after
      // both lookups succeed.
      return new LoginInformationBinding((LinearLayout) rootView, errorMessage,
          loginInformationButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
