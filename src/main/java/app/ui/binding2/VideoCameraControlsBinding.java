/*
 * Holds the controls of a video camera view under a ConstraintLayout root: two holder layouts and
 * three TintableImageView buttons for record-now, state of charge and mute. bind receives a root
 * that is already inflated and finds the five children by id in the order listed. It returns a
 * holder only when all five exist; otherwise it throws naming the first absent view.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;
import com.lorvirio.alarmmobile.commonui.view.TintableImageView;

public final class VideoCameraControlsBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * allButtonHolder and buttonHolder are distinct children found by different ids; neither is
     * the root.
     */
    public final ConstraintLayout allButtonHolder;

    public final ConstraintLayout buttonHolder;

    public final TintableImageView recordNowButton;

    public final TintableImageView stateOfChargeButton;

    public final TintableImageView twaMuteButton;

    private VideoCameraControlsBinding(ConstraintLayout rootView,
        ConstraintLayout allButtonHolder, ConstraintLayout buttonHolder,
        TintableImageView recordNowButton,
        TintableImageView stateOfChargeButton, TintableImageView twaMuteButton) {
      this.rootView = rootView;
      this.allButtonHolder = allButtonHolder;
      this.buttonHolder = buttonHolder;
      this.recordNowButton = recordNowButton;
      this.stateOfChargeButton = stateOfChargeButton;
      this.twaMuteButton = twaMuteButton;
    }

    @Override
    public ConstraintLayout getRoot() {
      return rootView;
    }

    public static VideoCameraControlsBinding bind(View rootView) {
      int id;
      // For example, if the state-of-charge button is absent, the two holders and the record
      // button have been found, id is R.id.video_camera_state_of_charge_button at the break, the
      // mute button is never looked up, and the message names the state-of-charge resource.
      missingId: {
        id = R.id.all_button_holder_layout;
        ConstraintLayout allButtonHolder = ViewBindings.findChildViewById(rootView, id);
        if (allButtonHolder == null) {
          break missingId;
        }

        id = R.id.button_holder_layout;
        ConstraintLayout buttonHolder = ViewBindings.findChildViewById(rootView, id);
        if (buttonHolder == null) {
          break missingId;
        }

        id = R.id.video_camera_record_now_button;
        TintableImageView recordNowButton = ViewBindings.findChildViewById(rootView, id);
        if (recordNowButton == null) {
          break missingId;
        }

        id = R.id.video_camera_state_of_charge_button;
        TintableImageView stateOfChargeButton = ViewBindings.findChildViewById(rootView, id);
        if (stateOfChargeButton == null) {
          break missingId;
        }

        id = R.id.video_twa_mute_button;
        TintableImageView twaMuteButton = ViewBindings.findChildViewById(rootView, id);
        if (twaMuteButton == null) {
          break missingId;
        }

        // The cast comes after all lookups, so a root of another type throws ClassCastException
        // only once every button was found.
        return new VideoCameraControlsBinding((ConstraintLayout) rootView, allButtonHolder,
            buttonHolder, recordNowButton, stateOfChargeButton, twaMuteButton);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
