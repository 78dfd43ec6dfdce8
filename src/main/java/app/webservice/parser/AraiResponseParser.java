/*
 * Reads a list of "arai" elements into ProvisioningEntry objects by giving XmlListParser the tag
 * name and a per-item hook.
 */
package app.webservice.parser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.model4.ProvisioningEntry;
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;

public class AraiResponseParser extends XmlListParser<ProvisioningEntry> {
    @Override
    protected String getTagName() {
        return "arai";
    }

    @Override
    protected ProvisioningEntry parseItem(XmlPullParser parser) throws IOException, XmlPullParserException {
        // A new AdInfoParser is made for each item, so no parser state carries over between
        // entries.
        return new AdInfoParser().parseRoot(parser);
    }
}
