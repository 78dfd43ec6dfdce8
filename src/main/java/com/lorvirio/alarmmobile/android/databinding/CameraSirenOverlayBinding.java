/*
 * Binds the camera_siren_overlay layout, a FrameLayout root holding one siren image. inflate
 * creates the layout and delegates to bind, which requires the iv_camera_siren child. The root
 * itself fills containerCameraSirenOverlay, so that field and getRoot() are the same view.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.TintableImageView;

public final class CameraSirenOverlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerCameraSirenOverlay;

  @NonNull
  public final TintableImageView ivCameraSiren;

  private CameraSirenOverlayBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerCameraSirenOverlay,
      @NonNull TintableImageView ivCameraSiren) {
    this.rootView = rootView;
    this.containerCameraSirenOverlay = containerCameraSirenOverlay;
    this.ivCameraSiren = ivCameraSiren;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching so the frame itself is returned, then attaches it only when
   * attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static CameraSirenOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.camera_siren_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraSirenOverlayBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // The cast comes first here, so a root that is not a FrameLayout throws ClassCastException
      // before the image lookup runs.
      FrameLayout containerCameraSirenOverlay = (FrameLayout) rootView;

      id = R.id.iv_camera_siren;
      TintableImageView ivCameraSiren = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraSiren == null) {
        break missingId;
      }

      return new CameraSirenOverlayBinding((FrameLayout) rootView, containerCameraSirenOverlay,
          ivCameraSiren);
    }
    // Only reached when the siren image is missing, so id is always iv_camera_siren here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
