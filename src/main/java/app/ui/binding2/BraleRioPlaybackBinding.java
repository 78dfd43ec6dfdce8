/*
 * Binds the views of an inflated playback layout to typed fields. inflate creates the view tree
 * and hands its root to bind. bind looks up each required child by id in a fixed order and either
 * returns a binding holding all of them or throws on the first one that is absent. The root is
 * cast to FrameLayout and stored both as the root and as the playback container, so those two
 * fields refer to the same view.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.view.AlarmPlayerView;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BraleRioPlaybackBinding implements ViewBinding {

  /**
   * Returned by getRoot; when built through bind it is the same object as playbackContainer.
   */
  private final FrameLayout rootView;

  public final AlarmTextView cameraName;

  public final AlarmTextView description;

  public final ImageView editButton;

  public final LinearLayout detailsContainer;

  public final BrandedProgressBar playbackProgress;

  public final AlarmPlayerView playbackView;

  /**
   * Not looked up by id: bind fills it with the root view itself.
   */
  public final FrameLayout playbackContainer;

  public final AlarmTextView timestamp;

  public final AlarmTextView noVideoPermissionsText;

  /**
   * Only bind calls this, and the references are stored without checks, so the guarantee that no
   * field is null comes from bind's checks.
   */
  private BraleRioPlaybackBinding(FrameLayout frameLayout,
      AlarmTextView alarmTextView, AlarmTextView alarmTextView2,
      ImageView imageView, LinearLayout linearLayout,
      BrandedProgressBar brandedProgressBar, AlarmPlayerView alarmPlayerView,
      FrameLayout frameLayout2, AlarmTextView alarmTextView3,
      AlarmTextView alarmTextView4) {
    this.rootView = frameLayout;
    this.cameraName = alarmTextView;
    this.description = alarmTextView2;
    this.editButton = imageView;
    this.detailsContainer = linearLayout;
    this.playbackProgress = brandedProgressBar;
    this.playbackView = alarmPlayerView;
    this.playbackContainer = frameLayout2;
    this.timestamp = alarmTextView3;
    this.noVideoPermissionsText = alarmTextView4;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static BraleRioPlaybackBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates against the parent without attaching, so the parent can shape the root's layout
    // params; addView attaches only when asked, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.saved_clip_exo_playback_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step sets id before searching, so a failed check breaks out with id holding exactly the
   * missing view's id. For example, if the camera name and description exist but the edit button
   * does not, the error names the edit button's resource.
   */
  public static BraleRioPlaybackBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException rather than with the missing-view error.
      FrameLayout playbackContainer = (FrameLayout) rootView;

      id = ViewIds.saved_clip_camera_name;
      AlarmTextView cameraName = ViewBindings.findChildViewById(rootView, id);
      if (cameraName == null) {
        break missingId;
      }

      id = ViewIds.saved_clip_desc;
      AlarmTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = ViewIds.saved_clip_desc_edit_button;
      ImageView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = ViewIds.saved_clip_details_container;
      LinearLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }

      id = ViewIds.saved_clip_playback_progress;
      BrandedProgressBar playbackProgress = ViewBindings.findChildViewById(rootView, id);
      if (playbackProgress == null) {
        break missingId;
      }

      id = ViewIds.saved_clip_playback_view;
      AlarmPlayerView playbackView = ViewBindings.findChildViewById(rootView, id);
      if (playbackView == null) {
        break missingId;
      }

      id = ViewIds.saved_clip_timestamp;
      AlarmTextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      id = ViewIds.video_no_video_permissions_text_view;
      AlarmTextView noVideoPermissionsText = ViewBindings.findChildViewById(rootView, id);
      if (noVideoPermissionsText == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded, so every field of the new binding is
      // non-null.
      return new BraleRioPlaybackBinding((FrameLayout) rootView, cameraName, description,
          editButton, detailsContainer, playbackProgress, playbackView, playbackContainer,
          timestamp, noVideoPermissionsText);
    }
    // Resolves the numeric id to its full resource name for the message; the exception type is
    // NullPointerException whichever view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
