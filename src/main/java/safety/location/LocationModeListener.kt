/*
 * A single-method callback, so a lambda can be given to LocationModeReceiver as a location mode
 * listener.
 */
package safety.location

fun interface LocationModeListener {
    fun onLocationModeChanged2()
}
