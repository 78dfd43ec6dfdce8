/*
 * Sealed set of siren button states. Content states carry layout flags, while Hidden and Shown
 * only toggle the container's visibility.
 */
package app.siren

sealed class SytaTor {
    data class Inactive(val showButton: Boolean) : SytaTor()
    class Active(
        val showButton: Boolean,
        val isCompact: Boolean,
        val showIcon: Boolean
    ) : SytaTor()

    class Pending(val isCompact: Boolean) : SytaTor()
    class PendingStop(val isCompact: Boolean) : SytaTor()

    object Hidden : SytaTor()
    object Shown : SytaTor()
}
