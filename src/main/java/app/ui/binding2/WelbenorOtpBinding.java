/*
 * Binds a screen rooted at a ScrollView with an action button, a PIN entry field and two info
 * texts. bind finds the four children in a fixed order and reuses the root itself as the
 * scrollView field. It returns a binding only when every child was found; otherwise it throws a
 * NullPointerException naming the missing id.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import app.resources2.R2;
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.ui.customview.WelbenorOtpView;
import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WelbenorOtpBinding implements ViewBinding {
  @NonNull
  private final ScrollView root;

  @NonNull
  public final ActionButton actionButton;

  /**
   * The field name and id differ: pinField is found under alarm_pin_field, and that view must be a
   * WelbenorOtpView.
   */
  @NonNull
  public final WelbenorOtpView pinField;

  @NonNull
  public final AlarmTextView infoText;

  @NonNull
  public final AlarmTextView infoTitle;

  /**
   * Same object as root, not a separate child lookup.
   */
  @NonNull
  public final ScrollView scrollView;

  private WelbenorOtpBinding(@NonNull ScrollView root, @NonNull ActionButton actionButton,
      @NonNull WelbenorOtpView pinField, @NonNull AlarmTextView infoText,
      @NonNull AlarmTextView infoTitle, @NonNull ScrollView scrollView) {
    this.root = root;
    this.actionButton = actionButton;
    this.pinField = pinField;
    this.infoText = infoText;
    this.infoTitle = infoTitle;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static WelbenorOtpBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // If alarm_pin_field is missing, the action button is found, id stays alarm_pin_field, and
    // neither info text is searched.
    missingId: {
      id = R2.ViewIds.action_button;
      ActionButton actionButton = (ActionButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R2.ViewIds.alarm_pin_field;
      WelbenorOtpView pinField = (WelbenorOtpView) ViewBindings.findChildViewById(rootView, id);
      if (pinField == null) {
        break missingId;
      }

      id = R2.ViewIds.welbenor_info_text;
      AlarmTextView infoText = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R2.ViewIds.welbenor_info_title;
      AlarmTextView infoTitle = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      // Taken from rootView after all lookups, so it needs no null check of its own; a root that
      // is not a ScrollView fails on this cast.
      ScrollView scrollView = (ScrollView) rootView;

      return new WelbenorOtpBinding((ScrollView) rootView, actionButton, pinField, infoText,
          infoTitle, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
