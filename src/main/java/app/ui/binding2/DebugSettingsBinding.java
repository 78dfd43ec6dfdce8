/*
 * Binds the seven required child views of a ConstraintLayout into one typed holder: four
 * AlarmTextView labels, a BrandedSeekBar and two BrandedSwitch controls. There is no inflate here,
 * so callers inflate the layout themselves and pass its root to bind. bind looks up each child by
 * id, throws naming the first one missing, and otherwise builds the instance. getRoot returns the
 * view that bind received.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedSeekBar;
import com.lorvirio.alarmmobile.commonui.view.BrandedSwitch;

public final class DebugSettingsBinding implements ViewBinding {
    /**
     * The same object that was passed to bind, reachable only through getRoot.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final AlarmTextView labelDisableActivityChecks;

    @NonNull
    public final AlarmTextView labelMockLocationDelay;

    @NonNull
    public final AlarmTextView labelShowAllFences;

    @NonNull
    public final AlarmTextView mockDelayValue;

    @NonNull
    public final BrandedSeekBar mockLocationDelay;

    @NonNull
    public final BrandedSwitch switchDisableActivityChecks;

    @NonNull
    public final BrandedSwitch switchShowAllFences;

    /**
     * Only bind calls this, and only once every lookup has returned non-null, so no field is ever
     * null.
     */
    private DebugSettingsBinding(@NonNull ConstraintLayout root,
            @NonNull AlarmTextView labelDisableActivityChecks, @NonNull AlarmTextView labelMockLocationDelay,
            @NonNull AlarmTextView labelShowAllFences, @NonNull AlarmTextView mockDelayValue,
            @NonNull BrandedSeekBar mockLocationDelay, @NonNull BrandedSwitch switchDisableActivityChecks,
            @NonNull BrandedSwitch switchShowAllFences) {
        this.root = root;
        this.labelDisableActivityChecks = labelDisableActivityChecks;
        this.labelMockLocationDelay = labelMockLocationDelay;
        this.labelShowAllFences = labelShowAllFences;
        this.mockDelayValue = mockDelayValue;
        this.mockLocationDelay = mockLocationDelay;
        this.switchDisableActivityChecks = switchDisableActivityChecks;
        this.switchShowAllFences = switchShowAllFences;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DebugSettingsBinding bind(@NonNull View view) {
        // Each branch overwrites id before its lookup, so when a check fails, id still names the
        // view that was absent.
        int id;
        id = app.resources2.R2.ViewIds.label_disable_activity_checks;
        // Searches the children of view, not view itself. A null result means that no child
        // carries that id or that view has no children.
        AlarmTextView labelDisableActivityChecks = ViewBindings.findChildViewById(view, id);
        if (labelDisableActivityChecks != null) {
            id = app.resources2.R2.ViewIds.label_mock_location_delay;
            AlarmTextView labelMockLocationDelay = ViewBindings.findChildViewById(view, id);
            if (labelMockLocationDelay != null) {
                id = app.resources2.R2.ViewIds.label_show_all_fences;
                AlarmTextView labelShowAllFences = ViewBindings.findChildViewById(view, id);
                if (labelShowAllFences != null) {
                    id = app.resources2.R2.ViewIds.mock_delay_value;
                    AlarmTextView mockDelayValue = ViewBindings.findChildViewById(view, id);
                    if (mockDelayValue != null) {
                        id = app.resources2.R2.ViewIds.mock_location_delay;
                        // The declared type comes from the assignment target. A child whose id
                        // matches but whose class differs fails here with ClassCastException, not
                        // with the missing-view error.
                        BrandedSeekBar mockLocationDelay = ViewBindings.findChildViewById(view, id);
                        if (mockLocationDelay != null) {
                            id = app.resources2.R2.ViewIds.switch_disable_activity_checks;
                            BrandedSwitch switchDisableActivityChecks = ViewBindings.findChildViewById(view, id);
                            if (switchDisableActivityChecks != null) {
                                id = app.resources2.R2.ViewIds.switch_show_all_fences;
                                BrandedSwitch switchShowAllFences = ViewBindings.findChildViewById(view, id);
                                if (switchShowAllFences != null) {
                                    // The root cast assumes view is a ConstraintLayout and throws
                                    // ClassCastException otherwise; it runs only after all seven
                                    // children were found.
                                    return new DebugSettingsBinding((ConstraintLayout) view, labelDisableActivityChecks,
                                            labelMockLocationDelay, labelShowAllFences, mockDelayValue, mockLocationDelay,
                                            switchDisableActivityChecks, switchShowAllFences);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the first four lookups succeed and mock_location_delay returns null, id
        // still equals mock_location_delay, so the message ends with that view's full resource
        // name.
        String missingId = view.getResources().getResourceName(id);
        // Throwing keeps a missing required view from surfacing later as a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
