/*
 * Holds typed references to the fifteen views of the alarm player layout, so callers can reach
 * them without repeating lookups. inflate adds the layout's views straight into a required parent
 * and then binds against that parent, so getRoot returns the caller's parent rather than a newly
 * created view. bind resolves each id in a fixed order and stops at the first view it cannot find,
 * throwing a NullPointerException that names that id. When bind returns, every field is non-null.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvirio.alarmmobile.android.feature.video.common.view.VideoPlayerContainer;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.SubtitleView;

import app.resources2.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlarmPlayerBinding implements ViewBinding {
  /**
   * The view bind was given. After inflate this is the caller's parent, not a view created from
   * the layout.
   */
  private final View rootView;

  public final ImageView artwork;

  public final ImageButton closeButton;

  public final FrameLayout closeContainer;

  public final AspectRatioFrameLayout contentFrame;

  public final View controllerPlaceholder;

  public final FrameLayout overlay;

  public final View shutter;

  public final SubtitleView subtitles;

  public final ImageView feedbackButton;

  public final LinearLayout feedbackButtonContainer;

  public final LinearLayout replayButtonContainer;

  public final ImageView replayButtonIcon;

  public final TextView replayButtonText;

  public final VideoPlayerContainer playerContainer;

  public final FrameLayout playerOverlay;

  private AlarmPlayerBinding(View rootView, ImageView artwork, ImageButton closeButton,
      FrameLayout closeContainer, AspectRatioFrameLayout contentFrame, View controllerPlaceholder,
      FrameLayout overlay, View shutter, SubtitleView subtitles, ImageView feedbackButton,
      LinearLayout feedbackButtonContainer, LinearLayout replayButtonContainer,
      ImageView replayButtonIcon, TextView replayButtonText, VideoPlayerContainer playerContainer,
      FrameLayout playerOverlay) {
    this.rootView = rootView;
    this.artwork = artwork;
    this.closeButton = closeButton;
    this.closeContainer = closeContainer;
    this.contentFrame = contentFrame;
    this.controllerPlaceholder = controllerPlaceholder;
    this.overlay = overlay;
    this.shutter = shutter;
    this.subtitles = subtitles;
    this.feedbackButton = feedbackButton;
    this.feedbackButtonContainer = feedbackButtonContainer;
    this.replayButtonContainer = replayButtonContainer;
    this.replayButtonIcon = replayButtonIcon;
    this.replayButtonText = replayButtonText;
    this.playerContainer = playerContainer;
    this.playerOverlay = playerOverlay;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * A null parent is rejected up front because the two-argument inflate attaches the layout's
   * views to the parent, and bind then searches that parent; without a parent there would be
   * nothing to bind against.
   */
  public static AlarmPlayerBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, LayoutInflater adds the inflated views to it and returns the parent
    // itself, so the result is ignored and the parent is bound directly.
    inflater.inflate(R.layout.alarm_player_view, parent);
    return bind(parent);
  }

  /**
   * Searches below rootView for each id inside a labeled block. id is overwritten just before each
   * lookup, so a break leaves it holding the first missing view's id. For example, if exo_close is
   * absent, the artwork lookup succeeds, id becomes the exo_close id, the block is left, and the
   * later lookups never run.
   */
  public static AlarmPlayerBinding bind(View rootView) {
    int id;
    missingId: {
      // The artwork, content frame, controller placeholder, overlay and shutter ids come from the
      // ExoPlayer UI library's resource class, while the others come from the app's own resources,
      // so the layout must declare those five views under the library's ids.
      id = com.google.android.exoplayer2.ui.R.id.exo_artwork;
      ImageView artwork = ViewBindings.findChildViewById(rootView, id);
      if (artwork == null) {
        break missingId;
      }

      id = R.id.exo_close;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.exo_close_container;
      FrameLayout closeContainer = ViewBindings.findChildViewById(rootView, id);
      if (closeContainer == null) {
        break missingId;
      }

      id = com.google.android.exoplayer2.ui.R.id.exo_content_frame;
      AspectRatioFrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = com.google.android.exoplayer2.ui.R.id.exo_controller_placeholder;
      View controllerPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (controllerPlaceholder == null) {
        break missingId;
      }

      id = com.google.android.exoplayer2.ui.R.id.exo_overlay;
      FrameLayout overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = com.google.android.exoplayer2.ui.R.id.exo_shutter;
      View shutter = ViewBindings.findChildViewById(rootView, id);
      if (shutter == null) {
        break missingId;
      }

      id = R.id.exo_subtitles;
      SubtitleView subtitles = ViewBindings.findChildViewById(rootView, id);
      if (subtitles == null) {
        break missingId;
      }

      id = R.id.player_feedback_button;
      ImageView feedbackButton = ViewBindings.findChildViewById(rootView, id);
      if (feedbackButton == null) {
        break missingId;
      }

      id = R.id.player_feedback_button_container;
      LinearLayout feedbackButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedbackButtonContainer == null) {
        break missingId;
      }

      id = R.id.player_replay_button_container;
      LinearLayout replayButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (replayButtonContainer == null) {
        break missingId;
      }

      id = R.id.player_replay_button_icon;
      ImageView replayButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (replayButtonIcon == null) {
        break missingId;
      }

      id = R.id.player_replay_button_text;
      TextView replayButtonText = ViewBindings.findChildViewById(rootView, id);
      if (replayButtonText == null) {
        break missingId;
      }

      id = R.id.video_player_container;
      VideoPlayerContainer playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.video_player_overlay;
      FrameLayout playerOverlay = ViewBindings.findChildViewById(rootView, id);
      if (playerOverlay == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view, so the binding never holds a null
      // field.
      return new AlarmPlayerBinding(rootView, artwork, closeButton, closeContainer, contentFrame,
          controllerPlaceholder, overlay, shutter, subtitles, feedbackButton,
          feedbackButtonContainer, replayButtonContainer, replayButtonIcon, replayButtonText,
          playerContainer, playerOverlay);
    }
    // Reached only through a break. getResourceName expands the numeric id into its
    // package:type/entry name, so the message reads "Missing required view with ID: " followed by
    // that full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
