/*
 * Parses a list of DigitalLockerItem entries. XmlListParser finds each "dli" element, and
 * parseItem hands it to a new DigitalLockerItemParser, whose I/O and XML errors propagate to the
 * caller.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.DigitalLockerItem;
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class DigitalLockerItemParser2 extends XmlListParser<DigitalLockerItem> {
    @Override
    protected String getTagName() {
        return "dli";
    }

    @Override
    protected DigitalLockerItem parseItem(XmlPullParser parser) throws IOException, XmlPullParserException {
        return new DigitalLockerItemParser().parse(parser);
    }
}
