/*
 * Wraps the R.layout.doorbell_item layout, rooted at a LinearLayout, and exposes its camera frame,
 * start glyph, can't-connect layout, troubleshoot text and no-permission text view as non-null
 * fields. inflate creates the layout and hands its root to bind, and bind can also be used alone
 * on a view inflated elsewhere. bind checks seven ids in order and throws for the first one
 * missing, so instances never carry nulls.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.video.common.view.DynamicAspectRatioFrameLayout;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.android.view.ImageView16x9;
import com.lorvirio.alarmmobile.commonui.view.TintableImageView;

public final class DoorbellItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout videoCardCameraCantConnectLayout;

  @NonNull
  public final ImageView16x9 videoCardCameraFrame;

  @NonNull
  public final DynamicAspectRatioFrameLayout videoCardCameraFrameLayout;

  @NonNull
  public final TintableImageView videoCardCameraStartGlyph;

  @NonNull
  public final RelativeLayout videoCardCameraStartLayout;

  @NonNull
  public final AlarmTextView videoCardTroubleshoot;

  @NonNull
  public final TextView videoNoLiveVideoPermissionsTextView;

  /**
   * Private, so bind is the only caller, and it calls this only after checking each argument.
   */
  private DoorbellItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout videoCardCameraCantConnectLayout,
      @NonNull ImageView16x9 videoCardCameraFrame,
      @NonNull DynamicAspectRatioFrameLayout videoCardCameraFrameLayout,
      @NonNull TintableImageView videoCardCameraStartGlyph,
      @NonNull RelativeLayout videoCardCameraStartLayout,
      @NonNull AlarmTextView videoCardTroubleshoot,
      @NonNull TextView videoNoLiveVideoPermissionsTextView) {
    this.rootView = rootView;
    this.videoCardCameraCantConnectLayout = videoCardCameraCantConnectLayout;
    this.videoCardCameraFrame = videoCardCameraFrame;
    this.videoCardCameraFrameLayout = videoCardCameraFrameLayout;
    this.videoCardCameraStartGlyph = videoCardCameraStartGlyph;
    this.videoCardCameraStartLayout = videoCardCameraStartLayout;
    this.videoCardTroubleshoot = videoCardTroubleshoot;
    this.videoNoLiveVideoPermissionsTextView = videoNoLiveVideoPermissionsTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * There is no single-argument inflate here, so callers always state a parent and whether to
   * attach.
   */
  @NonNull
  public static DoorbellItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Attach is always false in this call, so the returned view is the item's own root, which bind
    // needs. The parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.doorbell_item, parent, false);
    // attachToRoot true requires a non-null parent, because addView is called on it directly.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout holding every id below. The cast to LinearLayout happens only
   * at construction, after all lookups pass.
   */
  @NonNull
  public static DoorbellItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The order of the seven lookups decides which id is reported when several are absent.
    missingId: {
      id = R.id.video_card_camera_cant_connect_layout;
      LinearLayout videoCardCameraCantConnectLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoCardCameraCantConnectLayout == null) {
        break missingId;
      }

      id = R.id.video_card_camera_frame;
      ImageView16x9 videoCardCameraFrame = ViewBindings.findChildViewById(rootView, id);
      if (videoCardCameraFrame == null) {
        break missingId;
      }

      id = R.id.video_card_camera_frame_layout;
      DynamicAspectRatioFrameLayout videoCardCameraFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoCardCameraFrameLayout == null) {
        break missingId;
      }

      id = R.id.video_card_camera_start_glyph;
      TintableImageView videoCardCameraStartGlyph = ViewBindings.findChildViewById(rootView, id);
      if (videoCardCameraStartGlyph == null) {
        break missingId;
      }

      id = R.id.video_card_camera_start_layout;
      RelativeLayout videoCardCameraStartLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoCardCameraStartLayout == null) {
        break missingId;
      }

      id = R.id.video_card_troubleshoot;
      AlarmTextView videoCardTroubleshoot = ViewBindings.findChildViewById(rootView, id);
      if (videoCardTroubleshoot == null) {
        break missingId;
      }

      id = R.id.video_no_live_video_permissions_text_view;
      TextView videoNoLiveVideoPermissionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (videoNoLiveVideoPermissionsTextView == null) {
        break missingId;
      }

      return new DoorbellItemBinding((LinearLayout) rootView, videoCardCameraCantConnectLayout,
          videoCardCameraFrame, videoCardCameraFrameLayout, videoCardCameraStartGlyph,
          videoCardCameraStartLayout, videoCardTroubleshoot, videoNoLiveVideoPermissionsTextView);
    }
    // The exception names the first absent id in lookup order. For example, the message ends in
    // ":id/video_card_troubleshoot" if that text view is absent while all earlier ones exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
