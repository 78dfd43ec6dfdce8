package app.dranora.ui

/**
 * User actions raised by the camera selection screen.
 */
internal interface CameraSelectionCallbacks {

    fun onBack()

    fun onDismiss()

    fun onConfirm()

    fun onRetry()

    fun onCloseRequested()
}
