package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Typed views of login_helper_fragment: the views its screen reads, looked up by id.
 */
public final class LoginHelperFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View btnLoginHelperFirstAction;

  @NonNull
  public final View btnLoginHelperSecondAction;

  @NonNull
  public final View btnSubmit;

  @NonNull
  public final TextView inputUserLogin;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final EditText usernameEditText;

  private LoginHelperFragmentBinding(@NonNull FrameLayout rootView, @NonNull View btnLoginHelperFirstAction, @NonNull View btnLoginHelperSecondAction, @NonNull View btnSubmit, @NonNull TextView inputUserLogin, @NonNull ScrollView scrollView, @NonNull EditText usernameEditText) {
    this.rootView = rootView;
    this.btnLoginHelperFirstAction = btnLoginHelperFirstAction;
    this.btnLoginHelperSecondAction = btnLoginHelperSecondAction;
    this.btnSubmit = btnSubmit;
    this.inputUserLogin = inputUserLogin;
    this.scrollView = scrollView;
    this.usernameEditText = usernameEditText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginHelperFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginHelperFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_helper_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginHelperFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_login_helper_first_action;
      View btnLoginHelperFirstAction = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginHelperFirstAction == null) {
        break missingId;
      }

      id = R.id.btn_login_helper_second_action;
      View btnLoginHelperSecondAction = ViewBindings.findChildViewById(rootView, id);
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

      return new LoginHelperFragmentBinding((FrameLayout) rootView, btnLoginHelperFirstAction, btnLoginHelperSecondAction, btnSubmit, inputUserLogin, scrollView, usernameEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
