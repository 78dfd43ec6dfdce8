/*
 * Reads one setting group element's attributes into a new group object and reads no child
 * elements, so related groups and settings appear only as the strings passed to the child id
 * setters. Every field has a default, so an element with no attributes still yields an object of
 * empty strings, false flags and the numeric defaults below.
 */
package app.devicesettings.parser;

import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.settinggroup.SettingGroup;
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

import org.xmlpull.v1.XmlPullParser;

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
     * Each attribute feeds the field whose response name it abbreviates ("cn" the category name,
     * "ct" its title, "cd" its description).
     */
    protected void readGroupFields(SettingGroup settingGroup, XmlPullParser xmlPullParser) {
        settingGroup.setUniqueMobileGroupId(getStringAttributeDefault(xmlPullParser, "ugid", ""));
        // Device id, document type and category id default to -1 when absent, while weight
        // defaults to 1.
        settingGroup.setDeviceId(getIntAttribute(xmlPullParser, "did", -1));
        // Child group and child setting ids are stored as the raw attribute strings, unsplit, and
        // default to empty.
        settingGroup.setUniqueChildGroupIds(getStringAttributeDefault(xmlPullParser, "ucln", ""));
        settingGroup.setUniqueChildSettingIds(getStringAttributeDefault(xmlPullParser, "usln", ""));
        settingGroup.setHasChildrenOnSameLevel(getBooleanAttribute(xmlPullParser, "cosl", false));
        settingGroup.setCategoryValue(getStringAttributeDefault(xmlPullParser, "cv", ""));
        settingGroup.setCategoryHelpValue(getStringAttributeDefault(xmlPullParser, "chv", ""));
        settingGroup.setGroupTitle(getStringAttributeDefault(xmlPullParser, "ct", ""));
        settingGroup.setGroupName(getStringAttributeDefault(xmlPullParser, "cn", ""));
        settingGroup.setGroupDescription(getStringAttributeDefault(xmlPullParser, "cd", ""));
        settingGroup.setUpdatedAtUtc(getStringAttributeDefault(xmlPullParser, "ud", ""));
        settingGroup.setWeight(getIntAttribute(xmlPullParser, "w", 1));
        // Defaults to false, as does every flag in this method.
        settingGroup.setEditable(getBooleanAttribute(xmlPullParser, "atg", false));
        settingGroup.setDocumentType(getIntAttribute(xmlPullParser, "dt", -1));
        // Read boxed, with a default of -1L like the other numeric ids.
        settingGroup.setBackendReferenceId(getBoxedLong(xmlPullParser, "bri", -1L));
        settingGroup.setUniqueChildBottomButtonGroupIds(getStringAttributeDefault(xmlPullParser, "ucbbgi", ""));
        settingGroup.setShouldShowWarning(getBooleanAttribute(xmlPullParser, "swi", false));
        settingGroup.setDocumentTypeDescription(getStringAttributeDefault(xmlPullParser, "dtd", ""));
        settingGroup.setCategoryId(getIntAttribute(xmlPullParser, "cid", -1));
        settingGroup.setHeaderText(getStringAttributeDefault(xmlPullParser, "hdrt", ""));
        settingGroup.setTemplateGroupId(getStringAttributeDefault(xmlPullParser, "tgi", ""));
    }
}
