/*
 * Binds a layout whose ConstraintLayout root holds a camera model image and an image holder, a
 * name label, an error icon, a status icon, a spinner and a message label, a messages layout, a
 * second row, a right chevron and a next button. Only bind is provided, so the view must be
 * inflated elsewhere. bind checks eleven IDs in alphabetical order and builds the binding once all
 * are found. Otherwise it reports the first missing ID by resource name through a
 * NullPointerException.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;
import com.lorvirio.alarmmobile.core.view.RtlImageView;
import app.resources2.ViewIds;

public final class JalleNixBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cameraModelImage;

  /**
   * Needs the RtlImageView class; a plain ImageView carrying chevron_right would fail the
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final RtlImageView chevronRight;

  @NonNull
  public final FrameLayout imageHolder;

  @NonNull
  public final ImageView installErrorIcon;

  /**
   * Typed as plain TextView, as is nameLabel, so any TextView subclass carrying this ID satisfies
   * the lookup.
   */
  @NonNull
  public final TextView installMessageLabel;

  @NonNull
  public final BrandedProgressBar installSpinner;

  @NonNull
  public final ImageView installStatusIcon;

  @NonNull
  public final LinearLayout messagesLayout;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final AlarmButton nextButton;

  /**
   * A nested ConstraintLayout found by ID, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout secondRow;

  private JalleNixBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cameraModelImage, @NonNull RtlImageView chevronRight,
      @NonNull FrameLayout imageHolder, @NonNull ImageView installErrorIcon,
      @NonNull TextView installMessageLabel, @NonNull BrandedProgressBar installSpinner,
      @NonNull ImageView installStatusIcon, @NonNull LinearLayout messagesLayout,
      @NonNull TextView nameLabel, @NonNull AlarmButton nextButton,
      @NonNull ConstraintLayout secondRow) {
    this.rootView = rootView;
    this.cameraModelImage = cameraModelImage;
    this.chevronRight = chevronRight;
    this.imageHolder = imageHolder;
    this.installErrorIcon = installErrorIcon;
    this.installMessageLabel = installMessageLabel;
    this.installSpinner = installSpinner;
    this.installStatusIcon = installStatusIcon;
    this.messagesLayout = messagesLayout;
    this.nameLabel = nameLabel;
    this.nextButton = nextButton;
    this.secondRow = secondRow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JalleNixBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id left on that view's ID; reaching the end of the block
    // returns and skips the error path entirely.
    missingId: {
      id = ViewIds.camera_model_image;
      ImageView cameraModelImage = ViewBindings.findChildViewById(rootView, id);
      if (cameraModelImage == null) {
        break missingId;
      }

      id = ViewIds.chevron_right;
      RtlImageView chevronRight = ViewBindings.findChildViewById(rootView, id);
      if (chevronRight == null) {
        break missingId;
      }

      id = ViewIds.image_holder;
      FrameLayout imageHolder = ViewBindings.findChildViewById(rootView, id);
      if (imageHolder == null) {
        break missingId;
      }

      id = ViewIds.install_error_icon;
      ImageView installErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (installErrorIcon == null) {
        break missingId;
      }

      id = ViewIds.install_message_label;
      TextView installMessageLabel = ViewBindings.findChildViewById(rootView, id);
      if (installMessageLabel == null) {
        break missingId;
      }

      id = ViewIds.install_spinner;
      BrandedProgressBar installSpinner = ViewBindings.findChildViewById(rootView, id);
      if (installSpinner == null) {
        break missingId;
      }

      id = ViewIds.install_status_icon;
      ImageView installStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (installStatusIcon == null) {
        break missingId;
      }

      id = ViewIds.messages_layout;
      LinearLayout messagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (messagesLayout == null) {
        break missingId;
      }

      id = ViewIds.name_label;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = ViewIds.next_button;
      AlarmButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = ViewIds.second_row;
      // This is the last check, so by this point all ten earlier views exist and a failure here
      // always reports second_row.
      ConstraintLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      // The root is cast here, after all lookups, so a root that is not a ConstraintLayout passes
      // every ID check and only then throws ClassCastException.
      return new JalleNixBinding((ConstraintLayout) rootView, cameraModelImage, chevronRight, imageHolder, installErrorIcon, installMessageLabel, installSpinner, installStatusIcon, messagesLayout, nameLabel, nextButton, secondRow);
    }
    // A layout missing both install_spinner and next_button leaves id at install_spinner, the
    // earlier of the two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
