/*
 * Snaps RecyclerView items to an edge chosen by a Gravity value instead of always centering them
 * as LinearSnapHelper does. findSnapView picks the view to settle on. calculateDistanceToFinalSnap
 * returns the x and y scroll needed to align that view's start or end with the padded container
 * edge. Both methods read the attached RecyclerView and reuse cached OrientationHelpers, so
 * attachToRecyclerView must run before any snapping.
 */
package snap;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;

public class GravitySnapHelper extends LinearSnapHelper {
    /**
     * May hold any Gravity constant. Values other than START, END, TOP and BOTTOM fall back to
     * LinearSnapHelper's centering in findSnapView.
     */
    private int gravity;
    /**
     * Both helpers are created lazily by their getters and then reused for the rest of this
     * instance's life, whichever layout manager later calls pass.
     */
    private OrientationHelper horizontalHelper;
    private OrientationHelper verticalHelper;
    /**
     * Selects which edges computeDistance compares; attachToRecyclerView sets it to false on each
     * non-null attach.
     */
    private boolean reverseLayout;
    private RecyclerView recyclerView;

    @SuppressLint("RtlHardcoded")
    public GravitySnapHelper(int gravity) {
        this.gravity = gravity;
        // Absolute LEFT/RIGHT are stored as relative START/END.
        if (gravity == Gravity.LEFT) {
            this.gravity = Gravity.START;
        } else if (gravity == Gravity.RIGHT) {
            this.gravity = Gravity.END;
        }
    }

    /**
     * Needs recyclerView attached with an adapter. For a LinearLayoutManager the answer comes from
     * comparing findLastCompletelyVisibleItemPosition() with the last adapter index, not from the manager's orientation. Other
     * managers are asked directly.
     */
    private boolean hasHorizontalScroll(RecyclerView.LayoutManager layoutManager) {
        boolean canScroll;
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            canScroll = linearLayoutManager.findLastCompletelyVisibleItemPosition() < recyclerView.getAdapter().getItemCount() - 1;
        } else {
            canScroll = layoutManager.canScrollHorizontally();
        }
        return canScroll;
    }

    /**
     * Uses the same test as hasHorizontalScroll. A LinearLayoutManager counts as scrollable while
     * its last fully visible position is before the last adapter index, for example 7 < 9 with ten
     * items. Other managers report canScrollVertically().
     */
    private boolean hasVerticalScroll(RecyclerView.LayoutManager layoutManager) {
        boolean canScroll;
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            canScroll = linearLayoutManager.findLastCompletelyVisibleItemPosition() < recyclerView.getAdapter().getItemCount() - 1;
        } else {
            canScroll = layoutManager.canScrollVertically();
        }
        return canScroll;
    }

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) {
        // Stored before calling super because the base class snaps the existing view during
        // attach. That path reaches hasHorizontalScroll and hasVerticalScroll, which read this
        // field and its adapter.
        this.recyclerView = recyclerView;
        if (recyclerView != null) {
            reverseLayout = false;
        }
        super.attachToRecyclerView(recyclerView);
    }

    @Nullable
    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        // Index 0 is the horizontal distance and index 1 the vertical one. An axis that fails its
        // scroll check gets 0, so no movement is requested along it.
        int[] out = new int[2];
        if (hasHorizontalScroll(layoutManager)) {
            // START aligns the target's start edge; with reverseLayout false, a decorated start of
            // 40 and start padding of 16 give 24. Other gravities align the end edge instead.
            if (gravity == Gravity.START) {
                out[0] = computeDistanceWithReverse(targetView, getHorizontalHelper(layoutManager));
            } else {
                out[0] = computeDistance(targetView, getHorizontalHelper(layoutManager));
            }
        } else {
            out[0] = 0;
        }

        if (hasVerticalScroll(layoutManager)) {
            if (gravity == Gravity.TOP) {
                out[1] = computeDistanceWithReverse(targetView, getVerticalHelper(layoutManager));
            } else {
                out[1] = computeDistance(targetView, getVerticalHelper(layoutManager));
            }
        } else {
            out[1] = 0;
        }
        return out;
    }

    /**
     * Returns how far the target must move to align an edge. With reverseLayout false, this is
     * decorated end minus end-after-padding, so an end of 500 against 480 gives 20, and scrolling
     * forward by 20 lines them up. With reverseLayout true, the start edges are compared instead.
     * A negative result scrolls backward.
     */
    private int computeDistance(@NonNull View targetView, @NonNull OrientationHelper helper) {
        int childStart;
        int containerStart;
        if (reverseLayout) {
            childStart = helper.getDecoratedStart(targetView);
            containerStart = helper.getStartAfterPadding();
        } else {
            childStart = helper.getDecoratedEnd(targetView);
            containerStart = helper.getEndAfterPadding();
        }

        return childStart - containerStart;
    }

    /**
     * START and TOP come here. Without reverseLayout the start edges are compared; with it,
     * computeDistance is used instead.
     */
    private int computeDistanceWithReverse(@NonNull View targetView, @NonNull OrientationHelper helper) {
        if (reverseLayout) {
            return computeDistance(targetView, helper);
        } else {
            return helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
        }
    }

    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // Only a LinearLayoutManager gets gravity-based selection. TOP and START choose through
        // findLastVisibleSnapView, BOTTOM and END through findFirstVisibleSnapView, and every
        // other case uses the centered default.
        if (layoutManager instanceof LinearLayoutManager) {
            if (gravity == Gravity.TOP) {
                return findLastVisibleSnapView(layoutManager, getVerticalHelper(layoutManager));
            } else if (gravity == Gravity.BOTTOM) {
                return findFirstVisibleSnapView(layoutManager, getVerticalHelper(layoutManager));
            } else if (gravity == Gravity.START) {
                return findLastVisibleSnapView(layoutManager, getHorizontalHelper(layoutManager));
            } else if (gravity == Gravity.END) {
                return findFirstVisibleSnapView(layoutManager, getHorizontalHelper(layoutManager));
            }
        }
        return super.findSnapView(layoutManager);
    }

    private View findFirstVisibleSnapView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        if (layoutManager instanceof LinearLayoutManager) {
            View child;
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int firstPosition = linearLayoutManager.findLastVisibleItemPosition();
            // NO_POSITION means no child is laid out, so there is nothing to snap to.
            if (firstPosition == RecyclerView.NO_POSITION) {
                return null;
            }
            View firstView = layoutManager.findViewByPosition(firstPosition);
            // The candidate is the view at the position findLastVisibleItemPosition() reports. It
            // is kept while its midpoint fits in the total space; for example, a start of 900 plus
            // half of 200 gives 1000, which fits in 1080.
            int end = helper.getDecoratedStart(firstView) + helper.getDecoratedMeasurement(firstView) / 2;
            if (end <= helper.getTotalSpace()) {
                return firstView;
            } else {
                // A findFirstCompletelyVisibleItemPosition() of 0 ends the search with null. Otherwise the view one position earlier is
                // returned, and that is null if the position is not laid out.
                if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    return null;
                } else {
                    child = layoutManager.findViewByPosition(firstPosition - 1);
                }
            }
            return child;
        }
        return super.findSnapView(layoutManager);
    }

    private View findLastVisibleSnapView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        if (layoutManager instanceof LinearLayoutManager) {
            View child;
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
            // An empty layout reports NO_POSITION and yields no snap view.
            if (firstVisiblePosition == RecyclerView.NO_POSITION) {
                return null;
            }
            View firstView = layoutManager.findViewByPosition(firstVisiblePosition);
            int start = helper.getDecoratedEnd(firstView);
            // The view is kept while its decorated end shows at least half of it. For example, an
            // end of 60 with a size of 100 passes because 60 >= 50, while an end of 30 moves on to
            // the next position.
            if (start >= helper.getDecoratedMeasurement(firstView) / 2 && helper.getDecoratedEnd(firstView) > 0) {
                return firstView;
            } else {
                // Null once findLastCompletelyVisibleItemPosition() is the last item index. Otherwise the next position's view is
                // returned, and that is null if it is not laid out.
                if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                    return null;
                } else {
                    child = layoutManager.findViewByPosition(firstVisiblePosition + 1);
                }
            }
            return child;
        }
        return super.findSnapView(layoutManager);
    }

    private OrientationHelper getVerticalHelper(@NonNull RecyclerView.LayoutManager layoutManager) {
        if (verticalHelper == null) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return verticalHelper;
    }

    private OrientationHelper getHorizontalHelper(@NonNull RecyclerView.LayoutManager layoutManager) {
        if (horizontalHelper == null) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }
}
