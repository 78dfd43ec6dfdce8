/*
 * Binds an existing row view for the camera list through bind alone, looking up twelve child views
 * by ID and holding them in final fields. Several views come in pairs, such as nameLabel and
 * nameLabelPlaceholder, and each is found under its own ID, so both views of a pair must be
 * present. Lookups run in declaration order. The first ID whose lookup returns null stops the
 * process with an exception naming it; otherwise the binding holds every view. The root must be a
 * ConstraintLayout.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;

public final class ConfigureCameraListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cameraModelImage;

  @NonNull
  public final ImageView installErrorIcon;

  @NonNull
  public final TextView installMessageLabel;

  @NonNull
  public final TextView installMessageLabelPlaceholder;

  /**
   * Typed as BrandedProgressBar, so the view under install_spinner must be of that type or a
   * subclass.
   */
  @NonNull
  public final BrandedProgressBar installSpinner;

  /**
   * Declared as ImageButton, so the view under install_status_icon must be an ImageButton or a
   * subclass.
   */
  @NonNull
  public final ImageButton installStatusIcon;

  @NonNull
  public final LinearLayout messagesLayout;

  @NonNull
  public final LinearLayout messagesLayoutPlaceholder;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView nameLabelPlaceholder;

  @NonNull
  public final AlarmButton nextButton;

  /**
   * Found under the ID placeholder and typed as AlarmButton, the same type as nextButton.
   */
  @NonNull
  public final AlarmButton placeholder;

  /**
   * Private, so bind is the only way to create a binding, and it does so only after all twelve
   * lookups succeed.
   */
  private ConfigureCameraListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cameraModelImage, @NonNull ImageView installErrorIcon,
      @NonNull TextView installMessageLabel, @NonNull TextView installMessageLabelPlaceholder,
      @NonNull BrandedProgressBar installSpinner, @NonNull ImageButton installStatusIcon,
      @NonNull LinearLayout messagesLayout, @NonNull LinearLayout messagesLayoutPlaceholder,
      @NonNull TextView nameLabel, @NonNull TextView nameLabelPlaceholder,
      @NonNull AlarmButton nextButton, @NonNull AlarmButton placeholder) {
    this.rootView = rootView;
    this.cameraModelImage = cameraModelImage;
    this.installErrorIcon = installErrorIcon;
    this.installMessageLabel = installMessageLabel;
    this.installMessageLabelPlaceholder = installMessageLabelPlaceholder;
    this.installSpinner = installSpinner;
    this.installStatusIcon = installStatusIcon;
    this.messagesLayout = messagesLayout;
    this.messagesLayoutPlaceholder = messagesLayoutPlaceholder;
    this.nameLabel = nameLabel;
    this.nameLabelPlaceholder = nameLabelPlaceholder;
    this.nextButton = nextButton;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigureCameraListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup, so after a break id names the view just missed.
    // For example, a row missing only next_button passes the first ten lookups and then fails with
    // a message ending in ":id/next_button".
    missingId: {
      id = R.id.camera_model_image;
      ImageView cameraModelImage = ViewBindings.findChildViewById(rootView, id);
      if (cameraModelImage == null) {
        break missingId;
      }

      id = R.id.install_error_icon;
      ImageView installErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (installErrorIcon == null) {
        break missingId;
      }

      id = R.id.install_message_label;
      TextView installMessageLabel = ViewBindings.findChildViewById(rootView, id);
      if (installMessageLabel == null) {
        break missingId;
      }

      id = R.id.install_message_label_placeholder;
      TextView installMessageLabelPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (installMessageLabelPlaceholder == null) {
        break missingId;
      }

      id = R.id.install_spinner;
      BrandedProgressBar installSpinner = ViewBindings.findChildViewById(rootView, id);
      if (installSpinner == null) {
        break missingId;
      }

      id = R.id.install_status_icon;
      // The generic result is assigned to ImageButton, so a view of another type under this ID
      // throws ClassCastException at this assignment rather than being reported as missing.
      ImageButton installStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (installStatusIcon == null) {
        break missingId;
      }

      id = R.id.messages_layout;
      LinearLayout messagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (messagesLayout == null) {
        break missingId;
      }

      id = R.id.messages_layout_placeholder;
      LinearLayout messagesLayoutPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (messagesLayoutPlaceholder == null) {
        break missingId;
      }

      id = R.id.name_label;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.name_label_placeholder;
      TextView nameLabelPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (nameLabelPlaceholder == null) {
        break missingId;
      }

      id = R.id.next_button;
      AlarmButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.placeholder;
      AlarmButton placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several adjacent parameters
      // share a type (TextView, LinearLayout, AlarmButton), so a swap would still compile but
      // would bind the wrong view.
      return new ConfigureCameraListItemBinding((ConstraintLayout) rootView, cameraModelImage,
          installErrorIcon, installMessageLabel, installMessageLabelPlaceholder, installSpinner,
          installStatusIcon, messagesLayout, messagesLayoutPlaceholder, nameLabel,
          nameLabelPlaceholder, nextButton, placeholder);
    }
    // This is reached only through a break. The failure is raised as a NullPointerException, so
    // callers that want to catch a missing view must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
