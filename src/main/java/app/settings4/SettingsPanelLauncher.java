/*
 * Creates settings-panel fragments for two screens, each configured by a key made from an enum
 * value plus the suffix ":127". Both factories go through buildPanel, which fixes the setting type
 * to GET_PANEL_SETTINGS and supplies success and failure messages from resources.
 */
package app.settings4;

import android.content.res.Resources;

import com.lorvirio.alarmmobile.android.AlarmMobile;
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.DeviceSettingType;
import com.lorvirio.alarmmobile.android.feature.devicesettings.view.SettingsFrameworkFragment;

import app.events.model.ChimeSoundType;
import app.events.model.SettingsSection;
import app.resources2.StringResources;

public class SettingsPanelLauncher {
    /**
     * Both keys are built once when the class initializes, from the enum values' getValue strings.
     */
    private static final String troubleBeepsKey = ChimeSoundType.TROUBLE_BEEPS.getValue() + ":127";
    private static final String featureScreenKey = SettingsSection.FEATURE_SCREEN.getValue() + ":127";

    public SettingsPanelLauncher() {
    }

    public static SettingsFrameworkFragment createFeatureScreen() {
        Resources resources = AlarmMobile.getInstance().getResources();
        // Uses the application instance's resources and passes the key in the first slot with the
        // second left empty. The trouble-beeps screen does the reverse and takes its resources
        // from the caller.
        return buildPanel(featureScreenKey, "", resources);
    }

    public static SettingsFrameworkFragment createTroubleBeepsScreen(Resources resources) {
        return buildPanel("", troubleBeepsKey, resources);
    }

    private static SettingsFrameworkFragment buildPanel(String uriString, String uriString2, Resources resources) {
        DeviceSettingType deviceSettingType = DeviceSettingType.GET_PANEL_SETTINGS;
        String successText = resources.getString(StringResources.setting_panel_change_success);
        String errorText = resources.getString(StringResources.setting_panel_change_failure);
        return SettingsFrameworkFragment.newInstance(uriString, uriString2, deviceSettingType, true, false, successText, errorText, true, false, false, -1L, null, null, null, null, null, false, "", null);
    }
}
