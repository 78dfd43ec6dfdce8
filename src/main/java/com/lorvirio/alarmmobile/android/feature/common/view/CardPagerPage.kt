package com.lorvirio.alarmmobile.android.feature.common.view

import android.view.View

/**
 * One page of a paged dashboard card: the view the pager shows, redrawn from its item.
 */
interface CardPagerPage<T> {
    val page: View

    /** Redraws the page from the item it holds. */
    fun refresh()

    /** Takes a new item and redraws the page from it. */
    fun refresh(item: T)
}
