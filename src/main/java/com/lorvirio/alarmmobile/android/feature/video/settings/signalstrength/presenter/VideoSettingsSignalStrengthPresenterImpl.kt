/*
 * Drives the signal strength screen for one camera, and keeps three pieces of state: network info,
 * current signal strength and history. Network info and signal strength are seeded at construction
 * from the device item and the cache, while history starts as Loading. onStart requests the device
 * and pushes all three to the view. Later responses arrive in showResultWithState, which drops
 * those tagged for another device and routes the rest by type. Every change goes through a setter
 * that stores the value and then pushes it, so a view attached later is redrawn from the stored
 * values.
 */
package com.lorvirio.alarmmobile.android.feature.video.settings.signalstrength.presenter

import android.os.Bundle
import com.lorvirio.alarmmobile.android.feature.video.settings.deviceoverview.model.NetworkInfo
import com.lorvirio.alarmmobile.android.feature.video.settings.deviceoverview.webservice.response.GetNetworkInfoResponse
import com.lorvirio.alarmmobile.android.feature.video.settings.model.SettingsCameraListItem
import com.lorvirio.alarmmobile.android.feature.video.settings.signalstrength.view.VideoSettingsSignalStrengthView
import com.lorvirio.alarmmobile.android.feature.video.settings.signalstrength.webservice.GetSignalStrengthHistoryResponse
import com.lorvirio.alarmmobile.android.feature.video.settings.signalstrength.webservice.GetSignalStrengthResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.core2.AlarmAppContract
import app.devicecache.DeviceCache
import app.devicecache.DeviceCacheImpl
import devicenetwork.DeviceConnection
import app.devicerequest.DeviceRequestApi
import app.devicerequest.DeviceRequestController
import app.http.HttpException2
import app.ambient.data.SystemGroupStore as MsaManager
import app.torvavio.RequestClient
import signal.HistoryState
import signal.SignalHealth
import signal.SignalStrengthHistoryItem
import signal.SignalStrengthHistoryItemUiModel
import signal.SignalStrengthState
import app.signalstrength.SignalStrengthRequest
import app.util2.DateTimeUtils
import app.security.WebRequest
import app.webservice.coroutine.ResponseBase

/**
 * Signal Strength Presenter for the Video Settings Signal Strength screen.
 */
class VideoSettingsSignalStrengthPresenterImpl(
    application: AlarmAppContract,
    msaManager: MsaManager,
    requestProcessor: RequestClient,
    private val device: SettingsCameraListItem,
    private val cache: DeviceCache
) : AlarmPresenterImpl<VideoSettingsSignalStrengthView, DeviceRequestApi>(
    application,
    msaManager,
    requestProcessor
),
    VideoSettingsSignalStrengthPresenter {

    /**
     * Body initializers run after the constructor's val properties are assigned, so device and
     * cache are already available to both compute functions here.
     */
    private var networkInfoModel: DeviceConnection = computeNetworkInfoModel()

    /**
     * Kept so that onStart can redraw it and refreshSignalStrength can carry its lastUpdate into
     * the Loading state.
     */
    private var signalStrength: SignalStrengthState = computeSignalStrength()

    /**
     * Never read from the cache. It only leaves Loading when handleHistoryResponse runs.
     */
    private var historyState: HistoryState = HistoryState.Loading

    override fun <T : ResponseBase?> showResultWithState(response: T, extraData: Bundle?): Unit {
        // The id is read only when the key exists, and -1 is the fallback. For example, extras
        // holding deviceId 7 on a screen for device 5 are dropped, while extras that lack the key,
        // or a null bundle, pass through.
        val deviceIdExtra = extraData?.takeIf { it.containsKey("deviceId") }?.getInt("deviceId", -1)
        if (deviceIdExtra != null && deviceIdExtra != -1 && deviceIdExtra != this.device.id) {
            return
        }

        // Response types not listed here fall through and are ignored.
        when (response) {
            is GetSignalStrengthResponse -> handleSignalStrengthResponse(response)
            is GetSignalStrengthHistoryResponse -> handleHistoryResponse(response)
            is GetNetworkInfoResponse -> setNetworkInfoModel(
                DeviceConnection.fromNetworkInfo(
                    device.name,
                    response.toNetworkInfo()
                )
            )
        }
    }

    override fun createComponent(): DeviceRequestApi =
        DeviceRequestController(mAlarmApplication, mRequestProcessor, this, DeviceCacheImpl)

    override fun onHistoryInfoClicked() {
        view?.showHistoryInfo()
    }

    override fun <T : WebRequest<*>?> onRequestError(
        request: T,
        httpException: HttpException2?
    ) {
        // The base handling runs first. Only signal strength requests change screen state; errors
        // from other requests leave all three states as they are.
        super.onRequestError(request, httpException)
        if (request is SignalStrengthRequest) {
            setSignalStrength(SignalStrengthState.Unavailable)
        }
    }

    /**
     * A BaaActionListener callback. The fragment passes this presenter as the listener of the
     * history info action sheet.
     */
    override fun onRetry(): Unit {
        view?.openFaq("https://help.example/Customer/Website_and_App/Video/Video_Settings/What_is_video_device_wireless_signal_strength")
    }

    /**
     * The three sections are redrawn from the stored fields rather than recomputed, so a recreated
     * view shows the last known state at once.
     */
    override fun onStart() {
        model?.requestDevice(device.id)
        view?.showNetworkInfo(networkInfoModel)
        view?.showSignalStrength(device.id, signalStrength)
        view?.showHistory(historyState)
    }

    override fun refreshSignalStrength() {
        // The request is sent before the state changes to Loading, and its result later replaces
        // Loading through handleSignalStrengthResponse or onRequestError.
        model?.requestSignalStrength(device.id)
        // The previous lastUpdate is kept. A state with a last update of X becomes Loading(X), and
        // Loading(null) stays Loading(null).
        setSignalStrength(SignalStrengthState.Loading(signalStrength.lastUpdate))
    }

    private fun computeNetworkInfoModel(): DeviceConnection {
        val dto = device.networkInfo
        // device.networkInfo may be null, as the safe call in computeSignalStrength shows, and it
        // is handed to fromNetworkInfo as it is.
        return DeviceConnection.fromNetworkInfo(device.name, dto)
    }

    /**
     * Ethernet maps to NotSupported and a null networkInfo to Unavailable. Wireless reads the
     * cache, where a failed request (Empty) gives Unavailable, a stored answer gives its state and
     * nothing stored yet (Miss) gives Loading with no last update.
     */
    private fun computeSignalStrength(): SignalStrengthState {
        return when (device.networkInfo?.connectivityState) {
            NetworkInfo.ConnectivityState.Wireless -> {
                when (val result = cache.getSignalStrength(device.id)) {
                    is DeviceCache.CacheResult.Empty -> SignalStrengthState.Unavailable
                    is DeviceCache.CacheResult.Value -> {
                        val sample = result.value
                        // The with block brings SignalStrengthState's toState extension into
                        // scope. The same conversion is used for fresh responses, so cached and
                        // live values map alike.
                        with(SignalStrengthState) { sample.toState(mAlarmApplication) }
                    }

                    else -> SignalStrengthState.Loading(null)
                }
            }

            NetworkInfo.ConnectivityState.Ethernet -> SignalStrengthState.NotSupported
            else -> SignalStrengthState.Unavailable
        }
    }

    private fun handleHistoryResponse(response: GetSignalStrengthHistoryResponse) {
        // An empty list and a failed response both give Empty, so the placeholder appears instead
        // of a bare header.
        if (response.historyItems.isEmpty() || !response.isSuccessful()) {
            setHistoryState(HistoryState.Empty)
            return
        }

        val history = response.historyItems.map(GetSignalStrengthHistoryResponse.Item::toSample)
        // Item order from the response is kept. A null strength becomes the Empty UI state, and
        // the timestamp is formatted with both a 12-hour pattern with AM/PM and a 24-hour pattern.
        val uiItems = history.map { sample: SignalStrengthHistoryItem ->
            SignalStrengthHistoryItemUiModel(
                data = sample.signalStrength?.let {
                    SignalStrengthHistoryItemUiModel.UiState.Content(it, SignalHealth.fromSignalStrength(it))
                } ?: SignalStrengthHistoryItemUiModel.UiState.Empty,
                dateTime = DateTimeUtils.formatLocalTime(
                    mAlarmApplication.context,
                    "M/d/yyyy hh:mm:ss a",
                    "M/d/yyyy HH:mm:ss",
                    sample.utcTimestamp
                )
            )
        }

        setHistoryState(HistoryState.Content(uiItems))
    }

    private fun handleSignalStrengthResponse(response: GetSignalStrengthResponse) {
        // A failure does not keep the last value or the Loading state; it always ends in
        // Unavailable.
        if (!response.isSuccessful()) {
            setSignalStrength(SignalStrengthState.Unavailable)
            return
        }

        val sample = response.toClampedSample()
        setSignalStrength(with(SignalStrengthState) { sample.toState(mAlarmApplication) })
    }

    /**
     * The view may be null while detached. The stored value is still what onStart redraws later.
     */
    private fun setHistoryState(value: HistoryState) {
        historyState = value
        view?.showHistory(value)
    }

    private fun setNetworkInfoModel(value: DeviceConnection) {
        networkInfoModel = value
        view?.showNetworkInfo(value)
    }

    /**
     * The device id goes with each state, because the view builds its signal strength row from
     * both.
     */
    private fun setSignalStrength(value: SignalStrengthState) {
        signalStrength = value
        view?.showSignalStrength(device.id, value)
    }
}
