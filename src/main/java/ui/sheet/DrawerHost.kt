/*
 * Drawer controls; toggleHistoryDrawer animates unless called with false.
 */
package ui.sheet

interface DrawerHost {

    fun openDrawer()
    fun closeDrawer()
    fun toggleHistoryDrawer(animate: Boolean = true)
}
