/*
 * Wraps the document_images_picker_local_image_item layout with an ImageView,
 * document_images_picker_image_view, and a plain view, selected_position_icon. bind looks the two
 * up in that order and returns a binding only if both are present. Otherwise the first missing id
 * ends the search and is reported by name in a NullPointerException. inflate supplies the tree for
 * bind when the caller has none.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

public final class DocumentImagesPickerLocalImageItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView documentImagesPickerImageView;

  @NonNull
  public final View selectedPositionIcon;

  private DocumentImagesPickerLocalImageItemBinding(@NonNull View rootView, @NonNull ImageView documentImagesPickerImageView, @NonNull View selectedPositionIcon) {
    this.rootView = rootView;
    this.documentImagesPickerImageView = documentImagesPickerImageView;
    this.selectedPositionIcon = selectedPositionIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentImagesPickerLocalImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentImagesPickerLocalImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.document_images_picker_local_image_item, parent, false);
    // With attachToParent true, parent must not be null; the root is added as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentImagesPickerLocalImageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.document_images_picker_image_view;
      ImageView documentImagesPickerImageView = ViewBindings.findChildViewById(rootView, id);
      if (documentImagesPickerImageView == null) {
        break missingId;
      }

      // id is overwritten only after the image view was found, so a failure here reports
      // selected_position_icon, not the first id.
      id = R.id.selected_position_icon;
      View selectedPositionIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedPositionIcon == null) {
        break missingId;
      }

      // The constructor takes the views in the order of the lookups.
      return new DocumentImagesPickerLocalImageItemBinding((View) rootView, documentImagesPickerImageView, selectedPositionIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
