/*
 * Binds a ConstraintLayout that holds a button and a line view. inflate builds the tree and hands
 * it to bind. bind looks up the two children by id and throws a NullPointerException naming the
 * first one missing. container is the root itself, taken between the two lookups, so container and
 * getRoot() return the same object.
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

import app.resources2.R;

import com.lorvirio.alarmmobile.commonui.view.AlarmButton;

public final class VideoLinkButtonBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AlarmButton videoLinkButton;

  public final ConstraintLayout container;

  public final View videoLinkButtonLine;

  private VideoLinkButtonBinding(ConstraintLayout rootView, AlarmButton videoLinkButton,
      ConstraintLayout container, View videoLinkButtonLine) {
    this.rootView = rootView;
    this.videoLinkButton = videoLinkButton;
    this.container = container;
    this.videoLinkButtonLine = videoLinkButtonLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoLinkButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added to parent by hand when asked, so bind receives the new view.
    View root = inflater.inflate(R.layout.video_link_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoLinkButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.video_link_button;
      AlarmButton videoLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (videoLinkButton == null) {
        break missingId;
      }

      // Taken without a search, and before video_link_button_line is checked. A root that is not a
      // ConstraintLayout therefore fails here with ClassCastException, even when the line view is
      // missing.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.video_link_button_line;
      // A plain View, so any view class under this id is accepted.
      View videoLinkButtonLine = ViewBindings.findChildViewById(rootView, id);
      if (videoLinkButtonLine == null) {
        break missingId;
      }

      return new VideoLinkButtonBinding((ConstraintLayout) rootView, videoLinkButton, container,
          videoLinkButtonLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
