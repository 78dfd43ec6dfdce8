/*
 * Wraps an already-inflated video play overlay: a play button over an opaque background view, a
 * progress bar and a timeout text. Its root is kept as a plain View, so bind accepts any root
 * class and the root itself is never cast.
 */
package app.ui.binding2;

import android.view.View;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;
import com.lorvirio.alarmmobile.commonui.view.TintableImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resources.R;

public final class VideoPlayOverlayBinding implements ViewBinding {
  /**
   * Typed as plain View, so getRoot returns View and callers must cast it if they need the
   * container class.
   */
  private final View rootView;

  public final TintableImageView playButton;

  /**
   * No cast is applied to this lookup, so any view class carrying iv_play_button_opaque_bg passes.
   */
  public final View playButtonBackground;

  public final BrandedProgressBar progressBar;

  public final AlarmTextView timeoutInfo;

  private VideoPlayOverlayBinding(View rootView,
      TintableImageView playButton, View playButtonBackground,
      BrandedProgressBar progressBar, AlarmTextView timeoutInfo) {
    this.rootView = rootView;
    this.playButton = playButton;
    this.playButtonBackground = playButtonBackground;
    this.progressBar = progressBar;
    this.timeoutInfo = timeoutInfo;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Lookup order is play button, background, progress bar, timeout text. When several are absent,
   * the earliest in that order is the one reported.
   */
  public static VideoPlayOverlayBinding bind(View rootView) {
    // Each break leaves with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_play_button;
      TintableImageView playButton = (TintableImageView) ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.iv_play_button_opaque_bg;
      View playButtonBackground = ViewBindings.findChildViewById(rootView, id);
      if (playButtonBackground == null) {
        break missingId;
      }

      id = R.id.live_video_progress_bar;
      BrandedProgressBar progressBar = (BrandedProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_timeout_info;
      AlarmTextView timeoutInfo = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (timeoutInfo == null) {
        break missingId;
      }

      // rootView is passed as is; with no root cast, construction can fail only through the
      // missing-child path below or a child cast above.
      return new VideoPlayOverlayBinding(rootView, playButton, playButtonBackground, progressBar,
          timeoutInfo);
    }
    // id holds the ID of the first missing child, converted to its resource name so the message
    // shows a readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
