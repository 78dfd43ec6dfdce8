/*
 * Answers LayoutInfo queries against a RecyclerView layout manager that is resolved fresh on each
 * call. Grid and staggered managers report their own span counts, and any other manager reports 1.
 * Staggered grids return per-span arrays, which the find methods reduce with a minimum for first
 * positions and a maximum for last ones. Every other manager is cast to LinearLayoutManager, which
 * covers GridLayoutManager, so other types throw ClassCastException and a null manager throws
 * NullPointerException.
 */
package app.ui.layout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

// For staggered grids, positions are the extreme value across all spans.
public class LayoutManagerHelper implements LayoutInfo {
    /**
     * Used only when the object was built without a RecyclerView.
     */
    protected RecyclerView.LayoutManager fallbackLayoutManager;
    protected RecyclerView recyclerView;

    /**
     * The view's manager at construction becomes the fallback, but while recyclerView is set the
     * view's current manager is used instead, so a later setLayoutManager is picked up.
     */
    public LayoutManagerHelper(RecyclerView recyclerView) {
        this(recyclerView.getLayoutManager());
        this.recyclerView = recyclerView;
    }

    public LayoutManagerHelper(RecyclerView.LayoutManager fallbackLayoutManager) {
        this.fallbackLayoutManager = fallbackLayoutManager;
    }

    /**
     * Prefers the attached view's current manager; the fallback is consulted only when no
     * RecyclerView was given.
     */
    private RecyclerView.LayoutManager resolveLayoutManager() {
        RecyclerView attachedRecyclerView = this.recyclerView;
        return attachedRecyclerView != null ? attachedRecyclerView.getLayoutManager() : this.fallbackLayoutManager;
    }

    @Override
    public int getSpanCount() {
        RecyclerView.LayoutManager layoutManager = resolveLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        // Linear and any other managers count as a single span.
        return 1;
    }

    @Override
    public int findFirstCompletelyVisiblePosition() {
        RecyclerView.LayoutManager layoutManager = resolveLayoutManager();
        if (!(layoutManager instanceof StaggeredGridLayoutManager)) {
            return ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
        }
        StaggeredGridLayoutManager gridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
        int[] into = gridLayoutManager.findFirstCompletelyVisibleItemPositions(null);
        int result = into[0];
        // Example with three spans reporting [4, 2, 5]: the loop keeps 2. A span with nothing
        // completely visible reports RecyclerView.NO_POSITION (-1), which wins this minimum.
        for (int i = 1; i < getSpanCount(); i++) {
            int current = gridLayoutManager.findFirstCompletelyVisibleItemPositions(null)[i];
            if (current < result) {
                result = current;
            }
        }
        return result;
    }

    @Override
    public int findLastVisiblePosition() {
        RecyclerView.LayoutManager layoutManager = resolveLayoutManager();
        if (!(layoutManager instanceof StaggeredGridLayoutManager)) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        StaggeredGridLayoutManager gridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
        int[] into = gridLayoutManager.findLastVisibleItemPositions(null);
        int result = into[0];
        // Maximum across spans: [7, 9, 8] gives 9, and a span reporting -1 never wins here unless
        // all spans do.
        for (int i = 1; i < getSpanCount(); i++) {
            int current = gridLayoutManager.findLastVisibleItemPositions(null)[i];
            if (current > result) {
                result = current;
            }
        }
        return result;
    }

    @Override
    public int findLastCompletelyVisiblePosition() {
        RecyclerView.LayoutManager layoutManager = resolveLayoutManager();
        if (!(layoutManager instanceof StaggeredGridLayoutManager)) {
            return ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
        }
        StaggeredGridLayoutManager gridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
        int[] into = gridLayoutManager.findLastCompletelyVisibleItemPositions(null);
        int result = into[0];
        // Same maximum, taken over each span's last completely visible position.
        for (int i = 1; i < getSpanCount(); i++) {
            int current = gridLayoutManager.findLastCompletelyVisibleItemPositions(null)[i];
            if (current > result) {
                result = current;
            }
        }
        return result;
    }

    @Override
    public int findFirstVisiblePosition() {
        RecyclerView.LayoutManager layoutManager = resolveLayoutManager();
        if (!(layoutManager instanceof StaggeredGridLayoutManager)) {
            return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        }
        StaggeredGridLayoutManager gridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
        int[] into = gridLayoutManager.findFirstVisibleItemPositions(null);
        int result = into[0];
        // Minimum over each span's first partly visible position, as in the completely visible
        // variant.
        for (int i = 1; i < getSpanCount(); i++) {
            int current = gridLayoutManager.findFirstVisibleItemPositions(null)[i];
            if (current < result) {
                result = current;
            }
        }
        return result;
    }

    @Override
    public int getOrientation() {
        RecyclerView.LayoutManager layoutManager = resolveLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so grids take this branch too.
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).getOrientation();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) layoutManager).getOrientation();
        }
        // Other managers default to 1, the value of RecyclerView.VERTICAL.
        return 1;
    }
}
