/*
 * Wraps an already inflated ConstraintLayout and exposes six of its descendants as typed final
 * fields: a barrier, an emergency message, three feeling images and a call button. bind is the
 * only way to build an instance. It looks up each child id in a fixed order, stops at the first id
 * it cannot find, and turns that id into its resource name for the exception message. getRoot
 * returns the same view that was passed to bind, so the binding and the layout it wraps share one
 * view tree.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorvirio.alarmmobile.android.feature.ambient.core.widgets.AmbientFeelingImageView;
import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

import app.resources2.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AmbientFeelingBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Barrier barrier;

  public final AlarmTextView emergencyMessage;

  public final AmbientFeelingImageView feelingBadImage;

  public final AmbientFeelingImageView feelingGoodImage;

  public final AmbientFeelingImageView feelingOkImage;

  public final ActionButton startCallButton;

  /**
   * Private, so every instance comes from bind, which has already checked that each child argument
   * is non-null.
   */
  private AmbientFeelingBinding(ConstraintLayout rootView, Barrier barrier,
      AlarmTextView emergencyMessage, AmbientFeelingImageView feelingBadImage,
      AmbientFeelingImageView feelingGoodImage,
      AmbientFeelingImageView feelingOkImage,
      ActionButton startCallButton) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.emergencyMessage = emergencyMessage;
    this.feelingBadImage = feelingBadImage;
    this.feelingGoodImage = feelingGoodImage;
    this.feelingOkImage = feelingOkImage;
    this.startCallButton = startCallButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in field order, so only the earliest missing view is reported. For example, if
   * feeling_good_image and start_call_button are both absent, barrier, emergency_message and
   * feeling_bad_image pass, and id still holds feeling_good_image's id when the break fires.
   */
  public static AmbientFeelingBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.emergency_message;
      AlarmTextView emergencyMessage = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (emergencyMessage == null) {
        break missingId;
      }

      id = R.id.feeling_bad_image;
      AmbientFeelingImageView feelingBadImage = (AmbientFeelingImageView) ViewBindings.findChildViewById(rootView, id);
      if (feelingBadImage == null) {
        break missingId;
      }

      id = R.id.feeling_good_image;
      AmbientFeelingImageView feelingGoodImage = (AmbientFeelingImageView) ViewBindings.findChildViewById(rootView, id);
      if (feelingGoodImage == null) {
        break missingId;
      }

      id = R.id.feeling_ok_image;
      AmbientFeelingImageView feelingOkImage = (AmbientFeelingImageView) ViewBindings.findChildViewById(rootView, id);
      if (feelingOkImage == null) {
        break missingId;
      }

      id = R.id.start_call_button;
      ActionButton startCallButton = (ActionButton) ViewBindings.findChildViewById(rootView, id);
      if (startCallButton == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a root that is not a
      // ConstraintLayout fails here with ClassCastException rather than with the missing-view
      // message.
      return new AmbientFeelingBinding((ConstraintLayout) rootView, barrier, emergencyMessage,
          feelingBadImage, feelingGoodImage, feelingOkImage, startCallButton);
    }
    // getResourceName needs the id to exist in rootView's resources; otherwise it throws
    // Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
