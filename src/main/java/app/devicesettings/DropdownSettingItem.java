/*
 * Dropdown row, view type 2, that exposes the setting's rows and its multi-select flag.
 */
package app.devicesettings;

import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.dropdownsetting.DropdownSetting;
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.dropdownsetting.DropdownSettingItemRow;

import java.util.ArrayList;

public class DropdownSettingItem extends AbstractSettingItem<DropdownSetting> {

    public DropdownSettingItem(DropdownSetting setting, boolean active, boolean editable, boolean changed) {
        super(setting, active, editable, changed);
    }

    @Override
    public int getViewType() {
        return 2;
    }

    public ArrayList<DropdownSettingItemRow> getItems() {
        // Returns a fresh list on each call, so callers may add or remove rows without touching
        // the setting's own list, though the row objects are shared.
        return new ArrayList<>(setting.getDropdownSettingItems());
    }

    public boolean isRequired() {
        return setting.isMultiSelect();
    }
}
