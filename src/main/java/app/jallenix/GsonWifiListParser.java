/*
 * Parses a Gson JSON wifi scan reply. parseWifiNetworks walks the "result" array and keeps the
 * first entry seen for each SSID. It sets the name and signal strength, and maps the lowercased
 * encryptionType and algorithm strings to property objects through the two constructor maps.
 * parseMac reads the top-level "mac" field and strips colons and quotes. parseSsid returns "". A
 * required field that is absent surfaces as an exception, not as a skipped entry.
 */
package app.jallenix;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WifiNetworkListItem;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessEncryptionAlgorithmProperties;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessEncryptionProperties;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Map;

public class GsonWifiListParser implements WifiListParser{

    /**
     * Lookups use lowercased device values, so keys must be lowercase to match. A miss leaves a
     * null property on the item.
     */
    private final Map<String, WirelessEncryptionProperties> encryptionProperties;
    private final Map<String, WirelessEncryptionAlgorithmProperties> algorithmProperties;

    public GsonWifiListParser(Map<String, WirelessEncryptionProperties> encryptionProperties,
                              Map<String, WirelessEncryptionAlgorithmProperties> algorithmProperties) {
        this.encryptionProperties = encryptionProperties;
        this.algorithmProperties = algorithmProperties;
    }

    @Override
    public String parseSsid(String wifiList) {
        return "";
    }

    @Override
    public String parseMac(String wifiList) {
        JsonObject json = new Gson().fromJson(wifiList, JsonObject.class);
        // toString returns JSON text, so a string value keeps its quotes. For example
        // "AA:BB:CC:DD:EE:FF" with quotes becomes AABBCCDDEEFF after both replacements.
        String mac = json.get("mac").toString();
        mac = mac.replace(":", "");
        mac = mac.replace("\"", "");
        return mac;
    }

    @Override
    public ArrayList<WifiNetworkListItem> parseWifiNetworks(String wifiList) {

        ArrayList<WifiNetworkListItem> wifiNetworkList = new ArrayList<>();

        JsonObject json = new Gson().fromJson(wifiList, JsonObject.class);

        final JsonArray wifiArray = json.get("result").getAsJsonArray();

        ArrayList<String> ssidList = new ArrayList<>();

        for (JsonElement network : wifiArray) {
            JsonObject wifiNetwork = network.getAsJsonObject();

            String ssid = wifiNetwork.get("SSID").getAsString();
            // The first occurrence wins. A later entry with the same SSID is dropped even if its
            // signal is stronger.
            if (ssidList.contains(ssid)) {
                // we don't want to populate the list with duplicates of the ssid
                continue;
            }

            ssidList.add(ssid);
            int signalStrength = wifiNetwork.get("signalStrength").getAsInt();
            WirelessEncryptionProperties encryptionProperty = encryptionProperties.get(wifiNetwork.get("encryptionType").getAsString().toLowerCase());
            WirelessEncryptionAlgorithmProperties algorithmProperty = algorithmProperties.get(wifiNetwork.get("algorithm").getAsString().toLowerCase());

            WifiNetworkListItem wifiNetworkListItem = new WifiNetworkListItem();
            wifiNetworkListItem.setWifiName(ssid);
            wifiNetworkListItem.setNetworkStrength(signalStrength);
            wifiNetworkListItem.setEncryption(encryptionProperty);
            wifiNetworkListItem.setEncryptionAlgorithm(algorithmProperty);

            wifiNetworkList.add(wifiNetworkListItem);
        }

        return wifiNetworkList;
    }

}
