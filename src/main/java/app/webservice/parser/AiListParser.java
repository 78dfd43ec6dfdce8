/*
 * Collects every "ai" element of a list into a ProvisioningEntry, reading each one with a new
 * AdInfoParser; GetDashboardResponseParser uses it for its "ail" child.
 */
package app.webservice.parser;

import app.model4.ProvisioningEntry;

import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class AiListParser extends XmlListParser<ProvisioningEntry> {

    @Override
    protected String getTagName() {
        return "ai";
    }

    @Override
    protected ProvisioningEntry parseItem(XmlPullParser xmlParser) throws IOException, XmlPullParserException {
        return new AdInfoParser().parseRoot(xmlParser);
    }
}
