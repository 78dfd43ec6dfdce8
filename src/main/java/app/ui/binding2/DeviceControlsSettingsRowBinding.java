/*
 * Wraps one device controls settings row. It exposes the row's ConstraintLayout root also as
 * layout, plus the enabled text, an arrow image and the system name text. inflate creates the row
 * and hands it to bind, which casts the root and then finds the three children by id in order. A
 * binding is made only when all three exist; otherwise the first missing id is reported in a
 * NullPointerException.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.core.view.RtlImageView;

import app.resources2.R2;

/**
 * Binding for a device controls settings row.
 */
public final class DeviceControlsSettingsRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AlarmTextView enabledText;

    @NonNull
    public final RtlImageView rowArrow;

    @NonNull
    public final AlarmTextView systemName;

    /**
     * Same object as rootView, because bind passes the cast root for both.
     */
    @NonNull
    public final ConstraintLayout layout;

    /**
     * Parameters follow bind's order, with layout second, unlike the field order.
     */
    private DeviceControlsSettingsRowBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull ConstraintLayout layout,
                                             @NonNull AlarmTextView enabledText,
                                             @NonNull RtlImageView rowArrow,
                                             @NonNull AlarmTextView systemName) {
        this.rootView = rootView;
        this.enabledText = enabledText;
        this.rowArrow = rowArrow;
        this.systemName = systemName;
        this.layout = layout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceControlsSettingsRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the row root is returned. When attachToParent is true, parent must
        // be non-null for addView.
        View root = inflater.inflate(R2.LayoutIds.device_controls_settings_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceControlsSettingsRowBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            // The cast happens before any id is assigned, so a wrong root type throws
            // ClassCastException instead of the missing-view error.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            // The enabled text is looked up under the id named enabled, and that is the name a
            // missing-view message would show.
            id = R2.ViewIds.enabled;
            AlarmTextView enabledText = ViewBindings.findChildViewById(rootView, id);
            if (enabledText == null) {
                break missingId;
            }

            id = R2.ViewIds.row_arrow;
            RtlImageView rowArrow = ViewBindings.findChildViewById(rootView, id);
            if (rowArrow == null) {
                break missingId;
            }

            id = R2.ViewIds.system_name;
            AlarmTextView systemName = ViewBindings.findChildViewById(rootView, id);
            if (systemName == null) {
                break missingId;
            }

            return new DeviceControlsSettingsRowBinding((ConstraintLayout) rootView,
                    layout, enabledText, rowArrow, systemName);
        }
        // For example, if row_arrow is absent, id holds R2.ViewIds.row_arrow, system_name is never
        // searched, and row_arrow's resource name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
