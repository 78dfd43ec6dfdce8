/*
 * Prepares positioning on one device and reports whether it started. resolve requires a customer
 * token, turns the raw id into a device URN, then picks a host and port. It uses the caller's
 * values when both are usable, and otherwise the first matching device found by local service
 * discovery. It then connects with whatever host and port it got, which may be null. It sends the
 * start toggle through TogglePositioningAction on the repository's dispatcher. Only on success
 * does it store the URN, host, port and connection type in modelData with isInit set.
 */
package positioning

import ai.nami.sdk.common.NamiSdkSession
import ai.nami.sdk.common.formatDeviceUrn
import ai.nami.sdk.positioning.model.PositioningError
import ai.nami.sdk.positioning.model.PositioningErrorCode
import app.devices.discoverServices
import com.calmezo.android.pellevo.model.NamiDeviceNetworkInfo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.withContext
import java.util.Locale
import kotlin.time.Duration.Companion.seconds

class ResolveDeviceNetworkInfo(
    private val rawDeviceId: String,
    private val controller: PositioningRepository,
    private val localHost: String?,
    private val localPort: Int?,
    private val connectionType: Int,
) {

    suspend fun resolve(): Boolean {
        // Without a customer token the call fails at once with CannotInitPositioning, before any
        // discovery or connection is tried.
        if (!NamiSdkSession.hasCustomerToken()) {
            throw PositioningError(PositioningErrorCode.CannotInitPositioning)
        }

        val deviceUrn = formatDeviceUrn(rawDeviceId, true)

        val networkInfo =
            if (localHost != null && localPort != null && localPort != -1 && !localHost.isBlank()) {
                NamiDeviceNetworkInfo(
                    deviceUrn = deviceUrn,
                    deviceHost = localHost,
                    devicePort = localPort,
                )
            } else {
                // Discover the device on the local network, giving up after 5 seconds or on error
                controller.namiNsdSdk
                    .discoverServices()
                    .mapNotNull { state -> state.nsdService?.let { NamiDeviceNetworkInfo(it.urn?.lowercase(Locale.ROOT)?.split("-")?.firstOrNull().orEmpty(), it.hostAddress ?: "", it.port) } }
                    .filter { network -> network.devicePort != -1 }
                    .map { network -> network.takeIf { it.deviceUrn == deviceUrn } }
                    .filterNotNull()
                    .map { network ->
                        NamiDeviceNetworkInfo(deviceUrn, network.deviceHost, network.devicePort)
                    }
                    .timeout(5.seconds)
                    .catch { }
                    .firstOrNull()
            }

        // If neither source gave a network info, host and port are both null here, and
        // connectDevice is still called with them.
        val networkHost = networkInfo?.deviceHost
        val networkPort = networkInfo?.devicePort
        controller.connectDevice(deviceUrn, networkHost, networkPort, connectionType)

        // The toggle runs on controller.dispatcher and always asks to enable positioning. The
        // PelleVo flag and device uid come from the modelData as it is before this call updates
        // it.
        val started =
            withContext(controller.dispatcher) {
                TogglePositioningAction(
                        pelleVoEnabled = controller.modelData.hasPelleVo,
                        controller = controller,
                        deviceUrn = deviceUrn,
                        positioningEnabled = true,
                        deviceUid = controller.modelData.deviceUid,
                        commandRoute = connectionType,
                    )
                    .toggle()
            }

        // modelData is replaced by a copy only when the toggle reports success. On false it keeps
        // its old values and false is returned.
        if (started) {
            controller.modelData =
                controller.modelData.copy(
                    urn = deviceUrn,
                    host = networkHost,
                    port = networkPort,
                    placeId = connectionType,
                    isInit = true,
                )
        }
        return started
    }
}
