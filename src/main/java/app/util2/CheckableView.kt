/*
 * Declares a callback for views that are told whether everything is switched on.
 */
package app.util2

interface CheckableView {
    fun onAllOnChanged(isAllOn: Boolean)
}
