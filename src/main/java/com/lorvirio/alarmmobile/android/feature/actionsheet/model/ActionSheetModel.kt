package com.lorvirio.alarmmobile.android.feature.actionsheet.model

import actionsheet.search.SearchMode

/**
 * One page of an action sheet: the rows its list shows (each drawn by the adapter delegate for
 * its class), the buttons below them, and how the page lays out, searches and selects.
 */
data class ActionSheetModel(
    val items: List<Any>,
    val buttons: List<Any> = emptyList(),
    val style: Style = Style.Default,
    val filter: SearchMode = SearchMode.Disabled,
    val itemLayout: ItemLayout = ItemLayout.Linear
) {
    val actionSheetItems: List<Any>
        get() = items

    val actionSheetButtons: List<Any>
        get() = buttons

    /** The search bar shown above the list, if any. */
    val headerType: SearchMode
        get() = filter

    sealed class Style {
        object Default : Style()
    }

    sealed class ItemLayout {
        object Linear : ItemLayout()
        data class Grid(val spanCount: Int) : ItemLayout()
    }

    /** How many rows a user may pick on a selection page. */
    sealed class SelectionMode {
        object Single : SelectionMode()
        data class Limited(val maxCount: Int) : SelectionMode()
    }
}
