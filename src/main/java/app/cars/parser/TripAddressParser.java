/*
 * Reads one TripAlertItem by walking the subtree of the current element. The fixed tag "tai" names
 * the element whose attributes fill the alert, and an "al" child supplies its location through
 * LocationParser. The walk ends at the end tag whose depth equals the starting depth, so it must
 * start on the item's own start tag. Other element names are stepped over.
 */
package app.cars.parser;

import app.cars.webservice.TripAlertItem;

import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class TripAddressParser extends AttributeParser<TripAlertItem> {

    private final String tag;


    public TripAddressParser() {
        tag = "tai";
    }

    @Override
    protected TripAlertItem parseElement(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        TripAlertItem tripAlert = new TripAlertItem();
        // XmlPullParser reports the same depth for a start tag and its matching end tag, so this
        // value marks where the loop below exits.
        int parserDepth = xmlPullParser.getDepth();


        while(true) {
            switch(xmlPullParser.getEventType()) {
                case XmlPullParser.START_TAG:
                    String tagValue = xmlPullParser.getName();

                    if(tagValue.equals(tag)) {
                        readFields(tripAlert, xmlPullParser);
                    } else if(tagValue.equals("al")) {
                        tripAlert.setAlertLocation(new LocationParser().parseRoot(xmlPullParser));
                    }
                    break;
                case XmlPullParser.END_TAG:
                    if (xmlPullParser.getDepth() == parserDepth) {
                        // Stop here.
                        return tripAlert;
                    }
                    break;
            }
            // nextTag skips whitespace text but throws XmlPullParserException on non-whitespace
            // text, so mixed content stops the parse.
            xmlPullParser.nextTag();
        }
    }

    protected void readFields(TripAlertItem tripAlert, XmlPullParser xmlPullParser) {
        tripAlert.setAlertTypeId(getIntAttribute(xmlPullParser, "ati", 0));
        tripAlert.setAlertDesc(getStringAttributeDefault(xmlPullParser, "ades", ""));
        tripAlert.setAlertDetails(getStringAttributeDefault(xmlPullParser, "adet", ""));
        tripAlert.setAlertDate(getStringAttributeDefault(xmlPullParser, "adu", ""));
    }
}
