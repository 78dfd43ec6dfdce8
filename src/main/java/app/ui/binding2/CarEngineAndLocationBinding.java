/*
 * Binds a ConstraintLayout that shows a car engine icon, an engine status text and a location
 * text. inflate builds the tree from car_engine_and_location_layout and passes its root to bind;
 * bind can also be called directly on a root that is already inflated. bind checks the three child
 * IDs in order and throws a NullPointerException naming the first one that is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class CarEngineAndLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child view: bind fills this field with the root itself, so layout and getRoot() return
   * the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView carEngineIcon;

  @NonNull
  public final AlarmTextView carEngineStatusText;

  @NonNull
  public final AlarmTextView carLocationText;

  private CarEngineAndLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull ImageView carEngineIcon,
      @NonNull AlarmTextView carEngineStatusText, @NonNull AlarmTextView carLocationText) {
    this.rootView = rootView;
    this.layout = layout;
    this.carEngineIcon = carEngineIcon;
    this.carEngineStatusText = carEngineStatusText;
    this.carLocationText = carLocationText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarEngineAndLocationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout parameters
    // suited to parent without adding the view. addView then attaches it only when asked, and bind
    // runs in either case.
    View root = inflater.inflate(LayoutIds.car_engine_and_location_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarEngineAndLocationBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type fails with
      // ClassCastException before any missing-ID check happens.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = ViewIds.car_engine_icon;
      ImageView carEngineIcon = ViewBindings.findChildViewById(rootView, id);
      if (carEngineIcon == null) {
        break missingId;
      }

      id = ViewIds.car_engine_status_text;
      AlarmTextView carEngineStatusText = ViewBindings.findChildViewById(rootView, id);
      if (carEngineStatusText == null) {
        break missingId;
      }

      id = ViewIds.car_location_text;
      AlarmTextView carLocationText = ViewBindings.findChildViewById(rootView, id);
      if (carLocationText == null) {
        break missingId;
      }

      return new CarEngineAndLocationBinding((ConstraintLayout) rootView, layout, carEngineIcon,
          carEngineStatusText, carLocationText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
