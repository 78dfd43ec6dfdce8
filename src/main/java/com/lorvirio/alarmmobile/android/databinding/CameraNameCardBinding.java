/*
 * Holds typed references to the views of the camera_name_card layout, a CardView root with hint,
 * image, ID and name-editing children plus a select button. inflate builds the layout from
 * resources and hands the new root to bind. bind finds each required child by id and, if one is
 * absent, throws an error naming that id's resource. A binding is created only once every child is
 * found, so every public field is non-null for as long as the binding exists.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import com.lorvirio.alarmmobile.commonui.view.BrandedEditText;

public final class CameraNameCardBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same CardView object stored in containerLayout.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView cameraCardNameHintLabel;

  @NonNull
  public final BrandedEditText cameraNameCardEditText;

  @NonNull
  public final LinearLayout cameraNameCardIdContainer;

  @NonNull
  public final TextView cameraNameCardIdLabel;

  @NonNull
  public final TextView cameraNameCardIdValue;

  @NonNull
  public final ImageView cameraNameCardImage;

  @NonNull
  public final TextView cameraNameCardImageLabel;

  @NonNull
  public final AlarmButton cameraNameCardSelectButton;

  /**
   * Not looked up by id: bind casts the root itself into this field.
   */
  @NonNull
  public final CardView containerLayout;

  private CameraNameCardBinding(@NonNull CardView rootView,
      @NonNull TextView cameraCardNameHintLabel, @NonNull BrandedEditText cameraNameCardEditText,
      @NonNull LinearLayout cameraNameCardIdContainer, @NonNull TextView cameraNameCardIdLabel,
      @NonNull TextView cameraNameCardIdValue, @NonNull ImageView cameraNameCardImage,
      @NonNull TextView cameraNameCardImageLabel, @NonNull AlarmButton cameraNameCardSelectButton,
      @NonNull CardView containerLayout) {
    this.rootView = rootView;
    this.cameraCardNameHintLabel = cameraCardNameHintLabel;
    this.cameraNameCardEditText = cameraNameCardEditText;
    this.cameraNameCardIdContainer = cameraNameCardIdContainer;
    this.cameraNameCardIdLabel = cameraNameCardIdLabel;
    this.cameraNameCardIdValue = cameraNameCardIdValue;
    this.cameraNameCardImage = cameraNameCardImage;
    this.cameraNameCardImageLabel = cameraNameCardImageLabel;
    this.cameraNameCardSelectButton = cameraNameCardSelectButton;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates camera_name_card with attachToParent forced false, so the inflater returns the card
   * itself rather than the parent, then adds the card to parent only when asked. When
   * attachToParent is true, parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static CameraNameCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.camera_name_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding over an already inflated card. rootView must be a CardView, or the casts near
   * the end throw ClassCastException. Every lookup must succeed, or a NullPointerException naming
   * the first missing id in lookup order is thrown.
   */
  @NonNull
  public static CameraNameCardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed. For
      // example, if only the edit text is missing, the error names camera_name_card_edit_text
      // rather than the hint label's id.
      id = R.id.camera_card_name_hint_label;
      TextView cameraCardNameHintLabel = ViewBindings.findChildViewById(rootView, id);
      if (cameraCardNameHintLabel == null) {
        break missingId;
      }

      id = R.id.camera_name_card_edit_text;
      BrandedEditText cameraNameCardEditText = ViewBindings.findChildViewById(rootView, id);
      if (cameraNameCardEditText == null) {
        break missingId;
      }

      id = R.id.camera_name_card_id_container;
      LinearLayout cameraNameCardIdContainer = ViewBindings.findChildViewById(rootView, id);
      if (cameraNameCardIdContainer == null) {
        break missingId;
      }

      id = R.id.camera_name_card_id_label;
      TextView cameraNameCardIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (cameraNameCardIdLabel == null) {
        break missingId;
      }

      id = R.id.camera_name_card_id_value;
      TextView cameraNameCardIdValue = ViewBindings.findChildViewById(rootView, id);
      if (cameraNameCardIdValue == null) {
        break missingId;
      }

      id = R.id.camera_name_card_image;
      ImageView cameraNameCardImage = ViewBindings.findChildViewById(rootView, id);
      if (cameraNameCardImage == null) {
        break missingId;
      }

      id = R.id.camera_name_card_image_label;
      TextView cameraNameCardImageLabel = ViewBindings.findChildViewById(rootView, id);
      if (cameraNameCardImageLabel == null) {
        break missingId;
      }

      id = R.id.camera_name_card_select_button;
      AlarmButton cameraNameCardSelectButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraNameCardSelectButton == null) {
        break missingId;
      }

      // The cast happens only after all eight lookups succeed, so a missing child is reported
      // before a wrong root type.
      CardView containerLayout = (CardView) rootView;

      return new CameraNameCardBinding((CardView) rootView, cameraCardNameHintLabel,
          cameraNameCardEditText, cameraNameCardIdContainer, cameraNameCardIdLabel,
          cameraNameCardIdValue, cameraNameCardImage, cameraNameCardImageLabel,
          cameraNameCardSelectButton, containerLayout);
    }
    // Reached only through a break; the numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
