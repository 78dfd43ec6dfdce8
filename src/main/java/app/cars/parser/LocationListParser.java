/*
 * Reads a list of CarLocationItem values whose items carry the fixed tag "cli".
 * GetTripRouteResponseParser uses it for the "r" route child, and each item is read by a new
 * LocationParser.
 */
package app.cars.parser;

import app.car.CarLocationItem;

import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class LocationListParser extends XmlListParser<CarLocationItem> {

    private final String tag;

    public LocationListParser() {
        super();

        tag = "cli";
    }

    @Override
    protected String getTagName() {
        return tag;
    }

    @Override
    protected CarLocationItem parseItem(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        return new LocationParser().parseRoot(xmlPullParser);
    }
}
