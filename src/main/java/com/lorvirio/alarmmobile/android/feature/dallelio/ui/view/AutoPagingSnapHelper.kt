package com.lorvirio.alarmmobile.android.feature.dallelio.ui.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper

/**
 * Snaps one page further on a positive fling velocity and reports the target page to the listener
 */
class AutoPagingSnapHelper(private val listener: PageChangeListener) : PagerSnapHelper() {
    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
        // With no items no page is reported and NO_POSITION is returned.
        if (layoutManager.itemCount != 0) {
            val linearLayoutManager = layoutManager as LinearLayoutManager
            // Only a positive velocity moves one page further, but never past the last page; zero or
            // negative keeps the page from findFirstVisibleItemPosition().
            val isLeftToRightScroll = if (linearLayoutManager.canScrollHorizontally()) velocityX > 0 else velocityY > 0
            val page = if (isLeftToRightScroll) minOf(linearLayoutManager.findFirstVisibleItemPosition() + 1, linearLayoutManager.itemCount - 1) else linearLayoutManager.findFirstVisibleItemPosition()
            // The listener hears exactly the page that is returned.
            listener.onPageChanged(page)
            return page
        }
        return RecyclerView.NO_POSITION

    }

    interface PageChangeListener {
        fun onPageChanged(position: Int)
    }
}
