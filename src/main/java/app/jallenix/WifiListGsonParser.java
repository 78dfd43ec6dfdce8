/*
 * Parses a Gson JSON wifi scan reply, like GsonWifiListParser, but also records each network's
 * band. parseWifiNetworks walks the "result" array and keeps the first entry per SSID. It maps the
 * lowercased encryptionType and algorithm strings through the constructor maps and converts the
 * optional "band" string with WifiSecurityMode.fromCameraValue. parseMac reads the top-level "mac"
 * field and strips colons and quotes. parseSsid returns null, unlike the other parsers, which
 * return "".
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
import java.util.List;
import java.util.Map;

import video.torridex.wifi.WifiSecurityMode;

public class WifiListGsonParser implements WifiListParser{

    private final Map<String, WirelessEncryptionProperties> encryptionProperties;
    private final Map<String, WirelessEncryptionAlgorithmProperties> algorithmProperties;

    public WifiListGsonParser(Map<String, WirelessEncryptionProperties> encryptionProperties,
							  Map<String, WirelessEncryptionAlgorithmProperties> algorithmProperties) {
		this.encryptionProperties = encryptionProperties;
		this.algorithmProperties = algorithmProperties;
	}

    @Override
    public String parseSsid(String wifiList) {
        // Callers must expect null here, not an empty string.
        return null;
    }

    @Override
    public List<WifiNetworkListItem> parseWifiNetworks(String wifiList) {

        List<WifiNetworkListItem> wifiNetworkList = new ArrayList<>();

        JsonObject json = new Gson().fromJson(wifiList, JsonObject.class);

        // An absent "result" member makes get return null, and the call on it then throws.
        final JsonArray wifiArray = json.get("result").getAsJsonArray();

        ArrayList<String> ssidList = new ArrayList<>();

        for (JsonElement network : wifiArray) {
            JsonObject wifiNetwork = network.getAsJsonObject();

            String ssid = wifiNetwork.get("SSID").getAsString();
            // Dropped duplicates keep only the earliest entry's strength, encryption and band.
            if (ssidList.contains(ssid)) {
				// we don't want to populate the list with duplicates of the ssid
				continue;
			}

            ssidList.add(ssid);
            int signalStrength = wifiNetwork.get("signalStrength").getAsInt();
            // A value with no lowercase key in the map leaves a null property on the item.
            WirelessEncryptionProperties encryptionProperty = encryptionProperties.get(wifiNetwork.get("encryptionType").getAsString().toLowerCase());
            WirelessEncryptionAlgorithmProperties algorithmProperty = algorithmProperties.get(wifiNetwork.get("algorithm").getAsString().toLowerCase());
            // "band" is optional, and an absent band is passed on as "". What that maps to depends
            // on fromCameraValue.
            String frequencyStr = "";
            if (wifiNetwork.has("band")) {
                frequencyStr = wifiNetwork.get("band").getAsString();
            }

            WifiSecurityMode frequencyBand = WifiSecurityMode.Companion.fromCameraValue(frequencyStr);

            WifiNetworkListItem wifiNetworkListItem = new WifiNetworkListItem();
            wifiNetworkListItem.setWifiName(ssid);
            wifiNetworkListItem.setNetworkStrength(signalStrength);
            wifiNetworkListItem.setEncryption(encryptionProperty);
            wifiNetworkListItem.setEncryptionAlgorithm(algorithmProperty);
            wifiNetworkListItem.setFrequencyBandEnum(frequencyBand);

            wifiNetworkList.add(wifiNetworkListItem);
        }

        return wifiNetworkList;
    }

    @Override
    public String parseMac(String wifiList) {
        JsonObject json = new Gson().fromJson(wifiList, JsonObject.class);
        // toString keeps the JSON quotes, so "AA:BB:CC:DD:EE:FF" with quotes becomes AABBCCDDEEFF.
        String mac = json.get("mac").toString();
        mac = mac.replace(":", "");
        mac = mac.replace("\"", "");
        return mac;
    }

}
