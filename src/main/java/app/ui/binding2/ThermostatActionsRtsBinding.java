/*
 * Binds the thermostat_actions_rts_dialog layout, whose LinearLayout root holds cool and heat
 * RelativeLayouts, a row layout and an AlarmTextView warning. inflate and inflateAttached build
 * the layout and pass it to bind. bind looks up the four views by R2 id in order and throws a
 * NullPointerException naming the first one that is missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R2;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class ThermostatActionsRtsBinding implements ViewBinding {
    private final LinearLayout root;

    public final RelativeLayout coolLayout;

    public final RelativeLayout heatLayout;

    public final LinearLayout rtsRowLayout;

    public final AlarmTextView scenesRtsWarning;

    private ThermostatActionsRtsBinding(LinearLayout root, RelativeLayout coolLayout,
            RelativeLayout heatLayout, LinearLayout rtsRowLayout, AlarmTextView scenesRtsWarning) {
        this.root = root;
        this.coolLayout = coolLayout;
        this.heatLayout = heatLayout;
        this.rtsRowLayout = rtsRowLayout;
        this.scenesRtsWarning = scenesRtsWarning;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Passes no parent, so the new root gets no layout params from a container and is not
     * attached; the caller must add it wherever it is shown.
     */
    public static ThermostatActionsRtsBinding inflate(LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    public static ThermostatActionsRtsBinding inflateAttached(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attach is false so that inflate returns the new root rather than parent; any attaching
        // is done by hand below.
        View root = inflater.inflate(R2.LayoutIds.thermostat_actions_rts_dialog, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ThermostatActionsRtsBinding bind(View rootView) {
        // Any lookup that fails breaks out to report the id of the missing view.
        int id;
        missingId: {
            id = R2.ViewIds.cool_layout;
            RelativeLayout coolLayout = ViewBindings.findChildViewById(rootView, id);
            if (coolLayout == null) {
                break missingId;
            }

            id = R2.ViewIds.heat_layout;
            RelativeLayout heatLayout = ViewBindings.findChildViewById(rootView, id);
            if (heatLayout == null) {
                break missingId;
            }

            id = R2.ViewIds.rts_row_layout;
            LinearLayout rtsRowLayout = ViewBindings.findChildViewById(rootView, id);
            if (rtsRowLayout == null) {
                break missingId;
            }

            id = R2.ViewIds.scenes_rts_warning;
            AlarmTextView scenesRtsWarning = ViewBindings.findChildViewById(rootView, id);
            if (scenesRtsWarning == null) {
                break missingId;
            }

            // The cast to LinearLayout runs only after all four lookups pass, so a root of another
            // type fails with ClassCastException, not with the missing-view message.
            return new ThermostatActionsRtsBinding((LinearLayout) rootView, coolLayout, heatLayout,
                    rtsRowLayout, scenesRtsWarning);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
