package app.webservice.parser;

import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.model4.DeviceVersion;

/**
 * Parser for the wireless items list
 */
public class WirelessItemListParser extends XmlListParser<DeviceVersion> {
    /**
     * Gets the name of the tag that marks the beginning of the start of an item
     *
     * @return the wireless items tag name
     */
    @Override
    protected String getTagName() {
        // Each "wfsi" element is one item of this list.
        return "wfsi";
    }

    /**
     * Parses an item
     *
     * @param parser the parser
     * @throws IOException
     * @throws XmlPullParserException
     */
    @Override
    protected DeviceVersion parseItem(XmlPullParser parser) throws IOException, XmlPullParserException {
        // A fresh WirelessItemParser reads each item from its attributes only and yields a
        // DeviceVersion.
        DeviceVersion item = new WirelessItemParser().parseRoot(parser);
        return item;
    }
}
