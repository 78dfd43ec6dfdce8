/*
 * Binds a screen with a ConstraintLayout root whose only required child is a RecyclerView. inflate
 * builds it from fragment_wifi_network_details, and bind looks the list up by id. No adapter or
 * layout manager is set here, so that is left to the caller.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R2;

public final class WifiNetworkDetailsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView detailsRecyclerView;

    private WifiNetworkDetailsBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull RecyclerView detailsRecyclerView
    ) {
        this.rootView = rootView;
        this.detailsRecyclerView = detailsRecyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WifiNetworkDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // parent supplies layout params only. The root is added to it when attachToParent is true,
        // which requires a non-null parent, and this happens before bind runs.
        View root = inflater.inflate(R2.LayoutIds.fragment_wifi_network_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static WifiNetworkDetailsBinding bind(@NonNull View rootView) {
        int viewId = R2.ViewIds.detailsRecyclerView;
        RecyclerView detailsRecyclerView = ViewBindings.findChildViewById(rootView, viewId);
        if (detailsRecyclerView == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // This is reached only when the RecyclerView was found; a root that is not a
        // ConstraintLayout throws ClassCastException at this cast.
        return new WifiNetworkDetailsBinding((ConstraintLayout) rootView, detailsRecyclerView);
    }
}
