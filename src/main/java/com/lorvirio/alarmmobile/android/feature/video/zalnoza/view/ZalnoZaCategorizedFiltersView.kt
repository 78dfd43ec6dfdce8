package com.lorvirio.alarmmobile.android.feature.video.zalnoza.view

import com.lorvirio.alarmmobile.android.feature.activityhistory.view.base.BaseFiltersView

/**
 * Filters view whose requireItems does nothing, so implementers only need to handle
 * onFiltersChanged.
 */
interface ZalnoZaCategorizedFiltersView : BaseFiltersView {
    /**
     * Intentionally does nothing; these filters do not need the items.
     *
     * @param list - the items, ignored.
     */
    fun requireItems(list: List<Any>) {}
    fun onFiltersChanged(hasFiltersChanged: Boolean)
}
