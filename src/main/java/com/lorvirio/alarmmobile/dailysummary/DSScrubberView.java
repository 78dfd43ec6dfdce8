/*
 * Shows DsEvent items in a horizontal RecyclerView that snaps items to its start edge, and
 * forwards item taps and scroll starts and stops to a CarouselListener. The view owns one event
 * list that the adapter receives at construction; setScrubberEvents refills that same list in
 * place. Callers drive per-item progress through notifyProgress and updateSelection, which store a
 * scale on the events and notify the adapter. Fading-edge color and length come from XML
 * attributes or setters and are applied to the inner RecyclerView.
 */
package com.lorvirio.alarmmobile.dailysummary;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import adapter.ScrubberAdapter;
import app.model5.DsEvent;
import app.playback.listener.CarouselListener;
import app.preload.ImageRequestFactory;
import snap.GravitySnapHelper;
import snap.SnapOffsetCalculator;

/**
 * A horizontal strip of DsEvent items that snaps to its start edge. It reports taps, drag
 * starts and scroll stops to the CarouselListener.
 */
public class DSScrubberView extends FrameLayout implements ScrubberAdapter.ScrubberItemListener {

    /**
     * White doubles as the unset default, and setupView applies a background only for other
     * colors.
     */
    private int fadingEdgeColor;

    /**
     * Zero or less turns the horizontal fading edge off.
     */
    private int fadingEdgeLength;

    private RecyclerView recyclerView;

    private LinearLayoutManager layoutManager;

    private ScrubberAdapter scrubberAdapter;

    private ScrubberScrollListener scrollListener;

    private CarouselListener scrubberListener;

    /**
     * Mutated in place by clear and addAll, so the object given to the adapter stays the same.
     */
    private ArrayList<DsEvent> scrubberEvents;

    public DSScrubberView(Context context) {
        super(context);

        setupView(context, null);
    }

    public DSScrubberView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setupView(context, attrs);
    }

    public DSScrubberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setupView(context, attrs);
    }

    private void setupView(Context context, AttributeSet attrs) {
        final View root = LayoutInflater.from(context).inflate(LayoutResources.scrubber_view, this, true);
        recyclerView = root.findViewById(IdResources.scrubber_recycler_view);

        // scrubberListener is still null during construction; setScrubberListener later pushes the
        // real listener into this object.
        scrollListener = new ScrubberScrollListener(scrubberListener);
        scrubberEvents = new ArrayList<>();
        scrubberAdapter = new ScrubberAdapter(scrubberEvents, this, new ImageRequestFactory());

        layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.setAdapter(scrubberAdapter);
        // With no item animator, notifyItemChanged redraws items without change animations.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setItemAnimator(null);

        // After a fling, the snap helper settles the nearest item against the start edge.
        new GravitySnapHelper(Gravity.START).attachToRecyclerView(recyclerView);

        if (attrs != null) {
            final TypedArray a = context.getTheme().obtainStyledAttributes(
                    attrs, StyleableResources.DSScrubberView, 0, 0);

            try {
                fadingEdgeColor = a.getColor(StyleableResources.DSScrubberView_fadingEdgeColor, Color.WHITE);
                fadingEdgeLength = a.getDimensionPixelSize(StyleableResources.DSScrubberView_fadingEdgeLength, 0);
            } finally {
                a.recycle();
            }
        } else {
            fadingEdgeColor = Color.WHITE;
            fadingEdgeLength = 0;
        }

        if (fadingEdgeColor != Color.WHITE) {
            recyclerView.setBackgroundColor(fadingEdgeColor);
        }

        updateFadingEdge();
    }

    private void updateFadingEdge() {
        if (fadingEdgeLength > 0) {
            recyclerView.setHorizontalFadingEdgeEnabled(true);
            recyclerView.setFadingEdgeLength(fadingEdgeLength);
        } else {
            recyclerView.setHorizontalFadingEdgeEnabled(false);
        }
    }

    /**
     * Both ends are inclusive: start 2 and end 4 update items 2, 3 and 4, and count is 4 - 2 + 1 =
     * 3.
     */
    private void updateRangeProgress(int start, int end, float progress) {
        for (int i = start; i <= end; i++) {
            final DsEvent e = scrubberEvents.get(i);
            if (e != null) {
                e.setScale(progress);
            }
        }

        final int count = end - start + 1;
        scrubberAdapter.notifyItemRangeChanged(start, count);
    }

    /**
     * Only updates the model; notifyProgress does the adapter notification separately.
     */
    private void updateItemProgress(int position, float progress) {
        if (position >= 0) {
            final DsEvent e = scrubberEvents.get(position);
            if (e != null) {
                e.setScale(progress);
            }
        }
    }

    /**
     * Position 0 scrolls to the start when the first completely visible item is not 0. The last
     * visible position scrolls by a computed offset. Any other position scrolls only when it lies
     * outside the completely visible range.
     */
    void scrollToPosition(int position) {
        // Only a negative position is rejected here; a position at or past the list size makes
        // ArrayList.get throw.
        if (position >= 0 && scrubberEvents != null && scrubberEvents.get(position) != null) {
            if (position == 0 && layoutManager.findFirstCompletelyVisibleItemPosition() != 0) {
                recyclerView.smoothScrollToPosition(0);
            } else if (position == layoutManager.findLastVisibleItemPosition()) {
                // findViewByPosition returns a view here because this branch is only reached for a
                // visible position; the item's height and end margin feed the offset calculation.
                final int itemHeight = layoutManager.findViewByPosition(position).getHeight();
                final int itemMargin = ((RecyclerView.LayoutParams) layoutManager.findViewByPosition(position).getLayoutParams()).getMarginEnd();
                final int scrollX = new SnapOffsetCalculator(itemHeight, itemMargin, recyclerView.getWidth(), scrubberEvents)
                        .computeScrollOffset(layoutManager.findFirstVisibleItemPosition(), position);

                recyclerView.smoothScrollBy(scrollX, 0);
            } else {
                final int currentStart = layoutManager.findFirstCompletelyVisibleItemPosition();
                final int currentEnd = layoutManager.findLastCompletelyVisibleItemPosition();

                if (position < currentStart || position > currentEnd) {
                    recyclerView.smoothScrollToPosition(position);
                }
            }
        }
    }

    /**
     * Also updates the scroll listener, which was built before any listener existed.
     */
    void setScrubberListener(CarouselListener scrubberListener) {
        this.scrubberListener = scrubberListener;
        if (scrollListener != null) {
            ScrubberScrollListener.setListener(scrollListener, scrubberListener);
        }
    }

    public int getFadingEdgeColor() {
        return fadingEdgeColor;
    }

    /**
     * Unlike setupView, this applies the background even when the color is white.
     */
    @SuppressWarnings("WeakerAccess")
    public void setFadingEdgeColor(int fadingEdgeColor) {
        this.fadingEdgeColor = fadingEdgeColor;
        recyclerView.setBackgroundColor(fadingEdgeColor);
    }

    @Override
    public int getFadingEdgeLength() {
        return fadingEdgeLength;
    }

    /**
     * Stores the length on this view and applies it to the inner RecyclerView.
     */
    @Override
    public void setFadingEdgeLength(int fadingEdgeLength) {
        this.fadingEdgeLength = fadingEdgeLength;
        updateFadingEdge();
    }

    /**
     * Passing progress as the change payload lets the adapter rebind only that value; a position
     * of -1 skips both the update and the notification.
     */
    void notifyProgress(int position, float progress) {
        updateItemProgress(position, progress);
        if (position > -1) {
            scrubberAdapter.notifyItemChanged(position, progress);
        }
    }

    /**
     * Marks earlier items as played (100) or resets them (0). With oldPos 1 and newPosition 4,
     * items 1 to 3 get 100 and item 4 is untouched. With oldPos 5 and newPosition 2, items 2 to 5
     * get 0. An oldPos of -1 is treated as 0.
     */
    void updateSelection(int newPosition, int oldPos) {
        if (newPosition < 0 || scrubberEvents == null) {
            return;
        }

        final DsEvent e = scrubberEvents.get(newPosition);
        if (e == null) {
            return;
        }

        if (oldPos == -1) {
            oldPos = 0;
        }

        if (oldPos < newPosition) {
            updateRangeProgress(oldPos, newPosition - 1, 100.0f);
        } else if (oldPos >= newPosition) {
            updateRangeProgress(newPosition, oldPos, 0.0f);
        }
    }

    /**
     * Replaces the contents and then tells the adapter the whole data set changed.
     */
    void setScrubberEvents(List<DsEvent> events) {
        scrubberEvents.clear();
        scrubberEvents.addAll(events);
        scrubberAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(int position) {
        if (scrubberListener != null) {
            scrubberListener.onEventSelected(position);
        }
    }

    /**
     * Static, so it holds no reference to the view; only the listener it is given.
     */
    private static class ScrubberScrollListener extends RecyclerView.OnScrollListener {

        private CarouselListener scrubberListener;

        private ScrubberScrollListener(CarouselListener scrubberListener) {
            this.scrubberListener = scrubberListener;
        }

        static void setListener(ScrubberScrollListener instance, CarouselListener scrubberListener) {
            instance.assignListener(scrubberListener);
        }


        private void assignListener(CarouselListener scrubberListener) {
            this.scrubberListener = scrubberListener;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // Only drag start and idle are reported; the settling state between them is ignored.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                if (scrubberListener != null) {
                    scrubberListener.onScrollStarted();
                }
            } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (scrubberListener != null) {
                    scrubberListener.onScrollStopped();
                }
            }
        }
    }
}
