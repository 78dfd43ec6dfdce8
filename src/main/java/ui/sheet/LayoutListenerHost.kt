/*
 * Toggles registration of a global layout listener and receives layout-change notifications.
 */
package ui.sheet

interface LayoutListenerHost {

    fun setGlobalLayoutListenerRegistered(registerGlobalLayoutListener: Boolean)
    fun onLayoutChanged()
}
