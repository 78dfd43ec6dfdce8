/*
 * Inflates or binds a ConstraintLayout-rooted item that holds one SquareImageView. inflate builds
 * the layout and hands the new root to bind. bind looks up the image view by ID and throws a
 * NullPointerException naming that ID when it is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.feature.devicesettings.documentstorage.view.SquareImageView;

import resources.R;

public final class DocumentImageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SquareImageView imageView;

  private DocumentImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SquareImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take its layout params from parent.
    // Attaching is then done by hand with addView, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.document_images_picker_selected_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentImageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.document_images_picker_image_view;
      SquareImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the image view
      // was found.
      return new DocumentImageItemBinding((ConstraintLayout) rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
