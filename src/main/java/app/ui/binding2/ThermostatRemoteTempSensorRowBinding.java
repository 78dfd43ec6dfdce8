/*
 * Binds the thermostat_remote_temp_sensor_row layout, a ConstraintLayout, to its check box,
 * guideline, two glyphs and three text views. inflate creates the row and hands its root to bind.
 * bind finds each child by ID in a fixed order and either builds the binding or throws an
 * exception naming the first ID it could not find. Field names drop the temp_sensor_ prefix of the
 * IDs.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedCheckBox;

public final class ThermostatRemoteTempSensorRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final BrandedCheckBox tempSensorCheckBox;

    /**
     * The guideline is looked up like the other views, so a row without
     * temp_sensor_horizontal_guideline fails to bind, even though a Guideline is an invisible
     * layout helper rather than visible content.
     */
    @NonNull
    public final Guideline horizontalGuideline;

    @NonNull
    public final AlarmTextView humidity;

    @NonNull
    public final ImageView humidityGlyph;

    @NonNull
    public final AlarmTextView name;

    @NonNull
    public final ImageView statusGlyph;

    @NonNull
    public final AlarmTextView temp;

    private ThermostatRemoteTempSensorRowBinding(@NonNull ConstraintLayout root, @NonNull BrandedCheckBox tempSensorCheckBox, @NonNull Guideline horizontalGuideline, @NonNull AlarmTextView humidity, @NonNull ImageView humidityGlyph, @NonNull AlarmTextView name, @NonNull ImageView statusGlyph, @NonNull AlarmTextView temp) {
        this.root = root;
        this.tempSensorCheckBox = tempSensorCheckBox;
        this.horizontalGuideline = horizontalGuideline;
        this.humidity = humidity;
        this.humidityGlyph = humidityGlyph;
        this.name = name;
        this.statusGlyph = statusGlyph;
        this.temp = temp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ThermostatRemoteTempSensorRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the row root. Adding it to parent
        // afterwards requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.thermostat_remote_temp_sensor_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThermostatRemoteTempSensorRowBinding bind(@NonNull View rootView) {
        // Set before every lookup so that after a break it names the absent view. For example, if
        // only temp_sensor_status_glyph is absent, the first five lookups pass and id is
        // R.id.temp_sensor_status_glyph when the block exits.
        int id;
        missingId: {
            id = R.id.temp_sensor_check_box;
            BrandedCheckBox tempSensorCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (tempSensorCheckBox == null) {
                break missingId;
            }

            id = R.id.temp_sensor_horizontal_guideline;
            Guideline horizontalGuideline = ViewBindings.findChildViewById(rootView, id);
            if (horizontalGuideline == null) {
                break missingId;
            }

            id = R.id.temp_sensor_humidity;
            AlarmTextView humidity = ViewBindings.findChildViewById(rootView, id);
            if (humidity == null) {
                break missingId;
            }

            id = R.id.temp_sensor_humidity_glyph;
            ImageView humidityGlyph = ViewBindings.findChildViewById(rootView, id);
            if (humidityGlyph == null) {
                break missingId;
            }

            id = R.id.temp_sensor_name;
            AlarmTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.temp_sensor_status_glyph;
            ImageView statusGlyph = ViewBindings.findChildViewById(rootView, id);
            if (statusGlyph == null) {
                break missingId;
            }

            id = R.id.temp_sensor_temp;
            AlarmTextView temp = ViewBindings.findChildViewById(rootView, id);
            if (temp == null) {
                break missingId;
            }

            // Reached only when all seven children were found, so every public field is non-null.
            // The cast requires rootView to be a ConstraintLayout.
            return new ThermostatRemoteTempSensorRowBinding((ConstraintLayout) rootView,
                    tempSensorCheckBox, horizontalGuideline, humidity, humidityGlyph, name,
                    statusGlyph, temp);
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
