/*
 * Binds a LinearLayout sensor row to its check box, glyph, name and two status text views. bind
 * searches the root for each view by ID and returns a binding only when all five exist. Otherwise
 * it throws a NullPointerException naming the first ID that was not found.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class SensorItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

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

    private SensorItemBinding(@NonNull LinearLayout root, @NonNull CheckBox sensorCheckBox, @NonNull ImageView sensorGlyph, @NonNull AlarmTextView sensorName, @NonNull AlarmTextView sensorStatusPrimary, @NonNull AlarmTextView sensorStatusSecondary) {
        this.root = root;
        this.sensorCheckBox = sensorCheckBox;
        this.sensorGlyph = sensorGlyph;
        this.sensorName = sensorName;
        this.sensorStatusPrimary = sensorStatusPrimary;
        this.sensorStatusSecondary = sensorStatusSecondary;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The five lookups happen in field order. A null result breaks out of the labeled block and
     * skips the rest, so only the first absent view is reported even when several are absent.
     */
    @NonNull
    public static SensorItemBinding bind(@NonNull View rootView) {
        int id;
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

            // Every public field is non-null once construction succeeds, since each null case has
            // already left the block above. The cast requires rootView to be a LinearLayout.
            return new SensorItemBinding((LinearLayout) rootView, sensorCheckBox, sensorGlyph,
                    sensorName, sensorStatusPrimary, sensorStatusSecondary);
        }
        // Example: with sensor_check_box and sensor_glyph present but sensor_name absent, id is
        // R.id.sensor_name here, and its resource name completes the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
