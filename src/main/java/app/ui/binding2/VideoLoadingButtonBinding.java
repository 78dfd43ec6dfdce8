/*
 * Binds a video button row whose root is a ConstraintLayout holding a progress bar, a plain line
 * view and an included button layout. inflate builds the row from its layout resource and passes
 * it to bind. bind finds each child by id; for the included button it finds the container view,
 * hands it to VideoButtonBinding.bind and stores that nested binding instead of the view. A
 * missing child ends bind with a NullPointerException naming its id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import video.VideoButtonBinding;

public final class VideoLoadingButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrandedProgressBar videoButtonLoadingView;

  /**
   * Typed as plain View, so only View methods are available through this field without a cast.
   */
  @NonNull
  public final View videoLinkButtonLine;

  @NonNull
  public final VideoButtonBinding videoLoadingButton;

  private VideoLoadingButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrandedProgressBar videoButtonLoadingView, @NonNull View videoLinkButtonLine,
      @NonNull VideoButtonBinding videoLoadingButton) {
    this.rootView = rootView;
    this.videoButtonLoadingView = videoButtonLoadingView;
    this.videoLinkButtonLine = videoLinkButtonLine;
    this.videoLoadingButton = videoLoadingButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoLoadingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater still uses parent to build the root's layout params but
    // returns the inflated row itself. When attachToParent is true, parent must not be null,
    // because addView is called on it next.
    View root = inflater.inflate(LayoutIds.video_loading_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoLoadingButtonBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = ViewIds.video_button_loading_view;
      BrandedProgressBar videoButtonLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (videoButtonLoadingView == null) {
        break missingId;
      }

      id = ViewIds.video_link_button_line;
      View videoLinkButtonLine = ViewBindings.findChildViewById(rootView, id);
      if (videoLinkButtonLine == null) {
        break missingId;
      }

      // The included button is first checked as a plain View, and only a non-null result is passed
      // to VideoButtonBinding.bind, so that call never gets null from here. Anything that call
      // throws passes straight out of bind rather than through the missing-id message below.
      id = ViewIds.video_loading_button;
      View videoLoadingButton = ViewBindings.findChildViewById(rootView, id);
      if (videoLoadingButton == null) {
        break missingId;
      }
      VideoButtonBinding binding_videoLoadingButton = VideoButtonBinding.bind(videoLoadingButton);

      return new VideoLoadingButtonBinding((ConstraintLayout) rootView, videoButtonLoadingView,
          videoLinkButtonLine, binding_videoLoadingButton);
    }
    // Reached only through a break, with id holding the first missing child in the order loading
    // view, line, button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
