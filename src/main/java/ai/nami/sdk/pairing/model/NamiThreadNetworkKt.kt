@file:JvmName("NamiThreadNetworkKt")

package ai.nami.sdk.pairing.model

import pairing.Pairing

/**
 * Extension function to convert a Pairing.ThreadScanResults.ThreadScanResult object
 * to a NamiThreadNetwork object.
 *
 * @param this The Pairing.ThreadScanResults.ThreadScanResult object to be converted.
 * @return A NamiThreadNetwork object representing the same data as this Pairing.ThreadScanResults.ThreadScanResult object.
 */
fun Pairing.ThreadScanResults.ThreadScanResult.toModel(): NamiThreadNetwork {
    // Each field is copied by name without conversion, so the source field types must match the
    // model's Int and Long types.
    return NamiThreadNetwork(
        networkName = networkName,
        panId = panId,
        extendedPanId = extendedPanId,
        channel = channel,
        version = version,
        extendedAddress = extendedAddress,
        rssi = rssi,
        lqi = lqi,
    )
}
