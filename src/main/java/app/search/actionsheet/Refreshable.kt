/*
 * Declares one callback, refresh, taking no arguments and returning nothing.
 */
package app.search.actionsheet

interface Refreshable {
    fun refresh()
}
