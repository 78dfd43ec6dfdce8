package app.devicesettings.maps;

import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.BaseSetting;
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.settinggroup.SettingGroup;

import app.util2.DeepCopy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lookups over the per-kind maps of a device settings list.
 */
public final class DeviceSettingsMapUtils {
    private DeviceSettingsMapUtils() {
    }

    /**
     * Every setting of every kind in one map keyed by unique setting id (groups are not settings).
     */
    public static HashMap<String, BaseSetting> mergeAll(BaseDeviceSettingsMaps maps) {
        HashMap<String, BaseSetting> all = new HashMap<>();
        all.putAll(maps.getDropdownSettings());
        all.putAll(maps.getSliderSettings());
        all.putAll(maps.getWebViewSettings());
        all.putAll(maps.getInformativeTextSettings());
        all.putAll(maps.getTextSettings());
        all.putAll(maps.getToggleSettings());
        all.putAll(maps.getPhotoSettings());
        all.putAll(maps.getDatePickerSettings());
        all.putAll(maps.getBottomButtonSettings());
        return all;
    }

    /**
     * Copies of the settings that group groupId lists as its children, in its order; the ids that
     * the map lacks are skipped, and an unknown group gives an empty list.
     */
    @SuppressWarnings("unchecked")
    public static <T extends BaseSetting> List<T> getDeepCopiesForGroup(Map<String, SettingGroup> groups,
            Map<String, T> settings, String groupId) {
        List<T> copies = new ArrayList<>();
        SettingGroup group = groups.get(groupId);
        if (group == null) {
            return copies;
        }
        for (String settingId : group.getUniqueChildSettingIdList()) {
            T setting = settings.get(settingId);
            if (setting != null) {
                copies.add((T) DeepCopy.deepClone2(setting));
            }
        }
        return copies;
    }

    /**
     * Each setting takes the current value of the info setting with the same setting id.
     */
    public static <T extends BaseSetting> void copyCurrentValues(List<T> settings, List<? extends BaseSetting> infoSettings) {
        for (T setting : settings) {
            for (BaseSetting info : infoSettings) {
                if (info.getSettingId() == setting.getSettingId()) {
                    setting.setCurrentValue(info.getCurrentValue());
                    break;
                }
            }
        }
    }
}
