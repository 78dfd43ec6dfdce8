/*
 * Parses a list of push geo devices whose item tag is "pgd". A new PushGeoDeviceParser2 is created
 * for each item, and the result of its parseRoot is returned.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.feature.userengagement.migration.businessobject.PushGeoDevice;
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class PushGeoDeviceParser extends XmlListParser<PushGeoDevice> {
    @Override
    protected String getTagName() {
        return "pgd";
    }

    @Override
    protected PushGeoDevice parseItem(XmlPullParser parser) throws IOException, XmlPullParserException {
        return new PushGeoDeviceParser2().parseRoot(parser);
    }
}
