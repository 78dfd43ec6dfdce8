/*
 * Wraps a card layout whose root is a RelativeLayout and exposes its camera recovery views, a
 * video spinner overlay and a RecyclerView as non-null fields. Only bind is offered, so the caller
 * supplies a view inflated elsewhere. bind looks up the six children in a fixed order and throws
 * on the first one that is missing.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.video.common.view.LazyVideoSpinner;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.core.view.RtlImageView;

public final class DoorbellCardLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RtlImageView cameraRecoveryArrow;

  @NonNull
  public final FrameLayout cameraRecoveryButton;

  @NonNull
  public final ImageView cameraRecoveryIcon;

  @NonNull
  public final AlarmTextView cameraRecoveryText;

  @NonNull
  public final LazyVideoSpinner generalVideoOverlay;

  @NonNull
  public final RecyclerView recyclerViewPager;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after all six
   * lookups succeed.
   */
  private DoorbellCardLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RtlImageView cameraRecoveryArrow, @NonNull FrameLayout cameraRecoveryButton,
      @NonNull ImageView cameraRecoveryIcon, @NonNull AlarmTextView cameraRecoveryText,
      @NonNull LazyVideoSpinner generalVideoOverlay, @NonNull RecyclerView recyclerViewPager) {
    this.rootView = rootView;
    this.cameraRecoveryArrow = cameraRecoveryArrow;
    this.cameraRecoveryButton = cameraRecoveryButton;
    this.cameraRecoveryIcon = cameraRecoveryIcon;
    this.cameraRecoveryText = cameraRecoveryText;
    this.generalVideoOverlay = generalVideoOverlay;
    this.recyclerViewPager = recyclerViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a RelativeLayout holding all six ids below it. The cast happens only in the
   * return statement, so a missing child is reported before a wrong root type.
   */
  @NonNull
  public static DoorbellCardLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookup order fixes which id the error names when more than one view is absent.
    missingId: {
      id = R.id.camera_recovery_arrow;
      RtlImageView cameraRecoveryArrow = ViewBindings.findChildViewById(rootView, id);
      if (cameraRecoveryArrow == null) {
        break missingId;
      }

      id = R.id.camera_recovery_button;
      FrameLayout cameraRecoveryButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraRecoveryButton == null) {
        break missingId;
      }

      id = R.id.camera_recovery_icon;
      ImageView cameraRecoveryIcon = ViewBindings.findChildViewById(rootView, id);
      if (cameraRecoveryIcon == null) {
        break missingId;
      }

      id = R.id.camera_recovery_text;
      AlarmTextView cameraRecoveryText = ViewBindings.findChildViewById(rootView, id);
      if (cameraRecoveryText == null) {
        break missingId;
      }

      id = R.id.general_video_overlay;
      LazyVideoSpinner generalVideoOverlay = ViewBindings.findChildViewById(rootView, id);
      if (generalVideoOverlay == null) {
        break missingId;
      }

      id = R.id.recycler_view_pager;
      RecyclerView recyclerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPager == null) {
        break missingId;
      }

      return new DoorbellCardLayoutBinding((RelativeLayout) rootView, cameraRecoveryArrow,
          cameraRecoveryButton, cameraRecoveryIcon, cameraRecoveryText, generalVideoOverlay,
          recyclerViewPager);
    }
    // Builds the error from the id left by the break. For example, the message ends in
    // ":id/general_video_overlay" when that overlay is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
