/*
 * Binds a scrolling code-entry screen rooted in a ScrollView. It holds a title and info text, a
 * custom view for the one-time code, a text for requesting a new code, and a verify button. bind
 * finds these five children by ID in declared order and returns the binding only when all are
 * present; otherwise it throws a NullPointerException naming the first ID not found. There is no
 * inflate method, so callers inflate the layout themselves and pass its root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.ui.customview.WelbenorOtpView;
import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

import app.resources2.R2;

public final class WelbenorOtpBinding2 implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AlarmTextView welbenorInfoText;

  @NonNull
  public final AlarmTextView welbenorInfoTitle;

  @NonNull
  public final WelbenorOtpView otpView;

  @NonNull
  public final AlarmTextView requestNewCode;

  @NonNull
  public final ActionButton verifyButton;

  private WelbenorOtpBinding2(@NonNull ScrollView rootView,
      @NonNull AlarmTextView welbenorInfoText, @NonNull AlarmTextView welbenorInfoTitle,
      @NonNull WelbenorOtpView otpView, @NonNull AlarmTextView requestNewCode,
      @NonNull ActionButton verifyButton) {
    this.rootView = rootView;
    this.welbenorInfoText = welbenorInfoText;
    this.welbenorInfoTitle = welbenorInfoTitle;
    this.otpView = otpView;
    this.requestNewCode = requestNewCode;
    this.verifyButton = verifyButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static WelbenorOtpBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R2.ViewIds.welbenor_info_text;
      AlarmTextView welbenorInfoText = ViewBindings.findChildViewById(rootView, id);
      if (welbenorInfoText == null) {
        break missingId;
      }

      id = R2.ViewIds.welbenor_info_title;
      AlarmTextView welbenorInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (welbenorInfoTitle == null) {
        break missingId;
      }

      id = R2.ViewIds.otp_view;
      // The assignment casts the found view to WelbenorOtpView, so a different view type under
      // otp_view fails here with ClassCastException rather than later at use.
      WelbenorOtpView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      id = R2.ViewIds.request_new_code;
      AlarmTextView requestNewCode = ViewBindings.findChildViewById(rootView, id);
      if (requestNewCode == null) {
        break missingId;
      }

      id = R2.ViewIds.verify_button;
      ActionButton verifyButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView. A ScrollView takes one direct
      // child, so these views are found somewhere in that child's subtree.
      return new WelbenorOtpBinding2((ScrollView) rootView, welbenorInfoText, welbenorInfoTitle,
          otpView, requestNewCode, verifyButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
