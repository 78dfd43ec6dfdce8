/*
 * Orders items by their weight field; each argument is cast to BottomSheetItem, so other element
 * types throw ClassCastException.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.presenter

import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.BottomSheetItem

class BottomSheetItemTitleComparator<T> : Comparator<T> {
    override fun compare(item1: T, item2: T): Int {
        return compareValues((item1 as BottomSheetItem).weight, (item2 as BottomSheetItem).weight)
    }
}
