/*
 * Binds the views of a video player layout whose content is inflated straight into a
 * caller-supplied parent, so the parent itself serves as the binding's root. inflate requires that
 * parent, adds the layout's content to it and binds against it. bind then fetches fourteen views
 * by id: the ExoPlayer content frame, shutter, subtitles, artwork, overlay and controller
 * placeholder, the close, replay and feedback buttons with their containers, the
 * VideoPlayerContainer and an outer overlay. The root is kept as a plain View and never cast, so
 * any view that holds all of these ids can be bound.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.video.common.view.VideoPlayerContainer;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.SubtitleView;

public final class AlarmPlayerViewBinding implements ViewBinding {
  /**
   * This is the parent that was given to inflate, or whatever view was passed to bind; this class
   * never creates it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView exoArtwork;

  @NonNull
  public final ImageButton exoClose;

  @NonNull
  public final FrameLayout exoCloseContainer;

  @NonNull
  public final AspectRatioFrameLayout exoContentFrame;

  /**
   * Typed only as View, so a view of any class carrying this id is accepted.
   */
  @NonNull
  public final View exoControllerPlaceholder;

  @NonNull
  public final FrameLayout exoOverlay;

  @NonNull
  public final View exoShutter;

  @NonNull
  public final SubtitleView exoSubtitles;

  @NonNull
  public final ImageView playerFeedbackButton;

  @NonNull
  public final LinearLayout playerFeedbackButtonContainer;

  @NonNull
  public final ImageView playerReplayButton;

  @NonNull
  public final LinearLayout playerReplayButtonContainer;

  @NonNull
  public final VideoPlayerContainer videoPlayerContainer;

  @NonNull
  public final FrameLayout videoPlayerOverlay;

  private AlarmPlayerViewBinding(@NonNull View rootView, @NonNull ImageView exoArtwork,
      @NonNull ImageButton exoClose, @NonNull FrameLayout exoCloseContainer,
      @NonNull AspectRatioFrameLayout exoContentFrame, @NonNull View exoControllerPlaceholder,
      @NonNull FrameLayout exoOverlay, @NonNull View exoShutter, @NonNull SubtitleView exoSubtitles,
      @NonNull ImageView playerFeedbackButton,
      @NonNull LinearLayout playerFeedbackButtonContainer, @NonNull ImageView playerReplayButton,
      @NonNull LinearLayout playerReplayButtonContainer,
      @NonNull VideoPlayerContainer videoPlayerContainer,
      @NonNull FrameLayout videoPlayerOverlay) {
    this.rootView = rootView;
    this.exoArtwork = exoArtwork;
    this.exoClose = exoClose;
    this.exoCloseContainer = exoCloseContainer;
    this.exoContentFrame = exoContentFrame;
    this.exoControllerPlaceholder = exoControllerPlaceholder;
    this.exoOverlay = exoOverlay;
    this.exoShutter = exoShutter;
    this.exoSubtitles = exoSubtitles;
    this.playerFeedbackButton = playerFeedbackButton;
    this.playerFeedbackButtonContainer = playerFeedbackButtonContainer;
    this.playerReplayButton = playerReplayButton;
    this.playerReplayButtonContainer = playerReplayButtonContainer;
    this.videoPlayerContainer = videoPlayerContainer;
    this.videoPlayerOverlay = videoPlayerOverlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent and no attachToParent flag, so this layout can only be
   * inflated into an existing view group.
   */
  @NonNull
  public static AlarmPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here, with the message "parent", before any inflation takes place.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent. Afterwards they are children of
    // parent, so bind must search from parent. Calling this again on the same parent adds a second
    // copy of the views.
    inflater.inflate(R.layout.alarm_player_view, parent);
    // Because the binding is built on parent, getRoot returns the caller's own view group and not
    // a view created here.
    return bind(parent);
  }

  @NonNull
  public static AlarmPlayerViewBinding bind(@NonNull View rootView) {
    // id is reassigned before each of the fourteen lookups, so after a break it names the first
    // view that was not found.
    int id;
    missingId: {
      id = R.id.exo_artwork;
      ImageView exoArtwork = ViewBindings.findChildViewById(rootView, id);
      if (exoArtwork == null) {
        break missingId;
      }

      id = R.id.exo_close;
      ImageButton exoClose = ViewBindings.findChildViewById(rootView, id);
      if (exoClose == null) {
        break missingId;
      }

      id = R.id.exo_close_container;
      FrameLayout exoCloseContainer = ViewBindings.findChildViewById(rootView, id);
      if (exoCloseContainer == null) {
        break missingId;
      }

      id = R.id.exo_content_frame;
      AspectRatioFrameLayout exoContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (exoContentFrame == null) {
        break missingId;
      }

      id = R.id.exo_controller_placeholder;
      View exoControllerPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (exoControllerPlaceholder == null) {
        break missingId;
      }

      id = R.id.exo_overlay;
      FrameLayout exoOverlay = ViewBindings.findChildViewById(rootView, id);
      if (exoOverlay == null) {
        break missingId;
      }

      id = R.id.exo_shutter;
      View exoShutter = ViewBindings.findChildViewById(rootView, id);
      if (exoShutter == null) {
        break missingId;
      }

      id = R.id.exo_subtitles;
      SubtitleView exoSubtitles = ViewBindings.findChildViewById(rootView, id);
      if (exoSubtitles == null) {
        break missingId;
      }

      id = R.id.player_feedback_button;
      ImageView playerFeedbackButton = ViewBindings.findChildViewById(rootView, id);
      if (playerFeedbackButton == null) {
        break missingId;
      }

      id = R.id.player_feedback_button_container;
      LinearLayout playerFeedbackButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerFeedbackButtonContainer == null) {
        break missingId;
      }

      id = R.id.player_replay_button;
      ImageView playerReplayButton = ViewBindings.findChildViewById(rootView, id);
      if (playerReplayButton == null) {
        break missingId;
      }

      id = R.id.player_replay_button_container;
      LinearLayout playerReplayButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerReplayButtonContainer == null) {
        break missingId;
      }

      id = R.id.video_player_container;
      // findChildViewById returns a generic type. A view with this id but of another class throws
      // ClassCastException at this assignment instead of taking the missing-id path.
      VideoPlayerContainer videoPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerContainer == null) {
        break missingId;
      }

      id = R.id.video_player_overlay;
      FrameLayout videoPlayerOverlay = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerOverlay == null) {
        break missingId;
      }

      // rootView is passed through uncast, so the binding's root is exactly the view given to
      // bind.
      return new AlarmPlayerViewBinding(rootView, exoArtwork, exoClose, exoCloseContainer,
          exoContentFrame, exoControllerPlaceholder, exoOverlay, exoShutter, exoSubtitles,
          playerFeedbackButton, playerFeedbackButtonContainer, playerReplayButton,
          playerReplayButtonContainer, videoPlayerContainer, videoPlayerOverlay);
    }
    // Only reached through a break. The resource name of the failed id makes the exception say
    // which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
