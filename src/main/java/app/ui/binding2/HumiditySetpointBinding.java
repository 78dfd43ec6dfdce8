/*
 * Collects the views of a humidity setpoint panel whose root is a FrameLayout: a checkbox row with
 * minimum and maximum checkboxes, a header, a note, a toggle switch and a range seek bar. Only
 * bind creates it, from a tree the caller has already inflated. bind checks seven children in a
 * fixed order and throws on the first absent one. It passes the root twice, once as rootView and
 * once as container.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.view.RangeSeekBar;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedCheckBox;
import com.lorvirio.alarmmobile.commonui.view.BrandedSwitch;
import app.resources2.ViewIds;

/**
 * This class implements {@link ViewBinding} function.
 */
public final class HumiditySetpointBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * This is the same object as rootView, exposed publicly, while rootView is reachable only
     * through getRoot.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final AlarmTextView controlNote;

    @NonNull
    public final LinearLayout humidityCheckboxLayout;

    @NonNull
    public final BrandedCheckBox maximumSetpointCheckbox;

    @NonNull
    public final BrandedCheckBox minimumSetpointCheckbox;

    @NonNull
    public final RangeSeekBar rangeSeekbar;

    @NonNull
    public final AlarmTextView setpointHeaderText;

    @NonNull
    public final BrandedSwitch toggleSwitch;

    /**
     * The parameter order differs from the field order: the checkbox layout and both checkboxes
     * come before container, so a call must follow this signature, not the field list.
     */
    private HumiditySetpointBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout humidityCheckboxLayout, @NonNull BrandedCheckBox maximumSetpointCheckbox, @NonNull BrandedCheckBox minimumSetpointCheckbox, @NonNull FrameLayout container, @NonNull AlarmTextView controlNote, @NonNull AlarmTextView setpointHeaderText, @NonNull BrandedSwitch toggleSwitch, @NonNull RangeSeekBar rangeSeekbar) {
        this.rootView = rootView;
        this.container = container;
        this.controlNote = controlNote;
        this.humidityCheckboxLayout = humidityCheckboxLayout;
        this.maximumSetpointCheckbox = maximumSetpointCheckbox;
        this.minimumSetpointCheckbox = minimumSetpointCheckbox;
        this.rangeSeekbar = rangeSeekbar;
        this.setpointHeaderText = setpointHeaderText;
        this.toggleSwitch = toggleSwitch;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    public static HumiditySetpointBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The lookup order decides which missing view is reported: if both the checkbox layout
            // and the seek bar are absent, the error names humidity_checkbox_layout.
            id = ViewIds.humidity_checkbox_layout;
            LinearLayout humidityCheckboxLayout = ViewBindings.findChildViewById(rootView, id);
            if (humidityCheckboxLayout == null) {
                break missingId;
            }

            id = ViewIds.humidity_checkbox_maximum_setpoint;
            BrandedCheckBox maximumSetpointCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (maximumSetpointCheckbox == null) {
                break missingId;
            }

            id = ViewIds.humidity_checkbox_minimum_setpoint;
            BrandedCheckBox minimumSetpointCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (minimumSetpointCheckbox == null) {
                break missingId;
            }

            // Because this cast sits between lookups, a root that is not a FrameLayout throws
            // ClassCastException before the remaining four children are checked.
            FrameLayout container = (FrameLayout) rootView;

            id = ViewIds.humidity_control_note;
            AlarmTextView controlNote = ViewBindings.findChildViewById(rootView, id);
            if (controlNote == null) {
                break missingId;
            }

            id = ViewIds.humidity_setpoint_header_text;
            AlarmTextView setpointHeaderText = ViewBindings.findChildViewById(rootView, id);
            if (setpointHeaderText == null) {
                break missingId;
            }

            id = ViewIds.humidity_toggle_switch;
            BrandedSwitch toggleSwitch = ViewBindings.findChildViewById(rootView, id);
            if (toggleSwitch == null) {
                break missingId;
            }

            // Unlike the other ids here, the seek bar id has a thermostat prefix, and bind uses
            // exactly that resource id.
            id = ViewIds.thermostat_humidity_range_seekbar;
            RangeSeekBar rangeSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (rangeSeekbar == null) {
                break missingId;
            }

            return new HumiditySetpointBinding((FrameLayout) rootView, humidityCheckboxLayout,
                    maximumSetpointCheckbox, minimumSetpointCheckbox, container, controlNote,
                    setpointHeaderText, toggleSwitch, rangeSeekbar);
        }
        // getResourceName turns the integer id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
