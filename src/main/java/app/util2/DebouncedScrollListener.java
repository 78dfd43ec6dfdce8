/*
 * Turns bursts of RecyclerView scroll callbacks into three hooks through a ControlVisibilityTimer.
 * It reports onScrollStarted when scheduling begins. When the timer fires with a resolvable first
 * visible item, it reports onPositionFound, and then onPositionChanged if that item is new and its
 * top-left corner matches the list's. Both onScrolled and checkScroll feed the timer. pending and
 * lastPosition carry state between callbacks.
 */
package app.util2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.threading.MainThreadExecutor;
import app.ui.TextBlinkUtils;
import app.util3.ControlVisibilityTimer;

public abstract class DebouncedScrollListener extends RecyclerView.OnScrollListener {

    /**
     * True from onScrollStarted until the next resolved position, so repeated scheduling reports
     * the start only once.
     */
    private boolean pending;
    /**
     * A value of -1 means no position has been delivered yet. reset restores it so the next
     * aligned position is reported even if it is unchanged.
     */
    private int lastPosition = -1;
    private final ControlVisibilityTimer<RecyclerView> debouncer;

    public DebouncedScrollListener(MainThreadExecutor mainThreadExecutor) {
        debouncer = new ControlVisibilityTimer<>(mainThreadExecutor, new ControlVisibilityTimer.DebounceListener<RecyclerView>() {
            @Override
            public void onScheduled(RecyclerView target) {
                if (!pending) {
                    onScrollStarted();
                    pending = true;
                }
            }

            @Override
            public void onDebounce(RecyclerView target) {
                View topView = target.getChildAt(0);
                // The cast assumes a LinearLayoutManager. A null manager skips the whole check and
                // leaves pending set, so no new onScrollStarted fires.
                LinearLayoutManager layoutManager = (LinearLayoutManager) target.getLayoutManager();
                if (layoutManager != null) {
                    int position = layoutManager.findFirstVisibleItemPosition();


                    if (position != RecyclerView.NO_POSITION) {
                        onPositionFound();
                        pending = false;

                        // don't send callback to users if position/alignment hasn't changed
                        if (lastPosition != position && isAligned(target, topView)) {
                            lastPosition = position;
                            onPositionChanged(topView, position);
                        }
                    }
                }
            }
        }, 200L);
    }

    private boolean isAligned(RecyclerView target, View topView) {
        if (target != null && topView != null) {
            Rect topViewRect = TextBlinkUtils.getViewRect(topView);
            Rect targetRect = TextBlinkUtils.getViewRect(target);
            // Aligned means the first child's rectangle shares its left and top edges with the
            // list's rectangle. A null list or child is never aligned.
            return topViewRect.left == targetRect.left && topViewRect.top == targetRect.top;
        }
        return false;
    }

    public void start() {
        debouncer.start();
    }

    public void reset() {
        lastPosition = -1;
    }

    public void checkScroll(RecyclerView recyclerView) {
        debouncer.trigger(recyclerView);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        debouncer.trigger(recyclerView);
    }

    public abstract void onScrollStarted();

    public abstract void onPositionFound();

    public abstract void onPositionChanged(View amendedTopView, int position);
}
