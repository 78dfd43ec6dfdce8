/*
 * Declares one refresh operation, with no arguments or result, for implementers.
 */
package app.camera.control

interface Refreshable {
    fun refresh()
}
