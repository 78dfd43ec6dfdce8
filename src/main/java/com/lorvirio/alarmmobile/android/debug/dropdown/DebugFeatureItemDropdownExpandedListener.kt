/*
 * Callback reporting a dropdown row tap with its item and an expanded flag.
 */
package com.lorvirio.alarmmobile.android.debug.dropdown

interface DebugFeatureItemDropdownExpandedListener {
    fun onDebugFeatureItemDropdownExpanded(item: DebugFeatureDropDownItem, expanded: Boolean)
}
