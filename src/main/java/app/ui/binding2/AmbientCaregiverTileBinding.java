/*
 * Wraps the ambient caregiver activity tile layout so callers can reach its no-data icon, steps
 * progress bar, steps summary text and icon, and nested header without repeating view lookups. A
 * binding comes from inflate, which inflates the layout and hands its root to bind, or from bind
 * called directly on a root that is already inflated. bind finds each child by id in a fixed order
 * and stops at the first one that is absent, so a binding object exists only once every field has
 * been found. All fields are final and are set once in the private constructor.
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

import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.widgets.AmbientProgressBarView;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.core.view.RtlImageView;

import app.resources2.R2;

/**
 * The view binding for a tile view presenting Ambient Care Giver activity.
 */
public final class AmbientCaregiverTileBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RtlImageView noActivityDataIcon;

    @NonNull
    public final AmbientProgressBarView stepsProgressBar;

    @NonNull
    public final AlarmTextView stepsSummary;

    @NonNull
    public final RtlImageView stepsSummaryIcon;

    @NonNull
    public final TileHeaderBinding tileHeader;

    /**
     * Private so that instances are built only by bind, after every view has been found.
     */
    private AmbientCaregiverTileBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull RtlImageView noActivityDataIcon,
                                        @NonNull AmbientProgressBarView stepsProgressBar,
                                        @NonNull AlarmTextView stepsSummary,
                                        @NonNull RtlImageView stepsSummaryIcon,
                                        @NonNull TileHeaderBinding tileHeader) {
        this.rootView = rootView;
        this.noActivityDataIcon = noActivityDataIcon;
        this.stepsProgressBar = stepsProgressBar;
        this.stepsSummary = stepsSummary;
        this.stepsSummaryIcon = stepsSummaryIcon;
        this.tileHeader = tileHeader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AmbientCaregiverTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the call returns the layout's own root rather than
        // the parent. The parent still supplies layout params, and attaching is done by hand
        // below.
        View root = inflater.inflate(R2.LayoutIds.ambient_care_giver_activity_tile_view, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AmbientCaregiverTileBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // The labeled block lets any failed lookup skip the constructor call and jump to the error
        // path. At that point id still holds the id that failed.
        missingId: {
            id = R2.ViewIds.no_activity_data_icon;
            RtlImageView noActivityDataIcon = ViewBindings.findChildViewById(rootView, id);
            if (noActivityDataIcon == null) {
                break missingId;
            }

            id = R2.ViewIds.steps_progress_bar;
            AmbientProgressBarView stepsProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (stepsProgressBar == null) {
                break missingId;
            }

            id = R2.ViewIds.steps_summary;
            AlarmTextView stepsSummary = ViewBindings.findChildViewById(rootView, id);
            if (stepsSummary == null) {
                break missingId;
            }

            id = R2.ViewIds.steps_summary_icon;
            RtlImageView stepsSummaryIcon = ViewBindings.findChildViewById(rootView, id);
            if (stepsSummaryIcon == null) {
                break missingId;
            }

            id = R2.ViewIds.tile_header;
            // The header is found as a plain View because it is the root of a nested layout.
            // TileHeaderBinding.bind resolves that layout's own children.
            View tileHeader = ViewBindings.findChildViewById(rootView, id);
            if (tileHeader == null) {
                break missingId;
            }
            TileHeaderBinding binding_tileHeader = TileHeaderBinding.bind(tileHeader);

            // The cast requires the root to be a ConstraintLayout. Any other root type throws
            // ClassCastException here, even when every child was found.
            return new AmbientCaregiverTileBinding((ConstraintLayout) rootView, noActivityDataIcon, stepsProgressBar,
                    stepsSummary, stepsSummaryIcon, binding_tileHeader);
        }
        // Reached only through a break. For example, if steps_summary is absent, the two lookups
        // before it succeed, id is left at R2.ViewIds.steps_summary, and that resource name goes
        // into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
