/*
 * Binds a ConstraintLayout sign-in screen with a login button, a logo and a title label. bind
 * exposes the root twice, as root and as loginRoot. It then finds the three children in order and
 * builds the binding only when all are present. Otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.R2;
import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoginSsoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Same object as root, taken from the rootView passed to bind.
   */
  @NonNull
  public final ConstraintLayout loginRoot;

  @NonNull
  public final AlarmButton loginButton;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final AlarmTextView titleLabel;

  private LoginSsoBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout loginRoot,
      @NonNull AlarmButton loginButton, @NonNull ImageView logo,
      @NonNull AlarmTextView titleLabel) {
    this.root = root;
    this.loginRoot = loginRoot;
    this.loginButton = loginButton;
    this.logo = logo;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoginSsoBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException even when every child exists.
    ConstraintLayout loginRoot = (ConstraintLayout) rootView;

    // On a missing view, id holds the one that was not found.
    int id;
    // With the logo absent, id stays at logo_login_sso when the block is left, and title_label is
    // never searched.
    missingId: {
      id = R2.ViewIds.login_button_login_sso;
      AlarmButton loginButton = (AlarmButton) ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R2.ViewIds.logo_login_sso;
      ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R2.ViewIds.title_label;
      AlarmTextView titleLabel = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      return new LoginSsoBinding((ConstraintLayout) rootView, loginRoot, loginButton, logo,
          titleLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
