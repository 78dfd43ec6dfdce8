/*
 * Single-method callback that takes no arguments and returns nothing.
 */
package app.obtavia.ui

interface ItemActionListener {
    fun onAction()
}
