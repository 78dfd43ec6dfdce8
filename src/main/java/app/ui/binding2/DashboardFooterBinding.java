/*
 * Inflates or binds the dashboard footer layout, whose LinearLayout root must contain a single
 * required image view. inflate hands the new root to bind, and bind either returns both references
 * or throws when the image is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class DashboardFooterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView dashboardFooterImage;

    private DashboardFooterBinding(@NonNull LinearLayout root,
            @NonNull ImageView dashboardFooterImage) {
        this.root = root;
        this.dashboardFooterImage = dashboardFooterImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DashboardFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and adds the root manually only when asked; parent must then be
        // non-null for addView.
        View root = inflater.inflate(LayoutIds.dashboard_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DashboardFooterBinding bind(@NonNull View rootView) {
        // There is only one required child, so a plain null check replaces the labeled-block
        // pattern used for multi-view layouts.
        int id = ViewIds.dashboard_footer_image;
        ImageView dashboardFooterImage = ViewBindings.findChildViewById(rootView, id);
        if (dashboardFooterImage == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Requires the root to be a LinearLayout; any other root type fails with
        // ClassCastException.
        return new DashboardFooterBinding((LinearLayout) rootView, dashboardFooterImage);
    }
}
