/*
 * Inflates a full-screen video modal whose ConstraintLayout root contains one included video
 * player layout. bind finds that include by ID and wraps it in its own VideoPlayerBinding. Callers
 * then reach the player's views through videoPlayer.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resources.R;

public final class FullscreenVideoModalBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final VideoPlayerBinding videoPlayer;

  private FullscreenVideoModalBinding(ConstraintLayout rootView,
      VideoPlayerBinding videoPlayer) {
    this.rootView = rootView;
    this.videoPlayer = videoPlayer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FullscreenVideoModalBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so parent only supplies layout params; with attachToParent
    // true, a null parent fails on the addView below.
    View root = inflater.inflate(R.layout.fragment_video_modal_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FullscreenVideoModalBinding bind(View rootView) {
    // Each break leaves with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.video_player_layout;
      // Looked up as a plain View because only its presence is checked here; the nested bind below
      // resolves its inner views.
      View videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }
      VideoPlayerBinding binding_videoPlayer = VideoPlayerBinding.bind(videoPlayer);

      // The nested binding is built before the root cast, so a root of the wrong class fails only
      // after the include was found and bound.
      return new FullscreenVideoModalBinding((ConstraintLayout) rootView, binding_videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
