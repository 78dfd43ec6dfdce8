/*
 * Reads one CarLocationItem from the current element's attributes: coordinates, time, heading,
 * speeds, a SpeedLevel and an overspeed group id.
 */
package app.cars.parser;

import app.car.CarLocationItem;
import app.car.SpeedLevel;

import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

import org.xmlpull.v1.XmlPullParser;

public class LocationParser extends AttributeParser<CarLocationItem> {
    @Override
    protected CarLocationItem parseElement(XmlPullParser xmlPullParser) {
        CarLocationItem carLocation = new CarLocationItem();
        readFields(carLocation, xmlPullParser);
        return carLocation;
    }

    protected void readFields(CarLocationItem carLocationItem, XmlPullParser xmlPullParser) {
        // 0D is passed as the default for each boxed double. A point without "lat" therefore gets
        // 0 through the default rather than null.
        carLocationItem.setLatitude(getBoxedDouble(xmlPullParser, "lat", 0D));
        carLocationItem.setLocationDate(getStringAttributeDefault(xmlPullParser, "ldu", ""));
        carLocationItem.setLongitude(getBoxedDouble(xmlPullParser, "lon", 0D));
        carLocationItem.setHeading(getBoxedDouble(xmlPullParser, "h", 0D));
        carLocationItem.setPostedSpeedLimit(getBoxedDouble(xmlPullParser, "psl", 0D));
        carLocationItem.setActualSpeed(getBoxedDouble(xmlPullParser, "as", 0D));
        // The "sci" integer is mapped through SpeedLevel.fromLevel. DEFAULT's level is the
        // fallback number, and it passes through fromLevel like any other value.
        carLocationItem.setSegmentColor(SpeedLevel.fromLevel(getIntAttribute(xmlPullParser, "sci", SpeedLevel.DEFAULT.getLevel())));
        carLocationItem.setOverspeedGroupId(getIntAttribute(xmlPullParser, "ogi", 0));
    }


}
