/*
 * Binds the login screen and exposes typed references to its inputs, buttons, labels, logo and
 * scroll view, plus two nested bindings for the credential spinner and the SSO view. inflate
 * creates the tree and passes it to bind. bind looks up each child in a fixed order and records
 * the id before every required lookup, so the thrown NullPointerException names the first missing
 * one. Included layouts are found first as plain views and then bound by their own bind methods.
 * One child, the bottom content, is optional; every other child must exist before the constructor
 * runs.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.R2;
import com.lorvirio.alarmmobile.android.view.BoundedLinearLayout;
import com.lorvirio.alarmmobile.android.view.SecureTextInputEditText;
import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmCheckBox;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.google.android.material.textfield.TextInputLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoginActivityBinding implements ViewBinding {
  /**
   * Kept as a plain View with no cast, so any root type is accepted. The same object is also
   * exposed publicly as container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clLogin;

  /**
   * A nested binding built from the view found under credential_spinner, not that view itself. Its
   * children are reached through this binding's own fields.
   */
  @NonNull
  public final BrandedSpinnerBinding credentialSpinner;

  @NonNull
  public final AlarmButton customSetupButton;

  @NonNull
  public final AlarmTextView customSetupTooltip;

  @NonNull
  public final AlarmTextView customerLeadSystemLink;

  @NonNull
  public final AlarmButton dontHaveALoginButton;

  @NonNull
  public final ImageView footerImage;

  @NonNull
  public final AlarmTextView forgotUsernamePassword;

  /**
   * The only field that may be null, because bind does not require this view. Check it before use.
   */
  @Nullable
  public final BoundedLinearLayout loginBottomContent;

  @NonNull
  public final AlarmButton loginButtonLogin;

  @NonNull
  public final AlarmButton loginButtonNext;

  @NonNull
  public final AlarmCheckBox loginCheckboxRememberMe;

  @NonNull
  public final AlarmTextView loginDescription;

  @NonNull
  public final SecureTextInputEditText loginEdittextPassword;

  @NonNull
  public final SecureTextInputEditText loginEdittextUsername;

  @NonNull
  public final AlarmTextView loginHelp;

  @NonNull
  public final TextInputLayout loginPasswordTextinputlayout;

  /**
   * Not looked up. bind passes the root itself here, so this is the same object getRoot() returns.
   */
  @NonNull
  public final View container;

  @NonNull
  public final ScrollView loginScreenScrollview;

  @NonNull
  public final AlarmTextView loginTextviewPassword;

  @NonNull
  public final AlarmTextView loginTextviewUsername;

  @NonNull
  public final AlarmTextView loginTitle;

  /**
   * Required, unlike loginBottomContent; bind throws if this view is absent.
   */
  @NonNull
  public final BoundedLinearLayout loginTopContent;

  @NonNull
  public final TextInputLayout loginUsernameTextinputlayout;

  /**
   * Typed as a plain TextView, not AlarmButton like the other buttons, so only TextView members
   * are available without a cast.
   */
  @NonNull
  public final TextView loginWithSsoButton;

  @NonNull
  public final TextView loginWithWebviewSsoButton;

  @NonNull
  public final ImageView logoLogin;

  @NonNull
  public final FrameLayout logoLoginContainer;

  /**
   * A nested binding built by LoginSsoBinding.bind from the view found under sso_view.
   */
  @NonNull
  public final LoginSsoBinding ssoView;

  @NonNull
  public final AlarmButton takeATour;

  /**
   * Private, so only bind calls it. It stores the references as given and checks nothing, relying
   * on bind to have verified every non-null argument.
   */
  private LoginActivityBinding(@NonNull View rootView, @NonNull ConstraintLayout clLogin,
      @NonNull BrandedSpinnerBinding credentialSpinner, @NonNull AlarmButton customSetupButton,
      @NonNull AlarmTextView customSetupTooltip, @NonNull AlarmTextView customerLeadSystemLink,
      @NonNull AlarmButton dontHaveALoginButton, @NonNull ImageView footerImage,
      @NonNull AlarmTextView forgotUsernamePassword,
      @Nullable BoundedLinearLayout loginBottomContent, @NonNull AlarmButton loginButtonLogin,
      @NonNull AlarmButton loginButtonNext, @NonNull AlarmCheckBox loginCheckboxRememberMe,
      @NonNull AlarmTextView loginDescription,
      @NonNull SecureTextInputEditText loginEdittextPassword,
      @NonNull SecureTextInputEditText loginEdittextUsername, @NonNull AlarmTextView loginHelp,
      @NonNull TextInputLayout loginPasswordTextinputlayout, @NonNull View container,
      @NonNull ScrollView loginScreenScrollview, @NonNull AlarmTextView loginTextviewPassword,
      @NonNull AlarmTextView loginTextviewUsername, @NonNull AlarmTextView loginTitle,
      @NonNull BoundedLinearLayout loginTopContent,
      @NonNull TextInputLayout loginUsernameTextinputlayout, @NonNull TextView loginWithSsoButton,
      @NonNull TextView loginWithWebviewSsoButton, @NonNull ImageView logoLogin,
      @NonNull FrameLayout logoLoginContainer, @NonNull LoginSsoBinding ssoView,
      @NonNull AlarmButton takeATour) {
    this.rootView = rootView;
    this.clLogin = clLogin;
    this.credentialSpinner = credentialSpinner;
    this.customSetupButton = customSetupButton;
    this.customSetupTooltip = customSetupTooltip;
    this.customerLeadSystemLink = customerLeadSystemLink;
    this.dontHaveALoginButton = dontHaveALoginButton;
    this.footerImage = footerImage;
    this.forgotUsernamePassword = forgotUsernamePassword;
    this.loginBottomContent = loginBottomContent;
    this.loginButtonLogin = loginButtonLogin;
    this.loginButtonNext = loginButtonNext;
    this.loginCheckboxRememberMe = loginCheckboxRememberMe;
    this.loginDescription = loginDescription;
    this.loginEdittextPassword = loginEdittextPassword;
    this.loginEdittextUsername = loginEdittextUsername;
    this.loginHelp = loginHelp;
    this.loginPasswordTextinputlayout = loginPasswordTextinputlayout;
    this.container = container;
    this.loginScreenScrollview = loginScreenScrollview;
    this.loginTextviewPassword = loginTextviewPassword;
    this.loginTextviewUsername = loginTextviewUsername;
    this.loginTitle = loginTitle;
    this.loginTopContent = loginTopContent;
    this.loginUsernameTextinputlayout = loginUsernameTextinputlayout;
    this.loginWithSsoButton = loginWithSsoButton;
    this.loginWithWebviewSsoButton = loginWithWebviewSsoButton;
    this.logoLogin = logoLogin;
    this.logoLoginContainer = logoLoginContainer;
    this.ssoView = ssoView;
    this.takeATour = takeATour;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a parent.
   */
  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, or addView throws. The parent goes to the
   * inflater with false, so layout params come from it while the single addView below does the
   * attaching.
   */
  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R2.LayoutIds.login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in alphabetical order of their id names. When several views are missing, only the
   * first in this order is named. Views missing inside an included layout are reported by that
   * layout's own bind instead.
   */
  @NonNull
  public static LoginActivityBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out of the block with its id.
    int id;
    missingId: {
      id = R2.ViewIds.cl_login;
      ConstraintLayout clLogin = ViewBindings.findChildViewById(rootView, id);
      if (clLogin == null) {
        break missingId;
      }

      id = R2.ViewIds.credential_spinner;
      // Found as a plain View, because only the include root is needed here. A missing include is
      // reported under credential_spinner.
      View credentialSpinner = ViewBindings.findChildViewById(rootView, id);
      if (credentialSpinner == null) {
        break missingId;
      }
      // Runs only once the include root exists. Failures for children inside it come from
      // BrandedSpinnerBinding.bind with its own message.
      BrandedSpinnerBinding binding_credentialSpinner = BrandedSpinnerBinding.bind(credentialSpinner);

      id = R2.ViewIds.custom_setup_button;
      AlarmButton customSetupButton = ViewBindings.findChildViewById(rootView, id);
      if (customSetupButton == null) {
        break missingId;
      }

      id = R2.ViewIds.custom_setup_tooltip;
      AlarmTextView customSetupTooltip = ViewBindings.findChildViewById(rootView, id);
      if (customSetupTooltip == null) {
        break missingId;
      }

      id = R2.ViewIds.customer_lead_system_link;
      AlarmTextView customerLeadSystemLink = ViewBindings.findChildViewById(rootView, id);
      if (customerLeadSystemLink == null) {
        break missingId;
      }

      id = R2.ViewIds.dont_have_a_login_button;
      AlarmButton dontHaveALoginButton = ViewBindings.findChildViewById(rootView, id);
      if (dontHaveALoginButton == null) {
        break missingId;
      }

      id = R2.ViewIds.footer_image;
      ImageView footerImage = ViewBindings.findChildViewById(rootView, id);
      if (footerImage == null) {
        break missingId;
      }

      id = R2.ViewIds.forgot_username_password;
      AlarmTextView forgotUsernamePassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotUsernamePassword == null) {
        break missingId;
      }

      // Not required; may be null.
      BoundedLinearLayout loginBottomContent = ViewBindings.findChildViewById(rootView,
          R2.ViewIds.login_bottom_content);

      // id still holds the forgot_username_password value here, because the optional lookup passed
      // its id directly. No break follows that lookup, so the stale value is never reported.
      id = R2.ViewIds.login_button_login;
      AlarmButton loginButtonLogin = ViewBindings.findChildViewById(rootView, id);
      if (loginButtonLogin == null) {
        break missingId;
      }

      id = R2.ViewIds.login_button_next;
      AlarmButton loginButtonNext = ViewBindings.findChildViewById(rootView, id);
      if (loginButtonNext == null) {
        break missingId;
      }

      id = R2.ViewIds.login_checkbox_remember_me;
      AlarmCheckBox loginCheckboxRememberMe = ViewBindings.findChildViewById(rootView, id);
      if (loginCheckboxRememberMe == null) {
        break missingId;
      }

      id = R2.ViewIds.login_description;
      AlarmTextView loginDescription = ViewBindings.findChildViewById(rootView, id);
      if (loginDescription == null) {
        break missingId;
      }

      id = R2.ViewIds.login_edittext_password;
      SecureTextInputEditText loginEdittextPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginEdittextPassword == null) {
        break missingId;
      }

      id = R2.ViewIds.login_edittext_username;
      SecureTextInputEditText loginEdittextUsername = ViewBindings.findChildViewById(rootView, id);
      if (loginEdittextUsername == null) {
        break missingId;
      }

      id = R2.ViewIds.login_help;
      AlarmTextView loginHelp = ViewBindings.findChildViewById(rootView, id);
      if (loginHelp == null) {
        break missingId;
      }

      id = R2.ViewIds.login_password_textinputlayout;
      TextInputLayout loginPasswordTextinputlayout = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordTextinputlayout == null) {
        break missingId;
      }

      id = R2.ViewIds.login_screen_scrollview;
      ScrollView loginScreenScrollview = ViewBindings.findChildViewById(rootView, id);
      if (loginScreenScrollview == null) {
        break missingId;
      }

      id = R2.ViewIds.login_textview_password;
      AlarmTextView loginTextviewPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginTextviewPassword == null) {
        break missingId;
      }

      id = R2.ViewIds.login_textview_username;
      AlarmTextView loginTextviewUsername = ViewBindings.findChildViewById(rootView, id);
      if (loginTextviewUsername == null) {
        break missingId;
      }

      id = R2.ViewIds.login_title;
      AlarmTextView loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      id = R2.ViewIds.login_top_content;
      BoundedLinearLayout loginTopContent = ViewBindings.findChildViewById(rootView, id);
      if (loginTopContent == null) {
        break missingId;
      }

      id = R2.ViewIds.login_username_textinputlayout;
      TextInputLayout loginUsernameTextinputlayout = ViewBindings.findChildViewById(rootView, id);
      if (loginUsernameTextinputlayout == null) {
        break missingId;
      }

      id = R2.ViewIds.login_with_sso_button;
      TextView loginWithSsoButton = ViewBindings.findChildViewById(rootView, id);
      if (loginWithSsoButton == null) {
        break missingId;
      }

      id = R2.ViewIds.login_with_webview_sso_button;
      TextView loginWithWebviewSsoButton = ViewBindings.findChildViewById(rootView, id);
      if (loginWithWebviewSsoButton == null) {
        break missingId;
      }

      id = R2.ViewIds.logo_login;
      ImageView logoLogin = ViewBindings.findChildViewById(rootView, id);
      if (logoLogin == null) {
        break missingId;
      }

      id = R2.ViewIds.logo_login_container;
      FrameLayout logoLoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (logoLoginContainer == null) {
        break missingId;
      }

      id = R2.ViewIds.sso_view;
      // Same include pattern as the spinner: the include root is required here, and
      // LoginSsoBinding.bind checks the children inside it.
      View ssoView = ViewBindings.findChildViewById(rootView, id);
      if (ssoView == null) {
        break missingId;
      }
      LoginSsoBinding binding_ssoView = LoginSsoBinding.bind(ssoView);

      id = R2.ViewIds.take_a_tour;
      AlarmButton takeATour = ViewBindings.findChildViewById(rootView, id);
      if (takeATour == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as container. The optional bottom content goes
      // in as found, possibly null.
      return new LoginActivityBinding(rootView, clLogin, binding_credentialSpinner,
          customSetupButton, customSetupTooltip, customerLeadSystemLink, dontHaveALoginButton,
          footerImage, forgotUsernamePassword, loginBottomContent, loginButtonLogin,
          loginButtonNext, loginCheckboxRememberMe, loginDescription, loginEdittextPassword,
          loginEdittextUsername, loginHelp, loginPasswordTextinputlayout, rootView,
          loginScreenScrollview, loginTextviewPassword, loginTextviewUsername, loginTitle,
          loginTopContent, loginUsernameTextinputlayout, loginWithSsoButton,
          loginWithWebviewSsoButton, logoLogin, logoLoginContainer, binding_ssoView, takeATour);
    }
    // Reached only by a break, so id names the view that was missing. getResourceName turns it
    // into a readable resource name and throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so neither inflate nor bind declares it, and a layout
    // mismatch shows up only at run time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
