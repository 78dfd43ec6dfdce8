package app.camera.ui;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessEncryptionAlgorithmProperties;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessEncryptionProperties;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import app.jallenix.WifiListParser;
import app.jallenix.WifiNetworkListParser;
import app.jallenix.WifiNetworkListSource;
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
     * The parser that reads a brand's command responses (network list, MAC address).
     */
    public static WifiListParser getCommandResponseParser(DeviceBrand installMethod,
            Map<String, WirelessEncryptionProperties> encryptionProperties,
            Map<String, WirelessEncryptionAlgorithmProperties> algorithmProperties) {
        throw new UnsupportedOperationException("the command response parser of each device brand is given by no file");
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
     * The provision item a brand's installation starts from.
     */
    public static IntStringMap getElvoRixItem(DeviceBrand installMethod, List<WirelessEncryptionProperties> encryptionProperties) {
        throw new UnsupportedOperationException("the initial provision item of each device brand is given by no file");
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
