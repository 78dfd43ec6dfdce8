/*
 * Collects twelve views of a login_helper_fragment tree into final fields beside its FrameLayout
 * root: two Buttons, an EditText, a ScrollView, four TextViews and four plain Views. inflate
 * creates the tree and passes it to bind, and bind can also be called on a tree created elsewhere.
 * The lookups form one chain that either yields a fully populated binding or throws, naming the
 * first id it could not find. Callers therefore never need to check these fields for null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

/**
 * Immutable after construction: the root and every view reference are final, and the private
 * constructor is reached only through bind.
 */
public final class LoginHelperFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnLoginHelperFirstAction;

  @NonNull
  public final Button btnLoginHelperSecondAction;

  @NonNull
  public final View btnSubmit;

  /**
   * Declared as TextView, so the view under input_user_login may be any TextView subclass.
   */
  @NonNull
  public final TextView inputUserLogin;

  /**
   * Held with its ScrollView type, so scroll methods are available without a cast.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final EditText usernameEditText;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView hintTextView;

  @NonNull
  public final View loginHelperActionButtonTitle;

  @NonNull
  public final View logoTop;

  @NonNull
  public final View nextButton;

  private LoginHelperFragmentBinding(@NonNull FrameLayout rootView, @NonNull Button btnLoginHelperFirstAction, @NonNull Button btnLoginHelperSecondAction, @NonNull View btnSubmit, @NonNull TextView inputUserLogin, @NonNull ScrollView scrollView, @NonNull EditText usernameEditText, @NonNull TextView titleTextView, @NonNull TextView descriptionText, @NonNull TextView hintTextView, @NonNull View loginHelperActionButtonTitle, @NonNull View logoTop, @NonNull View nextButton) {
    this.rootView = rootView;
    this.btnLoginHelperFirstAction = btnLoginHelperFirstAction;
    this.btnLoginHelperSecondAction = btnLoginHelperSecondAction;
    this.btnSubmit = btnSubmit;
    this.inputUserLogin = inputUserLogin;
    this.scrollView = scrollView;
    this.usernameEditText = usernameEditText;
    this.titleTextView = titleTextView;
    this.descriptionText = descriptionText;
    this.hintTextView = hintTextView;
    this.loginHelperActionButtonTitle = loginHelperActionButtonTitle;
    this.logoTop = logoTop;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach; the caller must add getRoot to a
   * container itself.
   */
  @NonNull
  public static LoginHelperFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginHelperFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false here is deliberate: LayoutInflater returns the parent when attaching, and bind needs
    // the layout's own root to cast and search.
    View root = inflater.inflate(R.layout.login_helper_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginHelperFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Twelve lookups run in declaration order, and each can break out; for example, if only
    // hint_text_view were absent, the eight lookups before it succeed and the exception names
    // hint_text_view.
    missingId: {
      id = R.id.btn_login_helper_first_action;
      Button btnLoginHelperFirstAction = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginHelperFirstAction == null) {
        break missingId;
      }

      id = R.id.btn_login_helper_second_action;
      Button btnLoginHelperSecondAction = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginHelperSecondAction == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      View btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.input_user_login;
      TextView inputUserLogin = ViewBindings.findChildViewById(rootView, id);
      if (inputUserLogin == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.username_edit_text;
      EditText usernameEditText = ViewBindings.findChildViewById(rootView, id);
      if (usernameEditText == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.hint_text_view;
      TextView hintTextView = ViewBindings.findChildViewById(rootView, id);
      if (hintTextView == null) {
        break missingId;
      }

      id = R.id.login_helper_action_button_title;
      View loginHelperActionButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginHelperActionButtonTitle == null) {
        break missingId;
      }

      id = R.id.logo_top;
      View logoTop = ViewBindings.findChildViewById(rootView, id);
      if (logoTop == null) {
        break missingId;
      }

      id = R.id.next_button;
      View nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null; the cast of rootView fails with
      // ClassCastException if the layout's root is not a FrameLayout.
      return new LoginHelperFragmentBinding((FrameLayout) rootView, btnLoginHelperFirstAction, btnLoginHelperSecondAction, btnSubmit, inputUserLogin, scrollView, usernameEditText, titleTextView, descriptionText, hintTextView, loginHelperActionButtonTitle, logoTop, nextButton);
    }
    // The id left by the failing lookup is mapped to its full resource name, so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
