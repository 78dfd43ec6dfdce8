/*
 * Binds a login_helper_email_sent_fragment tree to three fields, a Button, a plain View and an
 * ImageView, held alongside the FrameLayout root. inflate produces the tree and delegates to bind.
 * bind finds each id below the root and builds the binding only when all three are present.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

/**
 * Typed views of login_helper_email_sent_fragment: the views its screen reads, looked up by id.
 */
public final class LoginHelperEmailSentFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button backToLoginButton;

  /**
   * Held as a plain View, so the layout may use any view class for btn_done; no check beyond View
   * is made.
   */
  @NonNull
  public final View btnDone;

  @NonNull
  public final ImageView imgInfo;

  private LoginHelperEmailSentFragmentBinding(@NonNull FrameLayout rootView, @NonNull Button backToLoginButton, @NonNull View btnDone, @NonNull ImageView imgInfo) {
    this.rootView = rootView;
    this.backToLoginButton = backToLoginButton;
    this.btnDone = btnDone;
    this.imgInfo = imgInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes from the XML are not resolved against
   * any container and nothing is attached.
   */
  @NonNull
  public static LoginHelperEmailSentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginHelperEmailSentFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_helper_email_sent_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginHelperEmailSentFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is back_to_login_button, btn_done, img_info; a null result breaks out here with
    // id naming the missing view for the message below.
    missingId: {
      id = R.id.back_to_login_button;
      Button backToLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (backToLoginButton == null) {
        break missingId;
      }

      id = R.id.btn_done;
      View btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.img_info;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      return new LoginHelperEmailSentFragmentBinding((FrameLayout) rootView, backToLoginButton, btnDone, imgInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
