/*
 * Converts a remote device-pairing record into PairingDataCloud by copying the payload's cipher
 * fields.
 */
@file:JvmName("PairingDataCloudKt")

package ai.nami.sdk.pairing.model

import ai.nami.sdk.data.model.DevicePairingRemote

/**
 * Returns null when either the pairing payload or the device URN is null; ciphertext is read
 * through it and the other fields through the smart-cast pairingPayload, which is the same object.
 */
fun DevicePairingRemote.toPairingDataCloud(): PairingDataCloud? = pairingPayload?.let {
    device?.urn?.let { urn ->
        PairingDataCloud(
            ciphertext = it.ciphertext,
            iv = pairingPayload.iv,
            serverKey = pairingPayload.serverKey,
            authTag = pairingPayload.authTag,
            deviceUrn = urn
        )
    }
}
