/*
 * Binds an already inflated ConstraintLayout that holds a RecyclerView and an
 * AlarmSwipeRefreshLayout. bind looks them up by recycler_view and then swipe_to_refresh_layout,
 * and throws naming the first ID it did not find.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmSwipeRefreshLayout;

public final class SwipeRecyclerBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AlarmSwipeRefreshLayout swipeToRefreshLayout;

    private SwipeRecyclerBinding(@NonNull ConstraintLayout root,
            @NonNull RecyclerView recyclerView,
            @NonNull AlarmSwipeRefreshLayout swipeToRefreshLayout) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.swipeToRefreshLayout = swipeToRefreshLayout;
    }

    public static SwipeRecyclerBinding bind(@NonNull View rootView) {
        // Both lookups search all descendants of rootView, so the RecyclerView is found whether it
        // sits inside the swipe layout or beside it.
        int id = R.id.recycler_view;

        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView,id);
        
        if (recyclerView != null) {
            id = R.id.swipe_to_refresh_layout;

            AlarmSwipeRefreshLayout swipeToRefreshLayout = (AlarmSwipeRefreshLayout) ViewBindings.findChildViewById(rootView,id);
            
            if (swipeToRefreshLayout != null) {
                // A root that is not a ConstraintLayout fails this cast only after both children
                // are found.
                return new SwipeRecyclerBinding((ConstraintLayout) rootView, recyclerView, swipeToRefreshLayout);
            }
        }

        throw new NullPointerException(String.format("Missing required view with ID: %s",rootView.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
