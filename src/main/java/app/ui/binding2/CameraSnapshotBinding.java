/*
 * Wraps an already-inflated snapshot card so callers can reach its name, description, edit button,
 * image, progress bar, timestamp and permissions text as typed fields instead of looking each one
 * up. bind is the only way to get an instance. It looks up each required child under the given
 * root and stops at the first missing one, throwing with that view's resource name. On success it
 * passes every view to the private constructor. There is no inflate method, so the caller must
 * inflate the layout first and then call bind.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;

public final class CameraSnapshotBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AlarmTextView name;

  @NonNull
  public final AlarmTextView description;

  @NonNull
  public final ImageView descEditButton;

  @NonNull
  public final LinearLayout detailsContainer;

  @NonNull
  public final ImageView image;

  @NonNull
  public final BrandedProgressBar loadingProgress;

  @NonNull
  public final AlarmTextView timestamp;

  /**
   * Holds the same object as rootView, cast to FrameLayout in bind, rather than a child found by
   * ID.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AlarmTextView noVideoPermissionsText;

  private CameraSnapshotBinding(@NonNull FrameLayout rootView, @NonNull AlarmTextView name,
      @NonNull AlarmTextView description, @NonNull ImageView descEditButton,
      @NonNull LinearLayout detailsContainer, @NonNull ImageView image,
      @NonNull BrandedProgressBar loadingProgress, @NonNull AlarmTextView timestamp,
      @NonNull FrameLayout container, @NonNull AlarmTextView noVideoPermissionsText) {
    this.rootView = rootView;
    this.name = name;
    this.description = description;
    this.descEditButton = descEditButton;
    this.detailsContainer = detailsContainer;
    this.image = image;
    this.loadingProgress = loadingProgress;
    this.timestamp = timestamp;
    this.container = container;
    this.noVideoPermissionsText = noVideoPermissionsText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * All lookups run inside the labelled block missingId. Each one first stores its ID in id, so a
   * break leaves id naming exactly the view that was not found, and the code after the block turns
   * that ID into the exception message.
   */
  @NonNull
  public static CameraSnapshotBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.snapshot_camera_name;
      // ViewBindings.findChildViewById searches only the root's children and their descendants,
      // never the root itself, and it returns null when the root is not a ViewGroup.
      AlarmTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.snapshot_desc;
      AlarmTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.snapshot_desc_edit_button;
      ImageView descEditButton = ViewBindings.findChildViewById(rootView, id);
      if (descEditButton == null) {
        break missingId;
      }

      id = R.id.snapshot_details_container;
      LinearLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }

      id = R.id.snapshot_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.snapshot_loading_progress;
      BrandedProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.snapshot_timestamp;
      AlarmTextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      // The root is cast before the permissions-text lookup, so a root that is not a FrameLayout
      // fails here with ClassCastException, even if that last view is also missing.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.video_no_video_permissions_text_view;
      AlarmTextView noVideoPermissionsText = ViewBindings.findChildViewById(rootView, id);
      if (noVideoPermissionsText == null) {
        break missingId;
      }

      return new CameraSnapshotBinding((FrameLayout) rootView, name, description, descEditButton,
          detailsContainer, image, loadingProgress, timestamp, container, noVideoPermissionsText);
    }
    // getResourceName returns the "package:id/entry" form, so a missing snapshot_timestamp ends up
    // as "Missing required view with ID: <package>:id/snapshot_timestamp".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
