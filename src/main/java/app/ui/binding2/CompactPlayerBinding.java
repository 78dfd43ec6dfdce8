/*
 * Holds the views of a compact player layout: a play glyph, a play button, a progress bar and two
 * text views. The root is kept as a plain View, so bind does no cast and accepts any root type.
 * bind resolves the five children in a fixed order and throws with the resource name of the first
 * one that is missing.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;
import com.lorvirio.alarmmobile.commonui.view.TintableImageView;

public final class CompactPlayerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AlarmTextView compactName;

  @NonNull
  public final TintableImageView playGlyph;

  @NonNull
  public final AlarmButton playButton;

  @NonNull
  public final BrandedProgressBar progressBar;

  @NonNull
  public final AlarmTextView timeoutInfo;

  /**
   * Constructor order differs from field declaration order: compactName comes fifth, after
   * progressBar, matching the lookup order in bind rather than the fields above.
   */
  private CompactPlayerBinding(@NonNull View rootView, @NonNull TintableImageView playGlyph,
      @NonNull AlarmButton playButton, @NonNull BrandedProgressBar progressBar,
      @NonNull AlarmTextView compactName, @NonNull AlarmTextView timeoutInfo) {
    this.rootView = rootView;
    this.playGlyph = playGlyph;
    this.playButton = playButton;
    this.progressBar = progressBar;
    this.compactName = compactName;
    this.timeoutInfo = timeoutInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompactPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.iv_compact_play_glyph;
      TintableImageView playGlyph = ViewBindings.findChildViewById(rootView, id);
      if (playGlyph == null) {
        break missingId;
      }

      id = ViewIds.iv_play_button;
      AlarmButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = ViewIds.live_video_progress_bar;
      BrandedProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.tv_compact_name;
      AlarmTextView compactName = ViewBindings.findChildViewById(rootView, id);
      if (compactName == null) {
        break missingId;
      }

      id = ViewIds.tv_timeout_info;
      AlarmTextView timeoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (timeoutInfo == null) {
        break missingId;
      }

      // compactName and timeoutInfo are both AlarmTextViews, so passing them in swapped order
      // would compile but bind each field to the other's view.
      return new CompactPlayerBinding(rootView, playGlyph, playButton, progressBar, compactName,
          timeoutInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
