/*
 * Binds one weather summary column (day label, weather icon, high and low texts) under the
 * LinearLayout root of card_weather_summary_page. bind checks the four children in field order,
 * then reuses the root as the layout field. Only the children can trigger the missing-view
 * exception.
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

public final class CardWeatherSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlarmTextView day;

  @NonNull
  public final AlarmTextView high;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AlarmTextView low;

  @NonNull
  public final LinearLayout layout;

  private CardWeatherSummaryBinding(@NonNull LinearLayout rootView, @NonNull AlarmTextView day,
      @NonNull AlarmTextView high, @NonNull ImageView icon, @NonNull AlarmTextView low,
      @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.day = day;
    this.high = high;
    this.icon = icon;
    this.low = low;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWeatherSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is annotated @Nullable. LayoutInflater.inflate accepts a null root, and in that
    // case no parent layout parameters are generated for the inflated view.
    View root = inflater.inflate(R.layout.card_weather_summary_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardWeatherSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order is day, high, icon, low. The first null leaves id on that child's ID for the
      // message.
      id = R.id.card_weather_column_day;
      AlarmTextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.card_weather_column_high;
      AlarmTextView high = ViewBindings.findChildViewById(rootView, id);
      if (high == null) {
        break missingId;
      }

      id = R.id.card_weather_column_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.card_weather_column_low;
      AlarmTextView low = ViewBindings.findChildViewById(rootView, id);
      if (low == null) {
        break missingId;
      }

      // The root is cast only after every child is found, and layout is the same object as
      // rootView. A root of another type throws ClassCastException here.
      LinearLayout layout = (LinearLayout) rootView;

      return new CardWeatherSummaryBinding((LinearLayout) rootView, day, high, icon, low, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
