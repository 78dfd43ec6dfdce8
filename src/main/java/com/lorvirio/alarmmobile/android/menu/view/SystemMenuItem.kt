/*
 * One entry of the system selection menu; filtering sets or clears highlightBounds in place, and
 * an item with isFilterable false disappears under any non-empty query.
 */
package com.lorvirio.alarmmobile.android.menu.view

data class SystemMenuItem(val customerId: Int,
                          val unitDescription: String,
                          val systemMenuItemTheme: SystemMenuItemTheme,
                          val listener: SystemMenuItemClickListener,
                          var highlightBounds: Set<Pair<Int, Int>>? = null,
                          val isFilterable: Boolean = true)
