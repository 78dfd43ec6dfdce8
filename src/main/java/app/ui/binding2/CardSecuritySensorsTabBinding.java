/*
 * Binds the footer sensors tab: two glyph images and a count text inside a ConstraintLayout root.
 * inflate uses card_security_footer_sensors_tab_layout, optionally attaches the result to the
 * parent, and delegates to bind. bind fails fast with the name of the first missing child.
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

import app.resources2.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class CardSecuritySensorsTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names drop the footer_header_ prefix that all three IDs share; for example,
   * openClosedGlyph is R.id.footer_header_open_closed_glyph.
   */
  @NonNull
  public final ImageView openClosedGlyph;

  @NonNull
  public final ImageView sensorGlyph;

  @NonNull
  public final AlarmTextView sensorsCount;

  private CardSecuritySensorsTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView openClosedGlyph, @NonNull ImageView sensorGlyph,
      @NonNull AlarmTextView sensorsCount) {
    this.rootView = rootView;
    this.openClosedGlyph = openClosedGlyph;
    this.sensorGlyph = sensorGlyph;
    this.sensorsCount = sensorsCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSecuritySensorsTabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only shapes layout parameters. addView below then
    // attaches the same root that bind receives.
    View root = inflater.inflate(R.layout.card_security_footer_sensors_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSecuritySensorsTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in the order open/closed glyph, sensor glyph, count. Any null jumps past the
      // return with id set to the ID just tried.
      id = R.id.footer_header_open_closed_glyph;
      ImageView openClosedGlyph = ViewBindings.findChildViewById(rootView, id);
      if (openClosedGlyph == null) {
        break missingId;
      }

      id = R.id.footer_header_sensor_glyph;
      ImageView sensorGlyph = ViewBindings.findChildViewById(rootView, id);
      if (sensorGlyph == null) {
        break missingId;
      }

      id = R.id.footer_header_sensors_count;
      AlarmTextView sensorsCount = ViewBindings.findChildViewById(rootView, id);
      if (sensorsCount == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException after all three
      // children were found.
      return new CardSecuritySensorsTabBinding((ConstraintLayout) rootView, openClosedGlyph,
          sensorGlyph, sensorsCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
