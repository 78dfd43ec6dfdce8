/*
 * Declares the user actions a camera selection screen reports: back, dismiss, confirm, retry and
 * close requested.
 */
package app.dranora.ui

interface CameraSelectionCallbacks {

    fun onBack()

    fun onDismiss()

    fun onConfirm()

    fun onRetry()

    fun onCloseRequested()
}
