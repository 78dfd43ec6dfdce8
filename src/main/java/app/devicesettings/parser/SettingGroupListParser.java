/*
 * Gives the list base class the "msg" tag and turns each item into a setting group through a new
 * group parser's parseRoot, with one parser per item.
 */
package app.devicesettings.parser;

import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.settinggroup.SettingGroup;
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SettingGroupListParser extends XmlListParser<SettingGroup> {
    @Override
    protected String getTagName() {
        return "msg";
    }

    @Override
    protected SettingGroup parseItem(XmlPullParser parser) throws IOException, XmlPullParserException {
        return new SettingGroupParser().parseRoot(parser);
    }
}
