/*
 * Wraps an already-inflated row of video control buttons. The row has an outer and an inner
 * ConstraintLayout holder plus mute, record-now and state-of-charge image buttons, all required.
 * bind looks each up by ID under the root and then builds a holder whose fields never change.
 * getRoot returns the root ConstraintLayout.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorvirio.alarmmobile.commonui.view.TintableImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resources.R;

public final class VideoButtonsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout allButtonHolder;

  public final ConstraintLayout buttonHolder;

  public final TintableImageView muteButton;

  public final TintableImageView recordNowButton;

  public final TintableImageView stateOfChargeButton;

  private VideoButtonsBinding(ConstraintLayout rootView,
      ConstraintLayout allButtonHolder, ConstraintLayout buttonHolder,
      TintableImageView muteButton, TintableImageView recordNowButton,
      TintableImageView stateOfChargeButton) {
    this.rootView = rootView;
    this.allButtonHolder = allButtonHolder;
    this.buttonHolder = buttonHolder;
    this.muteButton = muteButton;
    this.recordNowButton = recordNowButton;
    this.stateOfChargeButton = stateOfChargeButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static VideoButtonsBinding bind(View rootView) {
    // Each break leaves with the ID of the first required view that is missing.
    int id;
    // The mute button is looked up last, after the two video_camera_ buttons, while the
    // constructor takes it before them. Arguments in the constructor call must be matched by name,
    // not by lookup position.
    missingId: {
      id = R.id.all_button_holder_layout;
      ConstraintLayout allButtonHolder = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (allButtonHolder == null) {
        break missingId;
      }

      id = R.id.button_holder_layout;
      ConstraintLayout buttonHolder = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonHolder == null) {
        break missingId;
      }

      id = R.id.video_camera_record_now_button;
      // A view with this ID that is not a TintableImageView throws ClassCastException here, not
      // the missing-view error.
      TintableImageView recordNowButton = (TintableImageView) ViewBindings.findChildViewById(rootView, id);
      if (recordNowButton == null) {
        break missingId;
      }

      id = R.id.video_camera_state_of_charge_button;
      TintableImageView stateOfChargeButton = (TintableImageView) ViewBindings.findChildViewById(rootView, id);
      if (stateOfChargeButton == null) {
        break missingId;
      }

      id = R.id.video_twa_mute_button;
      TintableImageView muteButton = (TintableImageView) ViewBindings.findChildViewById(rootView, id);
      if (muteButton == null) {
        break missingId;
      }

      // Arguments follow field order, mute first, so reordering the lookups above does not change
      // this call.
      return new VideoButtonsBinding((ConstraintLayout) rootView, allButtonHolder, buttonHolder,
          muteButton, recordNowButton, stateOfChargeButton);
    }
    // If both holders are missing, id still names all_button_holder_layout, because the first
    // break leaves before button_holder_layout is assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
