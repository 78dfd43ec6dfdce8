/*
 * Reads the three text attributes of a dropdown row's dialog element into a new dialog info
 * object, each defaulting to an empty string, and reads no child elements.
 */
package app.devicesettings.parser;

import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.dropdownsetting.DropdownSettingDialogInfo;
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

import org.xmlpull.v1.XmlPullParser;

public class DropdownSettingDialogInfoParser extends AttributeParser<DropdownSettingDialogInfo> {
    @Override
    protected DropdownSettingDialogInfo parseElement(XmlPullParser parser) {
        DropdownSettingDialogInfo dialogInfo = new DropdownSettingDialogInfo();
        readFields(dialogInfo, parser);
        return dialogInfo;
    }

    /**
     * Protected and separate from parseElement, so a subclass can add fields while reusing these
     * three.
     */
    protected void readFields(DropdownSettingDialogInfo dialogInfo, XmlPullParser parser) {
        dialogInfo.setButtonText(getStringAttributeDefault(parser, "dbt", ""));
        dialogInfo.setDescription(getStringAttributeDefault(parser, "dtext", ""));
        dialogInfo.setTitle(getStringAttributeDefault(parser, "dtit", ""));
    }
}
