/*
 * Display-only row, view type 5, built with editable and changed both false, so the inherited
 * isWritable always returns false.
 */
package app.devicesettings;

import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.BaseSetting;

public class PlainSettingItem extends AbstractSettingItem<BaseSetting> {
    public PlainSettingItem(BaseSetting baseSetting, boolean active) {
        super(baseSetting, active, false, false);
    }

    @Override
    public int getViewType() {
        return 5;
    }

    @Override
    public boolean isDisplayOnly() {
        return true;
    }
}
