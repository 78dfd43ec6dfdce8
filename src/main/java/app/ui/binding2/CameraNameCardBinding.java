/*
 * Binds the camera name card layout: a CardView holding a hint label, an editable name field, an
 * id label and value inside a container, an image with its label, and a select button. inflate
 * creates R.layout.camera_name_card and passes the root to bind. bind checks eight children by id
 * in a fixed order and builds the binding only when all of them exist. The first absent child
 * stops the checks and its resource name goes into a NullPointerException, so a layout change that
 * removes or renames any of these ids fails here rather than later on a null field.
 */
package app.ui.binding2;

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

import app.resources2.R;

import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import com.lorvirio.alarmmobile.commonui.view.BrandedEditText;

public final class CameraNameCardBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final TextView nameHintLabel;

  @NonNull
  public final BrandedEditText nameEditText;

  @NonNull
  public final LinearLayout nameIdContainer;

  @NonNull
  public final TextView nameIdLabel;

  @NonNull
  public final TextView nameIdValue;

  @NonNull
  public final ImageView nameImage;

  @NonNull
  public final TextView nameImageLabel;

  @NonNull
  public final AlarmButton selectButton;

  /**
   * Same object as root, stored a second time under this name.
   */
  @NonNull
  public final CardView cardView;

  private CameraNameCardBinding(@NonNull CardView root, @NonNull TextView nameHintLabel,
      @NonNull BrandedEditText nameEditText, @NonNull LinearLayout nameIdContainer,
      @NonNull TextView nameIdLabel, @NonNull TextView nameIdValue, @NonNull ImageView nameImage,
      @NonNull TextView nameImageLabel, @NonNull AlarmButton selectButton,
      @NonNull CardView cardView) {
    this.root = root;
    this.nameHintLabel = nameHintLabel;
    this.nameEditText = nameEditText;
    this.nameIdContainer = nameIdContainer;
    this.nameIdLabel = nameIdLabel;
    this.nameIdValue = nameIdValue;
    this.nameImage = nameImage;
    this.nameImageLabel = nameImageLabel;
    this.selectButton = selectButton;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static CameraNameCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use parent's layout parameters for
    // the root without adding it. The explicit addView below keeps the returned view the card
    // itself, which bind needs.
    View root = inflater.inflate(R.layout.camera_name_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraNameCardBinding bind(@NonNull View rootView) {
    int id;
    // Each step reassigns id before its lookup, so when a break leaves this block, id names the
    // view that was not found.
    missingId: {
      id = R.id.camera_card_name_hint_label;
      TextView nameHintLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameHintLabel == null) {
        break missingId;
      }

      id = R.id.camera_name_card_edit_text;
      BrandedEditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.camera_name_card_id_container;
      LinearLayout nameIdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nameIdContainer == null) {
        break missingId;
      }

      id = R.id.camera_name_card_id_label;
      TextView nameIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameIdLabel == null) {
        break missingId;
      }

      id = R.id.camera_name_card_id_value;
      TextView nameIdValue = ViewBindings.findChildViewById(rootView, id);
      if (nameIdValue == null) {
        break missingId;
      }

      id = R.id.camera_name_card_image;
      ImageView nameImage = ViewBindings.findChildViewById(rootView, id);
      if (nameImage == null) {
        break missingId;
      }

      id = R.id.camera_name_card_image_label;
      TextView nameImageLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameImageLabel == null) {
        break missingId;
      }

      id = R.id.camera_name_card_select_button;
      AlarmButton selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      // Cast only after every child was found; a root of another type fails here with
      // ClassCastException instead of the NullPointerException below.
      CardView cardView = (CardView) rootView;

      return new CameraNameCardBinding((CardView) rootView, nameHintLabel, nameEditText,
          nameIdContainer, nameIdLabel, nameIdValue, nameImage, nameImageLabel, selectButton,
          cardView);
    }
    // Reached only through a break. For example, if camera_name_card_id_label is missing, the
    // first three lookups succeed, the fourth breaks, and the message names
    // camera_name_card_id_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
