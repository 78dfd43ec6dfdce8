/*
 * Closed set of two singleton states: all selected or none selected.
 */
package activityhistory2

sealed class FilterSelection {
    object AllSelected: FilterSelection()
    object NoneSelected: FilterSelection()
}
