/*
 * A vertical RecyclerView whose adapter is wrapped by a RecyclerViewDragDropManager so that rows
 * can be reordered by dragging. setAdapter must be called before setDraggable or
 * notifyDataChanged, because those work through the wrapped adapter. release() detaches and
 * releases the drag manager, the adapter wrappers, the item animator and the layout manager, and
 * leaves the view without a drag manager.
 */
package com.lorvirio.alarmmobile.android.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.animator.DraggableItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;

/**
 * RecyclerView with a vertical layout whose adapter is wrapped to support dragging items.
 */
public class AlarmRecyclerView extends RecyclerView {

    private RecyclerViewDragDropManager dragManager;
    private Adapter wrappedAdapter;

    public AlarmRecyclerView(final Context context) {
        super(context);
        initialize(context);
    }

    public AlarmRecyclerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public AlarmRecyclerView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    /**
     * Dragging starts disabled (no gesture starts a drag until setDraggable(true) lets a move
     * start one). The list is vertical and not reversed.
     */
    private void initialize(final Context context) {
        dragManager = new RecyclerViewDragDropManager();
        dragManager.setInitiateOnMove(false);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        setItemAnimator(new DraggableItemAnimator());
    }

    public void release() {
        if (dragManager != null) {
            dragManager.release();
            dragManager = null;
        }

        // Calls super.setAdapter to bypass the override, which would try to wrap null with the
        // drag manager that was just released; the view then lets go of the wrapper before the
        // chain is released.
        super.setAdapter(null);
        setItemAnimator(null);
        setLayoutManager(null);

        if (wrappedAdapter != null) {
            WrapperAdapterUtils.releaseAll(wrappedAdapter);
            wrappedAdapter = null;
        }
    }

    /**
     * Does nothing after release(), because the manager is null then.
     */
    public void stopDragging() {
        if (dragManager != null) {
            dragManager.cancelDrag();
        }
    }

    public void notifyDataChanged() {
        wrappedAdapter.notifyDataSetChanged();
    }

    @Override
    public void setAdapter(final Adapter adapter) {
        // In the layout editor no adapter is wrapped or attached.
        if (isInEditMode()) {
            return;
        }

        // The view holds only the wrapper, so notifyDataChanged signals through it rather than
        // through the caller's adapter.
        wrappedAdapter = dragManager.createWrappedAdapter(adapter);
        super.setAdapter(wrappedAdapter);
        dragManager.attachRecyclerView(this);
    }

    public void setDraggable(boolean draggable) {
        dragManager.setInitiateOnMove(draggable);
        // Notifies a full data change so every row is rebound after the setting changes.
        getAdapter().notifyDataSetChanged();
    }
}
