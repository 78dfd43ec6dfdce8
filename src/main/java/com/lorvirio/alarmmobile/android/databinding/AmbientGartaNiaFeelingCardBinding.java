/*
 * Binds a feeling card whose root is a ConstraintLayout: an emergency message, three feeling
 * images for bad, good and ok, and a start-call button. There is no inflate method, so bind works
 * on a view inflated elsewhere. Each lookup is checked in turn, and the first missing ID ends the
 * search and is named in the exception. When all five views are found, they are passed to the
 * private constructor.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.ambient.core.widgets.AmbientFeelingImageView;
import com.lorvirio.alarmmobile.android.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class AmbientGartaNiaFeelingCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlarmTextView emergencyMessage;

  /**
   * The three feeling images share one type and differ only by ID, so the ID passed to each lookup
   * decides which field receives which image.
   */
  @NonNull
  public final AmbientFeelingImageView feelingBadImage;

  @NonNull
  public final AmbientFeelingImageView feelingGoodImage;

  @NonNull
  public final AmbientFeelingImageView feelingOkImage;

  @NonNull
  public final ActionButton startCallButton;

  /**
   * Parameter order follows the lookup order in bind. Three arguments share the
   * AmbientFeelingImageView type, so swapping two of them would still compile.
   */
  private AmbientGartaNiaFeelingCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlarmTextView emergencyMessage, @NonNull AmbientFeelingImageView feelingBadImage,
      @NonNull AmbientFeelingImageView feelingGoodImage,
      @NonNull AmbientFeelingImageView feelingOkImage, @NonNull ActionButton startCallButton) {
    this.rootView = rootView;
    this.emergencyMessage = emergencyMessage;
    this.feelingBadImage = feelingBadImage;
    this.feelingGoodImage = feelingGoodImage;
    this.feelingOkImage = feelingOkImage;
    this.startCallButton = startCallButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmbientGartaNiaFeelingCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, if feeling_ok_image is absent, the emergency message and the bad and good
    // images are found, id becomes R.id.feeling_ok_image, and start_call_button is never looked
    // up.
    missingId: {
      AlarmTextView emergencyMessage = ViewBindings.findChildViewById(rootView, R.id.emergency_message);
      if (emergencyMessage == null) {
        id = R.id.emergency_message;
        break missingId;
      }

      AmbientFeelingImageView feelingBadImage = ViewBindings.findChildViewById(rootView, R.id.feeling_bad_image);
      if (feelingBadImage == null) {
        id = R.id.feeling_bad_image;
        break missingId;
      }

      AmbientFeelingImageView feelingGoodImage = ViewBindings.findChildViewById(rootView, R.id.feeling_good_image);
      if (feelingGoodImage == null) {
        id = R.id.feeling_good_image;
        break missingId;
      }

      AmbientFeelingImageView feelingOkImage = ViewBindings.findChildViewById(rootView, R.id.feeling_ok_image);
      if (feelingOkImage == null) {
        id = R.id.feeling_ok_image;
        break missingId;
      }

      ActionButton startCallButton = ViewBindings.findChildViewById(rootView, R.id.start_call_button);
      if (startCallButton == null) {
        id = R.id.start_call_button;
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new AmbientGartaNiaFeelingCardBinding((ConstraintLayout) rootView,
          emergencyMessage, feelingBadImage, feelingGoodImage, feelingOkImage, startCallButton);
    }
    // Names the first missing view in the exception message, for example one of the three feeling
    // images.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
