/*
 * Builds a WifiSensingLinksVariable from nested JSON. Top-level keys are device uids, and each
 * maps to an object whose keys are peer Wi-Fi MACs holding an rssi field. Keys at either level
 * that don't parse as Long are dropped. For example, {"12":{"34":{"rssi":-60}}} gives device 12
 * with peer 34 at rssi -60.
 */
package app.variables

import ai.nami.sdk.model.NamiDevicePeerInfo
import org.json.JSONObject

object WifiSensingLinksParser {
    fun parseWifiSensingLinks(json: JSONObject): WifiSensingLinksVariable {
        return WifiSensingLinksVariable(
            devicePeers = json.keys().asSequence().map { uid ->
                parseDevicePeerInfo(json, uid)
            }.filterNotNull().toList()
        )
    }

    fun parseDevicePeerInfo(
        json: JSONObject,
        key: String
    ): DevicePeerInfoVariable? {
        // A device whose value isn't an object still gets an entry with an empty peer list, as
        // long as its key is numeric.
        val peersInfo = json.optJSONObject(key)?.let { devicePeersInfoJSON ->
            devicePeersInfoJSON.keys().asSequence().map { subKey ->
                parsePeerInfo(devicePeersInfoJSON, subKey)
            }.filterNotNull().toList()
        } ?: emptyList()
        return key.toLongOrNull()?.let {
            DevicePeerInfoVariable(uid = it, peers = peersInfo)
        }
    }

    fun parsePeerInfo(json: JSONObject, key: String): NamiDevicePeerInfo? {
        // A missing or non-object peer value, or a missing rssi field, gives rssi 0.
        return key.toLongOrNull()?.let {
            NamiDevicePeerInfo(
                wifiMac = it,
                rssi = json.optJSONObject(key)?.optInt("rssi") ?: 0,
            )
        }
    }
}
