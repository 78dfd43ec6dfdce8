/*
 * Remembers, per customer, whether each humidity value should be displayed, using a map from
 * customer id text to humidity text to boolean. The map for all customers is loaded from one JSON
 * object in shared preferences when the store is created. The whole map is written back on every
 * change, so other customers' entries survive. Reads and writes use the customer id fixed at
 * construction.
 */
package app.session;

import android.content.Context;

import app.prefs3.SharedPreferencesStore;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ThermostatHumidityStore {
    private final SharedPreferencesStore preferences;
    /**
     * Keyed first by customer id text and then by humidity value text, for example "7" and then
     * "3".
     */
    private Map<String, Map<String, Boolean>> humidityMap;
    private int customerId;

    public ThermostatHumidityStore(Context context, int customerId) {
        preferences = new SharedPreferencesStore(context.getSharedPreferences("THERMOSTAT_PREFERENCE_KEY", 0));
        initialize(customerId);
    }

    private void initialize(int customerId) {
        humidityMap = new HashMap<>();
        loadSettings();
        this.customerId = customerId;
    }

    private void loadSettings() {
        String json = preferences.getString("THERMOSTAT_HUMIDITY_DISPLAY_SETTINGS_KEY", null);
        if (json != null) {
            try {
                JSONObject jo = new JSONObject(json);
                @SuppressWarnings("unchecked")
                Iterator<String> customerIds = jo.keys();
                while (customerIds.hasNext()) {
                    String id = customerIds.next();
                    Map<String, Boolean> humidityMapObject = new HashMap<>();
                    JSONObject jsonObject = jo.getJSONObject(id);

                    @SuppressWarnings("unchecked")
                    Iterator<String> keys = jsonObject.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        // Values are read back through their text form, so "true" in any letter
                        // case gives true and anything else gives false; keys are trimmed.
                        humidityMapObject.put(key.trim(), Boolean.valueOf(jsonObject.get(key).toString()));
                    }
                    humidityMap.put(id.trim(), humidityMapObject);
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Rebuilds the JSON for all customers from the map and replaces the stored string.
     */
    private void saveSettings() {
        JSONObject jsonObject = new JSONObject();
        try {
            for (String key : humidityMap.keySet()) {
                jsonObject.put(key.trim(), new JSONObject(humidityMap.get(key)));
            }
        } catch (JSONException ignored) {

        }
        String json = jsonObject.toString();
        preferences.putString("THERMOSTAT_HUMIDITY_DISPLAY_SETTINGS_KEY", json);
    }

    /**
     * A value with no entry counts as displayed and is stored as true right away, so the first
     * query for a humidity value writes the preferences.
     */
    public boolean isHumidityDisplayed(int humidity) {
        boolean include_humidity;
        String key = String.valueOf(humidity);
        String customerIdStr = String.valueOf(customerId);
        if (humidityMap.containsKey(customerIdStr) && humidityMap.get(customerIdStr).containsKey(key)) {
            include_humidity = humidityMap.get(customerIdStr).get(key);
        } else {
            include_humidity = true;
            setHumidityDisplayed(humidity, true);
        }
        return include_humidity;
    }

    public void setHumidityDisplayed(int humidity, boolean state) {
        Map<String, Boolean> humiditySettings = humidityMap.get(String.valueOf(customerId));
        if (humiditySettings == null) {
            humiditySettings = new HashMap<>();
        }
        humiditySettings.put(String.valueOf(humidity), state);
        humidityMap.put(String.valueOf(customerId), humiditySettings);
        saveSettings();
    }

}
