/*
 * Single-method contract for anything that can be asked to refresh.
 */
package app.placeholder

interface Refreshable {
    fun refresh()
}
