/*
 * Reads Wi-Fi scan results from a JSON response into list items, and extracts a MAC address
 * string. parseWifiNetworks walks the "result" array and keeps only the first entry for each SSID.
 * It resolves encryption type and algorithm through the two constructor maps by lowercased value.
 * Each entry is parsed inside its own try, so a malformed entry is logged and skipped while the
 * rest still load. Parsing the top-level object and finding "result" happen outside that try, so
 * failures there propagate to the caller. parseSsid always returns null.
 */
package app.jallenix

import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WifiNetworkListItem
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessEncryptionAlgorithmProperties
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessEncryptionProperties
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.json.JSONException
import video.torridex.wifi.WifiSecurityMode
import java.util.Locale

/**
 * Map keys must be lowercase, because lookups lowercase the JSON value with the default locale. A
 * value with no key yields a null encryption or algorithm rather than an error.
 */
class WifiNetworkListParser(private val encryptionPropertiesMap: Map<String, WirelessEncryptionProperties>,
                            private val algorithmPropertiesMap: Map<String, WirelessEncryptionAlgorithmProperties>) : WifiListParser{

    override fun parseSsid(response: String): String? {
        return null
    }

    override fun parseWifiNetworks(response: String): MutableList<WifiNetworkListItem> {
        val retval = ArrayList<WifiNetworkListItem>()
        val wifiNetworkListJson = Gson().fromJson(response, JsonObject::class.java)
        val resultsJson = wifiNetworkListJson.get("result").asJsonArray

        val ssidList = ArrayList<String>()
        resultsJson.forEach {
            try {
                val json = it.asJsonObject
                val ssid = json.get("SSID").asString
                // The SSID is recorded before the other fields are read. If that entry then fails
                // to parse, a later valid entry with the same SSID is still skipped.
                if (ssidList.contains(ssid)) {
                    return@forEach
                }
                ssidList.add(ssid)
                val signalStrength = json.get("signalStrength").asInt
                val encryption = encryptionPropertiesMap[json.get("encryptionType").asString.lowercase(Locale.getDefault())]
                val encryptionAlgorithm = algorithmPropertiesMap[json.get("algorithm").asString.lowercase(Locale.getDefault())]
                // A missing "band" is passed on as an empty string instead of being skipped.
                val bandName = json.get("band")?.asString ?: ""
                val frequencyBand = WifiSecurityMode.fromCameraValue(bandName)
                // A missing "unsupported_ap" counts as a supported network.
                val unsupportedNetwork = json.get("unsupported_ap")?.asBoolean ?: false

                val wifiNetworkListItem = WifiNetworkListItem()
                wifiNetworkListItem.wifiName = ssid
                wifiNetworkListItem.networkStrength = signalStrength
                wifiNetworkListItem.encryption = encryption
                wifiNetworkListItem.encryptionAlgorithm = encryptionAlgorithm
                wifiNetworkListItem.frequencyBandEnum = frequencyBand
                wifiNetworkListItem.isUnsupportedNetwork = unsupportedNetwork
                retval.add(wifiNetworkListItem)
            } catch (e: JSONException) {
                Logger2.logDebugThrowable(e, "Incorrect json object passed $it.\nError: $e")
            } catch (e: RuntimeException) {
                Logger2.logDebugThrowable(e, "Incorrect json object passed $it.\nError: $e")
            }
        }
        return retval
    }

    override fun parseMac(response: String): String {
        val wifiMacJson = Gson().fromJson(response, JsonObject::class.java)
        // toString on a JSON string keeps its quotes. For example, "00:1A:2B:3C:4D:5E" in quotes
        // becomes 001A2B3C4D5E once the colons and quotes are stripped.
        val macAddress = wifiMacJson.get("mac").toString()
        return macAddress.replace(":", "").replace("\"", "")
    }
}
