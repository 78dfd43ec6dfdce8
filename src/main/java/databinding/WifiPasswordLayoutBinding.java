/*
 * Binds wifi_password_layout, a FrameLayout root with a button, a text view and an editable text
 * field. Callers inflate the layout, optionally attaching it to a parent, or bind an existing
 * tree. bind resolves connect_button, password_description and password_input in that order and
 * throws on the first one it cannot find, so a returned binding has all three set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

/**
 * Typed views of wifi_password_layout: the views its screen reads, looked up by id.
 */
public final class WifiPasswordLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button connectButton;

  @NonNull
  public final TextView passwordDescription;

  /**
   * Declared as EditText, so the view with id password_input must be an EditText or a subclass for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final EditText passwordInput;

  private WifiPasswordLayoutBinding(@NonNull FrameLayout rootView, @NonNull Button connectButton, @NonNull TextView passwordDescription, @NonNull EditText passwordInput) {
    this.rootView = rootView;
    this.connectButton = connectButton;
    this.passwordDescription = passwordDescription;
    this.passwordInput = passwordInput;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached, so bind receives the layout's own root. addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.wifi_password_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiPasswordLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error names the view that failed.
    int id;
    missingId: {
      id = R.id.connect_button;
      Button connectButton = ViewBindings.findChildViewById(rootView, id);
      if (connectButton == null) {
        break missingId;
      }

      id = R.id.password_description;
      TextView passwordDescription = ViewBindings.findChildViewById(rootView, id);
      if (passwordDescription == null) {
        break missingId;
      }

      id = R.id.password_input;
      EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      return new WifiPasswordLayoutBinding((FrameLayout) rootView, connectButton, passwordDescription, passwordInput);
    }
    // Example: with password_input absent, id is R.id.password_input and the message ends with
    // that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
