/*
 * Binds a temperature sensor row with a checkbox, name, current reading and type glyph under a
 * ConstraintLayout root. The bind method finds the four children in a fixed order, breaks out of
 * the labeled block at the first null, and throws with that id's resource name. The inflate method
 * creates the layout, optionally attaches it, and calls bind on the new root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedCheckBox;

public final class TempSensorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final BrandedCheckBox brandedCheckBox;

  @NonNull
  public final AlarmTextView currentTemperature;

  @NonNull
  public final AlarmTextView sensorName;

  @NonNull
  public final ImageView sensorTypeGlyph;

  private TempSensorItemBinding(@NonNull final ConstraintLayout root,
      @NonNull final BrandedCheckBox brandedCheckBox,
      @NonNull final AlarmTextView currentTemperature, @NonNull final AlarmTextView sensorName,
      @NonNull final ImageView sensorTypeGlyph) {
    this.root = root;
    this.brandedCheckBox = brandedCheckBox;
    this.currentTemperature = currentTemperature;
    this.sensorName = sensorName;
    this.sensorTypeGlyph = sensorTypeGlyph;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TempSensorItemBinding bind(@NonNull final View rootView) {
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      // The id constant is brandedCheckBox, in camel case unlike the others. The field is tied to
      // that exact name, so the two must be changed together.
      id = ViewIds.brandedCheckBox;
      final BrandedCheckBox brandedCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (brandedCheckBox == null) {
        break missingId;
      }

      id = ViewIds.temp_sensor_current_temperature;
      final AlarmTextView currentTemperature = ViewBindings.findChildViewById(rootView, id);
      if (currentTemperature == null) {
        break missingId;
      }

      id = ViewIds.temp_sensor_name;
      final AlarmTextView sensorName = ViewBindings.findChildViewById(rootView, id);
      if (sensorName == null) {
        break missingId;
      }

      id = ViewIds.temp_sensor_type_glyph;
      final ImageView sensorTypeGlyph = ViewBindings.findChildViewById(rootView, id);
      if (sensorTypeGlyph == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only once all four lookups succeeded.
      return new TempSensorItemBinding((ConstraintLayout) rootView, brandedCheckBox,
          currentTemperature, sensorName, sensorTypeGlyph);
    }
    // Reached only after a break. id names the first of the four views that was absent.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TempSensorItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater size the row from parent's layout
    // params without attaching it yet.
    final View root = inflater.inflate(LayoutIds.temp_sensor_item, parent, false);
    // When true, parent must not be null. The row is added before bind runs, so it stays attached
    // even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

}
