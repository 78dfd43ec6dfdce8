/*
 * Maps eight children of a device view, three ImageViews, three AlarmTextViews and two
 * LinearLayouts, onto final fields. Only bind is offered, so the view is created elsewhere and
 * handed in. bind checks the children one by one in declaration order and builds the binding only
 * after all eight are found. The root is kept as a plain View with no cast, so any view type can
 * serve as the root.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class SimpleDeviceViewBinding implements ViewBinding {
  /**
   * Typed as View, so getRoot returns the argument given to bind unchanged.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView deviceErrorGlyph;

  @NonNull
  public final ImageView deviceGlyph;

  @NonNull
  public final AlarmTextView deviceMalfunction;

  @NonNull
  public final ImageView deviceMalfunctionGlyph;

  @NonNull
  public final AlarmTextView deviceName;

  @NonNull
  public final AlarmTextView deviceStatus;

  @NonNull
  public final LinearLayout layoutMalfunctionRow;

  @NonNull
  public final LinearLayout layoutText;

  private SimpleDeviceViewBinding(@NonNull View rootView, @NonNull ImageView deviceErrorGlyph,
      @NonNull ImageView deviceGlyph, @NonNull AlarmTextView deviceMalfunction,
      @NonNull ImageView deviceMalfunctionGlyph, @NonNull AlarmTextView deviceName,
      @NonNull AlarmTextView deviceStatus, @NonNull LinearLayout layoutMalfunctionRow,
      @NonNull LinearLayout layoutText) {
    this.rootView = rootView;
    this.deviceErrorGlyph = deviceErrorGlyph;
    this.deviceGlyph = deviceGlyph;
    this.deviceMalfunction = deviceMalfunction;
    this.deviceMalfunctionGlyph = deviceMalfunctionGlyph;
    this.deviceName = deviceName;
    this.deviceStatus = deviceStatus;
    this.layoutMalfunctionRow = layoutMalfunctionRow;
    this.layoutText = layoutText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleDeviceViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each of the eight lookups first overwrites id; if device_name and layout_text were both
    // absent, the exception names device_name because it is checked earlier and the block is left
    // at once.
    missingId: {
      id = R.id.device_error_glyph;
      ImageView deviceErrorGlyph = ViewBindings.findChildViewById(rootView, id);
      if (deviceErrorGlyph == null) {
        break missingId;
      }

      id = R.id.device_glyph;
      ImageView deviceGlyph = ViewBindings.findChildViewById(rootView, id);
      if (deviceGlyph == null) {
        break missingId;
      }

      id = R.id.device_malfunction;
      AlarmTextView deviceMalfunction = ViewBindings.findChildViewById(rootView, id);
      if (deviceMalfunction == null) {
        break missingId;
      }

      id = R.id.device_malfunction_glyph;
      ImageView deviceMalfunctionGlyph = ViewBindings.findChildViewById(rootView, id);
      if (deviceMalfunctionGlyph == null) {
        break missingId;
      }

      id = R.id.device_name;
      AlarmTextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.device_status;
      AlarmTextView deviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (deviceStatus == null) {
        break missingId;
      }

      id = R.id.layout_malfunction_row;
      LinearLayout layoutMalfunctionRow = ViewBindings.findChildViewById(rootView, id);
      if (layoutMalfunctionRow == null) {
        break missingId;
      }

      id = R.id.layout_text;
      LinearLayout layoutText = ViewBindings.findChildViewById(rootView, id);
      if (layoutText == null) {
        break missingId;
      }

      // rootView is passed without a cast, so unlike the other bindings this step cannot throw
      // ClassCastException; the three AlarmTextView arguments share a type, so their order must
      // match the constructor's or the fields get swapped silently.
      return new SimpleDeviceViewBinding(rootView, deviceErrorGlyph, deviceGlyph, deviceMalfunction,
          deviceMalfunctionGlyph, deviceName, deviceStatus, layoutMalfunctionRow, layoutText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
