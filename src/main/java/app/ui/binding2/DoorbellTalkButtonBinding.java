/*
 * Binds a FrameLayout containing a progress bar and a push-to-talk image button, and keeps typed
 * references to both. bind requires both children and reports the first missing one by resource
 * name through a NullPointerException.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.lorvirio.alarmmobile.android.feature.video.doorbell.ui.PushTalkImageButton;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resources.R;

public final class DoorbellTalkButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BrandedProgressBar progressBar;

  @NonNull
  public final PushTalkImageButton talkButton;

  private DoorbellTalkButtonBinding(@NonNull final FrameLayout rootView,
      @NonNull final BrandedProgressBar progressBar,
      @NonNull final PushTalkImageButton talkButton) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.talkButton = talkButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  @CheckResult
  public static DoorbellTalkButtonBinding bind(@NonNull final View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The progress bar is checked before the talk button, so a layout lacking both reports
      // progress_bar_for_talk_button.
      id = R.id.progress_bar_for_talk_button;
      final BrandedProgressBar progressBar = (BrandedProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.talk_button;
      final PushTalkImageButton talkButton = (PushTalkImageButton) ViewBindings.findChildViewById(rootView, id);
      if (talkButton == null) {
        break missingId;
      }

      return new DoorbellTalkButtonBinding((FrameLayout) rootView, progressBar, talkButton);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
