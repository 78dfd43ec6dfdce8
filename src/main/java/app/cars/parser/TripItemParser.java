/*
 * Reads one TripItem from a subtree. The element whose name equals the constructor's tag supplies
 * the trip's attributes, and the "tal", "sp" and "ep" children supply its alert list and its start
 * and end positions. parseElement records the starting depth and steps with nextTag until the end
 * tag at that depth. TripItemTagParser passes "ti", which must match the item element or its
 * attributes are never read. Any other child name is stepped over without being read.
 */
package app.cars.parser;

import app.cars.webservice.TripItem;

import app.model3.DistanceUnit;

import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class TripItemParser extends AttributeParser<TripItem> {

    private final String tag;

    public TripItemParser(String baseTag) {
        tag = baseTag;
    }


    @Override
    protected TripItem parseElement(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        TripItem tripItem = new TripItem();

        // Only the end tag of the starting element has this depth. Deeper end tags, such as those
        // closing "sp" or "tal", do not stop the loop.
        int parserDepth = xmlPullParser.getDepth();

        while (true) {
            switch (xmlPullParser.getEventType()) {
                case XmlPullParser.START_TAG:
                    String value = xmlPullParser.getName();

                    // Check if this is a field specified in this element,
                    if (value.equals(tag)) {
                        // parse it.
                        readFields(tripItem, xmlPullParser);
                    } else {
                        switch (value) {
                            case "tal":
                                // The nested list reads the "tal" subtree, and each alert inside
                                // it uses tag "tai".
                                tripItem.setTripAlertsList(new TripAddressTagParser().parseList(xmlPullParser));
                                break;
                            case "sp":
                                tripItem.setStartPosition(new LocationParser().parseRoot(xmlPullParser));
                                break;
                            case "ep":
                                tripItem.setEndPosition(new LocationParser().parseRoot(xmlPullParser));
                                break;
                        }
                    }
                    break;

                case XmlPullParser.END_TAG:
                    // If this is the depth of our start node.
                    if (xmlPullParser.getDepth() == parserDepth) {
                        // Stop here.
                        return tripItem;
                    }
                    break;

            }
            xmlPullParser.nextTag();
        }
    }

    protected void readFields(TripItem tripItem, XmlPullParser xmlPullParser) {
        tripItem.setTripId(getBoxedLong(xmlPullParser, "ti", 0L));
        tripItem.setDistance(getBoxedDouble(xmlPullParser, "d", 0D));
        tripItem.setMileage(getBoxedDouble(xmlPullParser, "m", 0D));
        tripItem.setFuelConsumed(getBoxedDouble(xmlPullParser, "fc", 0D));
        tripItem.setMaxSpeed(getBoxedDouble(xmlPullParser, "ms", 0D));
        // The "du" number goes through DistanceUnit.fromValue with 0 as its fallback, whereas
        // TripSectionParser falls back to the MILES value.
        tripItem.setDistanceUnits(DistanceUnit.fromValue(getIntAttribute(xmlPullParser, "du", 0)));
        tripItem.setStartTimeUTC(getStringAttributeDefault(xmlPullParser, "st", ""));
        tripItem.setEndTimeUTC(getStringAttributeDefault(xmlPullParser, "et", ""));

        //Idling in Seconds
        if (xmlPullParser.getAttributeValue(null, "itis") != null) {
            // Set only when "itis" is present. A trip without it keeps the idling value a new
            // TripItem starts with, instead of taking the 0 default that "sec" gets below.
            tripItem.setIdlingInSeconds(getIntAttribute(xmlPullParser, "itis", 0));
        }

        tripItem.setSpeedingEventsCount(getIntAttribute(xmlPullParser, "sec", 0));
    }
}
