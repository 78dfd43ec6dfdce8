/*
 * Finds the first newly paired device on the local network and returns its Thread credentials. NSD
 * discovery events are narrowed to service-info events, and any service whose name matches an
 * already paired border router is dropped. Each remaining host and port is asked for its Nami
 * info, and the pair is handed to findNewDeviceBriteLio. The first non-null result ends
 * collection. The result is null if discovery finishes without a match, or if an error is logged
 * by catch.
 */
package pairing2

import ai.nami.sdk.common.NamiDeviceType
import ai.nami.sdk.pairing.model.PairingDeviceInfo
import app.devices.NsdDiscoverCoroutine
import com.google.android.gms.threadnetwork.ThreadNetworkCredentials
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

internal suspend fun ObservePairedDevicesCoroutine(
    pairingService: ThreadNetworkHelper,
    currentPaired: List<PairingDeviceInfo>,
    newPaired: List<PairingDeviceInfo>,
    changed: kotlin.jvm.internal.Ref.ObjectRef<Boolean>
): ThreadNetworkCredentials? {
    return NsdDiscoverCoroutine(pairingService.nsdSdk)
        .filterIsInstance<NsdEventState.ServiceInfo>()
        .map { event ->
            // Services that belong to an already paired border router are skipped
            if (currentPaired.any { pairedService ->
                    pairedService.namiDeviceType == NamiDeviceType.Thread_Border_Router &&
                    event.pairingDeviceInfo.serviceName == pairedService.deviceName
                }
            ) {
                null
            } else {
                Logger.d { "New Device retrieving 1 of 3: Found ${event.pairingDeviceInfo}" }
                val hostAddress = event.pairingDeviceInfo.hostAddress
                // Only the first Nami info emission is used; if that flow is empty, the null
                // result drops this service at the next filterNotNull.
                pairingService.threadDeviceService.getNamiInfo(
                    hostAddress, event.pairingDeviceInfo.port.toUShort()
                ).firstOrNull()?.let { namiInfo ->
                    namiInfo to hostAddress
                }
            }
        }
        .filterNotNull()
        .map { (namiInfo, hostAddress ) ->
            Logger.d { "New Device retrieving 2 of 3: Found $namiInfo" }
            // Because changed is a Ref, anything the callee writes into it stays visible to the
            // caller after this function returns.
            pairingService.findNewDeviceBriteLio(
                newPaired,
                hostAddress,
                namiInfo,
                changed
            )
        }
        .filterNotNull()
        .catch { e -> Logger.d { "Error discovering devices: $e" } }
        .firstOrNull()
}
