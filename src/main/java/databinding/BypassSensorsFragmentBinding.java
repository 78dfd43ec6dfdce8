/*
 * Inflates or wraps the bypass-sensors layout and exposes its instruction text and a
 * SensorStatusView. Both inflate overloads end in bind, which requires both views below a
 * FrameLayout root. Otherwise it throws, naming the first id it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.security.view.SensorStatusView;

/**
 * Typed views of bypass_sensors_fragment: the views its screen reads, looked up by id.
 */
public final class BypassSensorsFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView mainInstructions;

  /**
   * The binding holds the SensorStatusView instance found in the layout and neither creates nor
   * configures it.
   */
  @NonNull
  public final SensorStatusView sensorStatus;

  private BypassSensorsFragmentBinding(@NonNull FrameLayout rootView, @NonNull TextView mainInstructions, @NonNull SensorStatusView sensorStatus) {
    this.rootView = rootView;
    this.mainInstructions = mainInstructions;
    this.sensorStatus = sensorStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BypassSensorsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BypassSensorsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A non-null parent here only supplies layout params. The root joins the parent solely through
    // the addView call below.
    View root = inflater.inflate(R.layout.bypass_sensors_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BypassSensorsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.main_instructions;
      TextView mainInstructions = ViewBindings.findChildViewById(rootView, id);
      if (mainInstructions == null) {
        break missingId;
      }

      id = R.id.sensor_status;
      SensorStatusView sensorStatus = ViewBindings.findChildViewById(rootView, id);
      if (sensorStatus == null) {
        break missingId;
      }

      return new BypassSensorsFragmentBinding((FrameLayout) rootView, mainInstructions, sensorStatus);
    }
    // id still holds main_instructions or sensor_status, whichever lookup failed first.
    // getResourceName maps it to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
