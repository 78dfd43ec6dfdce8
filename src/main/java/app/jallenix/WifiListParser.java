/*
 * Adds SSID and MAC extraction from a raw reply string to WifiNetworkListSource.
 */
package app.jallenix;

public interface WifiListParser extends WifiNetworkListSource {

	String parseSsid(String params);

	String parseMac(String params);

}
