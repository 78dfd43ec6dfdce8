/*
 * Declares a single callback, onUnlock, which takes no arguments and returns nothing.
 */
package geofence2

interface SimpleCallback {
    fun onUnlock()
}
