/*
 * Gives the list base class the "ds" tag and returns, for each item, the root result of a new
 * dropdown setting parser.
 */
package app.devicesettings.parser;

import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.dropdownsetting.DropdownSetting;
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class DropdownSettingListParser extends XmlListParser<DropdownSetting> {
    @Override
    protected String getTagName() {
        return "ds";
    }

    @Override
    protected DropdownSetting parseItem(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        return new DropdownSettingParser().parseRoot(xmlPullParser);
    }
}
