package app.devicesettings.parser;

import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.settinggroup.SettingGroup;
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

import org.xmlpull.v1.XmlPullParser;

/**
 * One group of settings, read from a "msg" element by SettingGroupListParser.
 */
public class SettingGroupParser extends AttributeParser<SettingGroup> {
    @Override
    protected SettingGroup parseElement(XmlPullParser xmlPullParser) {
        SettingGroup settingGroup = new SettingGroup();

        // read in fields for the setting group
        this.readGroupFields(settingGroup, xmlPullParser);

        // return the group
        return settingGroup;
    }

    /**
     * Attribute names do not follow the setter names ("cn" feeds the title, "cd" the name). The
     * pairing below is the mapping to the response, so keep each attribute with its setter.
     */
    protected void readGroupFields(SettingGroup settingGroup, XmlPullParser xmlPullParser) {
        settingGroup.setCategoryHelpValue(getStringAttributeDefault(xmlPullParser, "ugid", ""));
        // Display order, level and weight default to -1 when absent, while sort order defaults to
        // 1.
        settingGroup.setDisplayOrder(getIntAttribute(xmlPullParser, "did", -1));
        settingGroup.setCategoryValue(getStringAttributeDefault(xmlPullParser, "ucln", ""));
        settingGroup.setDocumentType(getStringAttributeDefault(xmlPullParser, "usln", ""));
        settingGroup.setChildrenOnSameLevel(getBooleanAttribute(xmlPullParser, "cosl", false));
        settingGroup.setCategoryId(getStringAttributeDefault(xmlPullParser, "cv", ""));
        settingGroup.setBackendReferenceId(getStringAttributeDefault(xmlPullParser, "chv", ""));
        settingGroup.setCategoryDescription(getStringAttributeDefault(xmlPullParser, "ct", ""));
        settingGroup.setCategoryTitle(getStringAttributeDefault(xmlPullParser, "cn", ""));
        settingGroup.setCategoryName(getStringAttributeDefault(xmlPullParser, "cd", ""));
        settingGroup.setUpdatedAtUtc(getStringAttributeDefault(xmlPullParser, "ud", ""));
        settingGroup.setSortOrder(getIntAttribute(xmlPullParser, "w", 1));
        settingGroup.setEditable(getBooleanAttribute(xmlPullParser, "atg", false));
        settingGroup.setLevel(getIntAttribute(xmlPullParser, "dt", -1));
        // "bri" is the one attribute read as a long. It defaults to -1L.
        settingGroup.setUniqueMobileGroupId(getBoxedLong(xmlPullParser, "bri", -1L));
        settingGroup.setHeaderText(getStringAttributeDefault(xmlPullParser, "ucbbgi", ""));
        settingGroup.setShowWarningIcon(getBooleanAttribute(xmlPullParser, "swi", false));
        settingGroup.setDeviceId(getStringAttributeDefault(xmlPullParser, "dtd", ""));
        settingGroup.setWeight(getIntAttribute(xmlPullParser, "cid", -1));
        settingGroup.setDocumentTypeDescription(getStringAttributeDefault(xmlPullParser, "hdrt", ""));
        settingGroup.setTemplateGroupIds(getStringAttributeDefault(xmlPullParser, "tgi", ""));
    }
}
