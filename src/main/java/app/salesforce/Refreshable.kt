/*
 * Single-method contract for anything that can be asked to refresh.
 */
package app.salesforce

interface Refreshable {
    fun refresh()
}
