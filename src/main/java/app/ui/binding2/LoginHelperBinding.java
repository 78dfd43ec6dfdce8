/*
 * Binds a ConstraintLayout-rooted login helper screen: a username field and its input layout, a
 * title, a hint, a description, three buttons, a logo and the scrolling content blocks. bind
 * resolves fourteen children by id in a fixed order and stops at the first one missing.
 * bottomContent is optional, and loginLayout is the root itself. No inflate method is offered, so
 * a caller must already hold an inflated root to pass in.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.view.BoundedLinearLayout;
import com.lorvirio.alarmmobile.android.view.SecureTextInputEditText;
import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.google.android.material.textfield.TextInputLayout;

import app.resources2.ViewIds;

public final class LoginHelperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlarmButton firstActionButton;

  @NonNull
  public final AlarmButton nextButton;

  @NonNull
  public final AlarmButton secondActionButton;

  /**
   * A ConstraintLayout child found under cl_login, distinct from the root; loginLayout is the
   * field that holds the root.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Nullable because bind does not require login_bottom_content; check for null before use.
   */
  @Nullable
  public final BoundedLinearLayout bottomContent;

  @NonNull
  public final AlarmTextView actionButtonTitle;

  @NonNull
  public final AlarmTextView descriptionText;

  @NonNull
  public final SecureTextInputEditText usernameEditText;

  /**
   * Same object as rootView, taken by a cast in bind rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout loginLayout;

  @NonNull
  public final AlarmTextView hintTextView;

  @NonNull
  public final AlarmTextView titleTextView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final BoundedLinearLayout topContent;

  @NonNull
  public final TextInputLayout usernameInputLayout;

  @NonNull
  public final FrameLayout logoContainer;

  @NonNull
  public final ImageView logoImage;

  /**
   * Called only from bind, once every required lookup has passed its null check, so bottomContent
   * is the only argument that can arrive null.
   */
  private LoginHelperBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlarmButton firstActionButton, @NonNull AlarmButton nextButton,
      @NonNull AlarmButton secondActionButton, @NonNull ConstraintLayout container,
      @Nullable BoundedLinearLayout bottomContent, @NonNull AlarmTextView actionButtonTitle,
      @NonNull AlarmTextView descriptionText, @NonNull SecureTextInputEditText usernameEditText,
      @NonNull ConstraintLayout loginLayout, @NonNull AlarmTextView hintTextView,
      @NonNull AlarmTextView titleTextView, @NonNull ScrollView scrollView,
      @NonNull BoundedLinearLayout topContent, @NonNull TextInputLayout usernameInputLayout,
      @NonNull FrameLayout logoContainer, @NonNull ImageView logoImage) {
    this.rootView = rootView;
    this.firstActionButton = firstActionButton;
    this.nextButton = nextButton;
    this.secondActionButton = secondActionButton;
    this.container = container;
    this.bottomContent = bottomContent;
    this.actionButtonTitle = actionButtonTitle;
    this.descriptionText = descriptionText;
    this.usernameEditText = usernameEditText;
    this.loginLayout = loginLayout;
    this.hintTextView = hintTextView;
    this.titleTextView = titleTextView;
    this.scrollView = scrollView;
    this.topContent = topContent;
    this.usernameInputLayout = usernameInputLayout;
    this.logoContainer = logoContainer;
    this.logoImage = logoImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Searches below rootView with ViewBindings.findChildViewById, so the root itself is never
   * matched by id. The root is used directly for loginLayout and for the final cast, and both need
   * a ConstraintLayout.
   */
  @NonNull
  public static LoginHelperBinding bind(@NonNull View rootView) {
    // Each required lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Each null check breaks out of this block and skips the return, and id still holds the id set
    // just before the failed lookup. For example, a missing login_helper_title yields a message
    // naming that id rather than login_helper_textview_hint, which is checked before it.
    missingId: {
      id = ViewIds.btn_login_helper_first_action;
      AlarmButton firstActionButton = ViewBindings.findChildViewById(rootView, id);
      if (firstActionButton == null) {
        break missingId;
      }

      id = ViewIds.btn_login_helper_next;
      AlarmButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = ViewIds.btn_login_helper_second_action;
      AlarmButton secondActionButton = ViewBindings.findChildViewById(rootView, id);
      if (secondActionButton == null) {
        break missingId;
      }

      id = ViewIds.cl_login;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Optional view: it may be absent from this layout
      BoundedLinearLayout bottomContent = ViewBindings.findChildViewById(rootView,
          ViewIds.login_bottom_content);

      // The optional bottomContent lookup just above never writes id, so its absence is not an
      // error and does not alter what a later failure reports.
      id = ViewIds.login_helper_action_button_title;
      AlarmTextView actionButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonTitle == null) {
        break missingId;
      }

      id = ViewIds.login_helper_description;
      AlarmTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = ViewIds.login_helper_edittext_username;
      SecureTextInputEditText usernameEditText = ViewBindings.findChildViewById(rootView, id);
      if (usernameEditText == null) {
        break missingId;
      }

      // The cast sits midway through the lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here even if later children are missing, while missing earlier children
      // are still reported first.
      ConstraintLayout loginLayout = (ConstraintLayout) rootView;

      id = ViewIds.login_helper_textview_hint;
      AlarmTextView hintTextView = ViewBindings.findChildViewById(rootView, id);
      if (hintTextView == null) {
        break missingId;
      }

      id = ViewIds.login_helper_title;
      AlarmTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = ViewIds.login_screen_scrollview;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.login_top_content;
      BoundedLinearLayout topContent = ViewBindings.findChildViewById(rootView, id);
      if (topContent == null) {
        break missingId;
      }

      // Found separately from usernameEditText; both are required, so the bind fails if either is
      // absent.
      id = ViewIds.login_username_textinputlayout;
      TextInputLayout usernameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameInputLayout == null) {
        break missingId;
      }

      id = ViewIds.logo_login_container;
      FrameLayout logoContainer = ViewBindings.findChildViewById(rootView, id);
      if (logoContainer == null) {
        break missingId;
      }

      id = ViewIds.logo_top;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      // The root is cast a second time here, so loginLayout and rootView receive the same object.
      return new LoginHelperBinding((ConstraintLayout) rootView, firstActionButton, nextButton,
          secondActionButton, container, bottomContent, actionButtonTitle, descriptionText,
          usernameEditText, loginLayout, hintTextView, titleTextView, scrollView, topContent,
          usernameInputLayout, logoContainer, logoImage);
    }
    // getResourceName maps the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
