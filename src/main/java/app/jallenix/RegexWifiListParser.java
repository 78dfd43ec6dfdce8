/*
 * Handles a text reply in key=value form. parseMac returns the first MAC address found after
 * "mac=", without its colons. Network list parsing is handed to a new ImageDownloader built from
 * the same two property maps on every call. parseSsid returns "".
 */
package app.jallenix;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WifiNetworkListItem;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessEncryptionAlgorithmProperties;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessEncryptionProperties;

import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexWifiListParser implements WifiListParser {

	private final Map<String, WirelessEncryptionProperties> encryptionProperties;
	private final Map<String, WirelessEncryptionAlgorithmProperties> algorithmProperties;

	public RegexWifiListParser(Map<String, WirelessEncryptionProperties> encryptionProperties, Map<String, WirelessEncryptionAlgorithmProperties> algorithmProperties) {
		this.encryptionProperties = encryptionProperties;
		this.algorithmProperties = algorithmProperties;
	}

	@Override
	public String parseSsid(String wifiList) {
		return "";
	}

	@Override
	public List<WifiNetworkListItem> parseWifiNetworks(String wifiList) {
		ImageDownloader xmlParser = new ImageDownloader(this.encryptionProperties, this.algorithmProperties);
		return xmlParser.parseWifiNetworks(wifiList);
	}

	@Override
	public String parseMac(String wifiList) {
		// For example, "x=1&mac=aa:BB:01:23:45:67&y=2" gives group 1 "aa:BB:01:23:45:67" and
		// returns "aaBB01234567", keeping the letter case.
		Pattern macPattern = Pattern.compile("mac=(([0-9A-Fa-f]{2}:){5}[0-9A-Fa-f]{2})");
		Matcher macMatcher = macPattern.matcher(wifiList);
		// If find locates no match, group(1) throws IllegalStateException.
		macMatcher.find();
		String mac = macMatcher.group(1);
		mac = mac.replace(":", "");
		return mac;
	}
}
