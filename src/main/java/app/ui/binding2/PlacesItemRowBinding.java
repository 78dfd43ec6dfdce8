/*
 * Wraps one row of a places list whose root is a ConstraintLayout, exposing its edit arrow, fence
 * name and radius texts, an icon and a button. inflate builds the row from the places_item_row
 * layout and passes it to bind, which finds each child by ID in order and throws naming the first
 * one missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R2;
import com.lorvirio.alarmmobile.core.view.RtlImageView;

public final class PlacesItemRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RtlImageView editArrow;

    @NonNull
    public final TextView fenceName;

    @NonNull
    public final TextView fenceRadius;

    @NonNull
    public final ImageView geoFenceIcon;

    /**
     * Refers to the root view itself, so it is the same object getRoot returns.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final Button mockButton;

    private PlacesItemRowBinding(@NonNull ConstraintLayout rootView, @NonNull RtlImageView editArrow,
            @NonNull TextView fenceName, @NonNull TextView fenceRadius, @NonNull ImageView geoFenceIcon,
            @NonNull ConstraintLayout layout, @NonNull Button mockButton) {
        this.rootView = rootView;
        this.editArrow = editArrow;
        this.fenceName = fenceName;
        this.fenceRadius = fenceRadius;
        this.geoFenceIcon = geoFenceIcon;
        this.layout = layout;
        this.mockButton = mockButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlacesItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false lets parent supply layout parameters while leaving the
        // row detached; it is added by hand below only when attachToParent is true, and in that
        // case parent must not be null.
        View root = inflater.inflate(R2.LayoutIds.places_item_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind is the shared step, so a row from inflate and a row inflated elsewhere go through
        // the same checks.
        return bind(root);
    }

    @NonNull
    public static PlacesItemRowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R2.ViewIds.edit_arrow;
            RtlImageView editArrow = ViewBindings.findChildViewById(rootView, id);
            if (editArrow == null) {
                break missingId;
            }

            id = R2.ViewIds.fence_name;
            TextView fenceName = ViewBindings.findChildViewById(rootView, id);
            if (fenceName == null) {
                break missingId;
            }

            id = R2.ViewIds.fence_radius;
            TextView fenceRadius = ViewBindings.findChildViewById(rootView, id);
            if (fenceRadius == null) {
                break missingId;
            }

            id = R2.ViewIds.geo_fence_icon;
            ImageView geoFenceIcon = ViewBindings.findChildViewById(rootView, id);
            if (geoFenceIcon == null) {
                break missingId;
            }

            // Taken by cast instead of lookup because findChildViewById only searches below the
            // root and would never match the root's own ID.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            id = R2.ViewIds.mock_button;
            Button mockButton = ViewBindings.findChildViewById(rootView, id);
            if (mockButton == null) {
                break missingId;
            }

            return new PlacesItemRowBinding((ConstraintLayout) rootView, editArrow, fenceName, fenceRadius,
                    geoFenceIcon, layout, mockButton);
        }
        // id still holds the ID whose lookup came back null; for example a missing fence_radius is
        // reported after edit_arrow and fence_name have passed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
