/*
 * Reads one TripSpeedStatsItem from the current element's attributes alone, without walking
 * children. It covers the id, speeds, the position and time of the maximum speed, the overspeed
 * start, duration, distance and its unit, and the posted limit.
 */
package app.cars.parser;

import app.car.TripSpeedStatsItem;

import app.model3.DistanceUnit;

import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

import org.xmlpull.v1.XmlPullParser;

public class TripSectionParser extends AttributeParser<TripSpeedStatsItem> {

    @Override
    protected TripSpeedStatsItem parseElement(XmlPullParser xmlPullParser) {
        TripSpeedStatsItem tripSpeedStatsItem = new TripSpeedStatsItem();
        readFields(tripSpeedStatsItem,xmlPullParser);
        return tripSpeedStatsItem;
    }

    protected void readFields(TripSpeedStatsItem tripSpeedStatsItem, XmlPullParser xmlPullParser) {
        tripSpeedStatsItem.setId(getIntAttribute(xmlPullParser, "id", 0));
        // "al" here is an attribute read as a double. It has nothing to do with the "al" child
        // element that TripAddressParser reads.
        tripSpeedStatsItem.setAboveLimit(getBoxedDouble(xmlPullParser, "al", 0D));
        tripSpeedStatsItem.setMaxSpeed(getBoxedDouble(xmlPullParser, "ms", 0D));
        tripSpeedStatsItem.setMaxSpeedLat(getBoxedDouble(xmlPullParser, "msl", 0D));
        tripSpeedStatsItem.setMaxSpeedLong(getBoxedDouble(xmlPullParser, "mslo", 0D));
        tripSpeedStatsItem.setMaxSpeedDateUtc(getStringAttributeDefault(xmlPullParser, "msdu", ""));
        tripSpeedStatsItem.setOverspeedStartTimeUtc(getStringAttributeDefault(xmlPullParser, "ostu", ""));
        tripSpeedStatsItem.setAvgSpeed(getBoxedDouble(xmlPullParser, "as", 0D));
        tripSpeedStatsItem.setDurationInSeconds(getIntAttribute(xmlPullParser, "dis", 0));
        tripSpeedStatsItem.setDistance(getBoxedDouble(xmlPullParser, "d", 0D));
        // The distance unit falls back to the MILES value and goes through fromValue via Kotlin's
        // Companion accessor. TripItemParser uses 0 as its fallback instead.
        tripSpeedStatsItem.setDistanceUnits(DistanceUnit.Companion.fromValue(getIntAttribute(xmlPullParser, "du", DistanceUnit.MILES.getValue())));
        tripSpeedStatsItem.setPostedSpeedLimit(getBoxedDouble(xmlPullParser, "psl", 0D));
    }
}
