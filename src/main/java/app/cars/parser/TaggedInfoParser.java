/*
 * Reads a list of CarErrorCodeItem values under an item tag the caller chooses. TripParser builds
 * one with "ceci" for its "ecl" child. Each item goes to a new InfoParser, which reads attributes
 * only.
 */
package app.cars.parser;

import app.car.CarErrorCodeItem;

import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class TaggedInfoParser extends XmlListParser<CarErrorCodeItem> {
    private final String tag;

    public TaggedInfoParser(String baseTag) {
        tag = baseTag;
    }

    @Override
    protected String getTagName() {
        return tag;
    }

    @Override
    protected CarErrorCodeItem parseItem(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        return new InfoParser().parseRoot(xmlPullParser);
    }
}
