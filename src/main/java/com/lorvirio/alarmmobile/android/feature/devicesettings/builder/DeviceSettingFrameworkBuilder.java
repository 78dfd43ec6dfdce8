/*
 * Creates settings fragments that request panel settings. Both public factories hand off to one
 * private helper that fixes the request type to GET_PANEL_SETTINGS and supplies the localized
 * success and failure messages. The factories differ only in which identifier they fill: the
 * single-setting factory passes a unique setting id, and the all-settings factory passes a
 * sub-group id, with the other argument left as an empty string. The single-setting factory takes
 * Resources from its caller, while the all-settings factory reads them from the application
 * instance.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.builder;

import android.content.res.Resources;

import com.lorvirio.alarmmobile.android.AlarmMobile;
import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.businessobject.MobileSettingCategoryEnum;
import com.lorvirio.alarmmobile.android.businessobject.MobileSettingIdEnum;
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.SettingsListRequestTypeEnum;
import com.lorvirio.alarmmobile.android.feature.devicesettings.view.SettingsFrameworkFragment;

/**
 * Builds settings fragments that request panel settings from the Settings subsystem.
 */
public class DeviceSettingFrameworkBuilder {

    /**
     * Built once at class initialization from the trouble-beeps setting value followed by ":127";
     * the group id below takes the same suffix.
     */
    private static String TROUBLE_BEEP_UNIQUE_SETTING_ID = MobileSettingIdEnum.TROUBLE_BEEPS.getValue()
            + ":127";

    /**
     * Builds the Fragment which contains the Trouble Beep Setting Only.
     */
    public static SettingsFrameworkFragment newIndividualTroubleBeepSettingInstance(Resources resources) {
        // The sub-group id is left empty, so the unique setting id is the only identifier filled.
        return DeviceSettingFrameworkBuilder.newPanelSettingsFrameworkFragment("", TROUBLE_BEEP_UNIQUE_SETTING_ID, resources);
    }

    private static String GET_ALL_PANEL_SETTINGS_GROUP_ID = MobileSettingCategoryEnum.FEATURE_SCREEN.getValue()
            + ":127";

    /**
     * Builds a All Panel Settings Fragment.
     */
    public static SettingsFrameworkFragment newAllPanelSettingsGroupInstance() {
        Resources resources = AlarmMobile.getApplicationInstance().getResources();
        // This is the reverse of the single-setting case: the group id is filled and the unique
        // setting id is empty.
        return DeviceSettingFrameworkBuilder.newPanelSettingsFrameworkFragment(GET_ALL_PANEL_SETTINGS_GROUP_ID, "", resources);
    }

    /**
     * Build a Settings Fragment for Panels.
     */
    private static SettingsFrameworkFragment newPanelSettingsFrameworkFragment(String mobileSettingSubGroupId,
                                                                               String settingUniqueId,
                                                                               Resources resources) {
        // The flags, the -1L and the null are the same for every panel fragment; only the two ids
        // and the message strings change between callers.
        return SettingsFrameworkFragment.newInstance(mobileSettingSubGroupId,
                settingUniqueId,
                SettingsListRequestTypeEnum.GET_PANEL_SETTINGS,
                true,
                false,
                resources.getString(R.string.setting_panel_change_success),
                resources.getString(R.string.setting_panel_change_failure),
                true,
                false,
                false,
                -1L,
                null);
    }
}
