package app.devicesettings.parser;

import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.dropdownsetting.DropdownSettingDialogInfo;
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

import org.xmlpull.v1.XmlPullParser;

/**
 * Dialog shown for a dropdown row, read from a nested "dsiv" element.
 */
public class DropdownSettingDialogInfoParser extends AttributeParser<DropdownSettingDialogInfo> {
    @Override
    protected DropdownSettingDialogInfo parseElement(XmlPullParser parser) {
        DropdownSettingDialogInfo dialogInfo = new DropdownSettingDialogInfo();
        readFields(dialogInfo, parser);
        return dialogInfo;
    }

    /**
     * Button text, body and title each become an empty string when the attribute is missing.
     */
    protected void readFields(DropdownSettingDialogInfo dialogInfo, XmlPullParser parser) {
        dialogInfo.setDialogButtonText(getStringAttributeDefault(parser, "dbt", ""));
        dialogInfo.setDialogText(getStringAttributeDefault(parser, "dtext", ""));
        dialogInfo.setDialogTitle(getStringAttributeDefault(parser, "dtit", ""));
    }
}
