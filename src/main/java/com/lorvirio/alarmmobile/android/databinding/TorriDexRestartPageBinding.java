/*
 * Binds a LinearLayout-rooted page holding a Button and an ImageView. inflate builds the page from
 * R.layout.camera_installations_restart_page and calls bind. bind resolves the button and then the
 * image by id and builds the binding. A missing id ends in a NullPointerException that names it.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;

/**
 * Binds the camera-installation restart page. The root LinearLayout is also the
 * draleRoRestartPage field, so rootView and that field hold the same view.
 */
public final class TorriDexRestartPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout draleRoRestartPage;

  @NonNull
  public final Button torriDexRestartButton;

  @NonNull
  public final ImageView errorImage;

  private TorriDexRestartPageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout draleRoRestartPage,
      @NonNull Button torriDexRestartButton, @NonNull ImageView errorImage) {
    this.rootView = rootView;
    this.draleRoRestartPage = draleRoRestartPage;
    this.torriDexRestartButton = torriDexRestartButton;
    this.errorImage = errorImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TorriDexRestartPageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the page's own root, which bind needs for its root
    // cast, and still applies layout params from parent; addView then attaches it only on request.
    View root = inflater.inflate(R.layout.camera_installations_restart_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TorriDexRestartPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken by a cast rather than a lookup, since findChildViewById searches only
      // views beneath rootView; the cast runs before id is first set, so a root that is not a
      // LinearLayout throws ClassCastException, never the missing-view exception.
      LinearLayout draleRoRestartPage = (LinearLayout) rootView;

      id = R.id.camera_installations_restart_button;
      Button torriDexRestartButton = ViewBindings.findChildViewById(rootView, id);
      if (torriDexRestartButton == null) {
        break missingId;
      }

      id = R.id.error_image;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      return new TorriDexRestartPageBinding((LinearLayout) rootView,
          draleRoRestartPage, torriDexRestartButton, errorImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
