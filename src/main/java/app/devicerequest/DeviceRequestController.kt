/*
 * Presenter that asks for a device's signal-strength history and claims that request type.
 * requestDevice sends a SignalStrengthHistoryRequest and also puts the same id in a bundle under
 * "deviceId". canHandle accepts that request's canonical class name and passes any other name to
 * the parent presenter.
 */
package app.devicerequest

import androidx.compose.runtime.internal.StabilityInferred

import androidx.core.os.bundleOf
import app.devicecache.DeviceCache
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import app.signalstrength.SignalStrengthHistoryRequest

import videosettings2.DeviceRequestPresenter

@StabilityInferred(parameters = 0)
class DeviceRequestController(application: AlarmAppContract,
                              requestProcessor: RequestClient,
                              listener: ViewCallbacks.ViewDispatcher,
                              cache: DeviceCache
) : DeviceRequestPresenter(application, requestProcessor, listener, cache), DeviceRequestApi {

    override fun requestDevice(deviceId: Int) {
        sendRequestWithBundle(SignalStrengthHistoryRequest(DeviceStatus.current(), deviceId), bundleOf("deviceId" to deviceId))
    }

    override fun canHandle(requestClass: String): Boolean {
        return if (requestClass == SignalStrengthHistoryRequest::class.java.canonicalName) {
            true
        } else {
            super.canHandle(requestClass)
        }
    }
}
