/*
 * Binds an already-inflated view tree holding the can't-connect controls: retry and troubleshoot
 * actions in both button and image form, two button containers, a camera name, an info text and
 * two guidelines. Unlike the layouts above, no inflate method is offered, so the caller supplies
 * the root view. bind looks up ten children in order, keeps the root without any cast, and throws
 * naming the first id it cannot find.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.TintableImageView;

public final class LiveVideoCantConnectLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View, and bind stores the given root without a cast, so any view class can
   * serve as the root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AlarmButton btnLiveRetry;

  @NonNull
  public final AlarmButton btnLiveTroubleshoot;

  @NonNull
  public final LinearLayout compactButtons;

  /**
   * The two guidelines are required too. A tree lacking either fails bind, even though guidelines
   * only position other views.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  /**
   * liveRetry and liveTroubleshoot are image views separate from btnLiveRetry and
   * btnLiveTroubleshoot, and all four must be present.
   */
  @NonNull
  public final TintableImageView liveRetry;

  @NonNull
  public final TintableImageView liveTroubleshoot;

  @NonNull
  public final AlarmTextView liveVideoCantConnectCameraName;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final AlarmTextView tvInfo;

  private LiveVideoCantConnectLayoutBinding(@NonNull View rootView,
      @NonNull AlarmButton btnLiveRetry, @NonNull AlarmButton btnLiveTroubleshoot,
      @NonNull LinearLayout compactButtons, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull TintableImageView liveRetry,
      @NonNull TintableImageView liveTroubleshoot,
      @NonNull AlarmTextView liveVideoCantConnectCameraName, @NonNull LinearLayout llButtons,
      @NonNull AlarmTextView tvInfo) {
    this.rootView = rootView;
    this.btnLiveRetry = btnLiveRetry;
    this.btnLiveTroubleshoot = btnLiveTroubleshoot;
    this.compactButtons = compactButtons;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.liveRetry = liveRetry;
    this.liveTroubleshoot = liveTroubleshoot;
    this.liveVideoCantConnectCameraName = liveVideoCantConnectCameraName;
    this.llButtons = llButtons;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The caller must pass a view whose children include all ten ids below, since there is no
   * inflate path here to create them.
   */
  @NonNull
  public static LiveVideoCantConnectLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id so it can be named in the exception.
    int id;
    // Example: with tv_info as the only absent child, nine lookups pass, id holds R.id.tv_info at
    // the break, and the message names that resource.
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

      id = R.id.compact_buttons;
      LinearLayout compactButtons = ViewBindings.findChildViewById(rootView, id);
      if (compactButtons == null) {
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

      id = R.id.live_retry;
      TintableImageView liveRetry = ViewBindings.findChildViewById(rootView, id);
      if (liveRetry == null) {
        break missingId;
      }

      id = R.id.live_troubleshoot;
      TintableImageView liveTroubleshoot = ViewBindings.findChildViewById(rootView, id);
      if (liveTroubleshoot == null) {
        break missingId;
      }

      id = R.id.live_video_cant_connect_camera_name;
      AlarmTextView liveVideoCantConnectCameraName = ViewBindings.findChildViewById(rootView, id);
      if (liveVideoCantConnectCameraName == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.tv_info;
      AlarmTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // rootView is passed through unchanged, so getRoot later returns exactly the view handed to
      // bind.
      return new LiveVideoCantConnectLayoutBinding(rootView, btnLiveRetry, btnLiveTroubleshoot,
          compactButtons, guidelineLeft, guidelineRight, liveRetry, liveTroubleshoot,
          liveVideoCantConnectCameraName, llButtons, tvInfo);
    }
    // Runs only after a break, so id is the lookup that failed, turned here into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
