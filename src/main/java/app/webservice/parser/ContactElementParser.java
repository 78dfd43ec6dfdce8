/*
 * List parser that returns "c" as its tag name and hands each item to a new ContactParser, whose
 * parseRoot returns one CSContact.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.businessobject.CSContact;
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ContactElementParser extends XmlListParser<CSContact> {

    @Override
    protected String getTagName() {
        return "c";
    }

    @Override
    protected CSContact parseItem(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        return new ContactParser().parseRoot(xmlPullParser);
    }
}
