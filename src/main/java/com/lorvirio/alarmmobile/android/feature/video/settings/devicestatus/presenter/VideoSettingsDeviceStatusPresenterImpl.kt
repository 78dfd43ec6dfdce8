/*
 * Keeps the network, last-update and history state for one camera and pushes each state to the
 * view whenever it changes. `onStart` re-pushes all three, so a view that reattaches shows the
 * latest values. Starting values come from the camera item's network info and from the device
 * cache. Later values arrive as web responses through `showWebServiceResult`, filtered by a
 * `deviceId` extra. `refreshDeviceStatus` puts the status into `Loading`, and a failed
 * `DeviceStatusRequest` sets it to `Empty`.
 */
package com.lorvirio.alarmmobile.android.feature.video.settings.devicestatus.presenter

import android.os.Bundle
import app.ambient.data.SystemGroupStore
import com.lorvirio.alarmmobile.android.feature.video.settings.deviceoverview.webservice.response.GetNetworkInfoResponse
import com.lorvirio.alarmmobile.android.feature.video.settings.devicestatus.view.VideoSettingsDeviceStatusView
import com.lorvirio.alarmmobile.android.feature.video.settings.devicestatus.webservice.GetDeviceStatusHistoryResponse
import com.lorvirio.alarmmobile.android.feature.video.settings.devicestatus.webservice.GetDeviceStatusResponse
import com.lorvirio.alarmmobile.android.feature.video.settings.model.SettingsCameraListItem
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.core2.AlarmAppContract
import device.DeviceActions2
import device.DeviceActionsImpl
import app.devicecache.DeviceCache
import app.devicecache.DeviceCacheImpl
import devicenetwork.DeviceConnection
import device.status.DeviceStatus
import device.status.DeviceStatusHistoryItemUiModel
import device.status.DeviceStatusHistoryState
import device.status.LastUpdateState
import app.http.HttpException2
import app.torvavio.RequestClient
import app.video.devicestatus.DeviceStatusRequest
import app.util2.DateTimeUtils
import app.security.WebRequest
import app.webservice.coroutine.ResponseBase

class VideoSettingsDeviceStatusPresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore,
    requestProcessor: RequestClient,
    private val device: SettingsCameraListItem,
    private val cache: DeviceCache
) : AlarmPresenterImpl<VideoSettingsDeviceStatusView, DeviceActions2>(application, msaManager, requestProcessor),
    VideoSettingsDeviceStatusPresenter {

    /**
     * These initializers run in declaration order. They can safely read `device` and `cache`,
     * because constructor properties are assigned first.
     */
    private var networkState: DeviceConnection = buildNetworkState()
    /**
     * Derived from the cache: a cached value becomes `Content`, a cached `Empty` stays `Empty`,
     * and any other result becomes `Loading(null)`.
     */
    private var deviceStatus: LastUpdateState = createInitialStatus()
    /**
     * History starts as `Empty`, which the fragment renders as a loading row until a history
     * response arrives.
     */
    private var historyState: DeviceStatusHistoryState = DeviceStatusHistoryState.Empty

    override fun onStart() {
        super.onStart()

        // Request fresh data for this device
        model?.requestDevice(device.id)

        // Push the latest-known values into the view
        view?.showNetworkInfo(networkState)
        view?.showDeviceStatus(device.id, deviceStatus)
        view?.showHistory(historyState)
    }

    override fun createComponent(): DeviceActions2 {
        // `DeviceActionsImpl` gets the `DeviceCacheImpl` object directly, not the cache passed to
        // this presenter's constructor.
        return DeviceActionsImpl(mAlarmApplication, mRequestProcessor, this, DeviceCacheImpl)
    }

    override fun onHistoryInfoClicked() {
        view?.showHistoryInfoSheet()
    }

    /**
     * Only a failed `DeviceStatusRequest` changes state. It moves to `Empty`, which drops the
     * `lastUpdate` that a `Loading` state was carrying. Every other failure is left to the
     * superclass.
     */
    override fun <T : WebRequest<*>?> onRequestFailed(request: T, httpException: HttpException2) {
        super.onRequestFailed(request, httpException)

        when (request) {
            is DeviceStatusRequest -> setDeviceStatus(LastUpdateState.Empty)
        }
    }

    /**
     * Called when the history info sheet's learn-more button is tapped. It opens a fixed help page
     * in the view.
     */
    override fun onAction() {
        view?.openHelpUrl("https://help.example/Customer/Website_and_App/Video/Video_Settings/How_do_I_use_the_Device_Status_History")
    }

    override fun <T : ResponseBase?> showWebServiceResult(response: T, extraData: Bundle?) {

        // Ignore responses that carry the id of another device
        if (extraData?.containsKey("deviceId") == true) {
            // A response is dropped only when the extra holds a `deviceId` other than -1 that
            // differs from this device. For example, with `device.id` 42, an extra of 17 is
            // ignored, while an extra of 42, an extra of -1 or no extra at all lets the response
            // through.
            val deviceId = extraData.getInt("deviceId", -1)
            if (deviceId != -1) {
                if (deviceId != device.id) {
                    return
                }
            }
        }

        // Response types other than these three are ignored, so the view is not touched.
        when (response) {
            is GetDeviceStatusResponse -> setDeviceStatus(mapDeviceStatus(response.toDeviceStatus()))
            is GetDeviceStatusHistoryResponse -> handleHistoryResponse(response)
            is GetNetworkInfoResponse -> setNetworkState(DeviceConnection.fromNetworkInfo(device.name, response.toNetworkInfo()))
        }
    }

    /**
     * The request goes out first, and then the status is set to `Loading`. `Loading` keeps the
     * current state's `lastUpdate`, so the previous time can still be shown while the refresh
     * runs.
     */
    override fun refreshDeviceStatus() {
        model?.requestDeviceStatus(device.id)

        // Tell the UI we're about to refresh
        setDeviceStatus(LastUpdateState.Loading(deviceStatus.lastUpdate))
    }

    private fun buildNetworkState(): DeviceConnection {
        return DeviceConnection.fromNetworkInfo(device.name, device.networkInfo)
    }

    /**
     * Each item is mapped to a timestamp model and then to a UI row with a formatted time and an
     * online flag, keeping the response order. An empty list still gives `Content`, not `Empty`,
     * so the fragment shows only the header.
     */
    private fun handleHistoryResponse(response: GetDeviceStatusHistoryResponse) {
        val transport = response.historyItems
            .map(GetDeviceStatusHistoryResponse.Item::toTimestampModel)

        setHistoryState(
            DeviceStatusHistoryState.Content(
                transport.map { model ->
                    DeviceStatusHistoryItemUiModel(
                        formatDateTime(model.utcTimestamp),
                        model.isOnline
                    )
                }
            )
        )
    }

    private fun createInitialStatus() = when (val cached = cache.getDeviceStatus(device.id)) {
        is DeviceCache.CacheResult.Value -> mapDeviceStatus(deviceStatus = cached.value)
        is DeviceCache.CacheResult.Empty -> LastUpdateState.Empty
        else -> {
            LastUpdateState.Loading(null)
        }
    }

    private fun mapDeviceStatus(deviceStatus: DeviceStatus): LastUpdateState {
        return LastUpdateState.Content(
            LastUpdateState.Update(
                deviceStatus.isOnline,
                formatDateTime(deviceStatus.lastUpdatedUtcTimestamp)
            )
        )
    }

    /**
     * The first pattern is 12-hour with AM/PM and the second is 24-hour.
     * `DateTimeUtils.formatLocalTime` picks between them using the context.
     */
    private fun formatDateTime(timestamp: Long) = DateTimeUtils.formatLocalTime(
        mAlarmApplication.context,
        "M/d/yyyy hh:mm:ss a (z)",
        "M/d/yyyy HH:mm:ss (z)",
        timestamp
    )

    /**
     * Each setter stores the value before pushing it. That keeps the re-push in `onStart`
     * consistent with what was last shown.
     */
    private fun setHistoryState(state: DeviceStatusHistoryState) {
        historyState = state
        view?.showHistory(state)
    }

    private fun setDeviceStatus(deviceStatus: LastUpdateState) {
        this.deviceStatus = deviceStatus
        view?.showDeviceStatus(device.id, deviceStatus)
    }

    private fun setNetworkState(state: DeviceConnection) {
        networkState = state
        view?.showNetworkInfo(state)
    }

    companion object
}
