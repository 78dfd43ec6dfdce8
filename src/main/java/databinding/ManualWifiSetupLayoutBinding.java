/*
 * Holds five views of a manual_wifi_setup_layout tree, a Button, a TextView, two EditTexts and a
 * ProgressBar, plus the FrameLayout root. inflate builds the tree and hands it to bind. bind finds
 * each id below the root and, only if all are present, returns a binding whose fields are final
 * and non-null. Otherwise it throws, naming the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

/**
 * Typed views of manual_wifi_setup_layout: the views its screen reads, looked up by id.
 */
public final class ManualWifiSetupLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button connectButton;

  /**
   * The field type is TextView; bind assigns whatever view carries wifi_encryption_spinner and
   * fails with ClassCastException if that view is not a TextView.
   */
  @NonNull
  public final TextView wifiEncryptionSpinner;

  @NonNull
  public final EditText wifiNameInput;

  @NonNull
  public final EditText wifiPasswordInput;

  /**
   * Typed as ProgressBar; a view of another class under wifi_security_spinner makes the assignment
   * in bind fail.
   */
  @NonNull
  public final ProgressBar wifiSecuritySpinner;

  private ManualWifiSetupLayoutBinding(@NonNull FrameLayout rootView, @NonNull Button connectButton, @NonNull TextView wifiEncryptionSpinner, @NonNull EditText wifiNameInput, @NonNull EditText wifiPasswordInput, @NonNull ProgressBar wifiSecuritySpinner) {
    this.rootView = rootView;
    this.connectButton = connectButton;
    this.wifiEncryptionSpinner = wifiEncryptionSpinner;
    this.wifiNameInput = wifiNameInput;
    this.wifiPasswordInput = wifiPasswordInput;
    this.wifiSecuritySpinner = wifiSecuritySpinner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManualWifiSetupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManualWifiSetupLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so layout parameters can be built; attaching happens on the next
    // lines, so the returned view stays this layout's root.
    View root = inflater.inflate(R.layout.manual_wifi_setup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManualWifiSetupLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run connect_button, wifi_encryption_spinner, wifi_name_input, wifi_password_input,
    // then wifi_security_spinner; the first null skips the constructor with id still set.
    missingId: {
      id = R.id.connect_button;
      Button connectButton = ViewBindings.findChildViewById(rootView, id);
      if (connectButton == null) {
        break missingId;
      }

      id = R.id.wifi_encryption_spinner;
      TextView wifiEncryptionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (wifiEncryptionSpinner == null) {
        break missingId;
      }

      id = R.id.wifi_name_input;
      EditText wifiNameInput = ViewBindings.findChildViewById(rootView, id);
      if (wifiNameInput == null) {
        break missingId;
      }

      id = R.id.wifi_password_input;
      EditText wifiPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (wifiPasswordInput == null) {
        break missingId;
      }

      id = R.id.wifi_security_spinner;
      ProgressBar wifiSecuritySpinner = ViewBindings.findChildViewById(rootView, id);
      if (wifiSecuritySpinner == null) {
        break missingId;
      }

      return new ManualWifiSetupLayoutBinding((FrameLayout) rootView, connectButton, wifiEncryptionSpinner, wifiNameInput, wifiPasswordInput, wifiSecuritySpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
