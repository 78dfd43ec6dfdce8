package app.util4;

import android.content.Context;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.PowerManager;
import android.provider.Settings;

/**
 * Checks location, WiFi and power related device settings.
 */
public class DeviceStateChecker {

    private Context context;

    public DeviceStateChecker(Context context) {
        this.context = context;
    }

    /**
     * @see Settings.Secure#LOCATION_MODE_OFF
     * @see Settings.Secure#LOCATION_MODE_BATTERY_SAVING
     * @see Settings.Secure#LOCATION_MODE_SENSORS_ONLY
     * @see Settings.Secure#LOCATION_MODE_HIGH_ACCURACY
     *
     * @return Returns the device's mode for scanning for locations. If the setting is missing,
     * the mode is derived from the enabled location providers.
     */
    public int getLocationMode() {
        try {
            @SuppressWarnings("InlinedApi")
            final String argLocationMode = Settings.Secure.LOCATION_MODE;
            return Settings.Secure.getInt(context.getContentResolver(), argLocationMode);
        }
        catch (Settings.SettingNotFoundException e) {
            Logger2.logInfo("Location mode settings not found: " + e.getMessage());

            // Fall back to the state of the GPS and network providers.
            LocationManager locationManager =
                    (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            boolean gpsEnabled =
                    locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean networkEnabled =
                    locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            if (gpsEnabled && networkEnabled) {
                return Settings.Secure.LOCATION_MODE_HIGH_ACCURACY;
            }
            else if (gpsEnabled) {
                return Settings.Secure.LOCATION_MODE_SENSORS_ONLY;
            }
            else if (networkEnabled) {
                return Settings.Secure.LOCATION_MODE_BATTERY_SAVING;
            }
            else {
                return Settings.Secure.LOCATION_MODE_OFF;
            }

        }
    }

    /**
     * @return true if battery optimization applies to this app, i.e. it is not ignoring
     * battery optimizations
     */
    @SuppressWarnings("RedundantIfStatement")
    public boolean isBatteryOptimizationEnabled() {
        PowerManager powerManager = (PowerManager)context.getSystemService(Context.POWER_SERVICE);

        // Battery optimizations are enabled unless the app ignores them.
        String packageName = context.getPackageName();
        return !powerManager.isIgnoringBatteryOptimizations(packageName);
    }

    /**
     * Detects whether power saving mode is turned on in the phone's settings.
     * return true if power saving mode is turned on.
     */
    public boolean isPowerSaveEnabled() {
        PowerManager powerManager = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
        return powerManager.isPowerSaveMode();
    }

    /**
     * @return true if WiFi is on, location mode is high accuracy, power saving mode is off and
     * battery optimization is off for this app.
     */
    public boolean areLocationSettingsOptimal() {
        return isWifiEnabled2()
                && getLocationMode() == Settings.Secure.LOCATION_MODE_HIGH_ACCURACY
                && !isPowerSaveEnabled()
                && !isBatteryOptimizationEnabled();
    }

    /**
     * Detects whether WiFi is enabled or not.
     *
     * @return true if WIFI is enabled
     */
    public boolean isWifiEnabled2() {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        return wifiManager.isWifiEnabled();
    }
}
