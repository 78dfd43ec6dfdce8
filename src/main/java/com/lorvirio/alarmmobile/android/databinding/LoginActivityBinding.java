/*
 * Holds typed references to the views of the login_activity layout, so callers reach each widget
 * through a field instead of looking it up by ID. Either inflate overload inflates the layout and
 * hands its root to bind. bind looks up every view by ID, wraps the credential spinner in its own
 * nested binding, and passes the results to the private constructor. A lookup that returns null
 * stops binding with an exception naming the missing ID, so every binding that is returned has all
 * its fields set. The fields are final and never change after construction.
 */
package com.lorvirio.alarmmobile.android.databinding;

import app.ui.binding2.BrandedSpinnerBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmCheckBox;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.android.view.BoundedLinearLayout;
import com.lorvirio.alarmmobile.android.view.SecureTextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LoginActivityBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind gets it by casting the view it is given
   * to LinearLayout, so a layout with any other root type fails with a ClassCastException before a
   * binding is built.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clLogin;

  @NonNull
  public final ConstraintLayout clSsoLogin;

  /**
   * Holds the nested binding for the included spinner layout rather than a view; the views inside
   * the spinner are reached through that binding's own fields.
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
  public final ImageView footerImage;

  @NonNull
  public final AlarmButton loginButtonLogin;

  @NonNull
  public final AlarmButton loginButtonLoginSso;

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
   * Refers to the same object as rootView, because bind fills both from one cast of the root view.
   */
  @NonNull
  public final LinearLayout loginScreenRootView;

  @NonNull
  public final ScrollView loginScreenScrollview;

  @NonNull
  public final AlarmTextView loginTextviewPassword;

  @NonNull
  public final AlarmTextView loginTextviewUsername;

  @NonNull
  public final AlarmTextView loginTitle;

  @NonNull
  public final BoundedLinearLayout loginTopContent;

  @NonNull
  public final TextInputLayout loginUsernameTextinputlayout;

  @NonNull
  public final TextView loginWithSsoButton;

  @NonNull
  public final ImageView logoLogin;

  @NonNull
  public final FrameLayout logoLoginContainer;

  @NonNull
  public final ImageView logoLoginSso;

  @NonNull
  public final AlarmButton takeATour;

  @NonNull
  public final AlarmTextView titleLabel;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null
   * here and the constructor just stores the references.
   */
  private LoginActivityBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clLogin,
      @NonNull ConstraintLayout clSsoLogin, @NonNull BrandedSpinnerBinding credentialSpinner,
      @NonNull AlarmButton customSetupButton, @NonNull AlarmTextView customSetupTooltip,
      @NonNull AlarmTextView customerLeadSystemLink, @NonNull ImageView footerImage,
      @NonNull AlarmButton loginButtonLogin, @NonNull AlarmButton loginButtonLoginSso,
      @NonNull AlarmButton loginButtonNext, @NonNull AlarmCheckBox loginCheckboxRememberMe,
      @NonNull AlarmTextView loginDescription, @NonNull SecureTextInputEditText loginEdittextPassword,
      @NonNull SecureTextInputEditText loginEdittextUsername, @NonNull AlarmTextView loginHelp,
      @NonNull TextInputLayout loginPasswordTextinputlayout, @NonNull LinearLayout loginScreenRootView,
      @NonNull ScrollView loginScreenScrollview, @NonNull AlarmTextView loginTextviewPassword,
      @NonNull AlarmTextView loginTextviewUsername, @NonNull AlarmTextView loginTitle,
      @NonNull BoundedLinearLayout loginTopContent, @NonNull TextInputLayout loginUsernameTextinputlayout,
      @NonNull TextView loginWithSsoButton, @NonNull ImageView logoLogin,
      @NonNull FrameLayout logoLoginContainer, @NonNull ImageView logoLoginSso,
      @NonNull AlarmButton takeATour, @NonNull AlarmTextView titleLabel) {
    // Each field is assigned once here and is final, so one binding always points at the views
    // from a single inflation.
    this.rootView = rootView;
    this.clLogin = clLogin;
    this.clSsoLogin = clSsoLogin;
    this.credentialSpinner = credentialSpinner;
    this.customSetupButton = customSetupButton;
    this.customSetupTooltip = customSetupTooltip;
    this.customerLeadSystemLink = customerLeadSystemLink;
    this.footerImage = footerImage;
    this.loginButtonLogin = loginButtonLogin;
    this.loginButtonLoginSso = loginButtonLoginSso;
    this.loginButtonNext = loginButtonNext;
    this.loginCheckboxRememberMe = loginCheckboxRememberMe;
    this.loginDescription = loginDescription;
    this.loginEdittextPassword = loginEdittextPassword;
    this.loginEdittextUsername = loginEdittextUsername;
    this.loginHelp = loginHelp;
    this.loginPasswordTextinputlayout = loginPasswordTextinputlayout;
    this.loginScreenRootView = loginScreenRootView;
    this.loginScreenScrollview = loginScreenScrollview;
    this.loginTextviewPassword = loginTextviewPassword;
    this.loginTextviewUsername = loginTextviewUsername;
    this.loginTitle = loginTitle;
    this.loginTopContent = loginTopContent;
    this.loginUsernameTextinputlayout = loginUsernameTextinputlayout;
    this.loginWithSsoButton = loginWithSsoButton;
    this.logoLogin = logoLogin;
    this.logoLoginContainer = logoLoginContainer;
    this.logoLoginSso = logoLoginSso;
    this.takeATour = takeATour;
    this.titleLabel = titleLabel;
  }

  /**
   * Returns the same root view that was passed to bind, typed as LinearLayout because of the cast
   * there.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent
   * ViewGroup.
   */
  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns a binding over the layout's own root, not over the parent, even when attachToParent is
   * true.
   */
  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view, so attaching is done by hand below when it is asked for.
    View root = inflater.inflate(R.layout.login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a layout that lacks a required view throws only after its
    // root has already been added to the parent.
    return bind(root);
  }

  /**
   * Resolves the views in a fixed order, and id always holds the ID currently being looked up, so
   * the first missing view is the one reported and the views after it are never checked.
   */
  @NonNull
  public static LoginActivityBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out of the block with its ID set.
    int id;
    // Labelled block that ends in a return, so the code after it runs only when a break leaves the
    // block.
    missingId: {
      id = R.id.cl_login;
      ConstraintLayout clLogin = ViewBindings.findChildViewById(rootView, id);
      if (clLogin == null) {
        break missingId;
      }

      id = R.id.cl_sso_login;
      ConstraintLayout clSsoLogin = ViewBindings.findChildViewById(rootView, id);
      if (clSsoLogin == null) {
        break missingId;
      }

      id = R.id.credential_spinner;
      // The spinner is looked up as a plain View because the field stores the binding that
      // BrandedSpinnerBinding.bind builds over it, not the view itself.
      View credentialSpinner = ViewBindings.findChildViewById(rootView, id);
      if (credentialSpinner == null) {
        break missingId;
      }
      BrandedSpinnerBinding binding_credentialSpinner = BrandedSpinnerBinding.bind(credentialSpinner);

      id = R.id.custom_setup_button;
      AlarmButton customSetupButton = ViewBindings.findChildViewById(rootView, id);
      if (customSetupButton == null) {
        break missingId;
      }

      id = R.id.custom_setup_tooltip;
      AlarmTextView customSetupTooltip = ViewBindings.findChildViewById(rootView, id);
      if (customSetupTooltip == null) {
        break missingId;
      }

      id = R.id.customer_lead_system_link;
      AlarmTextView customerLeadSystemLink = ViewBindings.findChildViewById(rootView, id);
      if (customerLeadSystemLink == null) {
        break missingId;
      }

      id = R.id.footer_image;
      ImageView footerImage = ViewBindings.findChildViewById(rootView, id);
      if (footerImage == null) {
        break missingId;
      }

      id = R.id.login_button_login;
      AlarmButton loginButtonLogin = ViewBindings.findChildViewById(rootView, id);
      if (loginButtonLogin == null) {
        break missingId;
      }

      id = R.id.login_button_login_sso;
      AlarmButton loginButtonLoginSso = ViewBindings.findChildViewById(rootView, id);
      if (loginButtonLoginSso == null) {
        break missingId;
      }

      id = R.id.login_button_next;
      AlarmButton loginButtonNext = ViewBindings.findChildViewById(rootView, id);
      if (loginButtonNext == null) {
        break missingId;
      }

      id = R.id.login_checkbox_remember_me;
      AlarmCheckBox loginCheckboxRememberMe = ViewBindings.findChildViewById(rootView, id);
      if (loginCheckboxRememberMe == null) {
        break missingId;
      }

      id = R.id.login_description;
      AlarmTextView loginDescription = ViewBindings.findChildViewById(rootView, id);
      if (loginDescription == null) {
        break missingId;
      }

      id = R.id.login_edittext_password;
      SecureTextInputEditText loginEdittextPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginEdittextPassword == null) {
        break missingId;
      }

      id = R.id.login_edittext_username;
      SecureTextInputEditText loginEdittextUsername = ViewBindings.findChildViewById(rootView, id);
      if (loginEdittextUsername == null) {
        break missingId;
      }

      id = R.id.login_help;
      AlarmTextView loginHelp = ViewBindings.findChildViewById(rootView, id);
      if (loginHelp == null) {
        break missingId;
      }

      id = R.id.login_password_textinputlayout;
      TextInputLayout loginPasswordTextinputlayout = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordTextinputlayout == null) {
        break missingId;
      }

      // The root is not looked up by ID, because findChildViewById searches the root's children
      // and so cannot match the root itself; it is taken by a cast instead, and this step does not
      // change id.
      LinearLayout loginScreenRootView = (LinearLayout) rootView;

      id = R.id.login_screen_scrollview;
      ScrollView loginScreenScrollview = ViewBindings.findChildViewById(rootView, id);
      if (loginScreenScrollview == null) {
        break missingId;
      }

      id = R.id.login_textview_password;
      AlarmTextView loginTextviewPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginTextviewPassword == null) {
        break missingId;
      }

      id = R.id.login_textview_username;
      AlarmTextView loginTextviewUsername = ViewBindings.findChildViewById(rootView, id);
      if (loginTextviewUsername == null) {
        break missingId;
      }

      id = R.id.login_title;
      AlarmTextView loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      id = R.id.login_top_content;
      BoundedLinearLayout loginTopContent = ViewBindings.findChildViewById(rootView, id);
      if (loginTopContent == null) {
        break missingId;
      }

      id = R.id.login_username_textinputlayout;
      TextInputLayout loginUsernameTextinputlayout = ViewBindings.findChildViewById(rootView, id);
      if (loginUsernameTextinputlayout == null) {
        break missingId;
      }

      id = R.id.login_with_sso_button;
      TextView loginWithSsoButton = ViewBindings.findChildViewById(rootView, id);
      if (loginWithSsoButton == null) {
        break missingId;
      }

      id = R.id.logo_login;
      ImageView logoLogin = ViewBindings.findChildViewById(rootView, id);
      if (logoLogin == null) {
        break missingId;
      }

      id = R.id.logo_login_container;
      FrameLayout logoLoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (logoLoginContainer == null) {
        break missingId;
      }

      id = R.id.logo_login_sso;
      ImageView logoLoginSso = ViewBindings.findChildViewById(rootView, id);
      if (logoLoginSso == null) {
        break missingId;
      }

      id = R.id.take_a_tour;
      AlarmButton takeATour = ViewBindings.findChildViewById(rootView, id);
      if (takeATour == null) {
        break missingId;
      }

      id = R.id.title_label;
      AlarmTextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded; the arguments must stay in the constructor's
      // parameter order, because several neighbouring parameters share a type and a swap between
      // them would still compile.
      return new LoginActivityBinding((LinearLayout) rootView, clLogin, clSsoLogin,
          binding_credentialSpinner, customSetupButton, customSetupTooltip, customerLeadSystemLink,
          footerImage, loginButtonLogin, loginButtonLoginSso, loginButtonNext,
          loginCheckboxRememberMe, loginDescription, loginEdittextPassword, loginEdittextUsername,
          loginHelp, loginPasswordTextinputlayout, loginScreenRootView, loginScreenScrollview,
          loginTextviewPassword, loginTextviewUsername, loginTitle, loginTopContent,
          loginUsernameTextinputlayout, loginWithSsoButton, logoLogin, logoLoginContainer,
          logoLoginSso, takeATour, titleLabel);
    }
    // Example: if cl_login is found but cl_sso_login is not, the break leaves id as
    // R.id.cl_sso_login, and the message ends with that ID's full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException that carries the resource name, so the failure names the
    // view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
