/*
 * Binds the document_images_picker_selected_image_item layout, exposing its root and the
 * document_images_picker_image_view ImageView. This layout shares the image view id with the local
 * image item binding, and each binding resolves it only within its own root.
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

public final class DocumentImagesPickerSelectedImageItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView documentImagesPickerImageView;

  private DocumentImagesPickerSelectedImageItemBinding(@NonNull View rootView, @NonNull ImageView documentImagesPickerImageView) {
    this.rootView = rootView;
    this.documentImagesPickerImageView = documentImagesPickerImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentImagesPickerSelectedImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentImagesPickerSelectedImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflated root is not attached here; attaching, if asked, is a separate addView call.
    View root = inflater.inflate(R.layout.document_images_picker_selected_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentImagesPickerSelectedImageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.document_images_picker_image_view;
      // A view with this id that is not an ImageView raises ClassCastException on assignment; an
      // absent one breaks to the error below.
      ImageView documentImagesPickerImageView = ViewBindings.findChildViewById(rootView, id);
      if (documentImagesPickerImageView == null) {
        break missingId;
      }

      return new DocumentImagesPickerSelectedImageItemBinding((View) rootView, documentImagesPickerImageView);
    }
    // The message is the fixed prefix followed by the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
