/*
 * Holds typed references to the views of the ambient photo editor layout, whose root is a
 * ScrollView. inflate builds the view tree from R.layout.ambient_photo_editor_fragment and passes
 * it to bind. bind looks up four required children by id and throws a NullPointerException naming
 * the first one it cannot find. Callers that already have an inflated view can call bind directly.
 * Both paths end in the private constructor, so each field is set once and stays final.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;

import com.lorvirio.alarmmobile.commonui.view.ActionButton;

public final class AmbientPhotoEditorBinding implements ViewBinding {
  @NonNull
  private final ScrollView root;

  @NonNull
  public final ImageView profilePhoto;

  @NonNull
  public final ImageView profilePhotoCircleBorder;

  @NonNull
  public final FrameLayout profilePictureContainer;

  @NonNull
  public final ActionButton saveButton;

  /**
   * Refers to the same object as root; bind passes the cast root view for both.
   */
  @NonNull
  public final ScrollView scrollView;

  private AmbientPhotoEditorBinding(@NonNull ScrollView root, @NonNull ImageView profilePhoto,
      @NonNull ImageView profilePhotoCircleBorder, @NonNull FrameLayout profilePictureContainer,
      @NonNull ActionButton saveButton, @NonNull ScrollView scrollView) {
    this.root = root;
    this.profilePhoto = profilePhoto;
    this.profilePhotoCircleBorder = profilePhotoCircleBorder;
    this.profilePictureContainer = profilePictureContainer;
    this.saveButton = saveButton;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static AmbientPhotoEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies layout parameters.
    // Attaching is done separately below so that bind receives the inflated root; a true
    // attachToRoot would make the inflater return the parent instead.
    View root = inflater.inflate(R.layout.ambient_photo_editor_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmbientPhotoEditorBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order written. The first one that returns null breaks out of this
    // block with id still holding that view's id, and the code after the block turns that id into
    // the exception message.
    missingId: {
      id = R.id.profile_photo;
      ImageView profilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
        break missingId;
      }

      id = R.id.profile_photo_circle_border;
      ImageView profilePhotoCircleBorder = ViewBindings.findChildViewById(rootView, id);
      if (profilePhotoCircleBorder == null) {
        break missingId;
      }

      id = R.id.profile_picture_container;
      FrameLayout profilePictureContainer = ViewBindings.findChildViewById(rootView, id);
      if (profilePictureContainer == null) {
        break missingId;
      }

      id = R.id.save_button;
      ActionButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ScrollView, and it runs only after
      // all four children were found.
      ScrollView scrollView = (ScrollView) rootView;

      return new AmbientPhotoEditorBinding((ScrollView) rootView, profilePhoto,
          profilePhotoCircleBorder, profilePictureContainer, saveButton, scrollView);
    }
    // getResourceName gives the full package:type/entry name of the id, so the message shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
