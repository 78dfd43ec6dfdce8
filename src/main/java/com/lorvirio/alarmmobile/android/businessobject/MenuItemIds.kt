/*
 * Pairs the history menu item with its fixed numeric id.
 */
package com.lorvirio.alarmmobile.android.businessobject

enum class MenuItemIds(val id: Int) {
    HISTORY(51)
}
