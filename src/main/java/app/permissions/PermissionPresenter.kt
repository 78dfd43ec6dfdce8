package app.permissions

/**
 * A presenter that asked for a runtime permission and is told the user's answer.
 */
interface PermissionPresenter {
    fun onPermissionGranted()

    fun onPermissionDenied()
}
