/*
 * Reads one CarErrorCodeItem from the current element's attributes: parseElement creates the item
 * and readFields fills it.
 */
package app.cars.parser;

import app.car.CarErrorCodeItem;

import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

import org.xmlpull.v1.XmlPullParser;

public class InfoParser extends AttributeParser<CarErrorCodeItem> {


    @Override
    protected CarErrorCodeItem parseElement(XmlPullParser xmlPullParser) {
        CarErrorCodeItem carErrorCodeItem = new CarErrorCodeItem();
        readFields(carErrorCodeItem, xmlPullParser);
        return carErrorCodeItem;
    }

    /**
     * Each of "ec", "ed" and "edu" is read with "" passed as its default. Because the method is
     * protected, a subclass may override which attributes it reads.
     */
    protected void readFields(CarErrorCodeItem carErrorCodeItem, XmlPullParser xmlPullParser) {
        carErrorCodeItem.setErrorCode(getStringAttributeDefault(xmlPullParser, "ec", ""));
        carErrorCodeItem.setErrorDetails(getStringAttributeDefault(xmlPullParser, "ed", ""));
        carErrorCodeItem.setErrorDateUtc(getStringAttributeDefault(xmlPullParser, "edu", ""));
    }


}
