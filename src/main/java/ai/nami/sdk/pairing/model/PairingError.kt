/*
 * An exception that carries a pairing error code, an optional message and a list of
 * ErrorDeviceInZone entries.
 */
package ai.nami.sdk.pairing.model

import ai.nami.sdk.model.ErrorDeviceInZone

/**
 * errorMessage is its own field and is not passed to Exception, so the inherited message stays
 * unset.
 */
data class PairingError(
    val code: PairingErrorCode,
    val errorMessage: String? = null,
    val listDevices: List<ErrorDeviceInZone> = emptyList()
) : Exception()
