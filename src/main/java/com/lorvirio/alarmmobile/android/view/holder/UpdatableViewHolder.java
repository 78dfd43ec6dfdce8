package com.lorvirio.alarmmobile.android.view.holder;

import com.lorvirio.alarmmobile.android.view.UpdatablePresentable;

/**
 * A row holder of an UpdatableRecyclerViewAdapter: the adapter hands it its item on every bind.
 */
public interface UpdatableViewHolder<P extends UpdatablePresentable> {
    void update(P itemPresentable);
}
