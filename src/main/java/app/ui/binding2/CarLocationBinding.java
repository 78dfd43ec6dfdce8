/*
 * Binds the car location layout, a LinearLayout root holding two text views and an image, into
 * final fields. inflate builds the layout and passes its root to bind, which finds each child by
 * id and throws, naming the first absent one, instead of returning a partial binding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class CarLocationBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AlarmTextView detailText;

  public final ImageView locationImage;

  public final AlarmTextView moreDetailText;

  private CarLocationBinding(LinearLayout rootView, AlarmTextView detailText,
      ImageView locationImage, AlarmTextView moreDetailText) {
    this.rootView = rootView;
    this.detailText = detailText;
    this.locationImage = locationImage;
    this.moreDetailText = moreDetailText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, then adds the root to parent only on request; parent must then be
   * non-null.
   */
  public static CarLocationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.car_location_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CarLocationBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = ViewIds.car_detail_text;
      AlarmTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = ViewIds.car_location_image;
      ImageView locationImage = ViewBindings.findChildViewById(rootView, id);
      if (locationImage == null) {
        break missingId;
      }

      id = ViewIds.car_more_detail_text;
      AlarmTextView moreDetailText = ViewBindings.findChildViewById(rootView, id);
      if (moreDetailText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all three
      // children were found.
      return new CarLocationBinding((LinearLayout) rootView, detailText, locationImage,
          moreDetailText);
    }
    // id still holds the lookup that returned null; for example, a missing car_more_detail_text is
    // named in the message, since the two lookups before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
