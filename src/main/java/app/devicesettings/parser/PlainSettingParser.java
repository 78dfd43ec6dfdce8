/*
 * Parses a setting with only the base attributes, filling a plain base setting.
 */
package app.devicesettings.parser;

import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.BaseSetting;

public class PlainSettingParser extends BaseSettingParser<BaseSetting> {
    @Override
    protected BaseSetting createSetting() {
        return new BaseSetting();
    }
}
