/*
 * Row with view type 4, built editable and unchanged, whose isWritable accepts READ or READ_WRITE
 * permission and does not consult the editable flag.
 */
package app.devicesettings;

import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.BaseSetting;

import permissions6.AccessLevel;

public class ReadSettingItem extends AbstractSettingItem<BaseSetting> {

    public ReadSettingItem(BaseSetting setting, boolean active) {
        super(setting, active, true, false);
    }

    @Override
    public int getViewType() {
        return 4;
    }

    @Override
    public boolean isWritable() {
        return setting.getPermissionValue() == AccessLevel.READ || setting.getPermissionValue() == AccessLevel.READ_WRITE;
    }
}
