/*
 * Reads a list of TripSpeedStatsItem values with the fixed item tag "tss".
 * GetTripRouteResponseParser uses it for its "o" child, and each item goes to a new
 * TripSectionParser.
 */
package app.cars.parser;

import app.car.TripSpeedStatsItem;

import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class TripSectionTagParser extends XmlListParser<TripSpeedStatsItem> {

    private final String tag;

    public TripSectionTagParser(){
        super();

        tag = "tss";
    }

    @Override
    protected String getTagName() {
        return tag;
    }

    @Override
    protected TripSpeedStatsItem parseItem(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        return new TripSectionParser().parseRoot(xmlPullParser);
    }
}
