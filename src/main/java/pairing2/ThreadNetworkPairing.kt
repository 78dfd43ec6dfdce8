/*
 * Runs one device-pairing session over Bluetooth. It tracks the current pairing step and the
 * accumulated pairing state, and resolves Thread network credentials from a saved record, a
 * repository dataset or a credential search across the place's Thread devices. It scans Wi-Fi and
 * Thread networks with bounded retries, persists credentials, sends the final handshake and
 * notifies whichever listener groups are registered. Server-facing calls run through
 * withSessionRetry, which tears the session down through resetSession when the failure is a
 * session expiry and then rethrows.
 */
package pairing2

import ai.nami.sdk.common.NamiLog
import ai.nami.sdk.common.NamiSdkSession
import ai.nami.sdk.common.isWifiConnected
import ai.nami.sdk.extension.isSessionExpired
import ai.nami.sdk.model.DeviceCategory
import ai.nami.sdk.model.NamiSavedThreadNetworkInfo
import ai.nami.sdk.pairing.model.JoinThreadResult
import ai.nami.sdk.pairing.model.NamiPairingScript
import ai.nami.sdk.pairing.model.NamiPairingStep
import ai.nami.sdk.pairing.model.NamiThreadNetwork
import ai.nami.sdk.pairing.model.PairingDeviceInfo
import ai.nami.sdk.pairing.model.PairingError
import ai.nami.sdk.pairing.model.PairingErrorCode
import ai.nami.sdk.pairing.model.PairingType
import ai.nami.sdk.pairing.model.PairingWifiInfo
import ai.nami.sdk.pairing.model.toModel

import android.content.Context

import ble.pairing.NamiBluetoothService
import ble.pairing.WifiNetworkScanCoroutine

import codec.unescapeFrame

import com.google.android.gms.threadnetwork.ThreadNetworkCredentials

import app.navigation5.PairingListenerRegistry

import app.nami.repository.DeviceRepository
import app.nami.repository.PlaceRepository

import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class ThreadNetworkPairing(
    val context: Context,
    val deviceRepository: DeviceRepository,
    val placeRepository: PlaceRepository,
    val bluetoothService: NamiBluetoothService,
    val threadNetworkService: ThreadNetworkJoiner,
    val dispatcher: CoroutineDispatcher,
    val pairingScript: NamiPairingScript,
    val threadDeviceService: ThreadNetworkHelper
) : Marker {
    /**
     * Starts at DEFAULT and returns there on resetSession. It advances only after the
     * corresponding Bluetooth or listener work completes without throwing.
     */
    internal var currentStep = NamiPairingStep.DEFAULT
    /**
     * Replaced by a fresh instance on reset, so any data read from it after resetSession reflects
     * an empty pairing.
     */
    internal var pairingState = PairingModelData()


    /**
     * Success requires a found device carrying a productId. Otherwise productId is -1 and zoneName
     * is null, but placeId is still reported. isBatterySensor is true only for the WIDAR_SENSOR
     * category.
     */
    fun toJoinThreadResult() = pairingState.foundDeviceInfo?.productId?.let {
        JoinThreadResult(
            success = true,
            zoneName = pairingState.zoneName,
            productId = it,
            isBatterySensor = pairingState.deviceCategory == DeviceCategory.WIDAR_SENSOR,
            placeId = pairingState.placeId
        )
    } ?: JoinThreadResult(
        success = false,
        zoneName = null,
        productId = -1,
        isBatterySensor = false,
        placeId = pairingState.placeId
    )


    /**
     * Tries sources in order: the helper's saved network info, then a dataset fetched from the
     * repository under withSessionRetry. The first non-null record has its credentials dataset
     * unescaped and parsed. Only when both are null does the slower fallback search run.
     */
    private suspend fun getBriteLio(
        placeId: Int,
        borderRouterId: Int,
        deviceId: Int
    ): ThreadNetworkCredentials {
        val savedThreadNetworkInfo = threadDeviceService.findSavedNetworkInfo(
            placeId,
            deviceId
        ) ?: withSessionRetry {
            withContext(dispatcher) {
                return@withContext deviceRepository.getDatasets(placeId, borderRouterId, deviceId)
            }
        }
        savedThreadNetworkInfo?.let {
            return ThreadNetworkCredentials.fromActiveOperationalDataset(it.credentialsDataset.unescapeFrame())
        }
        // The Wi-Fi check happens before any of the fallback's repository queries, so an offline
        // phone fails fast with DeviceNotConnectedToWifi.
        if (!isWifiConnected(context)) throw PairingError(PairingErrorCode.DeviceNotConnectedToWifi)
        val allDevices = withContext(deviceRepository.dispatcher) {
            return@withContext deviceRepository.devicesOfPlace(placeId)
        }
        // The list only serves as a gate: a place with zero border routers throws
        // NoBorderRouterFoundInPlace before keys are loaded.
        val threadDevices =
            allDevices.filter { it.isThreadBorderRouter }.takeIf { it.isNotEmpty() }
                ?: throw PairingError(PairingErrorCode.NoBorderRouterFoundInPlace)
        val allKeys = withContext(placeRepository.dispatcher) {
            return@withContext placeRepository.allKeys()
        }.map { it.keyInByteArray }
        // Devices flagged isThreadDevice, together with every place key as a byte array, are
        // handed to the helper to find an operational dataset. A null dataset becomes an empty
        // byte array passed to the parser.
        val noneThread = allDevices.filter { it.isThreadDevice }
        val pairingDeviceInfo =
            threadDeviceService.findCredentialForDevices(placeId, noneThread, allKeys)
        return ThreadNetworkCredentials.fromActiveOperationalDataset(
            pairingDeviceInfo.operationalDataset?.unescapeFrame() ?: byteArrayOf()
        )
    }

    /**
     * Each listener group is notified only when its registry list is non-empty. Each notifier runs
     * in its own coroutineScope, so this suspends until that notifier's children finish before the
     * next group starts. The Wi-Fi notice needs both wifiInfo and password, and the Thread notice
     * needs credentials.
     */
    private suspend fun completeDevicePairing(
        wifiInfo: PairingWifiInfo?,
        wifiPassword: String?,
        foundDeviceInfo: PairingDeviceInfo?,
        foundThread: ThreadNetworkCredentials?
    ) {
        if (PairingListenerRegistry.finishPairingADeviceListeners.isNotEmpty()) {
            coroutineScope {
                NotifyDeviceFinishedCoroutine(this@ThreadNetworkPairing, foundDeviceInfo).run()
            }
        }
        if (PairingListenerRegistry.oneTimeFinishPairingADeviceListeners.isNotEmpty()) {
            coroutineScope {
                NotifyPairingFinishedLambda(this@ThreadNetworkPairing, foundDeviceInfo).run()
            }
        }
        if (wifiInfo != null && wifiPassword != null && PairingListenerRegistry.bssidResults.isNotEmpty()) {
            coroutineScope {
                WifiConnectSuccessNotifier(
                    this@ThreadNetworkPairing,
                    wifiInfo,
                    wifiPassword
                ).notify(this)
            }
        }
        if (foundThread != null && PairingListenerRegistry.threadResults.isNotEmpty()) {
            coroutineScope {
                NotifyThreadNetworkConnected(
                    this@ThreadNetworkPairing,
                    foundThread
                )(this)
            }
        }
        currentStep = NamiPairingStep.FINISH_STEP
    }

    /**
     * Makes at most five scan attempts with no delay between them. Entries sharing an
     * extendedPanId collapse to the first one seen. The first non-empty result is returned, and
     * five empty scans yield an empty list.
     */
    private suspend fun scanThreadNetworks(): List<NamiThreadNetwork> {
        var retries = 5
        while (retries-- > 0) {
            val networks = bluetoothService.getCloudDevices().map { it.toModel() }
                .groupBy { it.extendedPanId }.values
                .map { it.first() }
            if (networks.isNotEmpty()) return networks
        }
        return emptyList()
    }

    /**
     * Makes at most five attempts. Without a filter, the first non-empty scan is returned,
     * deduplicated by ssid and sorted by WifiRssiComparator. With a filter, the result is a
     * one-element list holding the first sorted entry whose BSSID matches. A scan without a match
     * counts as a failed attempt.
     */
    internal suspend fun findWifiNetworks(filterByBssid: ByteArray?): List<PairingWifiInfo> {
        var retries = 5
        while (retries-- > 0) {
            // Deduplicating by ssid keeps the first entry per ssid before sorting. With a BSSID
            // filter every scanned entry is kept so that any access point can match.
            val wifiInfos =
                loadDevices().let { all -> if (filterByBssid == null) all.distinctBy { it.ssid } else all }
                    .sortedWith(WifiRssiComparator())

            if (wifiInfos.isNotEmpty()) {
                if (filterByBssid == null) return wifiInfos
                // contentEquals compares array contents; == on ByteArray would compare references
                // and never match a freshly scanned array.
                val filteredInfo =
                    wifiInfos.find { it.bssid.contentEquals(filterByBssid) }?.let { listOf(it) }
                        ?: emptyList()
                if (filteredInfo.isNotEmpty()) return filteredInfo
            }
        }
        return emptyList()
    }

    /**
     * Returns true when the current UTC time is after the parsed instant. Any unparseable string
     * is treated as expired instead of propagating the exception.
     */
    private fun isTimestampExpired(timestamp: String): Boolean {
        return try {
            val parsedTimestamp =
                ZonedDateTime.parse(timestamp, DateTimeFormatter.ISO_ZONED_DATE_TIME)
            val currentTime = ZonedDateTime.now(ZoneId.of("UTC"))
            currentTime.isAfter(parsedTimestamp)
        } catch (e: Exception) {
            true
        }
    }

    /**
     * The step moves to JOINING_THREAD only if fetchPairingKey returns without throwing.
     */
    private suspend fun joinThread(datasets: ByteArray) {
        bluetoothService.fetchPairingKey(datasets)
        currentStep = NamiPairingStep.JOINING_THREAD
    }

    /**
     * A failed reachability check is logged and ignored, so the handshake is attempted anyway.
     * Wi-Fi credentials are saved only when both SSID info and password exist. Thread network
     * name, PAN ID and dataset are saved when credentials were found. SEND_HANDSHAKE_STEP is set
     * only after the handshake call succeeds.
     */
    suspend fun sendHandshakeAndComplete(
        wifiInfo: PairingWifiInfo?,
        wifiPassword: String?,
        foundDeviceInfo: PairingDeviceInfo?,
        foundThread: ThreadNetworkCredentials?
    ) {
        NamiLog.e("NamiPairing sendHandShakeAndCompletePairing")
        try {
            bluetoothService.isDeviceReachable()
        } catch (e: Exception) {
            NamiLog.e("NamiPairing sendHandShakeAndCompletePairing exception ${e.message}")
        }
        if (wifiInfo != null && wifiPassword != null) {
            NamiSdkSession.saveWifiNetwork(wifiInfo.ssid, wifiPassword)
        }
        foundThread?.let {
            NamiSdkSession.getCurrentPlaceID()
            threadDeviceService.saveNetworkInfo(
                NamiSavedThreadNetworkInfo(
                    it.networkName,
                    it.panId,
                    it.activeOperationalDataset
                )
            )
        }
        foundDeviceInfo?.let { NamiSdkSession.addPairingDeviceInfo(it) }
        withSessionRetry {
            bluetoothService.sendHandshakeAndComplete(
                wifiInfo,
                wifiPassword,
                foundDeviceInfo,
                foundThread
            )
        }
        NamiLog.e("NamiPairing sendHandShakeAndCompletePairing finish")
        currentStep = NamiPairingStep.SEND_HANDSHAKE_STEP
    }

    /**
     * Runs the block once. On any exception, it resets the session if the error is a session
     * expiry, then rethrows the same exception, so callers always see the original failure.
     */
    suspend fun <T> withSessionRetry(block: suspend () -> T): T {
        return try {
            block()
        } catch (e: Exception) {
            if (e.isSessionExpired()) resetSession()
            throw e
        }
    }

    /**
     * For UPDATE_WIFI_CREDENTIAL the step is left to ClearDeviceStateCoroutine, and whatever it
     * set is returned. Every other pairing type starts at SCANNING_DEVICE_STEP.
     */
    suspend fun determineInitialStep(): NamiPairingStep {
        if (NamiSdkSession.pairingType == PairingType.UPDATE_WIFI_CREDENTIAL) {
            withSessionRetry { ClearDeviceStateCoroutine(this@ThreadNetworkPairing).run() }
        } else {
            currentStep = NamiPairingStep.SCANNING_DEVICE_STEP
        }
        return currentStep
    }

    /**
     * Cancel listeners, when registered, replace the repository update; otherwise the found
     * device's pairing state is updated by its deviceId converted to Int. Both happen before
     * pairingState is replaced, since they need the current device info.
     */
    suspend fun resetSession() {
        if (PairingListenerRegistry.cancelPairingListeners.isNotEmpty()) {
            coroutineScope { CancelPairingListenersCoroutine(this@ThreadNetworkPairing).run() }
        } else {
            pairingState.foundDeviceInfo?.deviceId?.let {
                withContext(deviceRepository.dispatcher) {
                    deviceRepository.updateStatePairingState(it.toInt())
                }
            }
        }
        // reset
        NamiSdkSession.reset()
        PairingListenerRegistry.clearListeners()
        pairingState = PairingModelData()
        bluetoothService.channel?.close()
        threadDeviceService.connectionManager.destroyAllConnections()
        currentStep = NamiPairingStep.DEFAULT
    }

    /**
     * A null result from runWithTimeout becomes an empty list, which findWifiNetworks treats as a
     * failed attempt and retries.
     */
    suspend fun loadDevices(): List<PairingWifiInfo> {
        return bluetoothService.runWithTimeout(null, WifiNetworkScanCoroutine(bluetoothService))
            ?: emptyList()
    }

    /**
     * The pairing script checks the current step against RENAMING_DEVICE_STEP before the lookup. A
     * rename is needed exactly when no cached dataset is found.
     */
    suspend fun isRenameNeeded(): Boolean {
        pairingScript.checkStep(
            currentStep,
            NamiPairingStep.RENAMING_DEVICE_STEP
        )
        val cachedDataset = withSessionRetry { GetCachedDatasetLambda(this).run() }
        return cachedDataset == null
    }
}
