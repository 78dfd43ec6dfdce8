/*
 * Binds a card-shaped list item: bind looks up six child views of the card in a fixed order and
 * passes them, with the root cast to MaterialCardView, to the private constructor. The first
 * lookup that returns null ends the labeled block with that id kept in id, and the method throws
 * an exception naming that resource, so either every field is filled or no binding is returned.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import app.resources2.ViewIds;

public final class CameraItemBinding2 implements ViewBinding {
  @NonNull
  private final MaterialCardView root;

  @NonNull
  public final ShapeableImageView cameraImage;

  @NonNull
  public final AlarmTextView cameraName;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final AlarmTextView mac;

  @NonNull
  public final AlarmTextView model;

  @NonNull
  public final View separator;

  private CameraItemBinding2(@NonNull final MaterialCardView root,
      @NonNull final ShapeableImageView cameraImage, @NonNull final AlarmTextView cameraName,
      @NonNull final ImageView editIcon, @NonNull final AlarmTextView mac,
      @NonNull final AlarmTextView model, @NonNull final View separator) {
    this.root = root;
    this.cameraImage = cameraImage;
    this.cameraName = cameraName;
    this.editIcon = editIcon;
    this.mac = mac;
    this.model = model;
    this.separator = separator;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static CameraItemBinding2 bind(@NonNull final View rootView) {
    // Kept outside the block so the id of the failed lookup survives the break and reaches the
    // error message.
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      // Each lookup searches only below rootView. A match of the wrong class throws
      // ClassCastException on assignment instead of taking the break path.
      id = ViewIds.camera_image;
      final ShapeableImageView cameraImage = ViewBindings.findChildViewById(rootView, id);
      if (cameraImage == null) {
        break missingId;
      }

      id = ViewIds.camera_name;
      final AlarmTextView cameraName = ViewBindings.findChildViewById(rootView, id);
      if (cameraName == null) {
        break missingId;
      }

      id = ViewIds.edit_icon;
      final ImageView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = ViewIds.mac;
      final AlarmTextView mac = ViewBindings.findChildViewById(rootView, id);
      if (mac == null) {
        break missingId;
      }

      id = ViewIds.model;
      final AlarmTextView model = ViewBindings.findChildViewById(rootView, id);
      if (model == null) {
        break missingId;
      }

      id = ViewIds.separator;
      final View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The MaterialCardView cast runs last, so a wrong root type is reported only after all six
      // children were found.
      return new CameraItemBinding2((MaterialCardView) rootView, cameraImage, cameraName, editIcon,
          mac, model, separator);
    }
    // Runs only after a break. If camera_image and mac were both absent, the message would name
    // camera_image, because it is checked first.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
