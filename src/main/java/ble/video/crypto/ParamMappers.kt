/*
 * Translates PBKDF parameter exchange models between the PAKE library's byte-based types and the
 * mobile and firmware models, which carry hex strings and plain ints. An outgoing request becomes
 * MobileParams with hex-encoded random bytes. An incoming FirmwareParams becomes a
 * PBKDFParamsResponse whose randoms and salt are decoded from hex.
 */
package ble.video.crypto

import com.lorvirio.alarmmobile.bluetooth.lowenergy.central.feature.video.auth.model.PBKDFParametersResponse
import com.lorvirio.alarmmobile.bluetooth.lowenergy.central.feature.video.characteristic.model.FirmwareParams
import com.lorvirio.alarmmobile.bluetooth.lowenergy.central.feature.video.characteristic.model.MobileParams
import firmware.compat.FirmwareVersions
import pake.model.PBKDFParamsRequest
import pake.model.PBKDFParamsResponse
import pake.model.PBKDFParameters

fun PBKDFParamsRequest.toMobileParams(): MobileParams {
    return MobileParams(
        initiatorRandom.bytesToHex(),
        initiatorSessionId.toInt() and 0xFFFF,
        passcodeId.toInt() and 0xFFFF,
        hasPBKDFParameters,
        FirmwareVersions.currentVersion.orEmpty()
    )
}

/**
 * The salt is decoded from hex and the iteration count is passed through unchanged.
 */
private fun PBKDFParametersResponse.toPbkdfParams(): PBKDFParameters {
    return PBKDFParameters(
        iterations,
        salt.decodeHex()
    )
}

fun FirmwareParams.toFirmwareParams(): PBKDFParamsResponse {
    return PBKDFParamsResponse(
        initiatorRandom.decodeHex(),
        responderRandom.decodeHex(),
        responderSessionId.toShort().toUShort(),
        pbkdfParameters.toPbkdfParams()
    )
}
