/*
 * Binds a location tile laid out under a ConstraintLayout root. The tile holds a map view with its
 * progress bar and loading overlay, four text views for name, status, time and an error message, a
 * no-location icon, a content view and a nested header. inflate creates the view tree from its
 * layout and hands the root to bind. bind finds each child by ID in a fixed order and builds the
 * binding only when all ten are present. The header is kept as its own TileHeaderBinding, so its
 * children are reached through tileHeader rather than through fields here.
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

import resources.R;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;
import com.lorvirio.alarmmobile.core.view.RtlImageView;
import com.google.android.gms.maps.MapView;

public final class AmbientCareGiverLocationTileBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MapView dynamicMap;

    @NonNull
    public final BrandedProgressBar dynamicMapProgressBar;

    @NonNull
    public final AlarmTextView locationErrorMessage;

    @NonNull
    public final AlarmTextView locationName;

    @NonNull
    public final AlarmTextView locationStatus;

    @NonNull
    public final AlarmTextView locationTime;

    @NonNull
    public final View mapLoadingOverlay;

    @NonNull
    public final RtlImageView noLocationIcon;

    @NonNull
    public final View tileContent;

    /**
     * Wraps the view with the tile_header ID; bind creates it only after that view has been found.
     */
    @NonNull
    public final TileHeaderBinding tileHeader;

    private AmbientCareGiverLocationTileBinding(@NonNull ConstraintLayout rootView,
            @NonNull MapView dynamicMap, @NonNull BrandedProgressBar dynamicMapProgressBar,
            @NonNull AlarmTextView locationErrorMessage, @NonNull AlarmTextView locationName,
            @NonNull AlarmTextView locationStatus, @NonNull AlarmTextView locationTime,
            @NonNull View mapLoadingOverlay, @NonNull RtlImageView noLocationIcon,
            @NonNull View tileContent, @NonNull TileHeaderBinding tileHeader) {
        this.rootView = rootView;
        this.dynamicMap = dynamicMap;
        this.dynamicMapProgressBar = dynamicMapProgressBar;
        this.locationErrorMessage = locationErrorMessage;
        this.locationName = locationName;
        this.locationStatus = locationStatus;
        this.locationTime = locationTime;
        this.mapLoadingOverlay = mapLoadingOverlay;
        this.noLocationIcon = noLocationIcon;
        this.tileContent = tileContent;
        this.tileHeader = tileHeader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToRoot false even when attaching, so the parent only supplies layout
     * parameters. When attachToParent is true, parent must be non-null, because addView is then
     * called on it directly.
     */
    @NonNull
    public static AmbientCareGiverLocationTileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ambient_care_giver_location_tile_view, parent, false);
        if (attachToParent) {
            // Adding the view here, rather than letting the inflater attach it, keeps the returned
            // view as the inflated ConstraintLayout root that bind needs, instead of the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AmbientCareGiverLocationTileBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its ID.
        int id;
        // id is overwritten before each lookup, so after a break it holds the ID of the first
        // child that was not found; control only passes this block through such a break.
        missingId: {
            id = R.id.dynamic_map;
            MapView dynamicMap = ViewBindings.findChildViewById(rootView, id);
            if (dynamicMap == null) {
                break missingId;
            }

            id = R.id.dynamic_map_progress_bar;
            BrandedProgressBar dynamicMapProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (dynamicMapProgressBar == null) {
                break missingId;
            }

            id = R.id.location_error_message;
            AlarmTextView locationErrorMessage = ViewBindings.findChildViewById(rootView, id);
            if (locationErrorMessage == null) {
                break missingId;
            }

            id = R.id.location_name;
            AlarmTextView locationName = ViewBindings.findChildViewById(rootView, id);
            if (locationName == null) {
                break missingId;
            }

            id = R.id.location_status;
            AlarmTextView locationStatus = ViewBindings.findChildViewById(rootView, id);
            if (locationStatus == null) {
                break missingId;
            }

            id = R.id.location_time;
            AlarmTextView locationTime = ViewBindings.findChildViewById(rootView, id);
            if (locationTime == null) {
                break missingId;
            }

            id = R.id.map_loading_overlay;
            View mapLoadingOverlay = ViewBindings.findChildViewById(rootView, id);
            if (mapLoadingOverlay == null) {
                break missingId;
            }

            id = R.id.no_location_icon;
            RtlImageView noLocationIcon = ViewBindings.findChildViewById(rootView, id);
            if (noLocationIcon == null) {
                break missingId;
            }

            id = R.id.tile_content;
            View tileContent = ViewBindings.findChildViewById(rootView, id);
            if (tileContent == null) {
                break missingId;
            }

            id = R.id.tile_header;
            View tileHeader = ViewBindings.findChildViewById(rootView, id);
            if (tileHeader == null) {
                break missingId;
            }
            // The nested binding is created from the header view found just above. That binding,
            // not the raw view, is what the constructor receives and what tileHeader exposes.
            TileHeaderBinding binding_tileHeader = TileHeaderBinding.bind(tileHeader);

            // The cast requires the bound root to be a ConstraintLayout; any other root type
            // throws ClassCastException once all ten lookups have passed.
            return new AmbientCareGiverLocationTileBinding((ConstraintLayout) rootView, dynamicMap,
                    dynamicMapProgressBar, locationErrorMessage, locationName, locationStatus,
                    locationTime, mapLoadingOverlay, noLocationIcon, tileContent,
                    binding_tileHeader);
        }
        // Converts the failing ID to its resource name for the message. A missing overlay, for
        // example, gives a name of the form package:id/map_loading_overlay.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
