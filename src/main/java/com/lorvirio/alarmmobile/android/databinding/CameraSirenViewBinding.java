/*
 * Binds a LinearLayout that holds a siren image, a progress bar and an info text. Only bind is
 * offered, so the caller supplies a view that is already inflated. bind looks up the three
 * children in order and throws with the first missing id; the root itself fills
 * containerCameraSiren.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.TintableImageView;

public final class CameraSirenViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, set by casting rather than by lookup.
   */
  @NonNull
  public final LinearLayout containerCameraSiren;

  @NonNull
  public final TintableImageView ivCameraSiren;

  @NonNull
  public final ProgressBar pbCameraSiren;

  @NonNull
  public final AlarmTextView tvCameraSirenInfo;

  private CameraSirenViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerCameraSiren, @NonNull TintableImageView ivCameraSiren,
      @NonNull ProgressBar pbCameraSiren, @NonNull AlarmTextView tvCameraSirenInfo) {
    this.rootView = rootView;
    this.containerCameraSiren = containerCameraSiren;
    this.ivCameraSiren = ivCameraSiren;
    this.pbCameraSiren = pbCameraSiren;
    this.tvCameraSirenInfo = tvCameraSirenInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a LinearLayout; otherwise the cast at the top throws ClassCastException
   * before any child is checked.
   */
  @NonNull
  public static CameraSirenViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      LinearLayout containerCameraSiren = (LinearLayout) rootView;

      // Shares the iv_camera_siren id with the overlay binding, but each search is limited to the
      // views under this root.
      id = R.id.iv_camera_siren;
      TintableImageView ivCameraSiren = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraSiren == null) {
        break missingId;
      }

      id = R.id.pb_camera_siren;
      ProgressBar pbCameraSiren = ViewBindings.findChildViewById(rootView, id);
      if (pbCameraSiren == null) {
        break missingId;
      }

      id = R.id.tv_camera_siren_info;
      AlarmTextView tvCameraSirenInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraSirenInfo == null) {
        break missingId;
      }

      // Reached only when all three lookups return views, so none of the stored fields is null.
      return new CameraSirenViewBinding((LinearLayout) rootView, containerCameraSiren,
          ivCameraSiren, pbCameraSiren, tvCameraSirenInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
