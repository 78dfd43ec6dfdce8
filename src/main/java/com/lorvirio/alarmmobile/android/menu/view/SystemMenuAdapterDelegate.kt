package com.lorvirio.alarmmobile.android.menu.view

import app.menu2.SystemMenuItemView
import java.util.Locale

/**
 * What the system menu's adapter and views ask of the one that holds the systems: the filtered
 * count, binding a row, filtering by a typed name, and the clicks that reach the menu.
 */
interface SystemMenuAdapterDelegate {
    fun getItemCountSystemMenu(): Int

    fun onBindViewHolderSystemMenu(holderSystemMenu: SystemMenuItemView, position: Int)

    /** Runs on a worker thread; it must not touch views. */
    fun performFiltering(constraint: CharSequence?, locale: Locale): List<SystemMenuItem>

    fun publishResults(constraint: CharSequence?, filteredItems: List<SystemMenuItem>)

    fun onOtherUnitClicked(view: SystemMenuView?, position: Int)

    fun onUnitClicked(view: SystemMenuView?, groupPosition: Int, unitPosition: Int)

    fun onGroupSummaryClicked(view: SystemMenuView?, position: Int)

    fun onSearch(view: SystemMenuView?, systemName: String)
}
