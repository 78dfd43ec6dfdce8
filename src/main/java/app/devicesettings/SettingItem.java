/*
 * Common contract for each row of the device-settings list, covering display text, ordering
 * weight, value access, change tracking and two outgoing formats. getViewType tells the kinds
 * apart: the implementations here use 1 for groups, 2 dropdown, 3 slider, 4 read and 5 plain.
 */
package app.devicesettings;

import java.io.Serializable;

import org.json.JSONObject;

import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.DeviceSettingType;

public interface SettingItem extends Serializable {
    boolean isAvailable();

    boolean isAdvanced();

    DeviceSettingType getCategory();

    String getDescription();

    String getCurrentValue();

    String getName();

    String getTitle();

    int getWeight();

    void setCurrentValue(String value);

    boolean isWritable();

    boolean isDisplayOnly();

    boolean hasChanged();

    void setChanged(boolean hasChanged);

    boolean isSubmittable();

    JSONObject toJson();

    String serialize();

    int getViewType();
}
