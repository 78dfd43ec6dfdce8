/*
 * Gives the list base class the "ddsr" tag, the same tag the row parser reads its attributes from,
 * and turns each item into a row through a new row parser's parseRoot.
 */
package app.devicesettings.parser;

import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.dropdownsetting.DropdownSettingItemRow;
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class DropdownSettingItemRowListParser extends XmlListParser<DropdownSettingItemRow> {
    @Override
    protected String getTagName() {
        return "ddsr";
    }

    @Override
    protected DropdownSettingItemRow parseItem(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        // A new parser for each item, so no state is shared between rows.
        return new DropdownSettingItemRowParser().parseRoot(xmlPullParser);
    }
}
