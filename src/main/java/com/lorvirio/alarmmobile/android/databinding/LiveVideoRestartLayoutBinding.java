/*
 * Wraps an already inflated restart layout and exposes its play glyph, play button, progress bar,
 * compact name and timeout text as typed fields. bind looks up each child in a fixed order and
 * stops at the first that is absent, throwing with that view's resource name; the binding is built
 * only when all five are found. No inflate method exists here, so the caller supplies the root,
 * which is kept as a plain View.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;
import com.lorvirio.alarmmobile.commonui.view.TintableImageView;

public final class LiveVideoRestartLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TintableImageView ivCompactPlayGlyph;

  @NonNull
  public final AlarmButton ivPlayButton;

  @NonNull
  public final BrandedProgressBar liveVideoProgressBar;

  @NonNull
  public final AlarmTextView tvCompactName;

  @NonNull
  public final AlarmTextView tvTimeoutInfo;

  private LiveVideoRestartLayoutBinding(@NonNull View rootView,
      @NonNull TintableImageView ivCompactPlayGlyph, @NonNull AlarmButton ivPlayButton,
      @NonNull BrandedProgressBar liveVideoProgressBar, @NonNull AlarmTextView tvCompactName,
      @NonNull AlarmTextView tvTimeoutInfo) {
    this.rootView = rootView;
    this.ivCompactPlayGlyph = ivCompactPlayGlyph;
    this.ivPlayButton = ivPlayButton;
    this.liveVideoProgressBar = liveVideoProgressBar;
    this.tvCompactName = tvCompactName;
    this.tvTimeoutInfo = tvTimeoutInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveVideoRestartLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure path can name the missing view.
    int id;
    missingId: {
      // Order matters for the error message: the glyph is checked first, so a layout missing both
      // the glyph and the button reports only the glyph.
      id = R.id.iv_compact_play_glyph;
      TintableImageView ivCompactPlayGlyph = ViewBindings.findChildViewById(rootView, id);
      if (ivCompactPlayGlyph == null) {
        break missingId;
      }

      id = R.id.iv_play_button;
      AlarmButton ivPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayButton == null) {
        break missingId;
      }

      id = R.id.live_video_progress_bar;
      BrandedProgressBar liveVideoProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (liveVideoProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_compact_name;
      AlarmTextView tvCompactName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompactName == null) {
        break missingId;
      }

      id = R.id.tv_timeout_info;
      AlarmTextView tvTimeoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeoutInfo == null) {
        break missingId;
      }

      // All five lookups succeeded, so every field of the new binding is non-null, matching its
      // annotations.
      return new LiveVideoRestartLayoutBinding((View) rootView, ivCompactPlayGlyph, ivPlayButton,
          liveVideoProgressBar, tvCompactName, tvTimeoutInfo);
    }
    // id holds the last id assigned before the break; for example, if tvTimeoutInfo is missing,
    // the message names tv_timeout_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
