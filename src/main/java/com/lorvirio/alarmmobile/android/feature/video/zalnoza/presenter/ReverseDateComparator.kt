/*
 * Orders video items newest first by modelItem.date. compareValues puts null dates last, and any
 * other item type or a null item makes the cast throw.
 */
package com.lorvirio.alarmmobile.android.feature.video.zalnoza.presenter

import app.doorbell2.ItemPresentable

class ReverseDateComparator<T : Any?> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues(
            (o2 as ItemPresentable.BraleRioVideoItemPresentable).modelItem.date,
            (o1 as ItemPresentable.BraleRioVideoItemPresentable).modelItem.date
        )
    }
}
