/*
 * Wraps a SettingGroup as a list entry with view type 1 that carries no value of its own: it reads
 * title, description, weight, warning flag and category from the group, while every value-related
 * method gives a fixed answer or does nothing. It never reports a change, always counts as
 * writable and submittable, and contributes an empty JSON object and an empty serialized string,
 * so code that collects items for sending can pass groups through without special cases.
 */
package app.devicesettings;

import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.DeviceSettingType;
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.settinggroup.SettingGroup;

import org.json.JSONObject;

public class SettingGroupItem implements SettingItem {

    private final SettingGroup settingGroup;

    public SettingGroupItem(SettingGroup settingGroup) {
        this.settingGroup = settingGroup;
    }

    @Override
    public int getViewType() {
        return 1;
    }
    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public boolean isAdvanced() {
        return settingGroup.getShouldShowWarning();
    }

    @Override
    public DeviceSettingType getCategory() {
        return settingGroup.getOption();
    }

    public String getGroupId() {
        return String.valueOf(settingGroup.getBackendReferenceId());
    }

    public String getGroupCategory() {
        return String.valueOf(settingGroup.getCategoryId());
    }

    public String getDescription() {
        return settingGroup.getCategoryHelpValue();
    }

    public String getCategoryValue() {
        return settingGroup.getCategoryValue();
    }

    public String getCurrentValue() {
        return "";
    }

    public String getName() {
        return settingGroup.getGroupTitle();
    }

    public String getTitle() {
        return settingGroup.getGroupDescription();
    }

    public int getWeight() {
        return settingGroup.getWeight();
    }

    /**
     * Ignored: a group holds no value, and getCurrentValue stays empty.
     */
    public void setCurrentValue(String currentValue) {
    }

    public boolean isWritable() {
        return true;
    }

    public boolean isDisplayOnly() {
        return false;
    }

    public boolean hasChanged() {
        return false;
    }

    /**
     * Ignored, so hasChanged stays false.
     */
    public void setChanged(boolean changed) {
    }

    public boolean isSubmittable() {
        return true;
    }

    public JSONObject toJson() {
        return new JSONObject();
    }

    public String serialize() {
        return "";
    }
}
