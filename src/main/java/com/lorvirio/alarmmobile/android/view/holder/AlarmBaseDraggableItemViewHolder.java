/*
 * Base holder for draggable recycler rows. The constructors find the container and drag handle by
 * ids that subclasses supply, then give the handle a TalkBack description of the reorder action.
 * The id getters run inside this constructor, before any subclass field is set, so they must
 * return constants and must not read instance state.
 */
package com.lorvirio.alarmmobile.android.view.holder;

import android.view.View;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.util.AccessibilityExtensionsKt;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;

public abstract class AlarmBaseDraggableItemViewHolder extends AbstractDraggableItemViewHolder {
    public View mDragHandle;
    public View mContainer;
    protected abstract int getContainerResourceId();
    protected abstract int getDragHandleResourceId();

    public AlarmBaseDraggableItemViewHolder(View createView) {
        super(createView);
        mContainer = createView.findViewById(getContainerResourceId());

        mDragHandle = createView.findViewById(getDragHandleResourceId());

        View dragView = mDragHandle;
        // Describe the drag action for TalkBack
        AccessibilityExtensionsKt.setTalkBackActionDescription(dragView,
                createView.getResources().getString(R.string.accessibility_reorder_item),
                createView.getResources().getString(R.string.accessibility_and_drag_to_reorder));
    }

    /**
     * Builds a single description by appending customTalkBackDescription directly after the
     * accessibility_and_drag_to_reorder string. No separator is added, so any spacing must be in
     * the caller's text.
     */
    public AlarmBaseDraggableItemViewHolder(View itemView, String customTalkBackDescription){

        super(itemView);
        mContainer = (View)itemView.findViewById(getContainerResourceId());
        mDragHandle = itemView.findViewById(getDragHandleResourceId());

        // Describe the drag action for TalkBack
        AccessibilityExtensionsKt.setTalkBackActionDescription(mDragHandle,
                itemView.getResources().getString(R.string.accessibility_and_drag_to_reorder) + customTalkBackDescription);
    }
}
