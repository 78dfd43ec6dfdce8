/*
 * Binds the troubleshoot overlay: retry and troubleshoot buttons, two guidelines, a background, an
 * info text and a Group, all looked up under an existing root View. Seven lookups run in
 * declaration order, each overwriting id before it searches, and the first that returns null ends
 * the block; its id is named in the thrown exception. When all succeed, the private constructor
 * stores them in final fields, so a binding never holds a partial set. Only bind is provided, so
 * the root must be inflated elsewhere.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class VideoModalTroubleshootLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AlarmButton btnLiveRetry;

  @NonNull
  public final AlarmButton btnLiveTroubleshoot;

  /**
   * Guidelines are ConstraintLayout positioning helpers that are not drawn; holding them as fields
   * lets code read or change their positions.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final View troubleshootBackground;

  @NonNull
  public final AlarmTextView troubleshootInfo;

  /**
   * A Group: visibility set on it applies to each view it references.
   */
  @NonNull
  public final Group troubleshootLayoutElements;

  private VideoModalTroubleshootLayoutBinding(@NonNull View rootView,
      @NonNull AlarmButton btnLiveRetry, @NonNull AlarmButton btnLiveTroubleshoot,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull View troubleshootBackground, @NonNull AlarmTextView troubleshootInfo,
      @NonNull Group troubleshootLayoutElements) {
    this.rootView = rootView;
    this.btnLiveRetry = btnLiveRetry;
    this.btnLiveTroubleshoot = btnLiveTroubleshoot;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.troubleshootBackground = troubleshootBackground;
    this.troubleshootInfo = troubleshootInfo;
    this.troubleshootLayoutElements = troubleshootLayoutElements;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoModalTroubleshootLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_live_retry;
      AlarmButton btnLiveRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnLiveRetry == null) {
        break missingId;
      }

      id = R.id.btn_live_troubleshoot;
      AlarmButton btnLiveTroubleshoot = ViewBindings.findChildViewById(rootView, id);
      if (btnLiveTroubleshoot == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.troubleshoot_background;
      // Found as a plain View, so the lookup does not check its actual widget class.
      View troubleshootBackground = ViewBindings.findChildViewById(rootView, id);
      if (troubleshootBackground == null) {
        break missingId;
      }

      id = R.id.troubleshoot_info;
      AlarmTextView troubleshootInfo = ViewBindings.findChildViewById(rootView, id);
      if (troubleshootInfo == null) {
        break missingId;
      }

      id = R.id.troubleshoot_layout_elements;
      Group troubleshootLayoutElements = ViewBindings.findChildViewById(rootView, id);
      if (troubleshootLayoutElements == null) {
        break missingId;
      }

      // All seven references are non-null here. The argument order must match the constructor's
      // parameter order, since the two AlarmButtons and the two Guidelines share types and a swap
      // would still compile.
      return new VideoModalTroubleshootLayoutBinding(rootView, btnLiveRetry, btnLiveTroubleshoot,
          guidelineLeft, guidelineRight, troubleshootBackground, troubleshootInfo,
          troubleshootLayoutElements);
    }
    // If both buttons resolve but guideline_left does not, id was last set to R.id.guideline_left
    // and the message names it; the later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
