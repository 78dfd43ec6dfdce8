/*
 * Binds a view tree with a LinearLayout root. inflate creates it from its layout, optionally adds
 * it to a parent, and passes it to bind. bind finds a nested LinearLayout, three text views and an
 * image view. It returns them together with the root, or throws a NullPointerException naming the
 * first id it could not find.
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

import resources.R2;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

/**
 * WeatherSummaryDayColumnBinding is a ViewBinding class that contains
 * references to the views defined in layout card_weather_summary_day_column.xml
 * for easier access when using ViewBindings
 */
public final class WeatherSummaryDayColumnBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * Both the root and column are LinearLayouts, but column is found among the root's
     * descendants, so it is always a different view from rootView.
     */
    @NonNull
    public final LinearLayout column;
    @NonNull
    public final AlarmTextView day;
    @NonNull
    public final AlarmTextView high;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final AlarmTextView low;

    /**
     * Private, so every instance comes from bind with all six views present and the root already
     * cast.
     */
    private WeatherSummaryDayColumnBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout column, @NonNull AlarmTextView day, @NonNull AlarmTextView high, @NonNull ImageView icon, @NonNull AlarmTextView low) {
        this.rootView = rootView;
        this.column = column;
        this.day = day;
        this.high = high;
        this.icon = icon;
        this.low = low;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflating with false gives the view the parent's layout params; addView attaches it only
     * when asked. When attachToParent is true, parent must not be null.
     */
    @NonNull
    public static WeatherSummaryDayColumnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R2.layout.card_weather_summary_day_column, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WeatherSummaryDayColumnBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups follow the alphabetical order of the ids: column, day, high, icon, low. For
            // example, a layout missing both icon and low is reported as missing
            // card_weather_column_icon, since the check breaks there first.
            id = R2.id.card_weather_column;
            LinearLayout column = ViewBindings.findChildViewById(rootView, id);
            if (column == null) {
                break missingId;
            }

            id = R2.id.card_weather_column_day;
            AlarmTextView day = ViewBindings.findChildViewById(rootView, id);
            if (day == null) {
                break missingId;
            }

            id = R2.id.card_weather_column_high;
            // The high and low texts are separate lookups with separate ids; if both are absent,
            // only the high one is named.
            AlarmTextView high = ViewBindings.findChildViewById(rootView, id);
            if (high == null) {
                break missingId;
            }

            id = R2.id.card_weather_column_icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R2.id.card_weather_column_low;
            AlarmTextView low = ViewBindings.findChildViewById(rootView, id);
            if (low == null) {
                break missingId;
            }

            // Reached only when all five children exist. A root that is not a LinearLayout fails
            // this cast with ClassCastException.
            return new WeatherSummaryDayColumnBinding((LinearLayout) rootView, column, day, high,
                    icon, low);
        }
        // Turns the last id that was tried into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
