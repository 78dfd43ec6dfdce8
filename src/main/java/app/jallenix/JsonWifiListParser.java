/*
 * Parses an org.json reply whose "aplist" array holds objects with an "ssid" field. It builds
 * items with only the name set and skips null or empty SSIDs. On a JSONException it logs the raw
 * reply and returns the networks gathered so far. parseSsid and parseMac return "".
 */
package app.jallenix;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WifiNetworkListItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util4.Logger2;
import app.util4.StringUtils;

public class JsonWifiListParser implements WifiListParser{

	@Override
	public String parseSsid(String params) {
		return "";
	}

	@Override
	public List<WifiNetworkListItem> parseWifiNetworks(String params) {
		List<WifiNetworkListItem> wifiNetworks = new ArrayList<>();
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(params);
			JSONArray aplist = jsonObject.getJSONArray("aplist");
			for (int i = 0 ; i < aplist.length() ; i++) {
				JSONObject wifiObject = aplist.getJSONObject(i);
				// getString throws when "ssid" is absent, which ends the whole loop, not just this
				// entry.
				String wifiName = wifiObject.getString("ssid");

				if (!StringUtils.isNullOrEmpty(wifiName)) {
					WifiNetworkListItem newList = new WifiNetworkListItem();
					newList.setWifiName(wifiName);
					wifiNetworks.add(newList);
				}
			}
		} catch (JSONException e) {
			Logger2.logErrorPii("Error parsing wifi list for response = " + params);
		}
		return wifiNetworks;
	}

	@Override
	public String parseMac(String params) {
		return "";
	}
}
