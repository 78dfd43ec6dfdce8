/*
 * Wraps an already-inflated recovery view whose RelativeLayout root holds an arrow, a frame
 * layout, an icon, a text line, a video spinner overlay and a paging RecyclerView. The static bind
 * method checks that all six children exist before building the holder. Its fields never change
 * after that, and getRoot returns the layout passed in.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvirio.alarmmobile.android.feature.video.common.view.LazyVideoSpinner;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.core.view.RtlImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resources.R;

public final class CameraRecoveryBinding2 implements ViewBinding {
  private final RelativeLayout rootView;

  public final RtlImageView arrow;

  public final FrameLayout button;

  public final ImageView icon;

  public final AlarmTextView text;

  public final LazyVideoSpinner videoOverlay;

  public final RecyclerView pager;

  private CameraRecoveryBinding2(RelativeLayout rootView, RtlImageView arrow,
      FrameLayout button, ImageView icon, AlarmTextView text,
      LazyVideoSpinner videoOverlay, RecyclerView pager) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.button = button;
    this.icon = icon;
    this.text = text;
    this.videoOverlay = videoOverlay;
    this.pager = pager;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups go four camera_recovery_ views first, then the overlay, then the pager. So if the
   * arrow and the pager are both missing, the error names the arrow.
   */
  public static CameraRecoveryBinding2 bind(View rootView) {
    // Each break leaves with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.camera_recovery_arrow;
      RtlImageView arrow = (RtlImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.camera_recovery_button;
      FrameLayout button = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.camera_recovery_icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.camera_recovery_text;
      AlarmTextView text = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.general_video_overlay;
      LazyVideoSpinner videoOverlay = (LazyVideoSpinner) ViewBindings.findChildViewById(rootView, id);
      if (videoOverlay == null) {
        break missingId;
      }

      id = R.id.recycler_view_pager;
      RecyclerView pager = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The root is cast last, so a root of another class raises ClassCastException only after all
      // six children were found.
      return new CameraRecoveryBinding2((RelativeLayout) rootView, arrow, button, icon, text,
          videoOverlay, pager);
    }
    // id still holds the value set just before the failing lookup, and that is the ID the message
    // reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
