/*
 * Binds a ScrollView-rooted troubleshooting screen: a camera name, two error texts, an issue icon,
 * and restart and retry buttons. inflate builds the layout and passes the root to bind. bind
 * resolves six ids in a fixed order and constructs the binding only when every one is found. Each
 * public field of a returned instance is therefore non-null; otherwise bind throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;
import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class ConfigureCameraTroubleshootingBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; no public field refers to the root here.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AlarmTextView cameraName;

  @NonNull
  public final AlarmTextView errorHandlingText;

  @NonNull
  public final AlarmTextView errorText;

  @NonNull
  public final ImageView issueIcon;

  /**
   * restartButton and retryButton share the type ActionButton and are told apart only by their
   * ids. Swapping those ids in the layout would bind without error but wire each button to the
   * other's field.
   */
  @NonNull
  public final ActionButton restartButton;

  @NonNull
  public final ActionButton retryButton;

  private ConfigureCameraTroubleshootingBinding(@NonNull ScrollView rootView,
      @NonNull AlarmTextView cameraName, @NonNull AlarmTextView errorHandlingText,
      @NonNull AlarmTextView errorText, @NonNull ImageView issueIcon,
      @NonNull ActionButton restartButton, @NonNull ActionButton retryButton) {
    this.rootView = rootView;
    this.cameraName = cameraName;
    this.errorHandlingText = errorHandlingText;
    this.errorText = errorText;
    this.issueIcon = issueIcon;
    this.restartButton = restartButton;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigureCameraTroubleshootingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it. With
    // false, parent only supplies layout params.
    View root = inflater.inflate(R.layout.configure_camera_troubleshooting_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigureCameraTroubleshootingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // Every id here carries a troubleshooting_ prefix that the field names drop; for example,
      // cameraName comes from R.id.troubleshooting_camera_name.
      id = R.id.troubleshooting_camera_name;
      AlarmTextView cameraName = ViewBindings.findChildViewById(rootView, id);
      if (cameraName == null) {
        break missingId;
      }

      id = R.id.troubleshooting_error_handling_text;
      AlarmTextView errorHandlingText = ViewBindings.findChildViewById(rootView, id);
      if (errorHandlingText == null) {
        break missingId;
      }

      id = R.id.troubleshooting_error_text;
      AlarmTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.troubleshooting_issue_icon;
      ImageView issueIcon = ViewBindings.findChildViewById(rootView, id);
      if (issueIcon == null) {
        break missingId;
      }

      id = R.id.troubleshooting_restart_button;
      ActionButton restartButton = ViewBindings.findChildViewById(rootView, id);
      if (restartButton == null) {
        break missingId;
      }

      id = R.id.troubleshooting_retry_button;
      ActionButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // The ScrollView cast happens only after all six lookups, so missing children are reported
      // before a wrong root type.
      return new ConfigureCameraTroubleshootingBinding((ScrollView) rootView, cameraName,
          errorHandlingText, errorText, issueIcon, restartButton, retryButton);
    }
    // Example: if everything through the issue icon exists but troubleshooting_restart_button is
    // absent, id holds that id and the retry lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
