/*
 * Reads a list of TripAlertItem values with the fixed item tag "tai". TripItemParser uses it for a
 * "tal" child, and each item goes to a new TripAddressParser, which looks for that same "tai"
 * name.
 */
package app.cars.parser;

import app.cars.webservice.TripAlertItem;

import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class TripAddressTagParser extends XmlListParser<TripAlertItem> {

    private final String tag;

    public TripAddressTagParser() {
        super();

        tag = "tai";
    }


    @Override
    protected String getTagName() {
        return tag;
    }

    @Override
    protected TripAlertItem parseItem(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        return new TripAddressParser().parseRoot(xmlPullParser);
    }
}
