/*
 * Reads a list of TripItem values whose items use the fixed tag "ti", and
 * GetAllTripsResponseParser uses it for "tl". The same tag is passed to each new TripItemParser so
 * it can tell which element holds the trip's attributes.
 */
package app.cars.parser;

import app.cars.webservice.TripItem;

import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class TripItemTagParser extends XmlListParser<TripItem> {

    private final String tag;

    public TripItemTagParser() {
        super();
        tag = "ti";
    }


    @Override
    protected String getTagName() {
        return tag;
    }

    @Override
    protected TripItem parseItem(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        return new TripItemParser(tag).parseRoot(xmlPullParser);
    }
}
