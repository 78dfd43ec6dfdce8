package com.lorvirio.alarmmobile.android.view.spinnerswipeview

/**
 * What [SwipeViewPagerAdapter] asks of the view that owns it: the page titles and a page's tap.
 */
interface SwipeAdapterDelegate {
    fun getItemTitle(position: Int): String

    fun getItemsCount(): Int

    fun onItemClick()
}
