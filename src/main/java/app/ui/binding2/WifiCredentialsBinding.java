/*
 * Binds the Wi-Fi credentials form: a NestedScrollView root with a title, ssid and password inputs
 * that each have a label and error text, a password TextInputLayout, and a next button. bind looks
 * up the nine children in a fixed order and returns a binding only when all are present; otherwise
 * it throws naming the first missing id. No inflate method is offered, so the layout is inflated
 * elsewhere and its root passed to bind. Once built, the binding holds only references and does no
 * further lookups.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import app.resources2.R;
import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WifiCredentialsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every field is public final and set only by the private constructor, so once bind returns, all
   * nine views stay fixed for the binding's life.
   */
  @NonNull
  public final AlarmTextView inputWifiCredentialsTitle;

  @NonNull
  public final ActionButton nextButton;

  /**
   * The password field and passwordInputLayout are separate lookups by separate ids; either one
   * missing fails bind on its own.
   */
  @NonNull
  public final BrandedEditText passwordInput;

  @NonNull
  public final AlarmTextView passwordInputErrorText;

  @NonNull
  public final AlarmTextView passwordInputLabel;

  /**
   * Typed as the Material TextInputLayout, so an id pointing at a view of another class fails with
   * ClassCastException when bind assigns it.
   */
  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final BrandedEditText ssidInput;

  @NonNull
  public final AlarmTextView ssidInputErrorText;

  @NonNull
  public final AlarmTextView ssidInputLabel;

  /**
   * Only bind calls this, so every argument is a view already found by a lookup.
   */
  private WifiCredentialsBinding(@NonNull NestedScrollView rootView,
      @NonNull AlarmTextView inputWifiCredentialsTitle, @NonNull ActionButton nextButton,
      @NonNull BrandedEditText passwordInput, @NonNull AlarmTextView passwordInputErrorText,
      @NonNull AlarmTextView passwordInputLabel,
      @NonNull TextInputLayout passwordInputLayout, @NonNull BrandedEditText ssidInput,
      @NonNull AlarmTextView ssidInputErrorText, @NonNull AlarmTextView ssidInputLabel) {
    this.rootView = rootView;
    this.inputWifiCredentialsTitle = inputWifiCredentialsTitle;
    this.nextButton = nextButton;
    this.passwordInput = passwordInput;
    this.passwordInputErrorText = passwordInputErrorText;
    this.passwordInputLabel = passwordInputLabel;
    this.passwordInputLayout = passwordInputLayout;
    this.ssidInput = ssidInput;
    this.ssidInputErrorText = ssidInputErrorText;
    this.ssidInputLabel = ssidInputLabel;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiCredentialsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked in the order of the fields; for example, with both next_button and ssid_input
      // absent, the message names next_button.
      id = R.id.input_wifi_credentials_title;
      AlarmTextView inputWifiCredentialsTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputWifiCredentialsTitle == null) {
        break missingId;
      }

      id = R.id.next_button;
      ActionButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.password_input;
      BrandedEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.password_input_error_text;
      AlarmTextView passwordInputErrorText = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputErrorText == null) {
        break missingId;
      }

      id = R.id.password_input_label;
      AlarmTextView passwordInputLabel = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLabel == null) {
        break missingId;
      }

      id = R.id.password_input_layout;
      TextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = R.id.ssid_input;
      BrandedEditText ssidInput = ViewBindings.findChildViewById(rootView, id);
      if (ssidInput == null) {
        break missingId;
      }

      id = R.id.ssid_input_error_text;
      AlarmTextView ssidInputErrorText = ViewBindings.findChildViewById(rootView, id);
      if (ssidInputErrorText == null) {
        break missingId;
      }

      id = R.id.ssid_input_label;
      AlarmTextView ssidInputLabel = ViewBindings.findChildViewById(rootView, id);
      if (ssidInputLabel == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups; a root that is not a NestedScrollView fails
      // with ClassCastException here, not with the missing-view message.
      return new WifiCredentialsBinding((NestedScrollView) rootView, inputWifiCredentialsTitle,
          nextButton, passwordInput, passwordInputErrorText, passwordInputLabel, passwordInputLayout,
          ssidInput, ssidInputErrorText, ssidInputLabel);
    }
    // Reached only by a break, with id holding the lookup that failed, so the message names that
    // view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
