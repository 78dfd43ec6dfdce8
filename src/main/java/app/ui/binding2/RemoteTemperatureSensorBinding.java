/*
 * Binds the row layout LayoutIds.remote_temperature_sensor_view_holder. Its LinearLayout root
 * holds two ImageViews and four AlarmTextViews for the glyph, humidity, humidity glyph, name,
 * offline and temperature fields. inflate creates the row under a parent and passes it to bind.
 * bind fetches the six children in a fixed order and either builds the binding or throws a
 * NullPointerException with the resource name of the first one missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RemoteTemperatureSensorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView glyph;

  @NonNull
  public final AlarmTextView humidity;

  @NonNull
  public final ImageView humidityGlyph;

  @NonNull
  public final AlarmTextView name;

  @NonNull
  public final AlarmTextView offline;

  @NonNull
  public final AlarmTextView temperature;

  /**
   * Private, so instances come only from bind, which calls it only after every argument was found.
   */
  private RemoteTemperatureSensorBinding(@NonNull final LinearLayout rootView,
      @NonNull final ImageView glyph, @NonNull final AlarmTextView humidity,
      @NonNull final ImageView humidityGlyph, @NonNull final AlarmTextView name,
      @NonNull final AlarmTextView offline, @NonNull final AlarmTextView temperature) {
    this.rootView = rootView;
    this.glyph = glyph;
    this.humidity = humidity;
    this.humidityGlyph = humidityGlyph;
    this.name = name;
    this.offline = offline;
    this.temperature = temperature;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoteTemperatureSensorBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent, final boolean attachToParent) {
    // Inflated with attach set to false, so the same root reaches bind whether or not it is added.
    // When attachToParent is true, addView puts it after the parent's existing children.
    final View root = inflater.inflate(LayoutIds.remote_temperature_sensor_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoteTemperatureSensorBinding bind(@NonNull final View rootView) {
    // Holds the id of the lookup in progress, so the order below decides which id is reported when
    // several children are absent. For example, a layout lacking both rts_name and rts_temp
    // reports rts_name.
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      id = ViewIds.rts_glyph;
      ImageView glyph = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (glyph == null) {
        break missingId;
      }

      id = ViewIds.rts_humidity;
      AlarmTextView humidity = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (humidity == null) {
        break missingId;
      }

      id = ViewIds.rts_humidity_glyph;
      ImageView humidityGlyph = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (humidityGlyph == null) {
        break missingId;
      }

      id = ViewIds.rts_name;
      AlarmTextView name = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = ViewIds.rts_offline;
      AlarmTextView offline = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (offline == null) {
        break missingId;
      }

      id = ViewIds.rts_temp;
      AlarmTextView temperature = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (temperature == null) {
        break missingId;
      }

      // Only reached once all six lookups succeeded. The LinearLayout cast of the root is the last
      // check and throws ClassCastException for any other root type.
      return new RemoteTemperatureSensorBinding((LinearLayout) rootView, glyph, humidity,
          humidityGlyph, name, offline, temperature);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
