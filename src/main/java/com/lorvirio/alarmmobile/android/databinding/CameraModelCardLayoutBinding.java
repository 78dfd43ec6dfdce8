/*
 * Binds a CardView-rooted card holding an ImageView and a TextView, found under
 * R.id.camera_model_image and R.id.camera_model_name. inflate creates the card from
 * R.layout.camera_model_card_layout and delegates to bind. bind searches both ids in that order
 * and throws NullPointerException naming the first one that is absent, so a returned binding
 * always has both fields set.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;

public final class CameraModelCardLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView cameraModelImage;

  @NonNull
  public final TextView cameraModelName;

  private CameraModelCardLayoutBinding(@NonNull CardView rootView,
      @NonNull ImageView cameraModelImage, @NonNull TextView cameraModelName) {
    this.rootView = rootView;
    this.cameraModelImage = cameraModelImage;
    this.cameraModelName = cameraModelName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraModelCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the card itself, with layout params taken from
    // parent; the optional addView keeps the view handed to bind the card rather than parent.
    View root = inflater.inflate(R.layout.camera_model_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraModelCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.camera_model_image;
      ImageView cameraModelImage = ViewBindings.findChildViewById(rootView, id);
      if (cameraModelImage == null) {
        break missingId;
      }

      id = R.id.camera_model_name;
      TextView cameraModelName = ViewBindings.findChildViewById(rootView, id);
      if (cameraModelName == null) {
        break missingId;
      }

      // The cast requires a CardView root; any other root type fails here with ClassCastException.
      return new CameraModelCardLayoutBinding((CardView) rootView, cameraModelImage, cameraModelName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
