/*
 * Adds to BaseFiltersView the two callbacks a filters screen uses to fill its event-filter list
 * and to refresh one row by index.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.view

import activityhistory2.EventFilterAdapterItem
import com.lorvirio.alarmmobile.android.feature.activityhistory.view.base.BaseFiltersView

interface ActivityHistoryFiltersView : BaseFiltersView {
    fun showItems(items: ArrayList<EventFilterAdapterItem>)
    fun notifyItemChanged(index: Int)
}
