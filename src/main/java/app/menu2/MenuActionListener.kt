/*
 * Declares one no-argument callback, onMenuAction, for implementers to handle.
 */
package app.menu2

interface MenuActionListener {
    fun onMenuAction()
}
