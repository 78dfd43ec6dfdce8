package app.camera.ui;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessEncryptionAlgorithmProperties;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessEncryptionProperties;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import app.jallenix.WifiListGsonParser;
import app.jallenix.WifiListParser;
import app.jallenix.WifiNetworkListParser;
import app.jallenix.WifiNetworkListSource;
import app.jallenix.WifiPasswordConfigurator;
import app.jallenix.wizard.DeviceBrand;
import app.model4.IntStringMap;

/**
 * Helpers of the camera installation commands: the provision item's entries and the parser of a
 * camera's command responses.
 */
public final class InstallationCommandUtils {

    private InstallationCommandUtils() {
    }

    /**
     * The parser that reads a brand's command responses (network list, MAC address): as for the
     * scan result below, no file gives a brand its own, so every brand's responses are read by the
     * parser over the server's encryption and algorithm tables that also keeps each network's band
     * (WifiListGsonParser).
     */
    public static WifiListParser getCommandResponseParser(DeviceBrand installMethod,
            Map<String, WirelessEncryptionProperties> encryptionProperties,
            Map<String, WirelessEncryptionAlgorithmProperties> algorithmProperties) {
        return new WifiListGsonParser(encryptionProperties, algorithmProperties);
    }

    /**
     * The parser of a camera's Wi-Fi scan result over the server's encryption and algorithm
     * tables (WifiNetworkListParser, the tree's one parser that takes both). The brand is taken as
     * the installation modules pass it; no file gives a brand its own parser.
     */
    public static WifiNetworkListSource createWifiSecurityProperties(DeviceBrand installMethod,
            Map<String, WirelessEncryptionProperties> encryptionProperties,
            Map<String, WirelessEncryptionAlgorithmProperties> algorithmProperties) {
        return new WifiNetworkListParser(encryptionProperties, algorithmProperties);
    }

    /**
     * The provision item a brand's installation starts from: an empty one, which the Wi-Fi pages
     * fill (network, encryption, addressing) before it is sent. It keeps the WEP and WPA entries
     * in step with the chosen encryption and password (WifiPasswordConfigurator, the tree's one
     * item over the server's encryption list).
     */
    public static IntStringMap getElvoRixItem(DeviceBrand installMethod, List<WirelessEncryptionProperties> encryptionProperties) {
        return new WifiPasswordConfigurator(encryptionProperties);
    }

    /**
     * The encryption type (WifiSecurity's value) of the entry whose payload value was chosen, or
     * -1 when no entry has it.
     */
    public static int getEncryptionTypeId(List<WirelessEncryptionProperties> encryptionProperties, String payloadValue) {
        for (WirelessEncryptionProperties properties : encryptionProperties) {
            if (properties.getPayloadValue().equals(payloadValue)) {
                return properties.getEncryption();
            }
        }
        return -1;
    }

    /**
     * Puts the value under the key, URL-encoded twice when the camera takes special characters
     * only in that form.
     */
    public static void putEncoded(IntStringMap item, int key, String value, boolean doubleEncode) {
        if (doubleEncode && value != null) {
            try {
                value = URLEncoder.encode(URLEncoder.encode(value, "UTF-8"), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        item.put(key, value);
    }
}
