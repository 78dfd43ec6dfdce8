package app.webservice.parser;

import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

import org.xmlpull.v1.XmlPullParser;

import app.model4.DeviceVersion;

/**
 * Builds a DeviceVersion only from one element's attributes; child elements are not read.
 */
public class WirelessItemParser extends AttributeParser<DeviceVersion> {
    /**
     * Parses the wireless item element from the attributes of the current tag
     *
     * @param parser the parser, at the start tag of the item
     */
    @Override
    protected DeviceVersion parseElement(final XmlPullParser parser) {
        DeviceVersion item = new DeviceVersion();
        readFields(item, parser);
        return item;
    }

    /**
     * Read the fields of the root tag
     *
     * @param item   where to store the fields read from the parser
     * @param parser the current parser state; must be at the start tag of the tag for this
     *               item
     */
    protected void readFields(final DeviceVersion item, final XmlPullParser parser) {
        // Text fields default to an empty string when absent. Both version parts are read as short
        // values and default to -1.
        item.setSerial(getStringAttributeDefault(parser, "wi", ""));
        item.setModel(getStringAttributeDefault(parser, "wdesc", ""));
        item.setMajorVersion(getShortAttribute(parser, "mit", (short) -1));
        item.setMinorVersion(getShortAttribute(parser, "mat", (short) -1));
        item.setFirmware(getStringAttributeDefault(parser, "wd", ""));
    }
}
