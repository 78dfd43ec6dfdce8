package com.lorvirio.alarmmobile.android.menu.view

/**
 * Receives clicks on system menu rows. The position is the index of the clicked item.
 */
interface SystemMenuItemClickListener {

    /**
     * Handle menu item clicks
     */
    fun onSystemMenuItemClicked(position: Int)

}
