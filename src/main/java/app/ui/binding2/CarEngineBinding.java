/*
 * Holds typed references to the car engine layout: an image and two text labels inside a
 * LinearLayout root. inflate builds the tree from car_engine_layout and hands it to bind. bind
 * finds the three children in order and constructs the binding, or throws naming the first absent
 * id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class CarEngineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root view; bind fills both from the one cast.
   */
  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final ImageView carDetailImage;

  @NonNull
  public final AlarmTextView carDetailText;

  @NonNull
  public final AlarmTextView carMoreDetailText;

  private CarEngineBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutContainer,
      @NonNull ImageView carDetailImage, @NonNull AlarmTextView carDetailText,
      @NonNull AlarmTextView carMoreDetailText) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
    this.carDetailImage = carDetailImage;
    this.carDetailText = carDetailText;
    this.carMoreDetailText = carMoreDetailText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarEngineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that attachToParent can be honoured by a separate addView, and
    // that call needs a non-null parent.
    View root = inflater.inflate(LayoutIds.car_engine_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarEngineBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when every child exists.
      LinearLayout layoutContainer = (LinearLayout) rootView;

      id = ViewIds.car_detail_image;
      ImageView carDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (carDetailImage == null) {
        break missingId;
      }

      id = ViewIds.car_detail_text;
      AlarmTextView carDetailText = ViewBindings.findChildViewById(rootView, id);
      if (carDetailText == null) {
        break missingId;
      }

      // Last lookup. If only this view is absent, id is car_more_detail_text at the break and the
      // message names it, even though the two earlier children were found.
      id = ViewIds.car_more_detail_text;
      AlarmTextView carMoreDetailText = ViewBindings.findChildViewById(rootView, id);
      if (carMoreDetailText == null) {
        break missingId;
      }

      return new CarEngineBinding((LinearLayout) rootView, layoutContainer, carDetailImage,
          carDetailText, carMoreDetailText);
    }
    // Resolves the numeric id to its resource name for the message, in the package:type/entry form
    // that Android returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
