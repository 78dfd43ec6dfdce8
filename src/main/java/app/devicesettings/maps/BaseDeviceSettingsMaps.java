package app.devicesettings.maps;

import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.BaseSetting;
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.bottombuttonsetting.BottomButtonSetting;
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.datepicker.DatePickerSetting;
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.dropdownsetting.DropdownSetting;
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.settinggroup.SettingGroup;
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.slidersetting.SliderSetting;
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.textsetting.TextSetting;

import java.util.HashMap;

/**
 * The settings of one device settings list, one map per kind: settings keyed by their unique
 * setting id, groups by their category help value.
 */
public class BaseDeviceSettingsMaps {
    private final HashMap<String, SettingGroup> settingGroups = new HashMap<>();
    private final HashMap<String, SettingGroup> bottomButtonGroups = new HashMap<>();
    private final HashMap<String, DropdownSetting> dropdownSettings = new HashMap<>();
    private final HashMap<String, SliderSetting> sliderSettings = new HashMap<>();
    private final HashMap<String, BaseSetting> webViewSettings = new HashMap<>();
    private final HashMap<String, BaseSetting> informativeTextSettings = new HashMap<>();
    private final HashMap<String, TextSetting> textSettings = new HashMap<>();
    private final HashMap<String, BaseSetting> toggleSettings = new HashMap<>();
    private final HashMap<String, BaseSetting> photoSettings = new HashMap<>();
    private final HashMap<String, DatePickerSetting> datePickerSettings = new HashMap<>();
    private final HashMap<String, BottomButtonSetting> bottomButtonSettings = new HashMap<>();

    public HashMap<String, SettingGroup> getSettingGroups() {
        return settingGroups;
    }

    public HashMap<String, SettingGroup> getBottomButtonGroups() {
        return bottomButtonGroups;
    }

    public HashMap<String, DropdownSetting> getDropdownSettings() {
        return dropdownSettings;
    }

    public HashMap<String, SliderSetting> getSliderSettings() {
        return sliderSettings;
    }

    public HashMap<String, BaseSetting> getWebViewSettings() {
        return webViewSettings;
    }

    public HashMap<String, BaseSetting> getInformativeTextSettings() {
        return informativeTextSettings;
    }

    public HashMap<String, TextSetting> getTextSettings() {
        return textSettings;
    }

    public HashMap<String, BaseSetting> getToggleSettings() {
        return toggleSettings;
    }

    public HashMap<String, BaseSetting> getPhotoSettings() {
        return photoSettings;
    }

    public HashMap<String, DatePickerSetting> getDatePickerSettings() {
        return datePickerSettings;
    }

    public HashMap<String, BottomButtonSetting> getBottomButtonSettings() {
        return bottomButtonSettings;
    }
}
