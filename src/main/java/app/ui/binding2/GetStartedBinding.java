/*
 * Binds an inflated FrameLayout that holds the get-started screen and exposes eight descendants as
 * typed fields: a cancel button, community and profile texts, a progress bar, a start button, an
 * inner ConstraintLayout, an image and a message. bind is the only way to build an instance. It
 * checks the ids one at a time in field order and stops at the first id not found. It then throws
 * a NullPointerException carrying that id's resource name, so no binding ever exists with a null
 * field. getRoot returns the same FrameLayout that was passed in.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorvirio.alarmmobile.android.view.DefaultButton;
import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;

import app.resources2.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GetStartedBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final DefaultButton cancelButton;

  public final AlarmTextView communityName;

  public final BrandedProgressBar enrollmentDeeplinkProgressBar;

  public final ActionButton getStartedButton;

  public final ConstraintLayout getStartedConstraintLayout;

  public final AppCompatImageView getStartedImage;

  public final AlarmTextView getStartedMessage;

  public final AlarmTextView profile;

  /**
   * Private, so every instance comes from bind, where each of the eight arguments was checked for
   * null.
   */
  private GetStartedBinding(FrameLayout rootView, DefaultButton cancelButton,
      AlarmTextView communityName,
      BrandedProgressBar enrollmentDeeplinkProgressBar,
      ActionButton getStartedButton,
      ConstraintLayout getStartedConstraintLayout,
      AppCompatImageView getStartedImage, AlarmTextView getStartedMessage,
      AlarmTextView profile) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.communityName = communityName;
    this.enrollmentDeeplinkProgressBar = enrollmentDeeplinkProgressBar;
    this.getStartedButton = getStartedButton;
    this.getStartedConstraintLayout = getStartedConstraintLayout;
    this.getStartedImage = getStartedImage;
    this.getStartedMessage = getStartedMessage;
    this.profile = profile;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Views that come after the first missing one are never looked up. For example, if
   * get_started_button and profile are both absent, the checks for cancel_button, community_name
   * and enrollment_deeplink_progress_bar pass. id then holds get_started_button's id at the break,
   * and profile is never reported.
   */
  public static GetStartedBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancel_button;
      DefaultButton cancelButton = (DefaultButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.community_name;
      AlarmTextView communityName = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (communityName == null) {
        break missingId;
      }

      id = R.id.enrollment_deeplink_progress_bar;
      BrandedProgressBar enrollmentDeeplinkProgressBar = (BrandedProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (enrollmentDeeplinkProgressBar == null) {
        break missingId;
      }

      id = R.id.get_started_button;
      ActionButton getStartedButton = (ActionButton) ViewBindings.findChildViewById(rootView, id);
      if (getStartedButton == null) {
        break missingId;
      }

      id = R.id.get_started_constraint_layout;
      // get_started_constraint_layout is a descendant, not the root; the root itself is the
      // FrameLayout cast below.
      ConstraintLayout getStartedConstraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (getStartedConstraintLayout == null) {
        break missingId;
      }

      id = R.id.get_started_image;
      AppCompatImageView getStartedImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (getStartedImage == null) {
        break missingId;
      }

      id = R.id.get_started_message;
      AlarmTextView getStartedMessage = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (getStartedMessage == null) {
        break missingId;
      }

      id = R.id.profile;
      AlarmTextView profile = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all eight lookups succeed, so a root of another type
      // throws ClassCastException here instead of the missing-view message.
      return new GetStartedBinding((FrameLayout) rootView, cancelButton, communityName,
          enrollmentDeeplinkProgressBar, getStartedButton, getStartedConstraintLayout,
          getStartedImage, getStartedMessage, profile);
    }
    // getResourceName throws Resources.NotFoundException if rootView's resources cannot name the
    // id, and that exception replaces the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
