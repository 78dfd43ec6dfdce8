/*
 * Wraps an existing view tree and holds typed references to two AlarmButtons, two
 * TintableImageViews, two LinearLayout button rows, left and right Guidelines, two AlarmTextViews
 * and a ConstraintLayout overlay container. bind is the only way to build it. It checks all eleven
 * ids in a fixed order and either constructs the binding or throws a NullPointerException for the
 * first missing id. The root is kept as a plain View and is never cast, so a root of any view type
 * is accepted.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.TintableImageView;

public final class LiveTroubleshootBinding implements ViewBinding {
  /**
   * Typed as View rather than as a layout class, so getRoot returns exactly the object passed to
   * bind, with no cast that could fail.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AlarmButton btnLiveRetry;

  @NonNull
  public final AlarmButton btnLiveTroubleshoot;

  @NonNull
  public final LinearLayout compactButtons;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final TintableImageView liveRetry;

  @NonNull
  public final TintableImageView liveTroubleshoot;

  @NonNull
  public final AlarmTextView liveVideoCantConnectCameraName;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final ConstraintLayout troubleshootOverlayContainer;

  @NonNull
  public final AlarmTextView tvInfo;

  private LiveTroubleshootBinding(@NonNull View rootView, @NonNull AlarmButton btnLiveRetry,
      @NonNull AlarmButton btnLiveTroubleshoot, @NonNull LinearLayout compactButtons,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull TintableImageView liveRetry, @NonNull TintableImageView liveTroubleshoot,
      @NonNull AlarmTextView liveVideoCantConnectCameraName, @NonNull LinearLayout llButtons,
      @NonNull ConstraintLayout troubleshootOverlayContainer, @NonNull AlarmTextView tvInfo) {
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
    this.troubleshootOverlayContainer = troubleshootOverlayContainer;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveTroubleshootBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so that a break always leaves it on the view that was not
    // found.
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

      id = R.id.compact_buttons;
      LinearLayout compactButtons = ViewBindings.findChildViewById(rootView, id);
      if (compactButtons == null) {
        break missingId;
      }

      // Both guidelines are required here. A missing one stops the bind the same way as any other
      // view.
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

      id = R.id.troubleshoot_overlay_container;
      ConstraintLayout troubleshootOverlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (troubleshootOverlayContainer == null) {
        break missingId;
      }

      id = R.id.tv_info;
      AlarmTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // No cast is needed on the root, so once the eleven lookups pass, construction cannot fail
      // on the root's type.
      return new LiveTroubleshootBinding(rootView, btnLiveRetry, btnLiveTroubleshoot,
          compactButtons, guidelineLeft, guidelineRight, liveRetry, liveTroubleshoot,
          liveVideoCantConnectCameraName, llButtons, troubleshootOverlayContainer, tvInfo);
    }
    // Example: if ll_buttons is absent, the eight lookups before it pass, id holds ll_buttons when
    // the break runs, and the message names it. troubleshoot_overlay_container and tv_info are
    // never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
