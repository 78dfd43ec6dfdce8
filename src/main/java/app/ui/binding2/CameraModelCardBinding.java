/*
 * Binds a card whose CardView root shows a model image and a name. inflate builds it from the
 * layout resource, and bind resolves the two children, returning the binding or throwing with the
 * name of the first id not found.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class CameraModelCardBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView modelImage;

  @NonNull
  public final TextView modelName;

  private CameraModelCardBinding(@NonNull CardView rootView, @NonNull ImageView modelImage,
      @NonNull TextView modelName) {
    this.rootView = rootView;
    this.modelImage = modelImage;
    this.modelName = modelName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraModelCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the card as the returned root. Attaching, when requested,
    // is done by hand on the next lines and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.camera_model_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraModelCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Field names differ from the ids: modelImage comes from camera_model_image and modelName
      // from camera_model_name.
      id = ViewIds.camera_model_image;
      ImageView modelImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (modelImage == null) {
        break missingId;
      }

      id = ViewIds.camera_model_name;
      TextView modelName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (modelName == null) {
        break missingId;
      }

      // Casting to CardView throws ClassCastException if bind was given a root of another type.
      return new CameraModelCardBinding((CardView) rootView, modelImage, modelName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
