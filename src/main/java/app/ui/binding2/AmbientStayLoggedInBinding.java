/*
 * Binds a ScrollView-rooted layout to typed fields for a login button, a password input, its
 * TextInputLayout, an underline view and two text labels. inflate builds the view with the
 * parent's layout params, optionally adds it to the parent, and then hands it to bind. bind
 * resolves six ids in order and throws a NullPointerException naming the first one that is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources2.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AmbientStayLoggedInBinding implements ViewBinding {
  private final ScrollView rootView;

  public final ActionButton loginButton;

  public final TextInputEditText passwordInput;

  public final AlarmTextView loginText;

  public final TextInputLayout inputLayout;

  public final View underline;

  public final AlarmTextView titleText;

  private AmbientStayLoggedInBinding(ScrollView rootView, ActionButton loginButton,
      TextInputEditText passwordInput, AlarmTextView loginText, TextInputLayout inputLayout,
      View underline, AlarmTextView titleText) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.passwordInput = passwordInput;
    this.loginText = loginText;
    this.inputLayout = inputLayout;
    this.underline = underline;
    this.titleText = titleText;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static AmbientStayLoggedInBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the inflater uses parent only for layout params, and adding happens
    // afterwards. A null parent with attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.ambient_stay_logged_in_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup overwrites id before searching, so on a break id names the first missing view. For
   * example, if the first three lookups succeed and passcode_textInputLayout is absent, the error
   * names that id and the underline and title lookups never run.
   */
  public static AmbientStayLoggedInBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.passcode_login_button;
      ActionButton loginButton = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.passcode_textInputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.passcode_underline;
      View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      id = R.id.title_text;
      AlarmTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The ScrollView cast happens only after all six views are found, so a root of the wrong
      // type passes every lookup and then throws ClassCastException here.
      return new AmbientStayLoggedInBinding((ScrollView) rootView, loginButton, passwordInput,
          loginText, inputLayout, underline, titleText);
    }
    // Reached only through a break. getResourceName turns the id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
