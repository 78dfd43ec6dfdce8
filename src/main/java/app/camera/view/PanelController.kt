package app.camera.view

import app.siren.SytaTorListener
import camera.light.ui.CameraLightUiState

/**
 * The control panel of a video page and the commands its buttons send to the page that hosts it
 * (the sleep screen listener's button callbacks, under the same names, with its siren clicks and
 * popup size).
 */
interface PanelController {
    interface PanelCommand : SytaTorListener {
        fun showControls(show: Boolean, animate: Boolean)

        fun showEventMenu()

        fun hideEventMenu()

        fun onOpen()

        fun onDone()

        fun onBack()

        fun onRetry()

        fun onError()

        fun onRefresh()

        fun onSave()

        fun onDelete()

        fun onStart()

        fun onStop()

        fun onPause2()

        fun onResume()

        fun onNext()

        fun onReset2()

        fun onCameraDetached()

        fun refreshPrivacyMode()

        fun onDataLoaded(state: CameraLightUiState)

        fun onRangeChanged(start: Int, end: Int)
    }
}
