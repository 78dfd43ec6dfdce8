/*
 * Binds a single day page of the weather card: a date, a description, an icon, high and low
 * temperatures and a center layout, all inside a LinearLayout root. inflate creates
 * R.layout.card_weather_day_page and calls bind. bind looks up six children by id and throws a
 * NullPointerException naming the first missing one.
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

import app.resources2.R;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class CardWeatherDayPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout centerView;

  @NonNull
  public final AlarmTextView date;

  @NonNull
  public final AlarmTextView description;

  /**
   * Refers to the root LinearLayout itself, not to a child view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AlarmTextView temperatureHigh;

  @NonNull
  public final AlarmTextView temperatureLow;

  private CardWeatherDayPageBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout centerView, @NonNull AlarmTextView date,
      @NonNull AlarmTextView description, @NonNull LinearLayout container,
      @NonNull ImageView icon, @NonNull AlarmTextView temperatureHigh,
      @NonNull AlarmTextView temperatureLow) {
    this.root = root;
    this.centerView = centerView;
    this.date = date;
    this.description = description;
    this.container = container;
    this.icon = icon;
    this.temperatureHigh = temperatureHigh;
    this.temperatureLow = temperatureLow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CardWeatherDayPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_weather_day_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardWeatherDayPageBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break from this block carries the id of the view that
    // returned null.
    missingId: {
      id = R.id.card_weather_center_view;
      LinearLayout centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.card_weather_date;
      AlarmTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.card_weather_description;
      AlarmTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // This cast runs between lookups. A root that is not a LinearLayout fails here with
      // ClassCastException after centerView, date and description were found, but before the icon
      // and temperatures are checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.card_weather_image;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.card_weather_temperature_high;
      AlarmTextView temperatureHigh = ViewBindings.findChildViewById(rootView, id);
      if (temperatureHigh == null) {
        break missingId;
      }

      id = R.id.card_weather_temperature_low;
      AlarmTextView temperatureLow = ViewBindings.findChildViewById(rootView, id);
      if (temperatureLow == null) {
        break missingId;
      }

      // Casts rootView again for root, so root and container are the same object.
      return new CardWeatherDayPageBinding((LinearLayout) rootView, centerView, date, description,
          container, icon, temperatureHigh, temperatureLow);
    }
    // For example, if only card_weather_temperature_low is missing, five lookups succeed and the
    // message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
