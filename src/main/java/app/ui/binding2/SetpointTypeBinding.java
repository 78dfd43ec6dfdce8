/*
 * Binds a setpoint row made of a type icon, a setpoint text, down and up chevron images, and an
 * action text, all under a ConstraintLayout root. The class has no inflate, so callers pass an
 * existing root to bind. bind resolves the five children in a fixed order and constructs the
 * binding only when each is present.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.core.view.RtlImageView;

import app.resources2.R2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SetpointTypeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView setpointTypeIcon;

    /**
     * Both chevron fields share one type, and the constructor relies on argument position, so the
     * down chevron must stay the second argument and the up chevron the fourth.
     */
    @NonNull
    public final RtlImageView temperatureDownChevron;

    @NonNull
    public final AlarmTextView temperatureSetpoint;

    @NonNull
    public final RtlImageView temperatureUpChevron;

    @NonNull
    public final AlarmTextView whenSetpointTypeActionText;

    private SetpointTypeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView setpointTypeIcon,
            @NonNull RtlImageView temperatureDownChevron,
            @NonNull AlarmTextView temperatureSetpoint,
            @NonNull RtlImageView temperatureUpChevron,
            @NonNull AlarmTextView whenSetpointTypeActionText) {
        this.rootView = rootView;
        this.setpointTypeIcon = setpointTypeIcon;
        this.temperatureDownChevron = temperatureDownChevron;
        this.temperatureSetpoint = temperatureSetpoint;
        this.temperatureUpChevron = temperatureUpChevron;
        this.whenSetpointTypeActionText = whenSetpointTypeActionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SetpointTypeBinding bind(@NonNull View rootView) {
        // Every required child view must be present; a missing one leads to the exception below.
        int id;
        // Lookup order is icon, down chevron, setpoint text, up chevron, action text; for example,
        // a root missing both chevrons reports the down chevron because its check runs first.
        missingId: {
            id = R2.ViewIds.setpoint_type_icon;
            ImageView setpointTypeIcon = ViewBindings.findChildViewById(rootView, id);
            if (setpointTypeIcon == null) {
                break missingId;
            }

            id = R2.ViewIds.temperature_down_chevron;
            RtlImageView temperatureDownChevron = ViewBindings.findChildViewById(rootView, id);
            if (temperatureDownChevron == null) {
                break missingId;
            }

            id = R2.ViewIds.temperature_setpoint;
            AlarmTextView temperatureSetpoint = ViewBindings.findChildViewById(rootView, id);
            if (temperatureSetpoint == null) {
                break missingId;
            }

            id = R2.ViewIds.temperature_up_chevron;
            RtlImageView temperatureUpChevron = ViewBindings.findChildViewById(rootView, id);
            if (temperatureUpChevron == null) {
                break missingId;
            }

            id = R2.ViewIds.when_setpoint_type_action_text;
            AlarmTextView whenSetpointTypeActionText = ViewBindings.findChildViewById(rootView, id);
            if (whenSetpointTypeActionText == null) {
                break missingId;
            }

            // The root cast assumes a ConstraintLayout; any other root type throws
            // ClassCastException rather than the missing-view exception.
            return new SetpointTypeBinding((ConstraintLayout) rootView, setpointTypeIcon,
                    temperatureDownChevron, temperatureSetpoint, temperatureUpChevron,
                    whenSetpointTypeActionText);
        }
        // Reached only by a break; id still holds the failed lookup's id, and the resulting name
        // is appended to the fixed prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
