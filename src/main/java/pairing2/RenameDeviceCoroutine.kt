/*
 * Connects to the given device under the session's retry wrapper, then stores the resulting
 * credentials and device type in the pairing state. It returns a RenameDeviceResult that echoes
 * bypassPairing and newStationName. A PairingError is rethrown unchanged, and any other exception
 * becomes NoThreadNetworkAvailable, keeping its message.
 */
package pairing2

import ai.nami.sdk.common.NamiDeviceType
import ai.nami.sdk.model.Device
import ai.nami.sdk.pairing.model.PairingError
import ai.nami.sdk.pairing.model.PairingErrorCode
import ai.nami.sdk.pairing.model.RenameDeviceResult
import com.google.android.gms.threadnetwork.ThreadNetworkCredentials

internal suspend fun RenameDeviceCoroutine(
    session: ThreadNetworkPairing,
    deviceIndex: Int,
    cccBufferSize: Int,
    pairingDeviceInfo: Device,
    bypassPairing: Boolean,
    newStationName: String
) : RenameDeviceResult{
    try {
        val credentials: ThreadNetworkCredentials = session.withSessionRetry {
            session.findAndConnectDevice(pairingDeviceInfo, deviceIndex, cccBufferSize)
        }
        // The type is always Thread_End_Device, whatever kind of device was connected.
        val type = NamiDeviceType.Thread_End_Device
        session.pairingState = session.pairingState.copy(
            threadNetworkCredentials = credentials, namiDeviceType = type
        )

        return RenameDeviceResult(
            bypassPairing,
            newStationName,
            type
        )

    } catch (namiE: PairingError){
        throw namiE
    } catch (e: Exception){
        throw PairingError(
            PairingErrorCode.NoThreadNetworkAvailable, e.message)
    }
}
