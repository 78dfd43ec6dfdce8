/*
 * Settings file URI that names the fixed sensitivity settings JSON file.
 */
package app.json2;

public final class SettingsSensitivityUri extends SettingsFileUri {
    @Override
    public final String getFileName() {
        return "settings-sensitivity.json";
    }
}
