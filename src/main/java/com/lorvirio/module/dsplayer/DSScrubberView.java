package com.lorvirio.module.dsplayer;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lorvirio.module.dsplayer.adapter.ScrubberAdapter;
import com.lorvirio.module.dsplayer.model.PlaylistEvent;
import com.lorvirio.module.dsplayer.render.item.ScrubberItemRenderer;
import com.lorvirio.module.dsplayer.listeners.PlayerStateListener;
import snap.GravitySnapHelper;
import com.lorvirio.module.dsplayer.view.ScrollDistanceCalculator;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal strip of playlist events. Each event's progress is drawn by the adapter from the
 * shared events list.
 */
public class DSScrubberView extends FrameLayout implements ScrubberAdapter.ItemClickListener {
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private ScrubberScrollListener scrollListener;

    private ArrayList<PlaylistEvent> events;
    private ScrubberAdapter adapter;

    private PlayerStateListener scrubberListener;
    private int fadingEdgeColor;
    private int fadingEdgeLength;

    /* =============================================
                    View Methods
     ============================================= */
    private void updateFadingEdge() {
        // A length of 0 or less turns the horizontal fading edge off.
        if (fadingEdgeLength > 0) {
            recyclerView.setHorizontalFadingEdgeEnabled(true);
            recyclerView.setFadingEdgeLength(fadingEdgeLength);
        } else {
            recyclerView.setHorizontalFadingEdgeEnabled(false);
        }
    }

    /**
     * Sets the progress of all events in the given range and notifies the adapter
     * @param startPosition the first position
     * @param endPosition the last position
     * @param progress the progress
     */
    private void setProgressRange(int startPosition, int endPosition, float progress) {
        // Both ends are inclusive and must lie within events, otherwise get() throws. For example,
        // 2..4 updates 3 items.
        for (int i = startPosition; i <= endPosition; i++) {
            PlaylistEvent event = events.get(i);
            if (event != null) event.setProgress(progress);
        }
        adapter.notifyItemRangeChanged(startPosition, (endPosition - startPosition) + 1);
    }

    private void init(Context context, AttributeSet attrs) {
        View mainView = LayoutInflater.from(context).inflate(R.layout.scrubber_view, this, true);

        recyclerView = mainView.findViewById(R.id.scrubber_recycler_view);
        // scrubberListener is still null here because init runs in the constructor.
        // setScrubberListener passes in the real listener later.
        scrollListener = new ScrubberScrollListener(scrubberListener);
        events = new ArrayList<>();
        // The adapter holds this same list instance, so setScrubberEvents must mutate it in place
        // rather than replace it.
        adapter = new ScrubberAdapter(events, this, new ScrubberItemRenderer());
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        // Keeps up to 20 off-screen item views bound, so they are not rebound while scrolling
        // back.
        recyclerView.setItemViewCacheSize(20);
        // With no animator, the frequent progress changes apply immediately instead of animating.
        recyclerView.setItemAnimator(null);

        // After a scroll, the strip snaps so an item aligns with the start edge.
        GravitySnapHelper gravityHelper = new GravitySnapHelper(Gravity.START);
        gravityHelper.attachToRecyclerView(recyclerView);

        if (attrs != null) {
            Resources.Theme theme = context.getTheme();
            TypedArray ta = theme.obtainStyledAttributes(attrs, R.styleable.DSScrubberView,0,0);
            try{
                // -1 means "no colour". -1 is also opaque white (0xFFFFFFFF), so white set in XML
                // is ignored here, although setFadingEdgeColor accepts it.
                fadingEdgeColor = ta.getColor(R.styleable.DSScrubberView_fadingEdgeColor, -1);
                fadingEdgeLength = ta.getDimensionPixelSize(R.styleable.DSScrubberView_fadingEdgeLength, 0);
            } finally {
                ta.recycle();
            }
        } else {
            fadingEdgeColor = -1;
            fadingEdgeLength = 0;
        }

        if (fadingEdgeColor != -1) {
            recyclerView.setBackgroundColor(fadingEdgeColor);
        }

        updateFadingEdge();
    }

    /**
     * Updates the progress of a single {@link PlaylistEvent}.
     * @param eventPosition the position of the {@code event} in the Playlist
     * @param progress the event's current progress
     */
    private void setEventProgress(int eventPosition, float progress) {
        // Negative positions are ignored. A position past the end of the list makes get() throw.
        // The adapter is not notified here.
        if (eventPosition >= 0) {
            PlaylistEvent event = events.get(eventPosition);
            if (event != null) {
                event.setProgress(progress);
            }
        }
    }

    /**
     * Forces an update to an event's progress. The update should be called each
     * time that {@code PlaylistEvent#setProgress(float)} is called
     * @param eventPosition the position of the {@link PlaylistEvent} in the {@code Playlist}.
     * @param progress the event's current progress within a {@code play}. It is assumed that this
     *                 value is confined to the range [0, 100]
     */
    void updateProgress(int eventPosition, float progress) {
        setEventProgress(eventPosition, progress);
        if (eventPosition > -1) {
            // Progress is passed as the payload so the adapter can apply a partial update to the
            // item.
            adapter.notifyItemChanged(eventPosition, progress);
        }
    }

    /**
     * Ensures that a given event is actually visible within the ui
     * @param position the position of the event in the playlist
     */
    void ensureVisible(int position) {
        // A position beyond the end of events throws from get() rather than returning.
        if (position >= 0 && events != null && events.get(position) != null) {
            int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

            // If we should be scrolling to the first item
            if (position == 0 && layoutManager.findFirstCompletelyVisibleItemPosition() != 0) {
                recyclerView.smoothScrollToPosition(0);
            // If the event is the last visible item
            } else if (position == lastVisibleItem) {
                int recyclerViewWidth = recyclerView.getWidth();
                // The item is the last visible one, so findViewByPosition returns a laid-out view
                // here.
                int itemHeight = layoutManager.findViewByPosition(position).getHeight();
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) layoutManager.findViewByPosition(position).getLayoutParams();
                int marginDifference = params.getMarginEnd();

                ScrollDistanceCalculator calculator = new ScrollDistanceCalculator(itemHeight, marginDifference, recyclerViewWidth, events);
                int scrollDist = calculator.calculateScrollDistance(layoutManager.findFirstVisibleItemPosition(), position);
                recyclerView.smoothScrollBy(scrollDist, 0);
            } else {
                // General Logic
                int firstCompleteViewPos = layoutManager.findFirstCompletelyVisibleItemPosition();
                int lastCompletellyViewable = layoutManager.findLastCompletelyVisibleItemPosition();
                // A partially visible item counts as not visible and is scrolled to.
                boolean eventNotVisible = (position < firstCompleteViewPos) || (position > lastCompletellyViewable);
                if (eventNotVisible) {
                    recyclerView.smoothScrollToPosition(position);
                }
            }
        }
    }

    /**
     * Sets the progress of the items between two positions. An {@code end} of {@code -1}
     * is treated as {@code 0}
     * @param start the beginning of the range
     * @param end the ending of the range
     */
    void setSelectedRange(int start, int end) {
        // Precondition: start is within events, otherwise get() throws.
        if (start >= 0 && events != null && events.get(start) != null) {
            // Handle the case that the selection has not been made
            if (end == -1) {
                end = 0;
            }

            // If event is a shift to the left
            if (end < start) {
                // Moving left fills the items before start to 100 but leaves start itself
                // unchanged. For example, start 5 and end 2 set items 2, 3 and 4.
                setProgressRange(end, start - 1, 100);
            // If event is a shift to the right
            } else if (end >= start) {
                // Moving right resets start through end to 0, inclusive. For example, start 2 and
                // end 5 reset 4 items.
                setProgressRange(start, end, 0);
            }
        }
    }

    /* =============================================
                    Getters/Setters
     ============================================= */
    public int getFadingEdgeColor() {
        return fadingEdgeColor;
    }

    @Override
    public int getFadingEdgeLength() {
        return fadingEdgeLength;
    }

    public void setFadingEdgeColor(int color) {
        this.fadingEdgeColor = color;
        // Applies any value, including -1, unlike the XML path in init.
        recyclerView.setBackgroundColor(this.fadingEdgeColor);
    }

    @Override
    public void setFadingEdgeLength(int newLength) {
        this.fadingEdgeLength = newLength;
        updateFadingEdge();
    }

    void setScrubberEvents(List<PlaylistEvent> newEvents) {
        // Clear and addAll keep the list instance the adapter holds. A null newEvents throws.
        this.events.clear();
        this.events.addAll(newEvents);
        adapter.notifyDataSetChanged();
    }

    void setScrubberListener(PlayerStateListener scrubberListener) {
        this.scrubberListener = scrubberListener;
        if (scrollListener != null) {
            // The scroll listener was built before any listener was known, so it has to be updated
            // here.
            scrollListener.setListener(this.scrubberListener);
        }
    }
    /* =============================================
                    Inner/Anon Classes
     ============================================= */
    private static class ScrubberScrollListener extends RecyclerView.OnScrollListener {
        private PlayerStateListener listener;

        private ScrubberScrollListener(PlayerStateListener scubberListener) {
            this.listener = scubberListener;
        }

        private void setListener(PlayerStateListener newListener) {
            this.listener = newListener;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // Only drag start and return to idle are reported. SETTLING is ignored, so a fling
            // reports stopped only after it settles.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                if (listener != null) listener.onScrollStarted();
            } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (listener != null) listener.onScrollStopped();
            }
        }
    }

    /* =============================================
                    Event Listeners
     ============================================= */
    @Override
    public void onItemClick(int position) {
        // Clicks are dropped when no listener is set.
        if (scrubberListener != null) scrubberListener.onEventSelected(position);
    }
    /* =============================================
                    Constructors
     ============================================= */
    public DSScrubberView(Context context) {
        super(context);
        init(context, null);
    }

    public DSScrubberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public DSScrubberView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }
}
