/*
 * Binds a thermostat header whose LinearLayout root holds four status icons. bind checks their IDs
 * in field order and throws a NullPointerException naming the first one that is absent.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.resources2.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ThermostatHeaderBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Each icon field comes from an ID prefixed thermostat_header_; this one is
     * thermostat_header_event_transparency_icon.
     */
    public final ImageView eventTransparencyIcon;

    public final ImageView issueIcon;

    public final ImageView rtsIcon;

    public final ImageView warningIcon;

    private ThermostatHeaderBinding(LinearLayout rootView,
            ImageView eventTransparencyIcon, ImageView issueIcon,
            ImageView rtsIcon, ImageView warningIcon) {
        this.rootView = rootView;
        this.eventTransparencyIcon = eventTransparencyIcon;
        this.issueIcon = issueIcon;
        this.rtsIcon = rtsIcon;
        this.warningIcon = warningIcon;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No inflate method exists, so callers pass a root inflated or included elsewhere. Children
     * are searched below rootView, not in rootView itself.
     */
    public static ThermostatHeaderBinding bind(View rootView) {
        int id;
        missingId: {
            id = ViewIds.thermostat_header_event_transparency_icon;
            ImageView eventTransparencyIcon = ViewBindings.findChildViewById(rootView, id);
            if (eventTransparencyIcon == null) {
                break missingId;
            }

            id = ViewIds.thermostat_header_issue_icon;
            ImageView issueIcon = ViewBindings.findChildViewById(rootView, id);
            if (issueIcon == null) {
                break missingId;
            }

            // If both the rts and warning icons are missing, this lookup fails first and the
            // message names thermostat_header_rts_icon.
            id = ViewIds.thermostat_header_rts_icon;
            ImageView rtsIcon = ViewBindings.findChildViewById(rootView, id);
            if (rtsIcon == null) {
                break missingId;
            }

            id = ViewIds.thermostat_header_warning_icon;
            ImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
            if (warningIcon == null) {
                break missingId;
            }

            // The cast happens after all four lookups, so a root that is not a LinearLayout but
            // has every icon present fails with a ClassCastException.
            return new ThermostatHeaderBinding((LinearLayout) rootView, eventTransparencyIcon,
                    issueIcon, rtsIcon, warningIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
