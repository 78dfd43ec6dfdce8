/*
 * Inflates or binds a playback control layout: a LinearLayout root with text fields, transport
 * image buttons and a SeekBar, all exposed as typed fields. The root itself is also exposed as
 * container, so getRoot and container return the same object. inflate always passes the new root
 * to bind. bind checks ten child ids in field order and reports only the first one missing, by its
 * resource name, in a NullPointerException. The child ids come from two resource classes, so the
 * layout must use the matching id for each view.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.resources2.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlaybackControlBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout container;

  public final TextView exoClipNumber;

  public final TextView exoDuration;

  public final ImageButton exoFfwd;

  public final ImageButton exoNext;

  public final ImageButton exoPause;

  public final ImageButton exoPlay;

  public final TextView exoPosition;

  public final ImageButton exoPrev;

  public final SeekBar exoProgress;

  public final ImageButton exoRew;

  /**
   * Receives the root twice, once as rootView and once as container; bind passes the same object
   * for both.
   */
  private PlaybackControlBinding(LinearLayout rootView,
      LinearLayout container, TextView exoClipNumber,
      TextView exoDuration, ImageButton exoFfwd, ImageButton exoNext,
      ImageButton exoPause, ImageButton exoPlay, TextView exoPosition,
      ImageButton exoPrev, SeekBar exoProgress, ImageButton exoRew) {
    this.rootView = rootView;
    this.container = container;
    this.exoClipNumber = exoClipNumber;
    this.exoDuration = exoDuration;
    this.exoFfwd = exoFfwd;
    this.exoNext = exoNext;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoPrev = exoPrev;
    this.exoProgress = exoProgress;
    this.exoRew = exoRew;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is then called on it.
   */
  public static PlaybackControlBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching, if requested, happens through addView, and bind
    // always sees the same detached or newly added root.
    View root = inflater.inflate(R.layout.alarm_playback_control_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PlaybackControlBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast before any child lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any missing child can be reported.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.exo_clip_number;
      TextView exoClipNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (exoClipNumber == null) {
        break missingId;
      }

      // This id and several below come from ExoPlayer UI's R rather than the app's; getResourceName must still
      // resolve them in rootView's resources, or the failure path itself throws.
      id = com.google.android.exoplayer2.ui.R.id.exo_duration;
      TextView exoDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      // Unlike exo_duration, this id and exo_next, exo_prev and exo_rew come from the app's own
      // resources.
      id = R.id.exo_ffwd;
      ImageButton exoFfwd = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (exoFfwd == null) {
        break missingId;
      }

      id = R.id.exo_next;
      ImageButton exoNext = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (exoNext == null) {
        break missingId;
      }

      id = com.google.android.exoplayer2.ui.R.id.exo_pause;
      ImageButton exoPause = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = com.google.android.exoplayer2.ui.R.id.exo_play;
      ImageButton exoPlay = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = com.google.android.exoplayer2.ui.R.id.exo_position;
      TextView exoPosition = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_prev;
      ImageButton exoPrev = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (exoPrev == null) {
        break missingId;
      }

      id = com.google.android.exoplayer2.ui.R.id.exo_progress;
      // The found view must be a SeekBar; any other view class under exo_progress throws
      // ClassCastException here.
      SeekBar exoProgress = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.exo_rew;
      ImageButton exoRew = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (exoRew == null) {
        break missingId;
      }

      // For example, if exo_next and exo_rew are both missing, exo_clip_number, exo_duration and
      // exo_ffwd pass, and id holds exo_next's id at the break; exo_rew is never checked.
      return new PlaybackControlBinding(container, container, exoClipNumber,
          exoDuration, exoFfwd, exoNext, exoPause, exoPlay, exoPosition, exoPrev, exoProgress,
          exoRew);
    }
    // Throws Resources.NotFoundException instead if the stored id cannot be named in rootView's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
