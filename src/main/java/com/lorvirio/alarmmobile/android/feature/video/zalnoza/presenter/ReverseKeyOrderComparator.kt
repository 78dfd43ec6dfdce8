package com.lorvirio.alarmmobile.android.feature.video.zalnoza.presenter

import app.doorbell2.ItemPresentable

class ReverseKeyOrderComparator<T : Any?> : Comparator<T> {
    /**
     * Sorts by the presentable key in descending order because the arguments are swapped. A null item or a
     * non-saved-clip item makes the cast throw.
     */
    override fun compare(o1: T, o2: T): Int {
        return compareValues(
            (o2 as ItemPresentable.BraleRioVideoItemPresentable).key,
            (o1 as ItemPresentable.BraleRioVideoItemPresentable).key
        )
    }
}
