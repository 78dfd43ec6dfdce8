/*
 * List parser that returns "dlfi" as its tag name and builds each DigitalLockerFieldItem by
 * calling parseRoot on a new DigitalLockerFieldItemParser2, which reads the per-item fields.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.DigitalLockerFieldItem;
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class DigitalLockerFieldItemParser extends XmlListParser<DigitalLockerFieldItem> {

    @Override
    protected String getTagName() {
        return "dlfi";
    }

    @Override
    protected DigitalLockerFieldItem parseItem(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        return new DigitalLockerFieldItemParser2().parseRoot(xmlPullParser);
    }

}
