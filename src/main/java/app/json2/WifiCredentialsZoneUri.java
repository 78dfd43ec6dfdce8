/*
 * Settings file URI that names the fixed wifi credentials zone selection file.
 */
package app.json2;

public final class WifiCredentialsZoneUri extends SettingsFileUri {
    @Override
    public final String getFileName() {
        return "update_wifi_credentials_select_zone.json";
    }
}
