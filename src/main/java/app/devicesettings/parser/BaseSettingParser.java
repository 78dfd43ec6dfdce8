/*
 * Turns one setting element's attributes into a setting object in two steps: parseElement asks the
 * subclass for an empty instance through createSetting, then fills it with readSettingFields,
 * which subclasses may widen by calling this version first. Every attribute has a fixed default.
 */
package app.devicesettings.parser;

import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.BaseSetting;
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

import org.xmlpull.v1.XmlPullParser;

public abstract class BaseSettingParser<T extends BaseSetting> extends AttributeParser<T> {
    @Override
    protected T parseElement(XmlPullParser parser) {
        T setting = createSetting();
        readSettingFields(setting, parser);
        return setting;
    }

    /**
     * Must return a new instance on each call, since parseElement fills it and returns it
     * directly.
     */
    protected abstract T createSetting();

    protected void readSettingFields(T setting, XmlPullParser parser) {
        setting.setSettingId(getIntAttribute(parser, "sid", 0));
        setting.setUniqueSettingId(getStringAttributeDefault(parser, "uid", ""));
        setting.setDeviceId(getIntAttribute(parser, "did", 0));
        // Unlike the other flags, this one defaults to true, so an element without it counts as
        // stand-alone.
        setting.setStandAlone(getBooleanAttribute(parser, "isa", true));
        setting.setPermissionValueInt(getIntAttribute(parser, "srwp", 0));
        setting.setUpdatedDateUtc(getStringAttributeDefault(parser, "ud", ""));
        setting.setShouldShowWarning(getBooleanAttribute(parser, "ssw", false));
        setting.setWarningMessage(getStringAttributeDefault(parser, "wmt", ""));
        setting.setSettingTitle(getStringAttributeDefault(parser, "st", ""));
        setting.setSettingName(getStringAttributeDefault(parser, "sn", ""));
        setting.setSettingDescription(getStringAttributeDefault(parser, "sd", ""));
        setting.setCurrentValue(getStringAttributeDefault(parser, "csk", ""));
        // An element carrying only sid="5" yields setting id 5, weight 2, device id 0 and empty
        // strings.
        setting.setWeight(getIntAttribute(parser, "w", 2));
        setting.setHelpText(getStringAttributeDefault(parser, "ht", ""));
        setting.setRequired(getBooleanAttribute(parser, "ir", false));
    }
}
