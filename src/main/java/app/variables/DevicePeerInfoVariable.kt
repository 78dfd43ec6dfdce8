/*
 * Pairs a device uid with the peer entries parsed for it.
 */
package app.variables

import ai.nami.sdk.model.NamiDevicePeerInfo

data class DevicePeerInfoVariable(
    val uid: Long,
    val peers: List<NamiDevicePeerInfo>
) : Variable2
