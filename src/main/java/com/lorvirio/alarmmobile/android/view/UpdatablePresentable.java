package com.lorvirio.alarmmobile.android.view;

/**
 * An item of an UpdatableRecyclerViewAdapter. Its presentable type is the adapter's view type for
 * the item, so items of one type share one kind of row holder.
 */
public interface UpdatablePresentable {
    int getPresentableType();
}
