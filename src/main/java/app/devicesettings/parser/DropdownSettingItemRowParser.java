/*
 * Builds one dropdown row by walking from the row's start tag to its matching end tag. The row's
 * own attributes come from the "ddsr" start tag, and an optional "dsiv" child goes to the dialog
 * info parser.
 */
package app.devicesettings.parser;

import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.dropdownsetting.DropdownSettingItemRow;
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class DropdownSettingItemRowParser extends AttributeParser<DropdownSettingItemRow> {
    @Override
    protected DropdownSettingItemRow parseElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        DropdownSettingItemRow itemRow = new DropdownSettingItemRow();
        // The depth at the start; the element's own end tag reports the same depth, which tells it
        // apart from nested end tags.
        int initialDepth = parser.getDepth();
        while (true) {
            int eventType = parser.getEventType();
            if (eventType == XmlPullParser.START_TAG) {
                String tag = parser.getName();
                // Attributes are read only on this tag, so the parser should start on the row's
                // start tag; other tags are passed over.
                if (tag.equals("ddsr")) {
                    readRowFields(itemRow, parser);
                } else if (tag.equals("dsiv")) {
                    itemRow.setDropdownSettingDialogInfo(new DropdownSettingDialogInfoParser().parseRoot(parser));
                }
            } else if (eventType == XmlPullParser.END_TAG && parser.getDepth() == initialDepth) {
                return itemRow;
            }

            // nextTag skips whitespace but throws on other text between tags.
            parser.nextTag();
        }
    }

    protected void readRowFields(DropdownSettingItemRow itemRow, XmlPullParser parser) {
        itemRow.setKey(getStringAttributeDefault(parser, "k", ""));
        itemRow.setShouldShowDialogWhenSelected(getBooleanAttribute(parser, "ssdws", false));
        itemRow.setDropdownItemText(getStringAttributeDefault(parser, "dit", ""));
        itemRow.setDescriptionToShowWhenRowSelected(getStringAttributeDefault(parser, "dtswrs", ""));
    }
}
