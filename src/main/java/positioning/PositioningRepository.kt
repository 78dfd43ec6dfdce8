/*
 * Runs one positioning session for a device urn, keeping its state in modelData. connectDevice
 * tries a direct PelleVo connection with the place keys and otherwise requires the device to be
 * cloud connected, recording which path worked. observeSignalQuality picks the matching source,
 * while stopPositioning and the release methods switch positioning off, disconnect and reset the
 * state.
 */
package positioning

import ai.nami.sdk.common.NamiLog
import ai.nami.sdk.model.Device
import ai.nami.sdk.positioning.model.PositioningError
import ai.nami.sdk.positioning.model.PositioningErrorCode
import ai.nami.sdk.positioning.model.PositioningModelData
import app.device3.CardHolder
import app.devices.NsdDiscovery
import app.nami.repository.CompanionRepository
import app.nami.repository.DeviceRepository
import app.nami.repository.PlaceKeysCoroutine
import app.nami.repository.PlaceRepository
import com.calmezo.android.pellevo.NamiPelleVo
import com.calmezo.android.pellevo.model.NamiDeviceNetworkInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

/**
 * repository ktory obsluhuje akcie objektu inej classy NamiPositioning
 */
class PositioningRepository(
    private val pelleVo: NamiPelleVo,
    companionRepository: CompanionRepository,
    internal val placeRepository: PlaceRepository,
    internal val dispatcher: CoroutineDispatcher,
    internal val deviceRepository:DeviceRepository,
    internal val namiNsdSdk: NsdDiscovery,
) : FlowMarker {

    internal var modelData = PositioningModelData()

    /**
     * Stops positioning only when a session was started, but resets the state in either case,
     * unlike release, which always calls stopPositioning.
     */
    suspend fun releaseIfInitialized() {
        if (modelData.isInit) {
            stopPositioning()
        }
        modelData = PositioningModelData()
    }

    suspend fun release() {
        stopPositioning()
        modelData = PositioningModelData()
    }

    suspend fun stopPositioning() {
        // The fields are read before switching to the dispatcher, so the toggle uses the values
        // present when stop was called.
        val urn = modelData.urn
        val uid = modelData.deviceUid
        val hasPelleVo = modelData.hasPelleVo
        val placeId = modelData.placeId
        withContext(dispatcher) {
            TogglePositioningAction(
                hasPelleVo,
                this@PositioningRepository,
                urn,
                false,
                uid,
                placeId
            ).toggle()
        }
        // Runs only after the toggle with false has finished, destroying the connection for the
        // urn and notifying the card callback.
        disconnect(modelData.urn, modelData.hasPelleVo)
    }

    /**
     * Try to connect device, assumes that we are connected to cloud
     */
    suspend fun connectDevice(urn: String, deviceAddress: String?, port: Int?, caPort: Int) {
        // The direct path is tried only with a non-empty address and a port; for example a null
        // address skips straight to the caPort check.
        val connectedViaPelleVo = if (!deviceAddress.isNullOrEmpty() && port != null) {
            withContext(dispatcher) {
                val deviceNetworkInfo: NamiDeviceNetworkInfo = NamiDeviceNetworkInfo(urn, deviceAddress, port)
                val key = withContext(placeRepository.dispatcher) {
                    PlaceKeysCoroutine(
                        placeRepository,
                    ).fetch()
                }.map { it.keyInByteArray }
                if (key.isEmpty()) {
                    throw PositioningError(PositioningErrorCode.NoPlaceKeys)
                }

                // A null result counts as a failed direct connection and falls through to the
                // caPort check instead of throwing.
                pelleVo.createCoapConnection(deviceNetworkInfo, key) != null
            }
        } else {
            false
        }

        if (connectedViaPelleVo) {
            modelData = modelData.copy(hasPelleVo = true)
        } else if (caPort != -1) {
            // Reached only when caPort is not -1, in which case the device is looked up by urn
            // through that port.
            val device = withContext(dispatcher) {
                FindDeviceByUrn(this@PositioningRepository, caPort, urn).find()
            }
            if (device?.isCloudConnected == true) {
                // A missing uid is stored as -1, while a device that is null or not cloud
                // connected makes the call throw CannotConnectToDevice.
                modelData = modelData.copy(hasPelleVo = false, deviceUid = device.uid ?: -1L)
            } else  throw PositioningError(PositioningErrorCode.CannotConnectToDevice)
        } else {
            throw PositioningError(PositioningErrorCode.CannotConnectToDevice)
        }
    }

    suspend fun disconnect(urn: String, continuationViaPelleVo: Boolean) {
        pelleVo.destroyConnections(listOf(urn))
        try {
            // Any Exception thrown by the callback is caught and ignored, so disconnect returns
            // normally after the connections are destroyed.
            CardHolder.card?.onDisconnected?.invoke(urn, continuationViaPelleVo)
        } catch (e: Exception) {
        }
    }

    suspend fun togglePositionViaPelleVo(deviceUrn: String, doStart: Boolean): Boolean {
        NamiLog.e("WidarRepository togglePositionViaPelleVo deviceUrn $deviceUrn isStart $doStart  ")
        return pelleVo.togglePosition(deviceUrn, doStart)
    }

    fun observeSignalQuality(): CollectorWrapFlow {
        NamiLog.e("NamiPositioning observerSignalQuality isInit ${modelData.isInit}", "debug_sample_sdk_nami")
        if (!modelData.isInit) {
            throw PositioningError(
                PositioningErrorCode.IncorrectStep, "You have to call start function first."
            )
        }

        val deviceUrn = modelData.urn
        val hasPelleVo = modelData.hasPelleVo
        val placeId = modelData.placeId
        return CollectorWrapFlow(
            if (hasPelleVo) {
                pelleVo.observeDeviceConnectionState(deviceUrn).flowOn(dispatcher)
            } else {
                flow(PollDevicesFlow(this, placeId, deviceUrn)::invoke).flowOn(dispatcher)
            }
        )
    }
}
