package app.cars.parser;

import app.car.ElraTroItem;

import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * This reads a list of ElraTroItem entries under the element name given to the constructor.
 */
public class TaggedTripParser extends XmlListParser<ElraTroItem> {
    private final String tag;


    public TaggedTripParser(String baseTag) {
        super();

        tag = baseTag;
    }

    @Override
    protected String getTagName() {
        return tag;
    }

    @Override
    protected ElraTroItem parseItem(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        // The same tag goes to TripParser, which reads attributes only from an element with
        // exactly that name.
        return new TripParser(tag).parseRoot(xmlPullParser);
    }
}
