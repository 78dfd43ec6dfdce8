/*
 * Inflates or binds a tile layout with a ConstraintLayout root, a custom feeling image view and an
 * included header wrapped by its own binding. inflate builds the view tree from a fixed layout
 * resource and hands it to bind, which resolves the children in order and throws if any is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorvirio.alarmmobile.android.feature.ambient.core.widgets.AmbientFeelingImageView;

import app.resources2.R2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeelingTileBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AmbientFeelingImageView feelingStatusView;

    @NonNull
    public final TileHeaderBinding tileHeader;

    private FeelingTileBinding(@NonNull ConstraintLayout rootView,
            @NonNull AmbientFeelingImageView feelingStatusView,
            @NonNull TileHeaderBinding tileHeader) {
        this.rootView = rootView;
        this.feelingStatusView = feelingStatusView;
        this.tileHeader = tileHeader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeelingTileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets a non-null parent supply layout params; the
        // view is attached below only when asked, and attachToParent true requires a non-null
        // parent or addView fails with a NullPointerException.
        View root = inflater.inflate(R2.LayoutIds.ambient_care_giver_feeling_tile_view, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeelingTileBinding bind(@NonNull View rootView) {
        // Every required child view must be present; a missing one leads to the exception below.
        int id;
        missingId: {
            id = R2.ViewIds.feeling_status_view;
            AmbientFeelingImageView feelingStatusView = ViewBindings.findChildViewById(rootView, id);
            if (feelingStatusView == null) {
                break missingId;
            }

            id = R2.ViewIds.tile_header;
            View tileHeader = ViewBindings.findChildViewById(rootView, id);
            if (tileHeader == null) {
                break missingId;
            }
            // Any missing view inside the header layout surfaces as the header binding's own
            // exception, not this one.
            TileHeaderBinding tileHeaderBinding = TileHeaderBinding.bind(tileHeader);

            // The cast assumes the inflated root is a ConstraintLayout; another root type throws
            // ClassCastException.
            return new FeelingTileBinding((ConstraintLayout) rootView, feelingStatusView,
                    tileHeaderBinding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
