package app.alarm.list

import app.controller.ViewCallbacks
import dashboard.DashboardTileItem

/**
 * Requests of the edit-dashboard screen: the dashboard (whose reply also carries the tile
 * settings), the tile settings alone, and the save of the edited tiles.
 */
interface AlarmListView : ViewCallbacks {
    fun updateAlarmStatus(customerId: Int, isInAlarm: Boolean)

    fun refreshCustomer(customerId: Int)

    /** Saves the tiles in the given order, each with its selected flag. */
    fun showTiles(tiles: List<DashboardTileItem>, customerId: Int)
}
