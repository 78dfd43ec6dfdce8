/*
 * Binds the passcode login layout, whose root is a ScrollView. The root holds a login button, a
 * TextInputEditText with its TextInputLayout, a text label, and a plain View with the
 * passcode_underline ID. inflate builds it from R.layout.passcode_login_fragment, and bind finds
 * the five children by ID, failing with the first missing one's resource name. getRoot returns the
 * ScrollView type.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;

import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class PasscodeLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AlarmButton loginButton;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final AlarmTextView loginText;

  @NonNull
  public final TextInputLayout textInputLayout;

  /**
   * Typed only as View, so any view class under that ID satisfies the binding.
   */
  @NonNull
  public final View underline;

  private PasscodeLoginBinding(@NonNull ScrollView rootView, @NonNull AlarmButton loginButton,
      @NonNull TextInputEditText passwordInput, @NonNull AlarmTextView loginText,
      @NonNull TextInputLayout textInputLayout, @NonNull View underline) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.passwordInput = passwordInput;
    this.loginText = loginText;
    this.textInputLayout = textInputLayout;
    this.underline = underline;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PasscodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.passcode_login_fragment, parent, false);
    // Inflation never attaches directly. The root is added to parent afterwards, which needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasscodeLoginBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    missingId: {
      id = R.id.passcode_login_button;
      AlarmButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.passcode_login_password;
      TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.passcode_login_text;
      AlarmTextView loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      // The TextInputLayout is looked up separately from the edit text, so the two fields are
      // separate handles. bind does not check that one contains the other.
      id = R.id.passcode_textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.passcode_underline;
      View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all five children are found, and a root of another
      // type then fails with ClassCastException.
      return new PasscodeLoginBinding((ScrollView) rootView, loginButton, passwordInput, loginText,
          textInputLayout, underline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
