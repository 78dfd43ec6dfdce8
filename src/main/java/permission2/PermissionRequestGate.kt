package permission2

/**
 * Gate for request of permissions. It ensures, that request is executed only once, no matter how many [requestOnce] method are called.
 */
object PermissionRequestGate {
    /**
     * Lasts for the whole process and is never reset; later callers go straight to
     * onPermissionGranted.
     */
    private var requested = false
    fun requestOnce(requester: PermissionRequester): Unit = if (!requested) {
        requester.request()
        requested = true
    } else {
        requester.onPermissionGranted()
    }
}
