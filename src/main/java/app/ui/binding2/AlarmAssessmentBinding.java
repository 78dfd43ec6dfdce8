/*
 * Turns an already inflated alarm assessment view tree into a set of typed references. The root is
 * cast to ConstraintLayout and the thumbnails RecyclerView is found directly. Three included
 * sub-layouts are found as plain views and wrapped by their own binding classes' bind methods. The
 * class has no inflate method, so callers inflate the layout themselves and pass its root to bind.
 * Lookups run in a fixed order and stop at the first missing view, which is reported in a
 * NullPointerException.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ViewIds;

public final class AlarmAssessmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final NearbyDevicesBinding2 deviceLocation;

    @NonNull
    public final RecentEventsBinding recentEvents;

    @NonNull
    public final RecyclerView thumbnails;

    @NonNull
    public final VerbalPasscodeBinding verbalPasscode;

    private AlarmAssessmentBinding(@NonNull ConstraintLayout root,
            @NonNull NearbyDevicesBinding2 deviceLocation, @NonNull RecentEventsBinding recentEvents,
            @NonNull RecyclerView thumbnails, @NonNull VerbalPasscodeBinding verbalPasscode) {
        this.root = root;
        this.deviceLocation = deviceLocation;
        this.recentEvents = recentEvents;
        this.thumbnails = thumbnails;
        this.verbalPasscode = verbalPasscode;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static AlarmAssessmentBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up at each step, so that when control leaves the labeled block
        // the error message names the view whose lookup failed.
        int id;
        missingId: {
            id = ViewIds.alarm_assessment_device_location;
            View deviceLocation = ViewBindings.findChildViewById(rootView, id);
            if (deviceLocation != null) {
                // The nested binding is built as soon as its container is found. A view missing
                // inside the included layout is therefore reported by that binding's bind before
                // the later IDs here are checked.
                NearbyDevicesBinding2 binding_deviceLocation = NearbyDevicesBinding2.bind(deviceLocation);
                id = ViewIds.alarm_assessment_recent_events;
                View recentEvents = ViewBindings.findChildViewById(rootView, id);
                if (recentEvents != null) {
                    RecentEventsBinding binding_recentEvents = RecentEventsBinding.bind(recentEvents);
                    id = ViewIds.alarm_assessment_thumbnails;
                    RecyclerView thumbnails = ViewBindings.findChildViewById(rootView, id);
                    if (thumbnails != null) {
                        id = ViewIds.alarm_assessment_verbal_passcode;
                        View verbalPasscode = ViewBindings.findChildViewById(rootView, id);
                        if (verbalPasscode != null) {
                            VerbalPasscodeBinding binding_verbalPasscode = VerbalPasscodeBinding.bind(verbalPasscode);
                            // The cast requires the layout's top-level element to be a
                            // ConstraintLayout; any other root type throws ClassCastException here
                            // instead of the missing-view error.
                            return new AlarmAssessmentBinding((ConstraintLayout) rootView, binding_deviceLocation,
                                    binding_recentEvents, thumbnails, binding_verbalPasscode);
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // getResourceName turns the integer ID that failed into its full resource name, so the
        // message shows a readable identifier instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
