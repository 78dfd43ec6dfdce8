/*
 * Checks a submitted MAC and tells the view what to show next, and does nothing when no view is
 * attached. An empty string gets the empty error, and text that is not twelve uppercase hex digits
 * gets the invalid error. A valid MAC leads to the Ethernet search or, on a restart, to
 * proceedWithDevice, which updates the selected camera for a DeviceModel and then opens the LED
 * tutorial.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.ui.entermac

import app.core2.AlarmAppContract
import app.controller.LoginCommandHandler
import app.controller.NoOpCommandHandler
import app.ambient.data.SystemGroupStore
import app.torvavio.RequestClient
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.DeviceModel
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.InstallableModel
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl

class EnterDeviceMacPresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore,
    requestProcessor: RequestClient,
    private val installableModel: InstallableModel?
) : AlarmPresenterImpl<EnterDeviceMacView, LoginCommandHandler>(application, msaManager, requestProcessor), EnterDeviceMacPresenter {

    companion object {
        /**
         * matches needs the whole string to fit, so "00AB12CD34EF" passes while
         * "00:AB:12:CD:34:EF" and "00ab12cd34ef" fail. Typed text is uppercased by the input
         * helper's AllCaps filter.
         */
        private val MAC_PATTERN = Regex("[0-9A-F]{12}")
    }

    override fun createComponent(): NoOpCommandHandler {
        return NoOpCommandHandler()
    }

    override fun onScanRequested() {
        val view = view
        if (view != null) {
            view.launchBarcodeScanner()
        }
    }

    /**
     * The empty check comes first so that "" shows the empty-field dialog rather than the
     * invalid-MAC dialog.
     */
    override fun submitMacAddress(macAddress: String, didRestart: Boolean) {
        val view = view
        if (view != null) {
            if (macAddress.isEmpty()) {
                view.showEmptyMacError()
                return
            }

            if (!MAC_PATTERN.matches(macAddress)) {
                view.showInvalidMac()
                return
            }

            if (didRestart) {
                proceedWithDevice(macAddress)
            } else {
                view.showEthernetSearch(macAddress)
            }
        }
    }

    /**
     * Only a DeviceModel has the MAC written into a copy. Any other model goes to the tutorial
     * unchanged.
     */
    private fun proceedWithDevice(macAddress: String) {
        val view = view
        if (view != null) {
            val model = installableModel
            if (model is DeviceModel) {
                with(model) {
                    val updatedDeviceModel = copy(macAddress = macAddress)

                    // The selected camera holds the new model and, as its serial number, the MAC
                    // before the tutorial opens.
                    view.installingCameraList.selectedCamera.installableModel = updatedDeviceModel
                    view.installingCameraList.selectedCamera.setSerialNumber(macAddress)
                    view.showLedTutorial(updatedDeviceModel)
                }
            } else {
                view.showLedTutorial(model as InstallableModel)
            }
        }
    }

}
