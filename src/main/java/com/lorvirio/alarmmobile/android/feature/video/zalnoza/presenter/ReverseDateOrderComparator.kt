/*
 * Sorts video items by modelItem.date, latest first, because o2 is compared to o1. Null dates end
 * up last, and other item types fail the cast.
 */
package com.lorvirio.alarmmobile.android.feature.video.zalnoza.presenter

import app.doorbell2.ItemPresentable

class ReverseDateOrderComparator<T : Any?> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues(
            (o2 as ItemPresentable.BraleRioVideoItemPresentable).modelItem.date,
            (o1 as ItemPresentable.BraleRioVideoItemPresentable).modelItem.date
        )
    }
}
