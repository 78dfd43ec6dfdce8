package app.webservice.parser;

import app.model4.AccessPoint;

import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Collects each "rci" element into an AccessPoint, using a new ManufacturerParser per item.
 */
public class RciItemListParser extends XmlListParser<AccessPoint> {

    @Override
    protected String getTagName() {
        return "rci";
    }

    @Override
    protected AccessPoint parseItem(XmlPullParser xmlParser) throws IOException, XmlPullParserException {
        return new ManufacturerParser().parseRoot(xmlParser);
    }
}
