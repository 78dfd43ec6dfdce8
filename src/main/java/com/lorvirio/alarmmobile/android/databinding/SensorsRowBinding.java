/*
 * Wraps an already-inflated sensor row, whose root must be a LinearLayout, and holds direct
 * references to its check box, glyph image and three text views so callers skip repeated id
 * lookups. The only way in is the static bind, which looks up each child by id in a fixed order
 * and either builds the binding or throws on the first child it cannot find. No inflate method is
 * offered, so the row has to be inflated elsewhere and then passed to bind.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class SensorsRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox sensorCheckBox;

  @NonNull
  public final ImageView sensorGlyph;

  @NonNull
  public final AlarmTextView sensorName;

  @NonNull
  public final AlarmTextView sensorStatusPrimary;

  @NonNull
  public final AlarmTextView sensorStatusSecondary;

  private SensorsRowBinding(@NonNull LinearLayout rootView, @NonNull CheckBox sensorCheckBox,
      @NonNull ImageView sensorGlyph, @NonNull AlarmTextView sensorName,
      @NonNull AlarmTextView sensorStatusPrimary,
      @NonNull AlarmTextView sensorStatusSecondary) {
    this.rootView = rootView;
    this.sensorCheckBox = sensorCheckBox;
    this.sensorGlyph = sensorGlyph;
    this.sensorName = sensorName;
    this.sensorStatusPrimary = sensorStatusPrimary;
    this.sensorStatusSecondary = sensorStatusSecondary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SensorsRowBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call to the exception
    // code below, with id still holding the resource id of the lookup that failed.
    missingId: {
      id = R.id.sensor_check_box;
      CheckBox sensorCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (sensorCheckBox == null) {
        break missingId;
      }

      id = R.id.sensor_glyph;
      ImageView sensorGlyph = ViewBindings.findChildViewById(rootView, id);
      if (sensorGlyph == null) {
        break missingId;
      }

      id = R.id.sensor_name;
      AlarmTextView sensorName = ViewBindings.findChildViewById(rootView, id);
      if (sensorName == null) {
        break missingId;
      }

      id = R.id.sensor_status_primary;
      AlarmTextView sensorStatusPrimary = ViewBindings.findChildViewById(rootView, id);
      if (sensorStatusPrimary == null) {
        break missingId;
      }

      id = R.id.sensor_status_secondary;
      AlarmTextView sensorStatusSecondary = ViewBindings.findChildViewById(rootView, id);
      if (sensorStatusSecondary == null) {
        break missingId;
      }

      // The root is cast only after all five children are found, so a root that is not a
      // LinearLayout fails here with ClassCastException rather than with the missing-view
      // exception below.
      return new SensorsRowBinding((LinearLayout) rootView, sensorCheckBox, sensorGlyph, sensorName,
          sensorStatusPrimary, sensorStatusSecondary);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
