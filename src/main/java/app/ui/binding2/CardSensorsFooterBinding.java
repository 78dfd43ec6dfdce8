/*
 * Inflates or wraps a LinearLayout and exposes its single SensorStatusView child. inflate builds
 * the view tree and hands it to bind, which looks the child up by id and either builds the binding
 * or throws a NullPointerException naming the missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

import com.lorvirio.alarmmobile.android.feature.security.view.SensorStatusView;

public final class CardSensorsFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SensorStatusView sensorStatusView;

  private CardSensorsFooterBinding(@NonNull LinearLayout rootView,
      @NonNull SensorStatusView sensorStatusView) {
    this.rootView = rootView;
    this.sensorStatusView = sensorStatusView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSensorsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root and bind gets
    // the right view. A non-null parent still lets the inflater take layout params from it. When
    // attachToParent is true the root is added by hand, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.card_sensors_footer_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSensorsFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.footer_content_list;
      SensorStatusView sensorStatusView = ViewBindings.findChildViewById(rootView, id);
      if (sensorStatusView == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only once the child was found.
      return new CardSensorsFooterBinding((LinearLayout) rootView, sensorStatusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
