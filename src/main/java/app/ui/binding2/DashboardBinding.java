/*
 * Binds a LinearLayout root holding a recycler view, a swipe-refresh layout, a footer image, an
 * overlay view and two card views. bind resolves six IDs in a fixed order and returns a binding
 * only when all are present; otherwise it throws with the resource name of the first missing one.
 * The fields are final and filled once, so they keep pointing at the views found at bind time.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.view.DashboardRecyclerView;
import com.lorvirio.alarmmobile.android.view.DashboardSwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DashboardBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final CardView mainCard;
    public final ImageView dashboardFooterImage;
    public final DashboardRecyclerView recyclerView;
    public final DashboardSwipeRefreshLayout swipeRefreshLayout;
    public final View screenOverlay;

    public final CardView priteRaCard;

    private DashboardBinding(LinearLayout rootView, CardView mainCard, ImageView dashboardFooterImage, DashboardRecyclerView recyclerView, DashboardSwipeRefreshLayout swipeRefreshLayout, View screenOverlay, CardView priteRaCard) {
        this.rootView = rootView;
        this.mainCard = mainCard;
        this.dashboardFooterImage = dashboardFooterImage;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.screenOverlay = screenOverlay;
        this.priteRaCard = priteRaCard;
    }
    public static DashboardBinding bind(View view) {
        int id;
        // mainCard is filled from the view with ID cancel_verify_main_layout, and that view must
        // be a CardView. Renaming the field or the ID in the layout means keeping this pairing in
        // step.
        id = ViewIds.cancel_verify_main_layout;
        CardView mainCard = ViewBindings.findChildViewById(view, id);
        if (mainCard != null) {
            id = ViewIds.dashboard_footer_image_sticky;
            ImageView dashboardFooterImage = ViewBindings.findChildViewById(view, id);
            if (dashboardFooterImage != null) {
                id = ViewIds.dashboard_recycler_view;
                DashboardRecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
                if (recyclerView != null) {
                    id = ViewIds.dashboard_swipe_refresh_view;
                    DashboardSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(view, id);
                    if (swipeRefreshLayout != null) {
                        id = ViewIds.screen_overlay;
                        View screenOverlay = ViewBindings.findChildViewById(view, id);
                        if (screenOverlay != null) {
                            // priteRaCard is read from standalone_panic_messages_layout and must
                            // be a CardView; a view of another class under this ID throws
                            // ClassCastException on assignment instead of reaching the null check.
                            id = ViewIds.standalone_panic_messages_layout;
                            CardView priteRaCard = ViewBindings.findChildViewById(view, id);
                            if (priteRaCard != null) {
                                return new DashboardBinding((LinearLayout) view, mainCard, dashboardFooterImage, recyclerView, swipeRefreshLayout, screenOverlay, priteRaCard);
                            }
                        }
                    }
                }
            }
        }
        // If, for example, every view but the overlay is present, `id` still holds screen_overlay
        // here and the message names that resource.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
