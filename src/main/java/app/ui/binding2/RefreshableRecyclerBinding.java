/*
 * Binds a layout whose root is an AlarmSwipeRefreshLayout containing a loading icon and a
 * RecyclerView. bind finds the icon and then the list, throwing a NullPointerException that names
 * the first missing id. It then casts the root once and stores it as both the private root and the
 * public refreshLayout field.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.commonui.view.AlarmSwipeRefreshLayout;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RefreshableRecyclerBinding implements ViewBinding {
    @NonNull
    private final AlarmSwipeRefreshLayout root;

    @NonNull
    public final BrandedProgressBar loadingIcon;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The same object as root, exposed as a public field so callers can reach the refresh layout
     * by name.
     */
    @NonNull
    public final AlarmSwipeRefreshLayout refreshLayout;

    private RefreshableRecyclerBinding(@NonNull AlarmSwipeRefreshLayout root,
                                       @NonNull BrandedProgressBar loadingIcon, @NonNull RecyclerView recyclerView,
                                       @NonNull AlarmSwipeRefreshLayout refreshLayout) {
        this.root = root;
        this.loadingIcon = loadingIcon;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public AlarmSwipeRefreshLayout getRoot() {
        return root;
    }

    @NonNull
    public static RefreshableRecyclerBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The loading icon is looked up first. If both children are absent, only loading_icon
            // is reported.
            id = ViewIds.loading_icon;
            BrandedProgressBar loadingIcon = (BrandedProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (loadingIcon != null) {
                id = ViewIds.recycler_view;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    // The root is cast only after both lookups, so a wrong root type is detected
                    // only when both children exist.
                    AlarmSwipeRefreshLayout refreshLayout = (AlarmSwipeRefreshLayout) rootView;
                    // The single cast reference is passed twice, so root and refreshLayout are
                    // always the same instance.
                    return new RefreshableRecyclerBinding(refreshLayout, loadingIcon, recyclerView, refreshLayout);
                }
                break missingId;
            }
        }
        // Resolves the name of the id left in place by the failed lookup, either loading_icon or
        // recycler_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
