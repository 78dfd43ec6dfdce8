/*
 * Base holder for draggable list rows. Each constructor finds a container view and a drag handle
 * by the ids that the subclass hooks return, then attaches accessibility strings to the handle.
 */
package app.scenes.ui;

import android.view.View;

import app.resources2.StringResources;

import app.ui.AccessibilityKt;

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;

public abstract class ReorderableViewHolder extends AbstractDraggableItemViewHolder {

    //region --- Instance Fields ---

    public View containerView;
    public View dragHandle;

    //endregion

    //region --- Construction ---

    public ReorderableViewHolder(View view) {
        super(view);
        // Both hooks run before subclass constructors, so overrides must return constants; here
        // getLayoutResource is used as a view id, not a layout.
        containerView = view.findViewById(getInflatedId());
        dragHandle = view.findViewById(getLayoutResource());
        AccessibilityKt.setAccessibilityDescriptions(
                dragHandle,
                view.getResources().getString(StringResources.accessibility_reorder_item),
                view.getResources().getString(StringResources.accessibility_and_drag_to_reorder)
        );
    }

    public ReorderableViewHolder (View contentView, String sceneName) {
        super(contentView);
        containerView = contentView.findViewById(getInflatedId());
        dragHandle = contentView.findViewById(getLayoutResource());
        // This constructor sets only an action description, built by appending sceneName directly
        // after the string with no separator.
        AccessibilityKt.setActionDescription(
                dragHandle,
                contentView.getResources().getString(StringResources.accessibility_and_drag_to_reorder) + sceneName
        );
    }

    //endregion

    //region --- Extension API ---

    protected abstract int getInflatedId();

    protected abstract int getLayoutResource();

    //endregion
}
